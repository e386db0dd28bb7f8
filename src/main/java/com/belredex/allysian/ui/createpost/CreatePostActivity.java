/*
 * Hosts the post composer. onCreate reads the launch extras into fields and then does one of two
 * things: it shows a capture or text fragment, or it goes straight to the finalize fragment with
 * an asset picked from the task list. Hosted fragments move between pages through the public to*
 * methods, which record currentPage so that back presses and the crop result can find the visible
 * fragment again. In parallel, the activity asks for location permission, takes a network location
 * and searches for a default nearby place, which fragments read through getDefaultLocation.
 * Finishing goes through doSocialSharesAndFinishWithResult: it fetches an invite URL, runs each
 * selected social share one at a time, each resuming the chain from a callback or
 * onActivityResult, and only then sets the result and finishes.
 */
package com.belredex.allysian.ui.createpost;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.linkedin.android.spyglass.mentions.Mentionable;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.TaskTypeResponse;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.enums.SocialShareType;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.utils.DialogHelper;
import com.belredex.allysian.utils.Navigator;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.common.help.AccountHelp;
import com.altazo.common.help.BundleHelp;
import com.altazo.common.help.IntentHelp;
import com.altazo.common.help.ToastHelp;
import com.altazo.common.help.WidgetHelp;
import com.altazo.common.interfaces.IOnBackPressed;
import com.altazo.fragments.SkylabBaseChatDetailFragment;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.MediaType;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.altazo.sdk.responses.AlbumResponse;
import com.altazo.sdk.responses.InviteResponse;
import com.altazo.sdk.responses.LocationResponse;
import com.altazo.sdk.responses.LocationSearchResponse;
import com.altazo.sdk.responses.NoteFullResponse;
import com.altazo.sdk.responses.TournamentResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.random.Random;

import org.parceler.Parcels;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

/**
 * Activity which hosts various capture modules (camera, video, text, gif) for a user to create a new activity
 */
@RuntimePermissions
public class CreatePostActivity extends BaseActivity {

    //Constants
    public static final String TAG = "CreatePostActivity";

    /**
     * for posting to activities
     */
    public static final String TYPE_ACTIVITY = "activity_post_type";

    /**
     * for posting image/video/text cameraResultFiles and video links to chat
     */
    public static final String TYPE_CHAT = "chat_post_type";

    /**
     * for posting to tournaments
     */
    public static final String TYPE_TOURNAMENT = "tournament_post_type";

    /**
     * for returning result to fragment
     */
    public static final String TYPE_RETURN_RESULT = "return_result";

    /**
     * Extras read in onCreate; each missing extra falls back to the default given there, for
     * example the post type falls back to TYPE_ACTIVITY and the landing tag to
     * FRAGMENT_CAMERA_TAG.
     */
    public static final String EXTRA_ALBUM_TYPES_LIST = "extra_post_type_list";
    public static final String EXTRA_CHAT_ALBUM_RESPONSE = "extra_chat_album_response";
    public static final String EXTRA_TOURNAMENT_RESPONSE = "extra_tournament_response";
    public static final String EXTRA_POST_TYPE = "extra_post_type";
    public static final String EXTRA_CHAT_WRAPPER = "extra_chat_wrapper";
    public static final String EXTRA_LANDING_FRAGMENT_TAG = "extra_landing_fragment_tag";
    public static final String EXTRA_YOUTUBE_VIDEO_ID = "extra_youtube_video_id";
    public static final String EXTRA_YOUTUBE_VIDEO_ID_IS_LIVE_STREAM = "extra_youtube_video_id_is_live_stream";

    /**
     * When true, onCreate always shows the landing fragment, and getStartingFragment picks the
     * version 3 post fragment whatever the widget version.
     */
    public static final String EXTRA_POST_IS_REPOST = "extra_post_is_repost";

    public static final String EXTRA_POST_ACTIVITY_ITEM = "extra_post_repost_activity_item";

    //fragment tags (also used as page entry params)
    public static final String FRAGMENT_LIBRARY_TAG = "fragment_tag_library";
    /**
     * These tags serve two purposes: they are the landing choices for EXTRA_LANDING_FRAGMENT_TAG,
     * and they are the fragment manager tags under which each page is added, so findFragmentByTag
     * can reuse an existing instance.
     */
    public static final String FRAGMENT_TEXT_TAG = "fragment_tag_text";
    public static final String FRAGMENT_GIF_TAG = "fragment_tag_gif";
    public static final String FRAGMENT_CAMERA_TAG = "fragment_tag_camera";
    /**
     * Private because the finalize page is never a landing choice; it is reached only through the
     * shortcut in onCreate or through toFinalize.
     */
    private static final String FRAGMENT_FINALIZE_TAG = "fragment_tag_finalize";
    public static final String FRAGMENT_YOU_TUBE_TAG = "fragment_you_tube";

    /**
     * The Activity that called CreatePostActivity with {@link Activity#startActivityForResult}
     * will receive a result (in its {@link Activity#onActivityResult} method) under this key with a CameraModuleResult object.
     */
    public static final String RESULT = "result";

