package com.altazo.app_common.persistence.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.altazo.sdk.Altazo;
import com.google.gson.Gson;
import androidx.annotation.NonNull;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

/**
 * Room DAO implementation for ActiveWorldsDao: each query runs the SQL of its @Query annotation with the
 * call's values bound as parameters; inserts go through one insertion adapter per entity and
 * conflict strategy. Column values that SQLite cannot hold are stored as JSON text.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ActiveWorldsDao_Impl extends ActiveWorldsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<com.altazo.app_common.paging.activeworlds.RemoteWorldKeys> __insertionAdapterOfRemoteWorldKeysReplace;
  private final EntityInsertionAdapter<com.altazo.app_common.datamodel.activeworlds.WorldEntity> __insertionAdapterOfWorldEntityReplace;

  public ActiveWorldsDao_Impl(RoomDatabase __db) {
    super();
    this.__db = __db;
    this.__insertionAdapterOfRemoteWorldKeysReplace = new EntityInsertionAdapter<com.altazo.app_common.paging.activeworlds.RemoteWorldKeys>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `remote_world_keys` (`worldId`,`prevKey`,`nextKey`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, com.altazo.app_common.paging.activeworlds.RemoteWorldKeys value) {
        stmt.bindLong(1, value.getWorldId());
        if (value.getPrevKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getPrevKey());
        }
        if (value.getNextKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getNextKey());
        }
      }
    };
    this.__insertionAdapterOfWorldEntityReplace = new EntityInsertionAdapter<com.altazo.app_common.datamodel.activeworlds.WorldEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `WorldEntity` (`name`,`state`,`rating`,`users`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, com.altazo.app_common.datamodel.activeworlds.WorldEntity value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        stmt.bindLong(2, value.getState());
        stmt.bindLong(3, value.getRating());
        stmt.bindLong(4, value.getUsers());
        stmt.bindLong(5, value.getId());
      }
    };
  }

  private static Gson __gson() {
    return Altazo.getInstance().getGson();
  }

  @Override
  public PagingSource<Integer, com.altazo.app_common.datamodel.activeworlds.WorldEntity> loadWorldListPagingSource() {
    final String _sql = "SELECT * from WorldEntity ORDER BY createdDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return new LimitOffsetPagingSource<com.altazo.app_common.datamodel.activeworlds.WorldEntity>(_statement, __db, "WorldEntity") {
      @Override
      protected List<com.altazo.app_common.datamodel.activeworlds.WorldEntity> convertRows(Cursor _cursor) {
        final int _ci_name = CursorUtil.getColumnIndex(_cursor, "name");
        final int _ci_state = CursorUtil.getColumnIndex(_cursor, "state");
        final int _ci_rating = CursorUtil.getColumnIndex(_cursor, "rating");
        final int _ci_users = CursorUtil.getColumnIndex(_cursor, "users");
        final int _ci_id = CursorUtil.getColumnIndex(_cursor, "id");
        final List<com.altazo.app_common.datamodel.activeworlds.WorldEntity> _result = new ArrayList<com.altazo.app_common.datamodel.activeworlds.WorldEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final com.altazo.app_common.datamodel.activeworlds.WorldEntity _item;
          final String _tmp_name;
          if (_ci_name == -1 || _cursor.isNull(_ci_name)) {
            _tmp_name = "";
          } else {
            _tmp_name = _cursor.getString(_ci_name);
          }
          final int _tmp_state;
          _tmp_state = _ci_state == -1 ? 0 : _cursor.getInt(_ci_state);
          final int _tmp_rating;
          _tmp_rating = _ci_rating == -1 ? 0 : _cursor.getInt(_ci_rating);
          final int _tmp_users;
          _tmp_users = _ci_users == -1 ? 0 : _cursor.getInt(_ci_users);
          final long _tmp_id;
          _tmp_id = _ci_id == -1 ? 0L : _cursor.getLong(_ci_id);
          _item = new com.altazo.app_common.datamodel.activeworlds.WorldEntity(_tmp_name, _tmp_state, _tmp_rating, _tmp_users);
          _item.setId(_tmp_id);
          _result.add(_item);
        }
        return _result;
      }
    };
  }
  @Override
  public Object loadWorld(final String worldName, final Continuation<? super com.altazo.app_common.datamodel.activeworlds.WorldEntity> $completion) {
    final String _sql = "SELECT * from WorldEntity WHERE worldName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (worldName == null) { _statement.bindNull(_argIndex); } else { _statement.bindString(_argIndex, worldName.toString()); }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<com.altazo.app_common.datamodel.activeworlds.WorldEntity>() {
      @Override
      public com.altazo.app_common.datamodel.activeworlds.WorldEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _ci_name = CursorUtil.getColumnIndex(_cursor, "name");
          final int _ci_state = CursorUtil.getColumnIndex(_cursor, "state");
          final int _ci_rating = CursorUtil.getColumnIndex(_cursor, "rating");
          final int _ci_users = CursorUtil.getColumnIndex(_cursor, "users");
          final int _ci_id = CursorUtil.getColumnIndex(_cursor, "id");
          final com.altazo.app_common.datamodel.activeworlds.WorldEntity _result;
          if (_cursor.moveToFirst()) {
            final com.altazo.app_common.datamodel.activeworlds.WorldEntity _item;
            final String _tmp_name;
            if (_ci_name == -1 || _cursor.isNull(_ci_name)) {
              _tmp_name = "";
            } else {
              _tmp_name = _cursor.getString(_ci_name);
            }
            final int _tmp_state;
            _tmp_state = _ci_state == -1 ? 0 : _cursor.getInt(_ci_state);
            final int _tmp_rating;
            _tmp_rating = _ci_rating == -1 ? 0 : _cursor.getInt(_ci_rating);
            final int _tmp_users;
            _tmp_users = _ci_users == -1 ? 0 : _cursor.getInt(_ci_users);
            final long _tmp_id;
            _tmp_id = _ci_id == -1 ? 0L : _cursor.getLong(_ci_id);
            _item = new com.altazo.app_common.datamodel.activeworlds.WorldEntity(_tmp_name, _tmp_state, _tmp_rating, _tmp_users);
            _item.setId(_tmp_id);
            _result = _item;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
  @Override
  public Object remoteKeysWorldId(final long worldId, final Continuation<? super com.altazo.app_common.paging.activeworlds.RemoteWorldKeys> $completion) {
    final String _sql = "SELECT * FROM remote_world_keys WHERE worldId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, worldId);
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<com.altazo.app_common.paging.activeworlds.RemoteWorldKeys>() {
      @Override
      public com.altazo.app_common.paging.activeworlds.RemoteWorldKeys call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _ci_worldId = CursorUtil.getColumnIndex(_cursor, "worldId");
          final int _ci_prevKey = CursorUtil.getColumnIndex(_cursor, "prevKey");
          final int _ci_nextKey = CursorUtil.getColumnIndex(_cursor, "nextKey");
          final com.altazo.app_common.paging.activeworlds.RemoteWorldKeys _result;
          if (_cursor.moveToFirst()) {
            final com.altazo.app_common.paging.activeworlds.RemoteWorldKeys _item;
            final long _tmp_worldId;
            _tmp_worldId = _ci_worldId == -1 ? 0L : _cursor.getLong(_ci_worldId);
            final Integer _tmp_prevKey;
            if (_ci_prevKey == -1 || _cursor.isNull(_ci_prevKey)) {
              _tmp_prevKey = null;
            } else {
              _tmp_prevKey = _cursor.getInt(_ci_prevKey);
            }
            final Integer _tmp_nextKey;
            if (_ci_nextKey == -1 || _cursor.isNull(_ci_nextKey)) {
              _tmp_nextKey = null;
            } else {
              _tmp_nextKey = _cursor.getInt(_ci_nextKey);
            }
            _item = new com.altazo.app_common.paging.activeworlds.RemoteWorldKeys(_tmp_worldId, _tmp_prevKey, _tmp_nextKey);
            _result = _item;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
  @Override
  public PagingSource<Integer, com.altazo.app_common.datamodel.activeworlds.WorldEntity> loadWorldListPagingSource(final String searchValue) {
    final String _sql = "SELECT * from WorldEntity WHERE (CASE WHEN ? IS NOT NULL THEN (worldName LIKE ? OR description LIKE ?) ELSE TRUE END) ORDER BY createdDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (searchValue == null) { _statement.bindNull(_argIndex); } else { _statement.bindString(_argIndex, searchValue.toString()); }
    _argIndex++;
    if (searchValue == null) { _statement.bindNull(_argIndex); } else { _statement.bindString(_argIndex, searchValue.toString()); }
    _argIndex++;
    if (searchValue == null) { _statement.bindNull(_argIndex); } else { _statement.bindString(_argIndex, searchValue.toString()); }
    _argIndex++;
    return new LimitOffsetPagingSource<com.altazo.app_common.datamodel.activeworlds.WorldEntity>(_statement, __db, "WorldEntity") {
      @Override
      protected List<com.altazo.app_common.datamodel.activeworlds.WorldEntity> convertRows(Cursor _cursor) {
        final int _ci_name = CursorUtil.getColumnIndex(_cursor, "name");
        final int _ci_state = CursorUtil.getColumnIndex(_cursor, "state");
        final int _ci_rating = CursorUtil.getColumnIndex(_cursor, "rating");
        final int _ci_users = CursorUtil.getColumnIndex(_cursor, "users");
        final int _ci_id = CursorUtil.getColumnIndex(_cursor, "id");
        final List<com.altazo.app_common.datamodel.activeworlds.WorldEntity> _result = new ArrayList<com.altazo.app_common.datamodel.activeworlds.WorldEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final com.altazo.app_common.datamodel.activeworlds.WorldEntity _item;
          final String _tmp_name;
          if (_ci_name == -1 || _cursor.isNull(_ci_name)) {
            _tmp_name = "";
          } else {
            _tmp_name = _cursor.getString(_ci_name);
          }
          final int _tmp_state;
          _tmp_state = _ci_state == -1 ? 0 : _cursor.getInt(_ci_state);
          final int _tmp_rating;
          _tmp_rating = _ci_rating == -1 ? 0 : _cursor.getInt(_ci_rating);
          final int _tmp_users;
          _tmp_users = _ci_users == -1 ? 0 : _cursor.getInt(_ci_users);
          final long _tmp_id;
          _tmp_id = _ci_id == -1 ? 0L : _cursor.getLong(_ci_id);
          _item = new com.altazo.app_common.datamodel.activeworlds.WorldEntity(_tmp_name, _tmp_state, _tmp_rating, _tmp_users);
          _item.setId(_tmp_id);
          _result.add(_item);
        }
        return _result;
      }
    };
  }
  @Override
  public Object insertRemoteWorldKeys(final java.util.List<com.altazo.app_common.paging.activeworlds.RemoteWorldKeys> remoteKeys, final Continuation<? super kotlin.Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.beginTransaction();
        try {
          if (remoteKeys != null) {
            __insertionAdapterOfRemoteWorldKeysReplace.insert(remoteKeys);
          }
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }
  @Override
  public Object clearRemoteWorldKeys(final Continuation<? super kotlin.Unit> $completion) {
    final String _sql = "DELETE FROM remote_world_keys";
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          _stmt.close();
        }
      }
    }, $completion);
  }
  @Override
  public Object insertWorld(final com.altazo.app_common.datamodel.activeworlds.WorldEntity world, final Continuation<? super kotlin.Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.beginTransaction();
        try {
          if (world != null) {
            __insertionAdapterOfWorldEntityReplace.insert(world);
          }
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }
  @Override
  public Object insertWorldList(final java.util.List<com.altazo.app_common.datamodel.activeworlds.WorldEntity> worldList, final Continuation<? super kotlin.Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.beginTransaction();
        try {
          if (worldList != null) {
            __insertionAdapterOfWorldEntityReplace.insert(worldList);
          }
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }
  @Override
  public Object clearWorlds(final Continuation<? super kotlin.Unit> $completion) {
    final String _sql = "DELETE FROM WorldEntity";
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          _stmt.close();
        }
      }
    }, $completion);
  }
  @Override
  public Object getTotalWorldCount(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT count(*) FROM WorldEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
            _result = _cursor.getInt(0);
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
  @Override
  public Object getTotalUsersCount(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT SUM(maxUsers) FROM WorldEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
            _result = _cursor.getInt(0);
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
