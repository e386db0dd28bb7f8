/*
 * Keeps analytics events in an in-memory queue keyed by account id and writes them in batches to a
 * local SQLite table, from which callers read them back and delete them by row id. Events pass a
 * per-tag custom-type filter in addAnalytic and wait in a static map guarded by a static lock.
 * invokeSave flushes that map, either asynchronously from a main-looper Handler every five seconds
 * or synchronously on the caller's thread. Before each flush checkDbSize may delete as many stored
 * rows as are queued when the file is too big or the disk too full. The read methods turn cursor
 * rows into AnalyticData through a shared column-index cache, and registered listeners are told
 * when a background save finishes.
 */
package com.altazo.common.services;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.Looper;
import android.provider.BaseColumns;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.google.common.collect.Maps;
import com.altazo.sdk.data.AnalyticShortResponse;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.utils.AsyncRunner;
import com.altazo.utils.CancelableCallable;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Each instance starts its own repeating save in the constructor, but every instance shares the
 * same static queue and lock, so any instance flushes events added through another.
 */
public class BatchAnalyticsDatabase extends SQLiteOpenHelper {
    private final Context mContext;
    /**
     * Listeners keyed by a caller-chosen string and guarded by mListenersLock; a null listener may
     * be stored and is skipped when notifying.
     */
    private final HashMap<String, IBatchAnalyticsDatabase> mListeners = new HashMap<>();
    private final ReentrantLock mListenersLock = new ReentrantLock(false);

    /**
     * These names feed both SQL_CREATE_ENTRIES and the read and write mappings, so renaming one
     * changes the schema string and existing database files then need a matching onUpgrade step.
     */
    private static class AnalyticEntry implements BaseColumns {
        public static final String TABLE_NAME = "analytics";
        public static final String COLUMN_ACCOUNT_ID = "accountId";
        public static final String COLUMN_TAG = "tag";
        public static final String COLUMN_CUSTOM_ID = "customId";
        public static final String COLUMN_CUSTOM_TYPE = "customType";
        public static final String COLUMN_CUSTOM_MESSAGE = "customMessage";
        public static final String COLUMN_CUSTOM_MESSAGE_2 = "customMessage2";
        public static final String COLUMN_CUSTOM_LONG = "customLong";
        public static final String COLUMN_CUSTOM_LONG_2 = "customLong2";
        public static final String COLUMN_CUSTOM_VALUE = "customValue";
        public static final String COLUMN_CUSTOM_VALUE_2 = "customValue2";
        public static final String COLUMN_ACHIEVEMENT_INCREMENT = "achievementIncrement";
        public static final String COLUMN_CLIENT_TIME = "clientTime";
        public static final String COLUMN_LATITUDE = "latitude";
        public static final String COLUMN_LONGITUDE = "longitude";
        public static final String COLUMN_ALTITUDE = "altitude";
        public static final String COLUMN_BACKGROUND_EVENT = "backgroundEvent";
        public static final String COLUMN_CITY = "city";
        public static final String COLUMN_STATE = "state";
        public static final String COLUMN_ZIP = "zip";
        public static final String COLUMN_COUNTRY = "country";
        public static final String COLUMN_LOCATION_DESCRIPTION = "locationDescription";
        /**
         * This column belongs to schema version 2; onUpgrade adds exactly this column when moving
         * a file from version 1.
         */
        public static final String COLUMN_UPDATE_RANKING = "updateRanking";
    }

    private static final String TAG = BatchAnalyticsDatabase.class.getSimpleName();

    public BatchAnalyticsDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.mContext = context;

