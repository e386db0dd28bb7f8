package com.altazo.common.services;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;

import com.altazo.common.help.ConnectionHelp;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.data.AnalyticListResponse;
import com.altazo.sdk.data.AnalyticShortResponse;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.interfaces.IOnPreBackgroundExecute;
import com.altazo.sdk.responses.AnalyticSummaryResponse;
import com.altazo.sdk.responses.AltazoResponse;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 *
 * Service that sends cached analytics to the Altazo SDK in batches
 *
 */
public class AnalyticBatchService extends Service implements BatchAnalyticsDatabase.IBatchAnalyticsDatabase
{
    /**
     * Account id that these analytics belong to
     */
    public static final String EXTRA_ACCOUNT_ID = "AccountId";

    /**
     * List of analytics included in the onTaskRemoved
     */
    public static final String EXTRA_ON_TASK_REMOVED_ANALYTICS = "OnTaskRemovedAnalytics";

    /**
     * Delay before the next send attempt after an upload finished
     */
    public static final String EXTRA_SEND_INTERVAL_QUICK = "SendIntervalQuick";

    /**
     * Delay before the next send attempt when nothing was sent
     */
    public static final String EXTRA_SEND_INTERVAL_LONG = "SendIntervalLong";

    /**
     * Determines if this service should still attempt to send analytics even if the account id is invalid.
     */
    public static final String EXTRA_FORCE_ON_INVALID_ACCOUNT_ID = "ForceSendOnInvalidAccountId";

    /**
     * Determines the altazo instance this service will interact with
     */
    public static final String EXTRA_ALTAZO_INSTANCE = "AltazoInstance";

    /**
     * Max number of analytics that will be sent up at a given time
     */
    public static final String EXTRA_MAX_BATCH_ANALYTICS_COUNT = "MaxBatchAnalyticsCount";

    /**
     * Sends the batch as multipart data serialized with gson
     */
    public static final String EXTRA_USE_EXPERIMENTAL_MULTIPART = "UseExperimentalMultipart";

    /**
     * True to request a summary response from the server
     */
    public static final String EXTRA_RETURN_SUMMARY_RESPONSE = "ReturnSummaryResponse";

    /**
     * Default value for quick send interval
     */
    private static final long ATTEMPT_SEND_INTERVAL_MILLIS_DEFAULT = 1000;

    /**
     * Default value for long send interval
     */
    private static final long ATTEMPT_SEND_INTERVAL_LONG_MILLIS_DEFAULT = 30 * 1000;

    /**
     * Default value for force on invalid accountId
     */
    private static final boolean EXTRA_FORCE_ON_INVALID_ACCOUNT_ID_DEFAULT = true;

    /**
     * Default value for altazo instance
     */
    private static final int EXTRA_ALTAZO_INSTANCE_DEFAULT = 0;

    /**
     * Default value for this setting
     * false - will send the java object
     * true - will serialize using gson instead
     */
    private static final boolean EXTRA_USE_EXPERIMENTAL_MULTIPART_DEFAULT = false;

    /**
     * default value for determining if should return a summary response
     */
    private static final boolean EXTRA_RETURN_SUMMARY_RESPONSE_DEFAULT = false;

    /**
     * Default value for max batch analytics count
     */
    private static final int EXTRA_MAX_BATCH_ANALYTICS_COUNT_DEFAULT = 100;

    /**
     * Tag for this service
     */
    private static final String TAG = AnalyticBatchService.class.getSimpleName();

    /**
     * Binder used for return the binder of the service itself
     */
    public class LocalBinder extends Binder {
        public AnalyticBatchService getService() {
            return AnalyticBatchService.this;
        }
    }

    /**
     * Listeners for this batch upload service
     */
    private final HashMap<String, IAnalyticBatchService> mListeners = new HashMap<String, AnalyticBatchService.IAnalyticBatchService>();

    /**
     * Synchronize listeners
     */
    private final ReentrantLock mListenersLock = new ReentrantLock(false);

    /**
     * Main service binder to return to clients
     */
    private final IBinder mBinder = new LocalBinder();

    /**
     * Account id currently connected to
     */
    private long mAccountId = -1;

    /**
     * Determines whether this service should run even without a valid account id
     */
    private boolean mForceSendOnInvalidAccountId = true;

    /**
     * Database to load existing data
     */
    private BatchAnalyticsDatabase mAnalyticsDB;

