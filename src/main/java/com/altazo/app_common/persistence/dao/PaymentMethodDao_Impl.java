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
 * Room DAO implementation for PaymentMethodDao: each query runs the SQL of its @Query annotation with the
 * call's values bound as parameters; inserts go through one insertion adapter per entity and
 * conflict strategy. Column values that SQLite cannot hold are stored as JSON text.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PaymentMethodDao_Impl implements PaymentMethodDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<com.altazo.app_common.datamodel.purchase.PaymentMethodEntity> __insertionAdapterOfPaymentMethodEntityReplace;
  private final EntityInsertionAdapter<com.altazo.app_common.paging.purchase.RemotePaymentMethodKeys> __insertionAdapterOfRemotePaymentMethodKeysReplace;

  public PaymentMethodDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPaymentMethodEntityReplace = new EntityInsertionAdapter<com.altazo.app_common.datamodel.purchase.PaymentMethodEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `PaymentMethodEntity` (`paymentMethodId`,`key`,`creditCardNumber`,`creditCardExpMonth`,`creditCardExpYear`,`firstName`,`lastName`,`address`,`city`,`state`,`postalCode`,`phone`,`provider`,`isDefault`,`validated`,`ownerId`,`ownerDisplay`,`ownerUsername`,`ownerEmail`,`ownerProfileImage`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, com.altazo.app_common.datamodel.purchase.PaymentMethodEntity value) {
        stmt.bindLong(1, value.getPaymentMethodId());
        if (value.getKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKey());
        }
        if (value.getCreditCardNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCreditCardNumber());
        }
        if (value.getCreditCardExpMonth() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreditCardExpMonth());
        }
        if (value.getCreditCardExpYear() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreditCardExpYear());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLastName());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAddress());
        }
        if (value.getCity() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCity());
        }
        if (value.getState() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getState());
        }
        if (value.getPostalCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPostalCode());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPhone());
        }
        if (value.getProvider() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getProvider());
        }
        final Integer _tmp14 = value.isDefault() == null ? null : (value.isDefault() ? 1 : 0);
        if (_tmp14 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp14);
        }
        final Integer _tmp15 = value.getValidated() == null ? null : (value.getValidated() ? 1 : 0);
        if (_tmp15 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp15);
        }
        if (value.getOwnerId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getOwnerId());
        }
        if (value.getOwnerDisplay() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getOwnerDisplay());
        }
        if (value.getOwnerUsername() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getOwnerUsername());
        }
        if (value.getOwnerEmail() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getOwnerEmail());
        }
        if (value.getOwnerProfileImage() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getOwnerProfileImage());
        }
        stmt.bindLong(21, value.getId());
      }
    };
    this.__insertionAdapterOfRemotePaymentMethodKeysReplace = new EntityInsertionAdapter<com.altazo.app_common.paging.purchase.RemotePaymentMethodKeys>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `RemotePaymentMethodKeys` (`paymentMethodId`,`filterKey`,`prevKey`,`nextKey`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, com.altazo.app_common.paging.purchase.RemotePaymentMethodKeys value) {
        stmt.bindLong(1, value.getPaymentMethodId());
        if (value.getFilterKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFilterKey());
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
  public Object insertList(final java.util.List<com.altazo.app_common.datamodel.purchase.PaymentMethodEntity> list, final Continuation<? super kotlin.Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.beginTransaction();
        try {
          if (list != null) {
            __insertionAdapterOfPaymentMethodEntityReplace.insert(list);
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
    final String _sql = "DELETE FROM PaymentMethodEntity";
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
    final String _sql = "DELETE FROM PaymentMethodEntity WHERE `key` = ?";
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
  public PagingSource<Integer, com.altazo.app_common.datamodel.purchase.PaymentMethodEntity> loadPagingSource() {
    final String _sql = "SELECT * FROM PaymentMethodEntity ORDER BY isDefault DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return new LimitOffsetPagingSource<com.altazo.app_common.datamodel.purchase.PaymentMethodEntity>(_statement, __db, "PaymentMethodEntity") {
      @Override
      protected List<com.altazo.app_common.datamodel.purchase.PaymentMethodEntity> convertRows(Cursor _cursor) {
        final int _ci_paymentMethodId = CursorUtil.getColumnIndex(_cursor, "paymentMethodId");
        final int _ci_key = CursorUtil.getColumnIndex(_cursor, "key");
        final int _ci_creditCardNumber = CursorUtil.getColumnIndex(_cursor, "creditCardNumber");
        final int _ci_creditCardExpMonth = CursorUtil.getColumnIndex(_cursor, "creditCardExpMonth");
        final int _ci_creditCardExpYear = CursorUtil.getColumnIndex(_cursor, "creditCardExpYear");
        final int _ci_firstName = CursorUtil.getColumnIndex(_cursor, "firstName");
        final int _ci_lastName = CursorUtil.getColumnIndex(_cursor, "lastName");
        final int _ci_address = CursorUtil.getColumnIndex(_cursor, "address");
        final int _ci_city = CursorUtil.getColumnIndex(_cursor, "city");
        final int _ci_state = CursorUtil.getColumnIndex(_cursor, "state");
        final int _ci_postalCode = CursorUtil.getColumnIndex(_cursor, "postalCode");
        final int _ci_phone = CursorUtil.getColumnIndex(_cursor, "phone");
        final int _ci_provider = CursorUtil.getColumnIndex(_cursor, "provider");
        final int _ci_isDefault = CursorUtil.getColumnIndex(_cursor, "isDefault");
        final int _ci_validated = CursorUtil.getColumnIndex(_cursor, "validated");
        final int _ci_ownerId = CursorUtil.getColumnIndex(_cursor, "ownerId");
        final int _ci_ownerDisplay = CursorUtil.getColumnIndex(_cursor, "ownerDisplay");
        final int _ci_ownerUsername = CursorUtil.getColumnIndex(_cursor, "ownerUsername");
        final int _ci_ownerEmail = CursorUtil.getColumnIndex(_cursor, "ownerEmail");
        final int _ci_ownerProfileImage = CursorUtil.getColumnIndex(_cursor, "ownerProfileImage");
        final int _ci_id = CursorUtil.getColumnIndex(_cursor, "id");
        final List<com.altazo.app_common.datamodel.purchase.PaymentMethodEntity> _result = new ArrayList<com.altazo.app_common.datamodel.purchase.PaymentMethodEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final com.altazo.app_common.datamodel.purchase.PaymentMethodEntity _item;
          final long _tmp_paymentMethodId;
          _tmp_paymentMethodId = _ci_paymentMethodId == -1 ? 0L : _cursor.getLong(_ci_paymentMethodId);
          final String _tmp_key;
          if (_ci_key == -1 || _cursor.isNull(_ci_key)) {
            _tmp_key = null;
          } else {
            _tmp_key = _cursor.getString(_ci_key);
          }
          final String _tmp_creditCardNumber;
          if (_ci_creditCardNumber == -1 || _cursor.isNull(_ci_creditCardNumber)) {
            _tmp_creditCardNumber = null;
          } else {
            _tmp_creditCardNumber = _cursor.getString(_ci_creditCardNumber);
          }
          final String _tmp_creditCardExpMonth;
          if (_ci_creditCardExpMonth == -1 || _cursor.isNull(_ci_creditCardExpMonth)) {
            _tmp_creditCardExpMonth = null;
          } else {
            _tmp_creditCardExpMonth = _cursor.getString(_ci_creditCardExpMonth);
          }
          final String _tmp_creditCardExpYear;
          if (_ci_creditCardExpYear == -1 || _cursor.isNull(_ci_creditCardExpYear)) {
            _tmp_creditCardExpYear = null;
          } else {
            _tmp_creditCardExpYear = _cursor.getString(_ci_creditCardExpYear);
          }
          final String _tmp_firstName;
          if (_ci_firstName == -1 || _cursor.isNull(_ci_firstName)) {
            _tmp_firstName = null;
          } else {
            _tmp_firstName = _cursor.getString(_ci_firstName);
          }
          final String _tmp_lastName;
          if (_ci_lastName == -1 || _cursor.isNull(_ci_lastName)) {
            _tmp_lastName = null;
          } else {
            _tmp_lastName = _cursor.getString(_ci_lastName);
          }
          final String _tmp_address;
          if (_ci_address == -1 || _cursor.isNull(_ci_address)) {
            _tmp_address = null;
          } else {
            _tmp_address = _cursor.getString(_ci_address);
          }
          final String _tmp_city;
          if (_ci_city == -1 || _cursor.isNull(_ci_city)) {
            _tmp_city = null;
          } else {
            _tmp_city = _cursor.getString(_ci_city);
          }
          final String _tmp_state;
          if (_ci_state == -1 || _cursor.isNull(_ci_state)) {
            _tmp_state = null;
          } else {
            _tmp_state = _cursor.getString(_ci_state);
          }
          final String _tmp_postalCode;
          if (_ci_postalCode == -1 || _cursor.isNull(_ci_postalCode)) {
            _tmp_postalCode = null;
          } else {
            _tmp_postalCode = _cursor.getString(_ci_postalCode);
          }
          final String _tmp_phone;
          if (_ci_phone == -1 || _cursor.isNull(_ci_phone)) {
            _tmp_phone = null;
          } else {
            _tmp_phone = _cursor.getString(_ci_phone);
          }
          final String _tmp_provider;
          if (_ci_provider == -1 || _cursor.isNull(_ci_provider)) {
            _tmp_provider = null;
          } else {
            _tmp_provider = _cursor.getString(_ci_provider);
          }
          final Boolean _tmp_isDefault;
          if (_ci_isDefault == -1 || _cursor.isNull(_ci_isDefault)) {
            _tmp_isDefault = null;
          } else {
            _tmp_isDefault = _cursor.getInt(_ci_isDefault) != 0;
          }
          final Boolean _tmp_validated;
          if (_ci_validated == -1 || _cursor.isNull(_ci_validated)) {
            _tmp_validated = null;
          } else {
            _tmp_validated = _cursor.getInt(_ci_validated) != 0;
          }
          final Long _tmp_ownerId;
          if (_ci_ownerId == -1 || _cursor.isNull(_ci_ownerId)) {
            _tmp_ownerId = null;
          } else {
            _tmp_ownerId = _cursor.getLong(_ci_ownerId);
          }
          final String _tmp_ownerDisplay;
          if (_ci_ownerDisplay == -1 || _cursor.isNull(_ci_ownerDisplay)) {
            _tmp_ownerDisplay = null;
          } else {
            _tmp_ownerDisplay = _cursor.getString(_ci_ownerDisplay);
          }
          final String _tmp_ownerUsername;
          if (_ci_ownerUsername == -1 || _cursor.isNull(_ci_ownerUsername)) {
            _tmp_ownerUsername = null;
          } else {
            _tmp_ownerUsername = _cursor.getString(_ci_ownerUsername);
          }
          final String _tmp_ownerEmail;
          if (_ci_ownerEmail == -1 || _cursor.isNull(_ci_ownerEmail)) {
            _tmp_ownerEmail = null;
          } else {
            _tmp_ownerEmail = _cursor.getString(_ci_ownerEmail);
          }
          final String _tmp_ownerProfileImage;
          if (_ci_ownerProfileImage == -1 || _cursor.isNull(_ci_ownerProfileImage)) {
            _tmp_ownerProfileImage = null;
          } else {
            _tmp_ownerProfileImage = _cursor.getString(_ci_ownerProfileImage);
          }
          final long _tmp_id;
          _tmp_id = _ci_id == -1 ? 0L : _cursor.getLong(_ci_id);
          _item = new com.altazo.app_common.datamodel.purchase.PaymentMethodEntity(_tmp_paymentMethodId, _tmp_key, _tmp_creditCardNumber, _tmp_creditCardExpMonth, _tmp_creditCardExpYear, _tmp_firstName, _tmp_lastName, _tmp_address, _tmp_city, _tmp_state, _tmp_postalCode, _tmp_phone, _tmp_provider, _tmp_isDefault, _tmp_validated, _tmp_ownerId, _tmp_ownerDisplay, _tmp_ownerUsername, _tmp_ownerEmail, _tmp_ownerProfileImage);
          _item.setId(_tmp_id);
          _result.add(_item);
        }
        return _result;
      }
    };
  }
  @Override
  public PagingSource<Integer, com.altazo.app_common.datamodel.purchase.PaymentMethodEntity> loadPagingSource(final String searchTerm) {
    final String _sql = "SELECT * FROM PaymentMethodEntity WHERE `key` = ? ORDER BY isDefault DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (searchTerm == null) { _statement.bindNull(_argIndex); } else { _statement.bindString(_argIndex, searchTerm.toString()); }
    _argIndex++;
    return new LimitOffsetPagingSource<com.altazo.app_common.datamodel.purchase.PaymentMethodEntity>(_statement, __db, "PaymentMethodEntity") {
      @Override
      protected List<com.altazo.app_common.datamodel.purchase.PaymentMethodEntity> convertRows(Cursor _cursor) {
        final int _ci_paymentMethodId = CursorUtil.getColumnIndex(_cursor, "paymentMethodId");
        final int _ci_key = CursorUtil.getColumnIndex(_cursor, "key");
        final int _ci_creditCardNumber = CursorUtil.getColumnIndex(_cursor, "creditCardNumber");
        final int _ci_creditCardExpMonth = CursorUtil.getColumnIndex(_cursor, "creditCardExpMonth");
        final int _ci_creditCardExpYear = CursorUtil.getColumnIndex(_cursor, "creditCardExpYear");
        final int _ci_firstName = CursorUtil.getColumnIndex(_cursor, "firstName");
        final int _ci_lastName = CursorUtil.getColumnIndex(_cursor, "lastName");
        final int _ci_address = CursorUtil.getColumnIndex(_cursor, "address");
        final int _ci_city = CursorUtil.getColumnIndex(_cursor, "city");
        final int _ci_state = CursorUtil.getColumnIndex(_cursor, "state");
        final int _ci_postalCode = CursorUtil.getColumnIndex(_cursor, "postalCode");
        final int _ci_phone = CursorUtil.getColumnIndex(_cursor, "phone");
        final int _ci_provider = CursorUtil.getColumnIndex(_cursor, "provider");
        final int _ci_isDefault = CursorUtil.getColumnIndex(_cursor, "isDefault");
        final int _ci_validated = CursorUtil.getColumnIndex(_cursor, "validated");
        final int _ci_ownerId = CursorUtil.getColumnIndex(_cursor, "ownerId");
        final int _ci_ownerDisplay = CursorUtil.getColumnIndex(_cursor, "ownerDisplay");
        final int _ci_ownerUsername = CursorUtil.getColumnIndex(_cursor, "ownerUsername");
        final int _ci_ownerEmail = CursorUtil.getColumnIndex(_cursor, "ownerEmail");
        final int _ci_ownerProfileImage = CursorUtil.getColumnIndex(_cursor, "ownerProfileImage");
        final int _ci_id = CursorUtil.getColumnIndex(_cursor, "id");
        final List<com.altazo.app_common.datamodel.purchase.PaymentMethodEntity> _result = new ArrayList<com.altazo.app_common.datamodel.purchase.PaymentMethodEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final com.altazo.app_common.datamodel.purchase.PaymentMethodEntity _item;
          final long _tmp_paymentMethodId;
          _tmp_paymentMethodId = _ci_paymentMethodId == -1 ? 0L : _cursor.getLong(_ci_paymentMethodId);
          final String _tmp_key;
          if (_ci_key == -1 || _cursor.isNull(_ci_key)) {
            _tmp_key = null;
          } else {
            _tmp_key = _cursor.getString(_ci_key);
          }
          final String _tmp_creditCardNumber;
          if (_ci_creditCardNumber == -1 || _cursor.isNull(_ci_creditCardNumber)) {
            _tmp_creditCardNumber = null;
          } else {
            _tmp_creditCardNumber = _cursor.getString(_ci_creditCardNumber);
          }
          final String _tmp_creditCardExpMonth;
          if (_ci_creditCardExpMonth == -1 || _cursor.isNull(_ci_creditCardExpMonth)) {
            _tmp_creditCardExpMonth = null;
          } else {
            _tmp_creditCardExpMonth = _cursor.getString(_ci_creditCardExpMonth);
          }
          final String _tmp_creditCardExpYear;
          if (_ci_creditCardExpYear == -1 || _cursor.isNull(_ci_creditCardExpYear)) {
            _tmp_creditCardExpYear = null;
          } else {
            _tmp_creditCardExpYear = _cursor.getString(_ci_creditCardExpYear);
          }
          final String _tmp_firstName;
          if (_ci_firstName == -1 || _cursor.isNull(_ci_firstName)) {
            _tmp_firstName = null;
          } else {
            _tmp_firstName = _cursor.getString(_ci_firstName);
          }
          final String _tmp_lastName;
          if (_ci_lastName == -1 || _cursor.isNull(_ci_lastName)) {
            _tmp_lastName = null;
          } else {
            _tmp_lastName = _cursor.getString(_ci_lastName);
          }
          final String _tmp_address;
          if (_ci_address == -1 || _cursor.isNull(_ci_address)) {
            _tmp_address = null;
          } else {
            _tmp_address = _cursor.getString(_ci_address);
          }
          final String _tmp_city;
          if (_ci_city == -1 || _cursor.isNull(_ci_city)) {
            _tmp_city = null;
          } else {
            _tmp_city = _cursor.getString(_ci_city);
          }
          final String _tmp_state;
          if (_ci_state == -1 || _cursor.isNull(_ci_state)) {
            _tmp_state = null;
          } else {
            _tmp_state = _cursor.getString(_ci_state);
          }
          final String _tmp_postalCode;
          if (_ci_postalCode == -1 || _cursor.isNull(_ci_postalCode)) {
            _tmp_postalCode = null;
          } else {
            _tmp_postalCode = _cursor.getString(_ci_postalCode);
          }
          final String _tmp_phone;
          if (_ci_phone == -1 || _cursor.isNull(_ci_phone)) {
            _tmp_phone = null;
          } else {
            _tmp_phone = _cursor.getString(_ci_phone);
          }
          final String _tmp_provider;
          if (_ci_provider == -1 || _cursor.isNull(_ci_provider)) {
            _tmp_provider = null;
          } else {
            _tmp_provider = _cursor.getString(_ci_provider);
          }
          final Boolean _tmp_isDefault;
          if (_ci_isDefault == -1 || _cursor.isNull(_ci_isDefault)) {
            _tmp_isDefault = null;
          } else {
            _tmp_isDefault = _cursor.getInt(_ci_isDefault) != 0;
          }
          final Boolean _tmp_validated;
          if (_ci_validated == -1 || _cursor.isNull(_ci_validated)) {
            _tmp_validated = null;
          } else {
            _tmp_validated = _cursor.getInt(_ci_validated) != 0;
          }
          final Long _tmp_ownerId;
          if (_ci_ownerId == -1 || _cursor.isNull(_ci_ownerId)) {
            _tmp_ownerId = null;
          } else {
            _tmp_ownerId = _cursor.getLong(_ci_ownerId);
          }
          final String _tmp_ownerDisplay;
          if (_ci_ownerDisplay == -1 || _cursor.isNull(_ci_ownerDisplay)) {
            _tmp_ownerDisplay = null;
          } else {
            _tmp_ownerDisplay = _cursor.getString(_ci_ownerDisplay);
          }
          final String _tmp_ownerUsername;
          if (_ci_ownerUsername == -1 || _cursor.isNull(_ci_ownerUsername)) {
            _tmp_ownerUsername = null;
          } else {
            _tmp_ownerUsername = _cursor.getString(_ci_ownerUsername);
          }
          final String _tmp_ownerEmail;
          if (_ci_ownerEmail == -1 || _cursor.isNull(_ci_ownerEmail)) {
            _tmp_ownerEmail = null;
          } else {
            _tmp_ownerEmail = _cursor.getString(_ci_ownerEmail);
          }
          final String _tmp_ownerProfileImage;
          if (_ci_ownerProfileImage == -1 || _cursor.isNull(_ci_ownerProfileImage)) {
            _tmp_ownerProfileImage = null;
          } else {
            _tmp_ownerProfileImage = _cursor.getString(_ci_ownerProfileImage);
          }
          final long _tmp_id;
          _tmp_id = _ci_id == -1 ? 0L : _cursor.getLong(_ci_id);
          _item = new com.altazo.app_common.datamodel.purchase.PaymentMethodEntity(_tmp_paymentMethodId, _tmp_key, _tmp_creditCardNumber, _tmp_creditCardExpMonth, _tmp_creditCardExpYear, _tmp_firstName, _tmp_lastName, _tmp_address, _tmp_city, _tmp_state, _tmp_postalCode, _tmp_phone, _tmp_provider, _tmp_isDefault, _tmp_validated, _tmp_ownerId, _tmp_ownerDisplay, _tmp_ownerUsername, _tmp_ownerEmail, _tmp_ownerProfileImage);
          _item.setId(_tmp_id);
          _result.add(_item);
        }
        return _result;
      }
    };
  }
  @Override
  public Object loadPaymentMethod(final long paymentMethodId, final Continuation<? super com.altazo.app_common.datamodel.purchase.PaymentMethodEntity> $completion) {
    final String _sql = "SELECT * FROM PaymentMethodEntity WHERE paymentMethodId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, paymentMethodId);
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<com.altazo.app_common.datamodel.purchase.PaymentMethodEntity>() {
      @Override
      public com.altazo.app_common.datamodel.purchase.PaymentMethodEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _ci_paymentMethodId = CursorUtil.getColumnIndex(_cursor, "paymentMethodId");
          final int _ci_key = CursorUtil.getColumnIndex(_cursor, "key");
          final int _ci_creditCardNumber = CursorUtil.getColumnIndex(_cursor, "creditCardNumber");
          final int _ci_creditCardExpMonth = CursorUtil.getColumnIndex(_cursor, "creditCardExpMonth");
          final int _ci_creditCardExpYear = CursorUtil.getColumnIndex(_cursor, "creditCardExpYear");
          final int _ci_firstName = CursorUtil.getColumnIndex(_cursor, "firstName");
          final int _ci_lastName = CursorUtil.getColumnIndex(_cursor, "lastName");
          final int _ci_address = CursorUtil.getColumnIndex(_cursor, "address");
          final int _ci_city = CursorUtil.getColumnIndex(_cursor, "city");
          final int _ci_state = CursorUtil.getColumnIndex(_cursor, "state");
          final int _ci_postalCode = CursorUtil.getColumnIndex(_cursor, "postalCode");
          final int _ci_phone = CursorUtil.getColumnIndex(_cursor, "phone");
          final int _ci_provider = CursorUtil.getColumnIndex(_cursor, "provider");
          final int _ci_isDefault = CursorUtil.getColumnIndex(_cursor, "isDefault");
          final int _ci_validated = CursorUtil.getColumnIndex(_cursor, "validated");
          final int _ci_ownerId = CursorUtil.getColumnIndex(_cursor, "ownerId");
          final int _ci_ownerDisplay = CursorUtil.getColumnIndex(_cursor, "ownerDisplay");
          final int _ci_ownerUsername = CursorUtil.getColumnIndex(_cursor, "ownerUsername");
          final int _ci_ownerEmail = CursorUtil.getColumnIndex(_cursor, "ownerEmail");
          final int _ci_ownerProfileImage = CursorUtil.getColumnIndex(_cursor, "ownerProfileImage");
          final int _ci_id = CursorUtil.getColumnIndex(_cursor, "id");
          final com.altazo.app_common.datamodel.purchase.PaymentMethodEntity _result;
          if (_cursor.moveToFirst()) {
            final com.altazo.app_common.datamodel.purchase.PaymentMethodEntity _item;
            final long _tmp_paymentMethodId;
            _tmp_paymentMethodId = _ci_paymentMethodId == -1 ? 0L : _cursor.getLong(_ci_paymentMethodId);
            final String _tmp_key;
            if (_ci_key == -1 || _cursor.isNull(_ci_key)) {
              _tmp_key = null;
            } else {
              _tmp_key = _cursor.getString(_ci_key);
            }
            final String _tmp_creditCardNumber;
            if (_ci_creditCardNumber == -1 || _cursor.isNull(_ci_creditCardNumber)) {
              _tmp_creditCardNumber = null;
            } else {
              _tmp_creditCardNumber = _cursor.getString(_ci_creditCardNumber);
            }
            final String _tmp_creditCardExpMonth;
            if (_ci_creditCardExpMonth == -1 || _cursor.isNull(_ci_creditCardExpMonth)) {
              _tmp_creditCardExpMonth = null;
            } else {
              _tmp_creditCardExpMonth = _cursor.getString(_ci_creditCardExpMonth);
            }
            final String _tmp_creditCardExpYear;
            if (_ci_creditCardExpYear == -1 || _cursor.isNull(_ci_creditCardExpYear)) {
              _tmp_creditCardExpYear = null;
            } else {
              _tmp_creditCardExpYear = _cursor.getString(_ci_creditCardExpYear);
            }
            final String _tmp_firstName;
            if (_ci_firstName == -1 || _cursor.isNull(_ci_firstName)) {
              _tmp_firstName = null;
            } else {
              _tmp_firstName = _cursor.getString(_ci_firstName);
            }
            final String _tmp_lastName;
            if (_ci_lastName == -1 || _cursor.isNull(_ci_lastName)) {
              _tmp_lastName = null;
            } else {
              _tmp_lastName = _cursor.getString(_ci_lastName);
            }
            final String _tmp_address;
            if (_ci_address == -1 || _cursor.isNull(_ci_address)) {
              _tmp_address = null;
            } else {
              _tmp_address = _cursor.getString(_ci_address);
            }
            final String _tmp_city;
            if (_ci_city == -1 || _cursor.isNull(_ci_city)) {
              _tmp_city = null;
            } else {
              _tmp_city = _cursor.getString(_ci_city);
            }
            final String _tmp_state;
            if (_ci_state == -1 || _cursor.isNull(_ci_state)) {
              _tmp_state = null;
            } else {
              _tmp_state = _cursor.getString(_ci_state);
            }
            final String _tmp_postalCode;
            if (_ci_postalCode == -1 || _cursor.isNull(_ci_postalCode)) {
              _tmp_postalCode = null;
            } else {
              _tmp_postalCode = _cursor.getString(_ci_postalCode);
            }
            final String _tmp_phone;
            if (_ci_phone == -1 || _cursor.isNull(_ci_phone)) {
              _tmp_phone = null;
            } else {
              _tmp_phone = _cursor.getString(_ci_phone);
            }
            final String _tmp_provider;
            if (_ci_provider == -1 || _cursor.isNull(_ci_provider)) {
              _tmp_provider = null;
            } else {
              _tmp_provider = _cursor.getString(_ci_provider);
            }
            final Boolean _tmp_isDefault;
            if (_ci_isDefault == -1 || _cursor.isNull(_ci_isDefault)) {
              _tmp_isDefault = null;
            } else {
              _tmp_isDefault = _cursor.getInt(_ci_isDefault) != 0;
            }
            final Boolean _tmp_validated;
            if (_ci_validated == -1 || _cursor.isNull(_ci_validated)) {
              _tmp_validated = null;
            } else {
              _tmp_validated = _cursor.getInt(_ci_validated) != 0;
            }
            final Long _tmp_ownerId;
            if (_ci_ownerId == -1 || _cursor.isNull(_ci_ownerId)) {
              _tmp_ownerId = null;
            } else {
              _tmp_ownerId = _cursor.getLong(_ci_ownerId);
            }
            final String _tmp_ownerDisplay;
            if (_ci_ownerDisplay == -1 || _cursor.isNull(_ci_ownerDisplay)) {
              _tmp_ownerDisplay = null;
            } else {
              _tmp_ownerDisplay = _cursor.getString(_ci_ownerDisplay);
            }
            final String _tmp_ownerUsername;
            if (_ci_ownerUsername == -1 || _cursor.isNull(_ci_ownerUsername)) {
              _tmp_ownerUsername = null;
            } else {
              _tmp_ownerUsername = _cursor.getString(_ci_ownerUsername);
            }
            final String _tmp_ownerEmail;
            if (_ci_ownerEmail == -1 || _cursor.isNull(_ci_ownerEmail)) {
              _tmp_ownerEmail = null;
            } else {
              _tmp_ownerEmail = _cursor.getString(_ci_ownerEmail);
            }
            final String _tmp_ownerProfileImage;
            if (_ci_ownerProfileImage == -1 || _cursor.isNull(_ci_ownerProfileImage)) {
              _tmp_ownerProfileImage = null;
            } else {
              _tmp_ownerProfileImage = _cursor.getString(_ci_ownerProfileImage);
            }
            final long _tmp_id;
            _tmp_id = _ci_id == -1 ? 0L : _cursor.getLong(_ci_id);
            _item = new com.altazo.app_common.datamodel.purchase.PaymentMethodEntity(_tmp_paymentMethodId, _tmp_key, _tmp_creditCardNumber, _tmp_creditCardExpMonth, _tmp_creditCardExpYear, _tmp_firstName, _tmp_lastName, _tmp_address, _tmp_city, _tmp_state, _tmp_postalCode, _tmp_phone, _tmp_provider, _tmp_isDefault, _tmp_validated, _tmp_ownerId, _tmp_ownerDisplay, _tmp_ownerUsername, _tmp_ownerEmail, _tmp_ownerProfileImage);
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
  public Object remoteKeysById(final long id, final String name, final Continuation<? super com.altazo.app_common.paging.purchase.RemotePaymentMethodKeys> $completion) {
    final String _sql = "SELECT * FROM RemotePaymentMethodKeys WHERE paymentMethodId = ? AND filterKey = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    if (name == null) { _statement.bindNull(_argIndex); } else { _statement.bindString(_argIndex, name.toString()); }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<com.altazo.app_common.paging.purchase.RemotePaymentMethodKeys>() {
      @Override
      public com.altazo.app_common.paging.purchase.RemotePaymentMethodKeys call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _ci_paymentMethodId = CursorUtil.getColumnIndex(_cursor, "paymentMethodId");
          final int _ci_filterKey = CursorUtil.getColumnIndex(_cursor, "filterKey");
          final int _ci_prevKey = CursorUtil.getColumnIndex(_cursor, "prevKey");
          final int _ci_nextKey = CursorUtil.getColumnIndex(_cursor, "nextKey");
          final int _ci_id = CursorUtil.getColumnIndex(_cursor, "id");
          final com.altazo.app_common.paging.purchase.RemotePaymentMethodKeys _result;
          if (_cursor.moveToFirst()) {
            final com.altazo.app_common.paging.purchase.RemotePaymentMethodKeys _item;
            final long _tmp_paymentMethodId;
            _tmp_paymentMethodId = _ci_paymentMethodId == -1 ? 0L : _cursor.getLong(_ci_paymentMethodId);
            final String _tmp_filterKey;
            if (_ci_filterKey == -1 || _cursor.isNull(_ci_filterKey)) {
              _tmp_filterKey = null;
            } else {
              _tmp_filterKey = _cursor.getString(_ci_filterKey);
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
            _item = new com.altazo.app_common.paging.purchase.RemotePaymentMethodKeys(_tmp_paymentMethodId, _tmp_filterKey, _tmp_prevKey, _tmp_nextKey);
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
  public Object insertRemoteKeys(final java.util.List<com.altazo.app_common.paging.purchase.RemotePaymentMethodKeys> remoteKeys, final Continuation<? super kotlin.Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.beginTransaction();
        try {
          if (remoteKeys != null) {
            __insertionAdapterOfRemotePaymentMethodKeysReplace.insert(remoteKeys);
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
    final String _sql = "DELETE FROM RemotePaymentMethodKeys WHERE filterKey = ?";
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
    final String _sql = "DELETE FROM RemotePaymentMethodKeys";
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
    final String _sql = "SELECT count(*) FROM RemotePaymentMethodKeys WHERE filterKey = ?";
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
    final String _sql = "SELECT count(*) FROM RemotePaymentMethodKeys";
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
