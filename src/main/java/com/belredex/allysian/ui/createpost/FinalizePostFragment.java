/*
 * Drives the last step of creating a post: a preview of the captured image, video, text post or
 * YouTube clip, with controls for caption, visibility, location, tagged people, social shares and
 * a voice note, followed by submission. Input comes from two places: the fragment arguments
 * written by the newInstance factories, and the host activity's intent extras read in
 * onCreateView. On submit, onPostActivity does one of three things: returns a result, uploads
 * local files through a chain of asset calls, or uses an asset id it already has. It then creates
 * a tournament post, a repost, a chat note, or one activity per album type through
 * ActivityPostFactory. A created album then goes through tag-permission checks, connection adding
 * and the caption comment, ending in the host CreatePostActivity's share-and-finish step.
 */
package com.belredex.allysian.ui.createpost;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.linkedin.android.spyglass.mentions.Mentionable;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.TaskTypeResponse;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.entities.Category;
import com.belredex.allysian.data.enums.SocialShareType;
import com.belredex.allysian.altazo.ActivityPostFactory;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.groups.profile.metadata.PageMetaData;
import com.belredex.allysian.ui.view.AtMentionMentionable;
import com.belredex.allysian.ui.view.HashTagMentionable;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.imagepicker.utils.FileCache;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.altazo.activities.LocationSelectActivity;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.common.data.model.chat.AtMentionsVerificationContainer;
import com.altazo.common.help.AudioHelp;
import com.altazo.common.help.BundleHelp;
import com.altazo.common.help.GlideHelp;
import com.altazo.common.help.IntentHelp;
import com.altazo.common.help.ToastHelp;
import com.altazo.common.help.WidgetHelp;
import com.altazo.common.interfaces.IOnBackPressed;
import com.altazo.fragments.SkylabBaseChatDetailFragment;
import com.altazo.responses.ActivityAlbumMetaData;
import com.altazo.responses.AppBlobMetaData;
import com.altazo.responses.ChatNoteMetaData;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.ClassNameApiMap;
import com.altazo.sdk.enums.ConnectionApiMap;
import com.altazo.sdk.enums.PermissionableType;
import com.altazo.sdk.enums.Visibility;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.loader.MimeUtils;
import com.altazo.sdk.responses.AchievementResponse;
import com.altazo.sdk.responses.AchievementTierResponse;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.altazo.sdk.responses.AlbumResponse;
import com.altazo.sdk.responses.AssetResponse;
import com.altazo.sdk.responses.ConnectionResponse;
import com.altazo.sdk.responses.LocationResponse;
import com.altazo.sdk.responses.NoteFullResponse;
import com.altazo.sdk.responses.TournamentResponse;
import com.altazo.utils.Utils;
import com.squareup.okhttp.MediaType;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

/**
 * Implements every AudioHelp listener so the fragment itself can be passed as each callback to the
 * recording dialog and the local audio player. The callbacks set recordingAudio and playingAudio,
 * and updateRecordingUI reads those flags to choose the state of the audio controls.
 */
