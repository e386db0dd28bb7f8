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
 * Room DAO implementation for ContentDao: each query runs the SQL of its @Query annotation with the
 * call's values bound as parameters; inserts go through one insertion adapter per entity and
 * conflict strategy. Column values that SQLite cannot hold are stored as JSON text.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ContentDao_Impl implements ContentDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<com.altazo.app_common.datamodel.content.ContentEntity> __insertionAdapterOfContentEntityReplace;
  private final EntityInsertionAdapter<com.altazo.app_common.paging.content.RemoteContentKeys> __insertionAdapterOfRemoteContentKeysReplace;

  public ContentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContentEntityReplace = new EntityInsertionAdapter<com.altazo.app_common.datamodel.content.ContentEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `content` (`external_id`,`title`,`description`,`content_type`,`metadata`,`cover_image`,`is_liked`,`like_count`,`is_favorited`,`favorite_count`,`share_count`,`comments_count`,`original_data`,`original_type`,`latitude`,`longitude`,`locationDisplay`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, com.altazo.app_common.datamodel.content.ContentEntity value) {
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
        if (value.getContentType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContentType());
        }
        if (value.getMetadata() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMetadata());
        }
        if (value.getCoverImage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCoverImage());
        }
        final int _tmp7 = value.isLiked() ? 1 : 0;
        stmt.bindLong(7, _tmp7);
        stmt.bindLong(8, value.getLikeCount());
        final int _tmp9 = value.isFavorited() ? 1 : 0;
        stmt.bindLong(9, _tmp9);
        stmt.bindLong(10, value.getFavoriteCount());
        stmt.bindLong(11, value.getShareCount());
        stmt.bindLong(12, value.getCommentsCount());
        if (value.getOriginalData() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getOriginalData());
        }
        if (value.getOriginalDataType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getOriginalDataType());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.getLongitude());
        }
        if (value.getLocationDisplay() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLocationDisplay());
        }
        stmt.bindLong(18, value.getId());
      }
    };
    this.__insertionAdapterOfRemoteContentKeysReplace = new EntityInsertionAdapter<com.altazo.app_common.paging.content.RemoteContentKeys>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `remote_content_keys` (`contentId`,`contentKey`,`prevKey`,`nextKey`,`id`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, com.altazo.app_common.paging.content.RemoteContentKeys value) {
        stmt.bindLong(1, value.getContentId());
        if (value.getContentKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContentKey());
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
  public Object insertList(final java.util.List<com.altazo.app_common.datamodel.content.ContentEntity> list, final Continuation<? super kotlin.Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.beginTransaction();
        try {
          if (list != null) {
            __insertionAdapterOfContentEntityReplace.insert(list);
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
    final String _sql = "DELETE FROM content";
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
    final String _sql = "DELETE FROM content WHERE `key` = ?";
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
  public PagingSource<Integer, com.altazo.app_common.datamodel.content.ContentEntity> loadPagingSource() {
    final String _sql = "SELECT * FROM content ORDER BY createdDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return new LimitOffsetPagingSource<com.altazo.app_common.datamodel.content.ContentEntity>(_statement, __db, "content") {
      @Override
      protected List<com.altazo.app_common.datamodel.content.ContentEntity> convertRows(Cursor _cursor) {
        final int _ci_externalId = CursorUtil.getColumnIndex(_cursor, "external_id");
        final int _ci_title = CursorUtil.getColumnIndex(_cursor, "title");
        final int _ci_description = CursorUtil.getColumnIndex(_cursor, "description");
        final int _ci_contentType = CursorUtil.getColumnIndex(_cursor, "content_type");
        final int _ci_metadata = CursorUtil.getColumnIndex(_cursor, "metadata");
        final int _ci_coverImage = CursorUtil.getColumnIndex(_cursor, "cover_image");
        final int _ci_isLiked = CursorUtil.getColumnIndex(_cursor, "is_liked");
        final int _ci_likeCount = CursorUtil.getColumnIndex(_cursor, "like_count");
        final int _ci_isFavorited = CursorUtil.getColumnIndex(_cursor, "is_favorited");
        final int _ci_favoriteCount = CursorUtil.getColumnIndex(_cursor, "favorite_count");
        final int _ci_shareCount = CursorUtil.getColumnIndex(_cursor, "share_count");
        final int _ci_commentsCount = CursorUtil.getColumnIndex(_cursor, "comments_count");
        final int _ci_originalData = CursorUtil.getColumnIndex(_cursor, "original_data");
        final int _ci_originalDataType = CursorUtil.getColumnIndex(_cursor, "original_type");
        final int _ci_latitude = CursorUtil.getColumnIndex(_cursor, "latitude");
        final int _ci_longitude = CursorUtil.getColumnIndex(_cursor, "longitude");
        final int _ci_locationDisplay = CursorUtil.getColumnIndex(_cursor, "locationDisplay");
        final int _ci_id = CursorUtil.getColumnIndex(_cursor, "id");
        final List<com.altazo.app_common.datamodel.content.ContentEntity> _result = new ArrayList<com.altazo.app_common.datamodel.content.ContentEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final com.altazo.app_common.datamodel.content.ContentEntity _item;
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
          final String _tmp_contentType;
          if (_ci_contentType == -1 || _cursor.isNull(_ci_contentType)) {
            _tmp_contentType = "";
          } else {
            _tmp_contentType = _cursor.getString(_ci_contentType);
          }
          final String _tmp_metadata;
          if (_ci_metadata == -1 || _cursor.isNull(_ci_metadata)) {
            _tmp_metadata = "";
          } else {
            _tmp_metadata = _cursor.getString(_ci_metadata);
          }
          final String _tmp_coverImage;
          if (_ci_coverImage == -1 || _cursor.isNull(_ci_coverImage)) {
            _tmp_coverImage = "";
          } else {
            _tmp_coverImage = _cursor.getString(_ci_coverImage);
          }
          final boolean _tmp_isLiked;
          _tmp_isLiked = _ci_isLiked != -1 && _cursor.getInt(_ci_isLiked) != 0;
          final long _tmp_likeCount;
          _tmp_likeCount = _ci_likeCount == -1 ? 0L : _cursor.getLong(_ci_likeCount);
          final boolean _tmp_isFavorited;
          _tmp_isFavorited = _ci_isFavorited != -1 && _cursor.getInt(_ci_isFavorited) != 0;
          final long _tmp_favoriteCount;
          _tmp_favoriteCount = _ci_favoriteCount == -1 ? 0L : _cursor.getLong(_ci_favoriteCount);
          final long _tmp_shareCount;
          _tmp_shareCount = _ci_shareCount == -1 ? 0L : _cursor.getLong(_ci_shareCount);
          final long _tmp_commentsCount;
          _tmp_commentsCount = _ci_commentsCount == -1 ? 0L : _cursor.getLong(_ci_commentsCount);
          final String _tmp_originalData;
          if (_ci_originalData == -1 || _cursor.isNull(_ci_originalData)) {
            _tmp_originalData = null;
          } else {
            _tmp_originalData = _cursor.getString(_ci_originalData);
          }
          final String _tmp_originalDataType;
          if (_ci_originalDataType == -1 || _cursor.isNull(_ci_originalDataType)) {
            _tmp_originalDataType = null;
          } else {
            _tmp_originalDataType = _cursor.getString(_ci_originalDataType);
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
          final long _tmp_id;
          _tmp_id = _ci_id == -1 ? 0L : _cursor.getLong(_ci_id);
          _item = new com.altazo.app_common.datamodel.content.ContentEntity(_tmp_externalId, _tmp_title, _tmp_description, _tmp_contentType, _tmp_metadata, _tmp_coverImage, _tmp_isLiked, _tmp_likeCount, _tmp_isFavorited, _tmp_favoriteCount, _tmp_shareCount, _tmp_commentsCount, _tmp_originalData, _tmp_originalDataType, _tmp_latitude, _tmp_longitude, _tmp_locationDisplay);
          _item.setId(_tmp_id);
          _result.add(_item);
        }
        return _result;
      }
    };
  }
  @Override
  public PagingSource<Integer, com.altazo.app_common.datamodel.content.ContentEntity> loadPagingSource(final String searchTerm) {
    final String _sql = "SELECT * FROM content WHERE `key` = ? ORDER BY createdDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (searchTerm == null) { _statement.bindNull(_argIndex); } else { _statement.bindString(_argIndex, searchTerm.toString()); }
    _argIndex++;
    return new LimitOffsetPagingSource<com.altazo.app_common.datamodel.content.ContentEntity>(_statement, __db, "content") {
      @Override
      protected List<com.altazo.app_common.datamodel.content.ContentEntity> convertRows(Cursor _cursor) {
        final int _ci_externalId = CursorUtil.getColumnIndex(_cursor, "external_id");
        final int _ci_title = CursorUtil.getColumnIndex(_cursor, "title");
        final int _ci_description = CursorUtil.getColumnIndex(_cursor, "description");
        final int _ci_contentType = CursorUtil.getColumnIndex(_cursor, "content_type");
        final int _ci_metadata = CursorUtil.getColumnIndex(_cursor, "metadata");
        final int _ci_coverImage = CursorUtil.getColumnIndex(_cursor, "cover_image");
        final int _ci_isLiked = CursorUtil.getColumnIndex(_cursor, "is_liked");
        final int _ci_likeCount = CursorUtil.getColumnIndex(_cursor, "like_count");
        final int _ci_isFavorited = CursorUtil.getColumnIndex(_cursor, "is_favorited");
        final int _ci_favoriteCount = CursorUtil.getColumnIndex(_cursor, "favorite_count");
        final int _ci_shareCount = CursorUtil.getColumnIndex(_cursor, "share_count");
        final int _ci_commentsCount = CursorUtil.getColumnIndex(_cursor, "comments_count");
        final int _ci_originalData = CursorUtil.getColumnIndex(_cursor, "original_data");
        final int _ci_originalDataType = CursorUtil.getColumnIndex(_cursor, "original_type");
        final int _ci_latitude = CursorUtil.getColumnIndex(_cursor, "latitude");
        final int _ci_longitude = CursorUtil.getColumnIndex(_cursor, "longitude");
        final int _ci_locationDisplay = CursorUtil.getColumnIndex(_cursor, "locationDisplay");
        final int _ci_id = CursorUtil.getColumnIndex(_cursor, "id");
        final List<com.altazo.app_common.datamodel.content.ContentEntity> _result = new ArrayList<com.altazo.app_common.datamodel.content.ContentEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final com.altazo.app_common.datamodel.content.ContentEntity _item;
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
          final String _tmp_contentType;
          if (_ci_contentType == -1 || _cursor.isNull(_ci_contentType)) {
            _tmp_contentType = "";
          } else {
            _tmp_contentType = _cursor.getString(_ci_contentType);
          }
          final String _tmp_metadata;
          if (_ci_metadata == -1 || _cursor.isNull(_ci_metadata)) {
            _tmp_metadata = "";
          } else {
            _tmp_metadata = _cursor.getString(_ci_metadata);
          }
          final String _tmp_coverImage;
          if (_ci_coverImage == -1 || _cursor.isNull(_ci_coverImage)) {
            _tmp_coverImage = "";
          } else {
            _tmp_coverImage = _cursor.getString(_ci_coverImage);
          }
          final boolean _tmp_isLiked;
          _tmp_isLiked = _ci_isLiked != -1 && _cursor.getInt(_ci_isLiked) != 0;
          final long _tmp_likeCount;
          _tmp_likeCount = _ci_likeCount == -1 ? 0L : _cursor.getLong(_ci_likeCount);
          final boolean _tmp_isFavorited;
          _tmp_isFavorited = _ci_isFavorited != -1 && _cursor.getInt(_ci_isFavorited) != 0;
          final long _tmp_favoriteCount;
          _tmp_favoriteCount = _ci_favoriteCount == -1 ? 0L : _cursor.getLong(_ci_favoriteCount);
          final long _tmp_shareCount;
          _tmp_shareCount = _ci_shareCount == -1 ? 0L : _cursor.getLong(_ci_shareCount);
          final long _tmp_commentsCount;
          _tmp_commentsCount = _ci_commentsCount == -1 ? 0L : _cursor.getLong(_ci_commentsCount);
          final String _tmp_originalData;
          if (_ci_originalData == -1 || _cursor.isNull(_ci_originalData)) {
            _tmp_originalData = null;
          } else {
            _tmp_originalData = _cursor.getString(_ci_originalData);
          }
          final String _tmp_originalDataType;
          if (_ci_originalDataType == -1 || _cursor.isNull(_ci_originalDataType)) {
            _tmp_originalDataType = null;
          } else {
            _tmp_originalDataType = _cursor.getString(_ci_originalDataType);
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
          final long _tmp_id;
          _tmp_id = _ci_id == -1 ? 0L : _cursor.getLong(_ci_id);
          _item = new com.altazo.app_common.datamodel.content.ContentEntity(_tmp_externalId, _tmp_title, _tmp_description, _tmp_contentType, _tmp_metadata, _tmp_coverImage, _tmp_isLiked, _tmp_likeCount, _tmp_isFavorited, _tmp_favoriteCount, _tmp_shareCount, _tmp_commentsCount, _tmp_originalData, _tmp_originalDataType, _tmp_latitude, _tmp_longitude, _tmp_locationDisplay);
          _item.setId(_tmp_id);
          _result.add(_item);
        }
        return _result;
      }
    };
  }
  @Override
  public Object insertContentList(final java.util.List<com.altazo.app_common.datamodel.content.ContentEntity> list, final Continuation<? super kotlin.Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.beginTransaction();
        try {
          if (list != null) {
            __insertionAdapterOfContentEntityReplace.insert(list);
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
  public Object remoteKeysById(final long id, final String name, final Continuation<? super com.altazo.app_common.paging.content.RemoteContentKeys> $completion) {
    final String _sql = "SELECT * FROM remote_content_keys WHERE contentId = ? AND contentKey = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    if (name == null) { _statement.bindNull(_argIndex); } else { _statement.bindString(_argIndex, name.toString()); }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<com.altazo.app_common.paging.content.RemoteContentKeys>() {
      @Override
      public com.altazo.app_common.paging.content.RemoteContentKeys call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _ci_contentId = CursorUtil.getColumnIndex(_cursor, "contentId");
          final int _ci_contentKey = CursorUtil.getColumnIndex(_cursor, "contentKey");
          final int _ci_prevKey = CursorUtil.getColumnIndex(_cursor, "prevKey");
          final int _ci_nextKey = CursorUtil.getColumnIndex(_cursor, "nextKey");
          final int _ci_id = CursorUtil.getColumnIndex(_cursor, "id");
          final com.altazo.app_common.paging.content.RemoteContentKeys _result;
          if (_cursor.moveToFirst()) {
            final com.altazo.app_common.paging.content.RemoteContentKeys _item;
            final long _tmp_contentId;
            _tmp_contentId = _ci_contentId == -1 ? 0L : _cursor.getLong(_ci_contentId);
            final String _tmp_contentKey;
            if (_ci_contentKey == -1 || _cursor.isNull(_ci_contentKey)) {
              _tmp_contentKey = null;
            } else {
              _tmp_contentKey = _cursor.getString(_ci_contentKey);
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
            _item = new com.altazo.app_common.paging.content.RemoteContentKeys(_tmp_contentId, _tmp_contentKey, _tmp_prevKey, _tmp_nextKey);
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
  public Object insertRemoteKeys(final java.util.List<com.altazo.app_common.paging.content.RemoteContentKeys> remoteKeys, final Continuation<? super kotlin.Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.beginTransaction();
        try {
          if (remoteKeys != null) {
            __insertionAdapterOfRemoteContentKeysReplace.insert(remoteKeys);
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
    final String _sql = "DELETE FROM remote_content_keys WHERE contentKey = ?";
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
    final String _sql = "DELETE FROM remote_content_keys";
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
    final String _sql = "SELECT count(*) FROM remote_content_keys WHERE contentKey = ?";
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
    final String _sql = "SELECT count(*) FROM remote_content_keys";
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
