package com.fentavan.smartswitch.backup.restore.models;

/**
 * A contact's related person and the relation's type label.
 */
public class Relationship {
    /**
     * Both fields stay null until set; the related person is kept as a name, not a link to a
     * contact.
     */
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
