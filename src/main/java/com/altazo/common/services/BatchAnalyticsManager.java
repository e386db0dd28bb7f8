package com.altazo.common.services;

import android.os.Handler;

import com.altazo.common.help.AppHelp;
import com.altazo.common.help.ConnectionHelp;
import com.altazo.common.help.FileHelp;
import com.altazo.common.services.AnalyticBatchService.IAnalyticBatchService;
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

@SuppressWarnings("FieldCanBeLocal")
public class BatchAnalyticsManager implements BatchAnalyticsDatabase.IBatchAnalyticsDatabase {
    static private final String TAG = BatchAnalyticsManager.class.getSimpleName();

    // saving analytics to database
    private static BatchAnalyticsManager instance;
    private static BatchAnalyticsDatabase mAnalyticsDB;
    private Handler mHandler;
    private final HashMap<String, AnalyticBatchService.IAnalyticBatchService> mListeners = new HashMap<>();
    private final ReentrantLock mListenersLock = new ReentrantLock(false);
    /**
     * Upper limit on items per upload, including extras from listeners.
     */
    private int mMaxBatchAnalytics = 100;
    private int mForceResetOfSendingFlag = 0;
    private boolean mIsSendingBatchAnalytics = false;
    private boolean mForceSendOnInvalidAccountId = true;
    private boolean mUseExperimentalMultipart = false;
    private boolean mReturnSummaryResponse = false;
    /**
     * Characters of JSON, checked with String.length().
     */
    private int mMaxDataStringLength = 200000; // with mUseExperimentalMultipart=false
    private int mResetTimeSec = 60; // after this number of seconds, we reset our flag if it's still set
    private int mAltazoInstance = 0;
    private long mAccountId = -1L;
    private static final int MAX_FAILURES_DUE_TO_SENDING = 10;
    private ArrayList<AnalyticShortResponse> mOnTaskRemovedAnalytics = null; // analytics to add to batch onTaskRemoved.
    /**
     * A single instance is posted, so removeCallbacks can cancel it.
     */
    private Runnable mResetRunnable = new Runnable() { // called when reset timeout has lapsed
        @Override
        public void run() {
            // Runs on the handler after the timeout and clears the flag even if a call is still in
            // flight.
            mIsSendingBatchAnalytics = false;
        }
    };

    //region Init

    /**
     * singleton instance
     * @return instance of BatchAnalyticsManager
     */
    public static BatchAnalyticsManager get() {
        // The database is created together with the instance, and the manager registers itself as
        // the database's listener under TAG.
        if(instance == null) {
            instance = new BatchAnalyticsManager();
            mAnalyticsDB = new BatchAnalyticsDatabase(AppHelp.get()); // make sure we have the database created
            mAnalyticsDB.registerListener(TAG, instance);
        }
        return instance;
    }

    /**
     * Clean up, call when you are done with batch analytics
     */
    public static void cleanup() {
        // After this call, get() builds a new instance and a new database.
        mAnalyticsDB.unregisterListener(TAG);
        mAnalyticsDB = null;
        instance = null;
    }

    /**
     * Private constructor, use {@link #get()} (currently does nothing)
     */
    private BatchAnalyticsManager() {

    }

    //endregion

    //region Sending logic/force onTaskRemoved

    public boolean isSendingBatchAnalytics() {
        return mIsSendingBatchAnalytics;
    }

    public boolean isForceSendOnInvalidAccountId() {
        return mForceSendOnInvalidAccountId;
    }

    public void setForceSendOnInvalidAccountId(boolean value) {
        mForceSendOnInvalidAccountId = value;
    }

    public ArrayList<AnalyticShortResponse> getOnTaskRemovedAnalytics() {
        return mOnTaskRemovedAnalytics;
    }

    public void setOnTaskRemovedAnalytics(ArrayList<AnalyticShortResponse> value) {
        mOnTaskRemovedAnalytics = value;
    }

    public int getMaxDataStringLength() {
        return mMaxDataStringLength;
    }

    public void setMaxDataStringLength(int value) {
        mMaxDataStringLength = value;
    }

    public boolean useExperimentalMultipart() {
        return mUseExperimentalMultipart;
    }

    public void setUseExperimentalMultipart(boolean value) {
        // Multipart stays disabled regardless of the value passed
        mUseExperimentalMultipart = false;
    }

