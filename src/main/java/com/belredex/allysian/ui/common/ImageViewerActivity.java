/*
 * Shows one photo full screen, with a blurred copy behind it, and plays a video or audio URL over
 * that photo when the launch extras carry one. The caller's tag name and the id extras sort the
 * content into one of three kinds: an activity, a profile avatar or a media item. That kind
 * decides which options the options dialog offers and which presenter call delete or report makes.
 * Save uses the system download manager, copy downloads a temp file and puts a content URI on the
 * clipboard, and share passes the URI to a helper. The presenter answers through the View methods,
 * whose dialogs may finish the screen with RESULT_OK.
 */
package com.belredex.allysian.ui.common;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoSize;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.AvatarHighlightReponse;
import com.belredex.allysian.data.api.models.ImageHighlightReponse;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.repository.UserActivitiesDataRepository;
import com.belredex.allysian.data.repository.UserProfileDataRepository;
import com.belredex.allysian.altazo.ShareHelp;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.card.CardDetailsActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.user.profile.ProfileActivity;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.imagepicker.utils.FileCache;
import com.belredex.allysian.utils.listener.FlagContentListener;
import com.belredex.allysian.utils.listener.GlideListener;
import com.belredex.allysian.utils.listener.ListenerMediaContent;
import com.altazo.common.help.BundleHelp;
import com.altazo.common.help.FileHelp;
import com.altazo.common.help.GlideHelp;
import com.altazo.common.help.ToastHelp;
import com.altazo.common.tasks.DownloadFileFromURL;
import com.altazo.sdk.enums.MediaType;
import com.altazo.sdk.helpers.LogCat;
import com.squareup.picasso.Picasso;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import java.io.File;

import jp.wasabeef.picasso.transformations.BlurTransformation;

/**
 * Serves both as the presenter's view and as the player's listener; loadVideoAudio registers this
 * same instance on the player.
 */
public class ImageViewerActivity extends BaseActivity implements ImageViewPresenter.View, Player.Listener {

    public static final String TAG = "ImageViewerActivity";
    public static final String PHOTO_PATH = "ImageViewerActivity.PHOTO_PATH";
    public static final String PHOTO_NAME = "ImageViewerActivity.PHOTO_NAME";
    /**
     * Read first in onCreate and takes priority over PHOTO_PATH and PHOTO_NAME; when it is used,
     * photoName stays null. Neither constructBundle overload puts this key.
     */
    public static final String PHOTO_URL = "ImageViewerActivity.PHOTO_URL";
    public static final String VIDEO_URL = "ImageViewerActivity.VIDEO_URL";
    public static final String AUDIO_URL = "ImageViewerActivity.AUDIO_URL";
    public static final String CONTACT_ID = "ImageViewerActivity.CONTACT_ID";
    /**
     * Sentinel meaning "no start position", compared with equals so boxed Long values match by
     * value; it is also the default when VIDEO_TIMESTAMP is absent.
     */
    public static final Long VIDEO_TIMESTAMP_NOT_SET = -1L;
    public static final String VIDEO_TIMESTAMP = "ImageViewerActivity.VIDEO_TIMESTAMP";
    public static final String ACTIVITY_ID = "ImageViewerActivity.ACTIVITY_ID";
    public static final String ASSET_ID = "ImageViewerActivity.ASSET_ID";
    public static final String NOTE_ID = "ImageViewerActivity.NOTE_ID";
    public static final String NOTABLE_ID = "ImageViewerActivity.NOTABLE_ID";
    public static final String NOTABLE_TYPE = "ImageViewerActivity.NOTABLE_TYPE";
    public static final String OPEN_FROM_TAG_NAME_ACTIVITY = "ImageViewerActivity.OPEN_FROM_TAG_NAME_ACTIVITY";

    @BindView(R.id.imgPhotoBackground)
    ImageView imgPhotoBackground;

    @BindView(R.id.imgPhoto)
    ImageViewTouch imgPhoto;

