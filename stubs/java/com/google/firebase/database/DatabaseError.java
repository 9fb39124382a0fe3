/*
 * Stand-in for the Firebase Realtime Database client, which no open registry serves, under the
 * names the app calls. It reads the tree over the database REST form (GET <url>/<path>.json) from
 * the URL in system property firebase.database.url (default: the stub server on this machine).
 */
package com.google.firebase.database;

/** A failed read and its message. */
public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
