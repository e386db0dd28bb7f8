// Part of the stand-in for ActiveAndroid (ORM, not served), written for this project's models: reads the
// @Table / @Column annotations of a Model class, creates its SQLite table (adding columns that a stored
// table lacks) and copies values between fields, ContentValues and cursors.
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class TableInfo {

    private final Class<? extends Model> type;
    private final String tableName;
    private final String idName;
    private final Map<Field, String> columns = new LinkedHashMap<>();

    TableInfo(Class<? extends Model> type) {
        this.type = type;
        Table table = type.getAnnotation(Table.class);
        if (table != null) {
            tableName = table.name();
            idName = table.id();
        } else {
            tableName = type.getSimpleName();
            idName = "Id";
        }
        for (Class<?> c = type; c != null && c != Model.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Column column = field.getAnnotation(Column.class);
                if (column == null || Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                String name = column.name().isEmpty() ? field.getName() : column.name();
                columns.put(field, name);
            }
        }
    }

    public Class<? extends Model> getType() {
        return type;
    }

    public String getTableName() {
        return tableName;
    }

    public String getIdName() {
        return idName;
    }

    @SuppressWarnings("unchecked")
    List<Class<? extends Model>> getReferencedTypes() {
        List<Class<? extends Model>> list = new ArrayList<>();
        for (Field field : columns.keySet()) {
            if (Model.class.isAssignableFrom(field.getType()) && field.getType() != type) {
                list.add((Class<? extends Model>) field.getType());
            }
        }
        return list;
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class || t == Character.class || t == char.class || t.isEnum()) {
            return "TEXT";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "REAL";
        }
        if (t == byte[].class) {
            return "BLOB";
        }
        return "INTEGER";
    }

    private String columnDefinition(Field field, String name) {
        StringBuilder sb = new StringBuilder();
        sb.append('"').append(name).append("\" ").append(sqlType(field.getType()));
        if (Model.class.isAssignableFrom(field.getType())) {
            @SuppressWarnings("unchecked")
            TableInfo ref = Cache.getTableInfo((Class<? extends Model>) field.getType());
            Column column = field.getAnnotation(Column.class);
            sb.append(" REFERENCES \"").append(ref.getTableName()).append("\"(\"").append(ref.getIdName()).append("\")");
            sb.append(" ON DELETE ").append(column.onDelete().name().replace('_', ' '));
            sb.append(" ON UPDATE ").append(column.onUpdate().name().replace('_', ' '));
        }
        return sb.toString();
    }

    void createOrUpgrade(SQLiteDatabase db) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(tableName).append("\" (\"")
                .append(idName).append("\" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Map.Entry<Field, String> e : columns.entrySet()) {
            sql.append(", ").append(columnDefinition(e.getKey(), e.getValue()));
        }
        sql.append(')');
        db.execSQL(sql.toString());

        Set<String> existing = new HashSet<>();
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + tableName + "\")", null)) {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                existing.add(cursor.getString(nameIndex).toLowerCase(Locale.ROOT));
            }
        }
        for (Map.Entry<Field, String> e : columns.entrySet()) {
            if (!existing.contains(e.getValue().toLowerCase(Locale.ROOT))) {
                // SQLite cannot add a REFERENCES column with a non-null default, a plain column is enough.
                db.execSQL("ALTER TABLE \"" + tableName + "\" ADD COLUMN \"" + e.getValue() + "\" "
                        + sqlType(e.getKey().getType()));
            }
        }
    }

    ContentValues toContentValues(Model model) {
        ContentValues values = new ContentValues();
        try {
            for (Map.Entry<Field, String> e : columns.entrySet()) {
                Field field = e.getKey();
                String name = e.getValue();
                Object value = field.get(model);
                if (value == null) {
                    values.putNull(name);
                } else if (value instanceof Model) {
                    Long id = ((Model) value).getId();
                    if (id == null) {
                        values.putNull(name);
                    } else {
                        values.put(name, id);
                    }
                } else if (value instanceof Boolean) {
                    values.put(name, ((Boolean) value) ? 1 : 0);
                } else if (value instanceof Integer) {
                    values.put(name, (Integer) value);
                } else if (value instanceof Long) {
                    values.put(name, (Long) value);
                } else if (value instanceof Short) {
                    values.put(name, (Short) value);
                } else if (value instanceof Byte) {
                    values.put(name, (Byte) value);
                } else if (value instanceof Float) {
                    values.put(name, (Float) value);
                } else if (value instanceof Double) {
                    values.put(name, (Double) value);
                } else if (value instanceof byte[]) {
                    values.put(name, (byte[]) value);
                } else if (value instanceof Date) {
                    values.put(name, ((Date) value).getTime());
                } else if (value instanceof Enum) {
                    values.put(name, ((Enum<?>) value).name());
                } else {
                    values.put(name, value.toString());
                }
            }
        } catch (IllegalAccessException ex) {
            throw new IllegalStateException(ex);
        }
        return values;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    void loadFromCursor(Model model, Cursor cursor) {
        try {
            for (Map.Entry<Field, String> e : columns.entrySet()) {
                Field field = e.getKey();
                int index = cursor.getColumnIndex(e.getValue());
                if (index < 0) {
                    continue;
                }
                Class<?> t = field.getType();
                if (cursor.isNull(index)) {
                    if (!t.isPrimitive()) {
                        field.set(model, null);
                    }
                    continue;
                }
                Object value;
                if (t == String.class) {
                    value = cursor.getString(index);
                } else if (t == int.class || t == Integer.class) {
                    value = cursor.getInt(index);
                } else if (t == long.class || t == Long.class) {
                    value = cursor.getLong(index);
                } else if (t == short.class || t == Short.class) {
                    value = cursor.getShort(index);
                } else if (t == byte.class || t == Byte.class) {
                    value = (byte) cursor.getInt(index);
                } else if (t == boolean.class || t == Boolean.class) {
                    value = cursor.getInt(index) != 0;
                } else if (t == float.class || t == Float.class) {
                    value = cursor.getFloat(index);
                } else if (t == double.class || t == Double.class) {
                    value = cursor.getDouble(index);
                } else if (t == char.class || t == Character.class) {
                    String s = cursor.getString(index);
                    value = s.isEmpty() ? null : s.charAt(0);
                } else if (t == byte[].class) {
                    value = cursor.getBlob(index);
                } else if (t == Date.class) {
                    value = new Date(cursor.getLong(index));
                } else if (t.isEnum()) {
                    value = Enum.valueOf((Class<? extends Enum>) t, cursor.getString(index));
                } else if (Model.class.isAssignableFrom(t)) {
                    value = Model.load((Class<? extends Model>) t, cursor.getLong(index));
                } else {
                    continue;
                }
                if (value != null || !t.isPrimitive()) {
                    field.set(model, value);
                }
            }
        } catch (IllegalAccessException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
