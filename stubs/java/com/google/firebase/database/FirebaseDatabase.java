/*
 * Stand-in for the Firebase Realtime Database client, which no open registry serves, under the
 * names the app calls. It reads the tree over the database REST form (GET <url>/<path>.json) from
 * the URL in system property firebase.database.url (default: the stub server on this machine).
 */
package com.google.firebase.database;

/** The database: getInstance() is the shared instance, getReference() its root reference. */
public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    private final String url;

    private FirebaseDatabase(String url) {
        this.url = url;
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase(System.getProperty("firebase.database.url", "http://127.0.0.1:8089"));
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(url, "");
    }
}
