// Stand-in for com.activeandroid.ActiveAndroid (ActiveAndroid ORM, not served), written from this
// project's calls: beginTransaction / setTransactionSuccessful / endTransaction (plus initialize, which
// the library's start-up needs). It keeps one SQLite database (name from the manifest meta-data
// "AA_DB_NAME", else "Application.db"); model tables are created when a model class is first used.
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public final class ActiveAndroid {

    private ActiveAndroid() {
    }

    public static void initialize(Context context) {
        Cache.initialize(context);
    }

    public static SQLiteDatabase getDatabase() {
        return Cache.openDatabase();
    }

    public static void beginTransaction() {
        Cache.openDatabase().beginTransaction();
    }

    public static void setTransactionSuccessful() {
        Cache.openDatabase().setTransactionSuccessful();
    }

    public static void endTransaction() {
        Cache.openDatabase().endTransaction();
    }

    public static void clearCache() {
        Cache.clear();
    }
}
