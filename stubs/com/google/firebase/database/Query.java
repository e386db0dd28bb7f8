// Stand-in for com.google.firebase.database.Query (Firebase Realtime Database, not served), written from
// this project's calls: orderByChild(key).equalTo(value), addValueEventListener, addChildEventListener.
package com.google.firebase.database;

import java.util.Arrays;

public class Query {

    final MemoryTree tree;
    final String[] path;
    final String orderByChild;
    final boolean filtered;
    final Object equalTo;

    Query(MemoryTree tree, String[] path, String orderByChild, boolean filtered, Object equalTo) {
        this.tree = tree;
        this.path = path;
        this.orderByChild = orderByChild;
        this.filtered = filtered;
        this.equalTo = equalTo;
    }

    public Query orderByChild(String key) {
        return new Query(tree, path, key, filtered, equalTo);
    }

    public Query equalTo(boolean value) {
        return new Query(tree, path, orderByChild, true, value);
    }

    public Query equalTo(String value) {
        return new Query(tree, path, orderByChild, true, value);
    }

    public Query equalTo(double value) {
        return new Query(tree, path, orderByChild, true, value);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        tree.addValueListener(this, listener);
        return listener;
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        tree.addChildListener(this, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        tree.removeListener(listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        tree.removeListener(listener);
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(tree, path);
    }

    @Override
    public String toString() {
        return "/" + String.join("/", Arrays.asList(path));
    }
}