    /**
     * Defines the widget version that should be visible right away
     */
    public static final String EXTRA_WIDGET_VERSION = "extra_widget_version";

    /**
     * Defines the activity version
     */
    public static final String EXTRA_ACTIVITY_VERSION = "extra_activity_version";

    /**
     * Defines the CameraModuleSettings
     */
    public static final String EXTRA_CAMERA_MODULE_SETTINGS = "extra_camera_module_settings";

    public static final String EXTRA_POST_TEXT = "extra_post_text";
    public static final String EXTRA_TITLE = "extra_title";

    public static final String EXTRA_POSTED_FROM_GROUP_ALBUM = "extra_posted_from_group_album";
    public static final String EXTRA_POSTED_FROM_PAGE_ALBUM = "extra_posted_from_page_album";

    public static final String EXTRA_CAPTION_HINT_TEXT = "extra_caption_hint_text";
    public static final String EXTRA_CAPTION_INITIAL_TEXT = "extra_caption_initial_text";

    public static final String EXTRA_POST_ADDITONAL_ANALYTICS_TAGS_LIST = "additional_analytics_tags_list";

    public static final String EXTRA_POST_ALBUM = "extra_post_album";

    //globals
    private CREATE_ACTIVITY_PAGE_TYPE currentPage = CREATE_ACTIVITY_PAGE_TYPE.CAMERA;

    /**
     * Latest network location; while it is null, performGetDefaultLocation goes through the
     * permission check instead of searching.
     */
    private Location myLocation;
    /**
     * First non-CUSTOM result of the nearby search; stays null until a search succeeds with such a
     * result.
     */
    private LocationResponse defaultLocation;
    /**
     * Held in a field so the dialog's own button handlers can dismiss it.
     */
    private Dialog locationSettingsDialog;

    //inputs
    String landingFragmentTag;
    /**
     * Compared against the TYPE_ constants by the is...Post checks; onCreate sets it with
     * TYPE_ACTIVITY as the default.
     */
    private String postType;
    private boolean isRepost;
    private AlbumFullResponse chatAlbumResponse;
    private TournamentResponse tournamentResponse;
    private ActivityItem postActivityItem;
    private AlbumResponse albumResponse;
    private CameraModuleSettings cameraModuleSettings;
    /**
     * Chooses among the version 1, 2 and 3 post fragments; defaults to 1 when the extra is
     * missing, while start() passes 3.
     */
    private int widget_version;
    private int activity_version;
    /**
     * A value above zero makes onCreate show the landing fragment even when a task asset id is
     * available.
     */
    private int photo_verify;
    /**
     * Passed to the finalize fragment; the direct-to-finalize path in onCreate replaces its
     * contents with the single entry activity.
     */
    private ArrayList<String> albumTypes;
    /**
     * Task list from the task_list extra, defaulting to an empty list; it drives both getAnAssetId
     * and isPostTrackable.
     */
    private ArrayList<TaskTypeResponse> taskTypeResponses;
    private AlbumFullResponse postAlbum;

    //results
    File mResultFile;
    /**
     * The media files and video id captured so far are kept so that the crop result and
     * toCurrentFragment can rebuild the finalize page from them.
     */
    File mAttachedResultFile;
    String mVideoId;
    /**
     * Set in onCreate with false as the default and forwarded to each finalize fragment.
     */
    Boolean isYouTubeLiveStream;

    private SkylabBaseChatDetailFragment.IChatWrapper chatWrapper;
    /**
     * One flag per SocialShareType, indexed by ordinal and all false at first; setDoSocialShares
     * fills it and doNextSocialShare clears each flag as it handles it.
     */
    private boolean[] doSocialShares = new boolean[SocialShareType.values().length];
    private ShareDialog shareDialog;

    /**
     * will finish with result from inside {@link #doNextSocialShare()}
     */
    private int resultInt;

    /**
     * will finish with resultIntent from inside {@link #doNextSocialShare()}
     */
    private Intent resultIntent;

    /**
     * will finish with pass to inviteResponse from inside {@link #doNextSocialShare()}
     */
    private InviteResponse inviteResponse;

    /**
     * will finish with note response from inside {@link #doNextSocialShare()}
     */
    private NoteFullResponse noteFullResponse;

    /**
     * Obtained at the end of onCreate; stays null when onCreate returns early for a chat post
     * without a wrapper, which is why onDestroy checks it.
     */
    private LocationManager mLocationManager;


    /** The composer that every other opener opens (the widget version 3 one), with nothing given. */
    public static void start(Context ctx) {
        // Only the widget version extra is set, so the post type falls back to TYPE_ACTIVITY and
        // getStartingFragment returns the version 3 fragment.
        Intent starter = new Intent(ctx, CreatePostActivity.class);
        starter.putExtra(EXTRA_WIDGET_VERSION, 3);
        ctx.startActivity(starter);
    }