    /**
     * Scheduler of all messages
     */
    private Handler mHandler = new android.os.Handler();

    /**
     * Runnable that attempts to send analytics
     */
    private Runnable sendRunnable = new Runnable() {
        @Override
        public void run() {
            // An upload finishing after onDestroy still posts this runnable; it stops here.
            if( mDestroyed ) {
                return;
            }
            // When nothing was sent, no upload callback will requeue this runnable, so it
            // reschedules itself on the long interval; when an upload starts, the finish callback
            // queues the next attempt instead.
            if( !sendAnalytics() ) {
                mHandler.postDelayed(this, mSendIntervalLong);
            }
        }
    };

    /**
     * Set in onDestroy, so late posts of sendRunnable do nothing
     */
    private boolean mDestroyed = false;

    /**
     * Determines if we are sending analytics
     */
    private boolean mIsSendingBatchAnalytics = false;

    /**
     * Max number of analytics sent in one batch
     */
    private int mMaxBatchAnalytics = 100;

    /**
     * Max data string length
     */
    private int mMaxDataStringLength = 200 * 1000;

    /**
     * Analytics added to the batch when the task is removed
     */
    private ArrayList<AnalyticShortResponse> mOnTaskRemovedAnalytics = null;

    /**
     * Delay before the next attempt when nothing was sent
     */
    private long mSendIntervalLong = ATTEMPT_SEND_INTERVAL_LONG_MILLIS_DEFAULT;

    /**
     * Delay before the next attempt after an upload finished
     */
    private long mSendIntervalQuick = ATTEMPT_SEND_INTERVAL_MILLIS_DEFAULT;

    /**
     * Altazo instance used by this service
     */
    private int mAltazoInstance = EXTRA_ALTAZO_INSTANCE_DEFAULT;

    /**
     * determine the value for use experimental multipart, false will send the java object,
     * true will serialize using gson instead
     */
    private boolean mUseExperimentalMultipart = EXTRA_USE_EXPERIMENTAL_MULTIPART_DEFAULT;

    /**
     * determine if we should request a summary response
     */
    private boolean mReturnSummaryResponse = EXTRA_RETURN_SUMMARY_RESPONSE_DEFAULT;

    /**
     * batch upload listener
     */
    public interface IAnalyticBatchService {
        void onAnalyticsUploadStarted(AnalyticListResponse analyticsToBeSend);
        void onAnalyticsUploadFinished(AltazoApiCall.Status status, AnalyticSummaryResponse response, AltazoException error);
        ArrayList<AnalyticShortResponse> onIncludeAnalyticsInBatch(long accountId);
    }

    /**
     * Service constructor
     */
    public AnalyticBatchService() {
        LogCat.d(TAG, "AnalyticsBatchService");
    }

    /**
     * Adds analytics into the caching system
     *
     * @param accountId
     * @param analytic
     */
    public void addAnalyticToBatch(Long accountId, AnalyticShortResponse analytic) {
        if( mAnalyticsDB != null ) {
            mAnalyticsDB.addAnalytic(accountId, analytic);
        }
    }

    /**
     * Adds analytics into the caching system
     */
    @SuppressWarnings("all")
    public void addAnalyticToBatch(Long accountId, String tag, Long customId, String customType,
                                   String customMessage, String customMessage2, Long customLong, Long customLong2,
                                   Double customValue, Double customValue2, Long clientTime, Double latitude, Double longitude,
                                   Double altitude, Boolean backgroundEvent, Boolean isLocal, Long achievementIncrement,
                                   String city, String state, String zip, String country, String locationDescription) {
        if( mAnalyticsDB != null ) {
            mAnalyticsDB.addAnalytic(accountId, tag, customId, customType, customMessage,
                customMessage2, customLong, customLong2, customValue, customValue2, clientTime,
                latitude, longitude, altitude, backgroundEvent, isLocal, achievementIncrement,
                city, state, zip, country, locationDescription);
        }
    }

    public int getMaxDataStringLength() {
        return mMaxDataStringLength;
    }

    public void setMaxDataStringLength(int maxDataStringLength) {
        this.mMaxDataStringLength = maxDataStringLength;
    }

    public boolean isForceSendOnInvalidAccountId() {
        return mForceSendOnInvalidAccountId;
    }

