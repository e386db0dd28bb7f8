/*
 * Drives a YouTube live broadcast from permission check to post-stream sharing, and also wraps
 * several server calls about live videos. Each YouTube call needs the requestInitializer field,
 * which is filled from an access token that getNewAccessToken obtains by posting the stored
 * refresh token; the OkHttp callback then runs createRequestInitializer. createEventObserver
 * creates and fetches the event on an io thread. startStreaming then marks the curated album live,
 * starts the broadcast and opens the streaming screen. endLiveStream ends the broadcast behind a
 * latch, clears the album's live state and opens the camera module. The stream config and curated
 * album must be set before these calls, because the token request and the intents read them.
 */
package com.belredex.allysian.live_stream;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.facebook.FacebookSdk;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.client.util.ExponentialBackOff;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.LiveBroadcast;
import com.google.api.services.youtube.model.LiveStream;
import com.google.auth.http.HttpCredentialsAdapter;
import com.google.auth.oauth2.AccessToken;
import com.google.auth.oauth2.GoogleCredentials;
import com.belredex.allysian.Constants;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.live_stream.model.FetchLiveStreamResponse;
import com.belredex.allysian.live_stream.model.LiveConfigResponse;
import com.belredex.allysian.live_stream.model.LiveStreamAcrossResponse;
import com.belredex.allysian.live_stream.model.LiveStreamRequest;
import com.belredex.allysian.live_stream.model.LiveStreamResponseBean;
import com.belredex.allysian.live_stream.youtube_util.EventData;
import com.belredex.allysian.live_stream.youtube_util.YouTubeApi;
import com.belredex.allysian.preferences.AppSharedPreferences;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.utils.DataMapper;
import com.belredex.allysian.utils.Navigator;
import com.altazo.common.help.BundleHelp;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * Presenter for creating, starting and ending a YouTube live broadcast. It pairs server-side state
 * kept through ServerAPI and AltazoManager with YouTube Data API calls authorised by a short-lived
 * access token obtained from a stored refresh token.
 */
public class LiveStreamPresenter extends Presenter<LiveStreamPresenter.View> implements Callback {

    /**
     * Host activity, used for toasts, runOnUiThread and startActivityForResult, and as the source
     * of mConfigFlag and its own liveConfigResponse.
     */
    private LiveStreamActivity mActivity;

    /**
     * MVP view; the server-call subscribers check it for null, but the YouTube flows call it
     * directly.
     */
    private LiveStreamPresenter.View view;

    /**
     * Title, privacy and orientation come from createEventObserver and are reused when the event
     * is created and when the album is updated.
     */
    private String mLiveStreamTitle;

    private String mPrivacy;

    /**
     * Matched case-insensitively against "PORTRAIT" and "LANDSCAPE"; any other value maps to a
     * null orientation for Altazo.
     */
    private String mOrientation;

    /**
     * Id of the first fetched event; startEvent reads this field, not the id inside the EventData
     * it is given.
     */
    private String mStartBroadcastId;

    /**
     * Set by endLiveStream. It is the broadcast to end, the video_id sent by hitVideoTask and the
     * video id passed to the camera module.
     */
    private String mEndBroadcastId;

    private ServerAPI serverAPI;

    /**
     * Read once from the ENV_ID preference in the constructor, while fetchLiveStatus rereads the
     * preference on each call.
     */
    private String userEvenId;

    /**
     * Stream and broadcast settings from setStreamConfig, passed unchanged to
     * YouTubeApi.createLiveEvent.
     */
    private LiveStream liveStreamSettings;

    private LiveBroadcast liveBroadcastSettings;

    private LiveStreamResponseBean liveStreamResponseBean;

    private boolean isChatEnable;

    private boolean isSuperChatEnable;

    /**
     * Supplies the refresh token, client id and secret for every token request, the stream start
     * date for the streaming intent, and an argument to getLiveBroadcastEvent.
     */
    private LiveConfigResponse liveConfigResponse;

    private HttpTransport mTransport;

