/*
 * Presenter for the main screen's live stream icon and the app-wide live stream, driving its view
 * through named property-change notifications. refreshData clears the cached state, subscribes to
 * three white-label settings (may the user stream, the curated album id and the streaming client
 * credentials), then builds a LiveConfigResponse by fetching the album, parsing its "streaming"
 * metadata and looking up the album owner's GOOGLE OAuth tokens. The cached metadata and config
 * then feed later calls: live status checks, building the FetchLiveStreamResponse for playback,
 * and ending the broadcast through the YouTube API. A second group of methods hands starting or
 * viewing a stream to the injected ILiveStreamDataManager and forwards its ready callbacks to the
 * view.
 */
package com.belredex.allysian.ui.main;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.google.api.client.util.DateTime;
import com.google.api.services.youtube.YouTube;
import com.google.auth.http.HttpCredentialsAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.live_stream.interfaces.ILiveStreamDataManager;
import com.belredex.allysian.live_stream.model.FetchLiveStreamResponse;
import com.belredex.allysian.live_stream.model.LiveConfigResponse;
import com.belredex.allysian.live_stream.model.LiveStreamAcrossResponse;
import com.belredex.allysian.live_stream.youtube_util.YouTubeApi;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.ui.base.INotifyPropertyChanged;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.ui.layout.LiveStreamContentSettings;
import com.belredex.allysian.ui.livestream.ILiveStreamListContract;
import com.belredex.allysian.utils.Navigator;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.common.help.BundleHelp;
import com.altazo.common.help.ToastHelp;
import com.altazo.responses.AlbumLiveStreamMetaData;
import com.altazo.responses.AlbumLiveStreamStreamingMetaData;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.altazo.sdk.responses.ThirdPartyCredentialResponse;
import com.altazo.sdk.responses.ThirdPartyCredentialSearchResponse;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.Date;
import java.util.List;

