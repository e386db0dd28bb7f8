// Stand-in for com.activeandroid.query.Delete (ActiveAndroid ORM, not served), written from this project's
// calls: new Delete().from(Model.class)[.where(...)].execute().
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Delete {

    public Delete() {
    }

    public <T extends Model> From<T> from(Class<T> table) {
        return new From<>(table, false);
    }
}
