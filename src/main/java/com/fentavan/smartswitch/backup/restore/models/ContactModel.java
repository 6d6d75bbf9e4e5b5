/*
 * Plain holder, filled field by field by whoever lists contacts. The numeric ids default to 0 and
 * the other fields to null until they are set.
 */
package com.fentavan.smartswitch.backup.restore.models;

import java.util.ArrayList;

/**
 * A contact as listed from the contacts provider: ids, name, photo and numbers.
 */
public class ContactModel {
    /**
     * The contact id. rawContactId is kept separately, because in the contacts provider one
     * contact may combine several raw contacts.
     */
    private int id;
    private String displayName;
    /**
     * lookup and internationalised have setters only; nothing in this class reads them back.
     */
    private String lookup;
    /**
     * The photo is kept as a string reference, not as image data.
     */
    private String displayPhoto;
    private int rawContactId;
    private ArrayList<PhoneNumberModel> phoneNumberList;
    private boolean internationalised;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setLookup(String lookup) {
        this.lookup = lookup;
    }

    public String getDisplayPhoto() {
        return displayPhoto;
    }

    public void setDisplayPhoto(String displayPhoto) {
        this.displayPhoto = displayPhoto;
    }

    public int getRawContactId() {
        return rawContactId;
    }

    public void setRawContactId(int rawContactId) {
        this.rawContactId = rawContactId;
    }

    public ArrayList<PhoneNumberModel> getPhoneNumberList() {
        return phoneNumberList;
    }

    public void setPhoneNumberList(ArrayList<PhoneNumberModel> phoneNumberList) {
        this.phoneNumberList = phoneNumberList;
    }

    public void setInternationalised(boolean internationalised) {
        this.internationalised = internationalised;
    }
}
