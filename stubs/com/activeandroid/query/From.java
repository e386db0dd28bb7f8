// Stand-in for com.activeandroid.query.From (ActiveAndroid ORM, not served), written from this project's
// calls: the query built by Select/Delete .from(...): where(clause, args...), and(...), orderBy, limit,
// execute() and executeSingle(). Arguments are bound as SQL parameters.
package com.activeandroid.query;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.Cache;
import com.activeandroid.Model;
import com.activeandroid.TableInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class From<T extends Model> {

    private final Class<T> type;
    private final boolean select;
    private final StringBuilder where = new StringBuilder();
    private final List<String> arguments = new ArrayList<>();
    private String orderBy;
    private String limit;

    From(Class<T> type, boolean select) {
        this.type = type;
        this.select = select;
    }

    public From<T> where(String clause, Object... args) {
        if (where.length() > 0) {
            where.append(" AND ");
        }
        where.append('(').append(clause).append(')');
        addArguments(args);
        return this;
    }

    public From<T> and(String clause, Object... args) {
        return where(clause, args);
    }

    public From<T> or(String clause, Object... args) {
        if (where.length() > 0) {
            where.append(" OR ");
        }
        where.append('(').append(clause).append(')');
        addArguments(args);
        return this;
    }

    public From<T> orderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    public From<T> limit(int limit) {
        this.limit = String.valueOf(limit);
        return this;
    }

    private void addArguments(Object[] args) {
        if (args == null) {
            return;
        }
        for (Object arg : args) {
            if (arg == null) {
                arguments.add(null);
            } else if (arg instanceof Boolean) {
                arguments.add(((Boolean) arg) ? "1" : "0");
            } else if (arg instanceof Model) {
                arguments.add(String.valueOf(((Model) arg).getId()));
            } else if (arg instanceof Date) {
                arguments.add(String.valueOf(((Date) arg).getTime()));
            } else if (arg instanceof Enum) {
                arguments.add(((Enum<?>) arg).name());
            } else {
                arguments.add(arg.toString());
            }
        }
    }

    private String[] args() {
        return arguments.isEmpty() ? null : arguments.toArray(new String[0]);
    }

    public <R extends Model> List<R> execute() {
        SQLiteDatabase db = Cache.openDatabaseFor(type);
        TableInfo info = Cache.getTableInfo(type);
        String table = "\"" + info.getTableName() + "\"";
        if (!select) {
            db.delete(table, where.length() > 0 ? where.toString() : null, args());
            Cache.removeEntities(type);
            return null;
        }
        StringBuilder sql = new StringBuilder("SELECT * FROM ").append(table);
        if (where.length() > 0) {
            sql.append(" WHERE ").append(where);
        }
        if (orderBy != null) {
            sql.append(" ORDER BY ").append(orderBy);
        }
        if (limit != null) {
            sql.append(" LIMIT ").append(limit);
        }
        try (Cursor cursor = db.rawQuery(sql.toString(), args())) {
            @SuppressWarnings("unchecked")
            List<R> list = (List<R>) Model.fromCursor(type, cursor);
            return list;
        }
    }

    public <R extends Model> R executeSingle() {
        if (select) {
            limit(1);
            List<R> list = execute();
            return list.isEmpty() ? null : list.get(0);
        }
        execute();
        return null;
    }
}
