// Stand-in for com.google.firebase.database.ValueEventListener (Firebase Realtime Database, not served),
// written from this project's calls: onDataChange(DataSnapshot), onCancelled(DatabaseError).
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
