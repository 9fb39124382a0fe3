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

/** A reference to one path: e() the root, a(name) a child, a(listener) one read of its value. */
public class d_2 {
    private static final OkHttpClient http = new OkHttpClient();
    private final String url;
    private final String path;

    d_2(String url, String path) {
        this.url = url;
        this.path = path;
    }

    public d_2 e() {
        return new d_2(url, "");
    }

    public d_2 a(String child) {
        return new d_2(url, path.isEmpty() ? child : path + "/" + child);
    }

    /** Reads once on a background thread and answers on the main thread. */
    public void a(final p listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (Response response = http.newCall(new Request.Builder().url(url + "/" + path + ".json").build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new java.io.IOException("HTTP " + response.code());
                }
                final a_2 snapshot = new a_2(JsonParser.parseString(response.body().string()));
                main.post(() -> listener.a(snapshot));
            } catch (Exception e) {
                final b_2 error = new b_2(String.valueOf(e.getMessage()));
                main.post(() -> listener.a(error));
            }
        }).start();
    }
}
