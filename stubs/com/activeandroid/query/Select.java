// Stand-in for com.activeandroid.query.Select (ActiveAndroid ORM, not served), written from this project's
// calls: new Select().from(Model.class).where("col=?", value).execute() / executeSingle().
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Select {

    public Select() {
    }

    public <T extends Model> From<T> from(Class<T> table) {
        return new From<>(table, true);
    }
}
