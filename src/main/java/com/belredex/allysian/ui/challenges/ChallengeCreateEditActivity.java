/*
 * Lets a user compose a two-submission challenge, with a title, a description, two media picks,
 * start and end labels, a category and a target challenge album, and then publishes it through a
 * chain of server calls. Pickers are launched for results, and onActivityResult stores what they
 * return in fields before updateUI redraws the labels and previews; the same fields are saved and
 * restored when the activity is recreated. Start and end values live both in four Date fields and
 * in the text of the date and time labels, and updateLocalDateTimeFields re-reads the labels into
 * the fields before state is saved, before results are handled and before publishing starts. On
 * save, startCreationProcess runs each server step inside the previous step's success callback,
 * and any failure ends in onTournamentCreateError, which hides the loading dialog and unlocks
 * rotation.
 */
package com.belredex.allysian.ui.challenges;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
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
import com.google.android.material.appbar.AppBarLayout;
import com.belredex.allysian.R;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.createpost.CameraModuleResult;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.utils.Navigator;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.common.help.AppHelp;
import com.altazo.common.help.BundleHelp;
import com.altazo.common.help.GlideHelp;
import com.altazo.common.help.ToastHelp;
import com.altazo.common.help.WidgetHelp;
import com.altazo.responses.ChannelAlbumMetaData;
import com.altazo.responses.TournamentMetaData;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.ApprovalStatus;
import com.altazo.sdk.enums.MissionType;
import com.altazo.sdk.enums.Visibility;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.helpers.StringHelper;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.loader.MimeUtils;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.altazo.sdk.responses.AlbumResponse;
import com.altazo.sdk.responses.AssetResponse;
import com.altazo.sdk.responses.CategoryResponse;
import com.altazo.sdk.responses.ServerTimeResponse;
import com.altazo.sdk.responses.WrappedTournamentResponse;
import com.altazo.utils.Utils;
import com.squareup.okhttp.MediaType;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

import rx.android.schedulers.AndroidSchedulers;

public class ChallengeCreateEditActivity extends BaseActivity {
    private final static String TAG = ChallengeCreateEditActivity.class.getSimpleName();
    /**
     * One request code per picker launched for a result; onActivityResult routes on these values,
     * so they must stay distinct from each other.
     */
    private static final int REQUEST_CODE_1 = 8493;
    private static final int REQUEST_CODE_2 = 8494;
    private static final int REQUEST_CODE_CATEGORY = 8495;
    private static final int REQUEST_CODE_CHALLENGE = 8496;

    /**
     * The same patterns render the labels in updateTimes and parse them back in
     * updateLocalDateTimeFields, so whatever text they produce must also be parseable with them.
     */
    private static final String DATE_FORMAT = "MMM d, yyyy";
    private static final String TIME_FORMAT = "h:mm a";

    /**
     * Read once in onCreate; when the extras or the key are missing the activity runs in create
     * mode. Here it only switches the wording in updateTitle.
     */
    public final static String EXTRA_IS_CREATE = "is_create";
    /**
     * Keys for the saved-instance Bundle; each one pairs a put in onSaveInstanceState with the
     * matching get in onRestoreInstanceState.
     */
    private static final String SS_START_DATE = "start_date";
    private static final String SS_START_TIME = "start_time";
    private static final String SS_END_DATE = "end_date";
    private static final String SS_END_TIME = "end_time";
    private static final String SS_SUBMISSION_1 = "submission_1";
    private static final String SS_SUBMISSION_2 = "submission_2";
    private static final String SS_MAKE_PUBLIC = "make_public";
    private static final String SS_CHALLENGE_CATEGORY = "challenge_category";
    private static final String SS_CHALLENGE = "challenge";

