/*
 * Stand-in for the Firebase Realtime Database client, which no open registry serves, under the
 * names the app calls. It reads the tree over the database REST form (GET <url>/<path>.json) from
 * the URL in system property firebase.database.url (default: the stub server on this machine).
 */
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

/** A snapshot of a value: a child, or the value as a type (null when absent). */
public class DataSnapshot {
    private final JsonElement value;

    DataSnapshot(JsonElement value) {
        this.value = value == null ? JsonNull.INSTANCE : value;
    }

    public DataSnapshot child(String child) {
        return new DataSnapshot(value.isJsonObject() ? value.getAsJsonObject().get(child) : null);
    }

    public <T> T getValue(Class<T> type) {
        // Maps with Gson by field name; the library maps public fields and getter/setter
        // properties.
        return new Gson().fromJson(value, type);
    }
}
