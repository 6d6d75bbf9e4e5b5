package com.fentavan.smartswitch.backup.restore.models;

import java.util.ArrayList;

/**
 * One backup as written to the backup JSON: the messages, call logs and dictionary words.
 */
public class Backup {
    private ArrayList<Sms> messages;
    private ArrayList<CallLog> callLogs;
    private ArrayList<UserDictionary> dictionary;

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
