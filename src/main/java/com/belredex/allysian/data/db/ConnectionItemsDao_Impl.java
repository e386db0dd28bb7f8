package com.belredex.allysian.data.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.belredex.allysian.data.entities.ConnectionItem;

import java.lang.Class;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Written from its callers (in the style of Room's generated DAOs): the synced connections in
 * table connection_items, keyed by CONNECTIONACCOUNTID.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ConnectionItemsDao_Impl implements ConnectionItemsDao {
  private final RoomDatabase __db;

  public ConnectionItemsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  private static ContentValues toValues(ConnectionItem item) {
    ContentValues values = new ContentValues();
    values.put("CONNECTIONACCOUNTID", item.connectionAccountId);
    values.put("CONNECTIONID", item.connectionId);
    values.put("CONNECTIONACCOUNTTYPE", item.connectionAccountType);
    values.put("DISPLAY", item.display);
    values.put("USERNAME", item.username);
    values.put("PROFILEIMAGE", item.profileImage);
    values.put("PERSONALAUDIENCEID", item.personalAudienceId);
    values.put("PERSONALAUDIENCENAME", item.personalAudienceName);
    values.put("LOCATIONDISPLAY", item.locationDisplay);
    values.put("LOCATIONDESCRIPTION", item.locationDescription);
    values.put("ABOUTUS", item.aboutUs);
    values.put("TAGS", item.tags);
    values.put("LATITUDE", item.latitude);
    values.put("LONGITUDE", item.longitude);
    values.put("VERIFIEDUSER", item.verifiedUser == null ? null : (item.verifiedUser ? 1 : 0));
    return values;
  }

  private static String str(Cursor c, String column) {
    int i = c.getColumnIndex(column);
    return i < 0 || c.isNull(i) ? null : c.getString(i);
  }

  private static Long lng(Cursor c, String column) {
    int i = c.getColumnIndex(column);
    return i < 0 || c.isNull(i) ? null : c.getLong(i);
  }

  private static Double dbl(Cursor c, String column) {
    int i = c.getColumnIndex(column);
    return i < 0 || c.isNull(i) ? null : c.getDouble(i);
  }

  private List<ConnectionItem> query(String sql, Object[] args) {
    __db.assertNotSuspendingTransaction();
    List<ConnectionItem> result = new ArrayList<>();
    Cursor c = __db.query(sql, args);
    try {
      while (c.moveToNext()) {
        ConnectionItem item = new ConnectionItem();
        String accountId = str(c, "CONNECTIONACCOUNTID");
        item.connectionAccountId = accountId == null ? "" : accountId;
        Long connectionId = lng(c, "CONNECTIONID");
        item.connectionId = connectionId == null ? 0L : connectionId;
        item.connectionAccountType = str(c, "CONNECTIONACCOUNTTYPE");
        item.display = str(c, "DISPLAY");
        item.username = str(c, "USERNAME");
        item.profileImage = str(c, "PROFILEIMAGE");
        item.personalAudienceId = lng(c, "PERSONALAUDIENCEID");
        item.personalAudienceName = str(c, "PERSONALAUDIENCENAME");
        item.locationDisplay = str(c, "LOCATIONDISPLAY");
        item.locationDescription = str(c, "LOCATIONDESCRIPTION");
        item.aboutUs = str(c, "ABOUTUS");
        item.tags = str(c, "TAGS");
        item.latitude = dbl(c, "LATITUDE");
        item.longitude = dbl(c, "LONGITUDE");
        Long verified = lng(c, "VERIFIEDUSER");
        item.verifiedUser = verified == null ? null : verified != 0;
        result.add(item);
      }
    } finally {
      c.close();
    }
    return result;
  }

  @Override
  public List<ConnectionItem> queryDisplayByKeywordWithNonNullAudience(final String keyword) {
    return query("SELECT * FROM connection_items WHERE DISPLAY LIKE '%' || ? || '%' AND PERSONALAUDIENCEID IS NOT NULL",
        new Object[] {keyword});
  }

  @Override
  public List<ConnectionItem> queryAudienceNameByKeyword(final String keyword) {
    return query("SELECT * FROM connection_items WHERE PERSONALAUDIENCENAME LIKE ? || '%'", new Object[] {keyword});
  }

  @Override
  public void insertConnectionItemsList(final List<ConnectionItem> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      SupportSQLiteDatabase db = __db.getOpenHelper().getWritableDatabase();
      for (ConnectionItem item : items) {
        db.insert("connection_items", SQLiteDatabase.CONFLICT_REPLACE, toValues(item));
      }
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertConnectionItem(final ConnectionItem item) {
    insertConnectionItemsList(Collections.singletonList(item));
  }

  @Override
  public void removeConnectionItemByAccountId(final String accountId) {
    __db.assertNotSuspendingTransaction();
    __db.getOpenHelper().getWritableDatabase().delete("connection_items", "CONNECTIONACCOUNTID = ?", new Object[] {accountId});
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
