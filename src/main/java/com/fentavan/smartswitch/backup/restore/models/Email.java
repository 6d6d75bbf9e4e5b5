/*
 * Plain pair of an address and its type label, both text and null until set.
 */
package com.fentavan.smartswitch.backup.restore.models;

/**
 * A contact's email address and its type label.
 */
public class Email {
    private String email;
    private String type;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