        // Removing before posting keeps this runnable from sitting in the Handler queue twice; it
        // first runs on a later main-looper turn and then reposts itself every SAVE_INTERVAL.
        mHandler.removeCallbacks(mSaveRunnable);
        mHandler.post(mSaveRunnable);
    }

    /**
     * Created lazily by the read methods and reused for every later cursor, so it relies on every
     * query returning the same column layout, which holds because all of them use SELECT * on the
     * same table.
     */
    private ColumnIndexCache mIndexCache;

    private class ColumnIndexCache {
        private ArrayMap<String, Integer> mMap = new ArrayMap<>();

        /**
         * Each name is resolved once for the life of the cache; getColumnIndexOrThrow throws
         * IllegalArgumentException for an unknown column, so a -1 is never cached and the returned
         * value is never null.
         */
        public Integer getColumnIndex(Cursor cursor, String columnName) {
            if (!mMap.containsKey(columnName)) {
                mMap.put(columnName, cursor.getColumnIndexOrThrow(columnName));
            }

            return mMap.get(columnName);
        }

        /**
         * Forgets every cached index so the next cursor fills the map again.
         */
        public void clear() {
            mMap.clear();
        }
    }

    public interface IBatchAnalyticsDatabase {
        void onAnalyticsDBSaveComplete();
    }

    /**
     * Holds three states per tag: no key means every custom type of that tag is allowed, a key
     * mapped to null means none are, and a key mapped to a set allows only the types in it. Unlike
     * the queue, it is not guarded by a lock.
     */
    private Map<String, Set<String>> mFilterTagCustomType = new HashMap<>();

    /**
     * Example: after setFilterForTag("x", false), isAllowed("x", any type) is false; after
     * setWhitelistCustomTypeForTag("x", "a"), isAllowed("x", "a") is true and isAllowed("x", "b")
     * is false; a tag that was never filtered returns true.
     */
    public boolean isAllowed(String tag, String customType) {
        // Allow everything, unless the tag has a filter
        if (mFilterTagCustomType.containsKey(tag)) {
            Set<String> whitelist = mFilterTagCustomType.get(tag);
            // No whitelist means no custom types are allowed for the tag
            if (whitelist == null) {
                return false;
            } else if (!whitelist.contains(customType)) {
                return false;
            }
        }

        return true;
    }

    public void resetFilters() {
        mFilterTagCustomType.clear();
    }

    /**
     * A null or empty tag is ignored. allow=true removes whatever filter the tag had, including a
     * whitelist, while allow=false replaces any whitelist with a block on every custom type.
     */
    public void setFilterForTag(String tag, boolean allow) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }

        if (allow) {
            // Allow all custom types for the tag
            mFilterTagCustomType.remove(tag);
        } else {
            // Disallow custom types (null => disable)
            mFilterTagCustomType.put(tag, null);
        }
    }

    /**
     * When the tag has no entry or is blocked (mapped to null), a fresh set is created, so
     * whitelisting one type on a blocked tag turns it into "only this type". The tag is not
     * checked for emptiness here.
     */
    public void setWhitelistCustomTypeForTag(String tag, String customType) {
        Set<String> whitelist = mFilterTagCustomType.get(tag);
        if (whitelist == null) {
            whitelist = new HashSet<>();
            mFilterTagCustomType.put(tag, whitelist);
        }

        whitelist.add(customType);
    }

    /**
     * Drops events that the filter rejects and otherwise appends them under the shared queue lock;
     * nothing reaches disk until invokeSave runs.
     */
    public void addAnalytic(Long accountId, AnalyticShortResponse analytic) {
        if(!isAllowed(analytic.getTag(), analytic.getCustomType())) {
            return;
        }

        // A null account becomes -1, the bucket that getAnalyticsForAccount and getAnalyticsBefore
        // return together with any requested account.
        if(accountId == null) {
            accountId = (long)-1;
        }

        mQueuedLock.lock();
        try {
            if(!mQueuedAnalytics.containsKey(accountId)) {
                mQueuedAnalytics.put(accountId, new ArrayList<AnalyticShortResponse>());
            }

            mQueuedAnalytics.get(accountId).add(analytic);
        } finally {
            mQueuedLock.unlock();
        }
    }

    /**
     * Builds the event from loose fields and hands it to the other overload, so it goes through
     * the same tag filter and null-account handling.
     */
    public void addAnalytic(Long accountId, String _tag, Long _custom_id, String _custom_type, String _custom_message,
                            String _custom_message2, Long _custom_long, Long _custom_long2, Double _custom_value,
                            Double _custom_value2, Long _client_time, Double _latitude, Double _longitude, Double _altitude,
                            Boolean backgroundEvent, Boolean updateRanking, Long achievementIncrement, String city,
                            String state, String zip, String country, String locationDescription) {

        AnalyticShortResponse analytic = new AnalyticShortResponse();
        analytic.setTag(_tag);
        analytic.setCustomId(_custom_id);
        analytic.setCustomType(_custom_type);
        analytic.setCustomMessage(_custom_message);
        analytic.setCustomMessage2(_custom_message2);
        analytic.setCustomLong(_custom_long);
        analytic.setCustomLong2(_custom_long2);
        analytic.setCustomValue(_custom_value);
        analytic.setCustomValue2(_custom_value2);
        analytic.setClientTime(_client_time);
        analytic.setLatitude(_latitude);
        analytic.setLongitude(_longitude);
        analytic.setAltitude(_altitude);
        analytic.setBackgroundEvent(backgroundEvent);
        analytic.setUpdateRanking(updateRanking);
        analytic.setAchievementIncrement(achievementIncrement);
        analytic.setCity(city);
        analytic.setState(state);
        analytic.setZip(zip);
        analytic.setCountry(country);
        analytic.setLocationDescription(locationDescription);

        addAnalytic(accountId, analytic);
    }

    /**
     * Appends the whole list under the queue lock; unlike addAnalytic, these entries are not
     * checked against the tag filters.
     */
    public void addAnalytics(Long accountId, List<AnalyticShortResponse> analytics) {
        if(accountId == null) {
            accountId = (long)-1;
        }

        mQueuedLock.lock();
        try {
            if(!mQueuedAnalytics.containsKey(accountId)) {
                mQueuedAnalytics.put(accountId, new ArrayList<AnalyticShortResponse>());
            }

            mQueuedAnalytics.get(accountId).addAll(analytics);
        } finally {
            mQueuedLock.unlock();
        }
    }

    /**
     * Synchronized on this instance and called from invokeSave while mQueuedLock is held, so the
     * size check and any deletion finish before the queued rows are inserted.
     */
    private synchronized void checkDbSize(final int numQueuedAnalytics) {
        // Nothing queued, so there is no need to make room
        if(numQueuedAnalytics == 0) {
            return;
        }

        File dbFile = mContext.getDatabasePath(DATABASE_NAME);
        // File.length gives the database file size, or 0 when the file does not exist; the three
        // space figures describe the partition holding that path.
        long totalUsed = dbFile.length();
        long usable = dbFile.getUsableSpace();
        long free = dbFile.getFreeSpace();
        long total = dbFile.getTotalSpace();

        LogCat.d(TAG, MessageFormat.format("Disk Space Statistics | Used: {0}, Usable: {1}, Free: {2}, Total: {3}",
                totalUsed, usable, free, total));

        // Check if we should delete old analytics to make room for new ones
        if(totalUsed > DB_SIZE_LIMIT_BYTES || usable < DB_MINIMUM_USABLE_BYTES) {
            // With the defaults, a 1,700,000,000-byte file exceeds the 1,610,612,736-byte limit,
            // so with 40 events queued up to 40 stored rows are fetched and deleted. The count
            // matches the queue size, so the stored row count does not grow. getAnalytics has no
            // ORDER BY, so SQLite decides which rows these are.
            AnalyticDataList cached = getAnalytics(numQueuedAnalytics);
            final int deleted;
            // getAnalytics returns null when the table is empty, so both null and an empty list
            // mean there is nothing to delete.
            if(cached != null && cached.size() > 0) {
                deleted = deleteRecords(cached.getDeleteString());
            } else {
                deleted = 0;
            }

            if(deleted > 0) {
                LogCat.d(TAG, MessageFormat.format("Deleted {0} analytics entries to make room for new data.",
                        deleted));
            }
        }
    }

    /**
     * Each column is copied only when it is not NULL, so missing values keep whatever default
     * AnalyticShortResponse has. indexCache must hold every column name read here, or get returns
     * null and unboxing it throws NullPointerException. The account id column is not read back.
     */
    private AnalyticData convertEntryToAnalytic(Cursor cursor, Map<String, Integer> indexCache) {
        AnalyticShortResponse analytic = new AnalyticShortResponse();
        if(!cursor.isNull(indexCache.get(AnalyticEntry.COLUMN_TAG))) {
            analytic.setTag(cursor.getString(indexCache.get(AnalyticEntry.COLUMN_TAG)));
        }

        if(!cursor.isNull(indexCache.get(AnalyticEntry.COLUMN_CUSTOM_ID))) {
            analytic.setCustomId(cursor.getLong(indexCache.get(AnalyticEntry.COLUMN_CUSTOM_ID)));
        }

        if(!cursor.isNull(indexCache.get(AnalyticEntry.COLUMN_CUSTOM_TYPE))) {
            analytic.setCustomType(cursor.getString(indexCache.get(AnalyticEntry.COLUMN_CUSTOM_TYPE)));
        }

        if(!cursor.isNull(indexCache.get(AnalyticEntry.COLUMN_CUSTOM_MESSAGE))) {
            analytic.setCustomMessage(cursor.getString(indexCache.get(AnalyticEntry.COLUMN_CUSTOM_MESSAGE)));
        }

        if(!cursor.isNull(indexCache.get(AnalyticEntry.COLUMN_CUSTOM_MESSAGE_2))) {
            analytic.setCustomMessage2(cursor.getString(indexCache.get(AnalyticEntry.COLUMN_CUSTOM_MESSAGE_2)));
        }

        if(!cursor.isNull(indexCache.get(AnalyticEntry.COLUMN_CUSTOM_LONG))) {
            analytic.setCustomLong(cursor.getLong(indexCache.get(AnalyticEntry.COLUMN_CUSTOM_LONG)));
        }

        if(!cursor.isNull(indexCache.get(AnalyticEntry.COLUMN_CUSTOM_LONG_2))) {
            analytic.setCustomLong2(cursor.getLong(indexCache.get(AnalyticEntry.COLUMN_CUSTOM_LONG_2)));
        }

        if(!cursor.isNull(indexCache.get(AnalyticEntry.COLUMN_CUSTOM_VALUE))) {
            analytic.setCustomValue(cursor.getDouble(indexCache.get(AnalyticEntry.COLUMN_CUSTOM_VALUE)));
        }

        if(!cursor.isNull(indexCache.get(AnalyticEntry.COLUMN_CUSTOM_VALUE_2))) {
            analytic.setCustomValue2(cursor.getDouble(indexCache.get(AnalyticEntry.COLUMN_CUSTOM_VALUE_2)));
        }

        if(!cursor.isNull(indexCache.get(AnalyticEntry.COLUMN_ACHIEVEMENT_INCREMENT))) {
            analytic.setAchievementIncrement(cursor.getLong(indexCache.get(AnalyticEntry.COLUMN_ACHIEVEMENT_INCREMENT)));
        }

        if(!cursor.isNull(indexCache.get(AnalyticEntry.COLUMN_CLIENT_TIME))) {
            analytic.setClientTime(cursor.getLong(indexCache.get(AnalyticEntry.COLUMN_CLIENT_TIME)));
        }

        if(!cursor.isNull(indexCache.get(AnalyticEntry.COLUMN_LATITUDE))) {
            analytic.setLatitude(cursor.getDouble(indexCache.get(AnalyticEntry.COLUMN_LATITUDE)));
        }

        if(!cursor.isNull(indexCache.get(AnalyticEntry.COLUMN_LONGITUDE))) {
            analytic.setLongitude(cursor.getDouble(indexCache.get(AnalyticEntry.COLUMN_LONGITUDE)));
        }

        if(!cursor.isNull(indexCache.get(AnalyticEntry.COLUMN_ALTITUDE))) {
            analytic.setAltitude(cursor.getDouble(indexCache.get(AnalyticEntry.COLUMN_ALTITUDE)));
        }

        if(!cursor.isNull(indexCache.get(AnalyticEntry.COLUMN_CITY))) {
            analytic.setCity(cursor.getString(indexCache.get(AnalyticEntry.COLUMN_CITY)));
        }

        if(!cursor.isNull(indexCache.get(AnalyticEntry.COLUMN_STATE))) {
            analytic.setState(cursor.getString(indexCache.get(AnalyticEntry.COLUMN_STATE)));
        }

        if(!cursor.isNull(indexCache.get(AnalyticEntry.COLUMN_ZIP))) {
            analytic.setZip(cursor.getString(indexCache.get(AnalyticEntry.COLUMN_ZIP)));
        }

        if(!cursor.isNull(indexCache.get(AnalyticEntry.COLUMN_COUNTRY))) {
            analytic.setCountry(cursor.getString(indexCache.get(AnalyticEntry.COLUMN_COUNTRY)));
        }

        if(!cursor.isNull(indexCache.get(AnalyticEntry.COLUMN_LOCATION_DESCRIPTION))) {
            analytic.setLocationDescription(cursor.getString(indexCache.get(AnalyticEntry.COLUMN_LOCATION_DESCRIPTION)));
        }

        // Booleans are written through ContentValues as 1 or 0 into NUMERIC columns, so only a
        // stored 1 reads back as true.
        if(!cursor.isNull(indexCache.get(AnalyticEntry.COLUMN_BACKGROUND_EVENT))) {
            analytic.setBackgroundEvent(cursor.getInt(indexCache.get(AnalyticEntry.COLUMN_BACKGROUND_EVENT)) == 1);
        }

        if(!cursor.isNull(indexCache.get(AnalyticEntry.COLUMN_UPDATE_RANKING))) {
            analytic.setUpdateRanking(cursor.getInt(indexCache.get(AnalyticEntry.COLUMN_UPDATE_RANKING)) == 1);
        }

        // The row id is what callers later pass back to deleteRecords to remove this row.
        return new AnalyticData(cursor.getInt(indexCache.get(BaseColumns._ID)), analytic);
    }

    /**
     * ids is spliced into the WHERE clause after "in", so it must already be a parenthesised list
     * such as "(4,7)", giving "_id in (4,7)". A null or empty string returns 0 without opening the
     * database; otherwise the result is the number of rows removed.
     */
    public int deleteRecords(String ids) {
        if(TextUtils.isEmpty(ids)) {
            return 0;
        }

        LogCat.d(TAG, "Deleting: " + ids);
        SQLiteDatabase db = getWritableDatabase();
        int result = db.delete(AnalyticEntry.TABLE_NAME,
                String.format("%s in %s", BaseColumns._ID, ids), null);

        LogCat.i(TAG, "Deleted " + result + " records from database");
        return result;
    }

    /**
     * Returns up to numRecords rows with no WHERE or ORDER BY, so rows of every account come back
     * in whatever order SQLite scans them. It returns null, not an empty list, when nothing
     * matches; numRecords 0 gives LIMIT 0 and therefore null.
     */
    public AnalyticDataList getAnalytics(int numRecords) {
        AnalyticDataList result = new AnalyticDataList();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(
                String.format("SELECT * FROM %s LIMIT %d",
                        AnalyticEntry.TABLE_NAME, numRecords), null);

        if(cursor == null) {
            LogCat.w(TAG, "Unable to retrieve analytics records from database");
            return null;
        }

        // An empty result leaves moveToFirst false; the cursor is closed before returning null so
        // it is not left open.
        if(!cursor.moveToFirst() || cursor.getCount() == 0) {
            LogCat.d(TAG, "No analytics entries retrieved from the database");
            cursor.close();
            return null;
        }

        // Builds a per-call name-to-index map from the shared cache; the names come from the
        // cursor itself, so getColumnIndexOrThrow cannot throw here.
        Map<String, Integer> cacheIndex = Maps.newHashMap();
        for(String column : cursor.getColumnNames()) {
            if(mIndexCache == null) {
                mIndexCache = new ColumnIndexCache();
            }

            Integer columnIndex = mIndexCache.getColumnIndex(cursor, column);
            if(columnIndex != null) {
                cacheIndex.put(column, columnIndex);
            }
        }

        // A do-while is used because moveToFirst has already placed the cursor on the first row,
        // and a while loop starting with moveToNext would skip it.
        do {
            AnalyticData analytic = convertEntryToAnalytic(cursor, cacheIndex);
            result.add(analytic);
        } while(cursor.moveToNext());

        cursor.close();
        return result;
    }

    /**
     * Matches rows of the given account plus rows stored under -1, up to numRecords. Example:
     * accountId 12 gives WHERE (accountId = '12' OR accountId = '-1'), and a null account makes
     * both arguments "-1". Like getAnalytics, it returns null when nothing matches.
     */
    public AnalyticDataList getAnalyticsForAccount(Long accountId, int numRecords) {
        if(accountId == null) {
            accountId = (long) -1;
        }

        AnalyticDataList result = new AnalyticDataList();
        SQLiteDatabase db = getReadableDatabase();
        String[] args = new String[] { Long.toString(accountId), Long.toString(-1) };

        Cursor cursor = db.rawQuery(
                String.format("SELECT * FROM %s WHERE (%s = ? OR %s = ?) LIMIT %d",
                        AnalyticEntry.TABLE_NAME, AnalyticEntry.COLUMN_ACCOUNT_ID,
                        AnalyticEntry.COLUMN_ACCOUNT_ID, numRecords), args);

        if(cursor == null) {
            LogCat.w(TAG, "Unable to retrieve analytics records from database");
            return null;
        }

        if(!cursor.moveToFirst() || cursor.getCount() == 0) {
            LogCat.d(TAG, "No analytics entries retrieved from the database");
            cursor.close();
            return null;
        }

        Map<String, Integer> cacheIndex = Maps.newHashMap();
        for(String column : cursor.getColumnNames()) {
            if(mIndexCache == null) {
                mIndexCache = new ColumnIndexCache();
            }

            Integer columnIndex = mIndexCache.getColumnIndex(cursor, column);
            if(columnIndex != null) {
                cacheIndex.put(column, columnIndex);
            }
        }

        do {
            AnalyticData analytic = convertEntryToAnalytic(cursor, cacheIndex);
            result.add(analytic);
        } while(cursor.moveToNext());

        cursor.close();
        return result;
    }

    /**
     * Returns rows of the account or of -1 whose clientTime is strictly below before, lowest
     * clientTime first, up to numRecords. Example: before=1000 excludes a row with clientTime
     * 1000. Rows with a NULL clientTime fail the comparison and never come back here.
     */
    public AnalyticDataList getAnalyticsBefore(Long accountId, long before, int numRecords) {
        if(accountId == null) {
            accountId = (long)-1;
        }

        AnalyticDataList result = new AnalyticDataList();
        SQLiteDatabase db = getReadableDatabase();
        String[] args = new String[] { Long.toString(accountId), Long.toString(-1), Long.toString(before) };

        Cursor cursor = db.rawQuery(String.format("SELECT * FROM %s WHERE (%s = ? OR %s = ?) AND %s < ? ORDER BY %s ASC LIMIT %d",
                AnalyticEntry.TABLE_NAME, AnalyticEntry.COLUMN_ACCOUNT_ID, AnalyticEntry.COLUMN_ACCOUNT_ID,
                AnalyticEntry.COLUMN_CLIENT_TIME, AnalyticEntry.COLUMN_CLIENT_TIME, numRecords), args);

        if(cursor == null) {
            LogCat.i(TAG, "Unable to retrieve analytics records from database");
            return null;
        }

        if(!cursor.moveToFirst() || cursor.getCount() == 0) {
            LogCat.i(TAG, "No analytics entries retrieved from the database");
            cursor.close();
            return null;
        }

        Map<String, Integer> cacheIndex = Maps.newHashMap();
        for(String column : cursor.getColumnNames()) {
            if(mIndexCache == null) {
                mIndexCache = new ColumnIndexCache();
            }

            Integer columnIndex = mIndexCache.getColumnIndex(cursor, column);
            if(columnIndex != null) {
                cacheIndex.put(column, columnIndex);
            }
        }

        do {
            AnalyticData analytic = convertEntryToAnalytic(cursor, cacheIndex);
            result.add(analytic);
        } while(cursor.moveToNext());

        cursor.close();
        return result;
    }

    /**
     * Lower bound on usable disk space that checkDbSize enforces; a new value is used from the
     * next flush, and neither accessor is synchronized.
     */
    public long getMinimumUsableBytes() {
        return DB_MINIMUM_USABLE_BYTES;
    }

    public void setMinimumUsableBytes(long DB_MINIMUM_USABLE_BYTES) {
        this.DB_MINIMUM_USABLE_BYTES = DB_MINIMUM_USABLE_BYTES;
    }

    public long getSizeLimitBytes() {
        return DB_SIZE_LIMIT_BYTES;
    }

    /**
     * Upper bound on the database file size that checkDbSize enforces; a new value is used from
     * the next flush.
     */
    public void setSizeLimitBytes(long DB_SIZE_LIMIT_BYTES) {
        this.DB_SIZE_LIMIT_BYTES = DB_SIZE_LIMIT_BYTES;
    }

    /**
     * ContentValues.put with null stores SQL NULL, which convertEntryToAnalytic turns back into an
     * unset field. The account id is the queue key, -1 when none was given.
     */
    private ContentValues getValuesForAnalytic(Long accountId, AnalyticShortResponse analytic) {
        ContentValues values = new ContentValues();
        values.put(AnalyticEntry.COLUMN_ACCOUNT_ID, accountId);
        values.put(AnalyticEntry.COLUMN_TAG, analytic.getTag());
        values.put(AnalyticEntry.COLUMN_CUSTOM_ID, analytic.getCustomId());
        values.put(AnalyticEntry.COLUMN_CUSTOM_TYPE, analytic.getCustomType());
        values.put(AnalyticEntry.COLUMN_CUSTOM_MESSAGE, analytic.getCustomMessage());
        values.put(AnalyticEntry.COLUMN_CUSTOM_MESSAGE_2, analytic.getCustomMessage2());
        values.put(AnalyticEntry.COLUMN_CUSTOM_LONG, analytic.getCustomLong());
        values.put(AnalyticEntry.COLUMN_CUSTOM_LONG_2, analytic.getCustomLong2());
        values.put(AnalyticEntry.COLUMN_CUSTOM_VALUE, analytic.getCustomValue());
        values.put(AnalyticEntry.COLUMN_CUSTOM_VALUE_2, analytic.getCustomValue2());
        values.put(AnalyticEntry.COLUMN_CLIENT_TIME, analytic.getClientTime());
        values.put(AnalyticEntry.COLUMN_LATITUDE, analytic.getLatitude());
        values.put(AnalyticEntry.COLUMN_LONGITUDE, analytic.getLongitude());
        values.put(AnalyticEntry.COLUMN_ALTITUDE, analytic.getAltitude());
        values.put(AnalyticEntry.COLUMN_BACKGROUND_EVENT, analytic.isBackgroundEvent());
        values.put(AnalyticEntry.COLUMN_ACHIEVEMENT_INCREMENT, analytic.getAchievementIncrement());
        values.put(AnalyticEntry.COLUMN_CITY, analytic.getCity());
        values.put(AnalyticEntry.COLUMN_STATE, analytic.getState());
        values.put(AnalyticEntry.COLUMN_ZIP, analytic.getZip());
        values.put(AnalyticEntry.COLUMN_COUNTRY, analytic.getCountry());
        values.put(AnalyticEntry.COLUMN_LOCATION_DESCRIPTION, analytic.getLocationDescription());
        values.put(AnalyticEntry.COLUMN_UPDATE_RANKING, analytic.getUpdateRanking());
        return values;
    }

    /**
     * Inserts a snapshot taken by invokeSave on a thread supplied by AsyncRunner; it never touches
     * the shared queue.
     */
    private class SaveDataTask extends CancelableCallable<Boolean> {
        private HashMap<Long, ArrayList<AnalyticShortResponse>> data;

        public SaveDataTask(HashMap<Long, ArrayList<AnalyticShortResponse>> saved) {
            data = saved;
        }

        @Override
        public Boolean call() {
            // All inserts share one transaction: an exception before setTransactionSuccessful
            // rolls back the whole batch. An insert returning -1 is only logged, and the task
            // still reports true.
            SQLiteDatabase db = getWritableDatabase();
            db.beginTransaction();
            try {
                for(Map.Entry<Long, ArrayList<AnalyticShortResponse>> account : data.entrySet()) {
                    for(AnalyticShortResponse analytic : account.getValue()) {
                        long rowId = db.insert(AnalyticEntry.TABLE_NAME, null,
                                getValuesForAnalytic(account.getKey(), analytic));

                        if(rowId < 0) {
                            LogCat.e(TAG, "Error inserting analytic into database.");
                        }
                    }
                }

                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }

            return true;
        }
    }

    /**
     * Static, so every instance in the process shares it; every read and write happens while
     * mQueuedLock is held.
     */
    private static final HashMap<Long, ArrayList<AnalyticShortResponse>> mQueuedAnalytics = new HashMap<>();
    private static final ReentrantLock mQueuedLock = new ReentrantLock(false);
    /**
     * Bound to the main looper, so the periodic size check and snapshot copy run on the main
     * thread and only the inserts move to a background thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private Runnable mSaveRunnable = new Runnable() {
        @Override
        public void run() {
            // Reposts after the save has been dispatched, so each five-second gap is measured from
            // the end of the previous dispatch.
            invokeSave(true);
            mHandler.postDelayed(this, SAVE_INTERVAL);
        }
    };

    private static final int DATABASE_VERSION = 2;
    /**
     * 5 * 1000 = 5000 milliseconds between periodic flushes.
     */
    private static final long SAVE_INTERVAL = 5 * 1000l; // save every 5 seconds
    /**
     * 256 * 1024 * 1024 = 268,435,456 bytes of usable space; below this, checkDbSize deletes rows.
     */
    private long DB_MINIMUM_USABLE_BYTES = 256 * 1024 * 1024; // 256mb
    /**
     * 6 * 256 * 1024 * 1024 = 1,610,612,736 bytes; a database file larger than this makes
     * checkDbSize delete rows.
     */
    private long DB_SIZE_LIMIT_BYTES = 6l * 256 * 1024 * 1024; // 1.5gb

    /**
     * The whole method holds mQueuedLock, so addAnalytic calls on other threads wait until the
     * snapshot is taken and the queue cleared, and with async=false also until the inserts finish.
     * An empty queue does nothing. Only the async path notifies listeners, through onComplete.
     */
    public void invokeSave(boolean async) {
        mQueuedLock.lock();
        try {
            if (mQueuedAnalytics.size() > 0) {
                // Receives the number of queued analytics across all accounts.
                // At most that many stored rows can be deleted to make room.
                int numQueued = 0;
                for (ArrayList<AnalyticShortResponse> queued : mQueuedAnalytics.values()) {
                    numQueued += queued.size();
                }
                checkDbSize(numQueued);

                // The snapshot uses new lists and new AnalyticShortResponse objects built with the
                // copy constructor, so clearing the queue below does not empty the lists the
                // background task is still inserting.
                HashMap<Long, ArrayList<AnalyticShortResponse>> saved = new HashMap<>();
                for (Map.Entry<Long, ArrayList<AnalyticShortResponse>> account : mQueuedAnalytics.entrySet()) {
                    ArrayList<AnalyticShortResponse> analytics = new ArrayList<>();
                    for (AnalyticShortResponse analytic : account.getValue()) {
                        analytics.add(new AnalyticShortResponse(analytic));
                    }

                    saved.put(account.getKey(), analytics);
                }

                if (async) {
                    try {
                        SaveDataTask writeTask = new SaveDataTask(saved);
                        // A false return means AsyncRunner did not start the task, so it is
                        // cancelled and the failure logged; on success onComplete notifies the
                        // listeners.
                        if (!AsyncRunner.execute(writeTask, new AsyncRunner.ErrorCallback<Boolean>() {
                            @Override
                            public void onError(Throwable error) {
                                LogCat.e(TAG, "Error occurred executing SaveDataTask", error);
                            }

                            @Override
                            public void onComplete(Boolean value) {
                                onSaveComplete();
                            }
                        })) {
                            writeTask.cancel(true);
                            LogCat.e(TAG, "Failed to start background thread to save analytics.");
                        }
                    } catch (Throwable t) {
                        LogCat.e(TAG, "Failed to start background thread to save analytics.", t);
                    }
                } else {
                    // Same single-transaction insert as SaveDataTask, but run on the calling
                    // thread while the queue lock is still held.
                    SQLiteDatabase db = getWritableDatabase();
                    db.beginTransaction();
                    try {
                        for (Map.Entry<Long, ArrayList<AnalyticShortResponse>> account : saved.entrySet()) {
                            for (AnalyticShortResponse analytic : account.getValue()) {
                                long rowId = db.insert(AnalyticEntry.TABLE_NAME, null,
                                        getValuesForAnalytic(account.getKey(), analytic));

                                if (rowId < 0) {
                                    LogCat.e(TAG, "Error inserting analytic into database.");
                                }
                            }
                        }

                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                }

                // Runs after the snapshot has been handed off or written, in every branch,
                // including when the background task could not be started.
                mQueuedAnalytics.clear();
            }
        } finally {
            mQueuedLock.unlock();
        }
    }

    private static final String DATABASE_NAME = "batchAnalytics.db";

    private static final String _TEXT_TYPE = " TEXT";
    private static final String _INTEGER_TYPE = " INTEGER";
    private static final String _REAL_TYPE = " REAL";
    private static final String _BLOB_TYPE = " BLOB";
    private static final String _NUMERIC_TYPE = " NUMERIC";
    private static final String _COMMA_SEP = ",";
    /**
     * Version 2 schema. AUTOINCREMENT on _ID keeps SQLite from reusing ids of deleted rows, and
     * the NUMERIC columns hold the boolean flags as 0 or 1.
     */
    private static final String SQL_CREATE_ENTRIES =
            "CREATE TABLE " + AnalyticEntry.TABLE_NAME + " (" +
                    AnalyticEntry._ID + " INTEGER PRIMARY KEY AUTOINCREMENT" + _COMMA_SEP +
                    AnalyticEntry.COLUMN_ACCOUNT_ID + _INTEGER_TYPE + _COMMA_SEP +
                    AnalyticEntry.COLUMN_TAG + _TEXT_TYPE + _COMMA_SEP +
                    AnalyticEntry.COLUMN_CUSTOM_ID + _INTEGER_TYPE + _COMMA_SEP +
                    AnalyticEntry.COLUMN_CUSTOM_TYPE + _TEXT_TYPE + _COMMA_SEP +
                    AnalyticEntry.COLUMN_CUSTOM_MESSAGE + _TEXT_TYPE + _COMMA_SEP +
                    AnalyticEntry.COLUMN_CUSTOM_MESSAGE_2 + _TEXT_TYPE + _COMMA_SEP +
                    AnalyticEntry.COLUMN_CUSTOM_LONG + _INTEGER_TYPE + _COMMA_SEP +
                    AnalyticEntry.COLUMN_CUSTOM_LONG_2 + _INTEGER_TYPE + _COMMA_SEP +
                    AnalyticEntry.COLUMN_CUSTOM_VALUE + _REAL_TYPE + _COMMA_SEP +
                    AnalyticEntry.COLUMN_CUSTOM_VALUE_2 + _REAL_TYPE + _COMMA_SEP +
                    AnalyticEntry.COLUMN_CLIENT_TIME + _INTEGER_TYPE + _COMMA_SEP +
                    AnalyticEntry.COLUMN_LATITUDE + _REAL_TYPE + _COMMA_SEP +
                    AnalyticEntry.COLUMN_LONGITUDE + _REAL_TYPE + _COMMA_SEP +
                    AnalyticEntry.COLUMN_ALTITUDE + _REAL_TYPE + _COMMA_SEP +
                    AnalyticEntry.COLUMN_BACKGROUND_EVENT + _NUMERIC_TYPE + _COMMA_SEP +
                    AnalyticEntry.COLUMN_ACHIEVEMENT_INCREMENT + _INTEGER_TYPE + _COMMA_SEP +
                    AnalyticEntry.COLUMN_CITY + _TEXT_TYPE + _COMMA_SEP +
                    AnalyticEntry.COLUMN_STATE + _TEXT_TYPE + _COMMA_SEP +
                    AnalyticEntry.COLUMN_ZIP + _TEXT_TYPE + _COMMA_SEP +
                    AnalyticEntry.COLUMN_COUNTRY + _TEXT_TYPE + _COMMA_SEP +
                    AnalyticEntry.COLUMN_LOCATION_DESCRIPTION + _TEXT_TYPE + _COMMA_SEP +
                    AnalyticEntry.COLUMN_UPDATE_RANKING + _NUMERIC_TYPE +
                    " )";

    private static final String SQL_DELETE_ENTRIES =
            "DROP TABLE IF EXISTS " + AnalyticEntry.TABLE_NAME;

    /**
     * SQLiteOpenHelper calls this when the database file is first created, before any query runs.
     */
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_ENTRIES);
    }

    /**
     * Only the move from 1 to 2 is done in place and keeps stored rows; any other version pair
     * drops the table and recreates it, losing every stored row.
     */
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if(oldVersion == 1 && newVersion == 2) {
            // Add new column(s) for the update version
            db.execSQL(String.format("ALTER TABLE %s ADD COLUMN %s NUMERIC",
                    AnalyticEntry.TABLE_NAME, AnalyticEntry.COLUMN_UPDATE_RANKING));
        } else {
            // Default to dropping the table
            // Drop the table (if it exists) and recreate a new table
            db.execSQL(SQL_DELETE_ENTRIES);
            onCreate(db);
        }
    }

    /**
     * A downgrade always has oldVersion greater than newVersion, so it never matches the 1-to-2
     * case in onUpgrade and always drops and recreates the table.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onUpgrade(db, oldVersion, newVersion);
    }

    /**
     * Holds mListenersLock for every callback, so register or unregister calls from other threads
     * wait until all listeners have run.
     */
    private void onSaveComplete() {
        mListenersLock.lock();
        try {
            for (IBatchAnalyticsDatabase listener : mListeners.values()) {
                if (listener != null) {
                    listener.onAnalyticsDBSaveComplete();
                }
            }
        } finally {
            mListenersLock.unlock();
        }
    }


    /**
     * Register an object listening for save complete events.
     *
     * @param key      A key used to identify the listener (an existing listener with the same key is replaced).
     * @param listener A listener that is notified when a save to the database is complete.
     *
     * @return True if the listener was used to replace an existing listener, false if no existing listener was replaced.
     */
    public boolean registerListener(String key, IBatchAnalyticsDatabase listener) {
        mListenersLock.lock();
        try {
            // put returns the previous value, so replacing a stored null listener still reports
            // false.
            return mListeners.put(key, listener) != null;
        } finally {
            mListenersLock.unlock();
        }
    }

    /**
     * Remove a previously registered listener object.
     *
     * @param key The key used during registration.
     *
     * @return True if the listener was removed, false if the key could not be found.
     */
    public boolean unregisterListener(String key) {
        mListenersLock.lock();
        try {
            return mListeners.remove(key) != null;
        } finally {
            mListenersLock.unlock();
        }
    }

    /**
     * @return Returns the current number of entries cached.
     */
    public long getCurrentCacheCount() {
        // Counts only rows already on disk; events still waiting in the in-memory queue are not
        // included.
        return DatabaseUtils.longForQuery(this.getReadableDatabase(),
                String.format("SELECT COUNT(*) FROM %s", AnalyticEntry.TABLE_NAME), null);
    }

    /**
     * Get the current database size in bytes.
     * @return The size of the database in bytes, or -1 if this could not be determined.
     */
    public long getDbSize() {
        File dbFile = mContext.getDatabasePath(DATABASE_NAME);
        // File.length returns 0 for a file that does not exist yet, so a database not yet created
        // reports 0 rather than -1.
        return dbFile != null ? dbFile.length() : -1;
    }
}
