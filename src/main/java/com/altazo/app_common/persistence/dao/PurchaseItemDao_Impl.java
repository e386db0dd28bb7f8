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
 * Room DAO implementation for PurchaseItemDao: each query runs the SQL of its @Query annotation with the
 * call's values bound as parameters; inserts go through one insertion adapter per entity and
 * conflict strategy. Column values that SQLite cannot hold are stored as JSON text.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PurchaseItemDao_Impl implements PurchaseItemDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<com.altazo.app_common.datamodel.purchase.PurchaseItemEntity> __insertionAdapterOfPurchaseItemEntityReplace;
  private final EntityInsertionAdapter<com.altazo.app_common.paging.purchase.RemotePurchaseItemKeys> __insertionAdapterOfRemotePurchaseItemKeysReplace;

  public PurchaseItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPurchaseItemEntityReplace = new EntityInsertionAdapter<com.altazo.app_common.datamodel.purchase.PurchaseItemEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `purchaseItems` (`purchaseItemId`,`key`,`originalItem`,`quantity`,`purchaseOrderId`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, com.altazo.app_common.datamodel.purchase.PurchaseItemEntity value) {
        stmt.bindLong(1, value.getPurchaseItemId());
        if (value.getKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKey());
        }
        if (value.getOriginalItem() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOriginalItem());
        }
        stmt.bindLong(4, value.getQuantity());
        stmt.bindLong(5, value.getPurchaseOrderId());
        stmt.bindLong(6, value.getId());
      }
    };
    this.__insertionAdapterOfRemotePurchaseItemKeysReplace = new EntityInsertionAdapter<com.altazo.app_common.paging.purchase.RemotePurchaseItemKeys>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `RemotePurchaseItemKeys` (`purchaseItemId`,`purchaseItemKey`,`prevKey`,`nextKey`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, com.altazo.app_common.paging.purchase.RemotePurchaseItemKeys value) {
        stmt.bindLong(1, value.getPurchaseItemId());
        if (value.getPurchaseItemKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPurchaseItemKey());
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
  public Object insertList(final java.util.List<com.altazo.app_common.datamodel.purchase.PurchaseItemEntity> list, final Continuation<? super kotlin.Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.beginTransaction();
        try {
          if (list != null) {
            __insertionAdapterOfPurchaseItemEntityReplace.insert(list);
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
    final String _sql = "DELETE FROM purchaseItems";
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
    final String _sql = "DELETE FROM purchaseItems WHERE `key` = ?";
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
  public PagingSource<Integer, com.altazo.app_common.datamodel.purchase.PurchaseItemEntity> loadPagingSource() {
    final String _sql = "SELECT * FROM purchaseItems ORDER BY createdDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return new LimitOffsetPagingSource<com.altazo.app_common.datamodel.purchase.PurchaseItemEntity>(_statement, __db, "purchaseItems") {
      @Override
      protected List<com.altazo.app_common.datamodel.purchase.PurchaseItemEntity> convertRows(Cursor _cursor) {
        final int _ci_purchaseItemId = CursorUtil.getColumnIndex(_cursor, "purchaseItemId");
        final int _ci_key = CursorUtil.getColumnIndex(_cursor, "key");
        final int _ci_originalItem = CursorUtil.getColumnIndex(_cursor, "originalItem");
        final int _ci_quantity = CursorUtil.getColumnIndex(_cursor, "quantity");
        final int _ci_purchaseOrderId = CursorUtil.getColumnIndex(_cursor, "purchaseOrderId");
        final int _ci_id = CursorUtil.getColumnIndex(_cursor, "id");
        final List<com.altazo.app_common.datamodel.purchase.PurchaseItemEntity> _result = new ArrayList<com.altazo.app_common.datamodel.purchase.PurchaseItemEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final com.altazo.app_common.datamodel.purchase.PurchaseItemEntity _item;
          final long _tmp_purchaseItemId;
          _tmp_purchaseItemId = _ci_purchaseItemId == -1 ? 0L : _cursor.getLong(_ci_purchaseItemId);
          final String _tmp_key;
          if (_ci_key == -1 || _cursor.isNull(_ci_key)) {
            _tmp_key = null;
          } else {
            _tmp_key = _cursor.getString(_ci_key);
          }
          final String _tmp_originalItem;
          if (_ci_originalItem == -1 || _cursor.isNull(_ci_originalItem)) {
            _tmp_originalItem = "";
          } else {
            _tmp_originalItem = _cursor.getString(_ci_originalItem);
          }
          final int _tmp_quantity;
          _tmp_quantity = _ci_quantity == -1 ? 0 : _cursor.getInt(_ci_quantity);
          final long _tmp_purchaseOrderId;
          _tmp_purchaseOrderId = _ci_purchaseOrderId == -1 ? 0L : _cursor.getLong(_ci_purchaseOrderId);
          final long _tmp_id;
          _tmp_id = _ci_id == -1 ? 0L : _cursor.getLong(_ci_id);
          _item = new com.altazo.app_common.datamodel.purchase.PurchaseItemEntity(_tmp_purchaseItemId, _tmp_key, _tmp_originalItem, _tmp_quantity, _tmp_purchaseOrderId);
          _item.setId(_tmp_id);
          _result.add(_item);
        }
        return _result;
      }
    };
  }
  @Override
  public PagingSource<Integer, com.altazo.app_common.datamodel.purchase.PurchaseItemEntity> loadPagingSource(final String searchTerm) {
    final String _sql = "SELECT * FROM purchaseItems WHERE `key` = ? ORDER BY createdDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (searchTerm == null) { _statement.bindNull(_argIndex); } else { _statement.bindString(_argIndex, searchTerm.toString()); }
    _argIndex++;
    return new LimitOffsetPagingSource<com.altazo.app_common.datamodel.purchase.PurchaseItemEntity>(_statement, __db, "purchaseItems") {
      @Override
      protected List<com.altazo.app_common.datamodel.purchase.PurchaseItemEntity> convertRows(Cursor _cursor) {
        final int _ci_purchaseItemId = CursorUtil.getColumnIndex(_cursor, "purchaseItemId");
        final int _ci_key = CursorUtil.getColumnIndex(_cursor, "key");
        final int _ci_originalItem = CursorUtil.getColumnIndex(_cursor, "originalItem");
        final int _ci_quantity = CursorUtil.getColumnIndex(_cursor, "quantity");
        final int _ci_purchaseOrderId = CursorUtil.getColumnIndex(_cursor, "purchaseOrderId");
        final int _ci_id = CursorUtil.getColumnIndex(_cursor, "id");
        final List<com.altazo.app_common.datamodel.purchase.PurchaseItemEntity> _result = new ArrayList<com.altazo.app_common.datamodel.purchase.PurchaseItemEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final com.altazo.app_common.datamodel.purchase.PurchaseItemEntity _item;
          final long _tmp_purchaseItemId;
          _tmp_purchaseItemId = _ci_purchaseItemId == -1 ? 0L : _cursor.getLong(_ci_purchaseItemId);
          final String _tmp_key;
          if (_ci_key == -1 || _cursor.isNull(_ci_key)) {
            _tmp_key = null;
          } else {
            _tmp_key = _cursor.getString(_ci_key);
          }
          final String _tmp_originalItem;
          if (_ci_originalItem == -1 || _cursor.isNull(_ci_originalItem)) {
            _tmp_originalItem = "";
          } else {
            _tmp_originalItem = _cursor.getString(_ci_originalItem);
          }
          final int _tmp_quantity;
          _tmp_quantity = _ci_quantity == -1 ? 0 : _cursor.getInt(_ci_quantity);
          final long _tmp_purchaseOrderId;
          _tmp_purchaseOrderId = _ci_purchaseOrderId == -1 ? 0L : _cursor.getLong(_ci_purchaseOrderId);
          final long _tmp_id;
          _tmp_id = _ci_id == -1 ? 0L : _cursor.getLong(_ci_id);
          _item = new com.altazo.app_common.datamodel.purchase.PurchaseItemEntity(_tmp_purchaseItemId, _tmp_key, _tmp_originalItem, _tmp_quantity, _tmp_purchaseOrderId);
          _item.setId(_tmp_id);
          _result.add(_item);
        }
        return _result;
      }
    };
  }
  @Override
  public Object remoteKeysById(final long id, final String name, final Continuation<? super com.altazo.app_common.paging.purchase.RemotePurchaseItemKeys> $completion) {
    final String _sql = "SELECT * FROM RemotePurchaseItemKeys WHERE purchaseItemId = ? AND purchaseItemKey = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    if (name == null) { _statement.bindNull(_argIndex); } else { _statement.bindString(_argIndex, name.toString()); }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<com.altazo.app_common.paging.purchase.RemotePurchaseItemKeys>() {
      @Override
      public com.altazo.app_common.paging.purchase.RemotePurchaseItemKeys call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _ci_purchaseItemId = CursorUtil.getColumnIndex(_cursor, "purchaseItemId");
          final int _ci_purchaseItemKey = CursorUtil.getColumnIndex(_cursor, "purchaseItemKey");
          final int _ci_prevKey = CursorUtil.getColumnIndex(_cursor, "prevKey");
          final int _ci_nextKey = CursorUtil.getColumnIndex(_cursor, "nextKey");
          final int _ci_id = CursorUtil.getColumnIndex(_cursor, "id");
          final com.altazo.app_common.paging.purchase.RemotePurchaseItemKeys _result;
          if (_cursor.moveToFirst()) {
            final com.altazo.app_common.paging.purchase.RemotePurchaseItemKeys _item;
            final long _tmp_purchaseItemId;
            _tmp_purchaseItemId = _ci_purchaseItemId == -1 ? 0L : _cursor.getLong(_ci_purchaseItemId);
            final String _tmp_purchaseItemKey;
            if (_ci_purchaseItemKey == -1 || _cursor.isNull(_ci_purchaseItemKey)) {
              _tmp_purchaseItemKey = null;
            } else {
              _tmp_purchaseItemKey = _cursor.getString(_ci_purchaseItemKey);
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
            _item = new com.altazo.app_common.paging.purchase.RemotePurchaseItemKeys(_tmp_purchaseItemId, _tmp_purchaseItemKey, _tmp_prevKey, _tmp_nextKey);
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
  public Object insertRemoteKeys(final java.util.List<com.altazo.app_common.paging.purchase.RemotePurchaseItemKeys> remoteKeys, final Continuation<? super kotlin.Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.beginTransaction();
        try {
          if (remoteKeys != null) {
            __insertionAdapterOfRemotePurchaseItemKeysReplace.insert(remoteKeys);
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
    final String _sql = "DELETE FROM RemotePurchaseItemKeys WHERE purchaseItemKey = ?";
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
    final String _sql = "DELETE FROM RemotePurchaseItemKeys";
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
    final String _sql = "SELECT count(*) FROM RemotePurchaseItemKeys WHERE purchaseItemKey = ?";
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
    final String _sql = "SELECT count(*) FROM RemotePurchaseItemKeys";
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
