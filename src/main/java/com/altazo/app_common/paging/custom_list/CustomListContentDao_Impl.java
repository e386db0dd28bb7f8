package com.altazo.app_common.paging.custom_list;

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
 * Room DAO implementation for CustomListContentDao: each query runs the SQL of its @Query annotation with the
 * call's values bound as parameters; inserts go through one insertion adapter per entity and
 * conflict strategy. Column values that SQLite cannot hold are stored as JSON text.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CustomListContentDao_Impl implements CustomListContentDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<com.altazo.app_common.paging.custom_list.CustomListContentEntity> __insertionAdapterOfCustomListContentEntityReplace;
  private final EntityInsertionAdapter<com.altazo.app_common.paging.custom_list.CustomListContentRemoteKeys> __insertionAdapterOfCustomListContentRemoteKeysReplace;

  public CustomListContentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomListContentEntityReplace = new EntityInsertionAdapter<com.altazo.app_common.paging.custom_list.CustomListContentEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `custom_list_content` (`externalId`,`customListId`,`type`,`order`,`originalObject`,`key`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, com.altazo.app_common.paging.custom_list.CustomListContentEntity value) {
        stmt.bindLong(1, value.getExternalId());
        stmt.bindLong(2, value.getCustomListId());
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        stmt.bindLong(4, value.getOrder());
        if (value.getOriginalObject() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOriginalObject());
        }
        if (value.getKey() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getKey());
        }
        stmt.bindLong(7, value.getId());
      }
    };
    this.__insertionAdapterOfCustomListContentRemoteKeysReplace = new EntityInsertionAdapter<com.altazo.app_common.paging.custom_list.CustomListContentRemoteKeys>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `custom_list_content_remote_keys` (`customListContentId`,`customListContentCustomListId`,`customListContentKey`,`prevKey`,`nextKey`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, com.altazo.app_common.paging.custom_list.CustomListContentRemoteKeys value) {
        stmt.bindLong(1, value.getCustomListContentId());
        stmt.bindLong(2, value.getCustomListContentCustomListId());
        if (value.getCustomListContentKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCustomListContentKey());
        }
        if (value.getPrevKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getPrevKey());
        }
        if (value.getNextKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getNextKey());
        }
        stmt.bindLong(6, value.getId());
      }
    };
  }

  private static Gson __gson() {
    return Altazo.getInstance().getGson();
  }

  @Override
  public Object insert(final CustomListContentEntity entity, final Continuation<? super kotlin.Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.beginTransaction();
        try {
          if (entity != null) {
            __insertionAdapterOfCustomListContentEntityReplace.insert(entity);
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
  public Object insertList(final java.util.List<com.altazo.app_common.paging.custom_list.CustomListContentEntity> list, final Continuation<? super kotlin.Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.beginTransaction();
        try {
          if (list != null) {
            __insertionAdapterOfCustomListContentEntityReplace.insert(list);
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
  public Object clearAll(final Continuation<? super kotlin.Unit> $completion) {
    final String _sql = "DELETE FROM custom_list_content";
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
  public PagingSource<Integer, com.altazo.app_common.paging.custom_list.CustomListContentEntity> loadPagingSource() {
    final String _sql = "SELECT * FROM custom_list_content ORDER BY `order` ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return new LimitOffsetPagingSource<com.altazo.app_common.paging.custom_list.CustomListContentEntity>(_statement, __db, "custom_list_content") {
      @Override
      protected List<com.altazo.app_common.paging.custom_list.CustomListContentEntity> convertRows(Cursor _cursor) {
        final int _ci_externalId = CursorUtil.getColumnIndex(_cursor, "externalId");
        final int _ci_customListId = CursorUtil.getColumnIndex(_cursor, "customListId");
        final int _ci_type = CursorUtil.getColumnIndex(_cursor, "type");
        final int _ci_order = CursorUtil.getColumnIndex(_cursor, "order");
        final int _ci_originalObject = CursorUtil.getColumnIndex(_cursor, "originalObject");
        final int _ci_key = CursorUtil.getColumnIndex(_cursor, "key");
        final int _ci_id = CursorUtil.getColumnIndex(_cursor, "id");
        final List<com.altazo.app_common.paging.custom_list.CustomListContentEntity> _result = new ArrayList<com.altazo.app_common.paging.custom_list.CustomListContentEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final com.altazo.app_common.paging.custom_list.CustomListContentEntity _item;
          final long _tmp_externalId;
          _tmp_externalId = _ci_externalId == -1 ? 0L : _cursor.getLong(_ci_externalId);
          final long _tmp_customListId;
          _tmp_customListId = _ci_customListId == -1 ? 0L : _cursor.getLong(_ci_customListId);
          final String _tmp_type;
          if (_ci_type == -1 || _cursor.isNull(_ci_type)) {
            _tmp_type = "";
          } else {
            _tmp_type = _cursor.getString(_ci_type);
          }
          final int _tmp_order;
          _tmp_order = _ci_order == -1 ? 0 : _cursor.getInt(_ci_order);
          final String _tmp_originalObject;
          if (_ci_originalObject == -1 || _cursor.isNull(_ci_originalObject)) {
            _tmp_originalObject = "";
          } else {
            _tmp_originalObject = _cursor.getString(_ci_originalObject);
          }
          final String _tmp_key;
          if (_ci_key == -1 || _cursor.isNull(_ci_key)) {
            _tmp_key = null;
          } else {
            _tmp_key = _cursor.getString(_ci_key);
          }
          final long _tmp_id;
          _tmp_id = _ci_id == -1 ? 0L : _cursor.getLong(_ci_id);
          _item = new com.altazo.app_common.paging.custom_list.CustomListContentEntity(_tmp_externalId, _tmp_customListId, _tmp_type, _tmp_order, _tmp_originalObject, _tmp_key);
          _item.setId(_tmp_id);
          _result.add(_item);
        }
        return _result;
      }
    };
  }
  @Override
  public PagingSource<Integer, com.altazo.app_common.paging.custom_list.CustomListContentEntity> loadPagingSource(final String key) {
    final String _sql = "SELECT * FROM custom_list_content WHERE `key` = ? ORDER BY `order` ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) { _statement.bindNull(_argIndex); } else { _statement.bindString(_argIndex, key.toString()); }
    _argIndex++;
    return new LimitOffsetPagingSource<com.altazo.app_common.paging.custom_list.CustomListContentEntity>(_statement, __db, "custom_list_content") {
      @Override
      protected List<com.altazo.app_common.paging.custom_list.CustomListContentEntity> convertRows(Cursor _cursor) {
        final int _ci_externalId = CursorUtil.getColumnIndex(_cursor, "externalId");
        final int _ci_customListId = CursorUtil.getColumnIndex(_cursor, "customListId");
        final int _ci_type = CursorUtil.getColumnIndex(_cursor, "type");
        final int _ci_order = CursorUtil.getColumnIndex(_cursor, "order");
        final int _ci_originalObject = CursorUtil.getColumnIndex(_cursor, "originalObject");
        final int _ci_key = CursorUtil.getColumnIndex(_cursor, "key");
        final int _ci_id = CursorUtil.getColumnIndex(_cursor, "id");
        final List<com.altazo.app_common.paging.custom_list.CustomListContentEntity> _result = new ArrayList<com.altazo.app_common.paging.custom_list.CustomListContentEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final com.altazo.app_common.paging.custom_list.CustomListContentEntity _item;
          final long _tmp_externalId;
          _tmp_externalId = _ci_externalId == -1 ? 0L : _cursor.getLong(_ci_externalId);
          final long _tmp_customListId;
          _tmp_customListId = _ci_customListId == -1 ? 0L : _cursor.getLong(_ci_customListId);
          final String _tmp_type;
          if (_ci_type == -1 || _cursor.isNull(_ci_type)) {
            _tmp_type = "";
          } else {
            _tmp_type = _cursor.getString(_ci_type);
          }
          final int _tmp_order;
          _tmp_order = _ci_order == -1 ? 0 : _cursor.getInt(_ci_order);
          final String _tmp_originalObject;
          if (_ci_originalObject == -1 || _cursor.isNull(_ci_originalObject)) {
            _tmp_originalObject = "";
          } else {
            _tmp_originalObject = _cursor.getString(_ci_originalObject);
          }
          final String _tmp_key;
          if (_ci_key == -1 || _cursor.isNull(_ci_key)) {
            _tmp_key = null;
          } else {
            _tmp_key = _cursor.getString(_ci_key);
          }
          final long _tmp_id;
          _tmp_id = _ci_id == -1 ? 0L : _cursor.getLong(_ci_id);
          _item = new com.altazo.app_common.paging.custom_list.CustomListContentEntity(_tmp_externalId, _tmp_customListId, _tmp_type, _tmp_order, _tmp_originalObject, _tmp_key);
          _item.setId(_tmp_id);
          _result.add(_item);
        }
        return _result;
      }
    };
  }
  @Override
  public Object insertRemoteKeys(final java.util.List<CustomListContentRemoteKeys> remoteKeys, final Continuation<? super kotlin.Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.beginTransaction();
        try {
          if (remoteKeys != null) {
            __insertionAdapterOfCustomListContentRemoteKeysReplace.insert(remoteKeys);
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
  public Object remoteKeysById(final long id, final long customListId, final String key, final Continuation<? super com.altazo.app_common.paging.custom_list.CustomListContentRemoteKeys> $completion) {
    final String _sql = "SELECT * FROM custom_list_content_remote_keys WHERE customListContentId = ? AND custom_list_id = ? AND `key` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    _statement.bindLong(_argIndex, customListId);
    _argIndex++;
    if (key == null) { _statement.bindNull(_argIndex); } else { _statement.bindString(_argIndex, key.toString()); }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<com.altazo.app_common.paging.custom_list.CustomListContentRemoteKeys>() {
      @Override
      public com.altazo.app_common.paging.custom_list.CustomListContentRemoteKeys call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _ci_customListContentId = CursorUtil.getColumnIndex(_cursor, "customListContentId");
          final int _ci_customListContentCustomListId = CursorUtil.getColumnIndex(_cursor, "customListContentCustomListId");
          final int _ci_customListContentKey = CursorUtil.getColumnIndex(_cursor, "customListContentKey");
          final int _ci_prevKey = CursorUtil.getColumnIndex(_cursor, "prevKey");
          final int _ci_nextKey = CursorUtil.getColumnIndex(_cursor, "nextKey");
          final int _ci_id = CursorUtil.getColumnIndex(_cursor, "id");
          final com.altazo.app_common.paging.custom_list.CustomListContentRemoteKeys _result;
          if (_cursor.moveToFirst()) {
            final com.altazo.app_common.paging.custom_list.CustomListContentRemoteKeys _item;
            final long _tmp_customListContentId;
            _tmp_customListContentId = _ci_customListContentId == -1 ? 0L : _cursor.getLong(_ci_customListContentId);
            final long _tmp_customListContentCustomListId;
            _tmp_customListContentCustomListId = _ci_customListContentCustomListId == -1 ? 0L : _cursor.getLong(_ci_customListContentCustomListId);
            final String _tmp_customListContentKey;
            if (_ci_customListContentKey == -1 || _cursor.isNull(_ci_customListContentKey)) {
              _tmp_customListContentKey = null;
            } else {
              _tmp_customListContentKey = _cursor.getString(_ci_customListContentKey);
            }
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
            final long _tmp_id;
            _tmp_id = _ci_id == -1 ? 0L : _cursor.getLong(_ci_id);
            _item = new com.altazo.app_common.paging.custom_list.CustomListContentRemoteKeys(_tmp_customListContentId, _tmp_customListContentCustomListId, _tmp_customListContentKey, _tmp_prevKey, _tmp_nextKey);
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
  public Object clearRemoteKeys(final Continuation<? super kotlin.Unit> $completion) {
    final String _sql = "DELETE FROM custom_list_content_remote_keys";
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
  public Object clearRemoteKeys(final String key, final Continuation<? super kotlin.Unit> $completion) {
    final String _sql = "DELETE FROM custom_list_content_remote_keys where `key` = ?";
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (key == null) { _stmt.bindNull(_argIndex); } else { _stmt.bindString(_argIndex, key.toString()); }
        _argIndex++;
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
  public Object countRemoteKeys(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT count(*) FROM custom_list_content_remote_keys";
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
  public Object countRemoteKeys(final String key, final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT count(*) FROM custom_list_content_remote_keys where `key` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) { _statement.bindNull(_argIndex); } else { _statement.bindString(_argIndex, key.toString()); }
    _argIndex++;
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
