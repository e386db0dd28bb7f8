/*
 * Keeps an in-memory catalogue of curated live-stream albums, and prepares, ends and counts
 * streams built on them. requestUpdate reads the white-label settings, searches the curated album
 * ids, parses each album's streaming metadata, and stores three things: the full list, the list of
 * active and readable streams, and the album marked as the application album. Starting, viewing
 * and stopping all go through generateLiveStreamConfiguration. It fetches the client credentials
 * from settings, then the Google tokens owned by the stored application album. requestUpdate must
 * therefore run first: it alone creates the settings repository, and without it these flows never
 * call back past their argument checks. Viewer metrics are kept as a JSON text asset inside the
 * stream album.
 */
package com.belredex.allysian.live_stream.implementations;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.google.api.services.youtube.YouTube;
import com.google.auth.http.HttpCredentialsAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.live_stream.interfaces.ConsumerSafeAlt;
import com.belredex.allysian.live_stream.interfaces.ILiveStreamDataManager;
import com.belredex.allysian.live_stream.model.FetchLiveStreamResponse;
import com.belredex.allysian.live_stream.model.LiveConfigResponse;
import com.belredex.allysian.live_stream.youtube_util.YouTubeApi;
import com.belredex.allysian.altazo.AltazoManager;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.responses.AlbumLiveStreamMetaData;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.data.Permissions;
import com.altazo.sdk.enums.AlbumApiMap;
import com.altazo.sdk.enums.Ownership;
import com.altazo.sdk.enums.SearchIndexMode;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.altazo.sdk.responses.AssetResponse;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class DefaultLiveStreamDataManager implements ILiveStreamDataManager {

    static final String TAG = DefaultLiveStreamDataManager.class.getSimpleName();

    /**
     * The file name, caption and MIME type below describe the metrics asset; the caption alone is
     * what getAlbumMetricAsset matches on to find an existing one.
     */
    static final String LIVE_STREAM_METRIC_FILE_FILE_NAME = "live-stream.json";
    static final String LIVE_STREAM_METRIC_CAPTION = "live_stream_metrics";
    static final String LIVE_STREAM_METRIC_FILE_MIME_TYPE = "application/json";

    /**
     * Stays false until the settings value arrives in
     * checkIfApplicationIsAllowedToStartLiveStreamFromSettings; it is true only when that value is
     * exactly "on".
     */
    boolean applicationIsAllowedToStartLiveStream = false;
    /**
     * Created fresh on every requestUpdate; every settings lookup in this class is skipped while
     * it is still null.
     */
    WhiteLabelDataRepository whiteLabelDataRepository;
    /**
     * Set only when the settings call delivers a non-null client, so a failed later fetch leaves
     * the previously stored client in place, and generateLiveStreamConfiguration reuses it.
     */
    private WhiteLabelSettingResponse.LiveStreamClientId currentLiveStreamClientInfo = null;
    Context context = null;
    /**
     * Replaced with a new empty LiveStreamMetrics each time a start succeeds, then written to the
     * album's metrics asset.
     */
    private LiveStreamMetrics currentLiveStreamMetrics;

    @Override
    public boolean isApplicationAllowedToStartLiveStream() {
        return applicationIsAllowedToStartLiveStream;
    }

    private void setApplicationIsAllowedToStartLiveStream(boolean canApplicationStartLiveStream) {
        applicationIsAllowedToStartLiveStream = canApplicationStartLiveStream;
    }

    private void setCurrentLiveStreamClient(WhiteLabelSettingResponse.LiveStreamClientId currentLiveStreamClient) {
        currentLiveStreamClientInfo = currentLiveStreamClient;
    }

    @Override
    public LiveStreamMetrics getCurrentLiveStreamMetrics() {
        return currentLiveStreamMetrics;
    }

    public void setCurrentLiveStreamMetrics(LiveStreamMetrics currentLiveStreamMetrics) {
        this.currentLiveStreamMetrics = currentLiveStreamMetrics;
    }

    /**
     * Holds every parsed stream that has a streamer block, whether or not it is live; it is
     * rebuilt by clear-then-add, never merged.
     */
    final List<LiveStreamData> allLiveStreamDataList = new LinkedList<>();

    @Override
    public List<LiveStreamData> getAllLiveStreamsData() {
        // Returns a copy, so callers can iterate or change the result without touching the stored
        // list.
        return new ArrayList<>(allLiveStreamDataList);
    }

    private void setAllLiveStreamDataList(List<LiveStreamData> updateLiveStreamDataList) {
        allLiveStreamDataList.clear();
        allLiveStreamDataList.addAll(updateLiveStreamDataList);
    }

    /**
     * Subset of the full list: streams that are live and that the user can read, as decided in
     * updateData.
     */
    final List<LiveStreamData> allActiveLiveStreamDataList = new LinkedList<>();

    @Override
    public List<LiveStreamData> getAllActiveLiveStreamsData() {
        return new ArrayList<>(allActiveLiveStreamDataList);
    }

    @Override
    public  List<LiveStreamData> getAllActiveLiveStreamsDataWhitelist(List<Long> whitelistIds) {
        List<LiveStreamData> liveStreamDataList = new LinkedList<>();
        if (whitelistIds != null && whitelistIds.size() > 0 && getAllActiveLiveStreamsData() != null)
        {
            for (LiveStreamData activeLiveStreamData : getAllActiveLiveStreamsData())
            {
                if (activeLiveStreamData != null && activeLiveStreamData.data != null && whitelistIds.contains(activeLiveStreamData.data.getAlbumId()))
                {
                    liveStreamDataList.add(activeLiveStreamData);
                }
            }
        }
        return liveStreamDataList;
    }

    private void setAllActiveLiveStreamData(List<LiveStreamData> allActiveLiveStreamData) {
        allActiveLiveStreamDataList.clear();
        allActiveLiveStreamDataList.addAll(allActiveLiveStreamData);
    }

    /**
     * Set by storeApplicationLiveStreamData; getOAuthTokenForStream reads this album's owner to
     * find the Google credentials, and null makes every token lookup fail.
     */
    LiveStreamData applicationLiveStreamData = null;

    @Override
    public LiveStreamData getApplicationLiveStreamData(){
        return applicationLiveStreamData;
    }

    private void setApplicationLiveStreamData(LiveStreamData liveStreamData) {
        applicationLiveStreamData = liveStreamData;
    }

    public DefaultLiveStreamDataManager(Context context) {
        this.context = context;
    }


    @Override
    public void requestUpdate(UserDBEntity user, String requestIdentifier, ILiveStreamDataUpdateCallback callback) {
        whiteLabelDataRepository = new WhiteLabelDataRepository(context);
        checkIfApplicationIsAllowedToStartLiveStreamFromSettings(() -> whiteLabelDataRepository.getCuratedLiveStreamAlbums().subscribe((curatedAlbumList) -> performAltazoCollectionSearch(user, requestIdentifier, curatedAlbumList, callback)));
    }

    @Override
    public boolean isLiveStreamActive(LiveStreamData liveStreamData) {
        // Only the null checks on the stream and its metadata happen here; the live test itself is
        // delegated to the streaming object.
        return liveStreamData != null && liveStreamData.metaData != null && liveStreamData.metaData.streaming.isLiveStreamActive();
    }

    private void performAltazoCollectionSearch(UserDBEntity user, String requestIdentifier, List<WhiteLabelSettingResponse.LiveStreamAlbumInformation> curatedAlbumList, ILiveStreamDataUpdateCallback callback) {
        // Long.parseLong throws on a non-numeric user id before any request is made.
        Long userId = Long.parseLong(user.user_id);

        List<Long> curatedAlbumIds = new LinkedList<>();
        Map<Long, WhiteLabelSettingResponse.LiveStreamAlbumInformation> liveStreamAlbumInformationMap = new HashMap<>();
        // Only active entries whose value parses as a long are kept; others are silently dropped.
        // Duplicates collapse in the map but not in the list: active values "12", "abc", "12" give
        // ids [12, 12] and map {12}.
        for (WhiteLabelSettingResponse.LiveStreamAlbumInformation curatedResponse : curatedAlbumList) {
            if (curatedResponse != null) {
                if (curatedResponse.active) {
                    try {
                        Long albumId = Long.parseLong(curatedResponse.value);
                        curatedAlbumIds.add(albumId);
                        liveStreamAlbumInformationMap.put(albumId, curatedResponse);
                    } catch (Exception e) {
                        // do nothing
                    }
                }
            }
        }


        // Searches exactly the map's distinct ids, with the page size set to
        // curatedAlbumIds.size() so that one page covers them all; in the duplicate example above,
        // two slots are requested for one album.
        AltazoApiHelper.noContext(requestIdentifier)
                .accountId(userId)
                .addParam("includePermissions", true)
                .albumApi()
                .performSearchAlbums(null, null,
                        new LinkedList<>(liveStreamAlbumInformationMap.keySet()), null,
                        Arrays.asList(Ownership.ALL), null, null, null, AlbumApiMap.ALBUM_ID, false, 0,
                        curatedAlbumIds.size(), null, null, null, null, null, 0, 1, 0, 0, SearchIndexMode.RDS,
                        false, null, null, null, null, null, null,
                        null, null, null, false, (status, responseBody, error, extras) -> {
                            switch (status) {
                                case Valid:
                                    // A Valid response with no item list leaves the stored lists
                                    // and application album unchanged, yet still reports success.
                                    if (responseBody.getItems() != null) {
                                        List<LiveStreamData> liveStreamDataList = generateLiveStreamDataFromSource(responseBody.getItems(), liveStreamAlbumInformationMap);
                                        updateData(user, liveStreamDataList);
                                        // Must follow generateLiveStreamDataFromSource, because
                                        // the application album is picked from the freshly parsed
                                        // list, not from the stored one.
                                        storeApplicationLiveStreamData(curatedAlbumList, liveStreamDataList);
                                    }
                                    if (callback != null) {
                                        callback.onDataUpdated();
                                    }
                                    break;
                                // Invalid reports the server's message, Exception the thrown
                                // error's message, and any other status a localized generic
                                // failure.
                                case Invalid:
                                    if (callback != null) {
                                        callback.onDataUpdateFailure(responseBody.getMessage());
                                    }
                                    break;
                                case Exception:
                                    if (callback != null) {
                                        callback.onDataUpdateFailure(error.getMessage());
                                    }
                                    break;
                                default:
                                    if (callback != null) {
                                        callback.onDataUpdateFailure(context.getString(R.string.unknown_failure));
                                    }
                            }
                        });
    }

    /**
     * Each album is paired with the curated entry whose id matches; an album whose metadata is
     * empty or fails to parse is logged and left out, so it never reaches any list.
     */
    private List<LiveStreamData> generateLiveStreamDataFromSource(List<AlbumFullResponse> albumFullResponseList, Map<Long, WhiteLabelSettingResponse.LiveStreamAlbumInformation> liveStreamAlbumInformationMap) {
        List<LiveStreamData> liveStreamDataList = new LinkedList<>();
        if (albumFullResponseList != null) {
            for (AlbumFullResponse item : albumFullResponseList) {
                if (item != null) {
                    AlbumLiveStreamMetaData metaData = parseAlbumMetadata(item.getMetaData());
                    if (metaData != null) {
                        LiveStreamData liveStreamData = new LiveStreamData(item, metaData, liveStreamAlbumInformationMap.get(item.getAlbumId()));
                        liveStreamDataList.add(liveStreamData);
                    }
                    else {
                        Log.w(this.getClass().getSimpleName(), "Album in WL Settings does not have metadata!");
                    }
                }
            }
        }
        return liveStreamDataList;
    }


    /**
     * Every curated entry typed "application" (case-insensitive) is inspected, active or not, and
     * the last one whose value parses wins. If no such album is among the parsed streams, the
     * stored application stream is cleared to null.
     */
    private void storeApplicationLiveStreamData(List<WhiteLabelSettingResponse.LiveStreamAlbumInformation> curatedAlbumList, List<LiveStreamData> liveStreamDataList) {
        LiveStreamData applicationData = null;
        Long applicationAlbumId = null;
        if (curatedAlbumList != null) {
            for (WhiteLabelSettingResponse.LiveStreamAlbumInformation curatedAlbum : curatedAlbumList) {
                if (curatedAlbum != null) {
                    if ("application".equalsIgnoreCase(curatedAlbum.type)) {
                        try {
                            applicationAlbumId = Long.parseLong(curatedAlbum.value);
                        } catch (Exception ignore) {
                            // do nothing
                        }
                    }
                }
            }
        }
        if (applicationAlbumId != null && liveStreamDataList != null) {
            for (LiveStreamData liveStreamData : liveStreamDataList) {
                if (liveStreamData != null && liveStreamData.data != null && applicationAlbumId.equals(liveStreamData.data.getAlbumId())) {
                    applicationData = liveStreamData;
                    break;
                }
            }
        }
        setApplicationLiveStreamData(applicationData);
    }

    /**
     * A stream without a streamer block is dropped from both lists. A kept stream goes into the
     * active list only if it is live and the user has READ permission on it.
     */
    private void updateData(UserDBEntity user, List<LiveStreamData> responseData) {
        List<LiveStreamData> allLiveStreams = new LinkedList<>();
        List<LiveStreamData> allActiveLiveStreams = new LinkedList<>();
        if (responseData != null) {
            for (LiveStreamData item : responseData) {
                if (item != null) {
                    if (item.metaData != null && item.metaData.streaming != null && item.metaData.streaming.streamer != null) {
                        allLiveStreams.add(item);
                        if (isLiveStreamActive(item) &&  userHasAccessToLiveStream(user, item, PermissionAccess.READ)) {
                            allActiveLiveStreams.add(item);
                        }
                    }
                }
            }
        }
        setAllLiveStreamDataList(allLiveStreams);
        setAllActiveLiveStreamData(allActiveLiveStreams);
    }

    @Override
    public boolean userHasAccessToLiveStream(UserDBEntity user, LiveStreamData liveStreamData, PermissionAccess permissionToCheck) {
        // A null user, stream or album always denies. A GROUP album denies non-members before
        // permissions are consulted, and missing permissions also deny.
        if (user != null && liveStreamData != null && liveStreamData.data != null) {
            if ("GROUP".equals(liveStreamData.data.getAlbumType()) && !liveStreamData.data.isAlbumMember()) {
                return false;
            }

            Permissions permissions = liveStreamData.data.getUserPermissions();
            if (permissions != null) {
                switch (permissionToCheck) {
                    case READ:
                        return permissions.canRead();
                    case WRITE:
                        return permissions.canWrite();
                    case NONE:
                    // Only READ and WRITE map to real permission checks; every other access level
                    // is refused.
                    case ADD:
                    case DELETE:
                    default:
                        return false;
                }
            }
        }
        return false;
    }

    @Override
    public void prepareLiveStreamDataForStartingStream(UserDBEntity user, LiveStreamData liveStreamData, IStartLiveStreamCallback startCallback) {
        // A missing stream is rejected at once with the localized "unable to stream" text when a
        // callback is present.
        if (liveStreamData == null && startCallback != null) {
            startCallback.onFailure(context.getString(R.string.unable_to_stream));
            return;
        }

        // The start setting is re-read before every start, but the stored flag is not consulted
        // here: configuration proceeds once the setting arrives, whatever its value.
        checkIfApplicationIsAllowedToStartLiveStreamFromSettings(() -> generateLiveStreamConfiguration(user, liveStreamData, FLAG_START_STREAM, (liveStreamConfigurationResponse, fetchLiveStreamResponse, message) -> {
            if (liveStreamConfigurationResponse != null) {
                if (startCallback != null) {
                    // Metrics are reset and pushed to the album only when someone is listening,
                    // just before onReady hands over the configuration.
                    setCurrentLiveStreamMetrics(new LiveStreamMetrics());
                    updateLiveStreamCount(liveStreamData.data, getCurrentLiveStreamMetrics());
                    startCallback.onReady(user, liveStreamData, liveStreamConfigurationResponse, fetchLiveStreamResponse);
                }
            } else {
                if (startCallback != null) {
                    startCallback.onFailure(message);
                }
            }
        }));
    }

    @Override
    public void prepareLiveStreamDataForViewingStream(UserDBEntity user, LiveStreamData liveStreamData, IViewLiveStreamCallback viewCallback) {
        // Uses the same flag as the start path and skips the settings re-check, so viewing depends
        // only on the client info and token steps; the message is forwarded even on success, where
        // it is null.
        generateLiveStreamConfiguration(user, liveStreamData, FLAG_START_STREAM, (liveStreamConfigurationResponse, fetchLiveStreamResponse, message) -> {
            if (liveStreamConfigurationResponse != null) {
                if (viewCallback != null) {
                    viewCallback.onReady(user, liveStreamData, liveStreamConfigurationResponse, fetchLiveStreamResponse, message);
                }
            } else {
                if (viewCallback != null) {
                    viewCallback.onFailure(message);
                }
            }
        });


    }

    @Override
    public void stopLiveStream(UserDBEntity user, LiveStreamData liveStreamData, IStopLiveStreamCallback stopCallback) {
        // Both the broadcast and the stream objects must exist; otherwise only a warning is logged
        // and the stop callback is never invoked.
        if (liveStreamData != null && liveStreamData.metaData != null && liveStreamData.metaData.streaming != null && liveStreamData.metaData.streaming.liveBroadcast != null && liveStreamData.metaData.streaming.liveStream != null) {
            endLiveStream(user, liveStreamData, liveStreamData.metaData.streaming.liveBroadcast.getId(), liveStreamData.metaData.streaming.liveStream.getId(), stopCallback);
        }
        else
        {
            Log.w(TAG, "Cannot close live stream as required data is not available.");
        }
    }

    @Override
    public List<LiveStreamData> getLiveStreamData(List<Long> externalLiveStreamIdList) {
        List<LiveStreamData> liveStreamDataList = new LinkedList<>();
        if (externalLiveStreamIdList != null && getAllLiveStreamsData() != null)
        {
            for (LiveStreamData liveStreamData : getAllLiveStreamsData())
            {
                if (liveStreamData != null && liveStreamData.data != null && liveStreamData.data.getAlbumId() != null  && externalLiveStreamIdList.contains(liveStreamData.data.getAlbumId()))
                {
                    liveStreamDataList.add(liveStreamData);
                }
            }
        }
        return liveStreamDataList;
    }

    public void endLiveStream(UserDBEntity user, LiveStreamData data, String broadcastId, String streamId, IStopLiveStreamCallback callback) {
        // An empty broadcast id returns without doing anything, and the callback is never called.
        if (!TextUtils.isEmpty(broadcastId)) {
            // Configuration is regenerated with action 0 so that fresh client and token values are
            // available for the YouTube call.
            generateLiveStreamConfiguration(user, data, 0, new IGenerateLiveStreamConfigurationCallback() {
                @Override
                public void onComplete(LiveConfigResponse liveStreamConfigurationResponse, FetchLiveStreamResponse fetchLiveStreamResponse, String message) {

                    if (liveStreamConfigurationResponse != null) {

                        // onNext receives the empty string from endLiveStreamApi and then passes
                        // false with both ids to AltazoManager for the album. onCompleted reports
                        // success as soon as that synchronous call returns, separately from
                        // anything the token callback reports later.
                        Subscriber<String> endEventSubscriber = new Subscriber<String>() {
                            @Override
                            public void onCompleted() {
                                if (callback != null) {
                                    callback.onSuccess(broadcastId);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                Timber.tag("Error--->>>").d(e);
                                if (callback != null) {
                                    callback.onFailure(context.getString(R.string.unable_to_end_stream));
                                }
                            }

                            @Override
                            public void onNext(String s) {
                                Timber.tag("Error--->>>").d(s);
                                AltazoManager.getInstance().updateCuratedLiveStreamAlbumForStreaming(data.data, false, broadcastId, streamId, null, null, null, null, null, null);
                            }
                        };
                        // Runs the end request on the io scheduler and delivers onNext and
                        // onCompleted on the Android main thread.
                        getEndEventObserble(data, liveStreamConfigurationResponse, callback)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(endEventSubscriber);

                    } else {
                        if (callback != null) {
                            callback.onFailure(message);
                        }
                    }
                }
            });
        }
    }

    private Observable<String> getEndEventObserble(LiveStreamData data,
                                                        LiveConfigResponse liveStreamConfigurationResponse,
                                                        IStopLiveStreamCallback callback) {
        // defer postpones endLiveStreamApi until subscription, so it runs on the io thread chosen
        // by the caller rather than while the observable is being built.
        return Observable.defer(() ->
                Observable.just(endLiveStreamApi(data, liveStreamConfigurationResponse, callback)));
    }


    private String endLiveStreamApi(LiveStreamData data, LiveConfigResponse liveStreamConfigurationResponse, IStopLiveStreamCallback callback) {
        // Results reach the stop callback only through failures inside this token callback; the
        // method itself returns an empty string straight away, which is all the observable ever
        // emits.
        YouTubeApi.getNewAccessToken(liveStreamConfigurationResponse, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                Timber.e(e);
                if (callback != null) {
                    callback.onFailure(context.getString(R.string.unable_to_end_stream));
                }
            }

            @Override
            public void onResponse(Response response) throws IOException {
                HttpCredentialsAdapter credential = YouTubeApi.createRequestInitializer(response);
                if (credential != null) {

                    // The broadcast id is read again from the metadata, and the end call is
                    // skipped when it is empty, so a missing broadcast ends nothing and reports
                    // nothing.
                    String broadCastId = "";
                    if (data != null && data.metaData != null && data.metaData.streaming != null && data.metaData.streaming.liveBroadcast != null) {
                        broadCastId = data.metaData.streaming.liveBroadcast.getId();
                    }

                    YouTube youtube = YouTubeApi.getYouTubeForStreamEnd(credential);
                    try {
                        if (broadCastId.length() >= 1) {
                            YouTubeApi.endEvent(youtube, broadCastId);
                        }
                    } catch (UserRecoverableAuthIOException ue) {
                        if (callback != null) {
                            callback.onFailure("Unable to gain authorization from YouTube to stop the stream.");
                        }
                    } catch (IOException error) {
                        Timber.e(error);
                        if (callback != null) {
                            callback.onFailure(context.getString(R.string.unable_to_end_stream));
                        }
                    }
                }
                else
                {
                    Log.e(TAG, "Unable to create request initializer to stop live stream.");
                    if (callback != null) {
                        callback.onFailure("Unable to reach YouTube");
                    }
                }
            }
        });
        return "";
    }

    /**
     * Does nothing at all if requestUpdate has not created the repository, so nextStep is then
     * never run. The subscription has no error handler, and nextStep runs after the flag is
     * stored, whatever its value.
     */
    private void checkIfApplicationIsAllowedToStartLiveStreamFromSettings(INextStep nextStep) {
        if (whiteLabelDataRepository != null && whiteLabelDataRepository.getHaveAbilityToAddStartLiveStream() != null) {
            whiteLabelDataRepository.getHaveAbilityToAddStartLiveStream().subscribe((islivestigsetting) -> {
                setApplicationIsAllowedToStartLiveStream("on".equals(islivestigsetting.value));
                if (nextStep != null) {
                    nextStep.nextStep();
                }
            });
        }
    }

    /**
     * This method does a bit of work:
     * - gets the LiveStream client (Google ClientID) from WL Settings
     * - Tries to get the Google Refresh Token from the client
     *
     * @param user - User starting the live stream
     * @param liveStreamData - Reference to the parent album used to store the Google refresh token
     * @param action - The request Action
     * @param callback - Callback to deliver the information
     */
    private void generateLiveStreamConfiguration(UserDBEntity user, LiveStreamData liveStreamData, int action, IGenerateLiveStreamConfigurationCallback callback) {
        // These guards only return when a callback exists; with a null callback, execution
        // continues into the checks that follow.
        if (liveStreamData == null && callback != null) {
            callback.onComplete(null, null, "LiveStreamData was not provided to method 'generateLiveStreamConfiguration()'.");
            return;
        }

        if (liveStreamData.data == null && callback != null) {
            callback.onComplete(null, null, "LiveStreamData.data was empty in 'generateLiveStreamConfiguration()'.");
            return;
        }

        if (liveStreamData.metaData == null && callback != null) {
            callback.onComplete(null, null, "LiveStreamData.metadata was empty in 'generateLiveStreamConfiguration()'.");
            return;
        }

        if (user == null && callback != null) {
            callback.onComplete(null, null, "User was not provided to method 'generateLiveStreamConfiguration()'..");
            return;
        }

        // Runs after the client settings call succeeds or fails, and relies on whichever client is
        // stored at that moment, including one stored by an earlier call.
        getLiveStreamClientInfo(() -> {
            if (currentLiveStreamClientInfo != null) {
                LiveConfigResponse liveConfigResponse = new LiveConfigResponse();
                liveConfigResponse.setId(currentLiveStreamClientInfo.id);
                liveConfigResponse.setGoogleClientId(currentLiveStreamClientInfo.client_id);
                liveConfigResponse.setGoogleClientSecret(currentLiveStreamClientInfo.client_secret);
                // The email is blank and the admin is the caller's user id, so later steps
                // identify the stream admin by id only.
                liveConfigResponse.setEmail("");
                liveConfigResponse.setAdmin(user.user_id);
                if (liveStreamData.metaData != null && liveStreamData.metaData.streaming != null && liveStreamData.metaData.streaming.liveStream != null && liveStreamData.metaData.streaming.liveStream.getCdn() != null) {
                    liveConfigResponse.setResolution(liveStreamData.metaData.streaming.liveStream.getCdn().getResolution());
                }
                getOAuthTokenForStream(user, liveStreamData, liveConfigResponse, new IGetOAuthTokenCallback() {
                    @Override
                    public void onComplete(LiveConfigResponse completedliveStreamConfigurationResponse, FetchLiveStreamResponse fetchLiveStreamResponse) {
                        if (callback != null) {
                            // The config handed back is this same object, which
                            // getOAuthTokenForStream has already filled with the access and
                            // refresh tokens.
                            callback.onComplete(liveConfigResponse, fetchLiveStreamResponse, null);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (callback != null) {
                            // Any token-step failure is replaced with this generic settings
                            // message, so the specific reason is not passed on.
                            callback.onComplete(null, null,"Was unable to generate LiveStream client information from settings");
                        }
                    }
                });
            } else {
                if (callback != null) {
                    callback.onComplete(null, null,"Was unable to generate LiveStream client information from settings");
                }
            }
        });
    }

    /**
     * This method will only work on application LiveStreams since that is the content that holds the reference to the Google Refresh Token
     */
    private void getOAuthTokenForStream(UserDBEntity user, LiveStreamData liveStreamData, LiveConfigResponse liveConfigResponse, IGetOAuthTokenCallback callback) {
        if (liveStreamData == null && callback != null) {
            callback.onFailure("LiveStreamData was not provided to method 'generateLiveStreamConfiguration()'.");
            return;
        }

        if (liveStreamData.data == null && callback != null) {
            callback.onFailure("LiveStreamData.data was empty in 'generateLiveStreamConfiguration()'.");
            return;
        }

        if (liveStreamData.metaData == null && callback != null) {
            callback.onFailure("LiveStreamData.metadata was empty in 'generateLiveStreamConfiguration()'.");
            return;
        }

        if (user == null && callback != null) {
            callback.onFailure("User was not provided to method 'generateLiveStreamConfiguration()'.");
            return;
        }

        // The credentials are searched under the owner of the application album stored by
        // requestUpdate, not under the stream's own album or the current user.
        LiveStreamData applicationLiveStreamData = getApplicationLiveStreamData();
        if (applicationLiveStreamData != null && (applicationLiveStreamData == null || applicationLiveStreamData.data != null)) {
            AltazoApiHelper.noContext()
                    .accountId(applicationLiveStreamData.data.getOwnerId())
                    .thirdPartyApi()
                    .performSearchCredentials(null, "GOOGLE", true, 0, 20
                            , (status, responseBody, error, extras) -> {
                                        switch (status) {
                                            case Valid:
                                                if (responseBody != null && responseBody.getItems().size() > 0) {
                                                    liveConfigResponse.setoAuthToken(responseBody.getItems().get(0).getThirdPartyToken());
                                                    liveConfigResponse.setRefreshToken(responseBody.getItems().get(0).getThirdPartyRefreshToken());
                                                }

                                                if (callback != null) {
                                                    FetchLiveStreamResponse fetchLiveStreamResponse = generateFetchLiveStreamResponse(user, liveStreamData, liveConfigResponse);
                                                    callback.onComplete(liveConfigResponse, fetchLiveStreamResponse);
                                                }
                                                break;
                                            // Every non-Valid status is reported the same way,
                                            // without the server message or the error.
                                            default:
                                                if (callback != null) {
                                                    callback.onFailure("Unable to get refresh token for LiveStream.");
                                                }
                                                break;
                                    }
                            }
                    );
        }
        else
        {
            callback.onFailure("Application LiveStream data is not available to get third party credentials.");
        }
    }

    private void getLiveStreamClientInfo(INextStep nextStep) {
        // nextStep runs on both success and error, so configuration always resumes once the
        // repository emits. With no repository, nothing runs.
        if (whiteLabelDataRepository != null && whiteLabelDataRepository.getLiveStreamClient() != null) {
            whiteLabelDataRepository.getLiveStreamClient().subscribe((liveStreamClientId) -> {
                if (liveStreamClientId != null) {
                    setCurrentLiveStreamClient(liveStreamClientId);
                }
                if (nextStep != null) {
                    nextStep.nextStep();
                }

            }, (throwable) -> {
                throwable.printStackTrace();
                if (nextStep != null) {
                    nextStep.nextStep();
                }
            });

        }
    }

    /**
     * Builds the viewer/streamer descriptor: the numeric id from the client config, the admin, the
     * user's names, and the title and created date taken from the album. Chat and orientation come
     * from the streaming block, and superchat is always false.
     */
    private FetchLiveStreamResponse generateFetchLiveStreamResponse(UserDBEntity user, LiveStreamData liveStreamData, LiveConfigResponse liveStreamConfig) {
        FetchLiveStreamResponse fetchLiveStreamResponse = null;
        if (liveStreamConfig != null) {
            fetchLiveStreamResponse = new FetchLiveStreamResponse();
            fetchLiveStreamResponse.setId(liveStreamConfig.getId().intValue());
            fetchLiveStreamResponse.setAdmin(liveStreamConfig.getAdmin());
            fetchLiveStreamResponse.setConfig(null);
            // The video id is set only when the metadata already holds a broadcast object.
            if (liveStreamData.metaData.streaming != null && liveStreamData.metaData.streaming.liveBroadcast != null) {
                fetchLiveStreamResponse.setVideoId(liveStreamData.metaData.streaming.liveBroadcast.getId());
            }

            fetchLiveStreamResponse.setExperience(liveStreamConfig.getExperience());
            fetchLiveStreamResponse.setFirstName(user.first_name);
            fetchLiveStreamResponse.setLastName(user.last_name);
            if (liveStreamData.metaData != null) {
                fetchLiveStreamResponse.setTitle(liveStreamData.metaData.streaming.streamer.streamTitle);
                fetchLiveStreamResponse.setCreatedOn(liveStreamData.data.getDateCreated().toString());
            }
            if (liveStreamData.metaData != null && liveStreamData.metaData.streaming != null) {
                fetchLiveStreamResponse.setChat(liveStreamData.metaData.streaming.isChatEnabled);
                fetchLiveStreamResponse.setSuperchat(false);
                String orientation = liveStreamData.metaData.streaming.orientation;
                // Orientation is encoded as 2 for "landscape" and 1 for "portrait", ignoring case;
                // any other value, including null, stays 0.
                int streamOrientation = 0;
                if ("landscape".equalsIgnoreCase(orientation)) {
                    streamOrientation = 2;
                }
                if ("portrait".equalsIgnoreCase(orientation)) {
                    streamOrientation = 1;
                }
                fetchLiveStreamResponse.setOrientation(streamOrientation);
            }
            fetchLiveStreamResponse.setLive(liveStreamData.metaData.streaming.isLiveStreamActive());
        }
        return fetchLiveStreamResponse;
    }

    /**
     * Only the "streaming" sub-object of the album's metadata JSON is parsed. Empty metadata,
     * invalid JSON or a parse error all return null, which makes the caller drop the album.
     */
    private AlbumLiveStreamMetaData parseAlbumMetadata(String metaData) {
        if (!TextUtils.isEmpty(metaData))
        {
            try
            {
                Gson gson = new GsonBuilder().create();
                JsonObject metadataJsonObject = gson.fromJson(metaData, JsonObject.class);
                return AlbumLiveStreamMetaData.parse(metadataJsonObject.getAsJsonObject("streaming"));
            }
            catch (Exception e)
            {
                Log.e(TAG, "parseAlbumMetadata: ", e);
            }
        }
        return null;
    }

    private interface IApplicationCanStartLiveStreamCallback {
        void onApplicationCanStartLiveStream(boolean canStartLiveStream);
    }

    /**
     * Reports the filled config plus the derived fetch response, or a failure message;
     * generateLiveStreamConfiguration turns both cases into its own single onComplete.
     */
    private interface IGetOAuthTokenCallback {
        void onComplete(LiveConfigResponse completedliveStreamConfigurationResponse, FetchLiveStreamResponse fetchLiveStreamResponse);

        void onFailure(String errorMessage);
    }

    /**
     * One callback for both outcomes: a null config means failure, and the message then explains
     * why.
     */
    private interface IGenerateLiveStreamConfigurationCallback {
        void onComplete(LiveConfigResponse liveConfigResponse, FetchLiveStreamResponse fetchLiveStreamResponse, String message);
    }

    /**
     * Continuation run after an asynchronous settings lookup has stored its result in a field.
     */
    private interface INextStep {
        void nextStep();
    }

    /**
     * Access levels for userHasAccessToLiveStream, where only READ and WRITE can ever grant
     * access.
     */
    public enum PermissionAccess {
        NONE,
        READ,
        WRITE,
        ADD,
        DELETE
    }


    // Live stream metrics methods

    public void updateLiveStreamCount(AlbumFullResponse liveStreamAlbum, LiveStreamMetrics metrics)
    {
        if (liveStreamAlbum != null)
        {
            AssetResponse assetResponse = getAlbumMetricAsset(liveStreamAlbum);
            if (assetResponse == null)
            {
                String assetData = Altazo.getInstance().getGson().toJson(metrics);
                // Creates the metric asset first, then updates it once it exists
                AltazoApiHelper.noContext()
                        .accountId(UserDBEntity.loggedInId())
                        .assetApi()
                        .performCreateTextAsset(assetData, LIVE_STREAM_METRIC_FILE_FILE_NAME, LIVE_STREAM_METRIC_FILE_MIME_TYPE,
                                liveStreamAlbum.getAlbumId(), LIVE_STREAM_METRIC_CAPTION, null, null,
                                (status, responseBody, error, extras) -> {
                                    if (AltazoApiCall.Status.Valid.equals(status))
                                    {
                                        // On success the created asset goes back through
                                        // updateLiveStreamCount with the same metrics, and any
                                        // other status drops the write silently.
                                        updateLiveStreamCount(responseBody, metrics);
                                    }
                                });
            }
            else
            {
                updateLiveStreamCount(assetResponse, metrics);
            }
        }
    }

    /**
     * Searches only the asset list already contained in the album response, returning the first
     * asset captioned with the metrics caption, or null.
     */
    private AssetResponse getAlbumMetricAsset(AlbumFullResponse liveStreamAlbum)
    {
        if (liveStreamAlbum != null)
        {
            List<AssetResponse> assetResponse = liveStreamAlbum.getAssets();
            if (assetResponse != null) {
                for (AssetResponse asset : assetResponse) {
                    if (asset != null) {
                        if (LIVE_STREAM_METRIC_CAPTION.equals(asset.getCaption())) {
                            return asset;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Overwrites the asset's JSON under its uploader's account id, keeping the same file name,
     * MIME type and caption; the outcome is only logged.
     */
    private void updateLiveStreamCount(AssetResponse liveStreamAlbumAsset, LiveStreamMetrics metrics)
    {
        if (liveStreamAlbumAsset != null)
        {
            String assetData = Altazo.getInstance().getGson().toJson(metrics);
            AltazoApiHelper.noContext()
                    .accountId(liveStreamAlbumAsset.getUploader().getAccountId())
                    .assetApi()
                    .performUpdateTextAsset(liveStreamAlbumAsset.getAssetId(), assetData, LIVE_STREAM_METRIC_FILE_FILE_NAME, LIVE_STREAM_METRIC_FILE_MIME_TYPE,
                            null, LIVE_STREAM_METRIC_CAPTION, null,
                            (status, responseBody, error, extras) ->
                            {
                                if (AltazoApiCall.Status.Valid.equals(status))
                                {
                                    Log.d(TAG, "Metrics successfully updated.");
                                }
                                else
                                {
                                    Log.d(TAG, "Metrics not updated.");
                                }
                            });
        }
    }

    /**
     * Fetches the album by id and then reads its metrics; if the fetch fails the consumer is never
     * called.
     */
    public void getLiveStreamCount(Long liveStreamAlbumId, ConsumerSafeAlt<LiveStreamMetrics> liveStreamMetricsConsumer)
    {
        if (liveStreamAlbumId != null) {
            AltazoApiHelper.noContext()
                    .accountId(UserDBEntity.loggedInId())
                    .albumApi()
                    .performGetAlbum(liveStreamAlbumId,
                            (status, responseBody, error, extras) -> {
                                if (AltazoApiCall.Status.Valid.equals(status)) {
                                    getLiveStreamCount(responseBody, liveStreamMetricsConsumer);
                                }
                            });
        }
    }

    public void getLiveStreamCount(AlbumFullResponse liveStreamAlbum, ConsumerSafeAlt<LiveStreamMetrics> liveStreamMetricsConsumer)
    {
        // The consumer is called only when a metrics asset with a URL exists and both the download
        // and the JSON parse succeed; otherwise nothing is delivered.
        if (liveStreamAlbum != null && liveStreamAlbum.getAssets() != null)
        {
            AssetResponse metricResult = getAlbumMetricAsset(liveStreamAlbum);
            if (metricResult != null && !TextUtils.isEmpty(metricResult.getFullURL())) {
                Observable.from(Arrays.asList(metricResult))
                        .map(assetResponse -> {
                            try
                            {
                                // This runs inside map, before observeOn, so the download and the
                                // consumer call both happen on the io thread, not the main thread.
                                String assetData = AltazoManager.readUrl(assetResponse.getFullURL());
                                LiveStreamMetrics metrics = Altazo.getInstance().getGson().fromJson(assetData, LiveStreamMetrics.class);
                                if (liveStreamMetricsConsumer != null)
                                {
                                    liveStreamMetricsConsumer.accept(metrics);
                                }
                            }
                            catch (Exception e)
                            {
                                Log.e(TAG, "Error downloading metrics.", e);
                            }
                            return assetResponse;
                        })
                        .toList()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe((list) -> {
                                },
                                (error) -> {
                                    if (error != null) {
                                        error.printStackTrace();
                                    }
                                });
            }
        }
    }
}
