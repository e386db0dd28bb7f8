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
 * Room DAO implementation for ShoppingCartDao: each query runs the SQL of its @Query annotation with the
 * call's values bound as parameters; inserts go through one insertion adapter per entity and
 * conflict strategy. Column values that SQLite cannot hold are stored as JSON text.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ShoppingCartDao_Impl implements ShoppingCartDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<com.altazo.app_common.datamodel.offer.OfferEntity> __insertionAdapterOfOfferEntityReplace;

  public ShoppingCartDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOfferEntityReplace = new EntityInsertionAdapter<com.altazo.app_common.datamodel.offer.OfferEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `OfferEntity` (`externalId`,`title`,`description`,`primaryImageUrl`,`originalOffer`,`offerType`,`key`,`count`,`price`,`discountPrice`,`ticketPrice`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, com.altazo.app_common.datamodel.offer.OfferEntity value) {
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
        if (value.getOriginalOffer() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOriginalOffer());
        }
        if (value.getOfferType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOfferType());
        }
        if (value.getKey() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getKey());
        }
        stmt.bindLong(8, value.getCount());
        if (value.getPrice() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getPrice());
        }
        if (value.getDiscountPrice() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getDiscountPrice());
        }
        if (value.getTicketPrice() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getTicketPrice());
        }
        stmt.bindLong(12, value.getId());
      }
    };
  }

  private static Gson __gson() {
    return Altazo.getInstance().getGson();
  }

  @Override
  public Object loadShoppingCart(final Continuation<? super java.util.List<com.altazo.app_common.datamodel.offer.OfferEntity>> $completion) {
    final String _sql = "SELECT * FROM OfferEntity WHERE `key` = 'shopping_cart' ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<java.util.List<com.altazo.app_common.datamodel.offer.OfferEntity>>() {
      @Override
      public java.util.List<com.altazo.app_common.datamodel.offer.OfferEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _ci_externalId = CursorUtil.getColumnIndex(_cursor, "externalId");
          final int _ci_title = CursorUtil.getColumnIndex(_cursor, "title");
          final int _ci_description = CursorUtil.getColumnIndex(_cursor, "description");
          final int _ci_primaryImageUrl = CursorUtil.getColumnIndex(_cursor, "primaryImageUrl");
          final int _ci_originalOffer = CursorUtil.getColumnIndex(_cursor, "originalOffer");
          final int _ci_offerType = CursorUtil.getColumnIndex(_cursor, "offerType");
          final int _ci_key = CursorUtil.getColumnIndex(_cursor, "key");
          final int _ci_count = CursorUtil.getColumnIndex(_cursor, "count");
          final int _ci_price = CursorUtil.getColumnIndex(_cursor, "price");
          final int _ci_discountPrice = CursorUtil.getColumnIndex(_cursor, "discountPrice");
          final int _ci_ticketPrice = CursorUtil.getColumnIndex(_cursor, "ticketPrice");
          final int _ci_id = CursorUtil.getColumnIndex(_cursor, "id");
          final List<com.altazo.app_common.datamodel.offer.OfferEntity> _result = new ArrayList<com.altazo.app_common.datamodel.offer.OfferEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final com.altazo.app_common.datamodel.offer.OfferEntity _item;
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
            final String _tmp_originalOffer;
            if (_ci_originalOffer == -1 || _cursor.isNull(_ci_originalOffer)) {
              _tmp_originalOffer = "";
            } else {
              _tmp_originalOffer = _cursor.getString(_ci_originalOffer);
            }
            final String _tmp_offerType;
            if (_ci_offerType == -1 || _cursor.isNull(_ci_offerType)) {
              _tmp_offerType = "";
            } else {
              _tmp_offerType = _cursor.getString(_ci_offerType);
            }
            final String _tmp_key;
            if (_ci_key == -1 || _cursor.isNull(_ci_key)) {
              _tmp_key = null;
            } else {
              _tmp_key = _cursor.getString(_ci_key);
            }
            final int _tmp_count;
            _tmp_count = _ci_count == -1 ? 0 : _cursor.getInt(_ci_count);
            final Double _tmp_price;
            if (_ci_price == -1 || _cursor.isNull(_ci_price)) {
              _tmp_price = null;
            } else {
              _tmp_price = _cursor.getDouble(_ci_price);
            }
            final Double _tmp_discountPrice;
            if (_ci_discountPrice == -1 || _cursor.isNull(_ci_discountPrice)) {
              _tmp_discountPrice = null;
            } else {
              _tmp_discountPrice = _cursor.getDouble(_ci_discountPrice);
            }
            final Long _tmp_ticketPrice;
            if (_ci_ticketPrice == -1 || _cursor.isNull(_ci_ticketPrice)) {
              _tmp_ticketPrice = null;
            } else {
              _tmp_ticketPrice = _cursor.getLong(_ci_ticketPrice);
            }
            final long _tmp_id;
            _tmp_id = _ci_id == -1 ? 0L : _cursor.getLong(_ci_id);
            _item = new com.altazo.app_common.datamodel.offer.OfferEntity(_tmp_externalId, _tmp_title, _tmp_description, _tmp_primaryImageUrl, _tmp_originalOffer, _tmp_offerType, _tmp_key, _tmp_count, _tmp_price, _tmp_discountPrice, _tmp_ticketPrice);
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
  public PagingSource<Integer, com.altazo.app_common.datamodel.offer.OfferEntity> loadShoppingCartPagingSource() {
    final String _sql = "SELECT * FROM OfferEntity WHERE `key` = 'shopping_cart' ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return new LimitOffsetPagingSource<com.altazo.app_common.datamodel.offer.OfferEntity>(_statement, __db, "OfferEntity") {
      @Override
      protected List<com.altazo.app_common.datamodel.offer.OfferEntity> convertRows(Cursor _cursor) {
        final int _ci_externalId = CursorUtil.getColumnIndex(_cursor, "externalId");
        final int _ci_title = CursorUtil.getColumnIndex(_cursor, "title");
        final int _ci_description = CursorUtil.getColumnIndex(_cursor, "description");
        final int _ci_primaryImageUrl = CursorUtil.getColumnIndex(_cursor, "primaryImageUrl");
        final int _ci_originalOffer = CursorUtil.getColumnIndex(_cursor, "originalOffer");
        final int _ci_offerType = CursorUtil.getColumnIndex(_cursor, "offerType");
        final int _ci_key = CursorUtil.getColumnIndex(_cursor, "key");
        final int _ci_count = CursorUtil.getColumnIndex(_cursor, "count");
        final int _ci_price = CursorUtil.getColumnIndex(_cursor, "price");
        final int _ci_discountPrice = CursorUtil.getColumnIndex(_cursor, "discountPrice");
        final int _ci_ticketPrice = CursorUtil.getColumnIndex(_cursor, "ticketPrice");
        final int _ci_id = CursorUtil.getColumnIndex(_cursor, "id");
        final List<com.altazo.app_common.datamodel.offer.OfferEntity> _result = new ArrayList<com.altazo.app_common.datamodel.offer.OfferEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final com.altazo.app_common.datamodel.offer.OfferEntity _item;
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
          final String _tmp_originalOffer;
          if (_ci_originalOffer == -1 || _cursor.isNull(_ci_originalOffer)) {
            _tmp_originalOffer = "";
          } else {
            _tmp_originalOffer = _cursor.getString(_ci_originalOffer);
          }
          final String _tmp_offerType;
          if (_ci_offerType == -1 || _cursor.isNull(_ci_offerType)) {
            _tmp_offerType = "";
          } else {
            _tmp_offerType = _cursor.getString(_ci_offerType);
          }
          final String _tmp_key;
          if (_ci_key == -1 || _cursor.isNull(_ci_key)) {
            _tmp_key = null;
          } else {
            _tmp_key = _cursor.getString(_ci_key);
          }
          final int _tmp_count;
          _tmp_count = _ci_count == -1 ? 0 : _cursor.getInt(_ci_count);
          final Double _tmp_price;
          if (_ci_price == -1 || _cursor.isNull(_ci_price)) {
            _tmp_price = null;
          } else {
            _tmp_price = _cursor.getDouble(_ci_price);
          }
          final Double _tmp_discountPrice;
          if (_ci_discountPrice == -1 || _cursor.isNull(_ci_discountPrice)) {
            _tmp_discountPrice = null;
          } else {
            _tmp_discountPrice = _cursor.getDouble(_ci_discountPrice);
          }
          final Long _tmp_ticketPrice;
          if (_ci_ticketPrice == -1 || _cursor.isNull(_ci_ticketPrice)) {
            _tmp_ticketPrice = null;
          } else {
            _tmp_ticketPrice = _cursor.getLong(_ci_ticketPrice);
          }
          final long _tmp_id;
          _tmp_id = _ci_id == -1 ? 0L : _cursor.getLong(_ci_id);
          _item = new com.altazo.app_common.datamodel.offer.OfferEntity(_tmp_externalId, _tmp_title, _tmp_description, _tmp_primaryImageUrl, _tmp_originalOffer, _tmp_offerType, _tmp_key, _tmp_count, _tmp_price, _tmp_discountPrice, _tmp_ticketPrice);
          _item.setId(_tmp_id);
          _result.add(_item);
        }
        return _result;
      }
    };
  }
  @Override
  public Object calculateSubtotal(final Continuation<? super Double> $completion) {
    final String _sql = "SELECT SUM(IFNULL(discountPrice, IFNULL(price, 0)) * count) FROM OfferEntity WHERE `key` = 'shopping_cart'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Double>() {
      @Override
      public Double call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Double _result;
          if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
            _result = _cursor.getDouble(0);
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
  public kotlinx.coroutines.flow.Flow<Integer> getTotalItemsCountFlow() {
    final String _sql = "SELECT IFNULL(SUM(count), 0) FROM OfferEntity WHERE `key` = 'shopping_cart'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"OfferEntity"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getInt(0) : 0;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object calculateTotalTickets(final Continuation<? super Long> $completion) {
    final String _sql = "SELECT SUM(IFNULL(ticketPrice, 0) * count) FROM OfferEntity WHERE `key` = 'shopping_cart'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
            _result = _cursor.getLong(0);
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
  public Object clearCart(final Continuation<? super kotlin.Unit> $completion) {
    final String _sql = "DELETE FROM OfferEntity WHERE `key` = 'shopping_cart'";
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
  public Object loadCartItem(final long externalId, final Continuation<? super com.altazo.app_common.datamodel.offer.OfferEntity> $completion) {
    final String _sql = "SELECT * FROM OfferEntity WHERE `key` = 'shopping_cart' AND externalId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, externalId);
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<com.altazo.app_common.datamodel.offer.OfferEntity>() {
      @Override
      public com.altazo.app_common.datamodel.offer.OfferEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _ci_externalId = CursorUtil.getColumnIndex(_cursor, "externalId");
          final int _ci_title = CursorUtil.getColumnIndex(_cursor, "title");
          final int _ci_description = CursorUtil.getColumnIndex(_cursor, "description");
          final int _ci_primaryImageUrl = CursorUtil.getColumnIndex(_cursor, "primaryImageUrl");
          final int _ci_originalOffer = CursorUtil.getColumnIndex(_cursor, "originalOffer");
          final int _ci_offerType = CursorUtil.getColumnIndex(_cursor, "offerType");
          final int _ci_key = CursorUtil.getColumnIndex(_cursor, "key");
          final int _ci_count = CursorUtil.getColumnIndex(_cursor, "count");
          final int _ci_price = CursorUtil.getColumnIndex(_cursor, "price");
          final int _ci_discountPrice = CursorUtil.getColumnIndex(_cursor, "discountPrice");
          final int _ci_ticketPrice = CursorUtil.getColumnIndex(_cursor, "ticketPrice");
          final int _ci_id = CursorUtil.getColumnIndex(_cursor, "id");
          final com.altazo.app_common.datamodel.offer.OfferEntity _result;
          if (_cursor.moveToFirst()) {
            final com.altazo.app_common.datamodel.offer.OfferEntity _item;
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
            final String _tmp_originalOffer;
            if (_ci_originalOffer == -1 || _cursor.isNull(_ci_originalOffer)) {
              _tmp_originalOffer = "";
            } else {
              _tmp_originalOffer = _cursor.getString(_ci_originalOffer);
            }
            final String _tmp_offerType;
            if (_ci_offerType == -1 || _cursor.isNull(_ci_offerType)) {
              _tmp_offerType = "";
            } else {
              _tmp_offerType = _cursor.getString(_ci_offerType);
            }
            final String _tmp_key;
            if (_ci_key == -1 || _cursor.isNull(_ci_key)) {
              _tmp_key = null;
            } else {
              _tmp_key = _cursor.getString(_ci_key);
            }
            final int _tmp_count;
            _tmp_count = _ci_count == -1 ? 0 : _cursor.getInt(_ci_count);
            final Double _tmp_price;
            if (_ci_price == -1 || _cursor.isNull(_ci_price)) {
              _tmp_price = null;
            } else {
              _tmp_price = _cursor.getDouble(_ci_price);
            }
            final Double _tmp_discountPrice;
            if (_ci_discountPrice == -1 || _cursor.isNull(_ci_discountPrice)) {
              _tmp_discountPrice = null;
            } else {
              _tmp_discountPrice = _cursor.getDouble(_ci_discountPrice);
            }
            final Long _tmp_ticketPrice;
            if (_ci_ticketPrice == -1 || _cursor.isNull(_ci_ticketPrice)) {
              _tmp_ticketPrice = null;
            } else {
              _tmp_ticketPrice = _cursor.getLong(_ci_ticketPrice);
            }
            final long _tmp_id;
            _tmp_id = _ci_id == -1 ? 0L : _cursor.getLong(_ci_id);
            _item = new com.altazo.app_common.datamodel.offer.OfferEntity(_tmp_externalId, _tmp_title, _tmp_description, _tmp_primaryImageUrl, _tmp_originalOffer, _tmp_offerType, _tmp_key, _tmp_count, _tmp_price, _tmp_discountPrice, _tmp_ticketPrice);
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
  public Object insertCartItem(final com.altazo.app_common.datamodel.offer.OfferEntity item, final Continuation<? super kotlin.Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.beginTransaction();
        try {
          if (item != null) {
            __insertionAdapterOfOfferEntityReplace.insert(item);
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
  public Object addToItemQuantity(final long externalId, final int quantity, final Continuation<? super kotlin.Unit> $completion) {
    final String _sql = "UPDATE OfferEntity SET count = count + ? WHERE `key` = 'shopping_cart' AND externalId = ?";
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, quantity);
        _argIndex++;
        _stmt.bindLong(_argIndex, externalId);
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
  public Object removeEmptyItems(final Continuation<? super kotlin.Unit> $completion) {
    final String _sql = "DELETE FROM OfferEntity WHERE `key` = 'shopping_cart' AND count <= 0";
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
