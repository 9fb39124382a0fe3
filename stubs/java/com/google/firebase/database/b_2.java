/*
 * Stand-in for the Firebase Realtime Database client, which no open registry serves, under the
 * names the app calls. It reads the tree over the database REST form (GET <url>/<path>.json) from
 * the URL in system property firebase.database.url (default: the stub server on this machine).
 */
package com.google.firebase.database;

/** A failed read: b() is its message. */
public class b_2 {
    private final String message;

    b_2(String message) {
        this.message = message;
    }

    public String b() {
        return message;
    }
}
