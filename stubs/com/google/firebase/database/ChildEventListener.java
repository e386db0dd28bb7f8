// Stand-in for com.google.firebase.database.ChildEventListener (Firebase Realtime Database, not served),
// written from this project's calls: onChildAdded/Changed/Removed/Moved and onCancelled.
package com.google.firebase.database;

public interface ChildEventListener {
    void onChildAdded(DataSnapshot snapshot, String previousChildName);

    void onChildChanged(DataSnapshot snapshot, String previousChildName);

    void onChildRemoved(DataSnapshot snapshot);

    void onChildMoved(DataSnapshot snapshot, String previousChildName);

    void onCancelled(DatabaseError error);
}
