package com.fentavan.smartswitch.backup.restore.models;

/**
 * A contact's dated event (birthday, anniversary) and its type label.
 */
public class Event {
    /**
     * The date is kept as text exactly as given; nothing here parses or checks it.
     */
    private String date;
    private String type;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
