/*
 * Every field is text, including duration and date, and restore puts each one unchanged into the
 * call-log provider's columns. The field names are the keys of the backup JSON read with Gson, so
 * renaming a field stops older backups from filling it.
 */
package com.fentavan.smartswitch.backup.restore.models;

/**
 * One call-log entry as read from the call-log provider's columns.
 */
public class CallLog {
    private String number;
    private String callType;
    private String duration;
    private String date;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getCallType() {
        return callType;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