    public void setForceSendOnInvalidAccountId(boolean forceSendOnInvalidAccountId) {
        this.mForceSendOnInvalidAccountId = forceSendOnInvalidAccountId;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The database is created on bind, so every method that touches it must tolerate null
        // before the first bind.
        mAnalyticsDB = new BatchAnalyticsDatabase(this);
        mAnalyticsDB.registerListener(TAG, this);

        // Extras override only the fields whose keys are present; absent keys keep the current
        // values.
        parseExtras(intent);

        // Start the sending runnable
        mHandler.removeCallbacks(sendRunnable);
        mHandler.post(sendRunnable);

        return mBinder;
    }

    @SuppressWarnings("all")
    @Override
    public boolean onUnbind(Intent intent) {
        // Assumes onBind ran first; mAnalyticsDB is dereferenced without a null check here.
        mAnalyticsDB.unregisterListener(TAG);
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        mDestroyed = true;
        mHandler.removeCallbacks(sendRunnable);
        super.onDestroy();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // These analytics are stored under the current account id and saved with the database, so
        // they go out on a later send.
        if( mOnTaskRemovedAnalytics != null ) {
            for( AnalyticShortResponse analytic : mOnTaskRemovedAnalytics ) {
                addAnalyticToBatch(mAccountId, analytic);
            }
        }

        // Save the registered database
        if( mAnalyticsDB != null ) {
            // Saving here keeps the cache on disk if the process is killed after the task is
            // removed.
            mAnalyticsDB.invokeSave(false);
        }

        super.onTaskRemoved(rootIntent);
    }

    @Override
    public void onAnalyticsDBSaveComplete() {
        // Unused
    }

    /**
     * Parses all the incoming extras
     * @param intent
     */
    @SuppressWarnings("all")
    private void parseExtras(Intent intent) {
        if( intent == null || intent.getExtras() == null ) {
            return;
        }

        if( intent.getExtras().containsKey(AnalyticBatchService.EXTRA_ACCOUNT_ID) ) {
            // A present key with a non-long value falls back to -1, which the send path treats as
            // no account.
            mAccountId = intent.getLongExtra(AnalyticBatchService.EXTRA_ACCOUNT_ID, -1);
        }
        if( intent.getExtras().containsKey(AnalyticBatchService.EXTRA_ON_TASK_REMOVED_ANALYTICS) ) {
            mOnTaskRemovedAnalytics = intent.getParcelableArrayListExtra(AnalyticBatchService.EXTRA_ON_TASK_REMOVED_ANALYTICS);
        }
        if( intent.getExtras().containsKey(AnalyticBatchService.EXTRA_SEND_INTERVAL_QUICK) ) {
            mSendIntervalQuick = intent.getLongExtra(AnalyticBatchService.EXTRA_SEND_INTERVAL_QUICK,
                    ATTEMPT_SEND_INTERVAL_MILLIS_DEFAULT);
        }
        if( intent.getExtras().containsKey(AnalyticBatchService.EXTRA_SEND_INTERVAL_LONG) ) {
            mSendIntervalLong = intent.getLongExtra(AnalyticBatchService.EXTRA_SEND_INTERVAL_LONG,
                    ATTEMPT_SEND_INTERVAL_LONG_MILLIS_DEFAULT);
        }
        if( intent.getExtras().containsKey(AnalyticBatchService.EXTRA_FORCE_ON_INVALID_ACCOUNT_ID) ) {
            mForceSendOnInvalidAccountId = intent.getBooleanExtra(AnalyticBatchService.EXTRA_FORCE_ON_INVALID_ACCOUNT_ID,
                    EXTRA_FORCE_ON_INVALID_ACCOUNT_ID_DEFAULT);
        }

        if( intent.getExtras().containsKey(AnalyticBatchService.EXTRA_ALTAZO_INSTANCE) ) {
            mAltazoInstance = intent.getIntExtra(AnalyticBatchService.EXTRA_ALTAZO_INSTANCE,
                    EXTRA_ALTAZO_INSTANCE_DEFAULT);
        }
        if( intent.getExtras().containsKey(AnalyticBatchService.EXTRA_USE_EXPERIMENTAL_MULTIPART) ) {
            mUseExperimentalMultipart = intent.getBooleanExtra(AnalyticBatchService.EXTRA_USE_EXPERIMENTAL_MULTIPART,
                    EXTRA_USE_EXPERIMENTAL_MULTIPART_DEFAULT);
        }
        if( intent.getExtras().containsKey(AnalyticBatchService.EXTRA_MAX_BATCH_ANALYTICS_COUNT) ) {
            mMaxBatchAnalytics = intent.getIntExtra(AnalyticBatchService.EXTRA_MAX_BATCH_ANALYTICS_COUNT,
                    EXTRA_MAX_BATCH_ANALYTICS_COUNT_DEFAULT);
        }
        if( intent.getExtras().containsKey(AnalyticBatchService.EXTRA_RETURN_SUMMARY_RESPONSE) ) {
            mReturnSummaryResponse = intent.getBooleanExtra(AnalyticBatchService.EXTRA_RETURN_SUMMARY_RESPONSE,
                    EXTRA_RETURN_SUMMARY_RESPONSE_DEFAULT);
        }
    }

