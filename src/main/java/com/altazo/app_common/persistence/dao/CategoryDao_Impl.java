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
 * Room DAO implementation for CategoryDao: each query runs the SQL of its @Query annotation with the
 * call's values bound as parameters; inserts go through one insertion adapter per entity and
 * conflict strategy. Column values that SQLite cannot hold are stored as JSON text.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryDao_Impl implements CategoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<com.altazo.app_common.datamodel.category.CategoryEntity> __insertionAdapterOfCategoryEntityIgnore;
  private final EntityInsertionAdapter<com.altazo.app_common.datamodel.category.CategoryEntity> __insertionAdapterOfCategoryEntityReplace;
  private final EntityInsertionAdapter<com.altazo.app_common.paging.category.RemoteCategoryKeys> __insertionAdapterOfRemoteCategoryKeysReplace;

  public CategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategoryEntityIgnore = new EntityInsertionAdapter<com.altazo.app_common.datamodel.category.CategoryEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `category_model` (`id`,`categoryId`,`key`,`imageUrl`,`imageId`,`name`,`display`,`parentName`,`parentId`,`external`,`externalType`,`externalId`,`description`,`type`,`favoriteCount`,`isFavorite`,`favoriteId`,`isActive`,`metaData`,`subCategoryCount`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, com.altazo.app_common.datamodel.category.CategoryEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCategoryId());
        if (value.getKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKey());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImageUrl());
        }
        stmt.bindLong(5, value.getImageId());
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getDisplay() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDisplay());
        }
        if (value.getParentName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getParentName());
        }
        stmt.bindLong(9, value.getParentId());
        if (value.getExternal() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getExternal());
        }
        if (value.getExternalType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getExternalType());
        }
        if (value.getExternalId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getExternalId());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDescription());
        }
        if (value.getType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getType());
        }
        stmt.bindLong(15, value.getFavoriteCount());
        final int _tmp16 = value.isFavorite() ? 1 : 0;
        stmt.bindLong(16, _tmp16);
        stmt.bindLong(17, value.getFavoriteId());
        final int _tmp18 = value.isActive() ? 1 : 0;
        stmt.bindLong(18, _tmp18);
        if (value.getMetaData() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getMetaData());
        }
        stmt.bindLong(20, value.getSubCategoryCount());
      }
    };
    this.__insertionAdapterOfCategoryEntityReplace = new EntityInsertionAdapter<com.altazo.app_common.datamodel.category.CategoryEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `category_model` (`id`,`categoryId`,`key`,`imageUrl`,`imageId`,`name`,`display`,`parentName`,`parentId`,`external`,`externalType`,`externalId`,`description`,`type`,`favoriteCount`,`isFavorite`,`favoriteId`,`isActive`,`metaData`,`subCategoryCount`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, com.altazo.app_common.datamodel.category.CategoryEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCategoryId());
        if (value.getKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKey());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImageUrl());
        }
        stmt.bindLong(5, value.getImageId());
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getDisplay() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDisplay());
        }
        if (value.getParentName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getParentName());
        }
        stmt.bindLong(9, value.getParentId());
        if (value.getExternal() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getExternal());
        }
        if (value.getExternalType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getExternalType());
        }
        if (value.getExternalId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getExternalId());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDescription());
        }
        if (value.getType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getType());
        }
        stmt.bindLong(15, value.getFavoriteCount());
        final int _tmp16 = value.isFavorite() ? 1 : 0;
        stmt.bindLong(16, _tmp16);
        stmt.bindLong(17, value.getFavoriteId());
        final int _tmp18 = value.isActive() ? 1 : 0;
        stmt.bindLong(18, _tmp18);
        if (value.getMetaData() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getMetaData());
        }
        stmt.bindLong(20, value.getSubCategoryCount());
      }
    };
    this.__insertionAdapterOfRemoteCategoryKeysReplace = new EntityInsertionAdapter<com.altazo.app_common.paging.category.RemoteCategoryKeys>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `remote_category_keys` (`categoryId`,`categoryKey`,`prevKey`,`nextKey`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, com.altazo.app_common.paging.category.RemoteCategoryKeys value) {
        stmt.bindLong(1, value.getCategoryId());
        if (value.getCategoryKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryKey());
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
  public Object insertList(final java.util.List<com.altazo.app_common.datamodel.category.CategoryEntity> topicList, final Continuation<? super kotlin.Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.beginTransaction();
        try {
          if (topicList != null) {
            __insertionAdapterOfCategoryEntityReplace.insert(topicList);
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
  public Object insert(final com.altazo.app_common.datamodel.category.CategoryEntity category, final Continuation<? super kotlin.Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.beginTransaction();
        try {
          if (category != null) {
            __insertionAdapterOfCategoryEntityIgnore.insert(category);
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
    final String _sql = "DELETE FROM category_model";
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
  public PagingSource<Integer, com.altazo.app_common.datamodel.category.CategoryEntity> loadPagingSource() {
    final String _sql = "SELECT * from category_model ORDER BY categoryKey DESC, createdDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return new LimitOffsetPagingSource<com.altazo.app_common.datamodel.category.CategoryEntity>(_statement, __db, "category_model") {
      @Override
      protected List<com.altazo.app_common.datamodel.category.CategoryEntity> convertRows(Cursor _cursor) {
        final int _ci_id = CursorUtil.getColumnIndex(_cursor, "id");
        final int _ci_categoryId = CursorUtil.getColumnIndex(_cursor, "categoryId");
        final int _ci_key = CursorUtil.getColumnIndex(_cursor, "key");
        final int _ci_imageUrl = CursorUtil.getColumnIndex(_cursor, "imageUrl");
        final int _ci_imageId = CursorUtil.getColumnIndex(_cursor, "imageId");
        final int _ci_name = CursorUtil.getColumnIndex(_cursor, "name");
        final int _ci_display = CursorUtil.getColumnIndex(_cursor, "display");
        final int _ci_parentName = CursorUtil.getColumnIndex(_cursor, "parentName");
        final int _ci_parentId = CursorUtil.getColumnIndex(_cursor, "parentId");
        final int _ci_external = CursorUtil.getColumnIndex(_cursor, "external");
        final int _ci_externalType = CursorUtil.getColumnIndex(_cursor, "externalType");
        final int _ci_externalId = CursorUtil.getColumnIndex(_cursor, "externalId");
        final int _ci_description = CursorUtil.getColumnIndex(_cursor, "description");
        final int _ci_type = CursorUtil.getColumnIndex(_cursor, "type");
        final int _ci_favoriteCount = CursorUtil.getColumnIndex(_cursor, "favoriteCount");
        final int _ci_isFavorite = CursorUtil.getColumnIndex(_cursor, "isFavorite");
        final int _ci_favoriteId = CursorUtil.getColumnIndex(_cursor, "favoriteId");
        final int _ci_isActive = CursorUtil.getColumnIndex(_cursor, "isActive");
        final int _ci_metaData = CursorUtil.getColumnIndex(_cursor, "metaData");
        final int _ci_subCategoryCount = CursorUtil.getColumnIndex(_cursor, "subCategoryCount");
        final List<com.altazo.app_common.datamodel.category.CategoryEntity> _result = new ArrayList<com.altazo.app_common.datamodel.category.CategoryEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final com.altazo.app_common.datamodel.category.CategoryEntity _item;
          final long _tmp_id;
          _tmp_id = _ci_id == -1 ? 0L : _cursor.getLong(_ci_id);
          final long _tmp_categoryId;
          _tmp_categoryId = _ci_categoryId == -1 ? 0L : _cursor.getLong(_ci_categoryId);
          final String _tmp_key;
          if (_ci_key == -1 || _cursor.isNull(_ci_key)) {
            _tmp_key = null;
          } else {
            _tmp_key = _cursor.getString(_ci_key);
          }
          final String _tmp_imageUrl;
          if (_ci_imageUrl == -1 || _cursor.isNull(_ci_imageUrl)) {
            _tmp_imageUrl = "";
          } else {
            _tmp_imageUrl = _cursor.getString(_ci_imageUrl);
          }
          final long _tmp_imageId;
          _tmp_imageId = _ci_imageId == -1 ? 0L : _cursor.getLong(_ci_imageId);
          final String _tmp_name;
          if (_ci_name == -1 || _cursor.isNull(_ci_name)) {
            _tmp_name = "";
          } else {
            _tmp_name = _cursor.getString(_ci_name);
          }
          final String _tmp_display;
          if (_ci_display == -1 || _cursor.isNull(_ci_display)) {
            _tmp_display = "";
          } else {
            _tmp_display = _cursor.getString(_ci_display);
          }
          final String _tmp_parentName;
          if (_ci_parentName == -1 || _cursor.isNull(_ci_parentName)) {
            _tmp_parentName = "";
          } else {
            _tmp_parentName = _cursor.getString(_ci_parentName);
          }
          final long _tmp_parentId;
          _tmp_parentId = _ci_parentId == -1 ? 0L : _cursor.getLong(_ci_parentId);
          final String _tmp_external;
          if (_ci_external == -1 || _cursor.isNull(_ci_external)) {
            _tmp_external = "";
          } else {
            _tmp_external = _cursor.getString(_ci_external);
          }
          final String _tmp_externalType;
          if (_ci_externalType == -1 || _cursor.isNull(_ci_externalType)) {
            _tmp_externalType = "";
          } else {
            _tmp_externalType = _cursor.getString(_ci_externalType);
          }
          final String _tmp_externalId;
          if (_ci_externalId == -1 || _cursor.isNull(_ci_externalId)) {
            _tmp_externalId = "";
          } else {
            _tmp_externalId = _cursor.getString(_ci_externalId);
          }
          final String _tmp_description;
          if (_ci_description == -1 || _cursor.isNull(_ci_description)) {
            _tmp_description = "";
          } else {
            _tmp_description = _cursor.getString(_ci_description);
          }
          final String _tmp_type;
          if (_ci_type == -1 || _cursor.isNull(_ci_type)) {
            _tmp_type = "";
          } else {
            _tmp_type = _cursor.getString(_ci_type);
          }
          final long _tmp_favoriteCount;
          _tmp_favoriteCount = _ci_favoriteCount == -1 ? 0L : _cursor.getLong(_ci_favoriteCount);
          final boolean _tmp_isFavorite;
          _tmp_isFavorite = _ci_isFavorite != -1 && _cursor.getInt(_ci_isFavorite) != 0;
          final long _tmp_favoriteId;
          _tmp_favoriteId = _ci_favoriteId == -1 ? 0L : _cursor.getLong(_ci_favoriteId);
          final boolean _tmp_isActive;
          _tmp_isActive = _ci_isActive != -1 && _cursor.getInt(_ci_isActive) != 0;
          final String _tmp_metaData;
          if (_ci_metaData == -1 || _cursor.isNull(_ci_metaData)) {
            _tmp_metaData = "";
          } else {
            _tmp_metaData = _cursor.getString(_ci_metaData);
          }
          final int _tmp_subCategoryCount;
          _tmp_subCategoryCount = _ci_subCategoryCount == -1 ? 0 : _cursor.getInt(_ci_subCategoryCount);
          _item = new com.altazo.app_common.datamodel.category.CategoryEntity(_tmp_categoryId, _tmp_key, _tmp_imageUrl, _tmp_name, _tmp_parentName, _tmp_parentId, _tmp_external, _tmp_externalType, _tmp_externalId, _tmp_description, _tmp_display, _tmp_type, _tmp_favoriteCount, _tmp_isFavorite, _tmp_isActive, _tmp_metaData, _tmp_subCategoryCount, _tmp_imageId, _tmp_favoriteId);
          _item.setId(_tmp_id);
          _result.add(_item);
        }
        return _result;
      }
    };
  }
  @Override
  public PagingSource<Integer, com.altazo.app_common.datamodel.category.CategoryEntity> loadPagingSource(final String key) {
    final String _sql = "SELECT * from category_model WHERE categoryKey = ? ORDER BY categoryKey DESC, createdDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) { _statement.bindNull(_argIndex); } else { _statement.bindString(_argIndex, key.toString()); }
    _argIndex++;
    return new LimitOffsetPagingSource<com.altazo.app_common.datamodel.category.CategoryEntity>(_statement, __db, "category_model") {
      @Override
      protected List<com.altazo.app_common.datamodel.category.CategoryEntity> convertRows(Cursor _cursor) {
        final int _ci_id = CursorUtil.getColumnIndex(_cursor, "id");
        final int _ci_categoryId = CursorUtil.getColumnIndex(_cursor, "categoryId");
        final int _ci_key = CursorUtil.getColumnIndex(_cursor, "key");
        final int _ci_imageUrl = CursorUtil.getColumnIndex(_cursor, "imageUrl");
        final int _ci_imageId = CursorUtil.getColumnIndex(_cursor, "imageId");
        final int _ci_name = CursorUtil.getColumnIndex(_cursor, "name");
        final int _ci_display = CursorUtil.getColumnIndex(_cursor, "display");
        final int _ci_parentName = CursorUtil.getColumnIndex(_cursor, "parentName");
        final int _ci_parentId = CursorUtil.getColumnIndex(_cursor, "parentId");
        final int _ci_external = CursorUtil.getColumnIndex(_cursor, "external");
        final int _ci_externalType = CursorUtil.getColumnIndex(_cursor, "externalType");
        final int _ci_externalId = CursorUtil.getColumnIndex(_cursor, "externalId");
        final int _ci_description = CursorUtil.getColumnIndex(_cursor, "description");
        final int _ci_type = CursorUtil.getColumnIndex(_cursor, "type");
        final int _ci_favoriteCount = CursorUtil.getColumnIndex(_cursor, "favoriteCount");
        final int _ci_isFavorite = CursorUtil.getColumnIndex(_cursor, "isFavorite");
        final int _ci_favoriteId = CursorUtil.getColumnIndex(_cursor, "favoriteId");
        final int _ci_isActive = CursorUtil.getColumnIndex(_cursor, "isActive");
        final int _ci_metaData = CursorUtil.getColumnIndex(_cursor, "metaData");
        final int _ci_subCategoryCount = CursorUtil.getColumnIndex(_cursor, "subCategoryCount");
        final List<com.altazo.app_common.datamodel.category.CategoryEntity> _result = new ArrayList<com.altazo.app_common.datamodel.category.CategoryEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final com.altazo.app_common.datamodel.category.CategoryEntity _item;
          final long _tmp_id;
          _tmp_id = _ci_id == -1 ? 0L : _cursor.getLong(_ci_id);
          final long _tmp_categoryId;
          _tmp_categoryId = _ci_categoryId == -1 ? 0L : _cursor.getLong(_ci_categoryId);
          final String _tmp_key;
          if (_ci_key == -1 || _cursor.isNull(_ci_key)) {
            _tmp_key = null;
          } else {
            _tmp_key = _cursor.getString(_ci_key);
          }
          final String _tmp_imageUrl;
          if (_ci_imageUrl == -1 || _cursor.isNull(_ci_imageUrl)) {
            _tmp_imageUrl = "";
          } else {
            _tmp_imageUrl = _cursor.getString(_ci_imageUrl);
          }
          final long _tmp_imageId;
          _tmp_imageId = _ci_imageId == -1 ? 0L : _cursor.getLong(_ci_imageId);
          final String _tmp_name;
          if (_ci_name == -1 || _cursor.isNull(_ci_name)) {
            _tmp_name = "";
          } else {
            _tmp_name = _cursor.getString(_ci_name);
          }
          final String _tmp_display;
          if (_ci_display == -1 || _cursor.isNull(_ci_display)) {
            _tmp_display = "";
          } else {
            _tmp_display = _cursor.getString(_ci_display);
          }
          final String _tmp_parentName;
          if (_ci_parentName == -1 || _cursor.isNull(_ci_parentName)) {
            _tmp_parentName = "";
          } else {
            _tmp_parentName = _cursor.getString(_ci_parentName);
          }
          final long _tmp_parentId;
          _tmp_parentId = _ci_parentId == -1 ? 0L : _cursor.getLong(_ci_parentId);
          final String _tmp_external;
          if (_ci_external == -1 || _cursor.isNull(_ci_external)) {
            _tmp_external = "";
          } else {
            _tmp_external = _cursor.getString(_ci_external);
          }
          final String _tmp_externalType;
          if (_ci_externalType == -1 || _cursor.isNull(_ci_externalType)) {
            _tmp_externalType = "";
          } else {
            _tmp_externalType = _cursor.getString(_ci_externalType);
          }
          final String _tmp_externalId;
          if (_ci_externalId == -1 || _cursor.isNull(_ci_externalId)) {
            _tmp_externalId = "";
          } else {
            _tmp_externalId = _cursor.getString(_ci_externalId);
          }
          final String _tmp_description;
          if (_ci_description == -1 || _cursor.isNull(_ci_description)) {
            _tmp_description = "";
          } else {
            _tmp_description = _cursor.getString(_ci_description);
          }
          final String _tmp_type;
          if (_ci_type == -1 || _cursor.isNull(_ci_type)) {
            _tmp_type = "";
          } else {
            _tmp_type = _cursor.getString(_ci_type);
          }
          final long _tmp_favoriteCount;
          _tmp_favoriteCount = _ci_favoriteCount == -1 ? 0L : _cursor.getLong(_ci_favoriteCount);
          final boolean _tmp_isFavorite;
          _tmp_isFavorite = _ci_isFavorite != -1 && _cursor.getInt(_ci_isFavorite) != 0;
          final long _tmp_favoriteId;
          _tmp_favoriteId = _ci_favoriteId == -1 ? 0L : _cursor.getLong(_ci_favoriteId);
          final boolean _tmp_isActive;
          _tmp_isActive = _ci_isActive != -1 && _cursor.getInt(_ci_isActive) != 0;
          final String _tmp_metaData;
          if (_ci_metaData == -1 || _cursor.isNull(_ci_metaData)) {
            _tmp_metaData = "";
          } else {
            _tmp_metaData = _cursor.getString(_ci_metaData);
          }
          final int _tmp_subCategoryCount;
          _tmp_subCategoryCount = _ci_subCategoryCount == -1 ? 0 : _cursor.getInt(_ci_subCategoryCount);
          _item = new com.altazo.app_common.datamodel.category.CategoryEntity(_tmp_categoryId, _tmp_key, _tmp_imageUrl, _tmp_name, _tmp_parentName, _tmp_parentId, _tmp_external, _tmp_externalType, _tmp_externalId, _tmp_description, _tmp_display, _tmp_type, _tmp_favoriteCount, _tmp_isFavorite, _tmp_isActive, _tmp_metaData, _tmp_subCategoryCount, _tmp_imageId, _tmp_favoriteId);
          _item.setId(_tmp_id);
          _result.add(_item);
        }
        return _result;
      }
    };
  }
  @Override
  public Object remoteKeysById(final long categoryId, final String key, final Continuation<? super com.altazo.app_common.paging.category.RemoteCategoryKeys> $completion) {
    final String _sql = "SELECT * FROM remote_category_keys WHERE categoryId = ? AND categoryKey = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    _argIndex++;
    if (key == null) { _statement.bindNull(_argIndex); } else { _statement.bindString(_argIndex, key.toString()); }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<com.altazo.app_common.paging.category.RemoteCategoryKeys>() {
      @Override
      public com.altazo.app_common.paging.category.RemoteCategoryKeys call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _ci_categoryId = CursorUtil.getColumnIndex(_cursor, "categoryId");
          final int _ci_categoryKey = CursorUtil.getColumnIndex(_cursor, "categoryKey");
          final int _ci_prevKey = CursorUtil.getColumnIndex(_cursor, "prevKey");
          final int _ci_nextKey = CursorUtil.getColumnIndex(_cursor, "nextKey");
          final int _ci_id = CursorUtil.getColumnIndex(_cursor, "id");
          final com.altazo.app_common.paging.category.RemoteCategoryKeys _result;
          if (_cursor.moveToFirst()) {
            final com.altazo.app_common.paging.category.RemoteCategoryKeys _item;
            final long _tmp_categoryId;
            _tmp_categoryId = _ci_categoryId == -1 ? 0L : _cursor.getLong(_ci_categoryId);
            final String _tmp_categoryKey;
            if (_ci_categoryKey == -1 || _cursor.isNull(_ci_categoryKey)) {
              _tmp_categoryKey = null;
            } else {
              _tmp_categoryKey = _cursor.getString(_ci_categoryKey);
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
            _item = new com.altazo.app_common.paging.category.RemoteCategoryKeys(_tmp_categoryId, _tmp_categoryKey, _tmp_prevKey, _tmp_nextKey);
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
  public Object insertRemoteKeys(final java.util.List<com.altazo.app_common.paging.category.RemoteCategoryKeys> remoteKeys, final Continuation<? super kotlin.Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.beginTransaction();
        try {
          if (remoteKeys != null) {
            __insertionAdapterOfRemoteCategoryKeysReplace.insert(remoteKeys);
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
  public Object clearRemoteKeys(final String key, final Continuation<? super kotlin.Unit> $completion) {
    final String _sql = "DELETE FROM remote_category_keys where categoryKey = ?";
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (key == null) { _stmt.bindNull(_argIndex); } else { _stmt.bindString(_argIndex, key.toString()); }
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
    final String _sql = "DELETE FROM remote_category_keys";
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
  public Object countRemoteKeys(final String key, final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT count(*) FROM remote_category_keys WHERE categoryKey = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) { _statement.bindNull(_argIndex); } else { _statement.bindString(_argIndex, key.toString()); }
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
    final String _sql = "SELECT count(*) FROM remote_category_keys";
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
