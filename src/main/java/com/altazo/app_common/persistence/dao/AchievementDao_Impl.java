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
 * Room DAO implementation for AchievementDao: each query runs the SQL of its @Query annotation with the
 * call's values bound as parameters; inserts go through one insertion adapter per entity and
 * conflict strategy. Column values that SQLite cannot hold are stored as JSON text.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AchievementDao_Impl implements AchievementDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<com.altazo.app_common.datamodel.achievement.BadgeEntity> __insertionAdapterOfBadgeEntityIgnore;
  private final EntityInsertionAdapter<com.altazo.app_common.datamodel.achievement.BadgeEntity> __insertionAdapterOfBadgeEntityReplace;
  private final EntityInsertionAdapter<com.altazo.app_common.paging.achievement.RemoteBadgeKeys> __insertionAdapterOfRemoteBadgeKeysReplace;

  public AchievementDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBadgeEntityIgnore = new EntityInsertionAdapter<com.altazo.app_common.datamodel.achievement.BadgeEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `badge_model` (`achievementId`,`achievementTierId`,`title`,`description`,`imageUrl`,`imageThumbnailUrl`,`goalCount`,`progressCount`,`key`,`metadata`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, com.altazo.app_common.datamodel.achievement.BadgeEntity value) {
        stmt.bindLong(1, value.getAchievementId());
        stmt.bindLong(2, value.getAchievementTierId());
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImageUrl());
        }
        if (value.getImageThumbnailUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImageThumbnailUrl());
        }
        stmt.bindLong(7, value.getGoalCount());
        stmt.bindLong(8, value.getProgressCount());
        if (value.getKey() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getKey());
        }
        if (value.getMetadata() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMetadata());
        }
      }
    };
    this.__insertionAdapterOfBadgeEntityReplace = new EntityInsertionAdapter<com.altazo.app_common.datamodel.achievement.BadgeEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `badge_model` (`achievementId`,`achievementTierId`,`title`,`description`,`imageUrl`,`imageThumbnailUrl`,`goalCount`,`progressCount`,`key`,`metadata`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, com.altazo.app_common.datamodel.achievement.BadgeEntity value) {
        stmt.bindLong(1, value.getAchievementId());
        stmt.bindLong(2, value.getAchievementTierId());
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImageUrl());
        }
        if (value.getImageThumbnailUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImageThumbnailUrl());
        }
        stmt.bindLong(7, value.getGoalCount());
        stmt.bindLong(8, value.getProgressCount());
        if (value.getKey() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getKey());
        }
        if (value.getMetadata() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMetadata());
        }
      }
    };
    this.__insertionAdapterOfRemoteBadgeKeysReplace = new EntityInsertionAdapter<com.altazo.app_common.paging.achievement.RemoteBadgeKeys>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `remote_badge_keys` (`badgeId`,`badgeKey`,`prevKey`,`nextKey`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, com.altazo.app_common.paging.achievement.RemoteBadgeKeys value) {
        stmt.bindLong(1, value.getBadgeId());
        if (value.getBadgeKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBadgeKey());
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
  public Object insertList(final java.util.List<com.altazo.app_common.datamodel.achievement.BadgeEntity> list, final Continuation<? super kotlin.Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.beginTransaction();
        try {
          if (list != null) {
            __insertionAdapterOfBadgeEntityReplace.insert(list);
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
  public Object insert(final com.altazo.app_common.datamodel.achievement.BadgeEntity entity, final Continuation<? super kotlin.Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.beginTransaction();
        try {
          if (entity != null) {
            __insertionAdapterOfBadgeEntityIgnore.insert(entity);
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
    final String _sql = "DELETE FROM badge_model";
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
    final String _sql = "DELETE FROM remote_badge_keys where badgeKey = ?";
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
    final String _sql = "DELETE FROM remote_badge_keys";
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
  public PagingSource<Integer, com.altazo.app_common.datamodel.achievement.BadgeEntity> loadPagingSource(final String key) {
    final String _sql = "SELECT * from badge_model WHERE badgeKey = ? ORDER BY createdDate DESC,name DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) { _statement.bindNull(_argIndex); } else { _statement.bindString(_argIndex, key.toString()); }
    _argIndex++;
    return new LimitOffsetPagingSource<com.altazo.app_common.datamodel.achievement.BadgeEntity>(_statement, __db, "badge_model") {
      @Override
      protected List<com.altazo.app_common.datamodel.achievement.BadgeEntity> convertRows(Cursor _cursor) {
        final int _ci_achievementId = CursorUtil.getColumnIndex(_cursor, "achievementId");
        final int _ci_achievementTierId = CursorUtil.getColumnIndex(_cursor, "achievementTierId");
        final int _ci_title = CursorUtil.getColumnIndex(_cursor, "title");
        final int _ci_description = CursorUtil.getColumnIndex(_cursor, "description");
        final int _ci_imageUrl = CursorUtil.getColumnIndex(_cursor, "imageUrl");
        final int _ci_imageThumbnailUrl = CursorUtil.getColumnIndex(_cursor, "imageThumbnailUrl");
        final int _ci_goalCount = CursorUtil.getColumnIndex(_cursor, "goalCount");
        final int _ci_progressCount = CursorUtil.getColumnIndex(_cursor, "progressCount");
        final int _ci_key = CursorUtil.getColumnIndex(_cursor, "key");
        final int _ci_metadata = CursorUtil.getColumnIndex(_cursor, "metadata");
        final List<com.altazo.app_common.datamodel.achievement.BadgeEntity> _result = new ArrayList<com.altazo.app_common.datamodel.achievement.BadgeEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final com.altazo.app_common.datamodel.achievement.BadgeEntity _item;
          final long _tmp_achievementId;
          _tmp_achievementId = _ci_achievementId == -1 ? 0L : _cursor.getLong(_ci_achievementId);
          final long _tmp_achievementTierId;
          _tmp_achievementTierId = _ci_achievementTierId == -1 ? 0L : _cursor.getLong(_ci_achievementTierId);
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
          final String _tmp_imageUrl;
          if (_ci_imageUrl == -1 || _cursor.isNull(_ci_imageUrl)) {
            _tmp_imageUrl = "";
          } else {
            _tmp_imageUrl = _cursor.getString(_ci_imageUrl);
          }
          final String _tmp_imageThumbnailUrl;
          if (_ci_imageThumbnailUrl == -1 || _cursor.isNull(_ci_imageThumbnailUrl)) {
            _tmp_imageThumbnailUrl = "";
          } else {
            _tmp_imageThumbnailUrl = _cursor.getString(_ci_imageThumbnailUrl);
          }
          final long _tmp_goalCount;
          _tmp_goalCount = _ci_goalCount == -1 ? 0L : _cursor.getLong(_ci_goalCount);
          final long _tmp_progressCount;
          _tmp_progressCount = _ci_progressCount == -1 ? 0L : _cursor.getLong(_ci_progressCount);
          final String _tmp_key;
          if (_ci_key == -1 || _cursor.isNull(_ci_key)) {
            _tmp_key = null;
          } else {
            _tmp_key = _cursor.getString(_ci_key);
          }
          final String _tmp_metadata;
          if (_ci_metadata == -1 || _cursor.isNull(_ci_metadata)) {
            _tmp_metadata = null;
          } else {
            _tmp_metadata = _cursor.getString(_ci_metadata);
          }
          _item = new com.altazo.app_common.datamodel.achievement.BadgeEntity(_tmp_achievementId, _tmp_achievementTierId, _tmp_title, _tmp_description, _tmp_imageUrl, _tmp_imageThumbnailUrl, _tmp_goalCount, _tmp_progressCount, _tmp_key, _tmp_metadata);
          _result.add(_item);
        }
        return _result;
      }
    };
  }
  @Override
  public PagingSource<Integer, com.altazo.app_common.datamodel.achievement.BadgeEntity> loadPagingSource(final String key, final String searchValue) {
    final String _sql = "SELECT * from badge_model WHERE badgeKey = ? AND (IFNULL(first_name, user_name) LIKE ? OR IFNULL(last_name, user_name) LIKE ? OR user_name LIKE ?) ORDER BY createdDate DESC,name DESC";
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
    return new LimitOffsetPagingSource<com.altazo.app_common.datamodel.achievement.BadgeEntity>(_statement, __db, "badge_model") {
      @Override
      protected List<com.altazo.app_common.datamodel.achievement.BadgeEntity> convertRows(Cursor _cursor) {
        final int _ci_achievementId = CursorUtil.getColumnIndex(_cursor, "achievementId");
        final int _ci_achievementTierId = CursorUtil.getColumnIndex(_cursor, "achievementTierId");
        final int _ci_title = CursorUtil.getColumnIndex(_cursor, "title");
        final int _ci_description = CursorUtil.getColumnIndex(_cursor, "description");
        final int _ci_imageUrl = CursorUtil.getColumnIndex(_cursor, "imageUrl");
        final int _ci_imageThumbnailUrl = CursorUtil.getColumnIndex(_cursor, "imageThumbnailUrl");
        final int _ci_goalCount = CursorUtil.getColumnIndex(_cursor, "goalCount");
        final int _ci_progressCount = CursorUtil.getColumnIndex(_cursor, "progressCount");
        final int _ci_key = CursorUtil.getColumnIndex(_cursor, "key");
        final int _ci_metadata = CursorUtil.getColumnIndex(_cursor, "metadata");
        final List<com.altazo.app_common.datamodel.achievement.BadgeEntity> _result = new ArrayList<com.altazo.app_common.datamodel.achievement.BadgeEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final com.altazo.app_common.datamodel.achievement.BadgeEntity _item;
          final long _tmp_achievementId;
          _tmp_achievementId = _ci_achievementId == -1 ? 0L : _cursor.getLong(_ci_achievementId);
          final long _tmp_achievementTierId;
          _tmp_achievementTierId = _ci_achievementTierId == -1 ? 0L : _cursor.getLong(_ci_achievementTierId);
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
          final String _tmp_imageUrl;
          if (_ci_imageUrl == -1 || _cursor.isNull(_ci_imageUrl)) {
            _tmp_imageUrl = "";
          } else {
            _tmp_imageUrl = _cursor.getString(_ci_imageUrl);
          }
          final String _tmp_imageThumbnailUrl;
          if (_ci_imageThumbnailUrl == -1 || _cursor.isNull(_ci_imageThumbnailUrl)) {
            _tmp_imageThumbnailUrl = "";
          } else {
            _tmp_imageThumbnailUrl = _cursor.getString(_ci_imageThumbnailUrl);
          }
          final long _tmp_goalCount;
          _tmp_goalCount = _ci_goalCount == -1 ? 0L : _cursor.getLong(_ci_goalCount);
          final long _tmp_progressCount;
          _tmp_progressCount = _ci_progressCount == -1 ? 0L : _cursor.getLong(_ci_progressCount);
          final String _tmp_key;
          if (_ci_key == -1 || _cursor.isNull(_ci_key)) {
            _tmp_key = null;
          } else {
            _tmp_key = _cursor.getString(_ci_key);
          }
          final String _tmp_metadata;
          if (_ci_metadata == -1 || _cursor.isNull(_ci_metadata)) {
            _tmp_metadata = null;
          } else {
            _tmp_metadata = _cursor.getString(_ci_metadata);
          }
          _item = new com.altazo.app_common.datamodel.achievement.BadgeEntity(_tmp_achievementId, _tmp_achievementTierId, _tmp_title, _tmp_description, _tmp_imageUrl, _tmp_imageThumbnailUrl, _tmp_goalCount, _tmp_progressCount, _tmp_key, _tmp_metadata);
          _result.add(_item);
        }
        return _result;
      }
    };
  }
  @Override
  public PagingSource<Integer, com.altazo.app_common.datamodel.achievement.BadgeEntity> loadPagingSource() {
    final String _sql = "SELECT * from badge_model ORDER BY createdDate DESC,name DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return new LimitOffsetPagingSource<com.altazo.app_common.datamodel.achievement.BadgeEntity>(_statement, __db, "badge_model") {
      @Override
      protected List<com.altazo.app_common.datamodel.achievement.BadgeEntity> convertRows(Cursor _cursor) {
        final int _ci_achievementId = CursorUtil.getColumnIndex(_cursor, "achievementId");
        final int _ci_achievementTierId = CursorUtil.getColumnIndex(_cursor, "achievementTierId");
        final int _ci_title = CursorUtil.getColumnIndex(_cursor, "title");
        final int _ci_description = CursorUtil.getColumnIndex(_cursor, "description");
        final int _ci_imageUrl = CursorUtil.getColumnIndex(_cursor, "imageUrl");
        final int _ci_imageThumbnailUrl = CursorUtil.getColumnIndex(_cursor, "imageThumbnailUrl");
        final int _ci_goalCount = CursorUtil.getColumnIndex(_cursor, "goalCount");
        final int _ci_progressCount = CursorUtil.getColumnIndex(_cursor, "progressCount");
        final int _ci_key = CursorUtil.getColumnIndex(_cursor, "key");
        final int _ci_metadata = CursorUtil.getColumnIndex(_cursor, "metadata");
        final List<com.altazo.app_common.datamodel.achievement.BadgeEntity> _result = new ArrayList<com.altazo.app_common.datamodel.achievement.BadgeEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final com.altazo.app_common.datamodel.achievement.BadgeEntity _item;
          final long _tmp_achievementId;
          _tmp_achievementId = _ci_achievementId == -1 ? 0L : _cursor.getLong(_ci_achievementId);
          final long _tmp_achievementTierId;
          _tmp_achievementTierId = _ci_achievementTierId == -1 ? 0L : _cursor.getLong(_ci_achievementTierId);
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
          final String _tmp_imageUrl;
          if (_ci_imageUrl == -1 || _cursor.isNull(_ci_imageUrl)) {
            _tmp_imageUrl = "";
          } else {
            _tmp_imageUrl = _cursor.getString(_ci_imageUrl);
          }
          final String _tmp_imageThumbnailUrl;
          if (_ci_imageThumbnailUrl == -1 || _cursor.isNull(_ci_imageThumbnailUrl)) {
            _tmp_imageThumbnailUrl = "";
          } else {
            _tmp_imageThumbnailUrl = _cursor.getString(_ci_imageThumbnailUrl);
          }
          final long _tmp_goalCount;
          _tmp_goalCount = _ci_goalCount == -1 ? 0L : _cursor.getLong(_ci_goalCount);
          final long _tmp_progressCount;
          _tmp_progressCount = _ci_progressCount == -1 ? 0L : _cursor.getLong(_ci_progressCount);
          final String _tmp_key;
          if (_ci_key == -1 || _cursor.isNull(_ci_key)) {
            _tmp_key = null;
          } else {
            _tmp_key = _cursor.getString(_ci_key);
          }
          final String _tmp_metadata;
          if (_ci_metadata == -1 || _cursor.isNull(_ci_metadata)) {
            _tmp_metadata = null;
          } else {
            _tmp_metadata = _cursor.getString(_ci_metadata);
          }
          _item = new com.altazo.app_common.datamodel.achievement.BadgeEntity(_tmp_achievementId, _tmp_achievementTierId, _tmp_title, _tmp_description, _tmp_imageUrl, _tmp_imageThumbnailUrl, _tmp_goalCount, _tmp_progressCount, _tmp_key, _tmp_metadata);
          _result.add(_item);
        }
        return _result;
      }
    };
  }
  @Override
  public Object remoteKeysById(final long id, final String key, final Continuation<? super com.altazo.app_common.paging.achievement.RemoteBadgeKeys> $completion) {
    final String _sql = "SELECT * FROM remote_badge_keys WHERE badgeId = ? AND badgeKey = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    if (key == null) { _statement.bindNull(_argIndex); } else { _statement.bindString(_argIndex, key.toString()); }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<com.altazo.app_common.paging.achievement.RemoteBadgeKeys>() {
      @Override
      public com.altazo.app_common.paging.achievement.RemoteBadgeKeys call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _ci_badgeId = CursorUtil.getColumnIndex(_cursor, "badgeId");
          final int _ci_badgeKey = CursorUtil.getColumnIndex(_cursor, "badgeKey");
          final int _ci_prevKey = CursorUtil.getColumnIndex(_cursor, "prevKey");
          final int _ci_nextKey = CursorUtil.getColumnIndex(_cursor, "nextKey");
          final int _ci_id = CursorUtil.getColumnIndex(_cursor, "id");
          final com.altazo.app_common.paging.achievement.RemoteBadgeKeys _result;
          if (_cursor.moveToFirst()) {
            final com.altazo.app_common.paging.achievement.RemoteBadgeKeys _item;
            final long _tmp_badgeId;
            _tmp_badgeId = _ci_badgeId == -1 ? 0L : _cursor.getLong(_ci_badgeId);
            final String _tmp_badgeKey;
            if (_ci_badgeKey == -1 || _cursor.isNull(_ci_badgeKey)) {
              _tmp_badgeKey = null;
            } else {
              _tmp_badgeKey = _cursor.getString(_ci_badgeKey);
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
            _item = new com.altazo.app_common.paging.achievement.RemoteBadgeKeys(_tmp_badgeId, _tmp_badgeKey, _tmp_prevKey, _tmp_nextKey);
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
  public Object insertRemoteKeys(final java.util.List<com.altazo.app_common.paging.achievement.RemoteBadgeKeys> remoteKeys, final Continuation<? super kotlin.Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.beginTransaction();
        try {
          if (remoteKeys != null) {
            __insertionAdapterOfRemoteBadgeKeysReplace.insert(remoteKeys);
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
    final String _sql = "SELECT count(*) FROM remote_badge_keys WHERE badgeKey = ?";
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
    final String _sql = "SELECT count(*) FROM remote_badge_keys";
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