    /**
     * Adds listener to monitor upload results
     *
     * @param tag
     * @param listener
     * @return true if a listener with this tag was replaced
     */
    public boolean registerListener(String tag, IAnalyticBatchService listener) {
        mListenersLock.lock();
        try {
            return mListeners.put(tag, listener) != null;
        } finally {
            mListenersLock.unlock();
        }
    }

    /**
     * Start sending analytic data code here
     * @return true if data was present and sending was attempted
     */
    @SuppressWarnings("all")
    private boolean sendAnalytics() {
        // Prepare to send:
        if( !ConnectionHelp.isNetworkConnected(this) ) { // We need network connectivity to get data uploaded.
            LogCat.w(TAG, "No network connection!");
            return false;
        }
        if( mIsSendingBatchAnalytics ) {
            LogCat.w(TAG, "Already sending batch analytics data. This shouldn't happen unless something got stuck.");
            return false;
        }
        if( mAnalyticsDB == null ) {
            LogCat.w(TAG, "Analytics database is null. Can't send analytics.");
            return false;
        }
        // An account id of -1 blocks sending only when forcing is turned off.
        if( !mForceSendOnInvalidAccountId && mAccountId == -1 ) {
            LogCat.w(TAG, "AccountId for analytics batch service not set.");
            return false;
        }

        // Runs before the request's background work and fills the request params; returning false
        // stops the call. The slots of callbackParams written here are read in onFinished: [0] the
        // item count, [1] the database row count, [2] the delete string.
        IOnPreBackgroundExecute preBackgroundExecute = new IOnPreBackgroundExecute() {

            @Override
            public boolean onPreBackgroundExecute(Map<String, Object> params, Object... callbackParams) {
                AnalyticListResponse analytics = null;
                ArrayList<AnalyticShortResponse> shortAnalytics = null;

                // Check events that want to send analytics early:
                mListenersLock.lock();
                try {
                    // The lists of all non-null listeners are combined into one.
                    for( IAnalyticBatchService listener : mListeners.values() ) {
                        if( listener != null ) {
                            ArrayList<AnalyticShortResponse> included = listener.onIncludeAnalyticsInBatch(mAccountId);
                            if( included != null ) {
                                if( shortAnalytics == null ) {
                                    shortAnalytics = new ArrayList<AnalyticShortResponse>();
                                }
                                shortAnalytics.addAll(included);
                            }
                        }
                    }
                } finally {
                    mListenersLock.unlock();
                }

                // Check max analytics:
                int maxAnalytics = mMaxBatchAnalytics;
                // Listener analytics take slots from the batch size. For example, with a max of
                // 100 and 30 listener items, at most 70 database rows are read.
                if( shortAnalytics != null && shortAnalytics.size() > 0 ) {
                    maxAnalytics -= shortAnalytics.size();
                }

                // Send in decreasing quantities, in case the row quantity is limited by length:
                AnalyticDataList dataList = null;
                // Shrinks the database row count until the JSON stays under mMaxDataStringLength.
                // Each retry drops about one row per 2000 characters over the limit, and at least
                // one row. For example, 210000 characters against a limit of 200000 drops 5 rows.
                while( maxAnalytics >= 1 ) {
                    dataList = mAnalyticsDB.getAnalyticsBefore(mAccountId, System.currentTimeMillis(), maxAnalytics);
                    // Stops when there are no database rows and no listener items, which leaves
                    // analytics null, so nothing is sent.
                    if( dataList == null && ( shortAnalytics == null || shortAnalytics.size() == 0 ) ) {
                        break;
                    }

                    analytics = new AnalyticListResponse();
                    if( shortAnalytics != null && shortAnalytics.size() > 0 ) {
                        analytics.getItems().addAll(shortAnalytics);
                    }

                    if( dataList != null ) {
                        for( AnalyticData data : dataList.getItems() ) {
                            analytics.getItems().add(data.getAnalytic());
                        }
                    }

                    analytics.setItemCount(analytics.getItems().size());
                    String dataString = altazo().getGson().toJson(analytics);
                    if( dataString.length() < mMaxDataStringLength ) {
                        break;
                    }

                    maxAnalytics -= Math.max(1, (dataString.length() - mMaxDataStringLength) / 2000);
                }

                // If the loop ends because maxAnalytics reached zero, the last oversized batch is
                // still sent.
                if( analytics == null || analytics.getItems().size() == 0 ) {
                    LogCat.w(TAG, "No analytics to send for this accountId: " + mAccountId);
                    mHandler.postDelayed(sendRunnable, mSendIntervalLong);
                    return false;
                }

                // The delete string lists exactly the rows in this batch, so a successful upload
                // removes only what was sent.
                callbackParams[2] = dataList != null ? dataList.getDeleteString() : null;

                // Set only after deciding to send, so the early returns above never leave the flag
                // stuck as true.
                mIsSendingBatchAnalytics = true;

                callbackParams[0] = Integer.valueOf(analytics.getItemCount());
                LogCat.i(TAG, "Sending batch analytics now. Item count currently: " + analytics.getItems().size());

                // The value -1 is sent as a null accountId rather than as a number.
                params.put("accountId", ( mAccountId != -1 ) ? mAccountId : null);
                params.put("deviceId", altazo().getDeviceId());
                params.put("appKey", altazo().getAppKey());
                params.put("appVersion", altazo().getAppVersion());
                params.put("device", altazo().getDevice());
                params.put("deviceType", altazo().getDeviceType());
                params.put("deviceOS", altazo().getDeviceOS());
                params.put("model", altazo().getDeviceModel());
                params.put("returnSummaryResponse", mReturnSummaryResponse);
                if (mUseExperimentalMultipart) { // if we're using experimental multipart send the gson string instead.
                    params.put("dataBytes", altazo().getGson().toJson(analytics).getBytes());
                } else {
                    params.put("data", analytics);
                }

                mListenersLock.lock();
                try {
                    for( IAnalyticBatchService listener : mListeners.values() ) {
                        if( listener != null ) {
                            listener.onAnalyticsUploadStarted(analytics);
                        }
                    }
                } finally {
                    mListenersLock.unlock();
                }

                // Counts database rows only, excluding listener items, so it can be less than the
                // item count in slot [0].
                callbackParams[1] = dataList != null ? dataList.getItems().size() : 0;

                return true;
            }
        };

        if( mUseExperimentalMultipart ) {
            altazo()
                    .api()
                    .analyticsApi()
                    .addAnalyticBatchMultipart(new HashMap<String, Object>(), 0, 0, "")
                    .onPreBackgroundExecute(preBackgroundExecute)
                    .onFinished(
                            new IOnFinished<AltazoResponse>() {
                                @Override
                                public void onFinished(AltazoApiCall.Status details, AltazoResponse response,
                                                       AltazoException error, Object... callbackParams) {
                                    // Rows are deleted only on a valid response, so a failed
                                    // upload is retried with the same rows on a later attempt.
                                    if( response != null && response.isValid() ) {
                                        LogCat.d(TAG,
                                                MessageFormat
                                                        .format("Successfully sent {0} batch analytics multipart, deleting {1} items from database.",
                                                                ((Integer)callbackParams[0]).intValue(),
                                                                ((Integer)callbackParams[1]).intValue()));
                                        mAnalyticsDB.deleteRecords((String)callbackParams[2]);
                                    } else if( error != null ) {
                                        LogCat.w(TAG, "Failed to send batch analytics multipart, not deleted from database.",
                                            error);
                                    } else {
                                        LogCat.w(TAG, "Failed to send batch analytics multipart, not deleted from database.");
                                    }

                                    // Cleared before the next attempt is queued so that attempt is
                                    // not rejected as a send already in progress.
                                    mIsSendingBatchAnalytics = false;

                                    // queue the next send attempt
                                    mHandler.postDelayed(sendRunnable, mSendIntervalQuick);

                                    mListenersLock.lock();
                                    try {
                                        for( IAnalyticBatchService listener : mListeners.values() ) {
                                            if( listener != null ) {
                                                // Copies the generic response into an
                                                // AnalyticSummaryResponse so listeners see the same
                                                // type on both upload paths; it stays null when
                                                // there is no response.
                                                AnalyticSummaryResponse summaryResponse = null;
                                                if( response != null ) {
                                                    summaryResponse = new AnalyticSummaryResponse();
                                                    summaryResponse.setErrorCode(response.getErrorCode());
                                                    summaryResponse.setFormattedJsonString(response.getFormattedJsonString());
                                                    summaryResponse.setJsonString(response.getJsonString());
                                                    summaryResponse.setMessage(response.getMessage());
                                                    summaryResponse.setRequest(response.getRequest());
                                                    summaryResponse.setValid(response.isValid());
                                                    summaryResponse.setVersion(response.getVersion());
                                                }

                                                listener.onAnalyticsUploadFinished(details, summaryResponse, error);
                                            }
                                        }
                                    } finally {
                                        mListenersLock.unlock();
                                    }
                                }
                            }).execute();
        } else {
            altazo()
                    .api()
                    .analyticsApi()
                    .addAnalyticBatch(new HashMap<String, Object>(), 0, 0, "")
                    .onPreBackgroundExecute(preBackgroundExecute)
                    .onFinished(
                            new IOnFinished<AnalyticSummaryResponse>() {
                                @Override
                                public void onFinished(AltazoApiCall.Status details, AnalyticSummaryResponse response,
                                                       AltazoException error, Object... callbackParams) {
                                    if( response != null && response.isValid() ) {
                                        LogCat.d(TAG, MessageFormat
                                            .format("Successfully sent {0} batch analytics, deleting {1} items from database.",
                                                    ((Integer)callbackParams[0]).intValue(),
                                                    ((Integer)callbackParams[1]).intValue()));
                                        mAnalyticsDB.deleteRecords((String)callbackParams[2]);
                                    } else if( error != null ) {
                                        LogCat.w(TAG, "Failed to send batch analytics, not deleted from database.",
                                            error);
                                    } else {
                                        LogCat.w(TAG, "Failed to send batch analytics, not deleted from database.");
                                    }

                                    mIsSendingBatchAnalytics = false;

                                    // queue the next send attempt
                                    mHandler.postDelayed(sendRunnable, mSendIntervalQuick);

                                    mListenersLock.lock();
                                    try {
                                        for( IAnalyticBatchService listener : mListeners.values() ) {
                                            if( listener != null ) {
                                                listener.onAnalyticsUploadFinished(details, response, error);
                                            }
                                        }
                                    } finally {
                                        mListenersLock.unlock();
                                    }
                                }
                            }).execute();
        }



        // True means the upload callback (or the pre-execute step, when it finds nothing to send),
        // not sendRunnable, schedules the next attempt.
        return true;
    }

