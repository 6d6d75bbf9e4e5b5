/*
 * Plain pair of a company name and a job title; either one may be null on its own, since nothing
 * requires both.
 */
package com.fentavan.smartswitch.backup.restore.models;

/**
 * A contact's company and job title.
 */
public class Organization {
    private String organization;
    private String title;

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
