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
 * Room DAO implementation for PurchaseOrderDao: each query runs the SQL of its @Query annotation with the
 * call's values bound as parameters; inserts go through one insertion adapter per entity and
 * conflict strategy. Column values that SQLite cannot hold are stored as JSON text.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PurchaseOrderDao_Impl implements PurchaseOrderDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<com.altazo.app_common.datamodel.purchase.PurchaseOrderEntity> __insertionAdapterOfPurchaseOrderEntityReplace;
  private final EntityInsertionAdapter<com.altazo.app_common.paging.purchase.RemotePurchaseOrderKeys> __insertionAdapterOfRemotePurchaseOrderKeysReplace;

  public PurchaseOrderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPurchaseOrderEntityReplace = new EntityInsertionAdapter<com.altazo.app_common.datamodel.purchase.PurchaseOrderEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `PurchaseOrderEntity` (`purchaseOrderId`,`key`,`amount`,`purchases`,`credits`,`updatedDate`,`createdDate`,`description`,`customerId`,`originalOrder`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, com.altazo.app_common.datamodel.purchase.PurchaseOrderEntity value) {
        stmt.bindLong(1, value.getPurchaseOrderId());
        if (value.getKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKey());
        }
        stmt.bindDouble(3, value.getAmount());
        stmt.bindDouble(4, value.getPurchases());
        stmt.bindDouble(5, value.getCredits());
        stmt.bindLong(6, value.getUpdatedDate());
        stmt.bindLong(7, value.getCreatedDate());
        if (value.getDescription() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDescription());
        }
        stmt.bindLong(9, value.getCustomerId());
        if (value.getOriginalOrder() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOriginalOrder());
        }
        stmt.bindLong(11, value.getId());
      }
    };
    this.__insertionAdapterOfRemotePurchaseOrderKeysReplace = new EntityInsertionAdapter<com.altazo.app_common.paging.purchase.RemotePurchaseOrderKeys>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `RemotePurchaseOrderKeys` (`purchaseOrderId`,`purchaseOrderKey`,`prevKey`,`nextKey`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, com.altazo.app_common.paging.purchase.RemotePurchaseOrderKeys value) {
        stmt.bindLong(1, value.getPurchaseOrderId());
        if (value.getPurchaseOrderKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPurchaseOrderKey());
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
  public Object insertList(final java.util.List<com.altazo.app_common.datamodel.purchase.PurchaseOrderEntity> list, final Continuation<? super kotlin.Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.beginTransaction();
        try {
          if (list != null) {
            __insertionAdapterOfPurchaseOrderEntityReplace.insert(list);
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
    final String _sql = "DELETE FROM PurchaseOrderEntity";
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
    final String _sql = "DELETE FROM PurchaseOrderEntity WHERE `key` = ?";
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
  public PagingSource<Integer, com.altazo.app_common.datamodel.purchase.PurchaseOrderEntity> loadPagingSource() {
    final String _sql = "SELECT * FROM PurchaseOrderEntity ORDER BY createdDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return new LimitOffsetPagingSource<com.altazo.app_common.datamodel.purchase.PurchaseOrderEntity>(_statement, __db, "PurchaseOrderEntity") {
      @Override
      protected List<com.altazo.app_common.datamodel.purchase.PurchaseOrderEntity> convertRows(Cursor _cursor) {
        final int _ci_purchaseOrderId = CursorUtil.getColumnIndex(_cursor, "purchaseOrderId");
        final int _ci_key = CursorUtil.getColumnIndex(_cursor, "key");
        final int _ci_amount = CursorUtil.getColumnIndex(_cursor, "amount");
        final int _ci_purchases = CursorUtil.getColumnIndex(_cursor, "purchases");
        final int _ci_credits = CursorUtil.getColumnIndex(_cursor, "credits");
        final int _ci_updatedDate = CursorUtil.getColumnIndex(_cursor, "updatedDate");
        final int _ci_createdDate = CursorUtil.getColumnIndex(_cursor, "createdDate");
        final int _ci_description = CursorUtil.getColumnIndex(_cursor, "description");
        final int _ci_customerId = CursorUtil.getColumnIndex(_cursor, "customerId");
        final int _ci_originalOrder = CursorUtil.getColumnIndex(_cursor, "originalOrder");
        final int _ci_id = CursorUtil.getColumnIndex(_cursor, "id");
        final List<com.altazo.app_common.datamodel.purchase.PurchaseOrderEntity> _result = new ArrayList<com.altazo.app_common.datamodel.purchase.PurchaseOrderEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final com.altazo.app_common.datamodel.purchase.PurchaseOrderEntity _item;
          final long _tmp_purchaseOrderId;
          _tmp_purchaseOrderId = _ci_purchaseOrderId == -1 ? 0L : _cursor.getLong(_ci_purchaseOrderId);
          final String _tmp_key;
          if (_ci_key == -1 || _cursor.isNull(_ci_key)) {
            _tmp_key = null;
          } else {
            _tmp_key = _cursor.getString(_ci_key);
          }
          final double _tmp_amount;
          _tmp_amount = _ci_amount == -1 ? 0.0 : _cursor.getDouble(_ci_amount);
          final double _tmp_purchases;
          _tmp_purchases = _ci_purchases == -1 ? 0.0 : _cursor.getDouble(_ci_purchases);
          final double _tmp_credits;
          _tmp_credits = _ci_credits == -1 ? 0.0 : _cursor.getDouble(_ci_credits);
          final long _tmp_updatedDate;
          _tmp_updatedDate = _ci_updatedDate == -1 ? 0L : _cursor.getLong(_ci_updatedDate);
          final long _tmp_createdDate;
          _tmp_createdDate = _ci_createdDate == -1 ? 0L : _cursor.getLong(_ci_createdDate);
          final String _tmp_description;
          if (_ci_description == -1 || _cursor.isNull(_ci_description)) {
            _tmp_description = "";
          } else {
            _tmp_description = _cursor.getString(_ci_description);
          }
          final long _tmp_customerId;
          _tmp_customerId = _ci_customerId == -1 ? 0L : _cursor.getLong(_ci_customerId);
          final String _tmp_originalOrder;
          if (_ci_originalOrder == -1 || _cursor.isNull(_ci_originalOrder)) {
            _tmp_originalOrder = "";
          } else {
            _tmp_originalOrder = _cursor.getString(_ci_originalOrder);
          }
          final long _tmp_id;
          _tmp_id = _ci_id == -1 ? 0L : _cursor.getLong(_ci_id);
          _item = new com.altazo.app_common.datamodel.purchase.PurchaseOrderEntity(_tmp_purchaseOrderId, _tmp_key, _tmp_amount, _tmp_purchases, _tmp_credits, _tmp_updatedDate, _tmp_createdDate, _tmp_description, _tmp_customerId, _tmp_originalOrder);
          _item.setId(_tmp_id);
          _result.add(_item);
        }
        return _result;
      }
    };
  }
  @Override
  public PagingSource<Integer, com.altazo.app_common.datamodel.purchase.PurchaseOrderEntity> loadPagingSource(final String searchTerm) {
    final String _sql = "SELECT * FROM PurchaseOrderEntity WHERE `key` = ? ORDER BY createdDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (searchTerm == null) { _statement.bindNull(_argIndex); } else { _statement.bindString(_argIndex, searchTerm.toString()); }
    _argIndex++;
    return new LimitOffsetPagingSource<com.altazo.app_common.datamodel.purchase.PurchaseOrderEntity>(_statement, __db, "PurchaseOrderEntity") {
      @Override
      protected List<com.altazo.app_common.datamodel.purchase.PurchaseOrderEntity> convertRows(Cursor _cursor) {
        final int _ci_purchaseOrderId = CursorUtil.getColumnIndex(_cursor, "purchaseOrderId");
        final int _ci_key = CursorUtil.getColumnIndex(_cursor, "key");
        final int _ci_amount = CursorUtil.getColumnIndex(_cursor, "amount");
        final int _ci_purchases = CursorUtil.getColumnIndex(_cursor, "purchases");
        final int _ci_credits = CursorUtil.getColumnIndex(_cursor, "credits");
        final int _ci_updatedDate = CursorUtil.getColumnIndex(_cursor, "updatedDate");
        final int _ci_createdDate = CursorUtil.getColumnIndex(_cursor, "createdDate");
        final int _ci_description = CursorUtil.getColumnIndex(_cursor, "description");
        final int _ci_customerId = CursorUtil.getColumnIndex(_cursor, "customerId");
        final int _ci_originalOrder = CursorUtil.getColumnIndex(_cursor, "originalOrder");
        final int _ci_id = CursorUtil.getColumnIndex(_cursor, "id");
        final List<com.altazo.app_common.datamodel.purchase.PurchaseOrderEntity> _result = new ArrayList<com.altazo.app_common.datamodel.purchase.PurchaseOrderEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final com.altazo.app_common.datamodel.purchase.PurchaseOrderEntity _item;
          final long _tmp_purchaseOrderId;
          _tmp_purchaseOrderId = _ci_purchaseOrderId == -1 ? 0L : _cursor.getLong(_ci_purchaseOrderId);
          final String _tmp_key;
          if (_ci_key == -1 || _cursor.isNull(_ci_key)) {
            _tmp_key = null;
          } else {
            _tmp_key = _cursor.getString(_ci_key);
          }
          final double _tmp_amount;
          _tmp_amount = _ci_amount == -1 ? 0.0 : _cursor.getDouble(_ci_amount);
          final double _tmp_purchases;
          _tmp_purchases = _ci_purchases == -1 ? 0.0 : _cursor.getDouble(_ci_purchases);
          final double _tmp_credits;
          _tmp_credits = _ci_credits == -1 ? 0.0 : _cursor.getDouble(_ci_credits);
          final long _tmp_updatedDate;
          _tmp_updatedDate = _ci_updatedDate == -1 ? 0L : _cursor.getLong(_ci_updatedDate);
          final long _tmp_createdDate;
          _tmp_createdDate = _ci_createdDate == -1 ? 0L : _cursor.getLong(_ci_createdDate);
          final String _tmp_description;
          if (_ci_description == -1 || _cursor.isNull(_ci_description)) {
            _tmp_description = "";
          } else {
            _tmp_description = _cursor.getString(_ci_description);
          }
          final long _tmp_customerId;
          _tmp_customerId = _ci_customerId == -1 ? 0L : _cursor.getLong(_ci_customerId);
          final String _tmp_originalOrder;
          if (_ci_originalOrder == -1 || _cursor.isNull(_ci_originalOrder)) {
            _tmp_originalOrder = "";
          } else {
            _tmp_originalOrder = _cursor.getString(_ci_originalOrder);
          }
          final long _tmp_id;
          _tmp_id = _ci_id == -1 ? 0L : _cursor.getLong(_ci_id);
          _item = new com.altazo.app_common.datamodel.purchase.PurchaseOrderEntity(_tmp_purchaseOrderId, _tmp_key, _tmp_amount, _tmp_purchases, _tmp_credits, _tmp_updatedDate, _tmp_createdDate, _tmp_description, _tmp_customerId, _tmp_originalOrder);
          _item.setId(_tmp_id);
          _result.add(_item);
        }
        return _result;
      }
    };
  }
  @Override
  public Object remoteKeysById(final long id, final String name, final Continuation<? super com.altazo.app_common.paging.purchase.RemotePurchaseOrderKeys> $completion) {
    final String _sql = "SELECT * FROM RemotePurchaseOrderKeys WHERE purchaseOrderId = ? AND purchaseOrderKey = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    if (name == null) { _statement.bindNull(_argIndex); } else { _statement.bindString(_argIndex, name.toString()); }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<com.altazo.app_common.paging.purchase.RemotePurchaseOrderKeys>() {
      @Override
      public com.altazo.app_common.paging.purchase.RemotePurchaseOrderKeys call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _ci_purchaseOrderId = CursorUtil.getColumnIndex(_cursor, "purchaseOrderId");
          final int _ci_purchaseOrderKey = CursorUtil.getColumnIndex(_cursor, "purchaseOrderKey");
          final int _ci_prevKey = CursorUtil.getColumnIndex(_cursor, "prevKey");
          final int _ci_nextKey = CursorUtil.getColumnIndex(_cursor, "nextKey");
          final int _ci_id = CursorUtil.getColumnIndex(_cursor, "id");
          final com.altazo.app_common.paging.purchase.RemotePurchaseOrderKeys _result;
          if (_cursor.moveToFirst()) {
            final com.altazo.app_common.paging.purchase.RemotePurchaseOrderKeys _item;
            final long _tmp_purchaseOrderId;
            _tmp_purchaseOrderId = _ci_purchaseOrderId == -1 ? 0L : _cursor.getLong(_ci_purchaseOrderId);
            final String _tmp_purchaseOrderKey;
            if (_ci_purchaseOrderKey == -1 || _cursor.isNull(_ci_purchaseOrderKey)) {
              _tmp_purchaseOrderKey = null;
            } else {
              _tmp_purchaseOrderKey = _cursor.getString(_ci_purchaseOrderKey);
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
            _item = new com.altazo.app_common.paging.purchase.RemotePurchaseOrderKeys(_tmp_purchaseOrderId, _tmp_purchaseOrderKey, _tmp_prevKey, _tmp_nextKey);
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
  public Object insertRemoteKeys(final java.util.List<com.altazo.app_common.paging.purchase.RemotePurchaseOrderKeys> remoteKeys, final Continuation<? super kotlin.Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.beginTransaction();
        try {
          if (remoteKeys != null) {
            __insertionAdapterOfRemotePurchaseOrderKeysReplace.insert(remoteKeys);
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
    final String _sql = "DELETE FROM RemotePurchaseOrderKeys WHERE purchaseOrderKey = ?";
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
    final String _sql = "DELETE FROM RemotePurchaseOrderKeys";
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
    final String _sql = "SELECT count(*) FROM RemotePurchaseOrderKeys WHERE purchaseOrderKey = ?";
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
    final String _sql = "SELECT count(*) FROM RemotePurchaseOrderKeys";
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