    public int getAltazoInstance() {
        return mAltazoInstance;
    }

    public void setAltazoInstance(int value) {
        mAltazoInstance = value;
    }

    public void updateAccountId(Long accountId) {
        // Null maps to -1, the value treated as unset.
        this.mAccountId = (accountId == null ? -1 : accountId);
    }

    public void onTaskRemoved() {
        // Queued task-removed analytics are stored under the current account id before the save.
        if(mOnTaskRemovedAnalytics != null) {
            for(AnalyticShortResponse analytic : mOnTaskRemovedAnalytics) {
                addAnalyticToBatch(this.mAccountId, analytic);
            }
        }
        if(mAnalyticsDB != null) {
            // Saves without forcing, the same as forceSave(false, ...).
            mAnalyticsDB.invokeSave(false);
        }
    }

    //endregion

    //region Add analytics

    public void addAnalyticToBatch(Long accountId, AnalyticShortResponse response){
        // Analytics are silently dropped when there is no database.
        if(mAnalyticsDB != null) {
            mAnalyticsDB.addAnalytic(accountId, response);
        }
    }

    public void addAnalyticToBatch(Long accountId, String clientTrackingNumber, Long timestamp, String type,
                                   String value, String location, Long duration, Long count, Double elapsed, Double total
            , Long available, Double version, Double shortValue, Double intx, Boolean trueFalse, Boolean success,
                                   Long status, String heatMap, String uri, String url, String serviceName, String customType)
    {
        // Analytics are silently dropped when there is no database.
        if(mAnalyticsDB != null) {
            mAnalyticsDB.addAnalytic(accountId, clientTrackingNumber, timestamp, type, value, location, duration, count,
                    elapsed, total, available, version, shortValue, intx, trueFalse, success, status, heatMap, uri,
                    url, serviceName, customType);
        }
    }

    //endregion

    //region Send analytics

    public boolean sendAnalytics() {
        return sendAnalytics(false);
    }

    /**
     * Sends the analytics in the queue
     * @param forceSend - Forces the send to happen regardless of whether a network connection is
     *                  reported as available.
     * @return true if a send has initiated
     */
    public boolean sendAnalytics(boolean forceSend) {
        return sendAnalytics(forceSend, null);
    }

