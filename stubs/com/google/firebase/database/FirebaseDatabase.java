// Stand-in for com.google.firebase.database.FirebaseDatabase (Firebase Realtime Database, a hosted service;
// the SDK is not served), written from this project's calls: getInstance().getReference(). The database is
// an in-memory tree shared by the whole process; listeners fire on the main thread, as with the real SDK.
package com.google.firebase.database;

public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private final MemoryTree tree = new MemoryTree();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(tree, new String[0]);
    }
}
