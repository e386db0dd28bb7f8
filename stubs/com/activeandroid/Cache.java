// Part of the stand-in for ActiveAndroid (ORM, not served), written for this project's models: holds the
// SQLite database, the table descriptions of Model classes (created on first use) and, like the library,
// one live object per stored row, so a row loaded twice is the same Java object.
package com.activeandroid;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class Cache {

    private static final String DEFAULT_DB_NAME = "Application.db";

    private static Context context;
    private static SQLiteDatabase database;
    private static final Map<Class<? extends Model>, TableInfo> tableInfos = new HashMap<>();
    private static final Set<Class<? extends Model>> createdTables = new HashSet<>();
    private static final Map<String, Model> entities = new HashMap<>();

    private Cache() {
    }

    public static synchronized void initialize(Context ctx) {
        if (context == null) {
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        }
    }

    public static synchronized Context getContext() {
        if (context == null) {
            // Started without ActiveAndroid.initialize: fall back to the running application.
            try {
                Object app = Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                if (app instanceof Application) {
                    context = (Application) app;
                }
            } catch (ReflectiveOperationException ignored) {
            }
            if (context == null) {
                throw new IllegalStateException("ActiveAndroid.initialize(Context) was not called");
            }
        }
        return context;
    }

    public static synchronized SQLiteDatabase openDatabase() {
        if (database == null || !database.isOpen()) {
            Context ctx = getContext();
            database = ctx.openOrCreateDatabase(databaseName(ctx), Context.MODE_PRIVATE, null);
            database.execSQL("PRAGMA foreign_keys=ON;");
            createdTables.clear();
        }
        return database;
    }

    private static String databaseName(Context ctx) {
        try {
            ApplicationInfo info = ctx.getPackageManager()
                    .getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                String name = info.metaData.getString("AA_DB_NAME");
                if (name != null && !name.isEmpty()) {
                    return name;
                }
            }
        } catch (PackageManager.NameNotFoundException | RuntimeException ignored) {
        }
        return DEFAULT_DB_NAME;
    }

    public static synchronized TableInfo getTableInfo(Class<? extends Model> type) {
        TableInfo info = tableInfos.get(type);
        if (info == null) {
            info = new TableInfo(type);
            tableInfos.put(type, info);
        }
        return info;
    }

    /** Opens the database and makes sure the table of the model (and of the models it refers to) exists. */
    public static synchronized SQLiteDatabase openDatabaseFor(Class<? extends Model> type) {
        SQLiteDatabase db = openDatabase();
        ensureTable(db, type);
        return db;
    }

    private static void ensureTable(SQLiteDatabase db, Class<? extends Model> type) {
        if (!createdTables.add(type)) {
            return;
        }
        TableInfo info = getTableInfo(type);
        for (Class<? extends Model> referenced : info.getReferencedTypes()) {
            ensureTable(db, referenced);
        }
        info.createOrUpgrade(db);
    }

    static String key(Class<?> type, long id) {
        return type.getName() + "@" + id;
    }

    public static synchronized Model getEntity(Class<? extends Model> type, long id) {
        return entities.get(key(type, id));
    }

    public static synchronized void addEntity(Model entity) {
        if (entity.getId() != null) {
            entities.put(key(entity.getClass(), entity.getId()), entity);
        }
    }

    public static synchronized void removeEntity(Model entity) {
        if (entity.getId() != null) {
            entities.remove(key(entity.getClass(), entity.getId()));
        }
    }

    public static synchronized void removeEntities(Class<? extends Model> type) {
        String prefix = type.getName() + "@";
        entities.keySet().removeIf(k -> k.startsWith(prefix));
    }

    public static synchronized void clear() {
        entities.clear();
    }
}
