/*
 * Word, shortcut and frequency are all text and go unchanged into the user dictionary's columns on
 * restore. The field names are the Gson keys of the backup JSON, so renaming one breaks older
 * backups.
 */
package com.fentavan.smartswitch.backup.restore.models;

/**
 * One user-dictionary word with its shortcut and frequency.
 */
public class UserDictionary {
    private String word;
    private String shortcut;
    private String frequency;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getShortcut() {
        return shortcut;
    }

    public void setShortcut(String shortcut) {
        this.shortcut = shortcut;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }
}
