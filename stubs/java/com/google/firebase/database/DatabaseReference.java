/*
 * Stand-in for the Firebase Realtime Database client, which no open registry serves, under the
 * names the app calls. It reads the tree over the database REST form (GET <url>/<path>.json) from
 * the URL in system property firebase.database.url (default: the stub server on this machine).
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonParser;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** A reference to one path: the root, a child, or one read of its value. */
public class DatabaseReference {
    private static final OkHttpClient http = new OkHttpClient();
    private final String url;
    private final String path;

    DatabaseReference(String url, String path) {
        this.url = url;
        this.path = path;
    }

    public DatabaseReference getRoot() {
        return new DatabaseReference(url, "");
    }

    public DatabaseReference child(String child) {
        return new DatabaseReference(url, path.isEmpty() ? child : path + "/" + child);
    }

    /** Reads once on a background thread and answers on the main thread. */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (Response response = http.newCall(new Request.Builder().url(url + "/" + path + ".json").build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new java.io.IOException("HTTP " + response.code());
                }
                final DataSnapshot snapshot = new DataSnapshot(JsonParser.parseString(response.body().string()));
                main.post(() -> listener.onDataChange(snapshot));
            } catch (Exception e) {
                final DatabaseError error = new DatabaseError(String.valueOf(e.getMessage()));
                // Any failure, network ones included, reaches onCancelled here; the library calls
                // it only when the server refuses the read, and otherwise waits for a connection.
                main.post(() -> listener.onCancelled(error));
            }
        }).start();
    }
}