public class FinalizePostFragment extends Fragment
        implements IOnBackPressed, AudioHelp.IOnBeforeRecordingListener, AudioHelp.IOnBeginRecordingListener, AudioHelp.IOnStopRecordingListener,
        AudioHelp.IOnBeginLoadingPlaybackListener, AudioHelp.IOnBeginPlaybackListener, AudioHelp.IOnBufferingUpdateListener,
        AudioHelp.IOnCompletePlaybackListener, AudioHelp.IOnPausedPlaybackListener, AudioHelp.IOnPlaybackErrorListener {
    /**
     * Request code for the location picker; onActivityResult compares against it to read the
     * chosen location.
     */
    private static final int LOCATION_SEARCH                            = 7384;
    /**
     * Keys for the fragment arguments. Files are stored as file Uris and turned back into File
     * objects in onCreateView; a key that was never written leaves its field null.
     */
    private static final String ARG_RESULT_FILE_IS_V2_TEXT_POST_IMAGE   = "result_file_is_v2_text_post_image";
    private static final String ARG_RESULT_FILE                         = "result_file";
    private static final String ARG_ATTACHED_RESULT_FILE                = "attached_result_file";
    private static final String ARG_LINK_PREVIEW_FILE                   = "link_preview_file";
    private static final String ARG_MAIN_ASSET_FILE                     = "main_asset_file";
    private static final String ARG_MAIN_ATTACHED_ASSET_FILE            = "main_attached_asset_file";
    private static final String ARG_VIDEO_ID                            = "video_id";
    private static final String ARG_INTERNAL_URL                        = "internal_url";
    private static final String ARG_DESCRIPTION                         = "description";
    private static final String ARG_POST_TYPE                           = "post_type";
    private static final String ARG_ALLOW_SOCIAL_SHARES                 = "allow_social_shares";
    private static final String ARG_ALLOW_TAGGING_LOCATION              = "allow_tagging_location";
    private static final String ARG_ALLOW_TAGGING_PEOPLE                = "allow_tagging_people";
    private static final String ARG_MENTIONABLES                        = "mentionables";
    private static final String ARG_ALBUM_TYPES_LIST                    = "album_types_list";
    private static final String ARG_ASSET_ID                            = "asset_id";

    /**
     * Together these flags pick the audio control state in updateRecordingUI. The recording and
     * playback tickers also check them to stop themselves once a flag is cleared.
     */
    boolean recordingAudio = false;
    boolean playingAudio = false;

    /**
     * Views bound by ButterKnife.bind in onCreateView; none of them may be touched before that
     * call.
     */
    @BindView(R.id.btn_back)                        AppCompatImageButton btnBack;
    @BindView(R.id.post_activity_button)            AppCompatTextView btnPost;
    @BindView(R.id.tv_Title)                        TextView tvTitle;
    @BindView(R.id.tvTextPostDisplay)               AppCompatTextView tvTextPostDisplay;
    @BindView(R.id.additionalInput)                 ConstraintLayout additionalInputLayout;
    @BindView(R.id.ivBackgroundCover)               ImageView imgPreview;
    @BindView(R.id.vidPreview)                      PlayerView vidPreview;
    @BindView(R.id.imgBtnPlayVideo)                 ImageButton imgBtnPlayVideo;
    @BindView(R.id.inputCaption)                    AppCompatEditText inputCaption;
    @BindView(R.id.inputVisibility)                 AppCompatTextView inputVisibility;
    @BindView(R.id.inputLocations)                  AppCompatTextView inputLocations;
    @BindView(R.id.inputMentions)                   AppCompatTextView inputMentions;
    @BindView(R.id.previewFrame)                    FrameLayout previewFrame;
    @BindView(R.id.selectedVisibility)              AppCompatTextView selectedVisibility;
    @BindView(R.id.visibility_layout)               ConstraintLayout visibilityLayout;
    @BindView(R.id.locations_layout)                ConstraintLayout locationsLayout;
    @BindView(R.id.mentions_layout)                 ConstraintLayout mentionsLayout;
    @BindView(R.id.llTextPost)                      LinearLayout llTextPost;
    @BindView(R.id.caption_layout)                  ConstraintLayout captionLayout;
    @BindView(R.id.facebook_layout)                 ConstraintLayout facebookLayout;
    @BindView(R.id.instagram_layout)                ConstraintLayout instagramLayout;
    @BindView(R.id.sms_email_more_layout)           ConstraintLayout smsEmailMoreLayout;
    @BindView(R.id.group_post_home_wall_layout)     ConstraintLayout groupPostToHomeWallLayout;
    @BindView(R.id.youtube_player_list)             YouTubePlayerView youtubeView;
    @BindView(R.id.facebookSwitch)                  SwitchCompat facebookSwitch;
    @BindView(R.id.instagramSwitch)                 SwitchCompat instagramSwitch;
    @BindView(R.id.smsEmailMoreSwitch)              SwitchCompat smsEmailMoreSwitch;
    @BindView(R.id.groupPostToHomeWallSwitch)       SwitchCompat groupPostToHomeWallSwitch;
    @BindView(R.id.audio_record_layout)             ConstraintLayout audioRecordLayout;
    @BindView(R.id.record_button)                   AppCompatImageButton buttonRecordAudio;
    @BindView(R.id.delete_button)                   AppCompatImageButton buttonDeleteAudio;
    @BindView(R.id.play_or_pause_button)            AppCompatImageButton buttonPlayPauseAudio;
    @BindView(R.id.record_start_button)             AppCompatImageButton buttonRecordStart;
    @BindView(R.id.record_timestamp)                AppCompatTextView textAudioTimestamp;
    @BindView(R.id.record_seek_bar)                 AppCompatSeekBar seekBarRecord;
    @BindView(R.id.record_hint)                     AppCompatTextView recordHintText;
    @BindView(R.id.progressBar)                     ProgressBar progressBar;
    @BindView(R.id.menu_title_separator)            View separatorMenuTitle;

    /**
     * Starts as PUBLIC. onCreateView replaces it with the user's or the white-label default,
     * updateVisibilityUI forces PRIVATE for non-public groups and pages, and the visibility dialog
     * can change it.
     */
    Visibility postVisibility = Visibility.PUBLIC;
    /**
     * String form of a file Uri without an extension; onRecordClicked appends ".aac" to it to get
     * the voice-note path.
     */
    private String resultPathNoExt;
    private String postType;
    private List<String> additionalAnalyticsTags;
    private boolean allowSocialShares;
    private boolean allowTaggingLocation;
    private boolean allowTaggingPeople;
    /**
     * Version-2 activities use mainAssetFile and mainAttachedAssetFile, and version 1 uses
     * resultFile and attachedResultFile. isGif, isVideo, getAttachedFile and the record handlers
     * pick the pair by activity_version.
     */
    private File mainAssetFile;
    private File mainAttachedAssetFile;
    private File linkPreviewFile;
    private File resultFile;
    private File attachedResultFile;
    private List<Mentionable> mentionables;
    /**
     * Set to -1 when no asset id was passed. When it holds a real id, photo_verify is 0 and this
     * is not a repost, onResume submits the post without a button press.
     */
    private Long assetId;
    private String videoId;
    private String description;
    private Boolean isPagePost;
    private Boolean isGroupPost;
    private AlbumFullResponse postAlbum;
    private AlbumFullResponse postedFromPageAlbum;
    private AlbumFullResponse postedFromGroupAlbum;
    private AssetResponse linkPreviewAsset;

    private AssetResponse mainAsset;

    private ActivityItem repostActivityItem;

    /**
     * Runs the one-second playback ticker and the 200 ms YouTube readiness poll, both on the
     * thread that created it.
     */
    private Handler mHandler;

    private Dialog progressDialog;

    /**
     * When true and ActivityItem.disable_saving_text_post_cover_image is set, uploadCoverAsset
     * uploads nothing and reports success with no asset.
     */
    private boolean resultFileIsV2TextPostImage;
    private List<String> albumTypes;
    private String albumType;
    private Category parentCategory;
    private TaskTypeResponse parentTask;
    /**
     * Filled from the intent's task_list extra; entries whose linkto is null count as bottom-tier
     * tasks.
     */
    private ArrayList<TaskTypeResponse> selectedTaskTypeResponses;
    /**
     * Tiers of the parent achievement that are not among the selected tasks. The list is filled
     * asynchronously from the achievement flat file.
     */
    private ArrayList<TaskTypeResponse> unselectedTaskTypeResponses;
    /**
     * Count of selected tasks with a null linkto. Exactly 1 means that single task decides
     * taskTypeId and the titles; any other count falls back to parent data.
     */
    private int bottomTierCount;
    private Long taskTypeId;
    private String internal_url;
    private String albumTitle;
    /**
     * Read from the photo_verify extra. Above zero, posting uploads the local files first. At zero
     * with a known assetId, onResume posts at once.
     */
    private int photo_verify;
    /**
     * Connections returned by the connection-list screen under request code 9301; their account
     * ids are added to the created album's permissions.
     */
    private ArrayList<ConnectionResponse> mSelectedConnections;
    private boolean isRepost;
    private Long snapItTrackItCategoryId;
    private Intent resultIntent;
    /**
     * Read from extra_activity_version, default 1. A value of 2 switches to the main asset file
     * pair and the description-based preview, and hides the caption field.
     */
    private int activity_version;
    private int widget_version;
    private boolean isYouTubeLiveStream;
    /**
     * Location chosen in LocationSelectActivity. While it is null, getSelectedLocation falls back
     * to the host activity's default.
     */
    private LocationResponse mSelectedLocation;

    /**
     * Builds arguments for posting local files. A File is stored only when it is non-null and
     * exists on disk, and a string only when it is non-empty, so onCreateView sees a missing file
     * or string as null. Retaining the instance keeps the fragment object and its fields, such as
     * a recorded voice note, when the activity is recreated.
     */
    public static FinalizePostFragment newInstance(boolean resultFileIsTextPostImage, File resultFile, File attachedResultFile,
                                                   File linkPreviewFile, File mainAssetFile, File mainAttachedAssetFile, String videoId,
                                                   String postType, boolean allowTaggingPeople, boolean allowTaggingLocation,
                                                   boolean allowSocialShares, String internal_url, String description,
                                                   ArrayList<Mentionable> mentionables, ArrayList<String> albumTypes) {

        BundleHelp.Builder builder = BundleHelp.build();
        FinalizePostFragment fragment = new FinalizePostFragment();
        builder.putBoolean(ARG_RESULT_FILE_IS_V2_TEXT_POST_IMAGE, resultFileIsTextPostImage);

        if (resultFile != null && resultFile.exists()) {
            builder.putParcelable(ARG_RESULT_FILE, Uri.fromFile(resultFile));
        }
        if (attachedResultFile != null && attachedResultFile.exists()) {
            builder.putParcelable(ARG_ATTACHED_RESULT_FILE, Uri.fromFile(attachedResultFile));
        }
        if (linkPreviewFile != null && linkPreviewFile.exists()) {
            builder.putParcelable(ARG_LINK_PREVIEW_FILE, Uri.fromFile(linkPreviewFile));
        }
        if (mainAssetFile != null && mainAssetFile.exists()) {
            builder.putParcelable(ARG_MAIN_ASSET_FILE, Uri.fromFile(mainAssetFile));
        }
        if (mainAttachedAssetFile != null && mainAttachedAssetFile.exists()) {
            builder.putParcelable(ARG_MAIN_ATTACHED_ASSET_FILE, Uri.fromFile(mainAttachedAssetFile));
        }
        if (!TextUtils.isEmpty(videoId)) {
            builder.putString(ARG_VIDEO_ID, videoId);
        }
        if (!TextUtils.isEmpty(internal_url)) {
            builder.putString(ARG_INTERNAL_URL, internal_url);
        }
        if (!TextUtils.isEmpty(description)) {
            builder.putString(ARG_DESCRIPTION, description);
        }
        if (mentionables != null) {
            builder.putParcelableArrayList(ARG_MENTIONABLES, mentionables);
        }
        if (albumTypes != null) {
            builder.putStringArrayList(ARG_ALBUM_TYPES_LIST, albumTypes);
        }
        // The post type and the three permission flags are always written here, so their true
        // defaults in onCreateView never apply on this path.
        builder.putString(ARG_POST_TYPE, postType)
                .putBoolean(ARG_ALLOW_SOCIAL_SHARES, allowSocialShares)
                .putBoolean(ARG_ALLOW_TAGGING_LOCATION, allowTaggingLocation)
                .putBoolean(ARG_ALLOW_TAGGING_PEOPLE, allowTaggingPeople);
        fragment.setArguments(builder.getBundle());
        fragment.setRetainInstance(true);
        return fragment;
    }

    /**
     * Builds arguments for an asset already uploaded under assetId. No files are stored, so
     * posting skips the upload step, and with photo_verify 0 onResume submits immediately.
     */
    public static FinalizePostFragment newInstance(
            long assetId,
            String videoId,
            @NonNull String postType,
            boolean allowTaggingPeople,
            boolean allowTaggingLocation,
            boolean allowSocialShares,
            @Nullable ArrayList<String> albumTypes) {
        FinalizePostFragment fragment = new FinalizePostFragment();
        BundleHelp.Builder builder = BundleHelp.build();
        builder.putLong(ARG_ASSET_ID, assetId)
                .putString(ARG_POST_TYPE, postType)
                .putBoolean(ARG_ALLOW_SOCIAL_SHARES, allowSocialShares)
                .putBoolean(ARG_ALLOW_TAGGING_LOCATION, allowTaggingLocation)
                .putBoolean(ARG_ALLOW_TAGGING_PEOPLE, allowTaggingPeople);
        if (albumTypes != null) {
            builder.putStringArrayList(ARG_ALBUM_TYPES_LIST, albumTypes);
        }
        if (!TextUtils.isEmpty(videoId)) {
            builder.putString(ARG_VIDEO_ID, videoId);
        }
        fragment.setArguments(builder.getBundle());
        fragment.setRetainInstance(true);
        return fragment;
    }

    /**
     * Deletes the temporary version-1 files, then returns false. The version-2 main asset pair is
     * left on disk.
     */
    @Override
    public boolean onBackPressed() {
        deleteFiles();

        return false;
    }

    /**
     * Removes only resultFile and attachedResultFile; a null or already missing file is skipped.
     */
    private void deleteFiles() {
        if (resultFile != null && resultFile.exists()) {
            resultFile.delete();
        }
        if (attachedResultFile != null && attachedResultFile.exists()) {
            attachedResultFile.delete();
        }
    }

    /**
     * Called by AudioHelp before the recorder starts. Sets the seek bar range to 0 through the
     * maximum seconds, moves it to 0, and starts a tick on the main thread so the bar follows the
     * elapsed recording time.
     */
    @Override
    public void onBeforeRecording(final MediaRecorder mediaRecorder) {
        recordingAudio = true;

        final int audioDurationMaxSeconds = getResources().getInteger(R.integer.audio_max_duration_sec);
        seekBarRecord.setMax(audioDurationMaxSeconds);
        updateSeekBarPosition(0);

        // Emits 0 after one second, 1 after two, and so on, so the bar shows the value of the
        // latest tick rather than the exact elapsed time.
        Observable.interval(1, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Checked on every tick because onStopRecording clears recordingAudio.
                        // With a maximum of M seconds, the last position shown is M-1 before the
                        // subscriber unsubscribes itself.
                        if (recordingAudio && aLong < getResources().getInteger(R.integer.audio_max_duration_sec)) {
                            updateSeekBarPosition(aLong.intValue());
                        } else {
                            unsubscribe();
                        }
                    }
                });

        updateRecordingUI();
    }

    @Override
    public void onBeginRecording(MediaRecorder mediaRecorder) {

    }

    /**
     * Stores the new recording in the attachment field of the current version, which isVideo,
     * getAttachedFile, playback and the uploads all read.
     */
    @Override
    public void onStopRecording(String filename) {
        if (activity_version == 2) {
            mainAttachedAssetFile = new File(filename);
        } else {
            attachedResultFile = new File(filename);
        }

        recordingAudio = false;
        updateRecordingUI();
    }

    /**
     * Sets the playing flag as loading begins, so the controls switch to the pause state before
     * the player is ready.
     */
    @Override
    public void onBeginLoadingPlayback() {
        playingAudio = true;
        updateRecordingUI();
    }

    /**
     * Sets the bar range to the clip length in whole seconds; a 12,500 ms clip gives a maximum of
     * 12. It then starts a runnable that reads the position each second and re-posts itself on
     * mHandler while playingAudio stays true.
     */
    @Override
    public void onBeginPlayback(final MediaPlayer player) {
        if (mHandler == null) {
            mHandler = new Handler();
        }
        seekBarRecord.setMax((player.getDuration() / 1000));
        updateSeekBarPosition(0);

        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (player != null) {
                            int mCurrentPosition = player.getCurrentPosition() / 1000;
                            updateSeekBarPosition(mCurrentPosition);
                        }
                        if (playingAudio) {
                            mHandler.postDelayed(this, 1000);
                        }
                    } catch (IllegalStateException ise) {
                        updateSeekBarPosition(0);
                    } catch (Exception e) {

                    }
                }
            });
        }
    }

    @Override
    public void onBufferUpdate(MediaPlayer mp, int percent) {

    }

    @Override
    public void onPaused(MediaPlayer mp) {

    }

    /**
     * Set in onPause when a YouTube player exists. playVideoRunnable then resumes with play()
     * instead of reloading the video from the start, and clears the flag.
     */
    private boolean wasPaused = false;

    /**
     * Sends the cancel button through the host's back handling; the cast requires the host to be
     * CreatePostActivity.
     */
    @OnClick(R.id.btn_cancel)
    public void onCancel() {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            ((CreatePostActivity) activity).onBackPressed();
        }
    }

    /**
     * Clears the playing flag; the playback ticker stops at its next run and the controls return
     * to the play state.
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        playingAudio = false;
        updateRecordingUI();
    }

    /**
     * Scans the white-label dashboard buttons that link to task_type with the given id and sets
     * the title of each match, so the last matching button's title remains.
     */
    private void setTitle(int task_id) {
        WhiteLabelSettingResponse.ActionsDashboardButtons actionsDashboardButtons;
        List<WhiteLabelSettingResponse.ActionsDashboardButtons> listButtons;

        listButtons = WhiteLabelSettingActivity.whiteLabelSettingPresenter().getActionsDashboardButtonsAll();

        if (listButtons != null) {
            for (WhiteLabelSettingResponse.ActionsDashboardButtons item : listButtons) {
                if ("task_type".equals(item.linkto.value) && item.linkto_data.value == task_id) {
                    tvTitle.setText(item.title());
                }
            }
        }
    }

    /**
     * Binds the views, then copies the host intent extras and fragment arguments into fields. From
     * the selected tasks, repost state and group or page context it derives taskTypeId, the album
     * title and the screen title. It also installs the caption filter and prepares the YouTube
     * player. The preview is drawn later in onResume, and the post is built only in
     * onPostActivity.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_finalize_post, null);

        ButterKnife.bind(this, rootView);

        AppBlobMetaData appBlobMetaData = null;
        // The stored user's privacy settings pick the default visibility, with the white-label
        // default as their fallback. Without a stored user or settings, the white-label default is
        // used directly.
        UserDBEntity userDBEntity = UserDBEntity.get();
        if(userDBEntity != null){
            appBlobMetaData = userDBEntity.getAppBlob();
        }

        if(appBlobMetaData != null && appBlobMetaData.privacy_settings != null){
            postVisibility = appBlobMetaData.privacy_settings.getDefaultVisibility(WhiteLabelSettingActivity.whiteLabelSettingPresenter().getDefaultVisibility());
        } else {
            postVisibility = WhiteLabelSettingActivity.whiteLabelSettingPresenter().getDefaultVisibility();
        }

        // Clearing the movement method and key listener makes these fields display-only; their
        // enclosing layouts open the pickers on click.
        inputLocations.setMovementMethod(null);
        inputLocations.setKeyListener(null);
        inputMentions.setMovementMethod(null);
        inputMentions.setKeyListener(null);
        // Host intent extras, separate from getArguments(); they carry task, album and version
        // context from the code that started the activity.
        Bundle bundle = getActivity().getIntent().getExtras();
        Uri output = null;

        if (bundle.containsKey("output")) {
            output = bundle.getParcelable("output");
        }
        // Without an output Uri, a temp file named after the current time in milliseconds becomes
        // the base path, so each session records to a new name.
        if (output == null) {
            output = Uri.fromFile(FileCache.getTempFile(getContext(), Long.toString(System.currentTimeMillis())));
        }
        resultPathNoExt = output.toString();

        if (bundle.containsKey("parent_category")) {
            parentCategory = (Category) bundle.getSerializable("parent_category");
        }
        if (bundle.containsKey("parent_task")) {
            parentTask = bundle.getParcelable("parent_task");
        }

        // album_type defaults to "activity" and is used only when the arguments carry no album
        // type list.
        albumType = BundleHelp.getString(bundle, "album_type", "activity");
        albumTypes = BundleHelp.getStringArrayList(getArguments(), ARG_ALBUM_TYPES_LIST, null);
        activity_version = BundleHelp.getInt(bundle, "extra_activity_version", 1);
        widget_version = BundleHelp.getInt(bundle, "extra_widget_version", 1);
        additionalAnalyticsTags = BundleHelp.getStringArrayList(bundle, "additional_analytics_tags_list", null);
        isRepost = BundleHelp.getBool(bundle, "extra_post_is_repost", false);
        postAlbum = BundleHelp.getParcelable(bundle, "extra_post_album", null);
        postedFromGroupAlbum = BundleHelp.getParcelable(bundle, "extra_posted_from_group_album", null);
        postedFromPageAlbum = BundleHelp.getParcelable(bundle, "extra_posted_from_page_album", null);
        // Picks the task that decides taskTypeId. Entries with a null linkto count as bottom tier,
        // and the last one found is kept together with its index. Example: with three entries
        // where only index 2 has a null linkto, bottomTierCount is 1 and i is 2, so taskTypeId
        // becomes that entry's activityAlbumTypeId, or its id when that is null. With zero or
        // several such entries it falls back to parentTask.id, and stays null without a parent
        // task.
        if (bundle.containsKey("task_list")) {
            selectedTaskTypeResponses = bundle.getParcelableArrayList("task_list");
            if (selectedTaskTypeResponses != null && selectedTaskTypeResponses.size() > 0) {
                bottomTierCount = 0;
                TaskTypeResponse taskTypeResponse = null;
                int i = 0;
                for (int j = 0; j < selectedTaskTypeResponses.size(); j++) {
                    TaskTypeResponse obj = selectedTaskTypeResponses.get(j);
                    if (obj.linkto == null) {
                        bottomTierCount++;
                        taskTypeResponse = obj;
                        i = j;
                    }
                }
                if (taskTypeResponse != null) {
                    if (bottomTierCount == 1) {
                        if (taskTypeResponse.activityAlbumTypeId != null) {
                            taskTypeId = taskTypeResponse.activityAlbumTypeId;
                        } else {
                            taskTypeId = taskTypeResponse.id;
                        }
                    } else {
                        if (parentTask != null) {
                            taskTypeId = parentTask.id;
                        }
                    }
                } else {
                    if (parentTask != null) {
                        taskTypeId = parentTask.id;
                    }
                }
                LogCat.d("FinalizePostFragment", "albumTypeId being set to taskTypeId: " + taskTypeId);
                // When the parent task links to an achievement, the flat file is fetched and every
                // tier whose id matches no selected task becomes an unselected task. The list
                // starts empty and fills only when the callback runs; an invalid status, a null
                // response or no matching achievement leaves it empty.
                if (parentTask != null && parentTask.linkto != null) {
                    unselectedTaskTypeResponses = new ArrayList<>();
                    long achievementId = parentTask.linkto_data.value;
                    AltazoManager.getInstance().getAchievementFlatFile((status, response, exception, extraData) -> {
                        if (status != AltazoApiCall.Status.Valid || response == null) {
                            return;
                        }
                        AchievementResponse parentAchievement = null;
                        for (AchievementResponse achievementResponse : response.getItems()) {
                            if (achievementResponse.getAchievementId().equals(achievementId)) {
                                parentAchievement = achievementResponse;
                                break;
                            }
                        }
                        if (parentAchievement != null) {
                            for (AchievementTierResponse achievementTierResponse : parentAchievement.getTiers()) {
                                boolean found = false;
                                for (TaskTypeResponse selectedTaskTypeResponse : selectedTaskTypeResponses) {
                                    if (selectedTaskTypeResponse.id == achievementTierResponse.getAchievementTierId().longValue()) {
                                        found = true;
                                        break;
                                    }
                                }
                                if (!found) {
                                    Category.Task unselectedTaskObj = AltazoProxy.achievementTierToCategoryTask(
                                            achievementTierResponse, parentAchievement.getTitle());
                                    unselectedTaskTypeResponses.add(AltazoProxy.categoryTaskToTaskTypeResponse(unselectedTaskObj));
                                }
                            }
                        }
                    });
                }
                // With a single bottom task, the album title comes from its activity type or else
                // its own title. Otherwise a "multiple" title is formatted from the first
                // available of parent category, parent task or the bottom task's parent_title, and
                // the plain multiple string is used when none exists.
                if (bottomTierCount == 1) {
                    TaskTypeResponse bottomTask = selectedTaskTypeResponses.get(i);
                    if (bottomTask.activity_type != null) {
                        albumTitle = bottomTask.activity_type.getTitle();
                    } else {
                        albumTitle = bottomTask.title;
                    }
                    if (!TextUtils.isEmpty(bottomTask.title)) {
                        tvTitle.setText(bottomTask.title);
                    }
                } else {
                    if (parentCategory != null) {
                        albumTitle = getString( R.string.set_multiple_itemtitle, parentCategory.title);
                        tvTitle.setText(parentCategory.title);
                    } else {
                        if (parentTask != null) {
                            albumTitle = getString(R.string.set_multiple_itemtitle, parentTask.title);
                            tvTitle.setText(parentTask.title);
                        } else {
                            if (taskTypeResponse != null) {
                                albumTitle = getString(R.string.set_multiple_itemtitle, taskTypeResponse.parent_title);
                                tvTitle.setText(taskTypeResponse.parent_title);
                            } else {
                                albumTitle = getString(R.string.set_multiple);
                                tvTitle.setText(albumTitle);
                            }
                        }
                    }
                }
            }
        }
        photo_verify = BundleHelp.getInt(bundle, "photo_verify", 0);

        // Stored Uris are turned back into File objects through getPath without checking the disk,
        // so later code calls exists() before using them.
        resultFileIsV2TextPostImage = BundleHelp.getBool(getArguments(), ARG_RESULT_FILE_IS_V2_TEXT_POST_IMAGE, false);
        Uri resultFileUri = BundleHelp.getParcelable(getArguments(), ARG_RESULT_FILE, null);
        Uri attachedResultFileUri = BundleHelp.getParcelable(getArguments(), ARG_ATTACHED_RESULT_FILE, null);

        if (resultFileUri != null) {
            resultFile = new File(resultFileUri.getPath());
        }
        if (attachedResultFileUri != null) {
            attachedResultFile = new File(attachedResultFileUri.getPath());
        }

        Uri linkPreviewUri = BundleHelp.getParcelable(getArguments(), ARG_LINK_PREVIEW_FILE, null);
        if (linkPreviewUri != null) {
            linkPreviewFile = new File(linkPreviewUri.getPath());
        }

        Uri mainAssetUri = BundleHelp.getParcelable(getArguments(), ARG_MAIN_ASSET_FILE, null);
        if (mainAssetUri != null) {
            mainAssetFile = new File(mainAssetUri.getPath());
        }

        Uri mainAttachedAssetUri = BundleHelp.getParcelable(getArguments(), ARG_MAIN_ATTACHED_ASSET_FILE, null);
        if (mainAttachedAssetUri != null) {
            mainAttachedAssetFile = new File(mainAttachedAssetUri.getPath());
        }

        // A missing asset id becomes -1, which onResume reads as "no pre-uploaded asset".
        assetId      = BundleHelp.getLong(getArguments(), ARG_ASSET_ID, -1L);
        videoId      = BundleHelp.getString(getArguments(), ARG_VIDEO_ID, null);
        postType     = BundleHelp.getString(getArguments(), ARG_POST_TYPE);
        // The permission flags default to true when absent. People tagging is also switched off
        // for a flagged logged-in user.
        allowSocialShares   = (BundleHelp.getBool(getArguments(), ARG_ALLOW_SOCIAL_SHARES, true));
        allowTaggingLocation   = (BundleHelp.getBool(getArguments(), ARG_ALLOW_TAGGING_LOCATION, true));
        allowTaggingPeople  = (BundleHelp.getBool(getArguments(), ARG_ALLOW_TAGGING_PEOPLE, true)) && loggedInUserIsNotFlagged();

        internal_url = BundleHelp.getString(getArguments(), ARG_INTERNAL_URL, null);
        description  = BundleHelp.getString(getArguments(), ARG_DESCRIPTION, null);
        mentionables = BundleHelp.getParcelableArrayList(getArguments(), ARG_MENTIONABLES, null);
        // Group or page context comes from any album type in the argument list starting with a
        // group or page prefix. The home-wall switch appears only when that group or page album is
        // fully public.
        isGroupPost = isPostTypeAGroupPost(albumTypes);
        isPagePost = isPostTypeAPagePost(albumTypes);
        groupPostToHomeWallLayout.setVisibility(showPostToHomeWallSwitch() ? View.VISIBLE : View.GONE);

        // When the user drags the bar, the shared AudioHelp player seeks to the bar position
        // converted from seconds to milliseconds; progress 7 seeks to 7000.
        seekBarRecord.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    AudioHelp.currentMediaPlayer.seekTo(progress * 1000);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // A repost rebuilds the title, cover asset id, description, main and link-preview assets
        // and mentions from the original album. An id of -1 in the converted item means that asset
        // is absent, so its AssetResponse stays null.
        if (isRepost) {
            ActivityItem postActivityItem = AltazoProxy.toActivityItem(postAlbum);
            albumTitle = getString(R.string.reposted_from_user, postAlbum.getOwner().getDisplay());
            assetId = postAlbum.getCoverAsset().getAssetId();
            description = postAlbum.getDescription();

            if (postActivityItem.linkPreviewAssetId != -1L) {
                linkPreviewAsset = new AssetResponse();
                linkPreviewAsset.setAssetId(postActivityItem.linkPreviewAssetId);
                linkPreviewAsset.setFullURL(postActivityItem.linkPreviewUrl);
            }

            if (postActivityItem.mainAssetId != -1L) {
                mainAsset = new AssetResponse();
                mainAsset.setAssetId(postActivityItem.mainAssetId);
                mainAsset.setFullURL(postActivityItem.mainAssetUrl);
                mainAsset.setAttachedMediaType(postActivityItem.mainAttachedAssetType);
                mainAsset.setAttachedAssetURL(postActivityItem.mainAttachedAssetUrl);
            }

            mentionables = postActivityItem.audienceDictionaryToMentionables();
        }

        // Posting into, or sharing from, a page or group overrides the album title, where
        // "private" means not fully public by isPagePublic or isGroupPublic. When both albums are
        // set, the group text wins because it is assigned last.
        if(postedFromPageAlbum != null) {
            if (!isPagePublic(postedFromPageAlbum)) {
                if (isRepost) {
                    albumTitle = getString(R.string.text_shared_from_the_private_page);
                } else {
                    albumTitle = getString(R.string.text_posted_in_the_private_page) + "\n";
                }
            } else {
                if (isRepost) {
                    albumTitle = getString(R.string.text_shared_from_the_page);
                } else {
                    albumTitle = getString(R.string.text_posted_in_the_page) + ":\n";
                }
            }
        }

        if(postedFromGroupAlbum != null) {
            if (!isGroupPublic(postedFromGroupAlbum)) {
                if (isRepost) {
                    albumTitle = getString(R.string.text_shared_from_the_private_group);
                } else {
                    albumTitle = getString(R.string.text_posted_in_the_private_group) + ":\n";
                }
            } else {
                if (isRepost) {
                    albumTitle = getString(R.string.text_shared_from_the_group);
                } else {
                    albumTitle = getString(R.string.text_posted_in_the_group) + ":\n";
                }
            }
        }

        // Fallback for when nothing above set a title; only a live YouTube stream gets its own
        // string, and every other branch uses the same one.
        if (TextUtils.isEmpty(albumTitle)) {
            if (isYouTubeVideo()) {
                if (isYouTubeLiveStream()) {
                    albumTitle = getString(R.string.went_live);
                } else {
                    albumTitle = getString(R.string.shared_a_post);
                }
            } else if (isVideo()) {
                albumTitle = getString(R.string.shared_a_post);
            } else if (isGif()) {
                albumTitle = getString(R.string.shared_a_post);
            } else {
                albumTitle = getString(R.string.shared_a_post);
            }
        }

        // Chat posts hide the tagging row and relabel the button and title; the intent extras
        // below can still override these texts.
        if (isChatPost()) {
            mentionsLayout.setVisibility(View.GONE);
            btnPost.setText(R.string.send);
            tvTitle.setText(R.string.new_chat);
        } else {
            btnPost.setText(R.string.post);
        }

        //optional text overrides from the launching intent
        String extraTitle = BundleHelp.getString(bundle, "extra_title", null);
        if(!TextUtils.isEmpty(extraTitle)){
            tvTitle.setText(extraTitle);
        }
        String extraPostText = BundleHelp.getString(bundle, "extra_post_text", null);
        if(!TextUtils.isEmpty(extraPostText)){
            btnPost.setText(extraPostText);
        }
        String extraCaptionHint = BundleHelp.getString(bundle, "extra_caption_hint_text", null);
        if(!TextUtils.isEmpty(extraCaptionHint)){
            inputCaption.setHint(extraCaptionHint);
        }
        String extraCaptionInitial = BundleHelp.getString(bundle, "extra_caption_initial_text", null);
        if(!TextUtils.isEmpty(extraCaptionInitial)){
            inputCaption.setText(extraCaptionInitial);
        }

        // capitalizes the first letter of each sentence
        InputFilter capice = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                char[] chars = new char[end - start];
                boolean makeCapital = false;
                for (int i = start; i < end; i++) {
                    chars[i - start] = makeCapital ? Character.toUpperCase(source.charAt(i)) : source.charAt(i);
                    makeCapital = source.charAt(i) == '.' || source.charAt(i) == '!' || source.charAt(i) == '?';
                }

                // Also upper-cases the first inserted character when it lands at position 0, or
                // directly after a '.', '!' or '?' already in the field.
                if (source.length() > 0) {
                    boolean shouldUC = dstart > 0 &&
                            (dest.charAt(dstart - 1) == '.' || dest.charAt(dstart - 1) == '!' || dest.charAt(dstart - 1) == '?');
                    if(dstart == 0 || shouldUC){
                        chars[0] = Character.toUpperCase(chars[0]);
                    }
                }

                String result = new String(chars);

                // Copies the spans of a styled source onto the new text, so pasted formatting or
                // mention spans survive the case change.
                if (source instanceof Spanned) {
                    SpannableString sp = new SpannableString(result);
                    TextUtils.copySpansFrom((Spanned) source, start, end, null, sp, 0);
                    return sp;
                } else {
                    return result;
                }
            }
        };
        // Appends to the existing filters instead of replacing them, so any filters declared in
        // the layout still apply.
        InputFilter[] filters = inputCaption.getFilters();
        InputFilter[] newFilters = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, newFilters, 0, filters.length);
        newFilters[filters.length] = capice;
        inputCaption.setFilters(newFilters);

        FragmentActivity activity = this.getActivity();
        // The white-label tint is applied only when the host extends BaseActivity.
        if (activity instanceof BaseActivity) {
            BaseActivity baseActivity = ((BaseActivity) this.getActivity());
            BaseActivity.setColorFilterWhiteLabel(btnBack);
            BaseActivity.setColorFilterWhiteLabel(btnPost);
        }

        if(mHandler == null) {
            mHandler = new Handler();
        }

        // Initializes the YouTube view here; the video is loaded later by loadPreview through
        // playVideoRunnable, once the player reports ready.
        initializeYouTubePlayer();

        return rootView;
    }

    /**
     * True for a group post whose group album is fully public, or a page post whose page album is
     * fully public; for example, a PUBLIC group with public read and write shows the switch.
     */
    private boolean showPostToHomeWallSwitch() {
        return ( isGroupPost && isGroupPublic(postedFromGroupAlbum) )
            || ( isPagePost && isPagePublic(postedFromPageAlbum));
    }

    /**
     * Public means PUBLIC visibility plus public read and write permission. A null album counts as
     * not public, which makes forcePrivateVisibility true for a group post without a source album.
     */
    private Boolean isGroupPublic(AlbumFullResponse groupAlbum) {
        if (groupAlbum == null) {
            return false;
        }

        return Visibility.PUBLIC.equals(groupAlbum.getVisibility())
                && groupAlbum.getPublicPermissions().canRead()
                && groupAlbum.getPublicPermissions().canWrite();
    }

    /**
     * Applies the same three checks as isGroupPublic to the page album.
     */
    private Boolean isPagePublic(AlbumFullResponse pageAlbum) {
        if (pageAlbum == null) {
            return false;
        }

        return Visibility.PUBLIC.equals(pageAlbum.getVisibility())
                && pageAlbum.getPublicPermissions().canRead()
                && pageAlbum.getPublicPermissions().canWrite();
    }

    /**
     * True when any entry of the list is a group album type; a null or empty list gives false.
     */
    private Boolean isPostTypeAGroupPost(List<String> postTypes) {
        if (postTypes != null) {
            for (String postType : postTypes) {
                if (isPostTypeAGroupPost(postType)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Matches by prefix only, so any text after "GroupID" or "GroupV2ID" is accepted.
     */
    private Boolean isPostTypeAGroupPost(String postType) {
        if (postType != null) {
            return postType.startsWith("GroupID") || postType.startsWith("GroupV2ID");
        }

        return false;
    }

    /**
     * True when any entry of the list is a page album type; a null or empty list gives false.
     */
    private Boolean isPostTypeAPagePost(List<String> postTypes) {
        if (postTypes != null) {
            for (String postType : postTypes) {
                if (isPostTypeAPagePost(postType)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Matches by prefix only, so any text after "PageID" or "PageV2ID" is accepted.
     */
    private Boolean isPostTypeAPagePost(String postType) {
        if (postType != null) {
            return postType.startsWith("PageID") || postType.startsWith("PageV2ID");
        }

        return false;
    }

    private boolean isYouTubeLiveStream() {
        return isYouTubeLiveStream;
    }

    /**
     * Read when onCreateView picks the fallback album title, so it only has an effect if called
     * before the view is created.
     */
    public void setYouTubeLiveStream(boolean youTubeLiveStream) {
        isYouTubeLiveStream = youTubeLiveStream;
    }

    private boolean loggedInUserIsNotFlagged() {
        return !UserDBEntity.loggedInIsFlagged();
    }

    /**
     * Passed as categoryId by performCreateAlbum and performRepost; it stays null if never set.
     */
    public void setSnapItTrackItCategoryId(Long snapItTrackItCategoryId) {
        this.snapItTrackItCategoryId = snapItTrackItCategoryId;
    }

    /**
     * Pauses YouTube playback and sets wasPaused, so the next onResume resumes the video instead
     * of reloading it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if(youTubePlayer != null){
            youTubePlayer.pause();
            wasPaused = true;
        }
    }

    /**
     * Releases the YouTube view together with the view hierarchy and drops the player reference,
     * so playVideoRunnable waits for a new onReady before playing.
     */
    @Override
    public void onDestroyView(){
        super.onDestroyView();
        if (youtubeView != null) {
            youtubeView.setVisibility(View.GONE);
            youtubeView.release();
            youTubePlayer = null;
        }
    }

    /**
     * Clears the playing flag so the controls leave the pause state after a playback error.
     */
    @Override
    public boolean onPlaybackError(MediaPlayer mediaPlayer, int errorCode, int extra) {
        playingAudio = false;
        updateRecordingUI();
        return true;
    }

    /**
     * Refreshes every section on each resume, because returning from the location picker, the
     * connection list or audio playback can change them. loadPreview also builds a new video
     * player each time.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadPreview();
        updateSocialShareUI();
        updateRecordingUI();
        updateLocationUI();
        updateVisibilityUI();

        if (!allowTaggingPeople) {
            mentionsLayout.setVisibility(View.GONE);
        }

        // Auto-submit path: a known asset id with no photo verification and no repost posts
        // without the user pressing the button.
        if(photo_verify == 0 && assetId != -1 && !isRepost) {
            onPostActivity();
        }
    }

    /**
     * Without share permission every share row is hidden; a YouTube post also hides the instagram
     * row.
     */
    private void updateSocialShareUI() {
        if (!allowSocialShares) {
            //hide social share options
            facebookLayout.setVisibility(View.GONE);
            instagramLayout.setVisibility(View.GONE);
            smsEmailMoreLayout.setVisibility(View.GONE);
        } else {
            if (isYouTubeVideo()) {
                instagramLayout.setVisibility(View.GONE);
            } else {
                instagramLayout.setVisibility(View.VISIBLE);
            }
        }
        instagramLayout.setVisibility(View.GONE);
    }

    /**
     * For non-public group or page posts, locks visibility to PRIVATE and hides the selector, then
     * shows the label for the current value. Any value not listed keeps the "everyone" label.
     */
    private void updateVisibilityUI() {
        if (forcePrivateVisibility()) {
            visibilityLayout.setVisibility(View.GONE);
            postVisibility = Visibility.PRIVATE;
        } else {
            visibilityLayout.setVisibility(View.VISIBLE);
        }

        // Version-2 posts have no caption field; their text comes from the description instead.
        if (activity_version == 2) {
            captionLayout.setVisibility(View.GONE);
        }

        String postVisibilityString = getString(R.string.txt_everyone);
        switch (postVisibility) {
            case FRIENDS:
                postVisibilityString = getString(R.string.txt_friends);
                break;
            case PRIVATE:
                postVisibilityString = getString(R.string.txt_only_people_tagged);
                break;
            case FOLLOWER:
                postVisibilityString = getString(R.string.txt_followers);
                break;
            case PUBLIC:
                postVisibilityString = getString(R.string.txt_everyone);
                break;
            case FRIENDS_FOLLOWER:
                postVisibilityString = getString(R.string.txt_friends_and_followers);
                break;
            case FRIENDS_FOLLOWER_FOLLOWING:
                postVisibilityString = getString(R.string.txt_friends_and_followers_and_following);
                break;
            case FOLLOWING_FOLLOWER:
                postVisibilityString = getString(R.string.txt_followers_and_following);
                break;
            case FRIENDS_FOLLOWING:
                postVisibilityString = getString(R.string.txt_friends_and_following);
                break;
            case FOLLOWING:
                postVisibilityString = getString(R.string.txt_following);
                break;
            default:
                break;
        }
        selectedVisibility.setText(postVisibilityString);
        selectedVisibility.setVisibility(View.VISIBLE);
    }

    /**
     * Hidden for video and YouTube posts. Otherwise it shows one of four states: idle with a
     * recording (play, delete and re-record), idle without one (start button and hint only),
     * recording (stop button and a ticking, locked bar), or playing (pause button and a seekable
     * bar).
     */
    private void updateRecordingUI() {
        if (isVideo() || isYouTubeVideo()) {
            audioRecordLayout.setVisibility(View.GONE);
        } else {
            audioRecordLayout.setVisibility(View.VISIBLE);
            if (!recordingAudio && !playingAudio) {
                // A recording exists when either version's attachment file is on disk.
                if ((attachedResultFile != null && attachedResultFile.exists()) || (mainAttachedAssetFile != null && mainAttachedAssetFile.exists())) {
                    // Recording/playback, button enabled to delete current file
                    buttonRecordAudio.setImageResource(R.drawable.btn_record);
                    buttonRecordAudio.setVisibility(View.VISIBLE);
                    buttonRecordStart.setVisibility(View.INVISIBLE);
                    buttonDeleteAudio.setVisibility(View.VISIBLE);
                    seekBarRecord.setEnabled(true);
                    buttonPlayPauseAudio.setImageResource(R.drawable.btn_play);
                    buttonPlayPauseAudio.setVisibility(View.VISIBLE);
                    textAudioTimestamp.setVisibility(View.VISIBLE);
                    seekBarRecord.setVisibility(View.VISIBLE);
                    recordHintText.setVisibility(View.INVISIBLE);
                } else {
                    // Recording/playback, button disabled
                    buttonRecordAudio.setVisibility(View.INVISIBLE);
                    buttonRecordStart.setVisibility(View.VISIBLE);
                    buttonDeleteAudio.setVisibility(View.INVISIBLE);
                    buttonPlayPauseAudio.setVisibility(View.INVISIBLE);
                    textAudioTimestamp.setVisibility(View.INVISIBLE);
                    seekBarRecord.setEnabled(false);
                    // Resets the bar range to the recording maximum, so the clip length set by an
                    // earlier playback does not carry over.
                    final int audioDurationMaxSeconds = getResources().getInteger(R.integer.audio_max_duration_sec);
                    seekBarRecord.setMax(audioDurationMaxSeconds);
                    updateSeekBarPosition(0);
                    seekBarRecord.setVisibility(View.INVISIBLE);
                    recordHintText.setVisibility(View.VISIBLE);
                }
            } else if (recordingAudio) {
                // Recording audio, button enabled to stop recording
                seekBarRecord.setEnabled(false);
                seekBarRecord.setVisibility(View.VISIBLE);
                buttonPlayPauseAudio.setVisibility(View.INVISIBLE);
                buttonRecordAudio.setImageResource(R.drawable.btn_stop);
                buttonRecordAudio.setVisibility(View.VISIBLE);
                buttonRecordStart.setVisibility(View.INVISIBLE);
                textAudioTimestamp.setVisibility(View.VISIBLE);
                buttonDeleteAudio.setVisibility(View.INVISIBLE);
                recordHintText.setVisibility(View.INVISIBLE);
            } else if (playingAudio) {
                // Playing audio, button enabled to stop playback
                seekBarRecord.setEnabled(true);
                seekBarRecord.setVisibility(View.VISIBLE);
                textAudioTimestamp.setVisibility(View.VISIBLE);
                buttonPlayPauseAudio.setVisibility(View.VISIBLE);
                buttonPlayPauseAudio.setImageResource(R.drawable.btn_pause);
                buttonRecordAudio.setVisibility(View.INVISIBLE);
                buttonRecordStart.setVisibility(View.INVISIBLE);
                buttonDeleteAudio.setVisibility(View.INVISIBLE);
                recordHintText.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Shows the chosen or default location name; when neither exists the previous text stays, and
     * the row is hidden when location tagging is off.
     */
    private void updateLocationUI() {
        if (allowTaggingLocation) {
            LocationResponse locationResponse = getSelectedLocation();
            if (locationResponse != null) {
                inputLocations.setText(locationResponse.getName());
            }
        } else {
            locationsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Joins the display names with ", ", so connections A and B give "A, B"; a null or empty
     * selection clears the field.
     */
    private void updateMentionsUI() {
        StringBuilder mentionsTitle = new StringBuilder("");
        if (mSelectedConnections != null) {
            for (ConnectionResponse connection : mSelectedConnections) {
                if (mentionsTitle.length() > 0) {
                    mentionsTitle.append(", ");
                }
                mentionsTitle.append(connection.getDisplay());
            }
        }
        inputMentions.setText(mentionsTitle.toString());
    }

    /**
     * Sets the bar in seconds and shows the same position as m:ss through getTimeString.
     */
    private void updateSeekBarPosition(int result) {
        seekBarRecord.setProgress(result);
        textAudioTimestamp.setText(getTimeString((long) (result * 1000)));
    }

    /**
     * Drops whole hours, then splits the rest into minutes and zero-padded seconds: 75,000 ms
     * gives "1:15", and 3,725,000 ms gives "2:05".
     */
    private String getTimeString(long millis) {
        StringBuffer buf = new StringBuffer();
        long hours = millis % (1000 * 60 * 60);
        long minutes = (hours) / (1000 * 60);
        long seconds = (hours % (1000 * 60)) / 1000;
        buf
                .append(String.format("%01d", minutes))
                .append(":")
                .append(String.format("%02d", seconds));
        return buf.toString();
    }

    /**
     * Checks the file name of the version's main file: resultFile for version 1, mainAssetFile for
     * version 2.
     */
    private boolean isGif() {
        if (activity_version == 1) {
            if (resultFile != null) {
                return Utils.isGif(resultFile.getName());
            }
        }
        if (activity_version == 2) {
            if (mainAssetFile != null) {
                return Utils.isGif(mainAssetFile.getName());
            }
        }

        return false;
    }

    /**
     * A post counts as video when the version's attachment file exists and is a video. The same
     * field holds a recorded voice note, which fails this test.
     */
    private boolean isVideo() {
        if (activity_version == 1) {
            if (attachedResultFile != null) {
                return attachedResultFile.exists() && Utils.isVideo(attachedResultFile.getAbsolutePath());
            }
        }
        if (activity_version == 2) {
            return (mainAttachedAssetFile != null) && mainAttachedAssetFile.exists() && Utils.isVideo(mainAttachedAssetFile.getAbsolutePath());
        }

        return false;
    }

    /**
     * Returns the version's attachment only if it exists on disk, otherwise null. Video preview,
     * audio playback and deletion all use it.
     */
    private File getAttachedFile() {
        if (activity_version == 1) {
            if (attachedResultFile != null && attachedResultFile.exists()) {
                return attachedResultFile;
            }
        }
        if (activity_version == 2) {
            if (mainAttachedAssetFile != null && mainAttachedAssetFile.exists()) {
                return mainAttachedAssetFile;
            }
        }
        return null;
    }

    /**
     * Any non-empty videoId makes this a YouTube post.
     */
    private boolean isYouTubeVideo() {
        return !TextUtils.isEmpty(videoId);
    }

    /**
     * Version 2 with a description shows the highlighted text over an image chosen in this order:
     * local main asset file, uploaded main asset URL, local link preview file, link preview asset
     * URL. Other posts show resultFile when it is an image or GIF, or else the reposted cover. A
     * video attachment then gets a looping player, and a video id shows the YouTube view.
     */
    private void loadPreview() {
        tvTextPostDisplay.setVisibility(View.GONE);
        if (activity_version == 2 && !TextUtils.isEmpty(description)) {
            tvTextPostDisplay.setVisibility(View.VISIBLE);
            WidgetHelp.setTextViewHighlights(tvTextPostDisplay, description, true, true, getAtMentionsFor(), null);
            Uri uri = null;
            if (mainAssetFile != null && mainAssetFile.exists()){
                uri = Uri.fromFile(mainAssetFile);
            } else if (mainAsset != null) {
                uri = Uri.parse(mainAsset.getFullURL());
            } else if (linkPreviewFile != null && linkPreviewFile.exists()) {
                uri = Uri.fromFile(linkPreviewFile);
            } else if (linkPreviewAsset != null) {
                uri = Uri.parse(linkPreviewAsset.getFullURL());
            }

            if (uri != null) {
                if (GlideHelp.isValidContextForGlide(getContext())) {
                    // Both caches are skipped, so a file rewritten at the same path is read again
                    // instead of being served from cache.
                    Glide.with(getContext())
                            .load(uri)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .apply(new RequestOptions()
                                    .placeholder(android.R.color.white)
                                    .centerInside()
                                    .error(R.color.place_holder_gray))
                            .into(imgPreview);
                    imgPreview.setVisibility(View.VISIBLE);
                    vidPreview.setVisibility(View.GONE);
                }
            } else {
                imgPreview.setVisibility(View.GONE);
            }
        } else {
            if (resultFile != null && resultFile.exists()) {
                if (Utils.isImage(resultFile.getName())||Utils.isGif(resultFile.getName())) {
                    if (GlideHelp.isValidContextForGlide(getContext())) {
                        Glide.with(getContext())
                                .load(Uri.fromFile(resultFile))
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .apply(new RequestOptions()
                                        .placeholder(android.R.color.white)
                                        .fitCenter()
                                        .error(R.color.place_holder_gray))
                                .into(imgPreview);
                    }
                    imgPreview.setVisibility(View.VISIBLE);
                    vidPreview.setVisibility(View.GONE);
                }
            } else if (isRepost && postAlbum != null) {
                if (GlideHelp.isValidContextForGlide(getContext())) {
                    Glide.with(getContext())
                            .load(postAlbum.getCoverAsset().getFullURL())
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .apply(new RequestOptions()
                                    .placeholder(android.R.color.white)
                                    .fitCenter()
                                    .error(R.color.place_holder_gray))
                            .into(imgPreview);
                }
                imgPreview.setVisibility(View.VISIBLE);
                vidPreview.setVisibility(View.GONE);
            }
        }

        // A new player is built on every call, and this runs on each onResume. The player already
        // attached to the view is released before being replaced, and onStop releases the current
        // one.
        if (isVideo()) {
            imgBtnPlayVideo.setVisibility(View.VISIBLE);

            String userAgent = Util.getUserAgent(getContext(), getString(R.string.app_name));

            DefaultDataSourceFactory dataSourceFactory =
                    new DefaultDataSourceFactory(getContext(), userAgent);
            ProgressiveMediaSource videoSource =
                    new ProgressiveMediaSource.Factory(dataSourceFactory)
                            .createMediaSource(MediaItem.fromUri(Uri.fromFile(getAttachedFile())));

            DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(getContext()).setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);

            AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(getContext(), trackSelectionFactory);

            DefaultTrackSelector.ParametersBuilder paramsBuilder = new DefaultTrackSelector.ParametersBuilder(getContext());
            trackSelector.setParameters(paramsBuilder.build());

            SimpleExoPlayer.Builder playerBuilder = new SimpleExoPlayer.Builder(getContext(), renderersFactory);
            playerBuilder.setTrackSelector(trackSelector);
            SimpleExoPlayer player = playerBuilder.build();
            // Loops the clip and starts as soon as it is prepared. The listener hides the play
            // button and still image while the clip plays and shows the button again when it
            // stops.
            player.setRepeatMode(Player.REPEAT_MODE_ONE);
            player.setPlayWhenReady(true);

            Player previousPlayer = vidPreview.getPlayer();
            if (previousPlayer != null) {
                previousPlayer.release();
            }
            vidPreview.setPlayer(player);

            player.addListener(new Player.Listener() {
                @Override
                public void onIsPlayingChanged(boolean isPlaying) {
                    if (isPlaying) {
                        imgBtnPlayVideo.setVisibility(View.GONE);
                        imgPreview.setVisibility(View.GONE);
                        vidPreview.setVisibility(View.VISIBLE);
                        vidPreview.requestFocus();
                    } else {
                        imgBtnPlayVideo.setVisibility(View.VISIBLE);
                    }
                }

            });

            player.setMediaSource(videoSource);
            player.prepare();
        } else {
            vidPreview.setVisibility(View.GONE);
        }

        // A non-empty video id shows the YouTube view and hides both other previews.
        if (!TextUtils.isEmpty(videoId)) {
            playYoutubeVideo(videoId);
        } else {
            youtubeView.setVisibility(View.GONE);
        }
    }

    private AtMentionsVerificationContainer getAtMentionsFor() {
        java.util.Map<String, AtMentionsVerificationContainer.AudienceItem> verified = new java.util.LinkedHashMap<>();
        if (mentionables != null && mentionables.size() > 0) {
            for (Mentionable item : mentionables) {
                if (item instanceof AtMentionMentionable) {
                    AtMentionMentionable user = ((AtMentionMentionable) item);
                    AtMentionsVerificationContainer.AudienceItem atUserMention = new AtMentionsVerificationContainer.AudienceItem(user.getAudienceId(), user.getAtMention(), user.getAccountId(), user.getAudienceType(), user.getAudienceMetaData());
                    verified.put(atUserMention.name, atUserMention);
                }
                if (item instanceof HashTagMentionable) {
                    HashTagMentionable user = ((HashTagMentionable) item);
                    AtMentionsVerificationContainer.AudienceItem hashTag = new AtMentionsVerificationContainer.AudienceItem(user.getAudienceId(), user.getHashTag(), user.getAccountId(), "HASHTAG", null);
                    verified.put(hashTag.name, hashTag);
                }
            }
        }
        return AtMentionsVerificationContainer.getAtMentionsFor(verified);
    }

    /**
     * Creates the loading dialog once and reuses it for every later show.
     */
    protected void onShowProgress() {
        if (progressDialog == null) {
            progressDialog = DialogFactory.createSimpleLoadingDialog(getContext());
        }
        progressDialog.show();
    }

    protected void onHideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Hides the dialog and stops and releases the video player while the fragment is stopped;
     * loadPreview builds a new one on resume.
     */
    @Override
    public void onStop() {
        onHideProgress();
        super.onStop();
        if (vidPreview != null) {
            Player player = vidPreview.getPlayer();
            if (player != null) {
                player.stop();
                player.release();
            }
        }
    }

    /**
     * Submit handler, also called from onResume for pre-uploaded assets. First it hands the
     * share-switch states to the host, so they are set before doSocialSharesAndFinishWithResult is
     * reached at the end. Then it picks a flow: return a CameraModuleResult, upload files first
     * when photo_verify is above zero, or post with the known assetId.
     */
    @OnClick(R.id.post_activity_button)
    protected void onPostActivity() {
        onShowProgress();

        if (vidPreview != null) {
            Player player = vidPreview.getPlayer();
            if (player != null) {
                player.stop();
            }
        }

        setDoSocialShare(SocialShareType.FACEBOOK, facebookSwitch.isChecked());
        setDoSocialShare(SocialShareType.INSTAGRAM, instagramSwitch.isChecked());
        setDoSocialShare(SocialShareType.SMS_EMAIL_MORE, smsEmailMoreSwitch.isChecked());
        // Return-result mode passes the version-1 files, caption and video id back in the "result"
        // extra and closes without posting anything.
        if (isReturnResult() && !isRepost) {
            resultIntent = IntentHelp.build()
                    .setExtras(BundleHelp.build()
                            .putParcelable("result", getResult())
                            .getBundle())
                    .getIntent();
            finishWithResult(Activity.RESULT_OK);
        } else if (photo_verify > 0) {
            performUploadAssets(resultFile, attachedResultFile, linkPreviewFile, mainAssetFile, mainAttachedAssetFile);
        } else {
            if (isRepost) {
                ArrayList<String> postAlbumTypes = getPostAlbumTypes();
                performRepost(albumTitle, assetId, postAlbumTypes, postAlbum,
                        additionalAnalyticsTags == null ? null : new ArrayList<>(additionalAnalyticsTags));
            }

            // Activity posts are routed by context, so the group or page album supplies the
            // attribution and, when no task was chosen, the taskTypeId.
            if (isTournamentPost()) {
                performCreateTournamentPost(albumTitle, assetId);
            } else if (isActivityPost() && !isRepost) {
                if (isGroupPost) {
                    performCreateAlbum(albumTitle, assetId, getPostAlbumTypes(), postedFromGroupAlbum);
                } else if (isPagePost) {
                    performCreateAlbum(albumTitle, assetId, getPostAlbumTypes(), postedFromPageAlbum);
                } else {
                    performCreateAlbum(albumTitle, assetId, getPostAlbumTypes(), null);
                }
            } else if (isChatPost()) {
                String caption = null;
                if (!WidgetHelp.isFieldEmpty(inputCaption)) {
                    caption = inputCaption.getText().toString();
                }
                performCreateChatNote(caption, assetId);
            }
        }
    }

    /**
     * Builds the link that credits the post to its group: album title, id and a /groups/<id> path.
     * It is flagged admin-or-owner when the logged-in user owns or administers the group. Returns
     * null without a group album.
     */
    private ActivityItem.LinkTo generateGroupAttributionLinkTo(AlbumFullResponse postedFromGroupAlbum) {
        ActivityItem.LinkTo linkTo = null;
        if (postedFromGroupAlbum != null) {
            linkTo = new ActivityItem.LinkTo();
            linkTo.title = postedFromGroupAlbum.getTitle();
            linkTo.value = postedFromGroupAlbum.getAlbumId().toString();
            linkTo.url = "/groups/" + postedFromGroupAlbum.getAlbumId().toString();
            linkTo.isAdminOrOwner = postedFromGroupAlbum.getOwnerId().equals(UserDBEntity.loggedInId())
                || postedFromGroupAlbum.isAlbumAdmin();
        }
        return linkTo;
    }

    /**
     * Builds the same kind of link for a page, with a /pages/<id> path and the cover URL. verified
     * starts false; when page metadata exists, both verified and handle are read from it.
     */
    private ActivityItem.LinkTo generatePageAttributionLinkTo(AlbumFullResponse postedFromPageAlbum) {
        ActivityItem.LinkTo linkTo = null;
        if (postedFromPageAlbum != null) {
            linkTo = new ActivityItem.LinkTo();
            linkTo.title = postedFromPageAlbum.getTitle();
            linkTo.value = postedFromPageAlbum.getAlbumId().toString();
            linkTo.url = "/pages/" + postedFromPageAlbum.getAlbumId().toString();
            linkTo.coverURL = postedFromPageAlbum.getCoverAsset().getCoverURL();
            linkTo.verified = false;
            linkTo.isAdminOrOwner = postedFromPageAlbum.getOwnerId().equals(UserDBEntity.loggedInId())
                    || postedFromPageAlbum.isAlbumAdmin();

            if (this.postedFromPageAlbum.getMetaData() != null) {
                PageMetaData pageMetaData = AltazoProxy.toPageMetaData(postedFromPageAlbum.getMetaData(), postedFromPageAlbum.getAlbumId());
                linkTo.verified = pageMetaData.getVerified();
                linkTo.handle = pageMetaData.getHandle();
            }
        }
        return linkTo;
    }

    /**
     * True when any album type from getPostAlbumTypes is a v2 type.
     */
    private boolean containsV2AlbumType() {
        for (String postAlbumType : getPostAlbumTypes()) {
            if (ActivityItem.isV2AlbumType(postAlbumType)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns a new list on each call, so callers cannot change albumTypes. For example, a repost
     * with retain off from a public group whose album converts to a v2 item gives ["activity-v2"].
     * Without an album type list, the single album_type extra ("activity" by default) is used.
     */
    private ArrayList<String> getPostAlbumTypes() {
        if (WhiteLabelSettingActivity.whiteLabelSettingPresenter().isRepostRetainAlbumType() || !isRepost) {
            // If the setting is set to retain album type, use the same logic as when creating a regular post
            // If it is not set to retain album type, only use this logic if it is not a repost
            return albumTypes == null
                    ? new ArrayList<>(Collections.singletonList(albumType))
                    : new ArrayList<>(albumTypes);
        } else {
            // If the setting is not set to retain the album type AND it is a repost, only use the alternate logic if
            // posted from group / page is public. If it's not, then just use the logic above.
            if (isGroupPost && isGroupPublic(postedFromGroupAlbum)) {
                return new ArrayList<>(
                    Collections.singletonList(
                        AltazoProxy.toActivityItem(postedFromGroupAlbum).isV2AlbumType() ? "activity-v2" : "activity"));
            } else if(isPagePost && isPagePublic(postedFromPageAlbum)) {
                return new ArrayList<>(
                        Collections.singletonList(
                                AltazoProxy.toActivityItem(postedFromPageAlbum).isV2AlbumType() ? "activity-v2" : "activity"));
            } else {
                return albumTypes == null
                        ? new ArrayList<>(Collections.singletonList(albumType))
                        : new ArrayList<>(albumTypes);
            }
        }
    }

    private boolean isGroupPostToHomeSwitchToggled() {
        return groupPostToHomeWallSwitch.isChecked();
    }

    /**
     * Uploads in strict order: main asset, then link preview, then cover, each started from the
     * previous callback. A failure of the first two only leaves that asset unset. Only the cover
     * result decides between creating the post with the cover asset id and showing an upload
     * error.
     */
    private void performUploadAssets(File media, File attachedMedia, File linkPreviewFile, File mainAssetFile, File mainAttachedAssetFile) {
        uploadMainAsset(mainAssetFile, mainAttachedAssetFile, (statusMain, responseMain, exceptionMain, extrasMain) -> {
            // Only a successful upload replaces mainAsset; otherwise any value taken from a repost
            // is kept.
            if (statusMain == AltazoApiCall.Status.Valid) {
                mainAsset = responseMain;
            }
            uploadLinkPreviewAsset(linkPreviewFile, (statusLink, responseLink, exceptionLink, extrasLink) -> {
                if (statusLink == AltazoApiCall.Status.Valid) {
                    linkPreviewAsset = responseLink;
                }
                uploadCoverAsset(media, attachedMedia, (status, response, exception, extras) -> {
                    switch (status) {
                        case Valid:
                            // A Valid status with a null response, as when the text-post cover is
                            // skipped, posts with a null cover asset id.
                            Long coverAssetId = null;
                            if (response != null) {
                                coverAssetId = response.getAssetId();
                            }

                            if (isTournamentPost()) {
                                performCreateTournamentPost(albumTitle, coverAssetId);
                            } else if (isActivityPost()) {
                                if (isGroupPost) {
                                    performCreateAlbum(albumTitle, coverAssetId, getPostAlbumTypes(), postedFromGroupAlbum);
                                } else if (isPagePost) {
                                    performCreateAlbum(albumTitle, coverAssetId, getPostAlbumTypes(), postedFromPageAlbum);
                                } else {
                                    performCreateAlbum(albumTitle, coverAssetId, getPostAlbumTypes(), null);
                                }
                            } else if (isChatPost()) {
                                String caption = WidgetHelp.getString(inputCaption);
                                performCreateChatNote(caption, coverAssetId);
                            }
                            break;
                        default:
                            if (exception != null) {
                                exception.printStackTrace();
                            }
                            onHideProgress();
                            ToastHelp.textError("Error uploading media.");
                            break;
                    }
                });
            });
        });
    }

    /**
     * Uploads the version-1 file and its attachment, with MIME types guessed from the file
     * extensions.
     */
    private void uploadCoverAsset(File media, File attachedMedia, final IOnFinished<AssetResponse> finishedListener) {
        // Skip path: reports Valid with no asset, so the caller goes on to post without a cover.
        if (resultFileIsV2TextPostImage && ActivityItem.disable_saving_text_post_cover_image) {
            if (finishedListener != null) {
                finishedListener.onFinished(AltazoApiCall.Status.Valid, null, null);
            }
            return;
        }

        String mediaFilename = null;
        String mediaMimeType = null;
        String attachedMediaFilename = null;
        String attachedMediaMimeType = null;
        if (media != null && media.exists()) {
            mediaFilename = media.getAbsolutePath();
            mediaMimeType = MediaType.parse(
                    MimeUtils.guessMimeTypeFromExtension(
                            MimeUtils.getFileExtension(
                                    media.getAbsolutePath()))).toString();
        }
        if (attachedMedia != null && attachedMedia.exists()) {
            attachedMediaFilename = attachedMedia.getAbsolutePath();
            attachedMediaMimeType = MediaType.parse(
                    MimeUtils.guessMimeTypeFromExtension(
                            MimeUtils.getFileExtension(
                                    attachedMedia.getAbsolutePath()))).toString();
        }
        // No cover file. With a YouTube video, the post is created directly with the current
        // assetId (null for tournaments) and the listener is never called. Without a video, only
        // the progress dialog is hidden.
        if (mediaFilename == null) {
            if (!TextUtils.isEmpty(videoId)) {
                if (isTournamentPost()) {
                    performCreateTournamentPost(albumTitle, null);
                } else if (isActivityPost()) {
                    if (isGroupPost) {
                        performCreateAlbum(albumTitle, assetId, getPostAlbumTypes(), postedFromGroupAlbum);
                    } else if (isPagePost) {
                        performCreateAlbum(albumTitle, assetId, getPostAlbumTypes(), postedFromPageAlbum);
                    } else {
                        performCreateAlbum(albumTitle, assetId, getPostAlbumTypes(), null);
                    }
                } else if (isChatPost()) {
                    String caption = null;
                    if (!WidgetHelp.isFieldEmpty(inputCaption)) {
                        caption = inputCaption.getText().toString();
                    }

                    performCreateChatNote(caption, null);
                }
            } else {
                onHideProgress();
            }

            return;
        }

        AltazoApiHelper.set(this)
                .accountId(UserDBEntity.loggedInId())
                .assetApi()
                .performUploadAsset(
                        null,
                        mediaFilename,
                        null,
                        mediaMimeType,
                        attachedMediaFilename,
                        attachedMediaMimeType,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        finishedListener);
    }

    /**
     * Uploads the link preview under the link-preview tag. A null file reports Invalid, so the
     * chain continues without a preview asset.
     */
    private void uploadLinkPreviewAsset(@Nullable File linkPreviewFile, final IOnFinished<AssetResponse> finishedListener) {
        if (linkPreviewFile == null) {
            if (finishedListener != null) {
                finishedListener.onFinished(AltazoApiCall.Status.Invalid, null, null);
            }
            return;
        }

        String mediaFilename = null;
        String mediaMimeType = null;
        if (linkPreviewFile != null && linkPreviewFile.exists()) {
            mediaFilename = linkPreviewFile.getAbsolutePath();
            mediaMimeType = MediaType.parse(
                    MimeUtils.guessMimeTypeFromExtension(
                            MimeUtils.getFileExtension(
                                    linkPreviewFile.getAbsolutePath()))).toString();
        }
        AltazoApiHelper.set(this)
                .accountId(UserDBEntity.loggedInId())
                .assetApi()
                .performUploadAsset(
                        null,
                        mediaFilename,
                        null,
                        mediaMimeType,
                        null,
                        null,
                        null,
                        null,
                        "link_preview_asset_id ",
                        null,
                        null,
                        null,
                        finishedListener);
    }

    /**
     * Uploads the main asset and its attachment under the "main_asset" tag. A null main file
     * reports Invalid, and its attachment is then not uploaded either.
     */
    private void uploadMainAsset(File mainAssetFile, File mainAttachedAssetFile, final IOnFinished<AssetResponse> finishedListener) {
        if (mainAssetFile == null) {
            if (finishedListener != null) {
                finishedListener.onFinished(AltazoApiCall.Status.Invalid, null, null);
            }
            return;
        }

        String mediaFilename = null;
        String mediaMimeType = null;
        String attachedMediaFilename = null;
        String attachedMediaMimeType = null;
        if (mainAssetFile != null && mainAssetFile.exists()) {
            mediaFilename = mainAssetFile.getAbsolutePath();
            mediaMimeType = MediaType.parse(
                    MimeUtils.guessMimeTypeFromExtension(
                            MimeUtils.getFileExtension(
                                    mainAssetFile.getAbsolutePath()))).toString();
        }
        if (mainAttachedAssetFile != null && mainAttachedAssetFile.exists()) {
            attachedMediaFilename = mainAttachedAssetFile.getAbsolutePath();
            attachedMediaMimeType = MediaType.parse(
                    MimeUtils.guessMimeTypeFromExtension(
                            MimeUtils.getFileExtension(
                                    mainAttachedAssetFile.getAbsolutePath()))).toString();
        }
        AltazoApiHelper.set(this)
                .accountId(UserDBEntity.loggedInId())
                .assetApi()
                .performUploadAsset(
                        null,
                        mediaFilename,
                        null,
                        mediaMimeType,
                        attachedMediaFilename,
                        attachedMediaMimeType,
                        null,
                        null,
                        "main_asset",
                        null,
                        null,
                        null,
                        finishedListener);
    }

    /**
     * Posts a tournament entry in two steps. The first activity is created under album type
     * "tournament-<missionId>" (for example "tournament-0" when the host has no tournament) and is
     * not auto-released. On success, a second activity is created with the regular album type,
     * pointing at the first through tournamentAlbumId and without analytics. Connections are then
     * added to the first album.
     */
    private void performCreateTournamentPost(@NonNull final String title, @Nullable Long assetId) {
        onShowProgress();

        ActivityItem.ObjectID objectId = new ActivityItem.ObjectID();
        objectId.type = "tournament";

        ActivityItem.LinkTo linkTo = new ActivityItem.LinkTo();
        linkTo.value = "tournament";
        linkTo.title = getString(R.string.see_more);

        TournamentResponse tournamentResponse = getTournamentResponse();

        long missionId = (tournamentResponse == null ? 0 : tournamentResponse.getMissionId());
        ActivityPostFactory.startNewCreateActivity();
        ActivityPostFactory.updateCreateActivity()
                .title(title)
                .assetId(assetId)
                .albumTypes(new ArrayList<>(Collections.singletonList("tournament-" + missionId)))
                .parentTask(parentTask)
                .selectedTasks(selectedTaskTypeResponses)
                .unselectedTasks(unselectedTaskTypeResponses)
                .bottomTierCount(bottomTierCount)
                .taskTypeId(taskTypeId)
                .photoVerify(photo_verify)
                .videoId(videoId)
                .selectedLocation(getSelectedLocation())
                .rawLocation(getRawLocation())
                .objectId(objectId)
                .linkTo(linkTo)
                .sourceModel("tournament")
                .sourceId(missionId)
                .cardSize("large")
                .sendAnalytics(true)
                .autoReleaseOnFinish(false)
                .customFinishListener((status, response, exception, extras) -> {
                    // Released here because autoReleaseOnFinish was false for this first step.
                    ActivityPostFactory.releaseCreateActivity();
                    switch (status) {
                        case Valid:
                            ActivityPostFactory.startNewCreateActivity();
                            ActivityPostFactory.updateCreateActivity()
                                    .title(title)
                                    .assetId(assetId)
                                    .albumTypes(new ArrayList<>(Collections.singletonList(albumType)))
                                    .parentTask(parentTask)
                                    .selectedTasks(selectedTaskTypeResponses)
                                    .unselectedTasks(unselectedTaskTypeResponses)
                                    .bottomTierCount(bottomTierCount)
                                    .taskTypeId(taskTypeId)
                                    .photoVerify(photo_verify)
                                    .videoId(videoId)
                                    .selectedLocation(getSelectedLocation())
                                    .rawLocation(getRawLocation())
                                    .objectId(objectId)
                                    .linkTo(linkTo)
                                    .sourceModel("tournament")
                                    .sourceId(missionId)
                                    .cardSize("large")
                                    .sendAnalytics(false)
                                    .tournamentAlbumId(response.getAlbumId())
                                    .autoReleaseOnFinish(true)
                                    .customFinishListener((connectionStatus, connectionResponse, connectionExecution, connectionExtras) -> {
                                        switch (connectionStatus) {
                                            case Valid:
                                                performAddConnections(response);
                                                break;
                                            default:
                                                onHideProgress();
                                                break;
                                        }
                                    }).execute(null);
                            break;
                        default:
                            onHideProgress();
                            break;
                    }
                })
                .execute(null);
    }

    /**
     * Creates one activity per album type, each with a one-item type list, so two types give two
     * posts sharing title, assets, tasks, location and visibility. Each finish callback continues
     * on its own into the connection step, so that step runs once per created post.
     */
    private void performCreateAlbum(@NonNull final String title, @Nullable Long assetId,
                                    @NonNull List<String> albumTypes, @Nullable AlbumFullResponse postedFromAlbum
    ) {
        onShowProgress();

        ActivityItem.LinkTo linkTo = null;
        // A non-empty internal_url becomes a see-more link on the post.
        if (!TextUtils.isEmpty(internal_url)) {
            linkTo = new ActivityItem.LinkTo();
            linkTo.value = "internal_url";
            linkTo.title = getString(R.string.see_more);
            linkTo.url = internal_url;
        }
        final ActivityItem.LinkTo finalLinkTo = linkTo;
        for (String postAlbumType : albumTypes) {
            ActivityItem.LinkTo attributionLinkTo = null;
            if (isGroupPost) {
                attributionLinkTo = generateGroupAttributionLinkTo(postedFromAlbum);
                // For group and page posts without a task, the source album id fills taskTypeId.
                // This writes the field, so later posts in the loop and any resubmit reuse that
                // value.
                if (taskTypeId == null) {
                    taskTypeId = postedFromAlbum.getAlbumId();
                }
            }
            if (isPagePost) {
                attributionLinkTo = generatePageAttributionLinkTo(postedFromAlbum);
                if (taskTypeId == null) {
                    taskTypeId = postedFromAlbum.getAlbumId();
                }
            }
            ActivityPostFactory.startNewCreateActivity();
            ActivityPostFactory.updateCreateActivity()
                    .title(title)
                    .description(description)
                    .assetId(assetId)
                    .albumTypes(new ArrayList<>(Collections.singletonList(postAlbumType)))
                    .categoryId(snapItTrackItCategoryId)
                    .parentTask(parentTask)
                    .selectedTasks(selectedTaskTypeResponses)
                    .unselectedTasks(unselectedTaskTypeResponses)
                    .additionalAnalyticsTags(additionalAnalyticsTags)
                    .bottomTierCount(bottomTierCount)
                    .taskTypeId(taskTypeId)
                    .photoVerify(photo_verify)
                    .videoId(videoId)
                    .selectedLocation(getSelectedLocation())
                    .rawLocation(getRawLocation())
                    .objectId(null)
                    .linkTo(finalLinkTo)
                    .sourceModel(null)
                    .sourceId(null)
                    .cardSize("large")
                    .sendAnalytics(true)
                    .attributionLinkTo(attributionLinkTo)
                    .visibility(postVisibility)
                    .linkPreviewAsset(linkPreviewAsset)
                    .mainAsset(mainAsset)
                    .mentionables(mentionables)
                    .autoReleaseOnFinish(true)
                    .customFinishListener((status, response, exception, extras) -> {
                        switch (status) {
                            // A null response with the single-task analytics marker in the extras
                            // closes the screen with an empty OK result; a null response without
                            // the marker leaves the screen as it is.
                            case Valid:
                                if (response != null) {
                                    performAddConnections(response);
                                } else if (doesExtraDataContain(extras, "RESULT_CREATE_ACTIVITY_SINGLE_TASK_ANALYTICS")) {
                                    onHideProgress();
                                    resultIntent = IntentHelp.build().getIntent();
                                    finishWithResult(Activity.RESULT_OK);
                                }
                                break;
                            default:
                                onHideProgress();
                                break;
                        }
                    }).execute(null);
        }
    }

    /**
     * Linear search with equals; a null search value, or null or empty extras, gives false.
     */
    private boolean doesExtraDataContain(Object[] extras, Object searchFor) {
        if (extras == null || searchFor == null || extras.length <= 0) return false;

        for (Object o : extras) {
            if (searchFor.equals(o)) return true;
        }

        return false;
    }

    /**
     * Reposts the original album once per album type as a "repost" object linking to
     * /activity/<id>, keeping the original's group or page attribution from its metadata. On
     * success it adds 1 to the original's custom count and goes straight to the caption and share
     * step, without adding connections.
     */
    private void performRepost(@NonNull final String title, @Nullable Long assetId, @NonNull List<String> albumTypes,
                               @Nullable
            AlbumFullResponse albumToRepost, ArrayList<String> additionalAnalyticsTags) {
        onShowProgress();
        if (albumToRepost == null) {
            Log.e("FinalizePostFragment", "Unable to repost from empty post (parameter 'albumToRepost'");
            onHideProgress();
        }

        ActivityItem.ObjectID objectId = new ActivityItem.ObjectID();
        objectId.type = "repost";

        ActivityItem.LinkTo linkTo = new ActivityItem.LinkTo();
        linkTo.value = albumToRepost.getAlbumId().toString();
        linkTo.title = getString(R.string.see_original_abbrev);
        linkTo.url = "/activity/" + albumToRepost.getAlbumId();

        Long sourceId = albumToRepost.getAlbumId();
        ActivityItem.LinkTo attributionLinkTo = null;
        for (String postAlbumType : albumTypes) {

            if (isGroupPost) {
                attributionLinkTo = getRepostedAlbumGroupAttributionLinkTo(albumToRepost);
            }

            if (isPagePost) {
                attributionLinkTo = getRepostedAlbumPageAttributionLinkTo(albumToRepost);
            }

            ActivityPostFactory.startNewCreateActivity();
            ActivityPostFactory.updateCreateActivity()
                    .title(title)
                    .description(description)
                    .assetId(assetId)
                    .albumTypes(Collections.singletonList(postAlbumType))
                    .categoryId(snapItTrackItCategoryId)
                    .parentTask(parentTask)
                    .selectedTasks(selectedTaskTypeResponses)
                    .unselectedTasks(unselectedTaskTypeResponses)
                    .additionalAnalyticsTags(additionalAnalyticsTags)
                    .bottomTierCount(bottomTierCount)
                    .taskTypeId(taskTypeId)
                    .photoVerify(photo_verify)
                    .videoId(videoId)
                    .selectedLocation(getSelectedLocation())
                    .rawLocation(getRawLocation())
                    .objectId(objectId)
                    .linkTo(linkTo)
                    .sourceModel("repost")
                    .sourceId(sourceId)
                    .cardSize("large")
                    .sendAnalytics(true)
                    .attributionLinkTo(attributionLinkTo)
                    .visibility(postVisibility)
                    .linkPreviewAsset(linkPreviewAsset)
                    .mainAsset(mainAsset)
                    .mentionables(mentionables)
                    .autoReleaseOnFinish(true)
                    .customFinishListener((status, response, exception, extras) -> {
                        switch (status) {
                            case Valid:
                                // increase count of shares on repost
                                AltazoApiHelper.noContext().accountId(UserDBEntity.loggedInId()).albumApi()
                                        .updateCustomCount(albumToRepost.getAlbumId(), 1, null);
                                afterConnectionsCheck(response);
                                break;
                            default:
                                onHideProgress();
                                break;
                        }
                    }).execute(null);
        }
    }

    /**
     * Reads the attribution stored in the reposted album's metadata; returns null when the
     * metadata is empty or converts to null.
     */
    private ActivityItem.LinkTo getRepostedAlbumGroupAttributionLinkTo(AlbumFullResponse albumToRepost) {
        if (albumToRepost != null) {
            if (!TextUtils.isEmpty(albumToRepost.getMetaData())) {
                ActivityAlbumMetaData activityAlbumMetaData = AltazoProxy.toActivityAlbumMetaData(albumToRepost.getMetaData(), albumToRepost.getAlbumId());
                if (activityAlbumMetaData != null) {
                    return activityAlbumMetaData.getAttributionLinkTo();
                }
            }
        }

        return null;
    }

    /**
     * Performs the same metadata read as the group variant, for page posts.
     */
    private ActivityItem.LinkTo getRepostedAlbumPageAttributionLinkTo(AlbumFullResponse albumToRepost) {
        if (albumToRepost != null) {
            if (!TextUtils.isEmpty(albumToRepost.getMetaData())) {
                ActivityAlbumMetaData activityAlbumMetaData = AltazoProxy.toActivityAlbumMetaData(albumToRepost.getMetaData(), albumToRepost.getAlbumId());
                if (activityAlbumMetaData != null) {
                    return activityAlbumMetaData.getAttributionLinkTo();
                }
            }
        }

        return null;
    }

    /**
     * Sends the post as a note into the host's chat. A chosen location becomes a Location with its
     * latitude and longitude, plus its name. The metadata JSON carries the video id and any
     * see-more link, and an empty note is sent as a single space. Success returns the note as
     * "output" with RESULT_OK; any other status closes with RESULT_CANCELED.
     */
    private void performCreateChatNote(final String note, @Nullable Long assetId) {
        onShowProgress();
        SkylabBaseChatDetailFragment.IChatWrapper chatWrapper = getChatWrapper();

        if (chatWrapper == null) {
            ToastHelp.textError("Error: album is null.");
            return;
        }
        String locationName = null;
        Location rawLocation = null;
        LocationResponse locationResponse = getSelectedLocation();

        if (locationResponse != null) {
            rawLocation = new Location("gps");
            rawLocation.setLatitude(locationResponse.getLatitude());
            rawLocation.setLongitude(locationResponse.getLongitude());
            locationName = locationResponse.getName();
        }
        ChatNoteMetaData meta = new ChatNoteMetaData();

        meta.setVideo_id(videoId);

        if (!TextUtils.isEmpty(internal_url)) {
            ActivityItem.LinkTo linkTo = new ActivityItem.LinkTo();
            linkTo.value = "internal_url";
            linkTo.title = getString(R.string.see_more);
            linkTo.url = internal_url;
            meta.setLinkto(linkTo);
        }

        String metaData = Altazo.getInstance().getGson().toJson(meta, ChatNoteMetaData.class);
        List<Long> assetIds = null;
        if (assetId != null) {
            assetIds = Collections.singletonList(assetId);
        }

        String noteNew = note;
        if (TextUtils.isEmpty(note)) {
            noteNew = " ";
        }
        AltazoApiHelper.set(this)
        .accountId(UserDBEntity.loggedInId())
        .displayErrorUi(false)
        .displayUi(false)
        .noteApi()
        .performCreateNote(ClassNameApiMap.ALBUM,
            chatWrapper.getChatId(),
            noteNew,
            assetIds,
            null,
            null,
            null,
            metaData,
            locationName,
            rawLocation,
            new IOnFinished<NoteFullResponse>() {

            @Override
            public void onFinished(AltazoApiCall.Status status, NoteFullResponse response, AltazoException exception, Object... extraData) {
                switch (status) {
                    case Valid:
                        resultIntent = new Intent();
                        resultIntent.putExtra("output", (Parcelable) response);
                        finishWithResult(Activity.RESULT_OK);
                        break;
                    default:
                        finishWithResult(Activity.RESULT_CANCELED);
                        break;
                }
            }
        });
    }

    private void performAddConnections(final AlbumFullResponse response) {
        if ((mSelectedConnections == null || mSelectedConnections.size() == 0) && (mentionables == null || mentionables.size() == 0)) {
            afterConnectionsCheck(response);
            return;
        }

        final List<Long> mentionedAccountIdsAllowedToComment = new ArrayList<>();
        List<Long> mentionedAccountIds = new ArrayList<>();
        if (mSelectedConnections != null) {
            for (ConnectionResponse connection : mSelectedConnections) {
                mentionedAccountIds.add(connection.getConnectionAccountId());
            }
        }
        if (mentionables != null) {
            for (Mentionable mentionable : mentionables) {
                if (mentionable instanceof AtMentionMentionable) {
                    mentionedAccountIds.add(((AtMentionMentionable) mentionable).getAccountId());
                }
            }
        }
        long parentAlbumId = getParentAlbumId();
        if (mentionedAccountIds.size() <= 0 || parentAlbumId == -1L) {
            mentionedAccountIdsAllowedToComment.addAll(mentionedAccountIds);
            performAddConnections(response, mentionedAccountIdsAllowedToComment);
        } else {
            AltazoManager.verifyUserPermissionsOnAlbum(getContext(), mentionedAccountIds, parentAlbumId, permitted -> {
                mentionedAccountIdsAllowedToComment.addAll(permitted);
                performAddConnections(response, mentionedAccountIdsAllowedToComment);
            });
        }
    }

    /**
     * Adds the ids to the album's permissions, then continues to the caption step even after an
     * error, so a failed tag only shows a toast.
     */
    private void performAddConnections(final AlbumFullResponse albumResponse, List<Long> accountIds) {
        AltazoApiHelper.set(this)
        .accountId(UserDBEntity.loggedInId())
        .userPermissionsApi()
        .performAddConnectionsToPermissionable(
            PermissionableType.ALBUM, 
            albumResponse.getAlbumId(), 
            true,
            false, 
            false, 
            false, 
            false, 
            false, 
            accountIds, 
            false, 
            (status, response, exception, extraData) -> {
                switch (status) {
                    case Valid:
                        afterConnectionsCheck(albumResponse);
                        break;
                    default:
                        ToastHelp.textError("Error adding connections to Activity");
                        afterConnectionsCheck(albumResponse);
                        break;
                }
        });
    }

    /**
     * Checks the group album first, then the page album; -1 means neither exists.
     */
    private long getParentAlbumId() {
        if (postedFromGroupAlbum != null) {
            return postedFromGroupAlbum.getAlbumId();
        } else if (postedFromPageAlbum != null) {
            return postedFromPageAlbum.getAlbumId();
        }

        return -1L;
    }

    /**
     * Puts the created album into the result intent as "output". A non-empty caption is then
     * posted as a comment before the shares; otherwise it goes straight to the shares.
     */
    private void afterConnectionsCheck(final AlbumFullResponse albumResponse) {
        resultIntent = new Intent();
        resultIntent.putExtra("output", (Parcelable) albumResponse);

        String caption = null;

        if (!WidgetHelp.isFieldEmpty(inputCaption)) {
            caption = inputCaption.getText().toString();
        }
        if (!TextUtils.isEmpty(caption)) {
            postActivityComment(albumResponse, caption);
        } else {
            doSocialShares(albumResponse, null);
        }
    }

    /**
     * The comment's result only decides whether the note is passed on; the shares and finishing
     * happen either way.
     */
    private void postActivityComment(final AlbumResponse albumResponse, final String note) {
        onShowProgress();
        AltazoApiHelper.set(this)
        .accountId(UserDBEntity.loggedInId())
        .noteApi()
        .performCreateNote(
            ClassNameApiMap.ALBUM, 
            albumResponse.getAlbumId(), 
            note, 
            null, 
            null, 
            null, 
            null, 
            null, 
            null,
            (status, response, exception, extraData) -> {
                switch (status) {
                    case Valid:
                        doSocialShares(albumResponse, response);
                        break;
                    default:
                        doSocialShares(albumResponse, null);
                        break;
                }
        });
    }

    /**
     * The post type from the arguments selects the flow. These checks call equals on postType, so
     * it must be set before they run.
     */
    private boolean isTournamentPost() {
        return postType.equals("tournament_post_type");
    }

    private boolean isActivityPost() {
        return postType.equals("activity_post_type");
    }

    private boolean isChatPost() {
        return postType.equals("chat_post_type");
    }

    private boolean isReturnResult() {
        return postType.equals("return_result");
    }

    /**
     * Each host accessor returns null when the fragment is not inside CreatePostActivity.
     */
    private AlbumFullResponse getChatAlbum() {
        FragmentActivity activity = this.getActivity();
        if (activity instanceof CreatePostActivity) {
            return ((CreatePostActivity) activity).getChatAlbum();
        }
        return null;
    }

    private SkylabBaseChatDetailFragment.IChatWrapper getChatWrapper() {
        FragmentActivity activity = this.getActivity();
        if (activity instanceof CreatePostActivity) {
            return ((CreatePostActivity) activity).getChatWrapper();
        }
        return null;
    }

    private TournamentResponse getTournamentResponse() {
        FragmentActivity activity = this.getActivity();
        if (activity instanceof CreatePostActivity) {
            return ((CreatePostActivity) activity).getTournamentResponse();
        }
        return null;
    }

    private void setDoSocialShare(SocialShareType type, boolean doSocialShare) {
        FragmentActivity activity = this.getActivity();
        if (activity instanceof CreatePostActivity) {
            ((CreatePostActivity) activity).setDoSocialShares(type, doSocialShare);
        }
    }

    /**
     * Passes the result intent, album and optional comment to the host, which shares and finishes;
     * outside CreatePostActivity nothing happens.
     */
    private void doSocialShares(AlbumResponse albumResponse, @Nullable NoteFullResponse note) {
        FragmentActivity activity = this.getActivity();
        if (activity instanceof CreatePostActivity) {
            ((CreatePostActivity) activity).doSocialSharesAndFinishWithResult(Activity.RESULT_OK, resultIntent, albumResponse, note);
        }
    }

    /**
     * Attaches resultIntent when one was built, then finishes the host; does nothing when the
     * fragment is detached.
     */
    protected void finishWithResult(int result) {
        Activity activity = getActivity();
        if (activity != null) {
            if (resultIntent != null) {
                activity.setResult(result, resultIntent);
            } else {
                activity.setResult(result);
            }
            activity.finish();
        }
    }

    /**
     * A cancelled location pick keeps the previous selection but still refreshes the row. Request
     * 9301 replaces the chosen connections only on RESULT_OK with data.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == LOCATION_SEARCH) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                mSelectedLocation = BundleHelp.getParcelable(data.getExtras(), "location_response", null);
                updateLocationUI();
            } else {
                updateLocationUI();
            }
        } else if (requestCode == 9301) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                mSelectedConnections = BundleHelp.getParcelableArrayList(data.getExtras(), "connection_results", null);
                updateMentionsUI();
            }
        }
    }

    @OnClick(R.id.locations_layout)
    public void onLocationsLayoutClicked() {
        IntentHelp.build(this, LocationSelectActivity.class)
                .startActivityForResult(LOCATION_SEARCH);
    }

    /**
     * The dialog opens on the current visibility. A choice is stored and shown, though
     * updateVisibilityUI forces PRIVATE again for non-public groups and pages.
     */
    @OnClick(R.id.visibility_layout)
    public void onVisibilityLayoutClicked() {
        DialogFactory.createVisibilitySelectionDialog(this.getActivity(), postVisibility, visibility -> {
            postVisibility = visibility;
            updateVisibilityUI();
        }).show();
    }

    @OnCheckedChanged(R.id.facebookSwitch)
    public void onFacebookSwitch(CompoundButton compoundButton, boolean isChecked) {
    }

    @OnCheckedChanged(R.id.instagramSwitch)
    public void onInstagramSwitch(CompoundButton compoundButton, boolean isChecked) {
    }

    @OnCheckedChanged(R.id.smsEmailMoreSwitch)
    public void onSMSEmailMoreSwitch(CompoundButton compoundButton, boolean isChecked) {
    }

    /**
     * Opens the connection list with contacts, friends and followers as the default types,
     * returning under request code 9301.
     */
    @OnClick(R.id.mentions_layout)
    public void onMentionClicked() {
        ArrayList<ConnectionApiMap> defaultTypes = new ArrayList<>();
        defaultTypes.add(ConnectionApiMap.CONTACT);
        defaultTypes.add(ConnectionApiMap.FRIENDS);
        defaultTypes.add(ConnectionApiMap.FOLLOWER);
        Navigator.openConnectionListForResult(null, this,
                UserDBEntity.loggedInId(), defaultTypes, ConnectionApiMap.DISPLAY,
                true, "connection_get_api",
                9301);
    }

    /**
     * Toggles playback: stops when playing, otherwise plays the existing attachment, passing this
     * fragment as every listener.
     */
    @OnClick(R.id.play_or_pause_button)
    public void onPlayPauseClicked() {
        if (playingAudio) {
            AudioHelp.stopPlaying(true);
        } else {
            File playbackFile = getAttachedFile();

            if (playbackFile != null && playbackFile.exists()) {
                AudioHelp.playLocalAudioFile(playbackFile.getAbsolutePath(), true, this, this, this, this, this, this);
            }
        }
    }

    @OnClick(R.id.record_start_button)
    public void onRecordStartClicked() {
        onRecordClicked();
    }

    /**
     * Starts or stops recording. The target is resultPathNoExt plus ".aac", parsed as a URI, so
     * the base must be a file Uri string. The file is stored in the version's attachment field,
     * and any older file at that path is deleted before the dialog starts with the maximum in
     * milliseconds.
     */
    @OnClick(R.id.record_button)
    public void onRecordClicked() {
        if (recordingAudio) {
            AudioHelp.stopRecording();
        } else {
            try {
                File recordFile = new File(new URI(resultPathNoExt + ".aac"));
                if (activity_version == 2) {
                    mainAttachedAssetFile = recordFile;
                } else {
                    attachedResultFile = recordFile;
                }

                if (recordFile.exists()) {
                    recordFile.delete();
                }

                FragmentActivity activity = this.getActivity();
                if (activity != null) {
                    AudioHelp.showBeginRecordingDialog(
                            activity.getSupportFragmentManager(),
                            recordFile,
                            1000 * getResources().getInteger(R.integer.audio_max_duration_sec),
                            this,
                            this,
                            this);
                }
            } catch (Exception e) {
                Timber.e(e, "Error recording audio.");
            }
        }
    }

    /**
     * Stops playback, deletes the current attachment and clears both attachment fields, returning
     * the controls to the empty state.
     */
    @OnClick(R.id.delete_button)
    public void onDeleteAudioClicked() {
        if (playingAudio) {
            AudioHelp.stopPlaying(true);
        }

        File deleteFile = getAttachedFile();
        if (deleteFile != null) {
            if (deleteFile.exists()) {
                deleteFile.delete();
            }
        }

        attachedResultFile = null;
        mainAttachedAssetFile = null;

        updateRecordingUI();
    }

    /**
     * Registers the listener that captures the player on ready and hides the player's own
     * controls; an initialization error is only printed, leaving youTubePlayer null.
     */
    private void initializeYouTubePlayer() {
        try {
            youtubeView.initialize(youtubeInitializationListener, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        youtubeView.getPlayerUiController().showUi(false);
        youtubeView.exitFullScreen();
        youtubeView.addFullScreenListener(new YouTubePlayerFullScreenListener() {
            @Override
            public void onYouTubePlayerEnterFullScreen() {}
            @Override
            public void onYouTubePlayerExitFullScreen() {}
        });
    }

    // polls until the YouTube player is ready, then starts or resumes the video
    private Runnable playVideoRunnable = new Runnable() {
        @Override
        public void run() {
            if (!TextUtils.isEmpty(videoId)) {
                if (youTubePlayer != null) {
                    if (wasPaused) {
                        youTubePlayer.play();
                    } else {
                        // After the first load the init listener is removed, since the player
                        // reference is already held.
                        youTubePlayer.loadVideo(videoId.trim(), 0);
                        youTubePlayer.removeListener(youtubeInitializationListener);
                    }
                    wasPaused = false;
                } else {
                    // Re-posts every 200 ms until the player is ready; a player ready after 500 ms
                    // starts on the third retry, at 600 ms.
                    mHandler.postDelayed(this, 200);
                }
            }
        }
    };

    private void playYoutubeVideo(final String videoId) {
        youtubeView.setVisibility(View.VISIBLE);
        vidPreview.setVisibility(View.GONE);
        imgPreview.setVisibility(View.GONE);

        mHandler.post(playVideoRunnable);
    }

    /**
     * Set by the init listener's onReady and cleared in onDestroyView.
     */
    YouTubePlayer youTubePlayer = null;

    private YouTubePlayerListener youtubeInitializationListener = new AbstractYouTubePlayerListener() {
        @Override
        public void onReady(@NonNull YouTubePlayer youTubePlayer) {
            super.onReady(youTubePlayer);
            FinalizePostFragment.this.youTubePlayer = youTubePlayer;
        }
    };

    private Location getRawLocation() {
        FragmentActivity activity = this.getActivity();
        if (activity instanceof CreatePostActivity) {
            return ((CreatePostActivity) activity).getRawLocation();
        }
        return null;
    }

    /**
     * Uses the chosen location first, then the host's default.
     */
    private LocationResponse getSelectedLocation() {
        LocationResponse locationResponse = mSelectedLocation;
        if (locationResponse == null) {
            locationResponse = getDefaultLocation();
        }
        return locationResponse;
    }

    private LocationResponse getDefaultLocation() {
        FragmentActivity activity = this.getActivity();
        if (activity instanceof CreatePostActivity) {
            return ((CreatePostActivity) activity).getDefaultLocation();
        }
        return null;
    }

    /**
     * Packs the version-1 files, caption and video id for return-result mode.
     */
    private CameraModuleResult getResult() {
        String caption = WidgetHelp.getString(inputCaption);
        return new CameraModuleResult(resultFile, attachedResultFile, caption, videoId);
    }

    /**
     * True for group or page posts whose album is not fully public, including when that album is
     * null.
     */
    private boolean forcePrivateVisibility() {
        return (isGroupPost && !isGroupPublic(postedFromGroupAlbum)) ||
                (isPagePost && !isPagePublic(postedFromPageAlbum));
    }

    public void processAchievement() {
    }
}
