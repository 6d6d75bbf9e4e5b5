/*
 * Plain pair of a handle and its protocol label, both text and null until set; nothing checks
 * their format.
 */
package com.fentavan.smartswitch.backup.restore.models;

/**
 * A contact's instant-messaging handle and its protocol label.
 */
public class IM {
    private String name;
    private String type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
