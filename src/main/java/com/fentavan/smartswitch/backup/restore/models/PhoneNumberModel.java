/*
 * Plain holder; id and phoneLabel have setters only, so outside this class only the number and the
 * type can be read back.
 */
package com.fentavan.smartswitch.backup.restore.models;

/**
 * One phone number of a contact with its type and custom label.
 */
public class PhoneNumberModel {
    private int id;
    private String phoneNumber;
    /**
     * The type is kept as text, beside the free-form label.
     */
    private String phoneType;
    private String phoneLabel;

    public void setId(int id) {
        this.id = id;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneType() {
        return phoneType;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }

    public void setPhoneLabel(String phoneLabel) {
        this.phoneLabel = phoneLabel;
    }
}
