/*
 * Stand-in for the Firebase Realtime Database client, which no open registry serves, under the
 * names the app calls. It reads the tree over the database REST form (GET <url>/<path>.json) from
 * the URL in system property firebase.database.url (default: the stub server on this machine).
 */
package com.google.firebase.database;

/** Value listener: told of the data, or of the error when the read fails. */
public interface ValueEventListener {
    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
