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
 * Room DAO implementation for UserDao: each query runs the SQL of its @Query annotation with the
 * call's values bound as parameters; inserts go through one insertion adapter per entity and
 * conflict strategy. Column values that SQLite cannot hold are stored as JSON text.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<com.altazo.app_common.paging.user.RemoteUserKeys> __insertionAdapterOfRemoteUserKeysReplace;
  private final EntityInsertionAdapter<com.altazo.app_common.datamodel.user.UserEntity> __insertionAdapterOfUserEntityReplace;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRemoteUserKeysReplace = new EntityInsertionAdapter<com.altazo.app_common.paging.user.RemoteUserKeys>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `RemoteUserKeys` (`userId`,`userKey`,`prevKey`,`nextKey`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, com.altazo.app_common.paging.user.RemoteUserKeys value) {
        stmt.bindLong(1, value.getUserId());
        if (value.getUserKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserKey());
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
    this.__insertionAdapterOfUserEntityReplace = new EntityInsertionAdapter<com.altazo.app_common.datamodel.user.UserEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `UserEntity` (`userId`,`key`,`firstName`,`lastName`,`handle`,`handleId`,`isVerified`,`bio`,`photoId`,`photoUrl`,`audiences`,`appBlob`,`contactEmail`,`contactPhoneNumber`,`distance`,`latitude`,`longitude`,`locationDisplay`,`isAdmin`,`accountType`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, com.altazo.app_common.datamodel.user.UserEntity value) {
        stmt.bindLong(1, value.getUserId());
        if (value.getKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKey());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLastName());
        }
        if (value.getHandle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getHandle());
        }
        stmt.bindLong(6, value.getHandleId());
        final int _tmp7 = value.isVerified() ? 1 : 0;
        stmt.bindLong(7, _tmp7);
        if (value.getBio() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBio());
        }
        stmt.bindLong(9, value.getPhotoId());
        if (value.getPhotoUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPhotoUrl());
        }
        final String _tmp11 = __gson().toJson(value.getAudiences());
        if (_tmp11 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp11);
        }
        if (value.getAppBlob() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAppBlob());
        }
        if (value.getContactEmail() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getContactEmail());
        }
        if (value.getContactPhoneNumber() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getContactPhoneNumber());
        }
        if (value.getDistance() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.getDistance());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, value.getLongitude());
        }
        if (value.getLocationDisplay() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLocationDisplay());
        }
        final int _tmp19 = value.isAdmin() ? 1 : 0;
        stmt.bindLong(19, _tmp19);
        if (value.getAccountType() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getAccountType());
        }
        stmt.bindLong(21, value.getId());
      }
    };
  }

  private static Gson __gson() {
    return Altazo.getInstance().getGson();
  }

  @Override
  public Object insertList(final java.util.List<com.altazo.app_common.datamodel.user.UserEntity> list, final Continuation<? super kotlin.Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.beginTransaction();
        try {
          if (list != null) {
            __insertionAdapterOfUserEntityReplace.insert(list);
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
    final String _sql = "DELETE FROM UserEntity";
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
    final String _sql = "DELETE FROM UserEntity WHERE `key` = ?";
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
  public PagingSource<Integer, com.altazo.app_common.datamodel.user.UserEntity> loadPagingSource() {
    final String _sql = "SELECT * FROM UserEntity ORDER BY createdDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return new LimitOffsetPagingSource<com.altazo.app_common.datamodel.user.UserEntity>(_statement, __db, "UserEntity") {
      @Override
      protected List<com.altazo.app_common.datamodel.user.UserEntity> convertRows(Cursor _cursor) {
        final int _ci_userId = CursorUtil.getColumnIndex(_cursor, "userId");
        final int _ci_key = CursorUtil.getColumnIndex(_cursor, "key");
        final int _ci_firstName = CursorUtil.getColumnIndex(_cursor, "firstName");
        final int _ci_lastName = CursorUtil.getColumnIndex(_cursor, "lastName");
        final int _ci_handle = CursorUtil.getColumnIndex(_cursor, "handle");
        final int _ci_handleId = CursorUtil.getColumnIndex(_cursor, "handleId");
        final int _ci_isVerified = CursorUtil.getColumnIndex(_cursor, "isVerified");
        final int _ci_bio = CursorUtil.getColumnIndex(_cursor, "bio");
        final int _ci_photoId = CursorUtil.getColumnIndex(_cursor, "photoId");
        final int _ci_photoUrl = CursorUtil.getColumnIndex(_cursor, "photoUrl");
        final int _ci_audiences = CursorUtil.getColumnIndex(_cursor, "audiences");
        final int _ci_appBlob = CursorUtil.getColumnIndex(_cursor, "appBlob");
        final int _ci_contactEmail = CursorUtil.getColumnIndex(_cursor, "contactEmail");
        final int _ci_contactPhoneNumber = CursorUtil.getColumnIndex(_cursor, "contactPhoneNumber");
        final int _ci_distance = CursorUtil.getColumnIndex(_cursor, "distance");
        final int _ci_latitude = CursorUtil.getColumnIndex(_cursor, "latitude");
        final int _ci_longitude = CursorUtil.getColumnIndex(_cursor, "longitude");
        final int _ci_locationDisplay = CursorUtil.getColumnIndex(_cursor, "locationDisplay");
        final int _ci_isAdmin = CursorUtil.getColumnIndex(_cursor, "isAdmin");
        final int _ci_accountType = CursorUtil.getColumnIndex(_cursor, "accountType");
        final int _ci_id = CursorUtil.getColumnIndex(_cursor, "id");
        final List<com.altazo.app_common.datamodel.user.UserEntity> _result = new ArrayList<com.altazo.app_common.datamodel.user.UserEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final com.altazo.app_common.datamodel.user.UserEntity _item;
          final long _tmp_userId;
          _tmp_userId = _ci_userId == -1 ? 0L : _cursor.getLong(_ci_userId);
          final String _tmp_key;
          if (_ci_key == -1 || _cursor.isNull(_ci_key)) {
            _tmp_key = null;
          } else {
            _tmp_key = _cursor.getString(_ci_key);
          }
          final String _tmp_firstName;
          if (_ci_firstName == -1 || _cursor.isNull(_ci_firstName)) {
            _tmp_firstName = "";
          } else {
            _tmp_firstName = _cursor.getString(_ci_firstName);
          }
          final String _tmp_lastName;
          if (_ci_lastName == -1 || _cursor.isNull(_ci_lastName)) {
            _tmp_lastName = "";
          } else {
            _tmp_lastName = _cursor.getString(_ci_lastName);
          }
          final String _tmp_handle;
          if (_ci_handle == -1 || _cursor.isNull(_ci_handle)) {
            _tmp_handle = "";
          } else {
            _tmp_handle = _cursor.getString(_ci_handle);
          }
          final long _tmp_handleId;
          _tmp_handleId = _ci_handleId == -1 ? 0L : _cursor.getLong(_ci_handleId);
          final boolean _tmp_isVerified;
          _tmp_isVerified = _ci_isVerified != -1 && _cursor.getInt(_ci_isVerified) != 0;
          final String _tmp_bio;
          if (_ci_bio == -1 || _cursor.isNull(_ci_bio)) {
            _tmp_bio = "";
          } else {
            _tmp_bio = _cursor.getString(_ci_bio);
          }
          final long _tmp_photoId;
          _tmp_photoId = _ci_photoId == -1 ? 0L : _cursor.getLong(_ci_photoId);
          final String _tmp_photoUrl;
          if (_ci_photoUrl == -1 || _cursor.isNull(_ci_photoUrl)) {
            _tmp_photoUrl = "";
          } else {
            _tmp_photoUrl = _cursor.getString(_ci_photoUrl);
          }
          final java.util.List<Long> _tmp_audiences;
          if (_ci_audiences == -1 || _cursor.isNull(_ci_audiences)) {
            _tmp_audiences = null;
          } else {
            _tmp_audiences = __gson().fromJson(_cursor.getString(_ci_audiences), new com.google.gson.reflect.TypeToken<java.util.List<Long>>(){}.getType());
          }
          final String _tmp_appBlob;
          if (_ci_appBlob == -1 || _cursor.isNull(_ci_appBlob)) {
            _tmp_appBlob = "";
          } else {
            _tmp_appBlob = _cursor.getString(_ci_appBlob);
          }
          final String _tmp_contactEmail;
          if (_ci_contactEmail == -1 || _cursor.isNull(_ci_contactEmail)) {
            _tmp_contactEmail = "";
          } else {
            _tmp_contactEmail = _cursor.getString(_ci_contactEmail);
          }
          final String _tmp_contactPhoneNumber;
          if (_ci_contactPhoneNumber == -1 || _cursor.isNull(_ci_contactPhoneNumber)) {
            _tmp_contactPhoneNumber = "";
          } else {
            _tmp_contactPhoneNumber = _cursor.getString(_ci_contactPhoneNumber);
          }
          final Double _tmp_distance;
          if (_ci_distance == -1 || _cursor.isNull(_ci_distance)) {
            _tmp_distance = null;
          } else {
            _tmp_distance = _cursor.getDouble(_ci_distance);
          }
          final Double _tmp_latitude;
          if (_ci_latitude == -1 || _cursor.isNull(_ci_latitude)) {
            _tmp_latitude = null;
          } else {
            _tmp_latitude = _cursor.getDouble(_ci_latitude);
          }
          final Double _tmp_longitude;
          if (_ci_longitude == -1 || _cursor.isNull(_ci_longitude)) {
            _tmp_longitude = null;
          } else {
            _tmp_longitude = _cursor.getDouble(_ci_longitude);
          }
          final String _tmp_locationDisplay;
          if (_ci_locationDisplay == -1 || _cursor.isNull(_ci_locationDisplay)) {
            _tmp_locationDisplay = null;
          } else {
            _tmp_locationDisplay = _cursor.getString(_ci_locationDisplay);
          }
          final boolean _tmp_isAdmin;
          _tmp_isAdmin = _ci_isAdmin != -1 && _cursor.getInt(_ci_isAdmin) != 0;
          final String _tmp_accountType;
          if (_ci_accountType == -1 || _cursor.isNull(_ci_accountType)) {
            _tmp_accountType = null;
          } else {
            _tmp_accountType = _cursor.getString(_ci_accountType);
          }
          final long _tmp_id;
          _tmp_id = _ci_id == -1 ? 0L : _cursor.getLong(_ci_id);
          _item = new com.altazo.app_common.datamodel.user.UserEntity(_tmp_userId, _tmp_key, _tmp_firstName, _tmp_lastName, _tmp_handle, _tmp_handleId, _tmp_isVerified, _tmp_bio, _tmp_photoId, _tmp_photoUrl, _tmp_audiences, _tmp_appBlob, _tmp_contactEmail, _tmp_contactPhoneNumber, _tmp_distance, _tmp_latitude, _tmp_longitude, _tmp_locationDisplay, _tmp_isAdmin, _tmp_accountType);
          _item.setId(_tmp_id);
          _result.add(_item);
        }
        return _result;
      }
    };
  }
  @Override
  public PagingSource<Integer, com.altazo.app_common.datamodel.user.UserEntity> loadPagingSource(final String searchTerm) {
    final String _sql = "SELECT * FROM UserEntity WHERE `key` = ? ORDER BY createdDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (searchTerm == null) { _statement.bindNull(_argIndex); } else { _statement.bindString(_argIndex, searchTerm.toString()); }
    _argIndex++;
    return new LimitOffsetPagingSource<com.altazo.app_common.datamodel.user.UserEntity>(_statement, __db, "UserEntity") {
      @Override
      protected List<com.altazo.app_common.datamodel.user.UserEntity> convertRows(Cursor _cursor) {
        final int _ci_userId = CursorUtil.getColumnIndex(_cursor, "userId");
        final int _ci_key = CursorUtil.getColumnIndex(_cursor, "key");
        final int _ci_firstName = CursorUtil.getColumnIndex(_cursor, "firstName");
        final int _ci_lastName = CursorUtil.getColumnIndex(_cursor, "lastName");
        final int _ci_handle = CursorUtil.getColumnIndex(_cursor, "handle");
        final int _ci_handleId = CursorUtil.getColumnIndex(_cursor, "handleId");
        final int _ci_isVerified = CursorUtil.getColumnIndex(_cursor, "isVerified");
        final int _ci_bio = CursorUtil.getColumnIndex(_cursor, "bio");
        final int _ci_photoId = CursorUtil.getColumnIndex(_cursor, "photoId");
        final int _ci_photoUrl = CursorUtil.getColumnIndex(_cursor, "photoUrl");
        final int _ci_audiences = CursorUtil.getColumnIndex(_cursor, "audiences");
        final int _ci_appBlob = CursorUtil.getColumnIndex(_cursor, "appBlob");
        final int _ci_contactEmail = CursorUtil.getColumnIndex(_cursor, "contactEmail");
        final int _ci_contactPhoneNumber = CursorUtil.getColumnIndex(_cursor, "contactPhoneNumber");
        final int _ci_distance = CursorUtil.getColumnIndex(_cursor, "distance");
        final int _ci_latitude = CursorUtil.getColumnIndex(_cursor, "latitude");
        final int _ci_longitude = CursorUtil.getColumnIndex(_cursor, "longitude");
        final int _ci_locationDisplay = CursorUtil.getColumnIndex(_cursor, "locationDisplay");
        final int _ci_isAdmin = CursorUtil.getColumnIndex(_cursor, "isAdmin");
        final int _ci_accountType = CursorUtil.getColumnIndex(_cursor, "accountType");
        final int _ci_id = CursorUtil.getColumnIndex(_cursor, "id");
        final List<com.altazo.app_common.datamodel.user.UserEntity> _result = new ArrayList<com.altazo.app_common.datamodel.user.UserEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final com.altazo.app_common.datamodel.user.UserEntity _item;
          final long _tmp_userId;
          _tmp_userId = _ci_userId == -1 ? 0L : _cursor.getLong(_ci_userId);
          final String _tmp_key;
          if (_ci_key == -1 || _cursor.isNull(_ci_key)) {
            _tmp_key = null;
          } else {
            _tmp_key = _cursor.getString(_ci_key);
          }
          final String _tmp_firstName;
          if (_ci_firstName == -1 || _cursor.isNull(_ci_firstName)) {
            _tmp_firstName = "";
          } else {
            _tmp_firstName = _cursor.getString(_ci_firstName);
          }
          final String _tmp_lastName;
          if (_ci_lastName == -1 || _cursor.isNull(_ci_lastName)) {
            _tmp_lastName = "";
          } else {
            _tmp_lastName = _cursor.getString(_ci_lastName);
          }
          final String _tmp_handle;
          if (_ci_handle == -1 || _cursor.isNull(_ci_handle)) {
            _tmp_handle = "";
          } else {
            _tmp_handle = _cursor.getString(_ci_handle);
          }
          final long _tmp_handleId;
          _tmp_handleId = _ci_handleId == -1 ? 0L : _cursor.getLong(_ci_handleId);
          final boolean _tmp_isVerified;
          _tmp_isVerified = _ci_isVerified != -1 && _cursor.getInt(_ci_isVerified) != 0;
          final String _tmp_bio;
          if (_ci_bio == -1 || _cursor.isNull(_ci_bio)) {
            _tmp_bio = "";
          } else {
            _tmp_bio = _cursor.getString(_ci_bio);
          }
          final long _tmp_photoId;
          _tmp_photoId = _ci_photoId == -1 ? 0L : _cursor.getLong(_ci_photoId);
          final String _tmp_photoUrl;
          if (_ci_photoUrl == -1 || _cursor.isNull(_ci_photoUrl)) {
            _tmp_photoUrl = "";
          } else {
            _tmp_photoUrl = _cursor.getString(_ci_photoUrl);
          }
          final java.util.List<Long> _tmp_audiences;
          if (_ci_audiences == -1 || _cursor.isNull(_ci_audiences)) {
            _tmp_audiences = null;
          } else {
            _tmp_audiences = __gson().fromJson(_cursor.getString(_ci_audiences), new com.google.gson.reflect.TypeToken<java.util.List<Long>>(){}.getType());
          }
          final String _tmp_appBlob;
          if (_ci_appBlob == -1 || _cursor.isNull(_ci_appBlob)) {
            _tmp_appBlob = "";
          } else {
            _tmp_appBlob = _cursor.getString(_ci_appBlob);
          }
          final String _tmp_contactEmail;
          if (_ci_contactEmail == -1 || _cursor.isNull(_ci_contactEmail)) {
            _tmp_contactEmail = "";
          } else {
            _tmp_contactEmail = _cursor.getString(_ci_contactEmail);
          }
          final String _tmp_contactPhoneNumber;
          if (_ci_contactPhoneNumber == -1 || _cursor.isNull(_ci_contactPhoneNumber)) {
            _tmp_contactPhoneNumber = "";
          } else {
            _tmp_contactPhoneNumber = _cursor.getString(_ci_contactPhoneNumber);
          }
          final Double _tmp_distance;
          if (_ci_distance == -1 || _cursor.isNull(_ci_distance)) {
            _tmp_distance = null;
          } else {
            _tmp_distance = _cursor.getDouble(_ci_distance);
          }
          final Double _tmp_latitude;
          if (_ci_latitude == -1 || _cursor.isNull(_ci_latitude)) {
            _tmp_latitude = null;
          } else {
            _tmp_latitude = _cursor.getDouble(_ci_latitude);
          }
          final Double _tmp_longitude;
          if (_ci_longitude == -1 || _cursor.isNull(_ci_longitude)) {
            _tmp_longitude = null;
          } else {
            _tmp_longitude = _cursor.getDouble(_ci_longitude);
          }
          final String _tmp_locationDisplay;
          if (_ci_locationDisplay == -1 || _cursor.isNull(_ci_locationDisplay)) {
            _tmp_locationDisplay = null;
          } else {
            _tmp_locationDisplay = _cursor.getString(_ci_locationDisplay);
          }
          final boolean _tmp_isAdmin;
          _tmp_isAdmin = _ci_isAdmin != -1 && _cursor.getInt(_ci_isAdmin) != 0;
          final String _tmp_accountType;
          if (_ci_accountType == -1 || _cursor.isNull(_ci_accountType)) {
            _tmp_accountType = null;
          } else {
            _tmp_accountType = _cursor.getString(_ci_accountType);
          }
          final long _tmp_id;
          _tmp_id = _ci_id == -1 ? 0L : _cursor.getLong(_ci_id);
          _item = new com.altazo.app_common.datamodel.user.UserEntity(_tmp_userId, _tmp_key, _tmp_firstName, _tmp_lastName, _tmp_handle, _tmp_handleId, _tmp_isVerified, _tmp_bio, _tmp_photoId, _tmp_photoUrl, _tmp_audiences, _tmp_appBlob, _tmp_contactEmail, _tmp_contactPhoneNumber, _tmp_distance, _tmp_latitude, _tmp_longitude, _tmp_locationDisplay, _tmp_isAdmin, _tmp_accountType);
          _item.setId(_tmp_id);
          _result.add(_item);
        }
        return _result;
      }
    };
  }
  @Override
  public Object remoteKeysById(final long id, final String name, final Continuation<? super com.altazo.app_common.paging.user.RemoteUserKeys> $completion) {
    final String _sql = "SELECT * FROM RemoteUserKeys WHERE userId = ? AND userKey = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    if (name == null) { _statement.bindNull(_argIndex); } else { _statement.bindString(_argIndex, name.toString()); }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<com.altazo.app_common.paging.user.RemoteUserKeys>() {
      @Override
      public com.altazo.app_common.paging.user.RemoteUserKeys call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _ci_userId = CursorUtil.getColumnIndex(_cursor, "userId");
          final int _ci_userKey = CursorUtil.getColumnIndex(_cursor, "userKey");
          final int _ci_prevKey = CursorUtil.getColumnIndex(_cursor, "prevKey");
          final int _ci_nextKey = CursorUtil.getColumnIndex(_cursor, "nextKey");
          final int _ci_id = CursorUtil.getColumnIndex(_cursor, "id");
          final com.altazo.app_common.paging.user.RemoteUserKeys _result;
          if (_cursor.moveToFirst()) {
            final com.altazo.app_common.paging.user.RemoteUserKeys _item;
            final long _tmp_userId;
            _tmp_userId = _ci_userId == -1 ? 0L : _cursor.getLong(_ci_userId);
            final String _tmp_userKey;
            if (_ci_userKey == -1 || _cursor.isNull(_ci_userKey)) {
              _tmp_userKey = null;
            } else {
              _tmp_userKey = _cursor.getString(_ci_userKey);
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
            _item = new com.altazo.app_common.paging.user.RemoteUserKeys(_tmp_userId, _tmp_userKey, _tmp_prevKey, _tmp_nextKey);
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
  public Object insertRemoteKeys(final java.util.List<com.altazo.app_common.paging.user.RemoteUserKeys> remoteKeys, final Continuation<? super kotlin.Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.beginTransaction();
        try {
          if (remoteKeys != null) {
            __insertionAdapterOfRemoteUserKeysReplace.insert(remoteKeys);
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
    final String _sql = "DELETE FROM RemoteUserKeys WHERE userKey = ?";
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
    final String _sql = "DELETE FROM RemoteUserKeys";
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
    final String _sql = "SELECT count(*) FROM RemoteUserKeys WHERE userKey = ?";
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
    final String _sql = "SELECT count(*) FROM RemoteUserKeys";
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
