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
 * Room DAO implementation for ApplicationDao: each query runs the SQL of its @Query annotation with the
 * call's values bound as parameters; inserts go through one insertion adapter per entity and
 * conflict strategy. Column values that SQLite cannot hold are stored as JSON text.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ApplicationDao_Impl implements ApplicationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<com.altazo.app_common.datamodel.application.ApplicationEntity> __insertionAdapterOfApplicationEntityIgnore;
  private final EntityInsertionAdapter<com.altazo.app_common.datamodel.application.ApplicationEntity> __insertionAdapterOfApplicationEntityReplace;
  private final EntityInsertionAdapter<com.altazo.app_common.paging.application.RemoteApplicationKeys> __insertionAdapterOfRemoteApplicationKeysReplace;

  public ApplicationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfApplicationEntityIgnore = new EntityInsertionAdapter<com.altazo.app_common.datamodel.application.ApplicationEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `application_model` (`externalId`,`title`,`description`,`primaryImageUrl`,`originalApplication`,`key`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, com.altazo.app_common.datamodel.application.ApplicationEntity value) {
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
        if (value.getOriginalApplication() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOriginalApplication());
        }
        if (value.getKey() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getKey());
        }
        stmt.bindLong(7, value.getId());
      }
    };
    this.__insertionAdapterOfApplicationEntityReplace = new EntityInsertionAdapter<com.altazo.app_common.datamodel.application.ApplicationEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `application_model` (`externalId`,`title`,`description`,`primaryImageUrl`,`originalApplication`,`key`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, com.altazo.app_common.datamodel.application.ApplicationEntity value) {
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
        if (value.getOriginalApplication() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOriginalApplication());
        }
        if (value.getKey() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getKey());
        }
        stmt.bindLong(7, value.getId());
      }
    };
    this.__insertionAdapterOfRemoteApplicationKeysReplace = new EntityInsertionAdapter<com.altazo.app_common.paging.application.RemoteApplicationKeys>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `remote_application_keys` (`applicationId`,`applicationKey`,`prevKey`,`nextKey`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, com.altazo.app_common.paging.application.RemoteApplicationKeys value) {
        stmt.bindLong(1, value.getApplicationId());
        if (value.getApplicationKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getApplicationKey());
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
  public Object insertList(final java.util.List<com.altazo.app_common.datamodel.application.ApplicationEntity> list, final Continuation<? super kotlin.Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.beginTransaction();
        try {
          if (list != null) {
            __insertionAdapterOfApplicationEntityReplace.insert(list);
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
  public Object insert(final com.altazo.app_common.datamodel.application.ApplicationEntity app, final Continuation<? super kotlin.Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.beginTransaction();
        try {
          if (app != null) {
            __insertionAdapterOfApplicationEntityIgnore.insert(app);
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
    final String _sql = "DELETE FROM application_model";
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
  public Object clearAll(final String key, final Continuation<? super kotlin.Unit> $completion) {
    final String _sql = "DELETE FROM application_model WHERE applicationKey = ?";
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
  public Object clearRemoteKeys(final String key, final Continuation<? super kotlin.Unit> $completion) {
    final String _sql = "DELETE FROM remote_application_keys where applicationKey = ?";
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
  public Object clearRemoteKeys(final Continuation<? super kotlin.Unit> $completion) {
    final String _sql = "DELETE FROM remote_application_keys";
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
  public Object clearItem(final String key, final long applicationId, final Continuation<? super kotlin.Unit> $completion) {
    final String _sql = "DELETE FROM application_model WHERE id = ? AND applicationKey = ?";
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, applicationId);
        _argIndex++;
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
  public Object load(final String key, final String searchValue, final Continuation<? super java.util.List<com.altazo.app_common.datamodel.application.ApplicationEntity>> $completion) {
    final String _sql = "SELECT * from application_model WHERE applicationKey = ? AND (IFNULL(first_name, user_name) LIKE ? OR IFNULL(last_name, user_name) LIKE ? OR user_name LIKE ?) ORDER BY updatedDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (key == null) { _statement.bindNull(_argIndex); } else { _statement.bindString(_argIndex, key.toString()); }
    _argIndex++;
    if (searchValue == null) { _statement.bindNull(_argIndex); } else { _statement.bindString(_argIndex, searchValue.toString()); }
    _argIndex++;
    if (searchValue == null) { _statement.bindNull(_argIndex); } else { _statement.bindString(_argIndex, searchValue.toString()); }
    _argIndex++;
    if (searchValue == null) { _statement.bindNull(_argIndex); } else { _statement.bindString(_argIndex, searchValue.toString()); }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<java.util.List<com.altazo.app_common.datamodel.application.ApplicationEntity>>() {
      @Override
      public java.util.List<com.altazo.app_common.datamodel.application.ApplicationEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _ci_externalId = CursorUtil.getColumnIndex(_cursor, "externalId");
          final int _ci_title = CursorUtil.getColumnIndex(_cursor, "title");
          final int _ci_description = CursorUtil.getColumnIndex(_cursor, "description");
          final int _ci_primaryImageUrl = CursorUtil.getColumnIndex(_cursor, "primaryImageUrl");
          final int _ci_originalApplication = CursorUtil.getColumnIndex(_cursor, "originalApplication");
          final int _ci_key = CursorUtil.getColumnIndex(_cursor, "key");
          final int _ci_id = CursorUtil.getColumnIndex(_cursor, "id");
          final List<com.altazo.app_common.datamodel.application.ApplicationEntity> _result = new ArrayList<com.altazo.app_common.datamodel.application.ApplicationEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final com.altazo.app_common.datamodel.application.ApplicationEntity _item;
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
            final String _tmp_originalApplication;
            if (_ci_originalApplication == -1 || _cursor.isNull(_ci_originalApplication)) {
              _tmp_originalApplication = "";
            } else {
              _tmp_originalApplication = _cursor.getString(_ci_originalApplication);
            }
            final String _tmp_key;
            if (_ci_key == -1 || _cursor.isNull(_ci_key)) {
              _tmp_key = null;
            } else {
              _tmp_key = _cursor.getString(_ci_key);
            }
            final long _tmp_id;
            _tmp_id = _ci_id == -1 ? 0L : _cursor.getLong(_ci_id);
            _item = new com.altazo.app_common.datamodel.application.ApplicationEntity(_tmp_externalId, _tmp_title, _tmp_description, _tmp_primaryImageUrl, _tmp_originalApplication, _tmp_key);
            _item.setId(_tmp_id);
            _result.add(_item);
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
  public Object load(final String key, final Continuation<? super java.util.List<com.altazo.app_common.datamodel.application.ApplicationEntity>> $completion) {
    final String _sql = "SELECT * from application_model WHERE applicationKey = ? ORDER BY updatedDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) { _statement.bindNull(_argIndex); } else { _statement.bindString(_argIndex, key.toString()); }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<java.util.List<com.altazo.app_common.datamodel.application.ApplicationEntity>>() {
      @Override
      public java.util.List<com.altazo.app_common.datamodel.application.ApplicationEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _ci_externalId = CursorUtil.getColumnIndex(_cursor, "externalId");
          final int _ci_title = CursorUtil.getColumnIndex(_cursor, "title");
          final int _ci_description = CursorUtil.getColumnIndex(_cursor, "description");
          final int _ci_primaryImageUrl = CursorUtil.getColumnIndex(_cursor, "primaryImageUrl");
          final int _ci_originalApplication = CursorUtil.getColumnIndex(_cursor, "originalApplication");
          final int _ci_key = CursorUtil.getColumnIndex(_cursor, "key");
          final int _ci_id = CursorUtil.getColumnIndex(_cursor, "id");
          final List<com.altazo.app_common.datamodel.application.ApplicationEntity> _result = new ArrayList<com.altazo.app_common.datamodel.application.ApplicationEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final com.altazo.app_common.datamodel.application.ApplicationEntity _item;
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
            final String _tmp_originalApplication;
            if (_ci_originalApplication == -1 || _cursor.isNull(_ci_originalApplication)) {
              _tmp_originalApplication = "";
            } else {
              _tmp_originalApplication = _cursor.getString(_ci_originalApplication);
            }
            final String _tmp_key;
            if (_ci_key == -1 || _cursor.isNull(_ci_key)) {
              _tmp_key = null;
            } else {
              _tmp_key = _cursor.getString(_ci_key);
            }
            final long _tmp_id;
            _tmp_id = _ci_id == -1 ? 0L : _cursor.getLong(_ci_id);
            _item = new com.altazo.app_common.datamodel.application.ApplicationEntity(_tmp_externalId, _tmp_title, _tmp_description, _tmp_primaryImageUrl, _tmp_originalApplication, _tmp_key);
            _item.setId(_tmp_id);
            _result.add(_item);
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
  public Object load(final Continuation<? super java.util.List<com.altazo.app_common.datamodel.application.ApplicationEntity>> $completion) {
    final String _sql = "SELECT * from application_model ORDER BY updatedDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<java.util.List<com.altazo.app_common.datamodel.application.ApplicationEntity>>() {
      @Override
      public java.util.List<com.altazo.app_common.datamodel.application.ApplicationEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _ci_externalId = CursorUtil.getColumnIndex(_cursor, "externalId");
          final int _ci_title = CursorUtil.getColumnIndex(_cursor, "title");
          final int _ci_description = CursorUtil.getColumnIndex(_cursor, "description");
          final int _ci_primaryImageUrl = CursorUtil.getColumnIndex(_cursor, "primaryImageUrl");
          final int _ci_originalApplication = CursorUtil.getColumnIndex(_cursor, "originalApplication");
          final int _ci_key = CursorUtil.getColumnIndex(_cursor, "key");
          final int _ci_id = CursorUtil.getColumnIndex(_cursor, "id");
          final List<com.altazo.app_common.datamodel.application.ApplicationEntity> _result = new ArrayList<com.altazo.app_common.datamodel.application.ApplicationEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final com.altazo.app_common.datamodel.application.ApplicationEntity _item;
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
            final String _tmp_originalApplication;
            if (_ci_originalApplication == -1 || _cursor.isNull(_ci_originalApplication)) {
              _tmp_originalApplication = "";
            } else {
              _tmp_originalApplication = _cursor.getString(_ci_originalApplication);
            }
            final String _tmp_key;
            if (_ci_key == -1 || _cursor.isNull(_ci_key)) {
              _tmp_key = null;
            } else {
              _tmp_key = _cursor.getString(_ci_key);
            }
            final long _tmp_id;
            _tmp_id = _ci_id == -1 ? 0L : _cursor.getLong(_ci_id);
            _item = new com.altazo.app_common.datamodel.application.ApplicationEntity(_tmp_externalId, _tmp_title, _tmp_description, _tmp_primaryImageUrl, _tmp_originalApplication, _tmp_key);
            _item.setId(_tmp_id);
            _result.add(_item);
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
  public PagingSource<Integer, com.altazo.app_common.datamodel.application.ApplicationEntity> loadPagingSource(final String key) {
    final String _sql = "SELECT * from application_model WHERE applicationKey = ? ORDER BY updatedDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) { _statement.bindNull(_argIndex); } else { _statement.bindString(_argIndex, key.toString()); }
    _argIndex++;
    return new LimitOffsetPagingSource<com.altazo.app_common.datamodel.application.ApplicationEntity>(_statement, __db, "application_model") {
      @Override
      protected List<com.altazo.app_common.datamodel.application.ApplicationEntity> convertRows(Cursor _cursor) {
        final int _ci_externalId = CursorUtil.getColumnIndex(_cursor, "externalId");
        final int _ci_title = CursorUtil.getColumnIndex(_cursor, "title");
        final int _ci_description = CursorUtil.getColumnIndex(_cursor, "description");
        final int _ci_primaryImageUrl = CursorUtil.getColumnIndex(_cursor, "primaryImageUrl");
        final int _ci_originalApplication = CursorUtil.getColumnIndex(_cursor, "originalApplication");
        final int _ci_key = CursorUtil.getColumnIndex(_cursor, "key");
        final int _ci_id = CursorUtil.getColumnIndex(_cursor, "id");
        final List<com.altazo.app_common.datamodel.application.ApplicationEntity> _result = new ArrayList<com.altazo.app_common.datamodel.application.ApplicationEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final com.altazo.app_common.datamodel.application.ApplicationEntity _item;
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
          final String _tmp_originalApplication;
          if (_ci_originalApplication == -1 || _cursor.isNull(_ci_originalApplication)) {
            _tmp_originalApplication = "";
          } else {
            _tmp_originalApplication = _cursor.getString(_ci_originalApplication);
          }
          final String _tmp_key;
          if (_ci_key == -1 || _cursor.isNull(_ci_key)) {
            _tmp_key = null;
          } else {
            _tmp_key = _cursor.getString(_ci_key);
          }
          final long _tmp_id;
          _tmp_id = _ci_id == -1 ? 0L : _cursor.getLong(_ci_id);
          _item = new com.altazo.app_common.datamodel.application.ApplicationEntity(_tmp_externalId, _tmp_title, _tmp_description, _tmp_primaryImageUrl, _tmp_originalApplication, _tmp_key);
          _item.setId(_tmp_id);
          _result.add(_item);
        }
        return _result;
      }
    };
  }
  @Override
  public PagingSource<Integer, com.altazo.app_common.datamodel.application.ApplicationEntity> loadPagingSource(final String key, final String searchValue) {
    final String _sql = "SELECT * from application_model WHERE applicationKey = ? AND (IFNULL(first_name, user_name) LIKE ? OR IFNULL(last_name, user_name) LIKE ? OR user_name LIKE ?) ORDER BY updatedDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (key == null) { _statement.bindNull(_argIndex); } else { _statement.bindString(_argIndex, key.toString()); }
    _argIndex++;
    if (searchValue == null) { _statement.bindNull(_argIndex); } else { _statement.bindString(_argIndex, searchValue.toString()); }
    _argIndex++;
    if (searchValue == null) { _statement.bindNull(_argIndex); } else { _statement.bindString(_argIndex, searchValue.toString()); }
    _argIndex++;
    if (searchValue == null) { _statement.bindNull(_argIndex); } else { _statement.bindString(_argIndex, searchValue.toString()); }
    _argIndex++;
    return new LimitOffsetPagingSource<com.altazo.app_common.datamodel.application.ApplicationEntity>(_statement, __db, "application_model") {
      @Override
      protected List<com.altazo.app_common.datamodel.application.ApplicationEntity> convertRows(Cursor _cursor) {
        final int _ci_externalId = CursorUtil.getColumnIndex(_cursor, "externalId");
        final int _ci_title = CursorUtil.getColumnIndex(_cursor, "title");
        final int _ci_description = CursorUtil.getColumnIndex(_cursor, "description");
        final int _ci_primaryImageUrl = CursorUtil.getColumnIndex(_cursor, "primaryImageUrl");
        final int _ci_originalApplication = CursorUtil.getColumnIndex(_cursor, "originalApplication");
        final int _ci_key = CursorUtil.getColumnIndex(_cursor, "key");
        final int _ci_id = CursorUtil.getColumnIndex(_cursor, "id");
        final List<com.altazo.app_common.datamodel.application.ApplicationEntity> _result = new ArrayList<com.altazo.app_common.datamodel.application.ApplicationEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final com.altazo.app_common.datamodel.application.ApplicationEntity _item;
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
          final String _tmp_originalApplication;
          if (_ci_originalApplication == -1 || _cursor.isNull(_ci_originalApplication)) {
            _tmp_originalApplication = "";
          } else {
            _tmp_originalApplication = _cursor.getString(_ci_originalApplication);
          }
          final String _tmp_key;
          if (_ci_key == -1 || _cursor.isNull(_ci_key)) {
            _tmp_key = null;
          } else {
            _tmp_key = _cursor.getString(_ci_key);
          }
          final long _tmp_id;
          _tmp_id = _ci_id == -1 ? 0L : _cursor.getLong(_ci_id);
          _item = new com.altazo.app_common.datamodel.application.ApplicationEntity(_tmp_externalId, _tmp_title, _tmp_description, _tmp_primaryImageUrl, _tmp_originalApplication, _tmp_key);
          _item.setId(_tmp_id);
          _result.add(_item);
        }
        return _result;
      }
    };
  }
  @Override
  public PagingSource<Integer, com.altazo.app_common.datamodel.application.ApplicationEntity> loadPagingSource() {
    final String _sql = "SELECT * from application_model ORDER BY updatedDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return new LimitOffsetPagingSource<com.altazo.app_common.datamodel.application.ApplicationEntity>(_statement, __db, "application_model") {
      @Override
      protected List<com.altazo.app_common.datamodel.application.ApplicationEntity> convertRows(Cursor _cursor) {
        final int _ci_externalId = CursorUtil.getColumnIndex(_cursor, "externalId");
        final int _ci_title = CursorUtil.getColumnIndex(_cursor, "title");
        final int _ci_description = CursorUtil.getColumnIndex(_cursor, "description");
        final int _ci_primaryImageUrl = CursorUtil.getColumnIndex(_cursor, "primaryImageUrl");
        final int _ci_originalApplication = CursorUtil.getColumnIndex(_cursor, "originalApplication");
        final int _ci_key = CursorUtil.getColumnIndex(_cursor, "key");
        final int _ci_id = CursorUtil.getColumnIndex(_cursor, "id");
        final List<com.altazo.app_common.datamodel.application.ApplicationEntity> _result = new ArrayList<com.altazo.app_common.datamodel.application.ApplicationEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final com.altazo.app_common.datamodel.application.ApplicationEntity _item;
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
          final String _tmp_originalApplication;
          if (_ci_originalApplication == -1 || _cursor.isNull(_ci_originalApplication)) {
            _tmp_originalApplication = "";
          } else {
            _tmp_originalApplication = _cursor.getString(_ci_originalApplication);
          }
          final String _tmp_key;
          if (_ci_key == -1 || _cursor.isNull(_ci_key)) {
            _tmp_key = null;
          } else {
            _tmp_key = _cursor.getString(_ci_key);
          }
          final long _tmp_id;
          _tmp_id = _ci_id == -1 ? 0L : _cursor.getLong(_ci_id);
          _item = new com.altazo.app_common.datamodel.application.ApplicationEntity(_tmp_externalId, _tmp_title, _tmp_description, _tmp_primaryImageUrl, _tmp_originalApplication, _tmp_key);
          _item.setId(_tmp_id);
          _result.add(_item);
        }
        return _result;
      }
    };
  }
  @Override
  public Object remoteKeysById(final long id, final String key, final Continuation<? super com.altazo.app_common.paging.application.RemoteApplicationKeys> $completion) {
    final String _sql = "SELECT * FROM remote_application_keys WHERE applicationId = ? AND applicationKey = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    if (key == null) { _statement.bindNull(_argIndex); } else { _statement.bindString(_argIndex, key.toString()); }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<com.altazo.app_common.paging.application.RemoteApplicationKeys>() {
      @Override
      public com.altazo.app_common.paging.application.RemoteApplicationKeys call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _ci_applicationId = CursorUtil.getColumnIndex(_cursor, "applicationId");
          final int _ci_applicationKey = CursorUtil.getColumnIndex(_cursor, "applicationKey");
          final int _ci_prevKey = CursorUtil.getColumnIndex(_cursor, "prevKey");
          final int _ci_nextKey = CursorUtil.getColumnIndex(_cursor, "nextKey");
          final int _ci_id = CursorUtil.getColumnIndex(_cursor, "id");
          final com.altazo.app_common.paging.application.RemoteApplicationKeys _result;
          if (_cursor.moveToFirst()) {
            final com.altazo.app_common.paging.application.RemoteApplicationKeys _item;
            final long _tmp_applicationId;
            _tmp_applicationId = _ci_applicationId == -1 ? 0L : _cursor.getLong(_ci_applicationId);
            final String _tmp_applicationKey;
            if (_ci_applicationKey == -1 || _cursor.isNull(_ci_applicationKey)) {
              _tmp_applicationKey = null;
            } else {
              _tmp_applicationKey = _cursor.getString(_ci_applicationKey);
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
            _item = new com.altazo.app_common.paging.application.RemoteApplicationKeys(_tmp_applicationId, _tmp_applicationKey, _tmp_prevKey, _tmp_nextKey);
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
  public Object remoteKeyLast(final String key, final Continuation<? super com.altazo.app_common.paging.application.RemoteApplicationKeys> $completion) {
    final String _sql = "SELECT * FROM remote_application_keys WHERE applicationKey = ? ORDER BY createdDate DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) { _statement.bindNull(_argIndex); } else { _statement.bindString(_argIndex, key.toString()); }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<com.altazo.app_common.paging.application.RemoteApplicationKeys>() {
      @Override
      public com.altazo.app_common.paging.application.RemoteApplicationKeys call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _ci_applicationId = CursorUtil.getColumnIndex(_cursor, "applicationId");
          final int _ci_applicationKey = CursorUtil.getColumnIndex(_cursor, "applicationKey");
          final int _ci_prevKey = CursorUtil.getColumnIndex(_cursor, "prevKey");
          final int _ci_nextKey = CursorUtil.getColumnIndex(_cursor, "nextKey");
          final int _ci_id = CursorUtil.getColumnIndex(_cursor, "id");
          final com.altazo.app_common.paging.application.RemoteApplicationKeys _result;
          if (_cursor.moveToFirst()) {
            final com.altazo.app_common.paging.application.RemoteApplicationKeys _item;
            final long _tmp_applicationId;
            _tmp_applicationId = _ci_applicationId == -1 ? 0L : _cursor.getLong(_ci_applicationId);
            final String _tmp_applicationKey;
            if (_ci_applicationKey == -1 || _cursor.isNull(_ci_applicationKey)) {
              _tmp_applicationKey = null;
            } else {
              _tmp_applicationKey = _cursor.getString(_ci_applicationKey);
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
            _item = new com.altazo.app_common.paging.application.RemoteApplicationKeys(_tmp_applicationId, _tmp_applicationKey, _tmp_prevKey, _tmp_nextKey);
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
  public Object remoteKeys(final String userKey, final Continuation<? super com.altazo.app_common.paging.application.RemoteApplicationKeys> $completion) {
    final String _sql = "SELECT * FROM remote_application_keys WHERE applicationKey = ? ORDER BY createdDate ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userKey == null) { _statement.bindNull(_argIndex); } else { _statement.bindString(_argIndex, userKey.toString()); }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<com.altazo.app_common.paging.application.RemoteApplicationKeys>() {
      @Override
      public com.altazo.app_common.paging.application.RemoteApplicationKeys call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _ci_applicationId = CursorUtil.getColumnIndex(_cursor, "applicationId");
          final int _ci_applicationKey = CursorUtil.getColumnIndex(_cursor, "applicationKey");
          final int _ci_prevKey = CursorUtil.getColumnIndex(_cursor, "prevKey");
          final int _ci_nextKey = CursorUtil.getColumnIndex(_cursor, "nextKey");
          final int _ci_id = CursorUtil.getColumnIndex(_cursor, "id");
          final com.altazo.app_common.paging.application.RemoteApplicationKeys _result;
          if (_cursor.moveToFirst()) {
            final com.altazo.app_common.paging.application.RemoteApplicationKeys _item;
            final long _tmp_applicationId;
            _tmp_applicationId = _ci_applicationId == -1 ? 0L : _cursor.getLong(_ci_applicationId);
            final String _tmp_applicationKey;
            if (_ci_applicationKey == -1 || _cursor.isNull(_ci_applicationKey)) {
              _tmp_applicationKey = null;
            } else {
              _tmp_applicationKey = _cursor.getString(_ci_applicationKey);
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
            _item = new com.altazo.app_common.paging.application.RemoteApplicationKeys(_tmp_applicationId, _tmp_applicationKey, _tmp_prevKey, _tmp_nextKey);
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
  public Object insertRemoteKeys(final java.util.List<com.altazo.app_common.paging.application.RemoteApplicationKeys> remoteKeys, final Continuation<? super kotlin.Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.beginTransaction();
        try {
          if (remoteKeys != null) {
            __insertionAdapterOfRemoteApplicationKeysReplace.insert(remoteKeys);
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
  public Object countRemoteKeys(final String key, final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT count(*) FROM remote_application_keys WHERE applicationKey = ?";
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
  @Override
  public Object countRemoteKeys(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT count(*) FROM remote_application_keys";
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
