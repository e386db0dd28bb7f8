// Stand-in for com.activeandroid.Model (ActiveAndroid ORM, not served), written from this project's calls:
// the base class of the @Table models, with save(), delete(), getId() and getMany(Class, foreignKey).
// Rows live in SQLite (see Cache); values are passed to SQL as parameters.
package com.activeandroid;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.query.Select;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

public abstract class Model {

    private Long mId = null;

    private final TableInfo mTableInfo;

    public Model() {
        mTableInfo = Cache.getTableInfo(getClass());
    }

    public final Long getId() {
        return mId;
    }

    public final Long save() {
        SQLiteDatabase db = Cache.openDatabaseFor(getClass());
        android.content.ContentValues values = mTableInfo.toContentValues(this);
        if (mId == null) {
            long id = db.insert("\"" + mTableInfo.getTableName() + "\"", null, values);
            if (id != -1) {
                mId = id;
                Cache.addEntity(this);
            }
        } else {
            db.update("\"" + mTableInfo.getTableName() + "\"", values,
                    "\"" + mTableInfo.getIdName() + "\"=?", new String[]{String.valueOf(mId)});
        }
        return mId;
    }

    public final void delete() {
        if (mId == null) {
            return;
        }
        SQLiteDatabase db = Cache.openDatabaseFor(getClass());
        db.delete("\"" + mTableInfo.getTableName() + "\"", "\"" + mTableInfo.getIdName() + "\"=?",
                new String[]{String.valueOf(mId)});
        Cache.removeEntity(this);
    }

    protected final <T extends Model> List<T> getMany(Class<T> type, String foreignKey) {
        if (mId == null) {
            return new ArrayList<>();
        }
        TableInfo other = Cache.getTableInfo(type);
        return new Select().from(type)
                .where("\"" + other.getTableName() + "\".\"" + foreignKey + "\"=?", mId)
                .execute();
    }

    public static <T extends Model> T load(Class<T> type, long id) {
        TableInfo info = Cache.getTableInfo(type);
        return new Select().from(type).where("\"" + info.getIdName() + "\"=?", id).executeSingle();
    }

    /** Turns cursor rows into models, reusing the live object of a row that is already loaded. */
    @SuppressWarnings("unchecked")
    public static <T extends Model> List<T> fromCursor(Class<T> type, Cursor cursor) {
        TableInfo info = Cache.getTableInfo(type);
        List<T> list = new ArrayList<>();
        int idIndex = cursor.getColumnIndex(info.getIdName());
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                T entity = (T) Cache.getEntity(type, id);
                if (entity == null) {
                    entity = constructor.newInstance();
                    ((Model) entity).mId = id;
                    Cache.addEntity(entity);
                }
                info.loadFromCursor(entity, cursor);
                list.add(entity);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + type.getName(), e);
        }
        return list;
    }

    @Override
    public String toString() {
        return mTableInfo.getTableName() + "@" + mId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Model) || mId == null) {
            return false;
        }
        Model other = (Model) obj;
        return mId.equals(other.mId) && mTableInfo.getTableName().equals(other.mTableInfo.getTableName());
    }

    @Override
    public int hashCode() {
        return mId == null ? super.hashCode() : 31 * mTableInfo.getTableName().hashCode() + mId.hashCode();
    }
}