    /**
     * Null until a token response parses. It is reset to null when a response carries "error" or
     * bad JSON, and each YouTube client is built with whatever value it holds at that moment.
     */
    private HttpRequestInitializer requestInitializer;

    private JsonFactory mJsonFactory;

    private String googleAccessToken;

    /**
     * Album that startStreaming and endLiveStream update in Altazo; its id and type decide the
     * chat album id and the group wall target.
     */
    private AlbumFullResponse curatedLiveStreamAlbum;

    /**
     * The account name is set only in getAccountName; the YouTube clients built here authorise
     * through requestInitializer.
     */
    private GoogleAccountCredential mCredential;

    /**
     * Calls view.loadLastVideo during construction, so the view must be ready to handle it before
     * the presenter is assigned.
     */
    public LiveStreamPresenter(LiveStreamPresenter.View view, LiveStreamActivity activity) {
        this.view = view;
        this.mActivity = activity;

        this.mTransport = AndroidHttp.newCompatibleTransport();
        this.mJsonFactory = new GsonFactory();

        // The credential uses the Facebook SDK's application context and retries with exponential
        // back-off.
        mCredential = GoogleAccountCredential.usingOAuth2(
                FacebookSdk.getApplicationContext(),
                Arrays.asList(PermissionUtils.SCOPES))
                .setBackOff(new ExponentialBackOff());

        view.loadLastVideo();

        serverAPI = Dependencies.getServerAPI();
        userEvenId = AppSharedPreferences.getInstance().getString(AppSharedPreferences.PREF_KEY.ENV_ID);
    }



    /**
     * Entry point for starting a stream; it continues to the token request only once permissions
     * are held.
     */
    public void createLiveStream() {
        checkWritePermission();
    }

