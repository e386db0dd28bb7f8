/*
 * Buffers analytics chunks in a bound service and releases them to a separate batch service in
 * time-window passes. Each chunk is stamped with the time it was added; a Handler pass every 500
 * ms sorts chunks against a window spanning a set duration before and after the last marked
 * action, or the current time if no action is pending. Chunks older than the window are sent or
 * discarded by forced flag and frequency throttle; chunks inside it are sent together, optionally
 * retagged, once the window's upper limit passes. Binding parses the configuration extras and then
 * binds the batch service, whose connection starts the loop. All buffer access goes through one
 * lock.
 */
package com.altazo.common.services;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import com.altazo.sdk.data.AnalyticShortResponse;
import com.altazo.sdk.helpers.LogCat;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

public class CircularAnalyticsService extends Service {
    private static boolean DEBUG = false;
    private static final String TAG = "CircularAnalyticsService";

    public static final String EXTRA_ACCOUNT_ID = "AccountId";
    public static final String EXTRA_FORCE_FREQUENCY_MILLIS = "ForceFrequencyMillis";
    public static final String EXTRA_DURATION_PRIOR_ACTION_MILLIS = "DurationPriorActionMillis";
    public static final String EXTRA_DURATION_POST_ACTION_MILLIS = "DurationPostActionMillis";
    public static final String EXTRA_MODIFY_ACTION_ANALYTICS_MESSAGE_FORMAT = "ModifyActionAnalyticsMessageFormat";
    public static final String EXTRA_USE_SAME_CUSTOM_TYPE_FOR_ALL_ACTION_ANALYTICS = "UseSameCustomTypeForAllActionAnalytics";

    /**
     * Delay between buffer passes; chunks wait in the buffer at least until the next pass.
     */
    private static final long BUFFER_LOOP_FREQUENCY_MILLIS = 500;
    AnalyticBatchService mAnalyticsBatchService;

    /**
     * Kept in insertion order; every read and write in this class happens while holding
     * mAnalyticsBufferLock.
     */
    private final ArrayList<AnalyticsBufferChunk> mAnalyticsBuffer = new ArrayList<>();
    private final ReentrantLock mAnalyticsBufferLock = new ReentrantLock(false);

    private final IBinder mBinder = new LocalBinder();
    /**
     * Keyed by caller-chosen strings; registering under an existing key replaces the earlier
     * listener.
     */
    private final HashMap<String, ICircularAnalyticsService> mListeners = new HashMap<>();
    private final ReentrantLock mListenersLock = new ReentrantLock(false);

    private Long mAccountId = null;
    /**
     * -1 means no action is pending, so the window follows the current time; otherwise the window
     * is anchored on this timestamp.
     */
    private long mActionTimestamp = -1;
    private long mDurationPostActionMillis = 0;
    private long mDurationPriorActionMillis = 0;
    /**
     * Zero turns the throttle off, and then unforced chunks that fall below the window are removed
     * without being sent.
     */
    private long mForceFrequencyMillis = 0;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the service, so
     * every buffer pass runs on that thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Stays -1 until the first unforced chunk passes the throttle.
     */
    private long mLastForcedFrequencyTimestamp = -1;
    private boolean mModifyActionAnalyticsTag = false;
    private String mModifyActionAnalyticsTagMessageFormat = null;
    private boolean mUseSameCustomTypeForAllAction = false;

    private Runnable bufferRunnable = new Runnable() {
        public void run() {
            // The pass reposts itself only when bufferLoop returns true; a false result ends the
            // loop until startCircularBuffer is called again by the connection callback or by
            // updateAccountId.
            boolean bufferSuccessful = bufferLoop();
            if (bufferSuccessful) {
                mHandler.postDelayed(this, BUFFER_LOOP_FREQUENCY_MILLIS);
            }
            else if (DEBUG){
                LogCat.w(TAG, "An issue occurred last circular analytics buffer loop.");
            }
        }
    };

