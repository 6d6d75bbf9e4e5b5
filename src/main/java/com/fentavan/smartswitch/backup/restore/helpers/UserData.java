package com.fentavan.smartswitch.backup.restore.helpers;

/**
 * The signed-in Drive user: email, the Drive folder holding their backups, and the last uploaded
 * file.
 */
public class UserData {
    /**
     * Property names follow the underscored accessors; for example, setFolder_id maps to the key
     * folder_id. folder_name and file_id have setters only.
     */
    private String email;
    private String folder_id;
    private String folder_name;
    private String file_id;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFolder_id() {
        return folder_id;
    }

    public void setFolder_id(String folder_id) {
        this.folder_id = folder_id;
    }

    public void setFolder_name(String folder_name) {
        this.folder_name = folder_name;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }
}