    /**
     * Returns true once the call is started. The result arrives later in finished, which may also
     * be called with Status.Unknown on an early false return.
     */
    public boolean sendAnalytics(boolean forceSend, final IOnFinished<AnalyticSummaryResponse> finished) {

        // forceSend only skips this connectivity check. The other checks below still apply.
        if(!forceSend && !ConnectionHelp.isNetworkConnected(AppHelp.get())) {
            // #1 - check if network connection is available
            LogCat.w(TAG, "No network connection! Or AppHelp context getter not configured!");
            if(finished != null) {
                // Every early exit reports Status.Unknown with null response and exception, so
                // callers always hear back.
                finished.onFinished(AltazoApiCall.Status.Unknown, null, null);
            }
            return false;
        }

        // #2 - check if we are already sending
        if(mIsSendingBatchAnalytics) {
            LogCat.w(TAG, "Already sending batch analytics data. This shouldn't happen unless something got stuck.");
            // after too many attempts while still flagged as sending, reset the flag and continue anyway
            if(++mForceResetOfSendingFlag > MAX_FAILURES_DUE_TO_SENDING) {
                mIsSendingBatchAnalytics = false;
                mForceResetOfSendingFlag = 0;
                LogCat.e(TAG, "Resetting sending flag to force another call to go out now.");
            } else {
                if(finished != null) {
                    finished.onFinished(AltazoApiCall.Status.Unknown, null, null);
                }
                return false;
            }
        } else {
            // The counter only tracks consecutive blocked calls, so it restarts whenever no send
            // is in progress.
            mForceResetOfSendingFlag = 0;
        }

        // database object must exist
        if(mAnalyticsDB == null) {
            LogCat.w(TAG, "Analytics database is null. Can't send analytics.");
            if(finished != null) {
                finished.onFinished(AltazoApiCall.Status.Unknown, null, null);
            }
            return false;
        }

        // account id must be set, unless we force send on invalid id
        if(!mForceSendOnInvalidAccountId && mAccountId == -1) {
            LogCat.w(TAG, "AccountId for analytics batch service not set.");
            if(finished != null) {
                finished.onFinished(AltazoApiCall.Status.Unknown, null, null);
            }
            return false;
        }

        // prepares the batch and the request parameters right before the call runs in the background
        IOnPreBackgroundExecute executeListeners = new IOnPreBackgroundExecute() {
            @Override
            public boolean onPreBackgroundExecute(Map<String, Object> params, Object... onFinishedParams) {

                ArrayList<AnalyticShortResponse> extraAnalytics = null;
                // ask our listeners for extra analytics to include in this batch
                mListenersLock.lock();
                try {
                    for(IAnalyticBatchService listener : mListeners.values()) {
                        if(listener != null) {
                            ArrayList<AnalyticShortResponse> listenerExtras = listener.onIncludeAnalyticsInBatch(mAccountId);
                            if(listenerExtras != null) {
                                if(extraAnalytics == null) {
                                    extraAnalytics = new ArrayList<>();
                                }
                                extraAnalytics.addAll(listenerExtras);
                            }
                        }
                    }
                } finally {
                    mListenersLock.unlock();
                }

                // adjusted batch analytics size
                int batchSize = mMaxBatchAnalytics;
                // Extras count against the batch limit so the total stays near mMaxBatchAnalytics.
                // For example, a max of 100 with 15 extras reads 85 rows from the database.
                int extra = (extraAnalytics == null || extraAnalytics.size() <= 0 ? 0 : extraAnalytics.size());
                if(extra > 0) {
                    batchSize -= extra;
                }

                AnalyticListResponse analyticResponse = null;
                AnalyticDataList analyticDBResponse = null;
                // In the default path, the JSON size limit drives how many items are sent.
                if(!mUseExperimentalMultipart) {
                    // Keep looping to break up into smaller list sizes until our data is under the max length (200K by default)
                    while(batchSize >= 1) {

                        analyticDBResponse = mAnalyticsDB.getAnalyticsBefore(mAccountId, System.currentTimeMillis(), batchSize);
                        // If the database has nothing and there are no extras, the loop stops.
                        // analyticResponse keeps its value from the last pass, which is null on
                        // the first pass, and the empty check below handles that.
                        if(analyticDBResponse == null && (extraAnalytics == null || extraAnalytics.size() == 0)) {
                            break;
                        }

                        analyticResponse = new AnalyticListResponse();

                        // add any extra analytics first
                        if(extraAnalytics != null && extraAnalytics.size() > 0) {
                            analyticResponse.getItems().addAll(extraAnalytics);
                        }

                        // now add analytics from database
                        if(analyticDBResponse != null) {
                            for(AnalyticData analytic : analyticDBResponse.getItems()) {
                                analyticResponse.getItems().add(analytic.getAnalytic());
                            }
                        }

                        // make sure we have an item count on analytics to be uploaded
                        analyticResponse.setItemCount(analyticResponse.getItems().size());

                        // convert to json, check length
                        String json = altazo().getGson().toJson(analyticResponse);

                        // break out if our string length is under our max string length setting
                        if(json.length() < mMaxDataStringLength) {
                            break;
                        }

                        // find out how much we should trim using our max string length in comparison
                        // to the actual json data length we currently have using a guess count of how
                        // much we should remove without overshooting. can always do this more than
                        // once, just do it less often is all
                        int lengthOverMax = (json.length() - mMaxDataStringLength);
                        // Trims roughly one item per 2000 characters over the limit, never fewer
                        // than one. For example, JSON of 260000 characters against a 200000 limit
                        // is 60000 over, so 30 items are dropped; 1500 over still drops 1.
                        int adjustment = Math.max(1, lengthOverMax / 2000);
                        batchSize -= adjustment;
                    }

                } else {

                    // multipart doesn't care about json string length
                    analyticDBResponse = mAnalyticsDB.getAnalyticsBefore(mAccountId, System.currentTimeMillis(), batchSize);
                    analyticResponse = new AnalyticListResponse();

                    // add any extra analytics first
                    if(extraAnalytics != null && extraAnalytics.size() > 0) {
                        analyticResponse.getItems().addAll(extraAnalytics);
                    }

                    // now add analytics from database
                    if(analyticDBResponse != null) {
                        for(AnalyticData analytic : analyticDBResponse.getItems()) {
                            analyticResponse.getItems().add(analytic.getAnalytic());
                        }
                    }

                    // make sure we have an item count on analytics to be uploaded
                    analyticResponse.setItemCount(analyticResponse.getItems().size());
                }

                // need to have something to send
                if(analyticResponse == null || analyticResponse.getItems().size() == 0) {
                    LogCat.w(TAG, "No analytics to send for this accountId: " + mAccountId);
                    // No upload goes out from here, so the sending flag is cleared at once instead
                    // of waiting for the reset timeout. The caller is told with Status.Unknown.
                    mIsSendingBatchAnalytics = false;
                    if(finished != null) {
                        finished.onFinished(AltazoApiCall.Status.Unknown, null, null);
                    }
                    // Returning false stops the call from running.
                    return false;
                }

                // delete string used to remove the sent database records once the upload succeeds
                onFinishedParams[2] = (analyticDBResponse != null ? analyticDBResponse.getDeleteString() : null);

                // Marks the send as in progress once there is a batch to upload.
                mIsSendingBatchAnalytics = true;

                onFinishedParams[0] = analyticResponse.getItemCount();
                onFinishedParams[1] = (analyticDBResponse == null ? 0 : analyticDBResponse.getItems().size());

                LogCat.i(TAG, "Sending batch analytics now. Item count currently: " + analyticResponse.getItems().size());

                //**************************************
                // HASHMAP PARAMETERS
                //**************************************
                params.put("accountId", (mAccountId != -1 ? mAccountId : null));
                params.put("deviceId", altazo().getDeviceId());
                params.put("appKey", altazo().getAppKey());
                params.put("appVersion", altazo().getAppVersion());
                params.put("device", altazo().getDevice());
                params.put("deviceType", altazo().getDeviceType());
                params.put("deviceOS", altazo().getDeviceOS());
                params.put("model", altazo().getDeviceModel());
                params.put("returnSummaryResponse", mReturnSummaryResponse);
                if(mUseExperimentalMultipart) {
                    params.put("data", "");
                    // The same list is serialised to JSON and sent as bytes, with an empty data
                    // field.
                    params.put("dataBytes", FileHelp.bytesToBytes(altazo().getGson().toJson(analyticResponse).getBytes()));
                    params.put("dataContentType", "application/json");
                } else {
                    // Without multipart, the list object is passed directly as data.
                    params.put("data", analyticResponse);
                }

                mListenersLock.lock();
                try {
                    for(IAnalyticBatchService listener : mListeners.values()) {
                        if(listener != null) {
                            listener.onAnalyticsUploadStarted(analyticResponse);
                        }
                    }
                } finally {
                    mListenersLock.unlock();
                }

                return true;
            }
        };

        AltazoApiCall call;
        if(mUseExperimentalMultipart) {
            call = altazo().api().analyticsApi().addAnalyticBatchMultipart(
                    new HashMap<String, Object>(),
                    0,
                    0,
                    ""
            ).onPreBackgroundExecute(executeListeners).onFinished(new IOnFinished<AltazoResponse>() {
                @Override
                public void onFinished(AltazoApiCall.Status status, AltazoResponse response, AltazoException ex, Object... p) {
                    try {
                        // we care about the response result here (and the extra variables)
                        if(response == null || !response.isValid()) {
                            if(ex != null) {
                                LogCat.w(TAG, "Failed to send batch analytics multipart, not deleted from database.", ex);
                            } else {
                                LogCat.w(TAG, "Failed to send batch analytics multipart, not deleted from database.");
                            }
                        } else {
                            // send successful, so we can delete the records we added
                            LogCat.d(TAG, MessageFormat.format(
                                    "Successfully sent {0} batch analytics multipart, deleting {1} items from database.",
                                    p[0], p[1]));

                            // Records are deleted only after a valid response. On failure they
                            // stay in the database and go out with a later send.
                            mAnalyticsDB.deleteRecords((String) p[2]);
                        }
                    } finally {
                        // The flag is cleared in finally so a throwing delete cannot block all
                        // later sends.
                        mIsSendingBatchAnalytics = false;
                    }

                    // The multipart call returns a plain AltazoResponse. Its fields are copied
                    // into an AnalyticSummaryResponse so listeners and the caller get the same
                    // type on both paths. The copy stays null when there was no response.
                    AnalyticSummaryResponse duplicate = null;
                    if(response != null) {
                        duplicate = new AnalyticSummaryResponse();
                        duplicate.setErrorCode(response.getErrorCode());
                        duplicate.setFormattedJsonString(response.getFormattedJsonString());
                        duplicate.setJsonString(response.getJsonString());
                        duplicate.setMessage(response.getMessage());
                        duplicate.setRequest(response.getRequest());
                        duplicate.setValid(response.isValid());
                        duplicate.setVersion(response.getVersion());
                    }

                    mListenersLock.lock();
                    try {
                        for(IAnalyticBatchService listener : mListeners.values()) {
                            if(listener != null) {
                                listener.onAnalyticsUploadFinished(status, duplicate, ex);
                            }
                        }
                    } finally {
                        mListenersLock.unlock();
                    }

                    if(finished != null) {
                        finished.onFinished(status, duplicate, ex);
                    }
                }
            });

        } else {
            call = altazo().api().analyticsApi().addAnalyticBatch(
                    new HashMap<String, Object>(),
                    0,
                    0,
                    ""
            ).onPreBackgroundExecute(executeListeners).onFinished(new IOnFinished<AnalyticSummaryResponse>() {

                @Override
                public void onFinished(AltazoApiCall.Status status, AnalyticSummaryResponse response, AltazoException ex, Object... p) {
                    try {
                        // we care about the response result here (and the extra variables)
                        if(response == null || !response.isValid()) {
                            if(ex != null) {
                                LogCat.w(TAG, "Failed to send batch analytics, not deleted from database.", ex);
                            } else {
                                LogCat.w(TAG, "Failed to send batch analytics, not deleted from database.");
                            }
                        } else {
                            // send successful, so we can delete the records we added
                            LogCat.d(TAG, MessageFormat.format(
                                    "Successfully sent {0} batch analytics, deleting {1} items from database.",
                                    p[0], p[1]));

                            // Records are deleted only after a valid response. On failure they
                            // stay in the database and go out with a later send.
                            mAnalyticsDB.deleteRecords((String) p[2]);
                        }
                    } finally {
                        // The flag is cleared in finally so a throwing delete cannot block all
                        // later sends.
                        mIsSendingBatchAnalytics = false;
                    }

                    mListenersLock.lock();
                    try {
                        for(IAnalyticBatchService listener : mListeners.values()) {
                            if(listener != null) {
                                listener.onAnalyticsUploadFinished(status, response, ex);
                            }
                        }
                    } finally {
                        mListenersLock.unlock();
                    }

                    if(finished != null) {
                        finished.onFinished(status, response, ex);
                    }
                }
            });
        }

        // The flag is set before execute so a second sendAnalytics in the meantime is turned away
        // by step #2. The pre-execute step sets it again or clears it when nothing is sent.
        mIsSendingBatchAnalytics = true; // we have prepared our call, nothing else can enter until this flag is turned off
        // If no onFinished ever clears the flag, mResetRunnable clears it after mResetTimeSec
        // seconds.
        startResetTimeout();
        call.execute();

        return true;
    }

