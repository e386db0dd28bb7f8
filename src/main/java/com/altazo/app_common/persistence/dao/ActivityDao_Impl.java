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
 * Room DAO implementation for ActivityDao: each query runs the SQL of its @Query annotation with the
 * call's values bound as parameters; inserts go through one insertion adapter per entity and
 * conflict strategy. Column values that SQLite cannot hold are stored as JSON text.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ActivityDao_Impl implements ActivityDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<com.altazo.app_common.datamodel.activity.ActivityEntity> __insertionAdapterOfActivityEntityReplace;

  public ActivityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfActivityEntityReplace = new EntityInsertionAdapter<com.altazo.app_common.datamodel.activity.ActivityEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `activity` (`id`) VALUES (?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, com.altazo.app_common.datamodel.activity.ActivityEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  private static Gson __gson() {
    return Altazo.getInstance().getGson();
  }

  @Override
  public Object insertActivityList(final java.util.List<com.altazo.app_common.datamodel.activity.ActivityEntity> activityList, final Continuation<? super kotlin.Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.beginTransaction();
        try {
          if (activityList != null) {
            __insertionAdapterOfActivityEntityReplace.insert(activityList);
          }
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
