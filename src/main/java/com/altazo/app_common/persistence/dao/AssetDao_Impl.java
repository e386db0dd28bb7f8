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
 * Room DAO implementation for AssetDao: each query runs the SQL of its @Query annotation with the
 * call's values bound as parameters; inserts go through one insertion adapter per entity and
 * conflict strategy. Column values that SQLite cannot hold are stored as JSON text.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AssetDao_Impl implements AssetDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<com.altazo.app_common.datamodel.asset.AssetEntity> __insertionAdapterOfAssetEntityIgnore;
  private final EntityInsertionAdapter<com.altazo.app_common.datamodel.asset.AssetEntity> __insertionAdapterOfAssetEntityReplace;
  private final EntityInsertionAdapter<com.altazo.app_common.paging.asset.RemoteAssetKeys> __insertionAdapterOfRemoteAssetKeysReplace;

  public AssetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAssetEntityIgnore = new EntityInsertionAdapter<com.altazo.app_common.datamodel.asset.AssetEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `asset_model` (`assetId`,`title`,`description`,`metadata`,`imageUrl`,`fullUrl`,`originalJson`,`id`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, com.altazo.app_common.datamodel.asset.AssetEntity value) {
        stmt.bindLong(1, value.getAssetId());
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
        if (value.getMetadata() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMetadata());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImageUrl());
        }
        if (value.getFullUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFullUrl());
        }
        if (value.getOriginalJson() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOriginalJson());
        }
        stmt.bindLong(8, value.getId());
      }
    };
    this.__insertionAdapterOfAssetEntityReplace = new EntityInsertionAdapter<com.altazo.app_common.datamodel.asset.AssetEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `asset_model` (`assetId`,`title`,`description`,`metadata`,`imageUrl`,`fullUrl`,`originalJson`,`id`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, com.altazo.app_common.datamodel.asset.AssetEntity value) {
        stmt.bindLong(1, value.getAssetId());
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
        if (value.getMetadata() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMetadata());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImageUrl());
        }
        if (value.getFullUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFullUrl());
        }
        if (value.getOriginalJson() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOriginalJson());
        }
        stmt.bindLong(8, value.getId());
      }
    };
    this.__insertionAdapterOfRemoteAssetKeysReplace = new EntityInsertionAdapter<com.altazo.app_common.paging.asset.RemoteAssetKeys>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `remote_asset_keys` (`assetId`,`assetKey`,`prevKey`,`nextKey`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, com.altazo.app_common.paging.asset.RemoteAssetKeys value) {
        stmt.bindLong(1, value.getAssetId());
        if (value.getAssetKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAssetKey());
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
  }

  private static Gson __gson() {
    return Altazo.getInstance().getGson();
  }

  @Override
  public Object insertList(final java.util.List<com.altazo.app_common.datamodel.asset.AssetEntity> topicList, final Continuation<? super kotlin.Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.beginTransaction();
        try {
          if (topicList != null) {
            __insertionAdapterOfAssetEntityReplace.insert(topicList);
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
  public Object insert(final com.altazo.app_common.datamodel.asset.AssetEntity topic, final Continuation<? super kotlin.Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.beginTransaction();
        try {
          if (topic != null) {
            __insertionAdapterOfAssetEntityIgnore.insert(topic);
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
    final String _sql = "DELETE FROM asset_model";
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
  public PagingSource<Integer, com.altazo.app_common.datamodel.asset.AssetEntity> loadPagingSource() {
    final String _sql = "SELECT * from asset_model ORDER BY updatedDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return new LimitOffsetPagingSource<com.altazo.app_common.datamodel.asset.AssetEntity>(_statement, __db, "asset_model") {
      @Override
      protected List<com.altazo.app_common.datamodel.asset.AssetEntity> convertRows(Cursor _cursor) {
        final int _ci_assetId = CursorUtil.getColumnIndex(_cursor, "assetId");
        final int _ci_title = CursorUtil.getColumnIndex(_cursor, "title");
        final int _ci_description = CursorUtil.getColumnIndex(_cursor, "description");
        final int _ci_metadata = CursorUtil.getColumnIndex(_cursor, "metadata");
        final int _ci_imageUrl = CursorUtil.getColumnIndex(_cursor, "imageUrl");
        final int _ci_fullUrl = CursorUtil.getColumnIndex(_cursor, "fullUrl");
        final int _ci_originalJson = CursorUtil.getColumnIndex(_cursor, "originalJson");
        final int _ci_id = CursorUtil.getColumnIndex(_cursor, "id");
        final List<com.altazo.app_common.datamodel.asset.AssetEntity> _result = new ArrayList<com.altazo.app_common.datamodel.asset.AssetEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final com.altazo.app_common.datamodel.asset.AssetEntity _item;
          final long _tmp_assetId;
          _tmp_assetId = _ci_assetId == -1 ? 0L : _cursor.getLong(_ci_assetId);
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
          final String _tmp_metadata;
          if (_ci_metadata == -1 || _cursor.isNull(_ci_metadata)) {
            _tmp_metadata = "";
          } else {
            _tmp_metadata = _cursor.getString(_ci_metadata);
          }
          final String _tmp_imageUrl;
          if (_ci_imageUrl == -1 || _cursor.isNull(_ci_imageUrl)) {
            _tmp_imageUrl = "";
          } else {
            _tmp_imageUrl = _cursor.getString(_ci_imageUrl);
          }
          final String _tmp_fullUrl;
          if (_ci_fullUrl == -1 || _cursor.isNull(_ci_fullUrl)) {
            _tmp_fullUrl = "";
          } else {
            _tmp_fullUrl = _cursor.getString(_ci_fullUrl);
          }
          final String _tmp_originalJson;
          if (_ci_originalJson == -1 || _cursor.isNull(_ci_originalJson)) {
            _tmp_originalJson = "";
          } else {
            _tmp_originalJson = _cursor.getString(_ci_originalJson);
          }
          final long _tmp_id;
          _tmp_id = _ci_id == -1 ? 0L : _cursor.getLong(_ci_id);
          _item = new com.altazo.app_common.datamodel.asset.AssetEntity(_tmp_assetId, _tmp_title, _tmp_description, _tmp_metadata, _tmp_imageUrl, _tmp_fullUrl, _tmp_originalJson);
          _item.setId(_tmp_id);
          _result.add(_item);
        }
        return _result;
      }
    };
  }
  @Override
  public Object remoteKeysById(final long assetId, final String assetKey, final Continuation<? super com.altazo.app_common.paging.asset.RemoteAssetKeys> $completion) {
    final String _sql = "SELECT * FROM remote_asset_keys WHERE assetId = ? AND assetKey = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, assetId);
    _argIndex++;
    if (assetKey == null) { _statement.bindNull(_argIndex); } else { _statement.bindString(_argIndex, assetKey.toString()); }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<com.altazo.app_common.paging.asset.RemoteAssetKeys>() {
      @Override
      public com.altazo.app_common.paging.asset.RemoteAssetKeys call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _ci_assetId = CursorUtil.getColumnIndex(_cursor, "assetId");
          final int _ci_assetKey = CursorUtil.getColumnIndex(_cursor, "assetKey");
          final int _ci_prevKey = CursorUtil.getColumnIndex(_cursor, "prevKey");
          final int _ci_nextKey = CursorUtil.getColumnIndex(_cursor, "nextKey");
          final int _ci_id = CursorUtil.getColumnIndex(_cursor, "id");
          final com.altazo.app_common.paging.asset.RemoteAssetKeys _result;
          if (_cursor.moveToFirst()) {
            final com.altazo.app_common.paging.asset.RemoteAssetKeys _item;
            final long _tmp_assetId;
            _tmp_assetId = _ci_assetId == -1 ? 0L : _cursor.getLong(_ci_assetId);
            final String _tmp_assetKey;
            if (_ci_assetKey == -1 || _cursor.isNull(_ci_assetKey)) {
              _tmp_assetKey = null;
            } else {
              _tmp_assetKey = _cursor.getString(_ci_assetKey);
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
            _item = new com.altazo.app_common.paging.asset.RemoteAssetKeys(_tmp_assetId, _tmp_assetKey, _tmp_prevKey, _tmp_nextKey);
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
  public Object insertRemoteKeys(final java.util.List<com.altazo.app_common.paging.asset.RemoteAssetKeys> remoteKeys, final Continuation<? super kotlin.Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.beginTransaction();
        try {
          if (remoteKeys != null) {
            __insertionAdapterOfRemoteAssetKeysReplace.insert(remoteKeys);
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
  public Object clearRemoteKeys(final String assetKey, final Continuation<? super kotlin.Unit> $completion) {
    final String _sql = "DELETE FROM remote_asset_keys where assetKey = ?";
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (assetKey == null) { _stmt.bindNull(_argIndex); } else { _stmt.bindString(_argIndex, assetKey.toString()); }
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
    final String _sql = "DELETE FROM remote_asset_keys";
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
  public Object countRemoteKeys(final String assetKey, final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT count(*) FROM remote_asset_keys WHERE assetKey = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (assetKey == null) { _statement.bindNull(_argIndex); } else { _statement.bindString(_argIndex, assetKey.toString()); }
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
    final String _sql = "SELECT count(*) FROM remote_asset_keys";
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
