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
import com.altazo.app_common.datamodel.chat.ChatEntity;
import com.altazo.app_common.datamodel.chat.MessageEntity;
import com.altazo.app_common.datamodel.connections.ConnectionEntity;
import com.altazo.app_common.datamodel.user.UserEntity;
import com.altazo.sdk.Altazo;
import com.google.gson.Gson;
import androidx.annotation.NonNull;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

/**
 * Room DAO implementation for ChatDao: each query runs the SQL of its @Query annotation with the
 * call's values bound as parameters; inserts go through one insertion adapter per entity and
 * conflict strategy. Column values that SQLite cannot hold are stored as JSON text.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatDao_Impl implements ChatDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<com.altazo.app_common.datamodel.chat.ChatEntity> __insertionAdapterOfChatEntityReplace;
  private final EntityInsertionAdapter<com.altazo.app_common.datamodel.chat.MessageEntity> __insertionAdapterOfMessageEntityReplace;
  private final EntityInsertionAdapter<com.altazo.app_common.paging.chat.RemoteChatKeys> __insertionAdapterOfRemoteChatKeysReplace;
  private final EntityInsertionAdapter<com.altazo.app_common.datamodel.user.UserEntity> __insertionAdapterOfUserEntityReplace;

  public ChatDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatEntityReplace = new EntityInsertionAdapter<com.altazo.app_common.datamodel.chat.ChatEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `chat` (`chatId`,`ownerId`,`memberIds`,`memberCount`,`title`,`chatType`,`isValid`,`isAdmin`,`isMember`,`linkedId`,`linkedType`,`coverPhotoFullUrl`,`updatedDate`,`createdDate`,`latestMessageId`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, com.altazo.app_common.datamodel.chat.ChatEntity value) {
        stmt.bindLong(1, value.getChatId());
        stmt.bindLong(2, value.getOwnerId());
        final String _tmp3 = __gson().toJson(value.getMemberIds());
        if (_tmp3 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp3);
        }
        stmt.bindLong(4, value.getMemberCount());
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getChatType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getChatType());
        }
        final int _tmp7 = value.isValid() ? 1 : 0;
        stmt.bindLong(7, _tmp7);
        final int _tmp8 = value.isAdmin() ? 1 : 0;
        stmt.bindLong(8, _tmp8);
        final int _tmp9 = value.isMember() ? 1 : 0;
        stmt.bindLong(9, _tmp9);
        stmt.bindLong(10, value.getLinkedId());
        if (value.getLinkedType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLinkedType());
        }
        if (value.getCoverPhotoFullUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCoverPhotoFullUrl());
        }
        stmt.bindLong(13, value.getUpdatedDate());
        stmt.bindLong(14, value.getCreatedDate());
        stmt.bindLong(15, value.getLatestMessageId());
        stmt.bindLong(16, value.getId());
      }
    };
    this.__insertionAdapterOfMessageEntityReplace = new EntityInsertionAdapter<com.altazo.app_common.datamodel.chat.MessageEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `messages` (`messageId`,`parentId`,`parentType`,`createdDate`,`updatedDate`,`ownerId`,`comment`,`isLiked`,`likeCount`,`metaData`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, com.altazo.app_common.datamodel.chat.MessageEntity value) {
        stmt.bindLong(1, value.getMessageId());
        stmt.bindLong(2, value.getParentId());
        if (value.getParentType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getParentType());
        }
        stmt.bindLong(4, value.getCreatedDate());
        stmt.bindLong(5, value.getUpdatedDate());
        stmt.bindLong(6, value.getOwnerId());
        if (value.getComment() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getComment());
        }
        final int _tmp8 = value.isLiked() ? 1 : 0;
        stmt.bindLong(8, _tmp8);
        stmt.bindLong(9, value.getLikeCount());
        if (value.getMetaData() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMetaData());
        }
        stmt.bindLong(11, value.getId());
      }
    };
    this.__insertionAdapterOfRemoteChatKeysReplace = new EntityInsertionAdapter<com.altazo.app_common.paging.chat.RemoteChatKeys>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `RemoteChatKeys` (`chatId`,`prevKey`,`nextKey`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, com.altazo.app_common.paging.chat.RemoteChatKeys value) {
        stmt.bindLong(1, value.getChatId());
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

  private static long _long(Cursor c, String column) {
    final int i = c.getColumnIndex(column);
    return i == -1 || c.isNull(i) ? 0L : c.getLong(i);
  }

  private static String _str(Cursor c, String column) {
    final int i = c.getColumnIndex(column);
    return i == -1 || c.isNull(i) ? null : c.getString(i);
  }

  private static Double _dbl(Cursor c, String column) {
    final int i = c.getColumnIndex(column);
    return i == -1 || c.isNull(i) ? null : c.getDouble(i);
  }

  @Override
  public Object insertChats(final java.util.List<com.altazo.app_common.datamodel.chat.ChatEntity> chats, final Continuation<? super kotlin.Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.beginTransaction();
        try {
          if (chats != null) {
            __insertionAdapterOfChatEntityReplace.insert(chats);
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
  public Object insertUsers(final java.util.List<com.altazo.app_common.datamodel.user.UserEntity> users, final Continuation<? super kotlin.Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.beginTransaction();
        try {
          if (users != null) {
            __insertionAdapterOfUserEntityReplace.insert(users);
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
  public Object insertMessages(final java.util.List<com.altazo.app_common.datamodel.chat.MessageEntity> messages, final Continuation<? super kotlin.Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.beginTransaction();
        try {
          if (messages != null) {
            __insertionAdapterOfMessageEntityReplace.insert(messages);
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
  public PagingSource<Integer, com.altazo.app_common.datamodel.chat.ChatJoiner> loadChatJoinersPagingSource() {
    final String _sql = "SELECT * FROM chat WHERE id = (SELECT newest.id FROM chat AS newest WHERE newest.chatId = chat.chatId ORDER BY newest.updatedDate DESC, newest.id DESC LIMIT 1) ORDER BY updatedDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return new LimitOffsetPagingSource<com.altazo.app_common.datamodel.chat.ChatJoiner>(_statement, __db, "chat", "UserEntity", "messages") {
      @Override
      protected List<com.altazo.app_common.datamodel.chat.ChatJoiner> convertRows(Cursor _cursor) {
        // The chat row is embedded; owner and latest message come from their tables by ownerId and
        // latestMessageId (ChatJoiner's relations); no stored connection carries a chat member's id.
        final List<com.altazo.app_common.datamodel.chat.ChatJoiner> _result = new ArrayList<com.altazo.app_common.datamodel.chat.ChatJoiner>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ChatEntity _tmp_chat = new ChatEntity(_long(_cursor, "chatId"), _long(_cursor, "ownerId"),
              __gson().fromJson(_str(_cursor, "memberIds"), new com.google.gson.reflect.TypeToken<java.util.List<Long>>(){}.getType()),
              (int) _long(_cursor, "memberCount"), _str(_cursor, "title"), _str(_cursor, "chatType"), _long(_cursor, "isValid") != 0,
              _long(_cursor, "isAdmin") != 0, _long(_cursor, "isMember") != 0, _long(_cursor, "linkedId"), _str(_cursor, "linkedType"),
              _str(_cursor, "coverPhotoFullUrl"), _long(_cursor, "updatedDate"), _long(_cursor, "createdDate"), _long(_cursor, "latestMessageId"));
          _tmp_chat.setId(_long(_cursor, "id"));
          UserEntity _tmp_owner = null;
          final Cursor _c1 = __db.query("SELECT * FROM UserEntity WHERE userId = ? LIMIT 1", new Object[] {_tmp_chat.getOwnerId()});
          try {
            if (_c1.moveToFirst()) {
              _tmp_owner = new UserEntity(_long(_c1, "userId"), _str(_c1, "key"), _str(_c1, "firstName"), _str(_c1, "lastName"), _str(_c1, "handle"),
                  _long(_c1, "handleId"), _long(_c1, "isVerified") != 0, _str(_c1, "bio"), _long(_c1, "photoId"), _str(_c1, "photoUrl"),
                  __gson().fromJson(_str(_c1, "audiences"), new com.google.gson.reflect.TypeToken<java.util.List<Long>>(){}.getType()),
                  _str(_c1, "appBlob"), _str(_c1, "contactEmail"), _str(_c1, "contactPhoneNumber"), _dbl(_c1, "distance"), _dbl(_c1, "latitude"),
                  _dbl(_c1, "longitude"), _str(_c1, "locationDisplay"), _long(_c1, "isAdmin") != 0, _str(_c1, "accountType"));
              _tmp_owner.setId(_long(_c1, "id"));
            }
          } finally {
            _c1.close();
          }
          MessageEntity _tmp_latestMessage = null;
          final Cursor _c2 = __db.query("SELECT * FROM messages WHERE messageId = ? LIMIT 1", new Object[] {_tmp_chat.getLatestMessageId()});
          try {
            if (_c2.moveToFirst()) {
              _tmp_latestMessage = new MessageEntity(_long(_c2, "messageId"), _long(_c2, "parentId"), _str(_c2, "parentType"), _long(_c2, "createdDate"),
                  _long(_c2, "updatedDate"), _long(_c2, "ownerId"), _str(_c2, "comment"), _long(_c2, "isLiked") != 0, _long(_c2, "likeCount"), _str(_c2, "metaData"));
              _tmp_latestMessage.setId(_long(_c2, "id"));
            }
          } finally {
            _c2.close();
          }
          final com.altazo.app_common.datamodel.chat.ChatJoiner _item = new com.altazo.app_common.datamodel.chat.ChatJoiner(_tmp_chat, _tmp_owner, _tmp_latestMessage, Collections.<ConnectionEntity>emptyList());
          _result.add(_item);
        }
        return _result;
      }
    };
  }
  @Override
  public Object removeChat(final long chatId, final Continuation<? super kotlin.Unit> $completion) {
    final String _sql = "DELETE FROM chat WHERE chatId = ?";
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, chatId);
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
  public Object remoteKeysChatId(final long chatId, final Continuation<? super com.altazo.app_common.paging.chat.RemoteChatKeys> $completion) {
    final String _sql = "SELECT * FROM RemoteChatKeys WHERE chatId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, chatId);
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<com.altazo.app_common.paging.chat.RemoteChatKeys>() {
      @Override
      public com.altazo.app_common.paging.chat.RemoteChatKeys call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _ci_chatId = CursorUtil.getColumnIndex(_cursor, "chatId");
          final int _ci_prevKey = CursorUtil.getColumnIndex(_cursor, "prevKey");
          final int _ci_nextKey = CursorUtil.getColumnIndex(_cursor, "nextKey");
          final com.altazo.app_common.paging.chat.RemoteChatKeys _result;
          if (_cursor.moveToFirst()) {
            final com.altazo.app_common.paging.chat.RemoteChatKeys _item;
            final long _tmp_chatId;
            _tmp_chatId = _ci_chatId == -1 ? 0L : _cursor.getLong(_ci_chatId);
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
            _item = new com.altazo.app_common.paging.chat.RemoteChatKeys(_tmp_chatId, _tmp_prevKey, _tmp_nextKey);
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
  public Object insertRemoteChatKeys(final java.util.List<com.altazo.app_common.paging.chat.RemoteChatKeys> remoteChatKeys, final Continuation<? super kotlin.Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.beginTransaction();
        try {
          if (remoteChatKeys != null) {
            __insertionAdapterOfRemoteChatKeysReplace.insert(remoteChatKeys);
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
  public Object loadAttachment(final long attachmentId, final Continuation<? super com.altazo.app_common.datamodel.chat.AttachmentEntity> $completion) {
    final String _sql = "SELECT * FROM AttachmentEntity WHERE attachmentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, attachmentId);
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<com.altazo.app_common.datamodel.chat.AttachmentEntity>() {
      @Override
      public com.altazo.app_common.datamodel.chat.AttachmentEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _ci_attachmentId = CursorUtil.getColumnIndex(_cursor, "attachmentId");
          final int _ci_parentId = CursorUtil.getColumnIndex(_cursor, "parentId");
          final int _ci_parentType = CursorUtil.getColumnIndex(_cursor, "parentType");
          final int _ci_ownerId = CursorUtil.getColumnIndex(_cursor, "ownerId");
          final int _ci_fullUrl = CursorUtil.getColumnIndex(_cursor, "fullUrl");
          final int _ci_coverUrl = CursorUtil.getColumnIndex(_cursor, "coverUrl");
          final int _ci_thumbnailUrl = CursorUtil.getColumnIndex(_cursor, "thumbnailUrl");
          final int _ci_mediaType = CursorUtil.getColumnIndex(_cursor, "mediaType");
          final int _ci_griplyUrl = CursorUtil.getColumnIndex(_cursor, "griplyUrl");
          final int _ci_width = CursorUtil.getColumnIndex(_cursor, "width");
          final int _ci_height = CursorUtil.getColumnIndex(_cursor, "height");
          final int _ci_commentIds = CursorUtil.getColumnIndex(_cursor, "commentIds");
          final int _ci_commentCount = CursorUtil.getColumnIndex(_cursor, "commentCount");
          final int _ci_attachedUrl = CursorUtil.getColumnIndex(_cursor, "attachedUrl");
          final int _ci_attachedMediaType = CursorUtil.getColumnIndex(_cursor, "attachedMediaType");
          final int _ci_attachedHeight = CursorUtil.getColumnIndex(_cursor, "attachedHeight");
          final int _ci_attachedWidth = CursorUtil.getColumnIndex(_cursor, "attachedWidth");
          final int _ci_caption = CursorUtil.getColumnIndex(_cursor, "caption");
          final int _ci_fileName = CursorUtil.getColumnIndex(_cursor, "fileName");
          final int _ci_flagCount = CursorUtil.getColumnIndex(_cursor, "flagCount");
          final int _ci_createdDate = CursorUtil.getColumnIndex(_cursor, "createdDate");
          final int _ci_updatedDate = CursorUtil.getColumnIndex(_cursor, "updatedDate");
          final int _ci_isLiked = CursorUtil.getColumnIndex(_cursor, "isLiked");
          final int _ci_likeCount = CursorUtil.getColumnIndex(_cursor, "likeCount");
          final int _ci_id = CursorUtil.getColumnIndex(_cursor, "id");
          final com.altazo.app_common.datamodel.chat.AttachmentEntity _result;
          if (_cursor.moveToFirst()) {
            final com.altazo.app_common.datamodel.chat.AttachmentEntity _item;
            final long _tmp_attachmentId;
            _tmp_attachmentId = _ci_attachmentId == -1 ? 0L : _cursor.getLong(_ci_attachmentId);
            final long _tmp_parentId;
            _tmp_parentId = _ci_parentId == -1 ? 0L : _cursor.getLong(_ci_parentId);
            final String _tmp_parentType;
            if (_ci_parentType == -1 || _cursor.isNull(_ci_parentType)) {
              _tmp_parentType = "";
            } else {
              _tmp_parentType = _cursor.getString(_ci_parentType);
            }
            final long _tmp_ownerId;
            _tmp_ownerId = _ci_ownerId == -1 ? 0L : _cursor.getLong(_ci_ownerId);
            final String _tmp_fullUrl;
            if (_ci_fullUrl == -1 || _cursor.isNull(_ci_fullUrl)) {
              _tmp_fullUrl = "";
            } else {
              _tmp_fullUrl = _cursor.getString(_ci_fullUrl);
            }
            final String _tmp_coverUrl;
            if (_ci_coverUrl == -1 || _cursor.isNull(_ci_coverUrl)) {
              _tmp_coverUrl = "";
            } else {
              _tmp_coverUrl = _cursor.getString(_ci_coverUrl);
            }
            final String _tmp_thumbnailUrl;
            if (_ci_thumbnailUrl == -1 || _cursor.isNull(_ci_thumbnailUrl)) {
              _tmp_thumbnailUrl = "";
            } else {
              _tmp_thumbnailUrl = _cursor.getString(_ci_thumbnailUrl);
            }
            final String _tmp_mediaType;
            if (_ci_mediaType == -1 || _cursor.isNull(_ci_mediaType)) {
              _tmp_mediaType = "";
            } else {
              _tmp_mediaType = _cursor.getString(_ci_mediaType);
            }
            final String _tmp_griplyUrl;
            if (_ci_griplyUrl == -1 || _cursor.isNull(_ci_griplyUrl)) {
              _tmp_griplyUrl = "";
            } else {
              _tmp_griplyUrl = _cursor.getString(_ci_griplyUrl);
            }
            final int _tmp_width;
            _tmp_width = _ci_width == -1 ? 0 : _cursor.getInt(_ci_width);
            final int _tmp_height;
            _tmp_height = _ci_height == -1 ? 0 : _cursor.getInt(_ci_height);
            final java.util.List<Long> _tmp_commentIds;
            if (_ci_commentIds == -1 || _cursor.isNull(_ci_commentIds)) {
              _tmp_commentIds = null;
            } else {
              _tmp_commentIds = __gson().fromJson(_cursor.getString(_ci_commentIds), new com.google.gson.reflect.TypeToken<java.util.List<Long>>(){}.getType());
            }
            final int _tmp_commentCount;
            _tmp_commentCount = _ci_commentCount == -1 ? 0 : _cursor.getInt(_ci_commentCount);
            final String _tmp_attachedUrl;
            if (_ci_attachedUrl == -1 || _cursor.isNull(_ci_attachedUrl)) {
              _tmp_attachedUrl = "";
            } else {
              _tmp_attachedUrl = _cursor.getString(_ci_attachedUrl);
            }
            final String _tmp_attachedMediaType;
            if (_ci_attachedMediaType == -1 || _cursor.isNull(_ci_attachedMediaType)) {
              _tmp_attachedMediaType = "";
            } else {
              _tmp_attachedMediaType = _cursor.getString(_ci_attachedMediaType);
            }
            final int _tmp_attachedHeight;
            _tmp_attachedHeight = _ci_attachedHeight == -1 ? 0 : _cursor.getInt(_ci_attachedHeight);
            final int _tmp_attachedWidth;
            _tmp_attachedWidth = _ci_attachedWidth == -1 ? 0 : _cursor.getInt(_ci_attachedWidth);
            final String _tmp_caption;
            if (_ci_caption == -1 || _cursor.isNull(_ci_caption)) {
              _tmp_caption = "";
            } else {
              _tmp_caption = _cursor.getString(_ci_caption);
            }
            final String _tmp_fileName;
            if (_ci_fileName == -1 || _cursor.isNull(_ci_fileName)) {
              _tmp_fileName = "";
            } else {
              _tmp_fileName = _cursor.getString(_ci_fileName);
            }
            final long _tmp_flagCount;
            _tmp_flagCount = _ci_flagCount == -1 ? 0L : _cursor.getLong(_ci_flagCount);
            final long _tmp_createdDate;
            _tmp_createdDate = _ci_createdDate == -1 ? 0L : _cursor.getLong(_ci_createdDate);
            final long _tmp_updatedDate;
            _tmp_updatedDate = _ci_updatedDate == -1 ? 0L : _cursor.getLong(_ci_updatedDate);
            final boolean _tmp_isLiked;
            _tmp_isLiked = _ci_isLiked != -1 && _cursor.getInt(_ci_isLiked) != 0;
            final long _tmp_likeCount;
            _tmp_likeCount = _ci_likeCount == -1 ? 0L : _cursor.getLong(_ci_likeCount);
            final long _tmp_id;
            _tmp_id = _ci_id == -1 ? 0L : _cursor.getLong(_ci_id);
            _item = new com.altazo.app_common.datamodel.chat.AttachmentEntity(_tmp_attachmentId, _tmp_parentId, _tmp_parentType, _tmp_ownerId, _tmp_fullUrl, _tmp_coverUrl, _tmp_thumbnailUrl, _tmp_mediaType, _tmp_griplyUrl, _tmp_width, _tmp_height, _tmp_commentIds, _tmp_commentCount, _tmp_attachedUrl, _tmp_attachedMediaType, _tmp_attachedHeight, _tmp_attachedWidth, _tmp_caption, _tmp_fileName, _tmp_flagCount, _tmp_createdDate, _tmp_updatedDate, _tmp_isLiked, _tmp_likeCount);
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
  public Object clearRemoteChatKeys(final Continuation<? super kotlin.Unit> $completion) {
    final String _sql = "DELETE FROM RemoteChatKeys";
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
  public Object clearRemoteMessageKeys(final Continuation<? super kotlin.Unit> $completion) {
    final String _sql = "DELETE FROM RemoteMessageKeys";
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
  public Object clearChatConnectionCrossRefs(final Continuation<? super kotlin.Unit> $completion) {
    final String _sql = "DELETE FROM ChatConnectionCrossRef";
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
  public Object clearMessageAttachmentCrossRefs(final Continuation<? super kotlin.Unit> $completion) {
    final String _sql = "DELETE FROM MessageAttachmentCrossRef";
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
  public Object clearMessages(final Continuation<? super kotlin.Unit> $completion) {
    final String _sql = "DELETE FROM messages";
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
  public Object clearChats(final Continuation<? super kotlin.Unit> $completion) {
    final String _sql = "DELETE FROM chat";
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
  public Object clearAllAttachments(final Continuation<? super kotlin.Unit> $completion) {
    final String _sql = "DELETE FROM AttachmentEntity";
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
