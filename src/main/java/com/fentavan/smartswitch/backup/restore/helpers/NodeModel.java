package com.fentavan.smartswitch.backup.restore.helpers;

/**
 * One promoted app of the cross-promotion feed: its image (gif) and its store link.
 */
public class NodeModel {
    /**
     * The getters keep the underscores, so property-based mapping sees the same names as these
     * fields.
     */
    private String reference_application_gif_link;
    private String reference_application_link;

    /**
     * The empty constructor lets a deserializer create the object before it fills the fields.
     */
    public NodeModel() {
    }

    public NodeModel(String reference_application_gif_link, String reference_application_link) {
        this.reference_application_gif_link = reference_application_gif_link;
        this.reference_application_link = reference_application_link;
    }

    public String getReference_application_gif_link() {
        return reference_application_gif_link;
    }

    public String getReference_application_link() {
        return reference_application_link;
    }
}
