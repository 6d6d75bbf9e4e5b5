/*
 * Lazily created singleton that keeps no preferences reference of its own. Each read or write
 * fetches the default SharedPreferences through the application context, so any class can use it
 * without passing a Context.
 */
package com.fentavan.smartswitch.backup.restore.managers;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.fentavan.smartswitch.backup.restore.Application;

/**
 * Single access point to the app's default SharedPreferences. A missing string reads as "", so
 * callers may use the result without a null check.
 */
public class SharedPreferencesManager {
    private static SharedPreferencesManager instance;

    private SharedPreferencesManager() {
    }

    public static SharedPreferencesManager getInstance() {
        if (instance == null) {
            instance = new SharedPreferencesManager();
        }
        return instance;
    }

    /**
     * Fetched on every call; the platform caches the default preferences instance, so this is not
     * a fresh load each time.
     */
    private SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(Application.getContext());
    }

    public boolean contains(String key) {
        return preferences().contains(key);
    }

    public boolean getBoolean(String key) {
        // A missing boolean reads as false.
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences().getBoolean(key, defaultValue);
    }

    public void setBoolean(String key, boolean value) {
        // apply writes to disk in the background and returns at once; a read made right after
        // already sees the new value in memory.
        preferences().edit().putBoolean(key, value).apply();
    }

    public int getInt(String key) {
        // A missing int reads as 0, which callers can tell apart from a stored 0 only through
        // contains.
        return preferences().getInt(key, 0);
    }

    public void setInt(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    public String getString(String key) {
        return preferences().getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }

    public void setString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }
}
