/*
 * Stand-in for the Firebase Realtime Database client: why a read failed. The in-memory tree
 * never fails a read, so none is ever made.
 */
package com.google.firebase.database;

public class DatabaseError {
    private DatabaseError() {
    }
}
