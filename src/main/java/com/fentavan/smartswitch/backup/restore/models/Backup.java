package com.fentavan.smartswitch.backup.restore.models;

import java.util.ArrayList;

/**
 * One backup as written to the backup JSON: the messages, call logs and dictionary words. A kind
 * that was not backed up is an empty list, since the callers take each list's size unchecked.
 */
public class Backup {
    /**
     * These defaults apply only when a key is absent from the JSON; an explicit null or a setter
     * can still leave a list null, which readBackup checks.
     */
    private ArrayList<Sms> messages = new ArrayList<>();
    private ArrayList<CallLog> callLogs = new ArrayList<>();
    private ArrayList<UserDictionary> dictionary = new ArrayList<>();

    public ArrayList<Sms> getMessages() {
        return messages;
    }

    public void setMessages(ArrayList<Sms> messages) {
        this.messages = messages;
    }

    public ArrayList<CallLog> getCallLogs() {
        return callLogs;
    }

    public void setCallLogs(ArrayList<CallLog> callLogs) {
        this.callLogs = callLogs;
    }

    public ArrayList<UserDictionary> getDictionary() {
        return dictionary;
    }

    public void setDictionary(ArrayList<UserDictionary> dictionary) {
        this.dictionary = dictionary;
    }
}
