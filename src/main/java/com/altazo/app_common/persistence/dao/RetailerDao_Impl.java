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
 * Room DAO implementation for RetailerDao: each query runs the SQL of its @Query annotation with the
 * call's values bound as parameters; inserts go through one insertion adapter per entity and
 * conflict strategy. Column values that SQLite cannot hold are stored as JSON text.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RetailerDao_Impl implements RetailerDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<com.altazo.app_common.paging.retailer.RemoteRetailerKeys> __insertionAdapterOfRemoteRetailerKeysReplace;
  private final EntityInsertionAdapter<com.altazo.app_common.datamodel.retailer.RetailerLocationEntity> __insertionAdapterOfRetailerLocationEntityReplace;

  public RetailerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRemoteRetailerKeysReplace = new EntityInsertionAdapter<com.altazo.app_common.paging.retailer.RemoteRetailerKeys>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `RemoteRetailerKeys` (`retailerId`,`retailerKey`,`prevKey`,`nextKey`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, com.altazo.app_common.paging.retailer.RemoteRetailerKeys value) {
        stmt.bindLong(1, value.getRetailerId());
        if (value.getRetailerKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRetailerKey());
        }
        if (value.getPrevKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getPrevKey());
        }
        if (value.getNextKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getNextKey());
        }
        stmt.bindLong(5, value.getId());
      }
    };
    this.__insertionAdapterOfRetailerLocationEntityReplace = new EntityInsertionAdapter<com.altazo.app_common.datamodel.retailer.RetailerLocationEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `RetailerLocationEntity` (`externalId`,`title`,`description`,`primaryImageUrl`,`secondaryImageUrl`,`originalRetailer`,`retailerType`,`key`,`id`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, com.altazo.app_common.datamodel.retailer.RetailerLocationEntity value) {
        stmt.bindLong(1, value.getExternalId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getPrimaryImageUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPrimaryImageUrl());
        }
        if (value.getSecondaryImageUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSecondaryImageUrl());
        }
        if (value.getOriginalRetailer() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOriginalRetailer());
        }
        if (value.getRetailerType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRetailerType());
        }
        if (value.getKey() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getKey());
        }
        stmt.bindLong(9, value.getId());
      }
    };
  }

  private static Gson __gson() {
    return Altazo.getInstance().getGson();
  }

  @Override
  public Object insertList(final java.util.List<com.altazo.app_common.datamodel.retailer.RetailerLocationEntity> list, final Continuation<? super kotlin.Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.beginTransaction();
        try {
          if (list != null) {
            __insertionAdapterOfRetailerLocationEntityReplace.insert(list);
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
    final String _sql = "DELETE FROM RetailerLocationEntity";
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
  public Object clearAll(final String keyValue, final Continuation<? super kotlin.Unit> $completion) {
    final String _sql = "DELETE FROM RetailerLocationEntity WHERE `key` = ?";
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (keyValue == null) { _stmt.bindNull(_argIndex); } else { _stmt.bindString(_argIndex, keyValue.toString()); }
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
  public PagingSource<Integer, com.altazo.app_common.datamodel.retailer.RetailerLocationEntity> loadPagingSource() {
    final String _sql = "SELECT * FROM RetailerLocationEntity ORDER BY name DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return new LimitOffsetPagingSource<com.altazo.app_common.datamodel.retailer.RetailerLocationEntity>(_statement, __db, "RetailerLocationEntity") {
      @Override
      protected List<com.altazo.app_common.datamodel.retailer.RetailerLocationEntity> convertRows(Cursor _cursor) {
        final int _ci_externalId = CursorUtil.getColumnIndex(_cursor, "externalId");
        final int _ci_title = CursorUtil.getColumnIndex(_cursor, "title");
        final int _ci_description = CursorUtil.getColumnIndex(_cursor, "description");
        final int _ci_primaryImageUrl = CursorUtil.getColumnIndex(_cursor, "primaryImageUrl");
        final int _ci_secondaryImageUrl = CursorUtil.getColumnIndex(_cursor, "secondaryImageUrl");
        final int _ci_originalRetailer = CursorUtil.getColumnIndex(_cursor, "originalRetailer");
        final int _ci_retailerType = CursorUtil.getColumnIndex(_cursor, "retailerType");
        final int _ci_key = CursorUtil.getColumnIndex(_cursor, "key");
        final int _ci_id = CursorUtil.getColumnIndex(_cursor, "id");
        final List<com.altazo.app_common.datamodel.retailer.RetailerLocationEntity> _result = new ArrayList<com.altazo.app_common.datamodel.retailer.RetailerLocationEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final com.altazo.app_common.datamodel.retailer.RetailerLocationEntity _item;
          final long _tmp_externalId;
          _tmp_externalId = _ci_externalId == -1 ? 0L : _cursor.getLong(_ci_externalId);
          final String _tmp_title;
          if (_ci_title == -1 || _cursor.isNull(_ci_title)) {
            _tmp_title = "";
          } else {
            _tmp_title = _cursor.getString(_ci_title);
          }
          final String _tmp_description;
          if (_ci_description == -1 || _cursor.isNull(_ci_description)) {
            _tmp_description = "";
          } else {
            _tmp_description = _cursor.getString(_ci_description);
          }
          final String _tmp_primaryImageUrl;
          if (_ci_primaryImageUrl == -1 || _cursor.isNull(_ci_primaryImageUrl)) {
            _tmp_primaryImageUrl = "";
          } else {
            _tmp_primaryImageUrl = _cursor.getString(_ci_primaryImageUrl);
          }
          final String _tmp_secondaryImageUrl;
          if (_ci_secondaryImageUrl == -1 || _cursor.isNull(_ci_secondaryImageUrl)) {
            _tmp_secondaryImageUrl = "";
          } else {
            _tmp_secondaryImageUrl = _cursor.getString(_ci_secondaryImageUrl);
          }
          final String _tmp_originalRetailer;
          if (_ci_originalRetailer == -1 || _cursor.isNull(_ci_originalRetailer)) {
            _tmp_originalRetailer = "";
          } else {
            _tmp_originalRetailer = _cursor.getString(_ci_originalRetailer);
          }
          final String _tmp_retailerType;
          if (_ci_retailerType == -1 || _cursor.isNull(_ci_retailerType)) {
            _tmp_retailerType = "";
          } else {
            _tmp_retailerType = _cursor.getString(_ci_retailerType);
          }
          final String _tmp_key;
          if (_ci_key == -1 || _cursor.isNull(_ci_key)) {
            _tmp_key = null;
          } else {
            _tmp_key = _cursor.getString(_ci_key);
          }
          final long _tmp_id;
          _tmp_id = _ci_id == -1 ? 0L : _cursor.getLong(_ci_id);
          _item = new com.altazo.app_common.datamodel.retailer.RetailerLocationEntity(_tmp_externalId, _tmp_title, _tmp_description, _tmp_primaryImageUrl, _tmp_secondaryImageUrl, _tmp_originalRetailer, _tmp_retailerType, _tmp_key);
          _item.setId(_tmp_id);
          _result.add(_item);
        }
        return _result;
      }
    };
  }
  @Override
  public PagingSource<Integer, com.altazo.app_common.datamodel.retailer.RetailerLocationEntity> loadPagingSource(final String searchTerm) {
    final String _sql = "SELECT * FROM RetailerLocationEntity WHERE `key` = ? ORDER BY name DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (searchTerm == null) { _statement.bindNull(_argIndex); } else { _statement.bindString(_argIndex, searchTerm.toString()); }
    _argIndex++;
    return new LimitOffsetPagingSource<com.altazo.app_common.datamodel.retailer.RetailerLocationEntity>(_statement, __db, "RetailerLocationEntity") {
      @Override
      protected List<com.altazo.app_common.datamodel.retailer.RetailerLocationEntity> convertRows(Cursor _cursor) {
        final int _ci_externalId = CursorUtil.getColumnIndex(_cursor, "externalId");
        final int _ci_title = CursorUtil.getColumnIndex(_cursor, "title");
        final int _ci_description = CursorUtil.getColumnIndex(_cursor, "description");
        final int _ci_primaryImageUrl = CursorUtil.getColumnIndex(_cursor, "primaryImageUrl");
        final int _ci_secondaryImageUrl = CursorUtil.getColumnIndex(_cursor, "secondaryImageUrl");
        final int _ci_originalRetailer = CursorUtil.getColumnIndex(_cursor, "originalRetailer");
        final int _ci_retailerType = CursorUtil.getColumnIndex(_cursor, "retailerType");
        final int _ci_key = CursorUtil.getColumnIndex(_cursor, "key");
        final int _ci_id = CursorUtil.getColumnIndex(_cursor, "id");
        final List<com.altazo.app_common.datamodel.retailer.RetailerLocationEntity> _result = new ArrayList<com.altazo.app_common.datamodel.retailer.RetailerLocationEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final com.altazo.app_common.datamodel.retailer.RetailerLocationEntity _item;
          final long _tmp_externalId;
          _tmp_externalId = _ci_externalId == -1 ? 0L : _cursor.getLong(_ci_externalId);
          final String _tmp_title;
          if (_ci_title == -1 || _cursor.isNull(_ci_title)) {
            _tmp_title = "";
          } else {
            _tmp_title = _cursor.getString(_ci_title);
          }
          final String _tmp_description;
          if (_ci_description == -1 || _cursor.isNull(_ci_description)) {
            _tmp_description = "";
          } else {
            _tmp_description = _cursor.getString(_ci_description);
          }
          final String _tmp_primaryImageUrl;
          if (_ci_primaryImageUrl == -1 || _cursor.isNull(_ci_primaryImageUrl)) {
            _tmp_primaryImageUrl = "";
          } else {
            _tmp_primaryImageUrl = _cursor.getString(_ci_primaryImageUrl);
          }
          final String _tmp_secondaryImageUrl;
          if (_ci_secondaryImageUrl == -1 || _cursor.isNull(_ci_secondaryImageUrl)) {
            _tmp_secondaryImageUrl = "";
          } else {
            _tmp_secondaryImageUrl = _cursor.getString(_ci_secondaryImageUrl);
          }
          final String _tmp_originalRetailer;
          if (_ci_originalRetailer == -1 || _cursor.isNull(_ci_originalRetailer)) {
            _tmp_originalRetailer = "";
          } else {
            _tmp_originalRetailer = _cursor.getString(_ci_originalRetailer);
          }
          final String _tmp_retailerType;
          if (_ci_retailerType == -1 || _cursor.isNull(_ci_retailerType)) {
            _tmp_retailerType = "";
          } else {
            _tmp_retailerType = _cursor.getString(_ci_retailerType);
          }
          final String _tmp_key;
          if (_ci_key == -1 || _cursor.isNull(_ci_key)) {
            _tmp_key = null;
          } else {
            _tmp_key = _cursor.getString(_ci_key);
          }
          final long _tmp_id;
          _tmp_id = _ci_id == -1 ? 0L : _cursor.getLong(_ci_id);
          _item = new com.altazo.app_common.datamodel.retailer.RetailerLocationEntity(_tmp_externalId, _tmp_title, _tmp_description, _tmp_primaryImageUrl, _tmp_secondaryImageUrl, _tmp_originalRetailer, _tmp_retailerType, _tmp_key);
          _item.setId(_tmp_id);
          _result.add(_item);
        }
        return _result;
      }
    };
  }
  @Override
  public PagingSource<Integer, com.altazo.app_common.datamodel.retailer.RetailerLocationEntity> loadPagingSource(final String searchTerm, final String searchValue) {
    final String _sql = "SELECT * FROM RetailerLocationEntity WHERE `key` = ? AND name LIKE ? ORDER BY name DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (searchTerm == null) { _statement.bindNull(_argIndex); } else { _statement.bindString(_argIndex, searchTerm.toString()); }
    _argIndex++;
    if (searchValue == null) { _statement.bindNull(_argIndex); } else { _statement.bindString(_argIndex, searchValue.toString()); }
    _argIndex++;
    return new LimitOffsetPagingSource<com.altazo.app_common.datamodel.retailer.RetailerLocationEntity>(_statement, __db, "RetailerLocationEntity") {
      @Override
      protected List<com.altazo.app_common.datamodel.retailer.RetailerLocationEntity> convertRows(Cursor _cursor) {
        final int _ci_externalId = CursorUtil.getColumnIndex(_cursor, "externalId");
        final int _ci_title = CursorUtil.getColumnIndex(_cursor, "title");
        final int _ci_description = CursorUtil.getColumnIndex(_cursor, "description");
        final int _ci_primaryImageUrl = CursorUtil.getColumnIndex(_cursor, "primaryImageUrl");
        final int _ci_secondaryImageUrl = CursorUtil.getColumnIndex(_cursor, "secondaryImageUrl");
        final int _ci_originalRetailer = CursorUtil.getColumnIndex(_cursor, "originalRetailer");
        final int _ci_retailerType = CursorUtil.getColumnIndex(_cursor, "retailerType");
        final int _ci_key = CursorUtil.getColumnIndex(_cursor, "key");
        final int _ci_id = CursorUtil.getColumnIndex(_cursor, "id");
        final List<com.altazo.app_common.datamodel.retailer.RetailerLocationEntity> _result = new ArrayList<com.altazo.app_common.datamodel.retailer.RetailerLocationEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final com.altazo.app_common.datamodel.retailer.RetailerLocationEntity _item;
          final long _tmp_externalId;
          _tmp_externalId = _ci_externalId == -1 ? 0L : _cursor.getLong(_ci_externalId);
          final String _tmp_title;
          if (_ci_title == -1 || _cursor.isNull(_ci_title)) {
            _tmp_title = "";
          } else {
            _tmp_title = _cursor.getString(_ci_title);
          }
          final String _tmp_description;
          if (_ci_description == -1 || _cursor.isNull(_ci_description)) {
            _tmp_description = "";
          } else {
            _tmp_description = _cursor.getString(_ci_description);
          }
          final String _tmp_primaryImageUrl;
          if (_ci_primaryImageUrl == -1 || _cursor.isNull(_ci_primaryImageUrl)) {
            _tmp_primaryImageUrl = "";
          } else {
            _tmp_primaryImageUrl = _cursor.getString(_ci_primaryImageUrl);
          }
          final String _tmp_secondaryImageUrl;
          if (_ci_secondaryImageUrl == -1 || _cursor.isNull(_ci_secondaryImageUrl)) {
            _tmp_secondaryImageUrl = "";
          } else {
            _tmp_secondaryImageUrl = _cursor.getString(_ci_secondaryImageUrl);
          }
          final String _tmp_originalRetailer;
          if (_ci_originalRetailer == -1 || _cursor.isNull(_ci_originalRetailer)) {
            _tmp_originalRetailer = "";
          } else {
            _tmp_originalRetailer = _cursor.getString(_ci_originalRetailer);
          }
          final String _tmp_retailerType;
          if (_ci_retailerType == -1 || _cursor.isNull(_ci_retailerType)) {
            _tmp_retailerType = "";
          } else {
            _tmp_retailerType = _cursor.getString(_ci_retailerType);
          }
          final String _tmp_key;
          if (_ci_key == -1 || _cursor.isNull(_ci_key)) {
            _tmp_key = null;
          } else {
            _tmp_key = _cursor.getString(_ci_key);
          }
          final long _tmp_id;
          _tmp_id = _ci_id == -1 ? 0L : _cursor.getLong(_ci_id);
          _item = new com.altazo.app_common.datamodel.retailer.RetailerLocationEntity(_tmp_externalId, _tmp_title, _tmp_description, _tmp_primaryImageUrl, _tmp_secondaryImageUrl, _tmp_originalRetailer, _tmp_retailerType, _tmp_key);
          _item.setId(_tmp_id);
          _result.add(_item);
        }
        return _result;
      }
    };
  }
  @Override
  public Object remoteKeysById(final long id, final String name, final Continuation<? super com.altazo.app_common.paging.retailer.RemoteRetailerKeys> $completion) {
    final String _sql = "SELECT * FROM RemoteRetailerKeys WHERE retailerId = ? AND retailerKey = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    if (name == null) { _statement.bindNull(_argIndex); } else { _statement.bindString(_argIndex, name.toString()); }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<com.altazo.app_common.paging.retailer.RemoteRetailerKeys>() {
      @Override
      public com.altazo.app_common.paging.retailer.RemoteRetailerKeys call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _ci_retailerId = CursorUtil.getColumnIndex(_cursor, "retailerId");
          final int _ci_retailerKey = CursorUtil.getColumnIndex(_cursor, "retailerKey");
          final int _ci_prevKey = CursorUtil.getColumnIndex(_cursor, "prevKey");
          final int _ci_nextKey = CursorUtil.getColumnIndex(_cursor, "nextKey");
          final int _ci_id = CursorUtil.getColumnIndex(_cursor, "id");
          final com.altazo.app_common.paging.retailer.RemoteRetailerKeys _result;
          if (_cursor.moveToFirst()) {
            final com.altazo.app_common.paging.retailer.RemoteRetailerKeys _item;
            final long _tmp_retailerId;
            _tmp_retailerId = _ci_retailerId == -1 ? 0L : _cursor.getLong(_ci_retailerId);
            final String _tmp_retailerKey;
            if (_ci_retailerKey == -1 || _cursor.isNull(_ci_retailerKey)) {
              _tmp_retailerKey = null;
            } else {
              _tmp_retailerKey = _cursor.getString(_ci_retailerKey);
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
            _item = new com.altazo.app_common.paging.retailer.RemoteRetailerKeys(_tmp_retailerId, _tmp_retailerKey, _tmp_prevKey, _tmp_nextKey);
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
  public Object insertRemoteKeys(final java.util.List<com.altazo.app_common.paging.retailer.RemoteRetailerKeys> remoteKeys, final Continuation<? super kotlin.Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.beginTransaction();
        try {
          if (remoteKeys != null) {
            __insertionAdapterOfRemoteRetailerKeysReplace.insert(remoteKeys);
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
  public Object clearRemoteKeys(final String keyValue, final Continuation<? super kotlin.Unit> $completion) {
    final String _sql = "DELETE FROM RemoteRetailerKeys WHERE retailerKey = ?";
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (keyValue == null) { _stmt.bindNull(_argIndex); } else { _stmt.bindString(_argIndex, keyValue.toString()); }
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
  public Object clearRemoteKeys(final Continuation<? super kotlin.Unit> $completion) {
    final String _sql = "DELETE FROM RemoteRetailerKeys";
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
  public Object countRemoteKeys(final String keyValue, final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT count(*) FROM RemoteRetailerKeys WHERE retailerKey = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (keyValue == null) { _statement.bindNull(_argIndex); } else { _statement.bindString(_argIndex, keyValue.toString()); }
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
  @Override
  public Object countRemoteKeys(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT count(*) FROM RemoteRetailerKeys";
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