    /**
     * Chat and return-result posts never share, even if flags were set; otherwise this is true as
     * soon as any flag is set.
     */
    public boolean anySocialShares() {
        if (isChatPost() || isReturnResult()) return false;
        for (boolean doSocialShare : doSocialShares) {
            if (doSocialShare) return true;
        }
        return false;
    }

    /**
     * The result is stored first because the share chain may run across several callbacks and
     * activity results before finishWithResult reads these fields.
     */
    public void doSocialSharesAndFinishWithResult(int resultInt, Intent resultIntent, AlbumResponse albumResponse, NoteFullResponse noteFullResponse) {
        this.resultIntent = resultIntent;
        this.resultInt = resultInt;
        this.albumResponse = albumResponse;
        this.noteFullResponse = noteFullResponse;

        // With shares pending, the invite URL is fetched first; getInviteUrl reads
        // albumResponse.getAlbumId(), so albumResponse must be non-null on this path.
        if (anySocialShares()) getInviteUrl();
        else finishWithResult();
    }

    private void finishWithResult() {
        // Analytics are force-saved only on a successful result.
        if (Activity.RESULT_OK == resultInt){
            AltazoManager.getInstance().forceSaveAnalytics(false, true, null);
        }

        // A null resultIntent, as in the chat-wrapper cancel in onCreate, sets only the result
        // code.
        if (resultIntent != null) {
            setResult(resultInt, resultIntent);
        } else {
            setResult(resultInt);
        }
        finish();
    }

    private void getInviteUrl() {
        // Runs without progress or error UI; on success the response is stored for the Facebook
        // and share-sheet steps.
        AltazoApiHelper.set(this, "get_invite_url").displayUi(false).displayErrorUi(false)
                .accountId(UserDBEntity.loggedInId()).inviteApi()
                .performGetInviteUrlForAlbum(albumResponse.getAlbumId(), null, (status, inviteResponse, e, objects) -> {
            switch (status) {
                case Valid:
                    this.inviteResponse = inviteResponse;
                    doNextSocialShare();
                    break;
                // On failure inviteResponse keeps its previous value, null unless set earlier, so
                // the steps that need a URL skip themselves while the chain still goes on.
                default:
                    ToastHelp.textError("Error loading share url");
                    doNextSocialShare();
            }
        });
    }

    private void doNextSocialShare() {
        // Handles at most one share per call. The first set flag in ordinal order is cleared
        // before dispatching, so when the started share calls back here the scan moves on.
        // Example: with two flags set there are three calls, two that each start a share and a
        // last one that finds nothing and finishes.
        for (int i = 0; i < SocialShareType.values().length; i++) {
            if (doSocialShares[i]) {
                doSocialShares[i] = false;
                SocialShareType socialShareType = SocialShareType.values()[i];
                switch (socialShareType) {
                    case FACEBOOK:
                        doFacebookShare();
                        break;
                    case INSTAGRAM:
                        doInstagramShare();
                        break;
                    case SMS_EMAIL_MORE:
                        doShareSheet();
                        break;
                }
                return;
            }
        }
        //nothing left to share
        finishWithResult();
    }

    private void doFacebookShare() {
        // Needs both a valid invite URL and a valid album; otherwise it passes straight to the
        // next share.
        if (inviteResponse == null || !inviteResponse.isValid() || albumResponse == null || !albumResponse.isValid()) {
            doNextSocialShare();
            return;
        }

        // A new callback manager and dialog are made for each share, and every outcome of the
        // dialog (success, cancel or error) resumes the chain through doNextSocialShare.
        callbackManager = CallbackManager.Factory.create();
        shareDialog = new ShareDialog(this);
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                LogCat.i(TAG, "Sharing to Facebook succeeded.");
                ToastHelp.textError("Sharing to Facebook succeeded.");
                doNextSocialShare();
            }

            @Override
            public void onCancel() {
                LogCat.w(TAG, "Sharing to Facebook canceled.");
                ToastHelp.textLong(R.string.sharing_to_facebook_canceled);
                doNextSocialShare();
            }

