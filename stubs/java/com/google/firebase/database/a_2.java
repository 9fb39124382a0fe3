/*
 * Stand-in for the Firebase Realtime Database client, which no open registry serves, under the
 * names the app calls. It reads the tree over the database REST form (GET <url>/<path>.json) from
 * the URL in system property firebase.database.url (default: the stub server on this machine).
 */
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

/** A snapshot of a value: a(name) a child, a(type) the value as that type (null when absent). */
public class a_2 {
    private final JsonElement value;

    a_2(JsonElement value) {
        this.value = value == null ? JsonNull.INSTANCE : value;
    }

    public a_2 a(String child) {
        return new a_2(value.isJsonObject() ? value.getAsJsonObject().get(child) : null);
    }

    public <T> T a(Class<T> type) {
        return new Gson().fromJson(value, type);
    }
}
