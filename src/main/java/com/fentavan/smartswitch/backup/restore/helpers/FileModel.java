package com.fentavan.smartswitch.backup.restore.helpers;

/**
 * A backup uploaded to Drive, as recorded in the realtime database: its Drive file id and name.
 */
public class FileModel {
    /**
     * The no-arg constructor and getter/setter pairs let the realtime database map entries to this
     * class by property name.
     */
    private String fileId;
    private String fileName;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
