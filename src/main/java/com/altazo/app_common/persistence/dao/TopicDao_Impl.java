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
 * Room DAO implementation for TopicDao: each query runs the SQL of its @Query annotation with the
 * call's values bound as parameters; inserts go through one insertion adapter per entity and
 * conflict strategy. Column values that SQLite cannot hold are stored as JSON text.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TopicDao_Impl implements TopicDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<com.altazo.app_common.paging.topic.RemoteTopicKeys> __insertionAdapterOfRemoteTopicKeysReplace;
  private final EntityInsertionAdapter<com.altazo.app_common.datamodel.topic.TopicEntity> __insertionAdapterOfTopicEntityReplace;

  public TopicDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRemoteTopicKeysReplace = new EntityInsertionAdapter<com.altazo.app_common.paging.topic.RemoteTopicKeys>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `RemoteTopicKeys` (`topicId`,`topicKey`,`prevKey`,`nextKey`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, com.altazo.app_common.paging.topic.RemoteTopicKeys value) {
        stmt.bindLong(1, value.getTopicId());
        if (value.getTopicKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTopicKey());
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
    this.__insertionAdapterOfTopicEntityReplace = new EntityInsertionAdapter<com.altazo.app_common.datamodel.topic.TopicEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `TopicEntity` (`externalId`,`title`,`description`,`contentType`,`metadata`,`coverImage`,`isLiked`,`likeCount`,`isFavorited`,`favoriteCount`,`shareCount`,`commentsCount`,`topicOrder`,`originalData`,`id`,`key`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),(SELECT `topicKey` FROM `RemoteTopicKeys` WHERE `topicId` = ? ORDER BY `id` DESC LIMIT 1))";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, com.altazo.app_common.datamodel.topic.TopicEntity value) {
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
        stmt.bindLong(13, value.getTopicOrder());
        if (value.getOriginalData() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getOriginalData());
        }
        stmt.bindLong(15, value.getId());
        stmt.bindLong(16, value.getExternalId());
      }
    };
  }

  private static Gson __gson() {
    return Altazo.getInstance().getGson();
  }

  @Override
  public Object insertTopicList(final java.util.List<com.altazo.app_common.datamodel.topic.TopicEntity> topicList, final Continuation<? super kotlin.Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.beginTransaction();
        try {
          if (topicList != null) {
            __insertionAdapterOfTopicEntityReplace.insert(topicList);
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
    final String _sql = "DELETE FROM TopicEntity";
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
  public PagingSource<Integer, com.altazo.app_common.datamodel.topic.TopicEntity> loadPagingSource(final String searchTerm) {
    final String _sql = "SELECT * FROM TopicEntity WHERE `key` = ? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (searchTerm == null) { _statement.bindNull(_argIndex); } else { _statement.bindString(_argIndex, searchTerm.toString()); }
    _argIndex++;
    return new LimitOffsetPagingSource<com.altazo.app_common.datamodel.topic.TopicEntity>(_statement, __db, "TopicEntity") {
      @Override
      protected List<com.altazo.app_common.datamodel.topic.TopicEntity> convertRows(Cursor _cursor) {
        final int _ci_externalId = CursorUtil.getColumnIndex(_cursor, "externalId");
        final int _ci_title = CursorUtil.getColumnIndex(_cursor, "title");
        final int _ci_description = CursorUtil.getColumnIndex(_cursor, "description");
        final int _ci_contentType = CursorUtil.getColumnIndex(_cursor, "contentType");
        final int _ci_metadata = CursorUtil.getColumnIndex(_cursor, "metadata");
        final int _ci_coverImage = CursorUtil.getColumnIndex(_cursor, "coverImage");
        final int _ci_isLiked = CursorUtil.getColumnIndex(_cursor, "isLiked");
        final int _ci_likeCount = CursorUtil.getColumnIndex(_cursor, "likeCount");
        final int _ci_isFavorited = CursorUtil.getColumnIndex(_cursor, "isFavorited");
        final int _ci_favoriteCount = CursorUtil.getColumnIndex(_cursor, "favoriteCount");
        final int _ci_shareCount = CursorUtil.getColumnIndex(_cursor, "shareCount");
        final int _ci_commentsCount = CursorUtil.getColumnIndex(_cursor, "commentsCount");
        final int _ci_topicOrder = CursorUtil.getColumnIndex(_cursor, "topicOrder");
        final int _ci_originalData = CursorUtil.getColumnIndex(_cursor, "originalData");
        final int _ci_id = CursorUtil.getColumnIndex(_cursor, "id");
        final List<com.altazo.app_common.datamodel.topic.TopicEntity> _result = new ArrayList<com.altazo.app_common.datamodel.topic.TopicEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final com.altazo.app_common.datamodel.topic.TopicEntity _item;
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
          final int _tmp_topicOrder;
          _tmp_topicOrder = _ci_topicOrder == -1 ? 0 : _cursor.getInt(_ci_topicOrder);
          final String _tmp_originalData;
          if (_ci_originalData == -1 || _cursor.isNull(_ci_originalData)) {
            _tmp_originalData = null;
          } else {
            _tmp_originalData = _cursor.getString(_ci_originalData);
          }
          final long _tmp_id;
          _tmp_id = _ci_id == -1 ? 0L : _cursor.getLong(_ci_id);
          _item = new com.altazo.app_common.datamodel.topic.TopicEntity(_tmp_externalId, _tmp_title, _tmp_description, _tmp_contentType, _tmp_metadata, _tmp_coverImage, _tmp_isLiked, _tmp_likeCount, _tmp_isFavorited, _tmp_favoriteCount, _tmp_shareCount, _tmp_commentsCount, _tmp_topicOrder, _tmp_originalData);
          _item.setId(_tmp_id);
          _result.add(_item);
        }
        return _result;
      }
    };
  }
  @Override
  public PagingSource<Integer, com.altazo.app_common.datamodel.topic.TopicEntity> loadPagingSource(final String searchTerm, final String searchValue) {
    final String _sql = "SELECT * FROM TopicEntity WHERE `key` = ? AND title LIKE ? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (searchTerm == null) { _statement.bindNull(_argIndex); } else { _statement.bindString(_argIndex, searchTerm.toString()); }
    _argIndex++;
    if (searchValue == null) { _statement.bindNull(_argIndex); } else { _statement.bindString(_argIndex, searchValue.toString()); }
    _argIndex++;
    return new LimitOffsetPagingSource<com.altazo.app_common.datamodel.topic.TopicEntity>(_statement, __db, "TopicEntity") {
      @Override
      protected List<com.altazo.app_common.datamodel.topic.TopicEntity> convertRows(Cursor _cursor) {
        final int _ci_externalId = CursorUtil.getColumnIndex(_cursor, "externalId");
        final int _ci_title = CursorUtil.getColumnIndex(_cursor, "title");
        final int _ci_description = CursorUtil.getColumnIndex(_cursor, "description");
        final int _ci_contentType = CursorUtil.getColumnIndex(_cursor, "contentType");
        final int _ci_metadata = CursorUtil.getColumnIndex(_cursor, "metadata");
        final int _ci_coverImage = CursorUtil.getColumnIndex(_cursor, "coverImage");
        final int _ci_isLiked = CursorUtil.getColumnIndex(_cursor, "isLiked");
        final int _ci_likeCount = CursorUtil.getColumnIndex(_cursor, "likeCount");
        final int _ci_isFavorited = CursorUtil.getColumnIndex(_cursor, "isFavorited");
        final int _ci_favoriteCount = CursorUtil.getColumnIndex(_cursor, "favoriteCount");
        final int _ci_shareCount = CursorUtil.getColumnIndex(_cursor, "shareCount");
        final int _ci_commentsCount = CursorUtil.getColumnIndex(_cursor, "commentsCount");
        final int _ci_topicOrder = CursorUtil.getColumnIndex(_cursor, "topicOrder");
        final int _ci_originalData = CursorUtil.getColumnIndex(_cursor, "originalData");
        final int _ci_id = CursorUtil.getColumnIndex(_cursor, "id");
        final List<com.altazo.app_common.datamodel.topic.TopicEntity> _result = new ArrayList<com.altazo.app_common.datamodel.topic.TopicEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final com.altazo.app_common.datamodel.topic.TopicEntity _item;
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
          final int _tmp_topicOrder;
          _tmp_topicOrder = _ci_topicOrder == -1 ? 0 : _cursor.getInt(_ci_topicOrder);
          final String _tmp_originalData;
          if (_ci_originalData == -1 || _cursor.isNull(_ci_originalData)) {
            _tmp_originalData = null;
          } else {
            _tmp_originalData = _cursor.getString(_ci_originalData);
          }
          final long _tmp_id;
          _tmp_id = _ci_id == -1 ? 0L : _cursor.getLong(_ci_id);
          _item = new com.altazo.app_common.datamodel.topic.TopicEntity(_tmp_externalId, _tmp_title, _tmp_description, _tmp_contentType, _tmp_metadata, _tmp_coverImage, _tmp_isLiked, _tmp_likeCount, _tmp_isFavorited, _tmp_favoriteCount, _tmp_shareCount, _tmp_commentsCount, _tmp_topicOrder, _tmp_originalData);
          _item.setId(_tmp_id);
          _result.add(_item);
        }
        return _result;
      }
    };
  }
  @Override
  public PagingSource<Integer, com.altazo.app_common.datamodel.topic.TopicEntity> loadOrderedPagingSource(final String contentTypes, final String searchTerm) {
    final String _sql = "SELECT * FROM TopicEntity WHERE `key` = ? AND (',' || ? || ',') LIKE ('%,' || contentType || ',%') ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (searchTerm == null) { _statement.bindNull(_argIndex); } else { _statement.bindString(_argIndex, searchTerm.toString()); }
    _argIndex++;
    if (contentTypes == null) { _statement.bindNull(_argIndex); } else { _statement.bindString(_argIndex, contentTypes.toString()); }
    _argIndex++;
    return new LimitOffsetPagingSource<com.altazo.app_common.datamodel.topic.TopicEntity>(_statement, __db, "TopicEntity") {
      @Override
      protected List<com.altazo.app_common.datamodel.topic.TopicEntity> convertRows(Cursor _cursor) {
        final int _ci_externalId = CursorUtil.getColumnIndex(_cursor, "externalId");
        final int _ci_title = CursorUtil.getColumnIndex(_cursor, "title");
        final int _ci_description = CursorUtil.getColumnIndex(_cursor, "description");
        final int _ci_contentType = CursorUtil.getColumnIndex(_cursor, "contentType");
        final int _ci_metadata = CursorUtil.getColumnIndex(_cursor, "metadata");
        final int _ci_coverImage = CursorUtil.getColumnIndex(_cursor, "coverImage");
        final int _ci_isLiked = CursorUtil.getColumnIndex(_cursor, "isLiked");
        final int _ci_likeCount = CursorUtil.getColumnIndex(_cursor, "likeCount");
        final int _ci_isFavorited = CursorUtil.getColumnIndex(_cursor, "isFavorited");
        final int _ci_favoriteCount = CursorUtil.getColumnIndex(_cursor, "favoriteCount");
        final int _ci_shareCount = CursorUtil.getColumnIndex(_cursor, "shareCount");
        final int _ci_commentsCount = CursorUtil.getColumnIndex(_cursor, "commentsCount");
        final int _ci_topicOrder = CursorUtil.getColumnIndex(_cursor, "topicOrder");
        final int _ci_originalData = CursorUtil.getColumnIndex(_cursor, "originalData");
        final int _ci_id = CursorUtil.getColumnIndex(_cursor, "id");
        final List<com.altazo.app_common.datamodel.topic.TopicEntity> _result = new ArrayList<com.altazo.app_common.datamodel.topic.TopicEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final com.altazo.app_common.datamodel.topic.TopicEntity _item;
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
          final int _tmp_topicOrder;
          _tmp_topicOrder = _ci_topicOrder == -1 ? 0 : _cursor.getInt(_ci_topicOrder);
          final String _tmp_originalData;
          if (_ci_originalData == -1 || _cursor.isNull(_ci_originalData)) {
            _tmp_originalData = null;
          } else {
            _tmp_originalData = _cursor.getString(_ci_originalData);
          }
          final long _tmp_id;
          _tmp_id = _ci_id == -1 ? 0L : _cursor.getLong(_ci_id);
          _item = new com.altazo.app_common.datamodel.topic.TopicEntity(_tmp_externalId, _tmp_title, _tmp_description, _tmp_contentType, _tmp_metadata, _tmp_coverImage, _tmp_isLiked, _tmp_likeCount, _tmp_isFavorited, _tmp_favoriteCount, _tmp_shareCount, _tmp_commentsCount, _tmp_topicOrder, _tmp_originalData);
          _item.setId(_tmp_id);
          _result.add(_item);
        }
        return _result;
      }
    };
  }
  @Override
  public Object remoteKeysById(final long id, final String name, final Continuation<? super com.altazo.app_common.paging.topic.RemoteTopicKeys> $completion) {
    final String _sql = "SELECT * FROM RemoteTopicKeys WHERE topicId = ? AND topicKey = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    if (name == null) { _statement.bindNull(_argIndex); } else { _statement.bindString(_argIndex, name.toString()); }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<com.altazo.app_common.paging.topic.RemoteTopicKeys>() {
      @Override
      public com.altazo.app_common.paging.topic.RemoteTopicKeys call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _ci_topicId = CursorUtil.getColumnIndex(_cursor, "topicId");
          final int _ci_topicKey = CursorUtil.getColumnIndex(_cursor, "topicKey");
          final int _ci_prevKey = CursorUtil.getColumnIndex(_cursor, "prevKey");
          final int _ci_nextKey = CursorUtil.getColumnIndex(_cursor, "nextKey");
          final int _ci_id = CursorUtil.getColumnIndex(_cursor, "id");
          final com.altazo.app_common.paging.topic.RemoteTopicKeys _result;
          if (_cursor.moveToFirst()) {
            final com.altazo.app_common.paging.topic.RemoteTopicKeys _item;
            final long _tmp_topicId;
            _tmp_topicId = _ci_topicId == -1 ? 0L : _cursor.getLong(_ci_topicId);
            final String _tmp_topicKey;
            if (_ci_topicKey == -1 || _cursor.isNull(_ci_topicKey)) {
              _tmp_topicKey = null;
            } else {
              _tmp_topicKey = _cursor.getString(_ci_topicKey);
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
            _item = new com.altazo.app_common.paging.topic.RemoteTopicKeys(_tmp_topicId, _tmp_topicKey, _tmp_prevKey, _tmp_nextKey);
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
  public Object insertRemoteKeys(final java.util.List<com.altazo.app_common.paging.topic.RemoteTopicKeys> remoteKeys, final Continuation<? super kotlin.Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.beginTransaction();
        try {
          if (remoteKeys != null) {
            __insertionAdapterOfRemoteTopicKeysReplace.insert(remoteKeys);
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
  public Object clearRemoteTopicKeys(final String keyValue, final Continuation<? super kotlin.Unit> $completion) {
    final String _sql = "DELETE FROM RemoteTopicKeys WHERE topicKey = ?";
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
  public Object clearRemoteTopicKeys(final Continuation<? super kotlin.Unit> $completion) {
    final String _sql = "DELETE FROM RemoteTopicKeys";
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
  public Object countRemoteTopicKeys(final String keyValue, final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT count(*) FROM RemoteTopicKeys WHERE topicKey = ?";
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
  public Object countRemoteTopicKeys(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT count(*) FROM RemoteTopicKeys";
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