    //endregion

    //region Force save/timeout

    public void forceSave(boolean forceSave, boolean sendToServer){
        forceSave(forceSave, sendToServer, null);
    }

    public void forceSave(boolean forceSave, boolean sendToServer, final IOnFinished<AnalyticSummaryResponse> finished) {
        // Saving runs first so the records it writes can be part of the send that follows.
        if(mAnalyticsDB != null) {
            mAnalyticsDB.invokeSave(forceSave);
        }
        if(sendToServer) {
            // Sending from here always skips the connectivity check.
            sendAnalytics(true, finished);
        }
    }


    private Handler getHandler() {
        if(mHandler == null) {
            // attempt to get our app help handler first
            mHandler = AppHelp.getHandler();
            if(mHandler == null) {
                mHandler = new Handler();
            }
        }
        return mHandler;
    }

    private void stopResetTimeout() {
        getHandler().removeCallbacks(mResetRunnable);
    }

    private void startResetTimeout() {
        // Removes any pending reset first so only one timeout is ever queued.
        stopResetTimeout();
        // Converts seconds to milliseconds, so the default 60 becomes 60000 ms. The cast to long
        // keeps large second values from overflowing int.
        getHandler().postDelayed(mResetRunnable, (long)mResetTimeSec * 1000);
    }

