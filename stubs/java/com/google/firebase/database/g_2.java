/*
 * Stand-in for the Firebase Realtime Database client, which no open registry serves, under the
 * names the app calls. It reads the tree over the database REST form (GET <url>/<path>.json) from
 * the URL in system property firebase.database.url (default: the stub server on this machine).
 */
package com.google.firebase.database;

/** The database: c() is the shared instance, a() its root reference. */
public class g_2 {
    private static g_2 instance;
    private final String url;

    private g_2(String url) {
        this.url = url;
    }

    public static synchronized g_2 c() {
        if (instance == null) {
            instance = new g_2(System.getProperty("firebase.database.url", "http://127.0.0.1:8089"));
        }
        return instance;
    }

    public d_2 a() {
        return new d_2(url, "");
    }
}