    /**
     * Views injected by ButterKnife from activity_challenge_create_edit; a 1 or 2 suffix ties a
     * widget to the first or second submission slot.
     */
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.tvTitle)
    AppCompatTextView tvTitle;
    @BindView(R.id.imgBack)
    ImageButton btnBack;
    @BindView(R.id.tvSave)
    AppCompatTextView tvSave;
    @BindView(R.id.llItems)
    ConstraintLayout llItems;
    @BindView(R.id.content2)
    RelativeLayout content2;
    @BindView(R.id.content1)
    RelativeLayout content1;

    @BindView(R.id.etTitle)
    AppCompatEditText etTitle;
    @BindView(R.id.etDescription)
    AppCompatEditText etDescription;
    @BindView(R.id.layoutChooseMedia1)
    ConstraintLayout layoutChooseMedia1;
    @BindView(R.id.vidPreview1)
    PlayerView vidPreview1;
    @BindView(R.id.ivBackgroundCover1)
    ImageView ivActionCover1;
    @BindView(R.id.progressBar1)
    ProgressBar vidProgressBar1;
    @BindView(R.id.vidMute1)
    ImageButton vidMute1;
    @BindView(R.id.ivMinMax1)
    ImageView vidMinMax1;
    @BindView(R.id.tvTitle1)
    AppCompatTextView tvTitle1;
    @BindView(R.id.layoutChooseMedia2)
    ConstraintLayout layoutChooseMedia2;
    @BindView(R.id.vidPreview2)
    PlayerView vidPreview2;
    @BindView(R.id.ivBackgroundCover2)
    ImageView ivActionCover2;
    @BindView(R.id.progressBar2)
    ProgressBar vidProgressBar2;
    @BindView(R.id.vidMute2)
    ImageButton vidMute2;
    @BindView(R.id.ivMinMax2)
    ImageView vidMinMax2;
    @BindView(R.id.tvTitle2)
    AppCompatTextView tvTitle2;
    @BindView(R.id.submission_divider)
    View submissionDivider;
    @BindView(R.id.tvStartsDate)
    AppCompatTextView tvStartsDate;
    @BindView(R.id.tvStartsTime)
    AppCompatTextView tvStartsTime;
    @BindView(R.id.tvEndsDate)
    AppCompatTextView tvEndsDate;
    @BindView(R.id.tvEndsTime)
    AppCompatTextView tvEndsTime;
    @BindView(R.id.swVisibility)
    SwitchCompat swVisibility;
    @BindView(R.id.tvCategory)
    AppCompatTextView tvCategory;
    @BindView(R.id.ibCategorySelect)
    AppCompatImageButton ibCategorySelect;
    @BindView(R.id.tvChallenge)
    AppCompatTextView tvChallenge;
    @BindView(R.id.ibChallengeSelect)
    AppCompatImageButton ibChallengeSelect;
    @BindView(R.id.tvAudience)
    AppCompatTextView tvAudience;
    @BindView(R.id.ibAudienceSelect)
    AppCompatImageButton ibAudienceSelect;

    /**
     * Per-slot containers and YouTube views; for each slot, loadPreview decides which of the image
     * view, the ExoPlayer view and the YouTube view is visible.
     */
    @BindView(R.id.rel_bg1)
    LinearLayout rel_bg1;
    @BindView(R.id.rel_bg2)
    LinearLayout rel_bg2;
    @BindView(R.id.rel_youtube_parent1)
    RelativeLayout rel_youtube_parent1;
    @BindView(R.id.youtube_player_list1)
    YouTubePlayerView youtube_player_list1;
    @BindView(R.id.ivMuteUnmute1)
    ImageView youtubeMuteUnmute1;
    @BindView(R.id.ivYTMinMax1)
    ImageView youtubeMinMax1;
    @BindView(R.id.rel_youtube_parent2)
    RelativeLayout rel_youtube_parent2;
    @BindView(R.id.youtube_player_list2)
    YouTubePlayerView youtube_player_list2;
    @BindView(R.id.ivMuteUnmute2)
    ImageView youtubeMuteUnmute2;
    @BindView(R.id.ivYTMinMax2)
    ImageView youtubeMinMax2;

    private boolean isCreate;

    /**
     * Start and end are each split into a date part and a time part. updateTimes fills any null
     * with a default, and after updateLocalDateTimeFields the two time fields hold the full
     * combined instant.
     */
    private Date startDate;
    private Date startTime;
    private Date endDate;
    private Date endTime;
    /**
     * Media chosen in the camera module for each slot; null until a pick succeeds, and both must
     * be set before onClickSave goes on.
     */
    private CameraModuleResult cameraModuleResult1;
    private CameraModuleResult cameraModuleResult2;
    /**
     * The category picked first and the challenge album picked within it; onActivityResult clears
     * the challenge when a new category no longer matches any of its categories.
     */
    private CategoryResponse challengeCategory;
    private AlbumFullResponse challenge;

    /**
     * Created lazily by showLoading and reused for every later show and dismiss.
     */
    private ProgressDialog progressDialog;

    /**
     * Sets the layout, reads the mode and tints the back button, switch and save label, then
     * writes the title and default times. On recreation onRestoreInstanceState runs after this and
     * calls updateUI, so the restored values replace these defaults.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_create_edit);
        whiteLabelSettingPresenter().bindView(this);
        // Null extras or a missing key fall back to true, which is create mode.
        isCreate = BundleHelp.getBool(getIntent().getExtras(), EXTRA_IS_CREATE, true);

        setColorFilterWhiteLabel(btnBack);
        setColorFilterWhiteLabel(swVisibility);
        setColorFilterWhiteLabel(tvSave);

        updateTitle();
        updateTimes();

        rel_bg1.setVisibility(View.VISIBLE);
        rel_bg2.setVisibility(View.VISIBLE);
    }

    /**
     * Refreshes the Date fields from the labels first, so the saved values are exactly what the
     * labels show at this moment, including edits not yet read back.
     */
    @Override
    protected void onSaveInstanceState(@androidx.annotation.NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        updateLocalDateTimeFields();
        BundleHelp.putSerializable(outState, SS_START_DATE, startDate);
        BundleHelp.putSerializable(outState, SS_START_TIME, startTime);
        BundleHelp.putSerializable(outState, SS_END_DATE, endDate);
        BundleHelp.putSerializable(outState, SS_END_TIME, endTime);
        BundleHelp.putParcelable(outState, SS_SUBMISSION_1, cameraModuleResult1);
        BundleHelp.putParcelable(outState, SS_SUBMISSION_2, cameraModuleResult2);
        // Only the switch's checked state is kept; on restore a missing key defaults it to
        // checked.
        BundleHelp.putBoolean(outState, SS_MAKE_PUBLIC, swVisibility.isChecked());
        BundleHelp.putParcelable(outState, SS_CHALLENGE_CATEGORY, challengeCategory);
        BundleHelp.putParcelable(outState, SS_CHALLENGE, challenge);
    }

    /**
     * Reassigns every field from the Bundle, and any of them may come back null. updateUI then
     * redraws the whole screen: updateTimes fills null times with defaults and loadPreview
     * rebuilds a player for each restored video slot.
     */
    @Override
    protected void onRestoreInstanceState(@androidx.annotation.NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        startDate = (Date) BundleHelp.getSerializable(savedInstanceState, SS_START_DATE);
        startTime = (Date) BundleHelp.getSerializable(savedInstanceState, SS_START_TIME);
        endDate = (Date) BundleHelp.getSerializable(savedInstanceState, SS_END_DATE);
        endTime = (Date) BundleHelp.getSerializable(savedInstanceState, SS_END_TIME);
        cameraModuleResult1 = (CameraModuleResult) BundleHelp.getParcelable(savedInstanceState, SS_SUBMISSION_1);
        cameraModuleResult2 = (CameraModuleResult) BundleHelp.getParcelable(savedInstanceState, SS_SUBMISSION_2);
        swVisibility.setChecked(BundleHelp.getBool(savedInstanceState, SS_MAKE_PUBLIC, true));
        challengeCategory = (CategoryResponse) BundleHelp.getParcelable(savedInstanceState, SS_CHALLENGE_CATEGORY);
        challenge = (AlbumFullResponse) BundleHelp.getParcelable(savedInstanceState, SS_CHALLENGE);
        updateUI();
    }

    /**
     * Clears playWhenReady on both ExoPlayer previews without releasing them, so each player keeps
     * its media and position for onResume. The YouTube views are not touched here.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (vidPreview1 != null) {
            Player mVideoPlayer = vidPreview1.getPlayer();
            if (mVideoPlayer != null)
                mVideoPlayer.setPlayWhenReady(false);
        }
        if (vidPreview2 != null && vidPreview2.getPlayer() != null) {
            Player mVideoPlayer = vidPreview2.getPlayer();
            if (mVideoPlayer != null)
                mVideoPlayer.setPlayWhenReady(false);
        }
    }

    /**
     * Restarts only players that hold prepared media. STATE_IDLE covers a player with no media or
     * one that was stopped, and STATE_ENDED covers finished playback; both are skipped. The
     * controller is hidden so playback resumes without the overlay.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (vidPreview1 != null) {
            Player mVideoPlayer = vidPreview1.getPlayer();
            if (mVideoPlayer != null
                    && mVideoPlayer.getPlaybackState() != Player.STATE_IDLE
                    && mVideoPlayer.getPlaybackState() != Player.STATE_ENDED) {
                mVideoPlayer.setPlayWhenReady(true);
                if (vidPreview1 != null) {
                    vidPreview1.hideController();
                }
            }
        }
        if (vidPreview2 != null) {
            Player mVideoPlayer = vidPreview2.getPlayer();
            if (mVideoPlayer != null
                    && mVideoPlayer.getPlaybackState() != Player.STATE_IDLE
                    && mVideoPlayer.getPlaybackState() != Player.STATE_ENDED) {
                mVideoPlayer.setPlayWhenReady(true);
                if (vidPreview2 != null) {
                    vidPreview2.hideController();
                }
            }
        }
    }

    /**
     * Stops and releases whatever player is attached to each preview. loadPreview releases the
     * previous player when it swaps in a new one, so only the last player per slot is left to free
     * here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (vidPreview1 != null) {
            Player mVideoPlayer = vidPreview1.getPlayer();
            if (mVideoPlayer != null) {
                mVideoPlayer.stop();
                mVideoPlayer.release();
            }
        }
        if (vidPreview2 != null) {
            Player mVideoPlayer = vidPreview2.getPlayer();
            if (mVideoPlayer != null) {
                mVideoPlayer.stop();
                mVideoPlayer.release();
            }
        }
    }

    /**
     * Also bound to the toolbar back button, so both the system back and that button report
     * RESULT_CANCELED and close the screen.
     */
    @OnClick(R.id.imgBack)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Checks the form in a fixed order and stops at the first failure. An empty title or
     * description gets an inline error on its field; missing media, category or challenge gets an
     * error toast. Only after all six checks pass are the Date fields refreshed and publishing
     * started. The later steps dereference both camera results and challenge without null checks,
     * so they depend on these guards.
     */
    @OnClick(R.id.tvSave)
    public void onClickSave() {
        if (WidgetHelp.isFieldEmpty(etTitle)) {
            etTitle.setError(getString(R.string.must_input_a_title));
            return;
        }
        if (WidgetHelp.isFieldEmpty(etDescription)) {
            etDescription.setError(getString(R.string.must_input_a_description));
            return;
        }
        if (cameraModuleResult1 == null) {
            ToastHelp.textError(getString(R.string.must_select_a_first_submission));
            return;
        }
        if (cameraModuleResult2 == null) {
            ToastHelp.textError(getString(R.string.must_select_a_second_submission));
            return;
        }
        if (challengeCategory == null) {
            ToastHelp.textError(getString(R.string.must_select_a_category));
            return;
        }
        if (challenge == null) {
            ToastHelp.textError(getString(R.string.must_select_a_challenge));
            return;
        }

        updateLocalDateTimeFields();
        startCreationProcess();
    }

    /**
     * Refreshes the Date fields from the labels first, because each updateUI below rewrites the
     * labels from those fields and would otherwise undo label edits. A cancelled or empty result
     * keeps the previous selection but still redraws; an unknown request code does neither.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        updateLocalDateTimeFields();
        if (requestCode == REQUEST_CODE_1) {
            if (resultCode == RESULT_OK && data != null) {
                // Each picker returns its choice as a parcelable under the "result" extra.
                cameraModuleResult1 = data.getParcelableExtra("result");
            }
            updateUI();
        } else if (requestCode == REQUEST_CODE_2) {
            if (resultCode == RESULT_OK && data != null) {
                cameraModuleResult2 = data.getParcelableExtra("result");
            }
            updateUI();
        } else if (requestCode == REQUEST_CODE_CATEGORY) {
            if (resultCode == RESULT_OK && data != null) {
                // A null category also drops the challenge, so a challenge is never kept without a
                // category.
                challengeCategory = (CategoryResponse) data.getParcelableExtra("result");
                if (challengeCategory == null) {
                    challenge = null;
                }
                // Reached only with a non-null category, since a null one has just cleared the
                // challenge. The challenge survives only when one of its categories has the same
                // id; for example, a challenge in categories A and B is kept when B is picked and
                // cleared when C is picked.
                if (challenge != null) {
                    boolean match = false;
                    for (CategoryResponse cat : challenge.getCategories()) {
                        if (cat.getCategoryId().equals(challengeCategory.getCategoryId())) {
                            match = true;
                            break;
                        }
                    }
                    if (match == false) {
                        challenge = null;
                    }
                }
            }
            updateUI();
        } else if (requestCode == REQUEST_CODE_CHALLENGE) {
            if (resultCode == RESULT_OK && data != null) {
                challenge = data.getParcelableExtra("result");
            }
            updateUI();
        }
    }


    /**
     * Opens the camera module in "return_result" mode so the pick comes back to onActivityResult
     * under REQUEST_CODE_1. The bundle sets the picker's title, next-button text and caption hint;
     * the other positional arguments are passed as they stand.
     */
    @OnClick({R.id.layoutChooseMedia1, R.id.tvTitle1})
    public void onClickChooseMedia1() {
        Navigator.openCameraModule(this, null, null, null, null,
                "return_result", 1, null, null, REQUEST_CODE_1, BundleHelp.build()
                        .putString("extra_title", getString(R.string.submission_number_1))
                        .putString("extra_post_text", getString(R.string.next_txt))
                        .putString("extra_caption_hint_text", getString(R.string.add_title_ellipsis))
                        .putInt("extra_widget_version", 3)
                        .getBundle()
        );
    }

    /**
     * The same launch as slot one, differing only in its title and request code, so the result is
     * stored in cameraModuleResult2.
     */
    @OnClick({R.id.layoutChooseMedia2, R.id.tvTitle2})
    public void onClickChooseMedia2() {
        Navigator.openCameraModule(this, null, null, null, null,
                "return_result", 1, null, null, REQUEST_CODE_2, BundleHelp.build()
                        .putString("extra_title", getString(R.string.submission_number_2))
                        .putString("extra_post_text", getString(R.string.next_txt))
                        .putString("extra_caption_hint_text", getString(R.string.add_title_ellipsis))
                        .putInt("extra_widget_version", 3)
                        .getBundle()
        );
    }

    /**
     * The chosen category comes back under REQUEST_CODE_CATEGORY.
     */
    @OnClick(R.id.ibCategorySelect)
    public void onClickCategorySelect() {
        SelectChallengeCategoryActivity.startForResult(this, REQUEST_CODE_CATEGORY);
    }

    /**
     * A challenge can only be picked after a category, which is handed to the picker; without one
     * the user gets a hint toast and nothing opens.
     */
    @OnClick(R.id.ibChallengeSelect)
    public void onClickChallengeSelect() {
        if (challengeCategory == null) {
            ToastHelp.textLong(R.string.must_first_select_a_category);
            return;
        }
        SelectChallengeActivity.startForResult(this, challengeCategory, REQUEST_CODE_CHALLENGE);
    }

    /**
     * Redraws everything from the fields: title, times, both submission slots, the category label
     * and the challenge label. A filled slot gets a new preview from loadPreview and shows its
     * caption; an empty slot hides all three preview views and shows its placeholder title.
     */
    private void updateUI() {
        updateTitle();
        updateTimes();
        if (cameraModuleResult1 != null) {
            loadPreview(cameraModuleResult1.resultFile(), cameraModuleResult1.attachedResultFile(), youtube_player_list1, ivActionCover1, vidPreview1, cameraModuleResult1.videoId());
            tvTitle1.setText(cameraModuleResult1.caption());
        } else {
            ivActionCover1.setVisibility(View.GONE);
            vidPreview1.setVisibility(View.GONE);
            youtube_player_list1.setVisibility(View.GONE);
            tvTitle1.setText(R.string.left_title);
        }
        if (cameraModuleResult2 != null) {
            loadPreview(cameraModuleResult2.resultFile(), cameraModuleResult2.attachedResultFile(), youtube_player_list2, ivActionCover2, vidPreview2, cameraModuleResult2.videoId());
            tvTitle2.setText(cameraModuleResult2.caption());
        } else {
            ivActionCover2.setVisibility(View.GONE);
            vidPreview2.setVisibility(View.GONE);
            youtube_player_list2.setVisibility(View.GONE);
            tvTitle2.setText(R.string.right_title);
        }
        // Unset selections show the shared "choose" text, so the label alone tells whether a pick
        // is still needed.
        if (challengeCategory != null) {
            tvCategory.setText(challengeCategory.getName());
        } else {
            tvCategory.setText(R.string.choose);
        }
        if (challenge != null) {
            tvChallenge.setText(challenge.getTitle());
        } else {
            tvChallenge.setText(R.string.choose);
        }
    }

    /**
     * Decides what a slot shows by checking up to three sources in order. An existing image or GIF
     * resultFile is loaded into the image view; an existing video or audio attachedResultFile gets
     * a new looping ExoPlayer; a non-empty videoId starts the YouTube view. Later branches
     * override the visibility set by earlier ones, so with both an image and a video the image
     * stays up until playback starts.
     */
    private void loadPreview(final File resultFile, final File attachedResultFile,
                             YouTubePlayerView youtubeView, final ImageView imgPreview,
                             final PlayerView vidPreview, final String videoId) {

        if (resultFile != null &&
                resultFile.exists() &&
                (Utils.isImage(resultFile.getName()) ||
                        Utils.isGif(resultFile.getName())
                )) {

            // Glide is skipped when the context can no longer take a request. Both of its caches
            // are off, so every load reads the file from disk again.
            if (GlideHelp.isValidContextForGlide(getContext())) {
                Glide
                        .with(getContext())
                        .load(Uri.fromFile(resultFile))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .apply(new RequestOptions().placeholder(android.R.color.white)
                                .fitCenter()).apply(new RequestOptions().error(R.color.place_holder_gray))
                        .into(imgPreview);
            }

            imgPreview.setVisibility(View.VISIBLE);
            vidPreview.setVisibility(View.GONE);
            youtubeView.setVisibility(View.GONE);
        }

        if (attachedResultFile != null && attachedResultFile.exists() &&
                (Utils.isVideo(attachedResultFile.getAbsolutePath()) ||
                        Utils.isAudio(attachedResultFile.getAbsolutePath())
                )) {

            // Produces DataSource instances through which media data is loaded.
            DefaultDataSourceFactory dataSourceFactory =
                    new DefaultDataSourceFactory(getContext(), Util.getUserAgent(getContext(),
                            getString(R.string.app_name)));
            // This is the MediaSource representing the media to be played.
            ProgressiveMediaSource videoSource =
                    new ProgressiveMediaSource.Factory(dataSourceFactory)
                            .createMediaSource(MediaItem.fromUri(Uri.fromFile(attachedResultFile)));

            // PREFER mode makes ExoPlayer choose extension renderers over the platform decoders
            // whenever both can play a track.
            @DefaultRenderersFactory.ExtensionRendererMode int extensionRendererMode =
                    DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER;
            DefaultRenderersFactory renderersFactory =
                    new DefaultRenderersFactory(getContext())
                            .setExtensionRendererMode(extensionRendererMode);
            AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
            // A track selector with default parameters, handed to the player builder below.
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(getContext(), trackSelectionFactory);
            trackSelector.setParameters(
                    new DefaultTrackSelector.ParametersBuilder(getContext()).build());

            SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(getContext(), renderersFactory);
            builder.setTrackSelector(trackSelector);

            final SimpleExoPlayer player = builder.build();
            // Repeats the single item without end and starts as soon as it is prepared, which
            // gives a looping preview.
            player.setRepeatMode(Player.REPEAT_MODE_ONE);
            player.setPlayWhenReady(true);
            // Each updateUI builds a new player for a filled slot, so the one from the previous
            // call is released before the swap instead of staying attached to nothing.
            Player oldPlayer = vidPreview.getPlayer();
            if (oldPlayer != null) {
                oldPlayer.release();
            }
            vidPreview.setPlayer(player);

            // Listening for dispatch of ExoPlayer events.
            player.addListener(new Player.Listener() {
                // The image view, or its white placeholder, stays visible while the file prepares
                // and is swapped for the player view only once playback really starts. For audio,
                // the image's current drawable becomes the player's artwork so the slot is not
                // blank.
                @Override
                public void onIsPlayingChanged(boolean isPlaying) {
                    if (isPlaying) {
                        if (Utils.isAudio(attachedResultFile.getAbsolutePath())) {
                            vidPreview.setDefaultArtwork(imgPreview.getDrawable());
                        }
                        imgPreview.setVisibility(View.GONE);
                        vidPreview.setVisibility(View.VISIBLE);
                        vidPreview.requestFocus();
                    }

                }
            });

            // Preparing media.
            player.setMediaSource(videoSource);
            // prepare loads asynchronously; the listener above reacts once playback begins.
            player.prepare();
        }
        if (!TextUtils.isEmpty(videoId)) {
            playYoutubeVideo(videoId, youtubeView, vidPreview, imgPreview);
        }
    }

    /**
     * Shows the YouTube view in place of the other two and loads videoId from zero seconds. When
     * initialize throws, the catch falls back to getYouTubePlayerWhenReady and loads the same
     * video into that player.
     */
    private void playYoutubeVideo(final String videoId, YouTubePlayerView youtubeView,
                                  PlayerView vidPreview, ImageView imgPreview) {
        youtubeView.setVisibility(View.VISIBLE);
        vidPreview.setVisibility(View.GONE);
        imgPreview.setVisibility(View.GONE);

        try {
            youtubeView.initialize(new AbstractYouTubePlayerListener() {
                @Override
                public void onReady(@androidx.annotation.NonNull YouTubePlayer youTubePlayer) {
                    super.onReady(youTubePlayer);
                    // The id is trimmed before loading, and the listener removes itself after the
                    // first ready event so later ready events do not load the video again.
                    youTubePlayer.loadVideo(videoId.trim(), 0);
                    youTubePlayer.removeListener(this);
                }
            }, true);
        } catch (Exception e) {
            youtubeView.getYouTubePlayerWhenReady(youTubePlayer -> youTubePlayer.loadVideo(videoId.trim(), 0));
        }
        // The library's built-in controls are hidden and the view is kept out of full screen; both
        // full-screen callbacks are empty.
        youtubeView.getPlayerUiController().showUi(false);
        youtubeView.exitFullScreen();
        youtubeView.addFullScreenListener(new YouTubePlayerFullScreenListener() {
            @Override
            public void onYouTubePlayerEnterFullScreen() {
            }

            @Override
            public void onYouTubePlayerExitFullScreen() {
            }
        });
    }

    /**
     * The mode only changes the wording: create shows a post button and edit a save button, and
     * both lead to onClickSave.
     */
    private void updateTitle() {
        if (isCreate) {
            tvTitle.setText(R.string.create_challenge);
            tvSave.setText(R.string.post);
        } else {
            tvTitle.setText(R.string.edit_challenge);
            tvSave.setText(R.string.save);
        }
    }

    /**
     * Fills any null Date with a default and writes all four labels from the fields. An unset
     * start part becomes the current moment. An unset end part becomes exactly one calendar day
     * after the combined start; for example, a start at 9:30 PM gives an end at 9:30 PM on the
     * following day.
     */
    private void updateTimes() {
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault(), Locale.getDefault());
        if (startDate == null) {
            startDate = calendar.getTime();
        }
        if (startTime == null) {
            startTime = calendar.getTime();
        }

        tvStartsDate.setText(Utils.friendlyDate(startDate, DATE_FORMAT));
        tvStartsTime.setText(Utils.friendlyTime(startTime, TIME_FORMAT));

        // Combining first makes the default end one day after the full start instant, not one day
        // after the date part alone.
        calendar.setTime(Utils.combineDateAndTime(startDate, startTime));
        calendar.add(Calendar.DATE, 1);

        if (endDate == null) {
            endDate = calendar.getTime();
        }
        if (endTime == null) {
            endTime = calendar.getTime();
        }
        tvEndsDate.setText(Utils.friendlyDate(endDate, DATE_FORMAT));
        tvEndsTime.setText(Utils.friendlyTime(endTime, TIME_FORMAT));

        // Hooks each label up to a Utils editor that uses the same format constant as the label's
        // own rendering. Both date editors receive startTime's epoch millis as their fourth
        // argument.
        Utils.editDate(this, tvStartsDate, DATE_FORMAT, startTime.getTime(), null);
        Utils.editDate(this, tvEndsDate, DATE_FORMAT, startTime.getTime(), null);
        Utils.editTime(this, tvStartsTime, TIME_FORMAT);
        Utils.editTime(this, tvEndsTime, TIME_FORMAT);
    }

    /**
     * Parses the four labels back into the fields, then replaces each time field with its date and
     * time combined. Afterwards startTime and endTime hold full instants, while startDate and
     * endDate hold the dates as parsed. This class refreshes the fields from the labels only here,
     * so callers run it before they read the fields.
     */
    private void updateLocalDateTimeFields() {
        startDate = Utils.dateFromString(tvStartsDate.getText().toString(), DATE_FORMAT);
        startTime = Utils.timeFromString(tvStartsTime.getText().toString(), TIME_FORMAT);
        startTime = Utils.combineDateAndTime(startDate, startTime);
        endDate = Utils.dateFromString(tvEndsDate.getText().toString(), DATE_FORMAT);
        endTime = Utils.timeFromString(tvEndsTime.getText().toString(), TIME_FORMAT);
        endTime = Utils.combineDateAndTime(endDate, endTime);
    }

    /**
     * Shows the loading dialog and locks rotation for the whole chain, so the activity is not
     * recreated while callbacks are still pending. onTournamentCreateError hides the dialog and
     * unlocks rotation on any failure; on success the activity finishes.
     */
    private void startCreationProcess() {
        showLoading(true);
        AppHelp.lockScreenRotation(this);

        /**
         * 1. get the template for mission creation
         * 2. create seed mission
         * 3. create submissions
         * 4. create the challenge post and add its album id to the seed mission
         * 5. add the challenge post to the challenge album
         */
        new WhiteLabelDataRepository(this)
                .getChallengeTemplateMissionId()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(challengeTemplateMissionId -> {
                    // A null or -1 template id is treated as unusable, and the chain stops with
                    // the generic failure message.
                    if (challengeTemplateMissionId == null || challengeTemplateMissionId.equals(-1L)) {
                        onTournamentCreateError(null);
                        return;
                    }

                    AltazoApiHelper.set(this)
                            .accountId(UserDBEntity.loggedInId())
                            .tournamentApi()
                            .performGetTournament(challengeTemplateMissionId, null, null, (status, response, error, onFinished) -> {
                                if (!status.equals(AltazoApiCall.Status.Valid)) {
                                    onTournamentCreateError(error);
                                    return;
                                }
                                // Parses the template's metadata; a null result means it could not
                                // be read into a TournamentMetaData, and the chain stops.
                                TournamentMetaData tournamentMetaData = AltazoProxy.toTournamentMetaData(
                                        response.getItem().getMetaData(),
                                        -1L);
                                if (tournamentMetaData == null) {
                                    ToastHelp.textError("Challenge Template is corrupt.");
                                    onTournamentCreateError(error);
                                    return;
                                }

                                // for creating the seed mission AND updating it later to add the post album id
                                tournamentMetaData.setChallenge_album_id(challenge.getAlbumId());
                                // The post album does not exist yet, so -1 goes into the first
                                // create and is replaced before performUpdateTournament. The
                                // tournaments album fields are cleared so the new mission does not
                                // copy the template's values.
                                tournamentMetaData.setChallenge_post_album_id(-1L);
                                tournamentMetaData.setTournaments_album_id(null);
                                tournamentMetaData.setTournaments_post_album_id(null);

                                // tournamentMetaData is the same object through every nested step,
                                // so the later update sends the template copy plus the real post
                                // album id.
                                performCreateTournament(
                                        tournamentMetaData,

                                        wrappedTournamentResponse -> performCreateSubmissions(
                                                wrappedTournamentResponse.getItem().getMissionId(),
                                                (submission1, submission2) -> {
                                                    // Picks one of the two submission covers as the
                                                    // challenge post's cover, each with equal chance;
                                                    // for example, nextInt(2) returning 1 selects
                                                    // submission two's cover asset.
                                                    Random random = new Random(System.currentTimeMillis());
                                                    long coverAssetId = random.nextInt(2) == 0
                                                            ? submission1.getCoverAsset().getAssetId()
                                                            : submission2.getCoverAsset().getAssetId();

                                                    // The post is linked to the new mission's seed album
                                                    // id, which becomes its tournament_album_id, not to
                                                    // the mission id.
                                                    performCreateChallengePost(wrappedTournamentResponse.getItem().getSeedAlbumId(), coverAssetId, challengePost -> {
                                                        // finally, add the challenge post id to the tournament then bind it to the challenge
                                                        tournamentMetaData.setChallenge_post_album_id(challengePost.getAlbumId());
                                                        performUpdateTournament(tournamentMetaData, wrappedTournamentResponse.getItem().getMissionId(), updateWrappedTournamentResponse -> {
                                                            // Only after the tournament update succeeds is the
                                                            // post added to the chosen challenge album. Then the
                                                            // dialog hides, RESULT_OK goes to the caller and the
                                                            // activity closes.
                                                            performAddChallengePostToChallenge(challengePost.getAlbumId(), challenge.getAlbumId(), () -> {
                                                                showLoading(false);
                                                                ToastHelp.textSuccess();
                                                                setResult(RESULT_OK);
                                                                finish();
                                                            });
                                                        });
                                                    });
                                                }));
                            });
                });
    }

    /**
     * Callback for the last step of the chain; it carries no data.
     */
    interface IOnFinishedAddChallengePost {
        void onFinishedAddChallengePost();
    }

    /**
     * Reads the challenge album, appends the post's album id to the id list in its metadata and
     * writes the metadata back. The read uses the logged-in account and the write uses the account
     * from AltazoManager.getExecutiveAccountId. A failed read, failed parse or failed write each
     * go to onTournamentCreateError.
     */
    private void performAddChallengePostToChallenge(long challengePostAlbumId, long challengeAlbumId,
                                                    IOnFinishedAddChallengePost finishedListener) {
        AltazoApiHelper.set(this)
                .accountId(UserDBEntity.loggedInId())
                .albumApi()
                .performGetAlbum(challengeAlbumId, (status, album, error, onFinished) -> {
                    if (status.equals(AltazoApiCall.Status.Valid)) {
                        // add challengePost album id to the metadata
                        ChannelAlbumMetaData metaData = AltazoProxy.toChannelAlbumMetaData(album.getMetaData(), album.getAlbumId());
                        if (metaData == null) {
                            onTournamentCreateError(error);
                            return;
                        }

                        // The list must be mutable for add to work. The new id is appended at the
                        // end, and the list is joined back into the comma-separated albumIds
                        // field.
                        List<Long> albumIdList = metaData.getAlbumIdsList();
                        albumIdList.add(challengePostAlbumId);
                        metaData.albumIds = StringHelper.commaSeparateLongs(albumIdList);
                        String metaDataStr = Altazo.getInstance().getGson().toJson(metaData, ChannelAlbumMetaData.class);

                        // update challenge album with metadata
                        AltazoApiHelper.set(this)
                                .accountId(AltazoManager.getExecutiveAccountId())
                                .albumApi()
                                .performUpdateAlbum(challengeAlbumId,
                                        null, null, null,
                                        null, null, null,
                                        null, null,
                                        null, null, null,
                                        null, null, null,
                                        metaDataStr,
                                        (status1, response1, error1, onFinished1) -> {
                                            if (status1.equals(AltazoApiCall.Status.Valid)) {
                                                if (finishedListener != null) {
                                                    finishedListener.onFinishedAddChallengePost();
                                                }
                                            } else {
                                                onTournamentCreateError(error1);
                                            }
                                        });
                    } else {
                        onTournamentCreateError(error);
                    }
                });
    }

    /**
     * Holds the created post once its album exists; the chain itself passes the post along through
     * the callback.
     */
    private AlbumResponse challengePost;

    interface IOnFinishedChallengePost {
        void onFinishedChallengePostCreate(AlbumResponse albumResponse);
    }

    /**
     * Builds the post metadata from a fixed template and creates a "challenge_post" album titled
     * and described from the form. The album is public, carries the chosen cover asset and is sent
     * with a pending approval status. Success stores the response in challengePost before calling
     * the listener.
     */
    private void performCreateChallengePost(long tournamentAlbumId, Long coverAssetId, IOnFinishedChallengePost finishedListener) {

        String challengePostAlbumTitle = WidgetHelp.getString(etTitle);
        // JSON template for a new challenge post's metadata; the only value changed below is
        // tournament_album_id.
        String challengePostAlbumMetaData = "{\"order\":-1,\"price\":\"0.00\",\"rating\":0,\"timestamp\":\"\",\"image_offset\":\"{\\\"y\\\":0}\",\"is_dark\":false,\"is_published\":false,\"is_used_to_published\":false,\"total_comments\":0,\"total_contents\":0,\"total_likes\":0,\"access_filter_operator\":\"and\",\"access_locked\":false,\"access_tag_ids\":[],\"visibility_filter_operator\":\"and\",\"visibility_show\":false,\"visibility_tag_ids\":[],\"image_vrad\":\"0.000\",\"image_height\":3379,\"image_width\":6000,\"assetsOrder\":\"\",\"assetIds\":\"\",\"hide_header\":true,\"hide_title\":false,\"hide_follows\":true,\"albumAudienceId\":null,\"cta_linkto\":null,\"tournament_album_id\":null}";
        ChannelAlbumMetaData metaData = AltazoProxy.toChannelAlbumMetaData(challengePostAlbumMetaData, -1L);
        if (metaData != null) {
            // Stored as text; for example, album id 57 is written as "57".
            metaData.tournament_album_id = Long.toString(tournamentAlbumId);
        }
        String metaDataStr = Altazo.getInstance().getGson().toJson(metaData, ChannelAlbumMetaData.class);
        String challengePostAlbumBody = WidgetHelp.getString(etDescription);

        // approvalStatus goes out as an extra request parameter set to PENDING.
        AltazoApiHelper.set(this)
                .addParam("approvalStatus", ApprovalStatus.PENDING)
                .accountId(UserDBEntity.loggedInId())
                .albumApi()
                .performCreateAlbum(challengePostAlbumTitle, null, coverAssetId,
                        null, null, false,
                        null, null, null, challengePostAlbumBody,
                        "challenge_post", null,
                        null, true, true, false, true,
                        null, null, Visibility.PUBLIC,
                        null, null, metaDataStr, (status, response, error, onFinished) -> {
                            if (status.equals(AltazoApiCall.Status.Valid)) {
                                challengePost = response;
                                if (finishedListener != null) {
                                    finishedListener.onFinishedChallengePostCreate(response);
                                }
                            } else {
                                onTournamentCreateError(error);
                            }
                        }
                );
    }

    /**
     * Shared by create and update, so both deliver their WrappedTournamentResponse through
     * onFinishedTournamentCreate.
     */
    interface IOnFinishedTournament {
        void onFinishedTournamentCreate(WrappedTournamentResponse response);
    }

    /**
     * Serializes the metadata with the shared Gson instance and sends it as the mission's
     * metadata. Success goes to the listener if there is one; failure goes to
     * onTournamentCreateError.
     */
    private void performUpdateTournament(TournamentMetaData tournamentMetaData, long missionId, IOnFinishedTournament finishedListener) {
        String tournamentMetaDataStr = Altazo.getInstance().getGson().toJson(tournamentMetaData, TournamentMetaData.class);
        AltazoApiHelper.set(this)
                .accountId(UserDBEntity.loggedInId())
                .tournamentApi()
                .performUpdateTournament(missionId, tournamentMetaDataStr,
                        (status, response, error, onFinished) -> {
                            if (status.equals(AltazoApiCall.Status.Valid)) {
                                if (finishedListener != null) {
                                    finishedListener.onFinishedTournamentCreate(response);
                                }
                            } else {
                                onTournamentCreateError(error);
                            }
                        });
    }

    /**
     * Takes the mission start from the server clock, not the device clock, and creates the mission
     * only if the chosen end is later than that start. Every failure, including a failed time
     * request, goes to onTournamentCreateError.
     */
    private void performCreateTournament(TournamentMetaData tournamentMetaData, IOnFinishedTournament finishedListener) {
        AltazoApiHelper.noContext()
                .accountId(UserDBEntity.loggedInId())
                .utilApi()
                .performGetServerTime((status, response, error, onFinished) -> {
                    if (status.equals(AltazoApiCall.Status.Valid)) {
                        ServerTimeResponse serverTimeResponse = response;
                        String name = WidgetHelp.getString(etTitle);
                        String description = WidgetHelp.getString(etDescription);
                        String metaData = Altazo.getInstance().getGson().toJson(tournamentMetaData, TournamentMetaData.class);
                        // The comparison and the division below need this value in epoch
                        // milliseconds, the same unit as Date.getTime.
                        long start = serverTimeResponse.getCurrentTime();
                        // The end instant is rebuilt from the stored fields, which onClickSave
                        // refreshes from the labels.
                        long end = Utils.combineDateAndTime(endDate, endTime).getTime();
                        // An equal start and end also fail, so a zero-length mission is rejected,
                        // with a specific toast shown before the generic failure toast.
                        if (start >= end) {
                            ToastHelp.textLong(R.string.end_date_must_be_in_future);
                            onTournamentCreateError(error);
                        } else {
                            // The gap is converted to whole seconds; for example, an end 36 hours
                            // after server time gives 129600000 ms and a duration of 129600.
                            long diff = end - start;
                            long totalDuration = diff / 1000;
                            // Fixed values used for every challenge mission: two submissions, two
                            // winners and the multistage type. The remaining constants are passed
                            // as they stand.
                            int maxWinner = 2;
                            int maxSubmissionCount = 2;
                            int maxSubmissionOverride = 2;
                            boolean useAlias = false;
                            boolean isPrivate = false;
                            MissionType type = MissionType.MULTISTAGE;
                            int votingStrategy = 1;
                            String ballotOptionMap = "1";
                            boolean isAlgorithmHybrid = true;
                            // The int cast keeps only the low 32 bits, so a duration survives
                            // unchanged only up to Integer.MAX_VALUE seconds, roughly 68 years.
                            AltazoApiHelper.set(ChallengeCreateEditActivity.this)
                                    .accountId(UserDBEntity.loggedInId())
                                    .tournamentApi()
                                    .performCreateTournament(name, description, 0, maxSubmissionCount, maxSubmissionOverride,
                                            maxWinner, useAlias,
                                            start, 0, (int) totalDuration, isPrivate,
                                            false, type, votingStrategy, ballotOptionMap, isAlgorithmHybrid, false, metaData,
                                            (status1, response1, error1, onFinished1) -> {
                                                if (status1.equals(AltazoApiCall.Status.Valid)) {
                                                    if (finishedListener != null) {
                                                        finishedListener.onFinishedTournamentCreate(response1);
                                                    }
                                                } else {
                                                    onTournamentCreateError(error1);
                                                }
                                            });
                        }
                    } else {
                        onTournamentCreateError(error);
                    }
                });
    }

    interface IOnFinishedSubmission {
        void onFinishedSubmissionCreate(AlbumResponse albumResponse1, AlbumResponse albumResponse2);
    }

    /**
     * Filled in turn by performCreateSubmissions and then passed together to its listener.
     */
    private AlbumResponse submission1;
    private AlbumResponse submission2;

    /**
     * Creates submission one and, only after it succeeds, submission two, both with the album type
     * "tournament-" plus the mission id; for example, mission 42 gives "tournament-42". The fixed
     * order keeps submission1 and submission2 matched to the first and second slots. A failure at
     * either step reports the generic error without an exception.
     */
    private void performCreateSubmissions(long tournamentId, IOnFinishedSubmission finishedListener) {
        String albumType = "tournament-" + tournamentId;

        // 1st
        performCreateSubmission(cameraModuleResult1.caption(), albumType,
                cameraModuleResult1.resultFile(), cameraModuleResult1.attachedResultFile(), cameraModuleResult1.videoId(),
                (status, albumResponse, error, onFinished) -> {
                    if (status == AltazoApiCall.Status.Valid) {
                        submission1 = albumResponse;

                        // 2nd
                        performCreateSubmission(cameraModuleResult2.caption(), albumType,
                                cameraModuleResult2.resultFile(), cameraModuleResult2.attachedResultFile(), cameraModuleResult2.videoId(),
                                (status1, albumResponse1, error1, onFinished1) -> {
                                    if (status1 == AltazoApiCall.Status.Valid) {
                                        submission2 = albumResponse1;
                                        if (finishedListener != null) {
                                            finishedListener.onFinishedSubmissionCreate(submission1, submission2);
                                        }
                                    } else {
                                        onTournamentCreateError(null);
                                    }
                                });
                    } else {
                        onTournamentCreateError(null);
                    }
                });
    }

    /**
     * Uploads the cover file, with the attached video or audio as a second file when one exists,
     * and then creates the submission album from the returned asset. Each MIME type is guessed
     * from the file extension and passed through OkHttp's MediaType.parse and back to text.
     */
    private void performCreateSubmission(String title, String albumType, File coverResultFile, File attachedResultFile, String videoId,
                                         IOnFinished<AlbumResponse> finishedListener) {
        // The dialog is shown again for each submission; showLoading reuses the same dialog
        // instance.
        showLoading(true);

        String attac1 = null;
        String typ1 = null;
        if (coverResultFile != null && coverResultFile.exists()) {
            attac1 = coverResultFile.getAbsolutePath();
            typ1 = MediaType.parse(MimeUtils.guessMimeTypeFromExtension(MimeUtils.getFileExtension(coverResultFile.getAbsolutePath()))).toString();
        }
        String attac2 = null;
        String typ2 = null;
        if (attachedResultFile != null && attachedResultFile.exists()) {
            attac2 = attachedResultFile.getAbsolutePath();
            typ2 = MediaType.parse(MimeUtils.guessMimeTypeFromExtension(MimeUtils.getFileExtension(attachedResultFile.getAbsolutePath()))).toString();
        }

        if (attac1 == null) {
            // without a cover file nothing is uploaded; only a missing video id is an error
            if (TextUtils.isEmpty(videoId)) {
                onTournamentCreateError(null);
            }
        } else {
            AltazoApiHelper.set(ChallengeCreateEditActivity.this)
                    .accountId(UserDBEntity.loggedInId())
                    .assetApi()
                    .performUploadAsset(null, attac1, null, typ1, attac2, typ2, null, null, null, null, null,
                            null, (status1, response1, error1, onFinished1) -> {
                                if (status1.equals(AltazoApiCall.Status.Valid)) {
                                    // Hands the uploaded asset to the overload below, which
                                    // creates the submission album.
                                    performCreateSubmission(title, albumType, response1, finishedListener);
                                } else {
                                    onTournamentCreateError(error1);
                                }
                            });
        }
    }

    /**
     * Creates a public submission album of the given type, with the uploaded asset as its cover,
     * that is also published to the feed. On success the listener receives the raw callback
     * arguments; on failure onTournamentCreateError is called.
     */
    private void performCreateSubmission(String title, String albumType, AssetResponse asset,
                                         IOnFinished<AlbumResponse> finishedListener) {
        showLoading(true);
        String body = null;
        boolean shouldPublishToFeed = true;
        String assetIds = null;
        Visibility visibilityDefaultAccess = Visibility.PUBLIC;

        // create post
        AltazoApiHelper.set(ChallengeCreateEditActivity.this)
                .accountId(UserDBEntity.loggedInId())
                .albumApi()
                .performCreateAlbum(title, null, asset.getAssetId(),
                        null, null, null, null,
                        null, null, body, albumType,
                        null, null,
                        shouldPublishToFeed, true, false, true,
                        null, assetIds, visibilityDefaultAccess,
                        null, null, null,
                        (status2, response2, error2, onFinished2) -> {
                            if (status2.equals(AltazoApiCall.Status.Valid)) {
                                if (finishedListener != null) {
                                    finishedListener.onFinished(status2, response2, error2, onFinished2);
                                }
                            } else {
                                onTournamentCreateError(error2);
                            }
                        });
    }

    /**
     * The common failure exit for every step: logs the exception when there is one, hides the
     * dialog, shows a try-again-later toast and re-enables rotation. The activity stays open with
     * the form as it was, so the user can press save again.
     */
    private void onTournamentCreateError(Exception e) {
        if (e != null) {
            LogCat.e(TAG, "Failed to create challenge.", e);
        } else {
            LogCat.e(TAG, "Failed to create challenge.");
        }
        showLoading(false);
        ToastHelp.textLong(R.string.failed_to_create_challenge_try_again_later);
        AppHelp.unlockScreenRotation(this);
    }

    /**
     * Creates the dialog on the first show and reuses it afterwards; hiding before any show does
     * nothing.
     */
    private void showLoading(boolean isLoading) {
        if (isLoading) {
            if (progressDialog == null) {
                progressDialog = DialogFactory.createLoadingDialog(this);
            }
            progressDialog.show();
        } else {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Hides the loading dialog and shows a generic unexpected-error toast.
     */
    private void showError() {
        showLoading(false);
        ToastHelp.textError(R.string.errors_unexpected);
    }

}