import kotlin.NotImplementedError;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class MainLiveStreamPresenter
        extends Presenter<IMainLiveStreamPresenter.View>
        implements IMainLiveStreamPresenter, ILiveStreamListContract.Presenter {

    private static final String TAG = MainLiveStreamPresenter.class.getName();

    /**
     * Icon shown until a setting says otherwise; resetData restores it on each refresh.
     */
    private static final Integer DEFAULT_LIVE_STREAM_ICON_ID = R.drawable.icn_livestream_user_live1;

    /**
     * The current logged in user accessing the view
     */
    private UserDBEntity user;

    /**
     * Supplies the active live stream list and prepares start and view data; several methods do
     * nothing when it is null.
     */
    private ILiveStreamDataManager liveStreamDataManager;

    private Integer liveStreamIconId = DEFAULT_LIVE_STREAM_ICON_ID;

    /**
     * Tri-state: null until a setting or a data update arrives; the public getter reads null as
     * false.
     */
    private Boolean showLiveStreamIcon = null;

    /**
     * Shared by shouldAnimateLiveStreamIcon and canLoggedInUserStartLiveStream, so the animate
     * flag and the start permission are one value; null reads as false.
     */
    private Boolean canLoggedInUserStartLiveStream = null;

    /**
     * Built in getLiveStreamConfigFromServer and finished in getOAuthToken; getLiveStreamResponse
     * and endLiveStreamApi read it, and getLiveStreamResponse returns null while it is null.
     */
    private LiveConfigResponse liveStreamConfig = null;

    /**
     * Parsed from the curated album setting; while null, getLiveStreamConfigFromServer logs and
     * stops.
     */
    private Long currentLiveStreamApplicationAlbumId = null;

    /**
     * Parsed "streaming" JSON of the application album; holds the broadcast and stream ids used
     * for status, playback and ending.
     */
    private AlbumLiveStreamMetaData currentLiveStreamApplicationMetaData = null;

    /**
     * Client id and secret copied into each LiveConfigResponse; when null the config step
     * subscribes to it again and retries.
     */
    private WhiteLabelSettingResponse.LiveStreamClientId currentLiveStreamClientInfo = null;

    /**
     * Created anew in each refreshData from the view's context, so the subscribe helpers do
     * nothing before the first refresh.
     */
    private WhiteLabelRepository whiteLabelRepository;

    private AlbumFullResponse currentLiveStreamApplicationAlbum = null;

    /**
     * Last credential search result with at least one item; setting it notifies
     * "LIVE_STREAM_REFRESH_TOKEN".
     */
    private ThirdPartyCredentialSearchResponse thirdPartyCredential;
    public String mFlag;

    public MainLiveStreamPresenter(UserDBEntity user, ILiveStreamDataManager liveStreamDataManager) {
        this.user = user;
        this.liveStreamDataManager = liveStreamDataManager;
    }

    /**
     * Puts every cached value back to its starting state so a refresh never mixes old album,
     * metadata or client data with new settings; thirdPartyCredential is not cleared here.
     */
    private void resetData() {
        this.liveStreamIconId = DEFAULT_LIVE_STREAM_ICON_ID;
        this.liveStreamConfig = null;

        // Reset whether the user can stream and whether to show the stream start ability
        this.canLoggedInUserStartLiveStream = null;
        this.showLiveStreamIcon = null;

        this.currentLiveStreamApplicationAlbumId = null;
        this.currentLiveStreamApplicationMetaData = null;
        this.currentLiveStreamClientInfo = null;

        this.currentLiveStreamApplicationAlbum = null;
    }

    @Override
    public void bindView(IMainLiveStreamPresenter.View view) {
        super.bindView(view);
    }

    /**
     * Clears state, rebuilds the repository, starts the setting subscriptions and the config
     * request, then asks the data manager for a fresh update tagged "Main".
     */
    @Override
    public void refreshData() {
        resetData();

        // Needs a bound view, since the repository is built from its context.
        whiteLabelRepository = new WhiteLabelDataRepository(view().getContext());
        setupSubscribers();

        if (this.liveStreamDataManager != null) {

            // We'll show the icon by default (just to be overt about it)
            this.liveStreamDataManager.requestUpdate(this.user, "Main", new ILiveStreamDataManager.ILiveStreamDataUpdateCallback() {

                // On success the icon is shown, and it animates only when the manager reports at
                // least one active stream, e.g. 2 streams gives true and 0 gives false.
                @Override
                public void onDataUpdated() {

                    MainLiveStreamPresenter.this.shouldShowLiveStreamIcon(true);

                    MainLiveStreamPresenter.this.shouldAnimateLiveStreamIcon(MainLiveStreamPresenter.this.liveStreamDataManager.getAllActiveLiveStreamsData().size() > 0);

                    this.onComplete();
                }

                // On failure the error is logged and toasted, but the icon is still shown and the
                // animate flag still follows the active stream count.
                @Override
                public void onDataUpdateFailure(String message) {
                    Log.e(TAG, message);
                    ToastHelp.textError(message);

                    MainLiveStreamPresenter.this.shouldShowLiveStreamIcon(true);

                    MainLiveStreamPresenter.this.shouldAnimateLiveStreamIcon(MainLiveStreamPresenter.this.liveStreamDataManager.getAllActiveLiveStreamsData().size() > 0);

                    this.onComplete();
                }

                @Override
                public void onComplete() {
                    /* NO-OP */
                }
            });
        }
    }

    @Override
    public Integer getLiveStreamIconId() {
        return this.liveStreamIconId;
    }

    /**
     * Each private setter stores its value and then notifies the view under a fixed property name,
     * which the view uses to re-read the matching getter.
     */
    private void setLiveStreamIconId(Integer value) {
        this.liveStreamIconId = value;
        view().notifyPropertyChanged("live_stream_icon_id");
    }

    /**
     * Null means no decision yet and is reported as hidden.
     */
    @Override
    public Boolean shouldShowLiveStreamIcon() {
        return this.showLiveStreamIcon != null ? this.showLiveStreamIcon.booleanValue() : false;
    }

    private void shouldShowLiveStreamIcon(Boolean value) {
        this.showLiveStreamIcon = value;
        view().notifyPropertyChanged("show_live_stream_icon");
    }

    public boolean shouldAnimateLiveStreamIcon() {
        return this.canLoggedInUserStartLiveStream != null ? this.canLoggedInUserStartLiveStream.booleanValue() : false;
    }

    /**
     * Writes the same field as canLoggedInUserStartLiveStream and sends the same
     * "can_start_live_stream" notice.
     */
    private void shouldAnimateLiveStreamIcon(Boolean value) {
        this.canLoggedInUserStartLiveStream = value;
        view().notifyPropertyChanged("can_start_live_stream");
    }

    @Override
    public Boolean canLoggedInUserStartLiveStream() {
        return this.canLoggedInUserStartLiveStream != null ? this.canLoggedInUserStartLiveStream.booleanValue() : false;
    }

    private void canLoggedInUserStartLiveStream(Boolean value) {
        this.canLoggedInUserStartLiveStream = value;
        view().notifyPropertyChanged("can_start_live_stream");
    }

    @Override
    public LiveConfigResponse getLiveStreamConfig() {
        return this.liveStreamConfig;
    }

    /**
     * After storing the config, the flag picks which view callback gets it:
     * lifeStreamConfigResponse when a stream is to start, lifeStreamConfigResponseForLiveStatus
     * when only the status is wanted.
     */
    private void setLiveStreamConfig(LiveConfigResponse config, boolean startLiveStreamOnCompletion) {
        this.liveStreamConfig = config;
        view().notifyPropertyChanged("live_stream_config");

        if (startLiveStreamOnCompletion) {
            view().lifeStreamConfigResponse(config);
        } else {
            view().lifeStreamConfigResponseForLiveStatus(config);
        }
    }

    private void setCurrentLiveStreamApplicationAlbumId(Long value) {
        this.currentLiveStreamApplicationAlbumId = value;
        view().notifyPropertyChanged("LIVE_STREAM_APPLICATION_ALBUM_ID");
    }

    public AlbumFullResponse getCurrentLiveStreamApplicationAlbum() {
        return this.currentLiveStreamApplicationAlbum;
    }

    private void setCurrentLiveStreamApplicationAlbum(AlbumFullResponse value) {
        this.currentLiveStreamApplicationAlbum = value;
        view().notifyPropertyChanged("LIVE_STREAM_APPLICATION_ALBUM");
    }

    /**
     * Null when no metadata has been parsed.
     */
    public AlbumLiveStreamStreamingMetaData getCurrentLiveStreamApplicationStreamingMetadata() {
        return this.currentLiveStreamApplicationMetaData != null ? this.currentLiveStreamApplicationMetaData.streaming : null;
    }

    private void setCurrentLiveStreamApplicationMetadata(AlbumLiveStreamMetaData value) {
        this.currentLiveStreamApplicationMetaData = value;
        view().notifyPropertyChanged("LIVE_STREAM_APPLICATION_ALBUM_METADATA");
    }

    /**
     * Serializes the cached broadcast with Gson adapters for DateTime and Date so the date fields
     * are written in the metadata's format; null when metadata, streaming or broadcast is missing.
     */
    public String getLiveBroadcastJson(){
        if(this.currentLiveStreamApplicationMetaData!=null && this.currentLiveStreamApplicationMetaData.streaming!=null && this.currentLiveStreamApplicationMetaData.streaming.liveBroadcast!=null){
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(DateTime.class, new AlbumLiveStreamStreamingMetaData.DateTimeTypeAdapter())
                    .registerTypeAdapter(Date.class, new AlbumLiveStreamStreamingMetaData.DateTypeAdapter())
                    .create();
            return gson.toJson(this.currentLiveStreamApplicationMetaData.streaming.liveBroadcast);
        }
        return null;
    }

    /**
     * Same as getLiveBroadcastJson but for the stream object; null when any link in the chain is
     * missing.
     */
    public String getLiveStreamJson(){
        if(this.currentLiveStreamApplicationMetaData!=null && this.currentLiveStreamApplicationMetaData.streaming!=null && this.currentLiveStreamApplicationMetaData.streaming.liveStream!=null){
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(DateTime.class, new AlbumLiveStreamStreamingMetaData.DateTimeTypeAdapter())
                    .registerTypeAdapter(Date.class, new AlbumLiveStreamStreamingMetaData.DateTypeAdapter())
                    .create();
            return gson.toJson(this.currentLiveStreamApplicationMetaData.streaming.liveStream);
        }
        return null;
    }

    private void setCurrentLiveStreamClient(WhiteLabelSettingResponse.LiveStreamClientId value) {
        this.currentLiveStreamClientInfo = value;
        view().notifyPropertyChanged("LIVE_STREAM_CLIENT_INFO");
    }

    private void setThirdPartyCredential(ThirdPartyCredentialSearchResponse value) {
        this.thirdPartyCredential = value;
        view().notifyPropertyChanged("LIVE_STREAM_REFRESH_TOKEN");
    }

    private MainLiveStreamPresenter self() {
        return this;
    }

    /**
     * Role codes passed as the flag to getLiveStreamConfigFromServer: 1 when the user may start
     * streams, 0 otherwise.
     */
    private static final Integer STREAMER = 1;
    private static final Integer VIEWER = 0;

    /**
     * The entry point for setting up all of the data we'll need again
     */
    private void setupSubscribers() {

        this.subscribeToUserCanStartLiveStream(null);
        this.subscribeToCuratedLiveStreamAlbumId(null);
        this.subscribeToLiveStreamConfigurations(null);

        // Request the stream config without starting a stream afterwards
        this.requestLiveStreamConfig(false);
    }

    /**
     * Reads the start-live-stream setting; the callback, when given, runs after the state is
     * updated so a caller can retry with the new value.
     */
    private void subscribeToUserCanStartLiveStream(IPostFetchCanStartLiveStreamListener appCallback) {

        if (this.whiteLabelRepository != null && this.whiteLabelRepository.getHaveAbilityToAddStartLiveStream() != null) {

            this.whiteLabelRepository.getHaveAbilityToAddStartLiveStream().subscribe(information -> {

                // Only allowed when it's turned on in the application information
                MainLiveStreamPresenter.this.canLoggedInUserStartLiveStream("on".equals(information.value));

                // And if they can we'll go ahead and show our live stream icon!
                if (MainLiveStreamPresenter.this.canLoggedInUserStartLiveStream()) {

                    // But first, we need to check if they are an admin or not..
                    if (UserDBEntity.get().isAdmin()) {
                        setLiveStreamIconId(R.drawable.icn_livestream_user_live1);
                    }
                    else {
                        setLiveStreamIconId(R.drawable.icn_livestream_user_live1);
                    }

                    // Showing the icon follows the permission: shown when the user can stream,
                    // hidden otherwise.
                    MainLiveStreamPresenter.this.shouldShowLiveStreamIcon(true);
                } else {
                    MainLiveStreamPresenter.this.shouldShowLiveStreamIcon(false);
                }

                if (appCallback != null) {
                    appCallback.onPostFetch();
                }
            }, Throwable::printStackTrace);
        }
    }

    /**
     * Stores the curated album id that the config request fetches.
     */
    private void subscribeToCuratedLiveStreamAlbumId(IPostFetchLiveStreamApplicationAlbumListener appCallback) {

        if (this.whiteLabelRepository != null && this.whiteLabelRepository.getCuratedLiveStreamApplicationAlbumId() != null) {

            this.whiteLabelRepository.getCuratedLiveStreamApplicationAlbumId().subscribe(information -> {

                if (information != null) {
                    // A value that is not a whole number, such as "abc", leaves the id null, while
                    // "42" gives 42L.
                    Long parsedValue = null;
                    try {
                        parsedValue = Long.parseLong(information.value);
                    } catch (Exception ex) {
                        /* Just leaving it null.. */
                    }

                    // Runs whether parsing worked or not, so a bad value clears any previous id.
                    MainLiveStreamPresenter.this.setCurrentLiveStreamApplicationAlbumId(parsedValue);
                }

                if (appCallback != null) {
                    appCallback.onPostFetch();
                }
            }, Throwable::printStackTrace);
        }
    }

    /**
     * Stores the streaming client credentials; a null emission keeps the earlier value but still
     * fires the callback, so a retry loop moves on.
     */
    private void subscribeToLiveStreamConfigurations(IPostFetchLiveStreamClientListener appCallback) {

        if (this.whiteLabelRepository != null && this.whiteLabelRepository.getLiveStreamClient() != null) {

            this.whiteLabelRepository.getLiveStreamClient().subscribe(streamClientId -> {
                if (streamClientId != null) {
                    MainLiveStreamPresenter.this.setCurrentLiveStreamClient(streamClientId);
                }

                if (appCallback != null) {
                    appCallback.onPostFetch();
                }
            }, Throwable::printStackTrace);
        }
    }

    /**
     * Chooses STREAMER (1) when the user can start a stream and VIEWER (0) otherwise, and hands it
     * with the start flag to the server fetch.
     */
    @Override
    public void requestLiveStreamConfig(final boolean startLiveStreamOnCompletion) {

        if (this.canLoggedInUserStartLiveStream() == null) {

            this.subscribeToUserCanStartLiveStream(new IPostFetchCanStartLiveStreamListener() {
                @Override
                public void onPostFetch() {
                    MainLiveStreamPresenter.this.requestLiveStreamConfig(startLiveStreamOnCompletion);
                }
            });

        } else {

            this.getLiveStreamConfigFromServer((this.canLoggedInUserStartLiveStream() ? STREAMER : VIEWER).intValue(), startLiveStreamOnCompletion);
        }
    }

    /**
     * Fetches the application album quietly (no loading or error UI), caches it and its parsed
     * metadata, then builds the config from the client info and passes it on for tokens.
     */
    private void getLiveStreamConfigFromServer(final int flag, final boolean startLiveStreamOnCompletion) {

        IMainLiveStreamPresenter.View view = view();

        if (view == null) {
            return;
        }

        // Without an album id there is nothing to fetch; the id comes from
        // subscribeToCuratedLiveStreamAlbumId.
        if (this.currentLiveStreamApplicationAlbumId == null) {
            Log.e(TAG, "No application album information");
            return;
        }

        AltazoApiHelper.set(view.getContext())
                .displayErrorUi(false)
                .displayUi(false)
                .accountId(UserDBEntity.loggedInId())
                .albumApi()
                .performGetAlbum(this.currentLiveStreamApplicationAlbumId, (status, response, e, o) -> {

                    switch (status) {
                        case Valid:
                            // The album is cached before metadata parsing, so the config steps and
                            // getLiveStreamResponse see both.
                            MainLiveStreamPresenter.this.setCurrentLiveStreamApplicationAlbum(response);
                            MainLiveStreamPresenter.this.processAlbumResponseForMetadata(response);

                            if (MainLiveStreamPresenter.this.currentLiveStreamClientInfo != null) {

                                // The config carries the client id and secret, an empty email and
                                // the current user's id as admin; tokens are added later in
                                // getOAuthToken.
                                LiveConfigResponse config = new LiveConfigResponse();
                                config.setId(MainLiveStreamPresenter.this.currentLiveStreamClientInfo.id);
                                config.setGoogleClientId(MainLiveStreamPresenter.this.currentLiveStreamClientInfo.client_id);
                                config.setGoogleClientSecret(MainLiveStreamPresenter.this.currentLiveStreamClientInfo.client_secret);
                                config.setEmail("");
                                config.setAdmin(UserDBEntity.get().user_id);

                                // Resolution is copied only when the whole metadata chain down to
                                // the CDN exists; otherwise it is left unset.
                                if (MainLiveStreamPresenter.this.currentLiveStreamApplicationMetaData != null &&
                                        MainLiveStreamPresenter.this.currentLiveStreamApplicationMetaData.streaming != null &&
                                        MainLiveStreamPresenter.this.currentLiveStreamApplicationMetaData.streaming.liveStream != null &&
                                        MainLiveStreamPresenter.this.currentLiveStreamApplicationMetaData.streaming.liveStream.getCdn() != null) {

                                    config.setResolution(MainLiveStreamPresenter.this.currentLiveStreamApplicationMetaData.streaming.liveStream.getCdn().getResolution());
                                }

                                MainLiveStreamPresenter.this.getOAuthToken(config, startLiveStreamOnCompletion);

                            } else {

                                // Client info not yet known: subscribe for it and run this same
                                // fetch again once it arrives, re-downloading the album.
                                MainLiveStreamPresenter.this.subscribeToLiveStreamConfigurations(new IPostFetchLiveStreamClientListener() {
                                    @Override
                                    public void onPostFetch() {
                                        // Then try again...
                                        MainLiveStreamPresenter.this.getLiveStreamConfigFromServer(flag, startLiveStreamOnCompletion);
                                    }
                                });
                            }
                            break;
                        // Any non-valid status shows the response's message, else the exception's,
                        // else only logs.
                        default:

                            if (response != null) {
                                ToastHelp.textError(response.getMessage());
                            } else if (e != null) {
                                ToastHelp.textError(e.getMessage());
                            } else {
                                Log.e(TAG, "Unspecified error attempting to get LiveStream album.");
                            }
                            break;
                    }
                });
    }

    /**
     * Looks up the album owner's GOOGLE credentials (active ones, first page of 20) and copies the
     * first item's access and refresh tokens into the config before publishing it; nothing happens
     * when no album is cached.
     */
    void getOAuthToken(final LiveConfigResponse config, final boolean startLiveStreamOnCompletion) {
        IMainLiveStreamPresenter.View view = view();

        if (view == null) {
            return;
        }
        if (MainLiveStreamPresenter.this.currentLiveStreamApplicationAlbum!=null){
            AltazoApiHelper.set(view.getContext())
                    .accountId(MainLiveStreamPresenter.this.currentLiveStreamApplicationAlbum.getOwnerId())
                    .thirdPartyApi()
                    .performSearchCredentials(null, "GOOGLE", true, 0, 20, (status, response, e, o) -> {
                        switch (status) {
                            case Valid:
                                // With no credentials the config is still published, just without
                                // tokens; only a failed search leaves it unpublished and shows an
                                // error toast.
                                if (response != null && response.getItems().size() > 0) {
                                    MainLiveStreamPresenter.this.setThirdPartyCredential(response);
                                    // Only the first item is used, so with several credentials the
                                    // order returned by the search decides.
                                    config.setoAuthToken(response.getItems().get(0).getThirdPartyToken());
                                    config.setRefreshToken(response.getItems().get(0).getThirdPartyRefreshToken());
                                }

                                MainLiveStreamPresenter.this.setLiveStreamConfig(config, startLiveStreamOnCompletion);
                                break;
                            default:
                                ToastHelp.textError("Unable to get refresh token for LiveStream.");
                                break;
                        }
                    });
        }
    }

    /**
     * Check the status of the stream; this does not show the stream on the UI but alerts the main UI
     * whether it's active.
     */
    @Override
    public void fetchLiveStatus() {

        IMainLiveStreamPresenter.View view = view();

        if (view == null) {
            return;
        }

        // The result is computed from cached metadata only; no request is made.
        view.liveStreamIsLive(getLiveStreamAcrossPlanets());
    }

    /**
     * Builds a status response whose flag is true only when the stream status equals "started"
     * ignoring case, e.g. "Started" gives true and "ready" gives false; with no metadata the flag
     * is left at its default.
     */
    private LiveStreamAcrossResponse getLiveStreamAcrossPlanets() {
        LiveStreamAcrossResponse response = new LiveStreamAcrossResponse();

        if (this.currentLiveStreamApplicationMetaData != null) {
            response.setStatus("started".compareToIgnoreCase(this.currentLiveStreamApplicationMetaData.streaming.liveStream.getStatus().getStreamStatus()) == 0);
        }

        return response;
    }

    /**
     * Intentionally empty for this presenter.
     */
    @Override
    public void fetchLiveStreamsForDisplay() {
    }

    /**
     * Reports the live status to the view so it can blink the live stream icon
     */
    @Override
    public void fetchLiveStatusforBlink() {

        IMainLiveStreamPresenter.View view = view();

        if (view == null) {
            return;
        }

        view.liveStreamIsLiveBlink(getLiveStreamAcrossPlanets());
    }

    /**
     * True only when the manager exists and reports at least one active stream.
     */
    @Override
    public Boolean areLiveStreamsAvailable() {
        return this.liveStreamDataManager != null
                && this.liveStreamDataManager.getAllActiveLiveStreamsData() != null
                && this.liveStreamDataManager.getAllActiveLiveStreamsData().size() > 0;
    }

    @Override
    public void setLimitedContent(Long contentId) {
        // NO-OP
    }

    @Override
    public boolean shouldShowStartLiveStreamButton() {
        return false;
    }

    @Override
    public void startAppropriateLiveStreamIfAble() {
        throw new NotImplementedError();
    }

    @Override
    public void setLiveStreamContentSettings(LiveStreamContentSettings settings) {
        throw new NotImplementedError();
    }

    /**
     * Threshold is 0 for admins or allowed streamers and 1 for others, so with one active stream
     * an admin moves to the list (1 > 0) while a viewer does not (1 > 1); returns null when the
     * manager or user is missing.
     */
    @Override
    public Boolean shouldTransitionToLiveStreamListView(UserDBEntity user) {
        if (this.liveStreamDataManager != null && user != null) {
            // IF there are enough live streams (accounting for the live stream being started)
            return this.liveStreamDataManager.getAllActiveLiveStreamsData() != null &&
                    this.liveStreamDataManager.getAllActiveLiveStreamsData().size() > ((user.isAdmin() || isStreamerAllowedToStartStream(user, this.liveStreamDataManager.getApplicationLiveStreamData())) ? 0 : 1);
        }

        return null;
    }

    /**
     * A metadata string that fails to parse is logged and cached as null, which also clears any
     * earlier metadata.
     */
    private void processAlbumResponseForMetadata(AlbumFullResponse album) {
        String metaData = album.getMetaData();
        AlbumLiveStreamMetaData parsedMetaData;
        try {
            parsedMetaData = parseApplicationAlbumMetadata(metaData);
        } catch (Exception ex) {
            Log.e(TAG, "Exception Thrown parsing LiveStream Application Album Metadata!", ex);
            parsedMetaData = null;
        }
        setCurrentLiveStreamApplicationMetadata(parsedMetaData);
    }

    /**
     * Only the top-level "streaming" object is handed to AlbumLiveStreamMetaData.parse; other keys
     * are ignored.
     */
    private AlbumLiveStreamMetaData parseApplicationAlbumMetadata(String metaDataJson) {
        JsonObject metaData = new GsonBuilder().create().fromJson(metaDataJson, JsonObject.class);
        return AlbumLiveStreamMetaData.parse(metaData.getAsJsonObject("streaming"));
    }

    /**
     * Passes the built playback response to the view; any exception while building it is only
     * logged, and a null config passes null to the view.
     */
    public void getLiveVideo(int isDefault) {

        IMainLiveStreamPresenter.View view = view();

        if (view == null) {
            return;
        }

        try {
            view.goToViewLiveStream(getLiveStreamResponse());
        } catch (Exception e) {
            Log.d("Error-->>", e.toString());
        }
    }

    /**
     * Combines the cached config, album and metadata with the logged-in user's name into the
     * response used for playback and status screens.
     */
    private FetchLiveStreamResponse getLiveStreamResponse() {

        if (this.liveStreamConfig == null) {
            return null;
        }

        FetchLiveStreamResponse response = new FetchLiveStreamResponse();
        response.setId(this.liveStreamConfig.getId().intValue());
        response.setAdmin(this.liveStreamConfig.getAdmin());
        // The nested config is not sent; the caller gets the config fields copied one by one
        // instead.
        response.setConfig(null);
        response.setVideoId(this.currentLiveStreamApplicationMetaData.streaming.liveBroadcast.getId());
        response.setExperience(this.liveStreamConfig.getExperience());
        response.setFirstName(UserDBEntity.get().first_name);
        response.setLastName(UserDBEntity.get().last_name);

        if (this.currentLiveStreamApplicationAlbum != null) {
            response.setTitle(this.currentLiveStreamApplicationAlbum.getTitle());
            response.setCreatedOn(this.currentLiveStreamApplicationAlbum.getDateCreated().toString());
        }

        if (this.currentLiveStreamApplicationMetaData != null && this.currentLiveStreamApplicationMetaData.streaming != null) {
            response.setChat(this.currentLiveStreamApplicationMetaData.streaming.isChatEnabled);
            response.setSuperchat(false);

            // 1 = portrait, 2 = landscape, 0 = unspecified
            String orientation = this.currentLiveStreamApplicationMetaData.streaming.orientation;
            response.setOrientation("portrait".equalsIgnoreCase(orientation) ? 1 : ("landscape".equalsIgnoreCase(orientation) ? 2 : 0));
        }

        // The live flag comes from the same "started" check as fetchLiveStatus.
        LiveStreamAcrossResponse liveStatus = getLiveStreamAcrossPlanets();
        response.setLive(liveStatus != null && Boolean.TRUE.equals(liveStatus.getStatus()));

        return response;
    }

    /**
     * Admins always may; otherwise the user must own the cached application album or be one of its
     * members, and with no album cached the answer is false.
     */
    public boolean isLoggedInUserAllowedToStartLiveStream() {
        if (UserDBEntity.loggedInAdmin()) {
            return true;
        }

        return this.currentLiveStreamApplicationAlbum != null &&
                (UserDBEntity.loggedInId().equals(this.currentLiveStreamApplicationAlbum.getOwnerId()) ||
                        this.currentLiveStreamApplicationAlbum.isAlbumMember());
    }

    /**
     * Same as getLiveVideo but delivers the response to the status callback.
     */
    public void getLiveVideoStatus(int isDefault) {

        IMainLiveStreamPresenter.View view = view();

        if (view == null) {
            return;
        }

        try {
            view.liveStreamStatus(getLiveStreamResponse());
        } catch (Exception e) {
            Log.d("Error-->>", e.toString());
        }
    }

    /**
     * Ends the broadcast only when both the broadcast and stream ids are cached; otherwise it just
     * logs a warning.
     */
    public void closeLiveStream() {
        if (this.currentLiveStreamApplicationMetaData != null &&
                this.currentLiveStreamApplicationMetaData.streaming != null &&
                this.currentLiveStreamApplicationMetaData.streaming.liveBroadcast != null &&
                this.currentLiveStreamApplicationMetaData.streaming.liveStream != null) {

            this.endLiveStream(this.currentLiveStreamApplicationMetaData.streaming.liveBroadcast.getId(),
                    this.currentLiveStreamApplicationMetaData.streaming.liveStream.getId());
        } else {
            Log.w(TAG, "Cannot close live stream as required data is not available.");
        }
    }

    /**
     * Shows a loading UI, ends the YouTube event on an IO thread, then on the main thread clears
     * the album's streaming state and opens the post composer for the ended broadcast.
     */
    public void endLiveStream(final String broadcastId, final String streamId) {

        final IMainLiveStreamPresenter.View view = view();

        if (view == null) {
            return;
        }

        view.showLoadingLoginUi();

        // An empty broadcast id skips the whole sequence.
        if (!TextUtils.isEmpty(broadcastId)) {
            getEndEventObserble()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        // Runs after onNext, since the single-value observable emits before
                        // completing.
                        @Override
                        public void onCompleted() {
                            Timber.tag("Error--->>>").d("Complete");

                            // Open the post composer with the ended broadcast attached
                            Navigator.openCameraModule(view.getContext(), null, null, null, null, "activity_post_type", 1, null, new java.util.ArrayList<>(java.util.Collections.singletonList("activity-v2")), 10,
                                    BundleHelp.build()
                                            .putString("extra_landing_fragment_tag", "fragment_you_tube")
                                            .putString("extra_youtube_video_id", broadcastId)
                                            .putBoolean("extra_youtube_video_id_is_live_stream", true)
                                            .putInt("extra_activity_version", 2)
                                            .putInt("extra_widget_version", 3)
                                            .getBundle());
                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.tag("Error--->>>").d(e);
                            view.hideLoadingLoginUi();
                        }

                        // Passes false with the broadcast and stream ids to mark the curated album
                        // as no longer streaming.
                        @Override
                        public void onNext(String s) {
                            Timber.tag("Error--->>>").d(s);
                            view.hideLoadingLoginUi();

                            AltazoManager.getInstance().updateCuratedLiveStreamAlbumForStreaming(
                                    MainLiveStreamPresenter.this.getCurrentLiveStreamApplicationAlbum(),
                                    false, broadcastId, streamId, null, null, null, null, null, null);
                        }
                    });
        }
    }

    /**
     * Defer makes endLiveStreamApi run at subscription time, so it runs on the IO scheduler chosen
     * in endLiveStream and not on the caller's thread.
     */
    private Observable<String> getEndEventObserble() {
        return Observable.defer(() -> Observable.just(endLiveStreamApi()));
    }

    /**
     * Starts an asynchronous token refresh and returns at once; the empty string it returns is the
     * onNext value, while the YouTube call happens later in the token callback.
     */
    private String endLiveStreamApi() {
        YouTubeApi.getNewAccessToken(this.getLiveStreamConfig(), new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                Timber.e(e);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // The adapter wraps the refreshed access token so the YouTube client can authorize
                // the end-event call.
                HttpCredentialsAdapter adapter = YouTubeApi.createRequestInitializer(response);

                if (adapter == null) {
                    Log.e(TAG, "Unable to create request initializer to shut down live stream.");
                    return;
                }

                // The id is read again from the cached metadata at callback time and not taken
                // from endLiveStream's argument; a missing chain gives an empty id, and the call
                // is then skipped.
                String id;
                if (MainLiveStreamPresenter.this.currentLiveStreamApplicationMetaData != null &&
                        MainLiveStreamPresenter.this.currentLiveStreamApplicationMetaData.streaming != null &&
                        MainLiveStreamPresenter.this.currentLiveStreamApplicationMetaData.streaming.liveBroadcast != null) {
                    id = MainLiveStreamPresenter.this.currentLiveStreamApplicationMetaData.streaming.liveBroadcast.getId();
                } else {
                    id = "";
                }

                YouTube youtube = YouTubeApi.getYouTubeForStreamEnd(adapter);

                // A recoverable auth error carries an intent that lets the user grant access; it
                // is launched with request code 1001 from the view's context, which must be an
                // Activity here.
                try {
                    if (id.length() >= 1) {
                        YouTubeApi.endEvent(youtube, id);
                    }
                } catch (UserRecoverableAuthIOException e) {
                    ((Activity) view().getContext()).startActivityForResult(e.getIntent(), 1001);
                } catch (IOException e) {
                    Timber.e(e);
                }
            }
        });
        return "";
    }

    @Override
    public void bindView(ILiveStreamListContract.View view) {
        throw new NotImplementedError();
    }

    @Override
    public void addNotifyPropertyChangedListener(INotifyPropertyChanged addedListener) {
        throw new NotImplementedError();
    }

    /**
     * Allowed for admins, for the owner of the stream's album (user id compared with the owner id
     * as a string), or for members when the stream is the application live stream; null data or a
     * null album means not allowed.
     */
    @Override
    public boolean isStreamerAllowedToStartStream(UserDBEntity potentialAllowedStreamer, ILiveStreamDataManager.LiveStreamData liveStreamData) {

        if (liveStreamData == null) {
            return false;
        }

        final AlbumFullResponse album = liveStreamData.data;

        if (album == null) {
            return false;
        }

        return potentialAllowedStreamer.isAdmin() ||
                potentialAllowedStreamer.user_id.equals(album.getOwnerId().toString()) ||
                (isLiveStreamTheApplicationLiveStream(this.liveStreamDataManager, liveStreamData) && album.isAlbumMember());
    }

    /**
     * True only when both inputs and the manager's application stream exist and their album ids
     * match.
     */
    @Override
    public boolean isLiveStreamTheApplicationLiveStream(ILiveStreamDataManager liveStreamDataManager, ILiveStreamDataManager.LiveStreamData liveStreamData) {

        if (liveStreamDataManager == null) {
            return false;
        } else if (liveStreamData == null) {
            return false;
        }

        ILiveStreamDataManager.LiveStreamData appLiveStreamData = liveStreamDataManager.getApplicationLiveStreamData();

        if (appLiveStreamData == null) {
            return false;
        }

        return appLiveStreamData.data.getAlbumId().equals(liveStreamData.data.getAlbumId());
    }

    /**
     * Streamers allowed by isStreamerAllowedToStartStream start the application stream; everyone
     * else is sent to view it.
     */
    @Override
    public void startApplicationLiveStreamIfAble() {

        if (this.liveStreamDataManager != null) {

            ILiveStreamDataManager.LiveStreamData appLiveStreamData = this.liveStreamDataManager.getApplicationLiveStreamData();

            // IF THE USER IS A STREAMER
            if (this.isStreamerAllowedToStartStream(this.user, appLiveStreamData)) {

                this.startStreamIfAble(appLiveStreamData);
            } else {
                // If the user is NOT a streamer then they will be viewing the app live stream
                this.viewStreamIfAble(appLiveStreamData);
            }
        }
    }

    /**
     * Views the first stream in the manager's list that it reports as active and stops there;
     * viewing only, never starting.
     */
    @Override
    public void startFirstActiveLiveStreamAvailableIfAble() {

        if (this.liveStreamDataManager != null) {

            List<ILiveStreamDataManager.LiveStreamData> streams = this.liveStreamDataManager.getAllActiveLiveStreamsData();

            if (streams != null) {

                for (ILiveStreamDataManager.LiveStreamData stream : streams) {

                    if (this.liveStreamDataManager.isLiveStreamActive(stream)) {
                        this.viewStreamIfAble(stream);
                        break;
                    }
                }
            }
        }
    }

    /**
     * The manager prepares the config and response, and on ready the view starts streaming; a
     * failure only shows the reason.
     */
    @Override
    public void startStreamIfAble(ILiveStreamDataManager.LiveStreamData liveStreamData) {

        if (this.liveStreamDataManager != null) {

            this.liveStreamDataManager.prepareLiveStreamDataForStartingStream(user, liveStreamData, new ILiveStreamDataManager.IStartLiveStreamCallback() {

                @Override
                public void onReady(UserDBEntity user, ILiveStreamDataManager.LiveStreamData liveStreamData, LiveConfigResponse config, FetchLiveStreamResponse fetchLiveStreamResponse) {
                    view().startLiveStream(user, liveStreamData, config, fetchLiveStreamResponse);
                }

                @Override
                public void onFailure(String reason) {
                    ToastHelp.textError(reason);
                }
            });
        }
    }

    /**
     * On ready the view plays the stream; on failure the reason is logged and a generic no-stream
     * message is shown.
     */
    @Override
    public void viewStreamIfAble(ILiveStreamDataManager.LiveStreamData liveStreamData) {

        if (this.liveStreamDataManager != null) {

            this.liveStreamDataManager.prepareLiveStreamDataForViewingStream(user, liveStreamData, new ILiveStreamDataManager.IViewLiveStreamCallback() {

                @Override
                public void onReady(UserDBEntity user, ILiveStreamDataManager.LiveStreamData liveStreamData, LiveConfigResponse config, FetchLiveStreamResponse fetchLiveStreamResponse, String streamName) {
                    view().viewLiveStream(user, liveStreamData, config, fetchLiveStreamResponse);
                }

                @Override
                public void onFailure(String reason) {
                    Log.w(TAG, reason);
                    ToastHelp.textLong(view().getContext().getResources().getString(R.string.no_livestreamavailable));
                }
            });
        }
    }

    @Override
    public void stopStreamIfAble(ILiveStreamDataManager.LiveStreamData liveStreamData) {
        throw new NotImplementedError();
    }

    /**
     * Callbacks that let a caller run a retry after a setting subscription has stored its value.
     */
    interface IPostFetchLiveStreamApplicationAlbumListener {
        void onPostFetch();
    }

    interface IPostFetchLiveStreamClientListener {
        void onPostFetch();
    }

    interface IPostFetchCanStartLiveStreamListener {
        void onPostFetch();
    }

}