            @Override
            public void onError(FacebookException error) {
                LogCat.e(TAG, "Sharing to Facebook failed.", error);
                ToastHelp.textLong(R.string.sharing_to_facebook_failed);
                doNextSocialShare();
            }
        });

        // The link carries the invite URL, with the album title as the quote; if the dialog cannot
        // show link content, the chain continues without it.
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            ShareLinkContent linkContent = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(inviteResponse.getUrl()))
                    .setQuote(albumResponse.getTitle())
                    .build();
            shareDialog.show(linkContent);
        } else {
            ToastHelp.textLong(R.string.sharing_to_facebook_unsupported);
            doNextSocialShare();
        }
    }


    private void doInstagramShare() {
        // Unlike the other shares, this one needs no invite URL, only a valid album and the app
        // installed.
        if (albumResponse == null || !albumResponse.isValid()) {
            doNextSocialShare();
            return;
        }

        if (!Navigator.isInstagramInstalled(this)) {
            ToastHelp.textLong(R.string.instagram_not_installed);
            doNextSocialShare();
            return;
        }

        boolean started = false;

        // The attached file is shared as video only when the album cover is a video; otherwise the
        // main result file is shared as an image, and with neither file set nothing starts.
        if (mAttachedResultFile != null && albumResponse.getCoverAsset().getAttachedMediaType().equals(MediaType.VIDEO)) {
            started = Navigator.shareViaInstagram(this, "video/*", mAttachedResultFile, 9283);
        } else if (mResultFile != null) {
            started = Navigator.shareViaInstagram(this, "image/*", mResultFile, 9283);
        }

        // When a share did start, the chain resumes later from onActivityResult, which answers
        // request code 9283 with doNextSocialShare.
        if (!started) {
            ToastHelp.textLong(R.string.error_sharing_via_instagram);
            doNextSocialShare();
        }

    }

    private void doShareSheet() {
        // Skipped without a valid invite URL; the request code 8394 passed to the sheet is the one
        // onActivityResult answers with doNextSocialShare.
        if (inviteResponse == null || !inviteResponse.isValid()) {
            doNextSocialShare();
            return;
        }

        Navigator.openShareSheet(this, inviteResponse.getUrl(),
                getString(R.string.share_activity), null, 8394);
    }

    //region GET POST SETTINGS
    public boolean isReturnResult() {
        // These checks dereference postType, so they hold only after onCreate has set it.
        return postType.equals(TYPE_RETURN_RESULT);
    }

    public boolean isActivityPost() {
        return postType.equals(TYPE_ACTIVITY);
    }

    public boolean isChatPost() {
        return postType.equals(TYPE_CHAT);
    }

    public boolean isTournamentPost() {
        return postType.equals(TYPE_TOURNAMENT);
    }

    public AlbumFullResponse getChatAlbum() {
        return chatAlbumResponse;
    }

    public SkylabBaseChatDetailFragment.IChatWrapper getChatWrapper() {
        return chatWrapper;
    }

    public TournamentResponse getTournamentResponse() {
        return tournamentResponse;
    }

    public boolean allowYouTube() {
        // In return-result mode with settings, the settings decide; otherwise YouTube is offered
        // for every post type except chat, tournament and return-result. Example: return-result
        // without settings gives false here, while the text, library, camera and gif checks below
        // give true in that case.
        return (isReturnResult() && cameraModuleSettings != null) ? !cameraModuleSettings.isDisableYouTube() : (!isChatPost() && !isTournamentPost() && !isReturnResult());
    }

    public boolean allowText() {
        // This check and the three below follow one rule: only return-result mode with settings
        // can turn a module off.
        return (isReturnResult() && cameraModuleSettings != null) ? !cameraModuleSettings.isDisableText() : true;
    }

    public boolean allowLibrary() {
        return (isReturnResult() && cameraModuleSettings != null) ? !cameraModuleSettings.isDisableLibrary() : true;
    }

    public boolean allowCamera() {
        return (isReturnResult() && cameraModuleSettings != null) ? !cameraModuleSettings.isDisableCamera() : true;
    }

    public boolean allowGif() {
        return (isReturnResult() && cameraModuleSettings != null) ? !cameraModuleSettings.isDisableGif() : true;
    }

    public boolean allowSocialShares() {
        // Passed to each finalize fragment; it matches the exclusion in anySocialShares, where
        // chat and return-result posts never share.
        return !isChatPost() && !isReturnResult();
    }

    public boolean allowTaggingPeople() {
        // Return-result mode has no tagging of people or places; both values are passed to each
        // finalize fragment.
        return !isReturnResult();
    }

    public boolean allowTaggingLocation() {
        return !isReturnResult();
    }
    //endregion

    //region START
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_post_activity);

        //region PARSE INPUTS
        postType = BundleHelp.getString(getIntent().getExtras(), EXTRA_POST_TYPE, TYPE_ACTIVITY);
        albumTypes = BundleHelp.getStringArrayList(getIntent().getExtras(), EXTRA_ALBUM_TYPES_LIST, null);
        chatAlbumResponse = BundleHelp.getParcelable(getIntent().getExtras(), EXTRA_CHAT_ALBUM_RESPONSE, null);
        // The chat wrapper arrives wrapped with Parceler and is unwrapped back to the interface
        // type; without the extra it stays null.
        if (BundleHelp.contains(getIntent().getExtras(), EXTRA_CHAT_WRAPPER)) {
            Parcelable chatWrapperParc = BundleHelp.getParcelable(getIntent().getExtras(), EXTRA_CHAT_WRAPPER, null);
            chatWrapper = (SkylabBaseChatDetailFragment.IChatWrapper) Parcels.unwrap(chatWrapperParc);
        }
        tournamentResponse = BundleHelp.getParcelable(getIntent().getExtras(), EXTRA_TOURNAMENT_RESPONSE, null);
        photo_verify = BundleHelp.getInt(getIntent().getExtras(), "photo_verify", 0);
        taskTypeResponses = BundleHelp.getParcelableArrayList(getIntent().getExtras(), "task_list", new ArrayList<TaskTypeResponse>());

        landingFragmentTag = BundleHelp.getString(getIntent().getExtras(), EXTRA_LANDING_FRAGMENT_TAG, FRAGMENT_CAMERA_TAG);
        mVideoId = BundleHelp.getString(getIntent().getExtras(), EXTRA_YOUTUBE_VIDEO_ID, null);
        isYouTubeLiveStream = BundleHelp.getBool(getIntent().getExtras(), EXTRA_YOUTUBE_VIDEO_ID_IS_LIVE_STREAM, false);
        isRepost = BundleHelp.getBool(getIntent().getExtras(), EXTRA_POST_IS_REPOST, false);
        activity_version = BundleHelp.getInt(getIntent().getExtras(), EXTRA_ACTIVITY_VERSION, 1);
        widget_version = BundleHelp.getInt(getIntent().getExtras(), EXTRA_WIDGET_VERSION, 1);
        cameraModuleSettings = BundleHelp.getParcelable(getIntent().getExtras(), EXTRA_CAMERA_MODULE_SETTINGS, null);
        postAlbum = BundleHelp.getParcelable(getIntent().getExtras(), EXTRA_POST_ALBUM, null);
        //endregion

        if (isChatPost() && getChatWrapper() == null) {
            // A chat post cannot proceed without its wrapper, so the activity cancels right away,
            // before the location manager is obtained.
            ToastHelp.textError("Error: Chat data object is null!");
            resultInt = Activity.RESULT_CANCELED;
            finishWithResult();
            return;
        }

        // -1 means no usable task asset was found; see getAnAssetId.
        long snaperId = getAnAssetId(taskTypeResponses);
        // The landing fragment is shown for photo verification, for reposts or when no asset id
        // was found; otherwise the composer skips capture and opens the finalize page on the
        // chosen asset.
        if (photo_verify > 0 || snaperId == -1 || isRepost) {
            Fragment landingFragment = getStartingFragment(landingFragmentTag);
            getSupportFragmentManager().beginTransaction().add(R.id.container_fragment, landingFragment, landingFragmentTag).commit();
        } else {
            // The album type list is reset to the single value activity, and created first when
            // the extra was missing.
            if (albumTypes == null)
                albumTypes = new ArrayList<>();
            albumTypes.clear();
            albumTypes.add("activity");

            FinalizePostFragment currentFragment = FinalizePostFragment.newInstance(snaperId, mVideoId, postType, allowTaggingPeople(), allowTaggingLocation(), allowSocialShares(), albumTypes);
            currentFragment.setYouTubeLiveStream(isYouTubeLiveStream);
            // A category id from the white label settings is set only for trackable posts;
            // otherwise it is null.
            currentFragment.setSnapItTrackItCategoryId(isPostTrackable(taskTypeResponses) ? WhiteLabelSettingActivity.whiteLabelSettingPresenter().getSnapItTrackItCategoryId() : null);
            getSupportFragmentManager().beginTransaction().add(R.id.container_fragment, currentFragment, FRAGMENT_FINALIZE_TAG).commit();
        }

        // myLocation is still null here, so this call starts the permission check and, once
        // permission is granted, getLocation.
        mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        performGetDefaultLocation();
    }

    @Override
    protected void onPause() {
        super.onPause();
        WidgetHelp.closeKeyboard(this, true, true, true);
    }

    @Override
    protected void onDestroy() {
        // Stops network updates that getLocation may have left running when no location had
        // arrived.
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(locationListenerNetwork);
        }
        super.onDestroy();
    }

    private Fragment getStartingFragment(String landingFragmentTag) {
        // Version 3 or a repost wins over the landing tag, then version 2; the tag switch below
        // runs only for other versions without a repost, and an empty or unknown tag gives the
        // photo fragment.
        if (widget_version == 3 || isRepost) {
            return PostV3Fragment.newInstance();
        } else if (widget_version == 2) {
            return PostV2Fragment.newInstance();
        }
        if (TextUtils.isEmpty(landingFragmentTag))
            return PhotoFragment.newInstance();
        else {
            switch (landingFragmentTag) {
                case FRAGMENT_CAMERA_TAG:
                    return PhotoFragment.newInstance();
                case FRAGMENT_TEXT_TAG:
                    return (widget_version == 3) ? PostV3Fragment.newInstance() : ((widget_version == 2) ? PostV2Fragment.newInstance() : TextPostFragment.newInstance());
                case FRAGMENT_LIBRARY_TAG:
                    return LibraryFragment.newInstance();
                case FRAGMENT_GIF_TAG:
                    return GifsFragment.newInstance();
                case FRAGMENT_YOU_TUBE_TAG:
                    return YouTubeFragment.newInstance(mVideoId);
                default:
                    Log.w(TAG, "Could not link tag to fragment: " + landingFragmentTag);
                    return PhotoFragment.newInstance();
            }
        }
    }

    /**
     * Picks the task asset for a direct finalize. A task whose image type is user returns the
     * profile avatar at once; otherwise the asset ids of tasks without linkto are pooled and one
     * is drawn uniformly. Example: pooled lists of sizes 2 and 1 give three candidates, and
     * nextInt(0, 3) draws index 0, 1 or 2, since the upper bound is exclusive. No candidates
     * returns -1.
     */
    public long getAnAssetId(ArrayList<TaskTypeResponse> taskTypeResponses) { //get random from list of snapit udid list.
        List<Long> assetIds = new ArrayList<>();

        if (taskTypeResponses != null) {
            for (TaskTypeResponse taskTypeResponse : taskTypeResponses) {
                if (taskTypeResponse.activity_type != null && taskTypeResponse.activity_type.getImage_type().equals("user")) {
                    return AccountHelp.profile().getProfileInfo().getProfileAvatar().getAssetId();
                }
                if (taskTypeResponse.linkto == null && taskTypeResponse.assetIds != null) {
                    assetIds.addAll(taskTypeResponse.assetIds);
                }
            }
        }
        if (assetIds.size() > 0)
            return assetIds.get(Random.Default.nextInt(0, assetIds.size()));
        else
            return -1;
    }

    /**
     * True as soon as any task's image type is bucket or user; a null or empty list gives false.
     */
    public boolean isPostTrackable(ArrayList<TaskTypeResponse> taskTypeResponses) {
        boolean isPostTrackable = false;
        if (taskTypeResponses != null) {
            for (TaskTypeResponse taskTypeResponse : taskTypeResponses) {
                if (taskTypeResponse.activity_type != null && ("bucket".equals(taskTypeResponse.activity_type.getImage_type()) || "user".equals(taskTypeResponse.activity_type.getImage_type()))) {
                    return true;
                }
            }
        }
        return isPostTrackable;
    }
    //endregion

    @SuppressWarnings("PointlessBooleanExpression")
    @Override
    public void onBackPressed() {
        //region OVERRIDE
        boolean goToParentScreen = true;

        // The visible fragment is looked up through currentPage; if it implements IOnBackPressed
        // and returns true, it has handled the press and the activity stays. Because currentPage
        // starts as CAMERA, the lookup uses the camera tag until a to* method runs, and that tag
        // matches the fragment added in onCreate only when it was added under that tag.
        Fragment localFrag = currentFragment();
        if (localFrag != null && localFrag instanceof IOnBackPressed)
            goToParentScreen = !((IOnBackPressed) localFrag).onBackPressed();

        if (goToParentScreen == true)
            super.onBackPressed();

        //endregion
    }

    //region ACTIVITY_RESULT
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //region OVERRIDE
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 30 carries a cropped image path under the key path. When that file exists,
        // it replaces mResultFile and the previous file is deleted first; if it is missing, the
        // finalize step still runs with the earlier mResultFile. An empty path does nothing, and a
        // result other than OK returns to the page recorded in currentPage.
        if (requestCode == 30) { // cropped image
            if (resultCode == Activity.RESULT_OK) {
                String croppedResultFilePath = BundleHelp.getString(data.getExtras(), "path", null);

                if (!TextUtils.isEmpty(croppedResultFilePath)) {
                    File croppedResultFile = new File(croppedResultFilePath);

                    if (croppedResultFile.exists()) {
                        if (mResultFile != null && mResultFile.exists()) {
                            mResultFile.delete();
                        }
                        mResultFile = croppedResultFile;
                    }

                    toFinalize(mResultFile, mAttachedResultFile, mVideoId);
                }
            } else { // not good so go back to live page
                toCurrentFragment();
            }
        } else if (requestCode == 9283) {
            // Both share request codes resume the share chain whatever the result code, since the
            // outcome of the external share is not read.
            doNextSocialShare();
        } else if (requestCode == 8394) {
            doNextSocialShare();
        }
        //endregion
    }
    //endregion ACTIVITY_RESULT


    //region LOCATION STUFF

    @SuppressWarnings("MissingPermission")
    @NeedsPermission({android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION})
    protected void getLocation() {
        // Runs once location permission is granted, through the PermissionsDispatcher check in
        // performGetDefaultLocation. Network updates are requested first so the listener can
        // deliver a location later; if a last known location exists, updates stop and the search
        // starts now.
        mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, locationListenerNetwork);
        myLocation = mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (myLocation != null) {
            mLocationManager.removeUpdates(locationListenerNetwork);
            performGetDefaultLocation();
        }
    }

    private void performGetDefaultLocation() {
        // Without a location this asks for permission and returns; getLocation or the listener
        // calls back here once myLocation is set, so the search runs only with a location.
        if (myLocation == null) {
            CreatePostActivityPermissionsDispatcher.getLocationWithPermissionCheck(this);
            return;
        }
        // Searches around myLocation without progress or error UI; the geocode flag comes from
        // resources.
        AltazoApiHelper.set(this, "location_search_default").displayUi(false).displayErrorUi(false)
                .accountId(UserDBEntity.loggedInId()).locationApi()
                .performSearchLocations(myLocation, null, null, null, 50D,
                getResources().getBoolean(R.bool.location_search_use_geocode), 0, 100, new IOnFinished<LocationSearchResponse>() {
                    @Override
                    public void onFinished(AltazoApiCall.Status status, LocationSearchResponse response, AltazoException e, Object... objs) {

                        switch (status) {
                            case Valid:
                                // The first result whose type is not CUSTOM becomes the default;
                                // if all results are CUSTOM, defaultLocation keeps its earlier
                                // value.
                                for (LocationResponse resp : response.getLocations()) {
                                    if (!resp.getType().equals("CUSTOM")) {
                                        defaultLocation = resp;
                                        break;
                                    }
                                }
                                break;
                            default:
                                ToastHelp.textUnknownErrorPleaseTryAgain();
                                break;
                        }
                    }
                });
    }

    /**
     * Feeds network locations into the default-location search; updates are removed once coarse
     * permission is confirmed, so normally one location triggers one search.
     */
    private LocationListener locationListenerNetwork = new LocationListener() {
        public void onLocationChanged(Location location) {
            if (ActivityCompat.checkSelfPermission(CreatePostActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                mLocationManager.removeUpdates(locationListenerNetwork);
            }

            myLocation = location;
            CreatePostActivity.this.performGetDefaultLocation();
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        public void onProviderEnabled(String provider) {
        }

        public void onProviderDisabled(String provider) {
            // A disabled network provider prompts the user to open the system location settings.
            openLocationOptions();
        }
    };

    private void openLocationOptions() {
        locationSettingsDialog = DialogHelper.constructAlertDialogWithYesNoButton(this, getString(R.string.location_permission_dialog_title), getString(R.string.location_permission_dialog_message_lower_m), new DialogHelper.OnDialogYesNoButtonClickedListener() {
            @Override
            public void onYesClick() {
                locationSettingsDialog.dismiss();
                // Yes opens the system location source settings screen; No only closes the dialog.
                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }

            @Override
            public void onNoClick() {
                locationSettingsDialog.dismiss();
            }
        });
        locationSettingsDialog.show();
    }

    //endregion LOCATION STUFF


    //region NAVIGATE
    private void toCurrentFragment() {
        // Re-shows the page recorded in currentPage, as used when cropping is cancelled; FINALIZE
        // rebuilds the finalize fragment from the stored files.
        switch (currentPage) {
            case TEXT:
                toText();
                break;
            case LIBRARY:
                toLibrary();
                break;
            case GIF:
                toGif();
                break;
            case CAMERA:
                toCamera();
                break;
            case FINALIZE:
                toFinalize(mResultFile, mAttachedResultFile, mVideoId);
                break;
            case YOU_TUBE:
                toYouTube();
                break;
            default:
                break;

        }
    }

    public Location getRawLocation() {
        return myLocation;
    }

    /**
     * Null until the nearby search has produced a non-CUSTOM location.
     */
    public LocationResponse getDefaultLocation() {
        return defaultLocation;
    }

    public void toCamera() {

        // currentPage is set before the transaction so that currentFragment() and
        // toCurrentFragment find this page. Each to* method below reuses a fragment already added
        // under its tag, otherwise creates one, and then replaces the container without adding to
        // the back stack.
        currentPage = CREATE_ACTIVITY_PAGE_TYPE.CAMERA;

        Fragment currentFragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_CAMERA_TAG);

        if (currentFragment == null) {
            currentFragment = PhotoFragment.newInstance();
        }

        getSupportFragmentManager().beginTransaction().replace(R.id.container_fragment, currentFragment, FRAGMENT_CAMERA_TAG).commit();
    }

    public void toLibrary() {
        currentPage = CREATE_ACTIVITY_PAGE_TYPE.LIBRARY;

        Fragment currentFragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_LIBRARY_TAG);

        if (currentFragment == null) {
            currentFragment = LibraryFragment.newInstance();
        }

        getSupportFragmentManager().beginTransaction().replace(R.id.container_fragment, currentFragment, FRAGMENT_LIBRARY_TAG).commit();
    }

    public void toText() {
        currentPage = CREATE_ACTIVITY_PAGE_TYPE.TEXT;

        Fragment currentFragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TEXT_TAG);

        if (currentFragment == null) {
            // The text page follows widget_version: 3 and 2 get their post fragments, and any
            // other value gets the plain text fragment.
            currentFragment = (widget_version == 3) ? PostV3Fragment.newInstance() : ((widget_version == 2) ? PostV2Fragment.newInstance() : TextPostFragment.newInstance());
        }

        getSupportFragmentManager().beginTransaction().replace(R.id.container_fragment, currentFragment, FRAGMENT_TEXT_TAG).commit();
    }

    public void toGif() {
        currentPage = CREATE_ACTIVITY_PAGE_TYPE.GIF;

        Fragment currentFragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_GIF_TAG);

        if (currentFragment == null) {
            currentFragment = GifsFragment.newInstance();
        }

        getSupportFragmentManager().beginTransaction().replace(R.id.container_fragment, currentFragment, FRAGMENT_GIF_TAG).commit();
    }

    public void toYouTube() {
        currentPage = CREATE_ACTIVITY_PAGE_TYPE.YOU_TUBE;

        Fragment currentFragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_YOU_TUBE_TAG);

        if (currentFragment == null) {
            currentFragment = YouTubeFragment.newInstance(mVideoId);
        }

        getSupportFragmentManager().beginTransaction().replace(R.id.container_fragment, currentFragment, FRAGMENT_YOU_TUBE_TAG).commit();
    }

    public void toCropImage(File resultFile, File attachedResultFile, String videoId) {
        // Stores the capture before cropping so that onActivityResult can finalize with the
        // attached file and video id, and can fall back to this file when the crop file is
        // missing.
        mResultFile = resultFile;
        mAttachedResultFile = attachedResultFile;
        mVideoId = videoId;

        Navigator.openCropImage(CreatePostActivity.this, resultFile.getAbsolutePath());
    }

    public void toFinalize(File resultFile, File attachedResultFile, String videoId) {
        // Shortcut with no link preview, main assets, internal URL, description or mentions.
        toFinalize(false, resultFile, attachedResultFile, null, null, null, videoId, null, null, null);
    }

    public void toFinalize(boolean resultFileIsV2TextPostImage, File resultFile, File attachedResultFile, File linkPreviewFile, File mainAssetFile, File mainAttachedAssetFile, String videoId, String internal_url, String description, ArrayList<Mentionable> mentions) {

        // In return-result mode with the second view disabled, the capture is returned at once as
        // a CameraModuleResult under RESULT, and the finalize fragment is never shown.
        if (isReturnResult() && cameraModuleSettings != null && cameraModuleSettings.isDisable2ndView()) {
            //return result now instead
            CameraModuleResult result = new CameraModuleResult(resultFile, attachedResultFile, null, videoId);

            Bundle data = BundleHelp.build().putParcelable(RESULT, result).getBundle();
            resultIntent = IntentHelp.build().setExtras(data).getIntent();
            resultInt = Activity.RESULT_OK;
            finishWithResult();
            return;
        }

        currentPage = CREATE_ACTIVITY_PAGE_TYPE.FINALIZE;

        //remove current fragment if exist
        Fragment currentFragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_FINALIZE_TAG);
        // An existing finalize fragment is removed first, allowing state loss, so the new instance
        // can take the same tag.
        if (currentFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(currentFragment).commitAllowingStateLoss();
        }

        currentFragment = FinalizePostFragment.newInstance(resultFileIsV2TextPostImage, resultFile, attachedResultFile, linkPreviewFile, mainAssetFile, mainAttachedAssetFile, videoId, postType, allowTaggingPeople(), allowTaggingLocation(), allowSocialShares(), internal_url, description, mentions, albumTypes);
        ((FinalizePostFragment) currentFragment).setYouTubeLiveStream(isYouTubeLiveStream);
        // Unlike the other page switches, this one goes on the back stack, so back from finalize
        // returns to the previous page.
        getSupportFragmentManager().beginTransaction().addToBackStack(FRAGMENT_FINALIZE_TAG).replace(R.id.container_fragment, currentFragment, FRAGMENT_FINALIZE_TAG).commit();

    }
    //endregion

    //region HELPER
    private enum CREATE_ACTIVITY_PAGE_TYPE {
        /**
         * Pages the host can show; currentPage holds one of them, starting as CAMERA, and
         * currentFragment() maps it to a fragment tag.
         */
        CAMERA,
        LIBRARY,
        TEXT,
        GIF,
        YOU_TUBE,
        FINALIZE
    }

    private Fragment currentFragment() {
        // Maps currentPage to its tag and returns the fragment registered under it, which is null
        // if none was added.
        switch (currentPage) {
            case TEXT:
                return getSupportFragmentManager().findFragmentByTag(FRAGMENT_TEXT_TAG);
            case LIBRARY:
                return getSupportFragmentManager().findFragmentByTag(FRAGMENT_LIBRARY_TAG);
            case GIF:
                return getSupportFragmentManager().findFragmentByTag(FRAGMENT_GIF_TAG);
            case CAMERA:
                return getSupportFragmentManager().findFragmentByTag(FRAGMENT_CAMERA_TAG);
            case FINALIZE:
                return getSupportFragmentManager().findFragmentByTag(FRAGMENT_FINALIZE_TAG);
            case YOU_TUBE:
                return getSupportFragmentManager().findFragmentByTag(FRAGMENT_YOU_TUBE_TAG);
        }
        return null;
    }

    public void setDoSocialShares(SocialShareType socialShareType, boolean doShare){
        // The array is sized to SocialShareType.values() when the activity is constructed, so
        // every type has a slot.
        doSocialShares[socialShareType.ordinal()] = doShare;
    }

    public boolean isDoSocialShare(SocialShareType socialShareType){
        return doSocialShares[socialShareType.ordinal()];
    }

    //endregion HELPER
}
