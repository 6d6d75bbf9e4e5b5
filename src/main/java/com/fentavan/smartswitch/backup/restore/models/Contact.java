/*
 * Plain holder: the basic listing data sits in a ContactModel, and the extra details sit in
 * separate fields and lists. No field is initialised, so each one is null until its setter runs,
 * and readers must check before iterating.
 */
package com.fentavan.smartswitch.backup.restore.models;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A contact with all its details, as read from and written to the contacts provider.
 */
public class Contact {
    /**
     * Holds the ids, name, photo and numbers; the rest of this class adds what that listing does
     * not carry.
     */
    private ContactModel contactModel;
    /**
     * Note, nickname and phonetic name are each a single string per contact.
     */
    private String note;
    private String nickname;
    private String phoneticName;
    /**
     * A single company and title rather than a list, so there is one organisation per contact.
     */
    private Organization organization;
    /**
     * Each list keeps its insertion order and may hold duplicates.
     */
    private ArrayList<Email> emails;
    private ArrayList<IM> ims;
    /**
     * Websites are plain strings with no type label, unlike emails and addresses.
     */
    private ArrayList<String> websites;
    private ArrayList<Event> events;
    private ArrayList<Relationship> relationships;
    private ArrayList<Address> addresses;
    /**
     * A string-to-string map, so each key holds one entry and a repeated key keeps only its last
     * value.
     */
    private HashMap<String, String> groups;
    /**
     * Account type and name have getters but no setters in this class.
     */
    private String accountType;
    private String accountName;

    public ContactModel getContactModel() {
        return contactModel;
    }

    public void setContactModel(ContactModel contactModel) {
        this.contactModel = contactModel;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhoneticName() {
        return phoneticName;
    }

    public void setPhoneticName(String phoneticName) {
        this.phoneticName = phoneticName;
    }

    public Organization getOrganization() {
        return organization;
    }

    public void setOrganization(Organization organization) {
        this.organization = organization;
    }

    public ArrayList<Email> getEmails() {
        return emails;
    }

    public void setEmails(ArrayList<Email> emails) {
        this.emails = emails;
    }

    public ArrayList<IM> getIms() {
        return ims;
    }

    public void setIms(ArrayList<IM> ims) {
        this.ims = ims;
    }

    public ArrayList<String> getWebsites() {
        return websites;
    }

    public void setWebsites(ArrayList<String> websites) {
        this.websites = websites;
    }

    public ArrayList<Event> getEvents() {
        return events;
    }

    public void setEvents(ArrayList<Event> events) {
        this.events = events;
    }

    public ArrayList<Relationship> getRelationships() {
        return relationships;
    }

    public void setRelationships(ArrayList<Relationship> relationships) {
        this.relationships = relationships;
    }

    public ArrayList<Address> getAddresses() {
        return addresses;
    }

    public void setAddresses(ArrayList<Address> addresses) {
        this.addresses = addresses;
    }

    public HashMap<String, String> getGroups() {
        return groups;
    }

    public void setGroups(HashMap<String, String> groups) {
        this.groups = groups;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getAccountName() {
        return accountName;
    }
}