    //endregion

    //region Listen for analytics events

    public boolean hasListener(String key){
        mListenersLock.lock();
        try {
            // All access to mListeners goes through mListenersLock, because the callbacks run on
            // other threads than registration.
            return mListeners.containsKey(key);
        } finally {
            mListenersLock.unlock();
        }
    }

    public boolean unregisterListener(String key){
        mListenersLock.lock();
        try {
            // Returns true only when a listener was stored under the key.
            return mListeners.remove(key) != null;
        } finally {
            mListenersLock.unlock();
        }
    }

    public boolean registerListener(String key, IAnalyticBatchService listener){
        mListenersLock.lock();
        try {
            // Returns true when an existing listener under the same key was replaced, and false
            // when the key is new.
            return mListeners.put(key, listener) != null;
        } finally {
            mListenersLock.unlock();
        }
    }

    private Altazo altazo() {
        // All API, gson and device values come from the Altazo instance picked by mAltazoInstance,
        // so changing it mid-send affects later steps.
        return Altazo.getInstance(mAltazoInstance);
    }

    //endregion

    //region Batch analytics tuners

    /**
     * Get the stored count of the maximum batch analytics size
     * @return max batch size
     */
    public int getMaxBatchAnalyticsCount() {
        return mMaxBatchAnalytics;
    }