    /**
     * Stores the config first, because the token request reads it. The initializer is filled in
     * later on an OkHttp worker thread, so YouTube calls made before that callback completes see
     * the previous value.
     */
    public void setStreamConfig(LiveConfigResponse liveConfigResponse, LiveBroadcast request,
                                LiveStream stream) {
        this.liveConfigResponse = liveConfigResponse;
        this.liveBroadcastSettings = request;
        this.liveStreamSettings = stream;
        getNewAccessToken(liveConfigResponse, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                Timber.e(e);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                createRequestInitializer(response);
            }
        });
    }


    /**
     * This reads the OAuth token response and installs an HttpCredentialsAdapter as the
     * initializer for the YouTube clients built afterwards. When the body holds "error", or JSON
     * parsing fails, the initializer is cleared and an IOException is thrown. The OkHttp response body is a
     * one-shot stream, so this must be the only reader of it.
     */
    private void createRequestInitializer(Response response) throws IOException {
        try {
            // string() consumes the body, so the whole JSON is parsed from this single read.
            JSONObject jsonObject = new JSONObject(response.body().string());
            if (!jsonObject.has("error")) {
                googleAccessToken = jsonObject.get("access_token").toString();
                // getLong throws JSONException when "expires_in" is missing, which lands in the
                // catch below and clears the initializer.
                long expiresIn = jsonObject.getLong("expires_in");
                Date date = new Date();
                // Converts seconds to an absolute expiry: with expires_in = 3600 the expiry is now
                // plus 3,600,000 ms.
                date.setTime(System.currentTimeMillis() + expiresIn * 1000);
                AccessToken accessToken = new AccessToken(googleAccessToken, date);
                GoogleCredentials googleCredentials = GoogleCredentials.create(accessToken);
                googleCredentials.createScoped(PermissionUtils.SCOPES);
                requestInitializer = new HttpCredentialsAdapter(googleCredentials);
            } else {
                requestInitializer = null;
                throw new IOException(jsonObject.optString("error"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            requestInitializer = null;
            throw new IOException(e);
        }
    }

    /**
     * Builds a JSON refresh-token grant and posts it asynchronously, so the callback runs on an
     * OkHttp thread, not the main thread. A JSONException while filling the body is only printed,
     * and the request is still sent with whatever keys were already put.
     */
    private void getNewAccessToken(LiveConfigResponse liveConfigResponse, Callback callback) {
        OkHttpClient client = new OkHttpClient();
        MediaType JSON = MediaType.parse("application/json");
        JSONObject jsonObject = new JSONObject();

        try {
            // Flag 0 is Base64.DEFAULT; the decoded bytes are read as UTF-8 to give the refresh
            // token string.
            byte[] decodedByte = Base64.decode(liveConfigResponse.getRefreshToken(), 0);
            jsonObject.put("refresh_token", new String(decodedByte, StandardCharsets.UTF_8));
            jsonObject.put("client_id", liveConfigResponse.getGoogleClientId());
            jsonObject.put("client_secret", liveConfigResponse.getGoogleClientSecret());
            jsonObject.put("grant_type", "refresh_token");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(JSON, jsonObject.toString());
        // The token endpoint is on the same host as the YouTube API root, so both follow
        // YouTubeApi.host().
        Request request = new Request.Builder().url(YouTubeApi.host() + "/oauth2/v4/token")
                .header("Content-Type", "application/json")
                .post(body)
                .build();
        client.newCall(request).enqueue(callback);
    }

    /**
     * If any permission is missing, they are requested with request code 1 and the flow stops
     * here; the activity's permission result callback has to resume it.
     */
    private void checkWritePermission() {
        if (!PermissionUtils.hasPermissions(view.getContext(), PermissionUtils.PERMISSIONS)) {
            ActivityCompat.requestPermissions(mActivity, PermissionUtils.PERMISSIONS, 1);
        } else if (PermissionUtils.hasPermissions(view.getContext(), PermissionUtils.PERMISSIONS)) {
            getResultsFromApi();
        }
    }


    /**
     * Reports a completed photo task of the given type against the ended broadcast. The
     * subscription is kept in a local CompositeSubscription rather than the presenter's
     * subscriptions field. The result body is not read; success and failure both only hide the
     * loader.
     */
    public void hitVideoTask(long taskID) {

        final UserEntity user = DataMapper.getUser();

        final Map<String, Long> data = new HashMap<>();

        CompositeSubscription compositeSubscription = new CompositeSubscription();
        LiveStreamRequest request = new LiveStreamRequest();
        LiveStreamRequest.PhotoTask photoTask = new LiveStreamRequest.PhotoTask();
        photoTask.task_type_id = taskID;
        // mEndBroadcastId is null until endLiveStream has run, so calling this first sends no
        // video id.
        request.video_id = mEndBroadcastId;
        request.photo_tasks = new ArrayList<>();
        request.photo_tasks.add(photoTask);
        // doOnSubscribe sits below subscribeOn, so the loader is shown on the subscribing thread
        // before the request moves to io.
        Observable<okhttp3.ResponseBody> completeVideoTransaction = serverAPI.postVideoTaskSelfie(user.user_id, request).
                subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    if (view != null)
                        view.showLoadingLoginUi();
                })
                .observeOn(AndroidSchedulers.mainThread());

        compositeSubscription.add(completeVideoTransaction.subscribe(response -> {
            if (view != null)
                view.hideLoadingLoginUi();
        }, error -> {
            if (view != null) {
                Log.d("Error-->>",error.toString());
                view.hideLoadingLoginUi();
            }
        }));
    }

    /**
     * Fetches the live stream for the stored environment id and the activity's config flag, and
     * hands the response to goToViewLiveStream on the main thread.
     */
    public void getLiveVideo() {


        Observable<FetchLiveStreamResponse> observable = serverAPI.fetLiveStream(userEvenId,mActivity.mConfigFlag).
                subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    if (view != null)
                        view.showLoadingLoginUi();
                })
                .observeOn(AndroidSchedulers.mainThread());

        subscriptions.add(observable.subscribe(response -> {
            if (view != null) {
                view.goToViewLiveStream(response);
                view.hideLoadingLoginUi();
            }
        }, error -> {
            if (view != null) {
                Log.d("Error-->>",error.toString());
                view.hideLoadingLoginUi();
            }
        }));

    }

    /**
     * Stores the form choices for later steps, shows the loader, and runs creation and lookup in
     * the background. The loader is hidden by onError, by the empty-result branch, or later in
     * startStreaming.
     */
    public void createEventObserver(String eventTitle, String privacy, String orientation,boolean
                                    isChatEnable, boolean isSuperChatEnable) {
        this.mLiveStreamTitle = eventTitle;
        this.mPrivacy = privacy;
        this.mOrientation = orientation;
        this.isChatEnable = isChatEnable;
        this.isSuperChatEnable = isSuperChatEnable;
        view.showLoadingLoginUi();

        getObserbale()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<EventData>>() {
                    @Override
                    public void onCompleted() {
                        Log.d("Complete--->>>", "Complete");

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Log.d is given e.getMessage() here, so the toast shows that same text.
                        Log.d("Error--->>>", e.getMessage());
                        Toast.makeText(mActivity, e.getMessage(), Toast.LENGTH_LONG).show();
                        view.hideLoadingLoginUi();
                    }

                    @Override
                    public void onNext(List<EventData> eventList) {
                        Log.d("Error--->>>", eventList + "");
                        // This reads only the first event. An empty or null list shows the toast.
                        // getEventList returns null on any failure, and a null item passed to
                        // Observable.just reaches onNext as null.
                        if (eventList != null && !eventList.isEmpty()
                                && !TextUtils.isEmpty(eventList.get(0).getIngestionAddress())) {
                            startStreaming(eventList.get(0));
                        } else {
                            view.hideLoadingLoginUi();
                            Toast.makeText(mActivity, R.string.whoops_something_went_wrong, Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    /**
     * defer postpones getEventList until subscription, so it runs on the io scheduler;
     * Observable.just alone would call it at once on the caller's thread.
     */
    private Observable<List<EventData>> getObserbale() {
        return Observable.defer(() -> Observable.just(getEventList()));
    }

    /**
     * This runs on an io thread. It creates the live event and then fetches the broadcasts,
     * returning null after any failure. The catch blocks post their view updates and Toast to the
     * main thread.
     */
    private List<EventData> getEventList() {
        // A new client is built per call from the current requestInitializer, so a token refreshed
        // after an earlier call is picked up.
        YouTube youtube = new YouTube.Builder(mTransport, mJsonFactory, requestInitializer)
                .setRootUrl(YouTubeApi.host() + "/").setApplicationName(Constants.APP_NAME).build();
        try {
            YouTubeApi.createLiveEvent(youtube, "", mLiveStreamTitle, mPrivacy, liveBroadcastSettings,
                    liveStreamSettings);
            List<EventData> eventList = YouTubeApi.getLiveBroadcastEvent(youtube, liveConfigResponse);
            return eventList;
        } catch (final UserRecoverableAuthIOException e) {
            // Request code 1001 launches the account-consent screen. The method then returns null,
            // which shows the generic toast in onNext.
            mActivity.startActivityForResult(e.getIntent(), 1001);
        } catch (final IOException e) {
            Log.e(Constants.APP_NAME, "", e);
            mActivity.runOnUiThread(() -> view.hideLoadingLoginUi());

            // Only a GoogleJsonResponseException carries details; a plain network IOException
            // has already been logged above.
            if (e instanceof GoogleJsonResponseException) {
                GoogleJsonResponseException e1 = (GoogleJsonResponseException) e;
                // Only a 403 shows the API's own message; other HTTP errors just hide the loader,
                // and the null result later shows the generic toast.
                if (e1.getDetails().getCode() == 403) {
                    mActivity.runOnUiThread(() -> {
                        view.hideLoadingLoginUi();
                        Toast.makeText(mActivity, e1.getDetails().
                                getMessage(), Toast.LENGTH_LONG).show();
                    });
                }
            }
        } catch (Exception e) {
            mActivity.runOnUiThread(() -> view.hideLoadingLoginUi());
            Log.e("LiveStreamPresenter", "", e);
        }

        return null;
    }

    /**
     * This marks the curated album as live in Altazo, starts the YouTube broadcast in the
     * background, and opens the streaming screen with the RTMP ingestion address. The album must
     * already be set, because its id is dereferenced without a null check.
     */
    public void startStreaming(EventData eventList) {
        this.mStartBroadcastId = eventList.getId();
        Log.e("MAinactivity", mStartBroadcastId);
        String orientation = null;

        // Maps the form value to the lowercase form Altazo expects, for example "Portrait" to
        // "portrait"; any other value stays null.
        if ("PORTRAIT".equalsIgnoreCase(mOrientation)) {
            orientation = "portrait";
        }
        if ("LANDSCAPE".equalsIgnoreCase(mOrientation)) {
            orientation = "landscape";
        }

        // The logged-in user's name is sent as "first last", for example "Ana" and "Lee" give "Ana
        // Lee".
        AltazoManager.getInstance().
                updateCuratedLiveStreamAlbumForStreaming(
                        getCuratedLiveStreamAlbum(),
                        true,
                        mStartBroadcastId,
                        eventList.getLiveStream().getId(),
                        isChatEnable,
                        orientation,
                        UserDBEntity.loggedInId(),
                        UserDBEntity.get().first_name + " " + UserDBEntity.get().last_name,
                        UserDBEntity.get().image_name, mLiveStreamTitle);

        // The loader is hidden before the id check, so an empty broadcast id leaves the UI idle
        // with no screen opened.
        view.hideLoadingLoginUi();
        if (!TextUtils.isEmpty(mStartBroadcastId)) {
            // Starting the broadcast runs in the background while the streaming screen opens, so
            // neither waits for the other.
            startEventObserver(eventList);
            Intent intent = new Intent(FacebookSdk.getApplicationContext(), YoutubeLiveStreamActivity.class);
            intent.putExtra(Constants.RTMP_URL_KEY, eventList.getIngestionAddress());
            intent.putExtra(Constants.BROADCAST_ID_KEY, mStartBroadcastId);
            intent.putExtra(Constants.STREAM_ID_KEY, eventList.getLiveStream().getId());
            intent.putExtra(Constants.KEY_ORIENTATION, mOrientation);
            intent.putExtra(Constants.IS_CHAT, isChatEnable);
            intent.putExtra(Constants.IS_SuperCHAT, isSuperChatEnable);
            intent.putExtra("live_stream_config", mActivity.liveConfigResponse);
            intent.putExtra("live_stream_title", mLiveStreamTitle);
            intent.putExtra("LIVE_STREAM_CHAT_ALBUM_ID", curatedLiveStreamAlbum
                    .getAlbumId());
            intent.putExtra("LIVE_STREAM_STARTED_DATE_KEY", liveConfigResponse
                    .getStreamStartDate());
            intent.putExtra("flag", mActivity.mConfigFlag);
            intent.putExtra("LIVE_STREAM_ALBUM", (Parcelable) getCuratedLiveStreamAlbum());
            Timber.tag("Stream---").e(mStartBroadcastId + "  " + eventList.getIngestionAddress());
            // Request code 4 returns control to the activity when the streaming screen closes.
            mActivity.startActivityForResult(intent, 4);
        }
    }

    /**
     * Fire-and-forget: errors are swallowed and the only item is the empty string from startEvent.
     */
    private void startEventObserver(EventData eventList) {
        getStartEventObserble(eventList).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(String s) {
                Timber.tag("Error--->>>").d(s);
            }
        });
    }

    /**
     * Always returns "", so the deferred Observable emits exactly one item whether or not the
     * start call succeeded. An IOException is only logged, and a consent error opens the consent
     * screen.
     */
    private String startEvent(EventData eventList) {
        YouTube youtube = new YouTube.Builder(mTransport, mJsonFactory, requestInitializer)
                .setRootUrl(YouTubeApi.host() + "/").setApplicationName(Constants.APP_NAME).build();
        Log.d("LiveStreamPresenter", "Starting LiveStream Event." + " BroadcastId: " + eventList.getEvent().getId());
        try {
            YouTubeApi.startEvent(youtube, mStartBroadcastId);
        } catch (final UserRecoverableAuthIOException e) {
            mActivity.startActivityForResult(e.getIntent(), 1001);
        } catch (final IOException e) {
            Timber.tag(Constants.APP_NAME).e(e);
        }
        return "";
    }

    private Observable<String> getStartEventObserble(EventData eventList) {
        return Observable.defer(() -> Observable.just(startEvent(eventList)));
    }

    /**
     * An empty or null account name is ignored; otherwise the account is selected and a fresh
     * token is requested.
     */
    public void getAccountName(String accountName) {
        if (!TextUtils.isEmpty(accountName)) {
            mCredential.setSelectedAccountName(accountName);
            getResultsFromApi();
        }
    }

    /**
     * Being offline only shows a toast; the token request is still sent. openDialog runs on the
     * OkHttp thread after a token response without an error; when the request or the token
     * response fails, an error toast is shown instead.
     */
    public void getResultsFromApi() {
        if (!isDeviceOnline()) {
            Toast.makeText(mActivity, mActivity.getContext().getString(R.string
                    .no_network_available), Toast.LENGTH_LONG).show();
        }
        getNewAccessToken(liveConfigResponse, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                Timber.e(e);
                mActivity.runOnUiThread(() -> Toast.makeText(mActivity,
                        R.string.whoops_something_went_wrong, Toast.LENGTH_LONG).show());
            }

            @Override
            public void onResponse(Response response) throws IOException {
                try {
                    createRequestInitializer(response);
                } catch (IOException e) {
                    onFailure(response.request(), e);
                    return;
                }
                view.openDialog();
            }
        });
    }

    /**
     * getActiveNetworkInfo returns null with no active network, which counts as offline.
     */
    private boolean isDeviceOnline() {
        ConnectivityManager connMgr = (ConnectivityManager)
                view.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }

    /**
     * This ends the broadcast and then, in onNext, marks the album as not live and fetches the
     * task id. onCompleted then opens the camera module to post about the stream. With an empty
     * event id nothing runs and no loading UI is shown.
     */
    public void endLiveStream(String eventId, String streamId) {
        // The id is stored before the observable runs, because endLiveStreamApi and the subscriber
        // read the field, not the argument.
        this.mEndBroadcastId = eventId;
        if (!TextUtils.isEmpty(mEndBroadcastId)) {
            view.showLoadingLoginUi();
            getEndEventObserble().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                            // onCompleted follows onNext, so by now the album has been updated and
                            // fetchTaskId has been called.
                            Timber.tag("Error--->>>").d("Complete");
                            // Two parallel lists are built: wall targets and the analytics tags
                            // for the posts made to them.
                            ArrayList arrayListWagolls = new ArrayList<String>();
                            ArrayList arrayListAnalyticsTags = new ArrayList<String>();
                            boolean isGroupStream = AltazoManager.getInstance().isGroupStream
                                    (curatedLiveStreamAlbum);

                            // A group album posts to its group wall; an album with id 42 gives the
                            // target "GroupV2ID-42" and a Group/Posted tag carrying "42".
                            if(shouldPostToGroupActivityWall(curatedLiveStreamAlbum)) {
                                arrayListWagolls.add(String.format("%s%s", "GroupV2ID-", curatedLiveStreamAlbum.getAlbumId()));
                                arrayListAnalyticsTags.add(AltazoManager.getInstance().createAnalyticsTag
                                        ("Livestream", "Group", "Posted",
                                                curatedLiveStreamAlbum.getAlbumId().toString()));
                            }

                            if(shouldPostToHomeActivityWall(curatedLiveStreamAlbum)) {
                                arrayListWagolls.add("activity-v2");
                                if (isGroupStream) {
                                    arrayListAnalyticsTags.add(AltazoManager.getInstance().createAnalyticsTag
                                            ("Livestream", "Home",
                                                    "PostedFromGroup",
                                                    curatedLiveStreamAlbum.getAlbumId().toString()));
                                }
                                else {
                                    arrayListAnalyticsTags.add(AltazoManager.getInstance().createAnalyticsTag
                                            ("Livestream", "Home", "Posted",
                                                    null));
                                }
                            }

                            // Opens the post composer prefilled with the ended broadcast as a
                            // live-stream video, with the wall targets and tags built above.
                            Navigator.openCameraModule(view.getContext(), mEndBroadcastId, null, null, null,
                                                        arrayListAnalyticsTags,
                                    "activity_post_type", 1,
                                    arrayListWagolls,
                                    10,
                                    BundleHelp.build()
                                    .putString("extra_landing_fragment_tag", "fragment_you_tube")
                                    .putString("extra_youtube_video_id", mEndBroadcastId)
                                    .putBoolean("extra_youtube_video_id_is_live_stream", true)
                                    .putInt("extra_activity_version", 2)
                                    .putInt("extra_widget_version", 3).getBundle());
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The album's live state is not cleared on this path, because that
                            // happens only in onNext.
                            Timber.tag("Error--->>>").d(e);
                            view.hideLoadingLoginUi();
                        }

                        @Override
                        public void onNext(String s) {
                            Timber.tag("Error--->>>").d(s);
                            // The loader is hidden and the last video reloaded before the album's
                            // live state is cleared and fetchTaskId is called.
                            view.hideLoadingLoginUi();
                            view.loadLastVideo();
                            String orientation = null;

                            if ("PORTRAIT".equalsIgnoreCase(mOrientation)) {
                                orientation = "portrait";
                            }
                            if ("LANDSCAPE".equalsIgnoreCase(mOrientation)) {
                                orientation = "landscape";
                            }

                            // Passing false with null user fields clears the album's live state in
                            // Altazo.
                            AltazoManager.getInstance().updateCuratedLiveStreamAlbumForStreaming
                                    (getCuratedLiveStreamAlbum(), false, mEndBroadcastId, streamId,
                                            false, orientation, null, null, null, null);

                            mActivity.fetchTaskId();
                        }
                    });
        }
    }

    /**
     * A null album or any type other than "GROUP" (case-insensitive) gives false.
     */
    private boolean shouldPostToGroupActivityWall(AlbumFullResponse curatedLiveStreamAlbum) {
        return (curatedLiveStreamAlbum != null && "GROUP".equalsIgnoreCase
                (curatedLiveStreamAlbum.getAlbumType()));
    }

    private boolean shouldPostToHomeActivityWall(AlbumFullResponse curatedLiveStreamAlbum) {
        return false;
    }

    /**
     * defer makes endLiveStreamApi, which blocks, run on the io scheduler instead of the caller's
     * thread.
     */
    private Observable<String> getEndEventObserble() {
        return Observable.defer(() -> Observable.just(endLiveStreamApi()));
    }

    /**
     * The end call waits on a fresh access token and runs in the OkHttp callback. This blocks the
     * calling io thread until that callback finishes, and throws when ending fails, so the
     * subscriber's onError runs instead of onNext and onCompleted.
     */
    private String endLiveStreamApi() {
        // Counted down exactly once, either in onFailure or in the finally of onResponse, so await
        // below always returns once the callback has finished.
        final CountDownLatch latch = new CountDownLatch(1);
        // A one-element array lets the anonymous callback hand its exception back to this thread.
        final IOException[] failure = new IOException[1];
        getNewAccessToken(liveConfigResponse, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                Timber.e(e);
                failure[0] = e;
                latch.countDown();
            }

            @Override
            public void onResponse(Response response) throws IOException {
                try {
                    // A token error throws IOException here, so endEvent is skipped and the
                    // failure is recorded.
                    createRequestInitializer(response);
                    YouTube youtube = new YouTube.Builder(mTransport, mJsonFactory, requestInitializer)
                            .setRootUrl(YouTubeApi.host() + "/").setApplicationName(Constants.APP_NAME).build();
                    // The id was checked for emptiness in endLiveStream; this is a second guard
                    // against calling endEvent with an empty id.
                    if (mEndBroadcastId.length() >= 1) {
                        YouTubeApi.endEvent(youtube, mEndBroadcastId);
                    }
                } catch (final UserRecoverableAuthIOException e) {
                    failure[0] = e;
                    mActivity.startActivityForResult(e.getIntent(), 1001);
                } catch (IOException e) {
                    Timber.e(e);
                    failure[0] = e;
                } finally {
                    latch.countDown();
                }
            }
        });
        try {
            latch.await();
        } catch (InterruptedException e) {
            // Restores the interrupt flag before throwing, so the Rx chain sees an error and
            // onError runs.
            Thread.currentThread().interrupt();
            throw new RuntimeException(e);
        }
        // Rethrowing turns a failed token request or end call into onError, so the album is not
        // marked as ended.
        if (failure[0] != null) {
            throw new RuntimeException(failure[0]);
        }
        return "";
    }


    /**
     * Explains an invalid live config and appends the account email when one is present; both
     * buttons only close the dialog.
     */
    public void showConfigDialog(LiveConfigResponse liveConfigResponse) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        if (TextUtils.isEmpty(liveConfigResponse.getEmail())) {
            builder.setMessage(mActivity.getResources().getString(R.string.invalid_config));
        } else {
            builder.setMessage(mActivity.getResources().getString(R.string
                    .invalid_config_with_mail) + " " + liveConfigResponse.getEmail());
        }
        builder.setPositiveButton(
                mActivity.getContext().getString(R.string.ok),
                (dialog, id) -> {

                });

        builder.setNegativeButton(
                mActivity.getContext().getString(R.string.cancel),
                (dialog, id) -> {
                    // User cancelled the dialog

                });
        builder.setNegativeButton(mActivity.getContext().getString(R.string.cancel), (dialogInterface, i) -> { });

        AlertDialog alert = builder.create();
        alert.show();
    }


    @Override
    public void onFailure(Request request, IOException e) {

    }

    @Override
    public void onResponse(Response response) throws IOException {

    }

    /**
     * Rereads the environment id from preferences on every call, so a changed ENV_ID is used
     * without rebuilding the presenter.
     */
    public void fetchLiveStatus() {

        Observable<LiveStreamAcrossResponse> observable = serverAPI.isChildLive(AppSharedPreferences.getInstance().getString(AppSharedPreferences.PREF_KEY.ENV_ID))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    if (view != null)
                        view.showLoadingLoginUi();
                })
                .observeOn(AndroidSchedulers.mainThread());

        subscriptions.add(observable.subscribe(response -> {

            if (view != null) {
                view.hideLoadingLoginUi();
                view.liveStreamIsLive(response);
            }
        }, error -> {
            if (view != null) {
                view.hideLoadingLoginUi();
                Timber.d(error.toString());
                view.hideLoadingLoginUi();
            }
        }));
    }

    /**
     * Contract the presenter drives; the loading, dialog and navigation methods are called both
     * from Rx main-thread callbacks and, for openDialog, from an OkHttp thread.
     */
    public interface View extends MvpView {

        void hideLoadingLoginUi();

        void openDialog();

        void loadLastVideo();

        void showAlertDialog();

        String getAccountName();

        void showLoadingLoginUi();

        void goToViewLiveStream(FetchLiveStreamResponse message);

        void liveStreamIsLive(LiveStreamAcrossResponse message);
    }
    
    /**
     * Must be set before startStreaming, which reads the album id without a null check.
     */
    public AlbumFullResponse getCuratedLiveStreamAlbum() {
        return curatedLiveStreamAlbum;
    }

    /**
     * Set by the activity to choose the album that the start and end flows mark as live or ended.
     */
    public void setCuratedLiveStreamAlbum(AlbumFullResponse curatedLiveStreamAlbum) {
        this.curatedLiveStreamAlbum = curatedLiveStreamAlbum;
    }
}
