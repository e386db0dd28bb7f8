// Stand-in for com.google.firebase.database.MutableData (Firebase Realtime Database, not served): the value a
// transaction's handler reads with getValue(Class) and replaces with setValue (mapped through Gson).
package com.google.firebase.database;

public class MutableData {

    Object value;

    MutableData(Object value) {
        this.value = value;
    }

    public <T> T getValue(Class<T> valueType) {
        return MemoryTree.fromTree(value, valueType);
    }

    public void setValue(Object value) {
        this.value = MemoryTree.toTree(value);
    }
}