    /**
     * Set maximum batch analytics size
     * @param count max batch size
     */
    public void setMaxBatchAnalyticsCount(int count) {
        mMaxBatchAnalytics = count;
    }

    /**
     * Gets the current cache count of analytic records in the database
     * @return analytics count in db
     */
    public long getCurrentCacheCount(){
        if(null!=mAnalyticsDB)
            return mAnalyticsDB.getCurrentCacheCount();
        // -1 signals that there is no database, as distinct from an empty one.
        return -1;
    }

    /**
     * Gets the current number of bytes the db is using
     * @return analytics size in db
     */
    public long getDbSize(){
        if(null!=mAnalyticsDB)
            return mAnalyticsDB.getDbSize();
        // -1 signals that there is no database.
        return -1;
    }

    /**
     * Sets the minimum amount of storage space (in bytes) available on the device.
     * @param bytes minimum usable bytes
     */
    public void setMinimumUsableBytes(long bytes){
        if(null!=mAnalyticsDB){
            mAnalyticsDB.setMinimumUsableBytes(bytes);
        }
    }

    /**
     * Sets the maximum database size, in bytes.
     * @param bytes size limit in bytes
     */
    public void setSizeLimitBytes(long bytes){
        if(null!=mAnalyticsDB){
            mAnalyticsDB.setSizeLimitBytes(bytes);
        }
    }

    /**
     * Resets the internal lists, no filters applied, everything is allowed to form analytics
     */
    public void resetFilters(){
        if(null!=mAnalyticsDB){
            mAnalyticsDB.resetFilters();
        }
    }

    /**
     * Sets whether a certain tag's analytics are filtered/ignored from Altazo
     * @param tag analytics tag
     * @param filterOut true to filter out the tag's analytics
     */
    public void setFilterForTag(String tag, boolean filterOut){
        if(null!=mAnalyticsDB){
            mAnalyticsDB.setFilterForTag(tag, filterOut);
        }
    }

    /**
     * Whitelist by the customType field values. This is granular to the tag
     * @param tag analytics tag
     * @param customTypeFilters customType values to whitelist
     */
    public void setWhitelistCustomTypeForTag(String tag, String customTypeFilters){
        if(null!=mAnalyticsDB){
            mAnalyticsDB.setWhitelistCustomTypeForTag(tag, customTypeFilters);
        }
    }

    public int getResetTimeSec() {
        return mResetTimeSec;
    }

    public void setResetTimeSec(int value) {
        mResetTimeSec = value;
    }

    public boolean isReturnSummaryResponse() {
        return mReturnSummaryResponse;
    }

    public void setReturnSummaryResponse(boolean value) {
        mReturnSummaryResponse = value;
    }

    //endregion

    //region Interfaces

    @Override
    public void onAnalyticsDBSaveComplete() {
    }

    //endregion
}