    @BindView(R.id.progressBarImage)
    ProgressBar progressBarImage;

    @BindView(R.id.vidPreview)
    PlayerView vidPreview;

    @BindView(R.id.vidMute)
    ImageButton vidMute;

    @BindView(R.id.imgBtnPlayVideo)
    ImageButton imgBtnPlayVideo;

    private ImageViewPresenter presenter;

    private String photoPath;
    private String photoName;
    private String videoUrl;
    private String audioUrl;
    private String contactId;
    private String myId;
    private String activityId;
    private Long assetId;
    private Long noteId;
    private Long notableId;
    private String notableType;
    private String tagNameActivity;
    private Long videoTimestampInMS;
    /**
     * Created lazily by initializeVidPlayer, so it is null until media loads or play is tapped;
     * onDestroy releases it and sets it back to null.
     */
    private SimpleExoPlayer player;
    /**
     * Non-null only while a clipboard download runs, which blocks a second copy request; the
     * completion callback sets it back to null.
     */
    private DownloadFileFromURL downloadFileFromURL;
    private ProgressDialog clipboardProgressDialog;

    /**
     * Starts as the shown photo's path and name; an avatar highlight response overwrites both, and
     * putIntentActivity returns them to the caller.
     */
    private String imagePath;
    private String imageName;

    /**
     * Carries no ids, so isMedia is false for this caller and the id fields read as null in
     * onCreate.
     */
    public static Bundle constructBundle(String imagePath, String imageName, String openFrom, String videoUrl, String audioUrl) {
        return BundleHelp.build()
                .putString(PHOTO_PATH, imagePath)
                .putString(PHOTO_NAME, imageName)
                .putString(OPEN_FROM_TAG_NAME_ACTIVITY, openFrom)
                .putString(VIDEO_URL, videoUrl)
                .putString(AUDIO_URL, audioUrl)
                .getBundle();
    }

    /**
     * With any of the ids or notableType set, and a caller tag other than card details or profile,
     * the viewer treats the content as media and enables save, copy and share.
     */
    public static Bundle constructBundle(String imagePath, String imageName, String openFromTagNameActivity, String videoUrl, String audioUrl, Long assetId, Long noteId, Long notableId, String notableType) {
        return BundleHelp.build()
                .putString(PHOTO_PATH, imagePath)
                .putString(PHOTO_NAME, imageName)
                .putString(OPEN_FROM_TAG_NAME_ACTIVITY, openFromTagNameActivity)
                .putString(VIDEO_URL, videoUrl)
                .putString(AUDIO_URL, audioUrl)
                .putLong(ASSET_ID, assetId)
                .putLong(NOTE_ID, noteId)
                .putLong(NOTABLE_ID, notableId)
                .putString(NOTABLE_TYPE, notableType)
                .getBundle();
    }