    /**
     * Max batch analytics
     * @return mMaxBatchAnalytics
     */
    public int getMaxBatchAnalyticsCount() {
        return mMaxBatchAnalytics;
    }

    /**
     * Set the max batch analytic count
     * @param maxBatchAnalytics
     */
    public void setMaxBatchAnalyticsCount(int maxBatchAnalytics) {
        this.mMaxBatchAnalytics = maxBatchAnalytics;
    }

    /**
     * Retrieve current cache count
     */
    public long getCurrentCacheCount() {
        // Returns -1 when the service has not been bound yet.
        return mAnalyticsDB != null ? mAnalyticsDB.getCurrentCacheCount() : -1;
    }

    /**
     * retrieve db size
     */
    public long getDbSize() {
        return mAnalyticsDB != null ? mAnalyticsDB.getDbSize() : -1;
    }

    /**
     * Retrieve this service's Altazo instance
     */
    private Altazo altazo() {
        return Altazo.getInstance(mAltazoInstance);
    }

    public boolean unregisterListener(String tag) {
        mListenersLock.lock();
        try {
            return mListeners.remove(tag) != null;
        } finally {
            mListenersLock.unlock();
        }
    }

    /**
     * Null maps to -1, the same value used for no account.
     */
    public void updateAccountId(Long accountId) {
        this.mAccountId = ( accountId != null ) ? accountId : -1;
    }
}