    ServiceConnection mAnalyticsBatchServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast holds only when the batch service runs in this process and returns its own
            // LocalBinder.
            AnalyticBatchService.LocalBinder binder = (AnalyticBatchService.LocalBinder) service;
            mAnalyticsBatchService = binder.getService();
            // The loop starts only here because bufferLoop returns false, ending the loop, while
            // the batch service is still null.
            startCircularBuffer();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // The next pass then sees a null batch service and stops the loop until a reconnect
            // restarts it.
            mAnalyticsBatchService = null;
        }
    };

    public CircularAnalyticsService() {
        LogCat.d(TAG, "CircularAnalyticsService is starting.");
    }
    public class LocalBinder extends Binder {
        public CircularAnalyticsService getService() {
            return CircularAnalyticsService.this;
        }
    }

    public void addAnalyticChunksToBuffer(ArrayList<AnalyticsBufferChunk> analyticChunks) {
        addAnalyticChunksToBuffer(System.currentTimeMillis(), analyticChunks);
    }

    /**
     * All chunks in the list get the same stamp, so one pass always places them in the same window
     * group.
     */
    private void addAnalyticChunksToBuffer(long microTimestamp, ArrayList<AnalyticsBufferChunk> analyticChunks) {
        boolean lockAcquired = false;
        mAnalyticsBufferLock.lock();
        lockAcquired = true;

        try {
            for (AnalyticsBufferChunk c : analyticChunks) {
                c.timeAdded = microTimestamp;
                mAnalyticsBuffer.add(c);
            }
        } finally {
            if (lockAcquired) {
                mAnalyticsBufferLock.unlock();
            }
        }
    }


    /**
     * Wraps one analytic in its own chunk, so its forced flag alone decides what happens if it
     * ages out of the window.
     */
    public void addAnalyticToBuffer(boolean isForced,
                                    String tag, Long customId, String customType,
                                    String customMessage, String customMessage2,
                                    Long customLong, Long customLong2,
                                    Double customValue, Double customValue2,
                                    Long clientTimeUtcMillis, Double latitude, Double longitude, Double backgroundEventDistanceMeters,
                                    Boolean backgroundEventReportedSpeed, Long achievementIncrement,
                                    String city, String state, String zip, String country, String locationDescription) {

        AnalyticsBufferChunk singleAnalyticsChunks = new AnalyticsBufferChunk();
        singleAnalyticsChunks.setForced(isForced);
        singleAnalyticsChunks.addAnalytic(tag, customId, customType, customMessage, customMessage2, customLong,
                customLong2, customValue, customValue2, clientTimeUtcMillis, latitude, longitude, backgroundEventDistanceMeters, backgroundEventReportedSpeed,
                achievementIncrement, city, state, zip, country, locationDescription);
        addAnalyticsChunkToBuffer(singleAnalyticsChunks);
    }

    /**
     * All given responses share one chunk, one timestamp and one forced flag, and are sent or
     * dropped together.
     */
    public void addAnalyticsAsChunkToBuffer(boolean isForced, AnalyticShortResponse ... analyticsResponses) {
        AnalyticsBufferChunk chunk = new AnalyticsBufferChunk();
        chunk.setForced(isForced);
        chunk.addAnalytics(analyticsResponses);
        addAnalyticsChunkToBuffer(chunk);
    }

    public void addAnalyticsChunkToBuffer(AnalyticsBufferChunk analyticChunk) {
        addAnalyticsChunkToBuffer(System.currentTimeMillis(), analyticChunk);
    }

    /**
     * A caller-supplied stamp above the window's upper limit keeps the chunk in the buffer until a
     * later window reaches it.
     */
    public void addAnalyticsChunkToBuffer(long microTimestamp, AnalyticsBufferChunk analyticChunk) {
        boolean lockAcquired = false;
        mAnalyticsBufferLock.lock();
        lockAcquired = true;
        try {
            analyticChunk.timeAdded = microTimestamp;
            mAnalyticsBuffer.add(analyticChunk);
        } finally {
            if (lockAcquired) {
                mAnalyticsBufferLock.unlock();
            }
        }
    }

    public void addSingleAnalyticToBuffer(boolean isForced, AnalyticShortResponse singleAnalyticsResponse) {
        AnalyticsBufferChunk singleAnalyticsChunks = new AnalyticsBufferChunk();
        singleAnalyticsChunks.setForced(isForced);
        singleAnalyticsChunks.addAnalytic(singleAnalyticsResponse);
        addAnalyticsChunkToBuffer(singleAnalyticsChunks);
    }

    /**
     * Returns false, ending the loop, when the account id is unset or -1 or no batch service is
     * bound. Example: prior 2000, post 3000, action at 10000 gives the window 8000 to 13000;
     * chunks stamped 7000, 9000 and 14000 fall below, within and above. At 12000 only the 7000
     * chunk is handled; at 13000 the 9000 chunk is sent and the action is cleared.
     */
    private boolean bufferLoop() {

        // If account ID has not been set, prevent service from running
        if (mAccountId == null || mAccountId.equals(-1L)) {
            if (DEBUG) {
                LogCat.w(TAG, "AccountId for circular analytic service not set.");
            }
            return false;
        }

        if (mAnalyticsBatchService == null) {
            if (DEBUG) {
                LogCat.w(TAG, "Analytics Batch Service is null. Can't put analytics anywhere once flushed.");
            }
            return false;
        }

        // Beginning synchronous code
        boolean lockAcquired = false;
        mAnalyticsBufferLock.lock();
        lockAcquired = true;
        try {

            // Determine time range
            boolean actionOccurred = (mActionTimestamp != -1);
            long eventWindowLowerLimitTimestamp, eventWindowUpperLimitTimestamp;
            long currentTimestamp = System.currentTimeMillis();

            if (actionOccurred) {
                eventWindowLowerLimitTimestamp = mActionTimestamp - mDurationPriorActionMillis;
                eventWindowUpperLimitTimestamp = mActionTimestamp + mDurationPostActionMillis;
            }
            else {
                // With no action, the upper limit is now plus the post duration, so when that is
                // above zero the flush test below never passes and in-window chunks wait until
                // they age below the window instead.
                eventWindowLowerLimitTimestamp = currentTimestamp - mDurationPriorActionMillis;
                eventWindowUpperLimitTimestamp = currentTimestamp + mDurationPostActionMillis;
            }


            // Collect analytic chunks into their respective group based on their time added
            // Past: Send to analytics batch service
            // Present: Send to analytics batch service once the post-action limit time is reached
            // Future: Leave for next batch
            // Then remove from the main buffer, i.e. only leave analytics that should be processed in the future
            ArrayList<AnalyticsBufferChunk> belowTimeRange = new ArrayList<>();
            ArrayList<AnalyticsBufferChunk> withinTimeRange = new ArrayList<>();
            ArrayList<AnalyticsBufferChunk> aboveTimeRange = new ArrayList<>();

            for (AnalyticsBufferChunk c : mAnalyticsBuffer) {
                // The lower limit is exclusive and the upper limit inclusive, so a chunk stamped
                // exactly on either limit counts as within.
                if (c.timeAdded < eventWindowLowerLimitTimestamp) {
                    belowTimeRange.add(c);
                }
                else if (c.timeAdded <= eventWindowUpperLimitTimestamp) {
                    withinTimeRange.add(c);
                }
                else {
                    aboveTimeRange.add(c);
                }
            }

            if (DEBUG) {
                LogCat.d(TAG, MessageFormat.format("Current buffer loop. Below Range: {0}, Within Range: {1}, Above Range: {2}",
                        belowTimeRange.size(), withinTimeRange.size(), aboveTimeRange.size()));
            }

            // Process below range
            handleBelowRangeChunks(belowTimeRange);

            // If current time has reached the upper time range reference,
            // transfer within range to batch and reset the action timestamp
            if (currentTimestamp >= eventWindowUpperLimitTimestamp) {
                if (DEBUG) {
                    LogCat.d(TAG, "Upper limit reached, flushing all analytics chunks in range to batch service.");
                }
                // Holds the first non-empty custom type seen in this flush, in buffer order; for
                // example types "", "a", "b" come out as "", "a", "a" because analytics before the
                // first non-empty one keep their own.
                String singleCustomType = null;

                for (AnalyticsBufferChunk c : withinTimeRange) {

                    // If modify event analytics is set to true (will not be set false at the moment), mark analytics with action tag
                    if (mModifyActionAnalyticsTag) {
                        for (AnalyticShortResponse a : c.mAnalytics) {
                            // The stored format receives the old tag as argument {0}; format
                            // "action_{0}" turns tag "click" into "action_click", and the default
                            // "{0}" leaves it unchanged.
                            a.setTag(MessageFormat.format(mModifyActionAnalyticsTagMessageFormat, a.getTag()));
                        }
                    }

                    if (mUseSameCustomTypeForAllAction) {
                        for (AnalyticShortResponse a : c.mAnalytics) {
                            if (TextUtils.isEmpty(singleCustomType)) {
                                singleCustomType = a.getCustomType();
                            }
                            a.setCustomType(singleCustomType);
                        }
                    }

                    queueAnalyticsInBatch(c.mAnalytics);
                }


                // Removal follows queueing, so each chunk is retagged and sent once; clearing the
                // action makes the next pass centre the window on the current time.
                mAnalyticsBuffer.removeAll(withinTimeRange);
                mActionTimestamp = -1;
            }
        } finally {
            if (lockAcquired) {
                mAnalyticsBufferLock.unlock();
            }
        }

        return true;
    }

    /**
     * Treats the whole buffer as expired, so it ends up empty; callers must hold
     * mAnalyticsBufferLock, as updateAccountId does.
     */
    private void flush() {
        handleBelowRangeChunks(mAnalyticsBuffer);
    }

    // Process this array of expired chunks. Send to analytics batch service if forced or if occurred past frequency limit. If either case was met, set the appropriate timestamp
    // Remove all handled chunks from the main array
    private void handleBelowRangeChunks(ArrayList<AnalyticsBufferChunk> analyticsChunks) {
        // Throttle example with a 10000 ms frequency: an unforced chunk at 1000 is sent and
        // recorded, one at 5000 is skipped because it is under 11000, and one at 12000 is sent and
        // becomes the new reference.
        boolean enforceFrequency = mForceFrequencyMillis > 0;

        for (AnalyticsBufferChunk c : analyticsChunks) {
            // If is forced, then simply queue analytics
            if (c.mIsForced) {
                queueAnalyticsInBatch(c.mAnalytics);
            }
            // If is not forced and a frequency limit is set:
            // If limit is hit, or no last processed time has been recorded, send to batch and update last processed time
            else if (enforceFrequency) {

                if (mLastForcedFrequencyTimestamp == -1) {
                    mLastForcedFrequencyTimestamp = c.timeAdded;
                    queueAnalyticsInBatch(c.mAnalytics);
                }
                else {
                    long nextLimitTimestamp = mLastForcedFrequencyTimestamp + mForceFrequencyMillis;
                    if (c.timeAdded >= nextLimitTimestamp) {
                        mLastForcedFrequencyTimestamp = c.timeAdded;
                        queueAnalyticsInBatch(c.mAnalytics);
                    }
                }
            }
        }

        // Every handled chunk leaves the buffer whether it was sent or skipped; when called from
        // flush the argument is the buffer itself.
        mAnalyticsBuffer.removeAll(analyticsChunks);
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Extras are parsed first so the batch intent carries the account id just read.
        parseExtras(intent);

        Intent batchIntent = new Intent(this, AnalyticBatchService.class);
        batchIntent.putExtra(EXTRA_ACCOUNT_ID, mAccountId);
        bindService(batchIntent, mAnalyticsBatchServiceConnection, BIND_AUTO_CREATE);
        // Starting as well as binding keeps the batch service running on its own terms instead of
        // only for the life of this binding.
        startService(batchIntent);

        return mBinder;
    }

    private void parseExtras(Intent intent) {
        if (intent == null) {
            return;
        }

        Bundle data = intent.getExtras();
        if (data == null) {
            return;
        }

        if (data.containsKey(EXTRA_ACCOUNT_ID)) {
            // A missing value becomes -1, which stops the loop; the flush inside updateAccountId
            // sends nothing while the batch service is not yet connected, yet still empties the
            // buffer.
            updateAccountId(data.getLong(EXTRA_ACCOUNT_ID, -1));
        }

        if (data.containsKey(EXTRA_FORCE_FREQUENCY_MILLIS)) {
            mForceFrequencyMillis = data.getLong(EXTRA_FORCE_FREQUENCY_MILLIS, 0);
        }

        if (data.containsKey(EXTRA_DURATION_PRIOR_ACTION_MILLIS)) {
            mDurationPriorActionMillis = data.getLong(EXTRA_DURATION_PRIOR_ACTION_MILLIS, 0);
        }

        if (data.containsKey(EXTRA_DURATION_POST_ACTION_MILLIS)) {
            mDurationPostActionMillis = data.getLong(EXTRA_DURATION_POST_ACTION_MILLIS, 0);
        }

        if (data.containsKey(EXTRA_MODIFY_ACTION_ANALYTICS_MESSAGE_FORMAT)) {
            // The key's presence alone turns retagging on; there is no path here that turns it off
            // again.
            mModifyActionAnalyticsTag = true;
            mModifyActionAnalyticsTagMessageFormat = data.getString(EXTRA_MODIFY_ACTION_ANALYTICS_MESSAGE_FORMAT, "{0}");
        }

        if (data.containsKey(EXTRA_USE_SAME_CUSTOM_TYPE_FOR_ALL_ACTION_ANALYTICS)) {
            mUseSameCustomTypeForAllAction = data.getBoolean(EXTRA_USE_SAME_CUSTOM_TYPE_FOR_ALL_ACTION_ANALYTICS, false);
        }

    }

    /**
     * Does nothing while no batch service is bound; the account id is read at call time, not when
     * the analytic was buffered.
     */
    private void queueAnalyticInBatch(AnalyticShortResponse analytic) {
        if (mAnalyticsBatchService == null) {
            return;
        }

        mAnalyticsBatchService.addAnalyticToBatch(mAccountId, analytic);
    }

    /**
     * Same null guard and account id rule as the single-analytic form, applied to each analytic in
     * list order.
     */
    private void queueAnalyticsInBatch(ArrayList<AnalyticShortResponse> analytics) {
        if (mAnalyticsBatchService == null) {
            return;
        }

        for (AnalyticShortResponse a : analytics) {
            mAnalyticsBatchService.addAnalyticToBatch(mAccountId, a);
        }
    }

    /**
     * Returns true only when the key already held a listener that this call replaced.
     */
    public boolean registerListener(String listenerKey, ICircularAnalyticsService listener) {
        boolean lockAcquired;
        mListenersLock.lock();
        lockAcquired = true;

        try {
            return mListeners.put(listenerKey, listener) != null;
        } finally {
            if (lockAcquired) {
                mListenersLock.unlock();
            }
        }
    }

    /**
     * Not taken under the buffer lock; marking again before the window closes moves the window
     * later, and chunks that were within may then fall below it.
     */
    public void setAction() {
        LogCat.d(TAG, "Action marked as having occurred.");
        mActionTimestamp = System.currentTimeMillis();
    }


    /**
     * Builds one analytic from the arguments and sends it at once, skipping the window, the
     * throttle, retagging and custom type merging.
     */
    public void skipBufferAnalytic(String tag, Long customId, String customType,
                                   String customMessage, String customMessage2,
                                   Long customLong, Long customLong2,
                                   Double customValue, Double customValue2,
                                   Long clientTimeUtcMillis, Double latitude, Double longitude,
                                   Double backgroundEventDistanceMeters,
                                   Boolean backgroundEventReportedSpeed,
                                   Long achievementIncrement,
                                   String city, String state, String zip, String country, String locationDescription) {

        AnalyticShortResponse analytic = new AnalyticShortResponse();
        analytic.setTag(tag);
        analytic.setCustomId(customId);
        analytic.setCustomType(customType);
        analytic.setCustomMessage(customMessage);
        analytic.setCustomMessage2(customMessage2);
        analytic.setCustomLong(customLong);
        analytic.setCustomLong2(customLong2);
        analytic.setCustomValue(customValue);
        analytic.setCustomValue2(customValue2);
        analytic.setClientTime(clientTimeUtcMillis);
        analytic.setLatitude(latitude);
        analytic.setLongitude(longitude);
        analytic.setBackgroundEvent(backgroundEventReportedSpeed);
        analytic.setAchievementIncrement(achievementIncrement);
        analytic.setCity(city);
        analytic.setState(state);
        analytic.setZip(zip);
        analytic.setCountry(country);
        analytic.setLocationDescription(locationDescription);
        queueAnalyticInBatch(analytic);
    }

    /**
     * Sends each chunk's analytics directly, ignoring chunk stamps and forced flags; nothing is
     * added to the buffer.
     */
    public void skipBufferAnalyticChunks(ArrayList<AnalyticsBufferChunk> analyticChunks) {
        for (AnalyticsBufferChunk c : analyticChunks) {
            queueAnalyticsInBatch(c.mAnalytics);
        }
    }

    public void skipBufferAnalytics(AnalyticShortResponse ...analyticsResponses) {
        for (AnalyticShortResponse r : analyticsResponses) {
            queueAnalyticInBatch(r);
        }
    }

    public void skipBufferAnalyticsChunk(AnalyticsBufferChunk analyticChunk) {
        queueAnalyticsInBatch(analyticChunk.mAnalytics);
    }

    public void skipBufferSingleAnalytic(AnalyticShortResponse analytic) {
        queueAnalyticInBatch(analytic);
    }


    /**
     * Pending passes are removed first so repeated calls never leave two loops running on the
     * handler.
     */
    public void startCircularBuffer() {
        mHandler.removeCallbacks(bufferRunnable);
        mHandler.post(bufferRunnable);
    }

    /**
     * Returns true only when a listener was registered under the key.
     */
    public boolean unregisterListener(String listenerKey) {
        boolean lockAcquired;
        mListenersLock.lock();
        lockAcquired = true;

        try {
            return mListeners.remove(listenerKey) != null;
        } finally {
            if (lockAcquired) {
                mListenersLock.unlock();
            }
        }
    }


    /**
     * Flushes before assigning so buffered chunks are sent under the previous account id, then
     * passes the new id to the batch service, with null sent as -1, and restarts the loop, which
     * ends itself again if the id is null or -1.
     */
    public void updateAccountId(Long accountId) {
        // Synchronization code begin
        mAnalyticsBufferLock.lock();
        try {
            flush();
        }
        finally {
            mAnalyticsBufferLock.unlock();
        }
        // Synchronization code end

        mAccountId = accountId;

        if (mAnalyticsBatchService != null) {
            mAnalyticsBatchService.updateAccountId(accountId == null ? -1 : accountId);
        }

        startCircularBuffer();
    }

    /**
     * Declares no methods, so the registered listeners are only stored and removed by key.
     */
    public interface ICircularAnalyticsService {

    }
}