    /**
     * onCreate only ever sets this options button visible, and only for card-details and profile
     * callers.
     */
    @BindView(R.id.card_detail_iv_photo_option)
    ImageView ivOption;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer);

        // Lets the device sensor rotate the viewer freely, whatever orientation the caller used.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);

        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            photoPath = bundle.getString(PHOTO_URL);
            if (TextUtils.isEmpty(photoPath)) {
                photoPath = bundle.getString(PHOTO_PATH);
                photoName = bundle.getString(PHOTO_NAME);
            }

            // Defaults to "" so the equals checks here and in isActivity/isProfile compare against
            // a real string.
            tagNameActivity = bundle.getString(OPEN_FROM_TAG_NAME_ACTIVITY, "");

            videoUrl = BundleHelp.getString(bundle, VIDEO_URL, "");
            audioUrl = BundleHelp.getString(bundle, AUDIO_URL, "");
            assetId = BundleHelp.getLong(bundle, ASSET_ID, null);
            noteId = BundleHelp.getLong(bundle, NOTE_ID, null);
            notableId = BundleHelp.getLong(bundle, NOTABLE_ID, null);
            notableType = BundleHelp.getString(bundle, NOTABLE_TYPE, null);

            // No constructBundle overload puts VIDEO_TIMESTAMP, so their callers get the sentinel
            // and no seek is made.
            videoTimestampInMS = BundleHelp.getLong(bundle, VIDEO_TIMESTAMP, VIDEO_TIMESTAMP_NOT_SET);

            // A null URI ends the screen at once; the return also skips presenter setup, so no
            // presenter callback can arrive.
            Uri uri = AWSUtils.getUri(photoPath, photoName);
            if (uri == null) {
                ToastHelp.textShort(R.string.errors_unexpected);
                finish();
                return;
            }
            // Media playback is not started here; the Glide listener in loadImage starts it once
            // the image load settles.
            loadImage(uri.toString());
            // Opened from card details, the viewer treats its content as an activity, so activityId
            // is only read here; contactId is also read from the profile screen. From any other
            // caller they stay null.
            if (tagNameActivity.equals("CardDetailsActivity")) {
                contactId = BundleHelp.getString(bundle, CONTACT_ID, "");
                activityId = BundleHelp.getString(bundle, ACTIVITY_ID, "");
                ivOption.setVisibility(View.VISIBLE);
            } else if (tagNameActivity.equals("ProfileActivity")) {
                contactId = BundleHelp.getString(bundle, CONTACT_ID, "");
                // The avatar option stays hidden once either static report flag has been set.
                if (!ProfileActivity.isReportAvatar && !CardDetailsActivity.bad_flagged_by_me) {
                    ivOption.setVisibility(View.VISIBLE);
                }
            }

            imagePath = photoPath;
            imageName = photoName;
        }

        final ServerAPI api = Dependencies.getServerAPI();
        final UserActivitiesDataRepository activitiesDataRepository = new UserActivitiesDataRepository(api);
        final UserProfileDataRepository profileDataRepository = new UserProfileDataRepository(api);

        // The presenter gets repositories that share one ServerAPI; bindView lets it call back
        // into the show... methods below.
        this.presenter = new ImageViewPresenter(activitiesDataRepository,profileDataRepository);
        presenter.bindView(this);

        // Made non-cancelable so the user cannot close it during a copy; the download callback or
        // onDestroy dismisses it.
        clipboardProgressDialog = new ProgressDialog(this);
        clipboardProgressDialog.setMessage(getString(R.string.message_adding_to_clipboard));
        clipboardProgressDialog.setIndeterminate(true);
        clipboardProgressDialog.setCancelable(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null) {
            if (player.getPlaybackState() != SimpleExoPlayer.STATE_IDLE && player.getPlaybackState() != SimpleExoPlayer.STATE_ENDED) {
                if (!VIDEO_TIMESTAMP_NOT_SET.equals(videoTimestampInMS)) {
                    player.seekTo(videoTimestampInMS);
                }
                player.setPlayWhenReady(true);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) player.setPlayWhenReady(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        if (downloadFileFromURL != null && !downloadFileFromURL.isCancelled()) {
            downloadFileFromURL.cancel(true);
        }
        if (clipboardProgressDialog != null) {
            if (clipboardProgressDialog.isShowing()) {
                clipboardProgressDialog.dismiss();
            }
        }
    }

    /**
     * Prepares playback but keeps the photo and play button shown with the player view hidden;
     * onIsPlayingChanged(true) swaps them once playback starts.
     */
    private void loadVideoAudio(String urlPlayer) {
        initializeVidPlayer();

        vidPreview.setVisibility(View.GONE);
        vidMute.setVisibility(View.GONE);
        vidPreview.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);

        imgBtnPlayVideo.setVisibility(View.VISIBLE);
        imgPhoto.setVisibility(View.VISIBLE);

        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getContext(),
                Util.getUserAgent(getContext(), getContext().getString(R.string.app_name)));
        ProgressiveMediaSource mediaSource =
                new ProgressiveMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(Uri.parse(urlPlayer)));

        player.addListener(this);
        vidPreview.setPlayer(player);

        // When the player already has a current window index, the seek below is kept, because
        // setMediaSource is then told not to reset the position. Otherwise the position resets to
        // the default start.
        boolean haveStartPosition = player.getCurrentWindowIndex() != C.INDEX_UNSET;

        if (haveStartPosition && !VIDEO_TIMESTAMP_NOT_SET.equals(videoTimestampInMS)) {
            player.seekTo(player.getCurrentWindowIndex(), videoTimestampInMS);
        }

        player.setMediaSource(mediaSource, !haveStartPosition);
        // Starts loading; playWhenReady was set true in initializeVidPlayer, so playback begins
        // when the player is ready.
        player.prepare();
    }

    /**
     * Does nothing when a player exists. Otherwise it builds one that prefers extension renderers
     * and uses default track-selection parameters.
     */
    private void initializeVidPlayer() {
        if (player == null) {
            DefaultRenderersFactory renderersFactory =
                    new DefaultRenderersFactory(getContext())
                            .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);

            AdaptiveTrackSelection.Factory trackSelectionFactory =
                    new AdaptiveTrackSelection.Factory();

            DefaultTrackSelector trackSelector =
                    new DefaultTrackSelector(getContext(), trackSelectionFactory);
            DefaultTrackSelector.ParametersBuilder param = new DefaultTrackSelector.ParametersBuilder(getContext());
            trackSelector.setParameters(param.build());

            SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(getContext(), renderersFactory);
            builder.setTrackSelector(trackSelector);

            // Create the player
            player = builder.build();
            // Repeat-all makes a single item loop; full volume matches the unmute icon that
            // onVidMuteClicked reads back.
            player.setRepeatMode(Player.REPEAT_MODE_ALL);
            player.setPlayWhenReady(true);
            player.setVolume(1.0f);
            vidMute.setImageResource(R.drawable.unmute);
        }
    }

    /**
     * Returns before any request when Glide rejects this activity as a context. Glide fills the
     * zoomable view and Picasso fills the background from the same URL.
     */
    private void loadImage(String photoUrl) {
        if (!GlideHelp.isValidContextForGlide((Activity) this)) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .placeholder(android.R.color.transparent)
                .fitCenter();
        Glide.with(this)
                .load(photoUrl)
                .listener(new GlideListener(progressBarImage) {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // On success, a video URL wins over an audio URL; both go through the same
                        // player path.
                        if (!TextUtils.isEmpty(videoUrl)) {
                            loadVideoAudio(videoUrl);
                        } else if (!TextUtils.isEmpty(audioUrl)) {
                            loadVideoAudio(audioUrl);
                        }
                        return super.onResourceReady(resource, model, target, dataSource, isFirstResource);
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // On failure, only audio still starts: a track can play over a missing
                        // picture, but a video is not started here.
                        if (!TextUtils.isEmpty(audioUrl)) {
                            loadVideoAudio(audioUrl);
                        }
                        return super.onLoadFailed(e, model, target, isFirstResource);
                    }
                })
                .apply(options.error(android.R.color.transparent))
                .into(imgPhoto);

        // Loads a 200x350 center-cropped, blurred copy for the background: white while loading,
        // gray on error.
        Picasso.with(this).load(photoUrl).
                placeholder(R.color.white).
                error(R.color.place_holder_gray).
                resize(200,350).
                centerCrop().transform(new BlurTransformation(getApplicationContext()))
                .into(imgPhotoBackground);
    }


    @OnClick(R.id.toolbar_navigation_action)
    public void back() {
        onBackPressed();
    }

    @OnClick(R.id.vidMute)
    public void onVidMuteClicked() {
        Player player = vidPreview.getPlayer();
        if (player == null) return;
        SimpleExoPlayer exo = (SimpleExoPlayer) player;
        if (exo.getVolume() < 1.0f) {
            exo.setVolume(1.0f);
            vidMute.setImageResource(R.drawable.unmute);
        } else {
            exo.setVolume(0.0f);
            vidMute.setImageResource(R.drawable.mute);
        }
    }

    @OnClick(R.id.card_detail_iv_photo_option)
    public void onClickPhotoOption() {
        DialogFactory
                .createMediaContentDialog((Activity) getContext(),
                        UserDBEntity.get().user_id.equals(contactId),
                        !isMedia() || !UserDBEntity.get().user_id.equals(contactId),
                        isMedia(),
                        isMedia() && !isVideo() && !isAudio(),
                        isMedia(),
                        new ListenerMediaContent() {
                            @Override
                            public void onDeleteButtonListener(DialogInterface dialog) {
                                // Delete checks activity before media; profile content has no
                                // delete path.
                                if (isActivity()) {
                                    presenter.deleteActivity(activityId);
                                } else if (isMedia()) {
                                    presenter.deleteMedia(assetId, noteId, notableId, notableType);
                                }
                            }

                            @Override
                            public void onReportButtonListener(DialogInterface dialog) {
                                // Report checks activity, then profile, then media, so a
                                // card-details caller always reports as an activity.
                                if (isActivity()) {
                                    presenter.reportActivity(activityId);
                                } else if (isProfile()) {
                                    presenter.reportUserImageUpload(contactId);
                                } else if (isMedia()) {
                                    presenter.reportMedia(assetId, noteId, notableId, notableType);
                                }
                            }

                            @Override
                            public void onSaveButtonListener(DialogInterface dialog) {
                                if (isMedia()) {
                                    downloadFile();
                                }
                            }

                            @Override
                            public void onCopyButtonListener(DialogInterface dialog) {
                                if (isMedia()) {
                                    downloadFileAndSetToClipboard();
                                }
                            }

                            @Override
                            public void onShareButtonListener(DialogInterface dialog) {
                                if (isMedia())
                                    shareFile();
                            }

                        })
                .show();
    }

    private void shareFile() {
        // A null URI, when there is no video, audio or photo, makes share do nothing.
        Uri uri = constructUri();
        if (uri == null) {
            return;
        }

        ShareHelp.shareMediaFile(this, getSupportFragmentManager(), uri, getMediaType(), assetId);
    }

    /**
     * Checks audio before video and falls back to IMAGE when nothing is set.
     */
    private MediaType getMediaType() {
        if (isImage()) {
            return MediaType.IMAGE;
        } else if (isAudio()) {
            return MediaType.AUDIO;
        } else if (isVideo()) {
            return MediaType.VIDEO;
        } else {
            return MediaType.IMAGE;
        }
    }

    private boolean isVideo() {
        return !TextUtils.isEmpty(videoUrl);
    }

    private boolean isAudio() {
        return !TextUtils.isEmpty(audioUrl);
    }

    /**
     * Needs empty video and audio URLs and at least one of photoPath or photoName.
     */
    private boolean isImage() {
        return !isVideo() && !isAudio() && (!TextUtils.isEmpty(photoPath) || !TextUtils.isEmpty(photoName));
    }

    /**
     * Prefers video, then audio, then the photo URI; returns null when none is set, and every
     * caller returns early on null.
     */
    private Uri constructUri() {
        if (isVideo()) {
            return Uri.parse(videoUrl);
        } else if (isAudio()) {
            return Uri.parse(audioUrl);
        } else if (isImage()) {
            return AWSUtils.getUri(photoPath, photoName);
        }
        return null;
    }

    /**
     * The file name comes from the URI, and the file lands in the public Downloads directory. A
     * notification shows on completion, and the media scanner is allowed to index the file.
     */
    private void downloadFile() {
        Uri uri = constructUri();
        if (uri == null) {
            return;
        }

        String fileName = FileHelp.extractFileNameWithExtension(this, uri);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.allowScanningByMediaScanner();
        DownloadManager downloadManager = (DownloadManager) getSystemService(Activity.DOWNLOAD_SERVICE);
        downloadManager.enqueue(request);
        ToastHelp.textShort(R.string.message_check_notification_download);
    }

    /**
     * Runs after the copy download; needs the downloaded file to exist and a URI to label the
     * clip.
     */
    private void setToClipboard(File file) {
        Uri uri = constructUri();
        if (file == null || !file.exists() || uri == null) {
            return;
        }
        // Wraps the local temp file in a FileProvider content URI, because the clipboard entry
        // must be a content URI other apps can read.
        Uri fileUri = FileProvider.getUriForFile(this,
                "com.skylab.mindmovies.provider", file);
        // The clip label is the file name taken from the remote URL, not from the temp file.
        String clipData = FileHelp.extractFileNameWithExtension(uri.toString());

        ContentResolver contentResolver = getContentResolver();
        ContentValues values = new ContentValues(2);
        // Registers the file with MediaStore only for images and videos; audio is copied to the
        // clipboard without an insert.
        if (isImage()) {
            values.put(MediaStore.Images.Media.MIME_TYPE, getMimeType());
            values.put(MediaStore.Images.ImageColumns.DATA, file.getAbsolutePath());
            contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } else if (isVideo()) {
            values.put(MediaStore.Images.Media.MIME_TYPE, getMimeType());
            values.put(MediaStore.Images.ImageColumns.DATA, file.getAbsolutePath());
            contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        }

        ClipData clip = ClipData.newUri(contentResolver, clipData, fileUri);
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Activity.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(clip);

        ToastHelp.textShort(R.string.message_item_copied_to_clipboard);

    }

    /**
     * Derives the type from the URL extension. For example ".../clip.mp4" gives "video/mp4", and
     * an audio URL with no extension gives "audio/aac". An extension that MimeTypeMap does not
     * know yields null, not a fallback.
     */
    private String getMimeType() {
        Uri uri = constructUri();
        if (uri == null) {
            return "image/png";
        }

        String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        if (!TextUtils.isEmpty(fileExtension)) {
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension);
        }
        if (isAudio()) {
            // AAC-LC (*.aac, *.adts, *.m4a, *.3gp)
            return "audio/aac";
        } else if (isVideo()) {
            return "video/mp4";
        }
        //defaults to image
        return "image/png";
    }

    //region Player.Listener
    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        // Playing hides the photo, play button and spinner and shows the player view. For audio,
        // the photo becomes the player's artwork so a picture stays visible. Stopping only brings
        // back the play button.
        if (isPlaying) {
            progressBarImage.setVisibility(View.GONE);
            imgBtnPlayVideo.setVisibility(View.GONE);
            imgPhoto.setVisibility(View.GONE);
            if (TextUtils.isEmpty(videoUrl)) {
                vidPreview.setDefaultArtwork(imgPhoto.getDrawable());
            }
            vidPreview.requestFocus();
            vidPreview.setVisibility(View.VISIBLE);
            vidMute.setVisibility(View.VISIBLE);
            vidPreview.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
        } else {
            imgBtnPlayVideo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPlayerError(PlaybackException error) {
        LogCat.e(TAG, "onPlayerError", error);
    }

    @OnClick(R.id.imgBtnPlayVideo)
    void onClickVideoPlayButton() {
        if (player == null) {
            initializeVidPlayer();
        } else {
            player.play();
        }
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        vidPreview.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
        vidPreview.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
    }
    //endregion

    @Override
    public void showFlagContentSuccessImageHighlight(ImageHighlightReponse imageHighlightReponse) {
        DialogFactory
                .createReportContentSuccessFromImageViewAcivity(getContext(), new FlagContentListener() {
                    @Override
                    public void onCancelButtonListener(DialogInterface dialog) {
                    }

                    @Override
                    public void onDeleteButtonListener(DialogInterface dialog) {
                    }

                    @Override
                    public void onReportButtonListener(DialogInterface dialog) {
                    }

                    @Override
                    public void onSaveImageToLocal(DialogInterface dialog) {
                    }
                }).show();
    }

    @Override
    public void showFlagContentSuccessAvatarHighlight(AvatarHighlightReponse avatarHighlightReponse) {
        if (avatarHighlightReponse.avatar != null && avatarHighlightReponse.success) {
            if (avatarHighlightReponse.avatar.image_path != null && avatarHighlightReponse.avatar.image_name != null) {
                imagePath = avatarHighlightReponse.avatar.image_path;
                imageName = avatarHighlightReponse.avatar.image_name;
                DialogFactory
                        .createReportContentSuccessFromImageViewAcivity(getContext(), new FlagContentListener() {
                            @Override
                            public void onCancelButtonListener(DialogInterface dialog) {
                            }

                            @Override
                            public void onDeleteButtonListener(DialogInterface dialog) {
                            }

                            @Override
                            public void onReportButtonListener(DialogInterface dialog) {
                                putIntentActivity(imagePath, imageName);
                            }

                            @Override
                            public void onSaveImageToLocal(DialogInterface dialog) {
                            }
                        }).show();
            }
        }
    }

    @Override
    public void showFlagContentSuccessSelfie() {
        DialogFactory
                .createReportContentSuccessDialog(getContext(), new FlagContentListener() {
                    @Override
                    public void onCancelButtonListener(DialogInterface dialog) {
                    }

                    @Override
                    public void onDeleteButtonListener(DialogInterface dialog) {
                    }

                    @Override
                    public void onReportButtonListener(DialogInterface dialog) {
                        setResult(Activity.RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onSaveImageToLocal(DialogInterface dialog) {
                    }
                }).show();
    }

    @Override
    public void showDeleteContentSuccess() {
        DialogFactory
                .createDeleteContentSuccessDialog((Activity) getContext(), (dialogInterface) -> {
                        setResult(Activity.RESULT_OK);
                        finish();
                })
                .show();
    }

    /**
     * True for any card-details caller, even with an empty activityId, or whenever an activityId
     * was read.
     */
    private boolean isActivity() {
        return !TextUtils.isEmpty(activityId) || tagNameActivity.equals("CardDetailsActivity");
    }

    private boolean isProfile() {
        return tagNameActivity.equals("ProfileActivity");
    }

    /**
     * Media excludes the activity and profile kinds and needs at least one id or a notable type.
     * For example, a caller tag of "" with assetId 7 counts as media.
     */
    private boolean isMedia() {
        return !isActivity() && !isProfile()
                && (assetId != null || noteId != null || notableId != null || !TextUtils.isEmpty(notableType));
    }

    @Override
    public void showErrorCommentUi(Throwable throwable) {

    }

    /**
     * Passes the avatar back under card-details keys with RESULT_OK and closes the viewer.
     */
    private void putIntentActivity(String imagePath, String imageName) {
        Intent intent = new Intent();
        intent.putExtra("CardDetailsActivity.IMAGE_PATH", imagePath);
        intent.putExtra("CardDetailsActivity.IMAGE_NAME", imageName);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Refuses a second copy while one runs. Otherwise it downloads the media URL to a temp file
     * named after the URL, showing the blocking dialog meanwhile.
     */
    protected void downloadFileAndSetToClipboard() {
        if (downloadFileFromURL != null) {
            ToastHelp.textShort(R.string.message_generic_already_in_progress_wait);
            return;
        }
        Uri uri = constructUri();
        if (uri == null) {
            return;
        }
        String imageUrl = uri.toString();
        File file = FileCache.getTempFile(this, ul.aws.util.Util.getFileName(imageUrl));
        clipboardProgressDialog.show();
        // The callback dismisses the dialog, copies the file only if it exists, and clears the
        // guard so a later copy can start.
        downloadFileFromURL = new DownloadFileFromURL(file.getAbsolutePath(), (path) -> {
            clipboardProgressDialog.dismiss();
            File downloadedFile = new File(path);
            if (downloadedFile.exists()) {
                setToClipboard(downloadedFile);
            }
            downloadFileFromURL = null;
        });
        downloadFileFromURL.execute(imageUrl);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
