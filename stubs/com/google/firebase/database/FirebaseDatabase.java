/*
 * Stand-in for the Firebase Realtime Database: a small working replacement holding the whole
 * tree in memory for this process (there is no Firebase project or server here). Each node is a
 * HashMap of child keys; leaves are Strings, numbers or booleans.
 */
package com.google.firebase.database;

import java.util.HashMap;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    final HashMap<String, Object> root = new HashMap<>();

    /**
     * Unlike Firebase, this needs no initialized FirebaseApp.
     */
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }
}
