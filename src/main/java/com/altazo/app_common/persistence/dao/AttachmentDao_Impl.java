/*
 * Stores and reads attachment rows in the AttachmentEntity table through Room, exposing each
 * operation as a suspending call. The constructor builds one insert adapter and two reusable
 * delete statements around the given database, and every method later runs its SQL through
 * CoroutinesRoom.execute. Writes run as transactions, and each insert replaces any row it
 * conflicts with. Reads map cursor columns by name back into AttachmentEntity objects. The list of
 * comment ids passes through TypeResponseConverter both ways, so the text written by
 * longListToString must be readable by stringToLongList.
 */
package com.altazo.app_common.persistence.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.altazo.app_common.datamodel.chat.AttachmentEntity;
import com.altazo.app_common.persistence.TypeResponseConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AttachmentDao_Impl implements AttachmentDao {
  // Database handed in by the constructor; every statement, transaction and query in this class
  // runs against it.
  private final RoomDatabase __db;

  // Insert helper shared by insertAttachment and insertAttachments, so both write with the same
  // statement and binding order.
  private final EntityInsertionAdapter<AttachmentEntity> __insertionAdapterOfAttachmentEntity;

  // Converts the comment id list to a single text column on write and back on read; created per
  // DAO instance rather than supplied by the database.
  private final TypeResponseConverter __typeResponseConverter = new TypeResponseConverter();

  // Reusable statement that deletes every row of the table; it has no parameters.
  private final SharedSQLiteStatement __preparedStmtOfClearAllAttachments;

  // Reusable statement that deletes by attachmentId; its one parameter is bound again on each
  // call.
  private final SharedSQLiteStatement __preparedStmtOfClearAttachment;

  // Wires the insert adapter and both delete statements to the same database; none of them runs
  // SQL until a DAO method is called.
  public AttachmentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAttachmentEntity = new EntityInsertionAdapter<AttachmentEntity>(__db) {
      @Override
      protected String createQuery() {
        // Lists 25 columns, and bind fills placeholders 1 to 25 in this same order, so adding a
        // column means changing both places. OR REPLACE makes a row that breaks a uniqueness
        // constraint overwrite the existing one instead of failing. nullif(?, 0) stores NULL for
        // the id column when the bound id is 0, so an entity with id 0 does not write a literal 0
        // key.
        return "INSERT OR REPLACE INTO `AttachmentEntity` (`attachmentId`,`att_parentId`,`att_parentType`,`att_ownerId`,`att_fullUrl`,`att_coverUrl`,`att_thumbnailUrl`,`att_mediaType`,`att_griplyUrl`,`att_width`,`att_height`,`att_commentIds`,`att_commentCount`,`att_attachedUrl`,`att_attachedMediaType`,`att_attachedHeight`,`att_attachedWidth`,`att_caption`,`att_fileName`,`att_flagCount`,`att_createdDate`,`att_updatedDate`,`att_isLiked`,`att_likeCount`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AttachmentEntity value) {
        stmt.bindLong(1, value.getAttachmentId());
        stmt.bindLong(2, value.getParentId());
        stmt.bindString(3, value.getParentType());
        stmt.bindLong(4, value.getOwnerId());
        stmt.bindString(5, value.getFullUrl());
        stmt.bindString(6, value.getCoverUrl());
        stmt.bindString(7, value.getThumbnailUrl());
        stmt.bindString(8, value.getMediaType());
        stmt.bindString(9, value.getGriplyUrl());
        stmt.bindLong(10, value.getWidth());
        stmt.bindLong(11, value.getHeight());
        // The comment ids are stored as one string made by the converter, not as a separate table.
        final String _tmp = __typeResponseConverter.longListToString(value.getCommentIds());
        stmt.bindString(12, _tmp);
        stmt.bindLong(13, value.getCommentCount());
        stmt.bindString(14, value.getAttachedUrl());
        stmt.bindString(15, value.getAttachedMediaType());
        stmt.bindLong(16, value.getAttachedHeight());
        stmt.bindLong(17, value.getAttachedWidth());
        stmt.bindString(18, value.getCaption());
        stmt.bindString(19, value.getFileName());
        stmt.bindLong(20, value.getFlagCount());
        stmt.bindLong(21, value.getCreatedDate());
        stmt.bindLong(22, value.getUpdatedDate());
        // SQLite has no boolean type, so the liked flag is stored as 1 for true and 0 for false.
        final int _tmp_1 = value.isLiked() ? 1 : 0;
        stmt.bindLong(23, _tmp_1);
        stmt.bindLong(24, value.getLikeCount());
        // Bound last to match the nullif placeholder. An id of 0 becomes NULL in the row, while
        // any other id is written as given and can replace an existing row with that id.
        stmt.bindLong(25, value.getId());
      }
    };
    // Compiled once and then reused through acquire and release in clearAllAttachments.
    this.__preparedStmtOfClearAllAttachments = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AttachmentEntity";
        return _query;
      }
    };
    // The attachmentId placeholder is index 1, which clearAttachment binds before running the
    // statement.
    this.__preparedStmtOfClearAttachment = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AttachmentEntity WHERE attachmentId = ?";
        return _query;
      }
    };
  }

  // Passing true to CoroutinesRoom.execute marks this as a transactional write. The explicit
  // begin, mark successful and end sequence commits the single insert only if it returns normally.
  // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write back.
  @Override
  public Object insertAttachment(final AttachmentEntity attachment,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAttachmentEntity.insert(attachment);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // All entities in the list go in one transaction, so a failure on any element rolls back the
  // whole batch rather than leaving part of it stored. An empty list commits a transaction that
  // writes nothing.
  @Override
  public Object insertAttachments(final List<AttachmentEntity> attachments,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAttachmentEntity.insert(attachments);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes every attachment row regardless of parent.
  @Override
  public Object clearAllAttachments(Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction and released in the outer
        // finally, so it goes back for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllAttachments.acquire();
        try {
          __db.beginTransaction();
          try {
            // Returns the number of deleted rows, but that count is dropped here; an empty table
            // is not an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearAllAttachments.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes the rows whose attachmentId equals the argument. If no row matches, the method still
  // completes normally and deletes nothing.
  @Override
  public Object clearAttachment(final long attachmentId, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAttachment.acquire();
        int _argIndex = 1;
        // Bound before the transaction begins. Because the statement is shared, each call must
        // bind its own id before executing.
        _stmt.bindLong(_argIndex, attachmentId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearAttachment.release(_stmt);
        }
      }
    }, $completion);
  }

  // Reads one attachment by attachmentId, or null if no row has that id. The query runs outside a
  // transaction (false) with a cancellation signal, so cancelling the calling coroutine can stop
  // the query.
  @Override
  public Object loadAttachment(final long attachmentId,
      Continuation<? super AttachmentEntity> $completion) {
    final String _sql = "SELECT * FROM AttachmentEntity WHERE attachmentId = ?";
    // Takes a pooled query object sized for one argument. It is returned to the pool in the
    // finally block after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, attachmentId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AttachmentEntity>() {
      @Override
      public AttachmentEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name instead of assumed from SELECT *, so the
          // table's column order does not matter. A missing column makes getColumnIndexOrThrow
          // throw before any row is read.
          final int _cursorIndexOfAttachmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentId");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "att_parentId");
          final int _cursorIndexOfParentType = CursorUtil.getColumnIndexOrThrow(_cursor, "att_parentType");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "att_ownerId");
          final int _cursorIndexOfFullUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "att_fullUrl");
          final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "att_coverUrl");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "att_thumbnailUrl");
          final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "att_mediaType");
          final int _cursorIndexOfGriplyUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "att_griplyUrl");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "att_width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "att_height");
          final int _cursorIndexOfCommentIds = CursorUtil.getColumnIndexOrThrow(_cursor, "att_commentIds");
          final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "att_commentCount");
          final int _cursorIndexOfAttachedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "att_attachedUrl");
          final int _cursorIndexOfAttachedMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "att_attachedMediaType");
          final int _cursorIndexOfAttachedHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "att_attachedHeight");
          final int _cursorIndexOfAttachedWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "att_attachedWidth");
          final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "att_caption");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "att_fileName");
          final int _cursorIndexOfFlagCount = CursorUtil.getColumnIndexOrThrow(_cursor, "att_flagCount");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "att_createdDate");
          final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "att_updatedDate");
          final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "att_isLiked");
          final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "att_likeCount");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final AttachmentEntity _result;
          // Only the first row is used. If several rows share the same attachmentId, the rest are
          // ignored, and an empty cursor leads to the null result below.
          if (_cursor.moveToFirst()) {
            final long _tmpAttachmentId;
            _tmpAttachmentId = _cursor.getLong(_cursorIndexOfAttachmentId);
            final long _tmpParentId;
            _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
            final String _tmpParentType;
            // Text columns are checked with isNull first, so a NULL in the table becomes a null
            // field instead of whatever getString would give.
            if (_cursor.isNull(_cursorIndexOfParentType)) {
              _tmpParentType = null;
            } else {
              _tmpParentType = _cursor.getString(_cursorIndexOfParentType);
            }
            final long _tmpOwnerId;
            _tmpOwnerId = _cursor.getLong(_cursorIndexOfOwnerId);
            final String _tmpFullUrl;
            if (_cursor.isNull(_cursorIndexOfFullUrl)) {
              _tmpFullUrl = null;
            } else {
              _tmpFullUrl = _cursor.getString(_cursorIndexOfFullUrl);
            }
            final String _tmpCoverUrl;
            if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
              _tmpCoverUrl = null;
            } else {
              _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
            }
            final String _tmpThumbnailUrl;
            if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
              _tmpThumbnailUrl = null;
            } else {
              _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            }
            final String _tmpMediaType;
            if (_cursor.isNull(_cursorIndexOfMediaType)) {
              _tmpMediaType = null;
            } else {
              _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
            }
            final String _tmpGriplyUrl;
            if (_cursor.isNull(_cursorIndexOfGriplyUrl)) {
              _tmpGriplyUrl = null;
            } else {
              _tmpGriplyUrl = _cursor.getString(_cursorIndexOfGriplyUrl);
            }
            final int _tmpWidth;
            _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
            final int _tmpHeight;
            _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
            final List<Long> _tmpCommentIds;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCommentIds)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCommentIds);
            }
            // The converter receives null when the column is NULL. What it returns then is decided
            // by TypeResponseConverter.
            _tmpCommentIds = __typeResponseConverter.stringToLongList(_tmp);
            final int _tmpCommentCount;
            _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
            final String _tmpAttachedUrl;
            if (_cursor.isNull(_cursorIndexOfAttachedUrl)) {
              _tmpAttachedUrl = null;
            } else {
              _tmpAttachedUrl = _cursor.getString(_cursorIndexOfAttachedUrl);
            }
            final String _tmpAttachedMediaType;
            if (_cursor.isNull(_cursorIndexOfAttachedMediaType)) {
              _tmpAttachedMediaType = null;
            } else {
              _tmpAttachedMediaType = _cursor.getString(_cursorIndexOfAttachedMediaType);
            }
            final int _tmpAttachedHeight;
            _tmpAttachedHeight = _cursor.getInt(_cursorIndexOfAttachedHeight);
            final int _tmpAttachedWidth;
            _tmpAttachedWidth = _cursor.getInt(_cursorIndexOfAttachedWidth);
            final String _tmpCaption;
            if (_cursor.isNull(_cursorIndexOfCaption)) {
              _tmpCaption = null;
            } else {
              _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
            }
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final long _tmpFlagCount;
            _tmpFlagCount = _cursor.getLong(_cursorIndexOfFlagCount);
            final long _tmpCreatedDate;
            _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
            final long _tmpUpdatedDate;
            _tmpUpdatedDate = _cursor.getLong(_cursorIndexOfUpdatedDate);
            final boolean _tmpIsLiked;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsLiked);
            // Any nonzero value reads as true. For example, a stored 1 gives true, and a stored 0
            // gives false.
            _tmpIsLiked = _tmp_1 != 0;
            final long _tmpLikeCount;
            _tmpLikeCount = _cursor.getLong(_cursorIndexOfLikeCount);
            // Arguments are passed in the constructor's order, which differs from the column
            // lookups only in leaving out id.
            _result = new AttachmentEntity(_tmpAttachmentId,_tmpParentId,_tmpParentType,_tmpOwnerId,_tmpFullUrl,_tmpCoverUrl,_tmpThumbnailUrl,_tmpMediaType,_tmpGriplyUrl,_tmpWidth,_tmpHeight,_tmpCommentIds,_tmpCommentCount,_tmpAttachedUrl,_tmpAttachedMediaType,_tmpAttachedHeight,_tmpAttachedWidth,_tmpCaption,_tmpFileName,_tmpFlagCount,_tmpCreatedDate,_tmpUpdatedDate,_tmpIsLiked,_tmpLikeCount);
            // The id is not a constructor argument, so it is set afterwards from the id column.
            _result.setId(_cursor.getLong(_cursorIndexOfId));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the query object is released, on both the normal and the
          // exception path.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reads every attachment whose att_parentId equals parentId, in whatever order SQLite returns
  // them, since the query has no ORDER BY. It returns an empty list rather than null when nothing
  // matches. It uses the same non-transactional, cancellable execution as loadAttachment.
  @Override
  public Object loadAttachments(final long parentId,
      Continuation<? super List<AttachmentEntity>> $completion) {
    final String _sql = "SELECT * FROM AttachmentEntity WHERE att_parentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parentId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AttachmentEntity>>() {
      @Override
      public List<AttachmentEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // These are the same name-based lookups as in loadAttachment. They are done once per
          // query, outside the row loop, so each row reuses the positions.
          final int _cursorIndexOfAttachmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentId");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "att_parentId");
          final int _cursorIndexOfParentType = CursorUtil.getColumnIndexOrThrow(_cursor, "att_parentType");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "att_ownerId");
          final int _cursorIndexOfFullUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "att_fullUrl");
          final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "att_coverUrl");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "att_thumbnailUrl");
          final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "att_mediaType");
          final int _cursorIndexOfGriplyUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "att_griplyUrl");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "att_width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "att_height");
          final int _cursorIndexOfCommentIds = CursorUtil.getColumnIndexOrThrow(_cursor, "att_commentIds");
          final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "att_commentCount");
          final int _cursorIndexOfAttachedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "att_attachedUrl");
          final int _cursorIndexOfAttachedMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "att_attachedMediaType");
          final int _cursorIndexOfAttachedHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "att_attachedHeight");
          final int _cursorIndexOfAttachedWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "att_attachedWidth");
          final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "att_caption");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "att_fileName");
          final int _cursorIndexOfFlagCount = CursorUtil.getColumnIndexOrThrow(_cursor, "att_flagCount");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "att_createdDate");
          final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "att_updatedDate");
          final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "att_isLiked");
          final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "att_likeCount");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Pre-sized to the cursor's row count. For example, 3 matching rows give an ArrayList
          // with capacity 3 that is filled exactly.
          final List<AttachmentEntity> _result = new ArrayList<AttachmentEntity>(_cursor.getCount());
          // moveToNext starts before the first row, so every row is visited once and a cursor with
          // zero rows skips the loop.
          while (_cursor.moveToNext()) {
            final AttachmentEntity _item;
            final long _tmpAttachmentId;
            _tmpAttachmentId = _cursor.getLong(_cursorIndexOfAttachmentId);
            final long _tmpParentId;
            _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
            final String _tmpParentType;
            if (_cursor.isNull(_cursorIndexOfParentType)) {
              _tmpParentType = null;
            } else {
              _tmpParentType = _cursor.getString(_cursorIndexOfParentType);
            }
            final long _tmpOwnerId;
            _tmpOwnerId = _cursor.getLong(_cursorIndexOfOwnerId);
            final String _tmpFullUrl;
            if (_cursor.isNull(_cursorIndexOfFullUrl)) {
              _tmpFullUrl = null;
            } else {
              _tmpFullUrl = _cursor.getString(_cursorIndexOfFullUrl);
            }
            final String _tmpCoverUrl;
            if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
              _tmpCoverUrl = null;
            } else {
              _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
            }
            final String _tmpThumbnailUrl;
            if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
              _tmpThumbnailUrl = null;
            } else {
              _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            }
            final String _tmpMediaType;
            if (_cursor.isNull(_cursorIndexOfMediaType)) {
              _tmpMediaType = null;
            } else {
              _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
            }
            final String _tmpGriplyUrl;
            if (_cursor.isNull(_cursorIndexOfGriplyUrl)) {
              _tmpGriplyUrl = null;
            } else {
              _tmpGriplyUrl = _cursor.getString(_cursorIndexOfGriplyUrl);
            }
            final int _tmpWidth;
            _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
            final int _tmpHeight;
            _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
            final List<Long> _tmpCommentIds;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCommentIds)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCommentIds);
            }
            // The conversion runs once per row, so each returned entity gets its own list built
            // from its own column text.
            _tmpCommentIds = __typeResponseConverter.stringToLongList(_tmp);
            final int _tmpCommentCount;
            _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
            final String _tmpAttachedUrl;
            if (_cursor.isNull(_cursorIndexOfAttachedUrl)) {
              _tmpAttachedUrl = null;
            } else {
              _tmpAttachedUrl = _cursor.getString(_cursorIndexOfAttachedUrl);
            }
            final String _tmpAttachedMediaType;
            if (_cursor.isNull(_cursorIndexOfAttachedMediaType)) {
              _tmpAttachedMediaType = null;
            } else {
              _tmpAttachedMediaType = _cursor.getString(_cursorIndexOfAttachedMediaType);
            }
            final int _tmpAttachedHeight;
            _tmpAttachedHeight = _cursor.getInt(_cursorIndexOfAttachedHeight);
            final int _tmpAttachedWidth;
            _tmpAttachedWidth = _cursor.getInt(_cursorIndexOfAttachedWidth);
            final String _tmpCaption;
            if (_cursor.isNull(_cursorIndexOfCaption)) {
              _tmpCaption = null;
            } else {
              _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
            }
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final long _tmpFlagCount;
            _tmpFlagCount = _cursor.getLong(_cursorIndexOfFlagCount);
            final long _tmpCreatedDate;
            _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
            final long _tmpUpdatedDate;
            _tmpUpdatedDate = _cursor.getLong(_cursorIndexOfUpdatedDate);
            final boolean _tmpIsLiked;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsLiked);
            // Like the single-row read, this treats any nonzero stored value as liked.
            _tmpIsLiked = _tmp_1 != 0;
            final long _tmpLikeCount;
            _tmpLikeCount = _cursor.getLong(_cursorIndexOfLikeCount);
            _item = new AttachmentEntity(_tmpAttachmentId,_tmpParentId,_tmpParentType,_tmpOwnerId,_tmpFullUrl,_tmpCoverUrl,_tmpThumbnailUrl,_tmpMediaType,_tmpGriplyUrl,_tmpWidth,_tmpHeight,_tmpCommentIds,_tmpCommentCount,_tmpAttachedUrl,_tmpAttachedMediaType,_tmpAttachedHeight,_tmpAttachedWidth,_tmpCaption,_tmpFileName,_tmpFlagCount,_tmpCreatedDate,_tmpUpdatedDate,_tmpIsLiked,_tmpLikeCount);
            // Each item's id is set from its own row after construction, as in loadAttachment.
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // This runs even if mapping a row throws partway, so the cursor and the pooled query are
          // not kept open.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list, so this DAO asks the database for no converter instances; it creates
  // its own TypeResponseConverter in a field instead.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
