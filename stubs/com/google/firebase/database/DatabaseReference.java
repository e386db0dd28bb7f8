// Stand-in for com.google.firebase.database.DatabaseReference (Firebase Realtime Database, not served),
// written from this project's calls: child, push, setValue (objects are stored through Gson as a JSON-like
// tree), removeValue, runTransaction, getKey, plus the Query methods. Writes complete at once and return a
// finished Task.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Arrays;

public class DatabaseReference extends Query {

    DatabaseReference(MemoryTree tree, String[] path) {
        super(tree, path, null, false, null);
    }

    public DatabaseReference child(String pathString) {
        String[] parts = pathString.split("/");
        int count = 0;
        for (String p : parts) {
            if (!p.isEmpty()) {
                count++;
            }
        }
        String[] childPath = Arrays.copyOf(path, path.length + count);
        int i = path.length;
        for (String p : parts) {
            if (!p.isEmpty()) {
                childPath[i++] = p;
            }
        }
        return new DatabaseReference(tree, childPath);
    }

    public DatabaseReference push() {
        return child(tree.generatePushId());
    }

    public String getKey() {
        return path.length == 0 ? null : path[path.length - 1];
    }

    public DatabaseReference getParent() {
        return path.length == 0 ? null : new DatabaseReference(tree, Arrays.copyOf(path, path.length - 1));
    }

    public Task<Void> setValue(Object value) {
        try {
            tree.set(path, MemoryTree.toTree(value));
            return Tasks.forResult(null);
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    public void runTransaction(Transaction.Handler handler) {
        tree.transact(this, handler);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DatabaseReference && Arrays.equals(path, ((DatabaseReference) other).path)
                && tree == ((DatabaseReference) other).tree;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(path);
    }
}
