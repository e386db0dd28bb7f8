/*
 * Shows two tournament submissions side by side. Each side has a coloured header, a cover area and
 * a footer with likes, votes or a winner label; the cover can be a still image, a muted looping
 * ExoPlayer clip or an embedded YouTube video. A host calls setData with a tournament response,
 * which stores the response and flags and then runs two steps. updateUI colours the headers and
 * fills the footers from ActivityItems built lazily per side. setupBothSubmissions routes each
 * side through setupSubmission and loadMedia to the image, ExoPlayer or YouTube path. Fields with
 * suffix 1 serve the left side and suffix 2 the right, and the host must forward onResumed,
 * onPaused and onDestroyed to the two lazily created players.
 */
package com.belredex.allysian.ui.challenges;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.TaskTypeResponse;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.entities.Category;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.live_stream.ytPlayer.model.PlaybackQuality;
import com.belredex.allysian.live_stream.ytPlayer.model.YTParams;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.CommonUtils;
import com.belredex.allysian.utils.DataMapper;
import com.belredex.allysian.utils.DateUtils;
import com.belredex.allysian.utils.Navigator;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.common.help.AppHelp;
import com.altazo.common.help.GlideHelp;
import com.altazo.common.help.ToastHelp;
import com.altazo.responses.SkylabTournamentResponse;
import com.altazo.responses.TournamentMetaData;
import com.altazo.responses.TournamentStageResponse;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.ClassNameApiMap;
import com.altazo.sdk.enums.ErrorCode;
import com.altazo.sdk.enums.MediaType;
import com.altazo.sdk.enums.RoundType;
import com.altazo.sdk.responses.AchievementTierResponse;
import com.altazo.sdk.responses.GameObjectResponse;
import com.altazo.sdk.responses.ScoreResponse;

import rx.android.schedulers.AndroidSchedulers;

/**
 * A LinearLayout that inflates its own content layout in every constructor. The views below are
 * bound by ButterKnife during construction, while all tournament-dependent state stays empty until
 * setData runs.
 */
public class ChallengeSubmissionContentLayout extends LinearLayout {

    /**
     * Passed as the caller tag to every image viewer launch in onClickContent.
     */
    public static final String TAG = "ChallengeSubmissionContentLayout";
    /**
     * Left-side media views: a YouTube view with its mute and size icons, plus an ExoPlayer
     * preview with mute button, loading spinner and size icon. loadMainImage, playVideoAudio,
     * pauseVideoAudio and playerListener1 toggle their visibility as the side moves between cover
     * image and playing clip.
     */
    @BindView(R.id.youtube_player_list1) public YouTubePlayerView youtube_player_list1;
    @BindView(R.id.ivMuteUnmute1) public ImageView youtubeMuteUnmute1;
    @BindView(R.id.ivYTMinMax1) public ImageView youtubeMinMax1;
    @BindView(R.id.vidPreview1) public PlayerView vidPreview1;
    @BindView(R.id.vidMute1) public ImageButton vidMute1;
    @BindView(R.id.progressBar1) public ProgressBar vidProgressBar1;
    @BindView(R.id.ivMinMax1) public ImageView vidMinMax1;
    /**
     * Right-side counterparts of the media views above, picked whenever isLeft is false.
     */
    @BindView(R.id.youtube_player_list2) public YouTubePlayerView youtube_player_list2;
    @BindView(R.id.ivMuteUnmute2) public ImageView youtubeMuteUnmute2;
    @BindView(R.id.ivYTMinMax2) public ImageView youtubeMinMax2;
    @BindView(R.id.vidPreview2) public PlayerView vidPreview2;
    @BindView(R.id.vidMute2) public ImageButton vidMute2;
    @BindView(R.id.progressBar2) public ProgressBar vidProgressBar2;
    @BindView(R.id.ivMinMax2) public ImageView vidMinMax2;
    @BindView(R.id.llItems) public ConstraintLayout llItems;
    /**
     * Left card: clickable container, cover image, coloured header, and footer with vote button,
     * likes text, name, time and like checkbox.
     */
    @BindView(R.id.content1) public RelativeLayout content1;
    @BindView(R.id.ivBackgroundCover1) public ImageView ivActionCover1;
    @BindView(R.id.headerText1) public AppCompatTextView headerText1;
    @BindView(R.id.rel_youtube_parent1) public RelativeLayout rel_youtube_parent1;
    @BindView(R.id.itemFooter1) public LinearLayout footer1;
    @BindView(R.id.rel_bg1) public LinearLayout rel_bg1;
    @BindView(R.id.tvVoteButton1) public AppCompatTextView tvVoteButton1;
    @BindView(R.id.tvLikesNumber1) public AppCompatTextView tvLikesNumber1;
    @BindView(R.id.tvName1) public AppCompatTextView tvName1;
    @BindView(R.id.tvLastTime1) public AppCompatTextView tvLastTime1;
    @BindView(R.id.ivLike1) public AppCompatCheckBox ivLike1;
    /**
     * Right card, mirroring the left card views field for field.
     */
    @BindView(R.id.content2) public RelativeLayout content2;
    @BindView(R.id.ivBackgroundCover2) public ImageView ivActionCover2;
    @BindView(R.id.headerText2) public AppCompatTextView headerText2;
    @BindView(R.id.rel_youtube_parent2) public RelativeLayout rel_youtube_parent2;
    @BindView(R.id.itemFooter2) public LinearLayout footer2;
    @BindView(R.id.rel_bg2) public LinearLayout rel_bg2;
    @BindView(R.id.tvVoteButton2) public AppCompatTextView tvVoteButton2;
    @BindView(R.id.tvLikesNumber2) public AppCompatTextView tvLikesNumber2;
    @BindView(R.id.tvName2) public AppCompatTextView tvName2;
    @BindView(R.id.tvLastTime2) public AppCompatTextView tvLastTime2;
    @BindView(R.id.ivLike2) public AppCompatCheckBox ivLike2;

    @BindView(R.id.submission_divider) public View submissionDivider;
    /**
     * Media kind of each side's most recent played clip; playerListener1/2 read it to decide
     * whether the cover becomes audio artwork. init sets both to MediaType.NULL, so the listeners'
     * equals call has a value before any clip plays.
     */
    private MediaType coverAttachedMediaType1, coverAttachedMediaType2;
    /**
     * Set by setData. updateUI, setupSubmission and the preview click handlers dereference it
     * without a null check, so setData must run before any of them.
     */
    private SkylabTournamentResponse tournamentResponse;
    /**
     * Copied from setData. skipVideoPreviewClick stops updateUI from attaching its click lambdas.
     * showFooters controls footer visibility and is forced on at the END round.
     * disableVideoPlayback makes setupSubmission pass canPlay false, so every media path pauses
     * and shows the cover.
     */
    private boolean skipVideoPreviewClick = false;
    private boolean showFooters = false;
    private boolean disableVideoPlayback = false;
    private boolean setupPlayedYouTube = false;
    private boolean setupPlayedAudioVideo = false;
    /**
     * Footer and click models for each side. updateUI builds each one only while it is null, and
     * setData clears them only when a different response object arrives, so local changes such as
     * hasVotedOn or userLiked survive a refresh with the same response.
     */
    private ActivityItem activityItem1, activityItem2;
    /**
     * Colour string read once in init from the static white-label presenter; when it is non-null,
     * updateFooter parses it for the user name text.
     */
    private String valueColorWLS;
    /**
     * Seeded from the tournament item in setData. The SUBMISSION click path replaces it with a
     * voting-contest tournament id only while it equals -1, and afterwards reuses the stored
     * value.
     */
    private long missionId;

    /**
     * Created lazily per side in loadMedia and reused on later calls. onDestroyed releases them
     * and nulls the fields, so the next loadMedia builds fresh players.
     */
    private SimpleExoPlayer player1 ,player2;

    /**
     * Every constructor delegates to init, so the content layout is inflated and bound whichever
     * inflation path creates the view.
     */
    public ChallengeSubmissionContentLayout(Context context) {
        super(context);
        init();
    }

    public ChallengeSubmissionContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChallengeSubmissionContentLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public ChallengeSubmissionContentLayout(Context context, AttributeSet attrs, int defStyles, int defStyleRes) {
        super(context, attrs, defStyles, defStyleRes);
        init();
    }

    /**
     * Inflates into this view and binds the fields first, then returns early in the layout editor
     * so no media types or presenter state are touched there. When the presenter or its colour is
     * absent, valueColorWLS stays null and names keep their layout colour.
     */
    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_challenge_submission_content, this);
        ButterKnife.bind(this);
        if (isInEditMode()) return;
        coverAttachedMediaType1 = MediaType.NULL;
        coverAttachedMediaType2 = MediaType.NULL;
        if (WhiteLabelSettingActivity.whiteLabelSettingPresenter() != null) {
            String str = WhiteLabelSettingActivity.whiteLabelSettingPresenter().PhotoDialogSelectedColor();
            if (str != null) {
                valueColorWLS = str;
            }
        }
    }

    /**
     * Switches one side to still-image mode and loads coverAssetURL into its cover with Glide,
     * center-cropped, white while loading and gray on error. An empty or null URL returns before
     * any visibility change, so the side keeps what it showed before.
     */
    private void loadMainImage(boolean isLeft, String coverAssetURL) {
        if(TextUtils.isEmpty(coverAssetURL)){
            return;
        }

        if (isLeft) {
            rel_bg1.setVisibility(VISIBLE);
            rel_youtube_parent1.setVisibility(GONE);
            youtube_player_list1.setVisibility(GONE);
            ivActionCover1.setVisibility(VISIBLE);
            youtubeMinMax1.setVisibility(GONE);
            youtubeMuteUnmute1.setVisibility(GONE);
            vidProgressBar1.setVisibility(GONE);
            vidPreview1.setVisibility(GONE);
            vidMute1.setVisibility(GONE);
            vidMinMax1.setVisibility(GONE);

        }else{
            rel_bg2.setVisibility(VISIBLE);
            rel_youtube_parent2.setVisibility(GONE);
            youtube_player_list2.setVisibility(GONE);
            ivActionCover2.setVisibility(VISIBLE);
            youtubeMinMax2.setVisibility(GONE);
            youtubeMuteUnmute2.setVisibility(GONE);
            vidProgressBar2.setVisibility(GONE);
            vidPreview2.setVisibility(GONE);
            vidMute2.setVisibility(GONE);
            vidMinMax2.setVisibility(GONE);
        }

        // When GlideHelp judges the context unusable for Glide, the views are still switched to
        // image mode but no image request is made, leaving the cover's current drawable.
        if (GlideHelp.isValidContextForGlide(getContext())) {
            RequestOptions requestOptions =
                new RequestOptions().placeholder(R.color.white).centerCrop();
            requestOptions.error(R.color.place_holder_gray);
            Glide.with(getContext()).load(coverAssetURL).apply(requestOptions)
                .into(isLeft ? ivActionCover1 : ivActionCover2);
        }
    }

    /**
     * Runs setupSubmission for the left side and then the right; each call selects its own player
     * and views.
     */
    private void setupBothSubmissions() {
        setupSubmission(true);
        setupSubmission(false);
    }

    /**
     * Picks the media for one side. A YouTube id on the current stage takes precedence and shows
     * that same video on both sides. Otherwise the game object's cover asset decides: a VIDEO or
     * AUDIO attachment plays through ExoPlayer with the full cover URL as poster, and anything
     * else shows as an image. A null game object leaves the side untouched.
     */
    public void setupSubmission(boolean isLeft) {
        // canPlay is the inverse of disableVideoPlayback: with disableVideoPlayback true,
        // loadMedia gets false and pauses instead of playing.
        boolean flag = !disableVideoPlayback;
        GameObjectResponse gameObjectResponse = getGameObject(isLeft);
        TournamentStageResponse stageResponse = tournamentResponse.getCurrentStage();
        if(gameObjectResponse != null) {
            if(stageResponse != null && !TextUtils.isEmpty(stageResponse.getDisplayRoundVideoId())){
                // Thumbnail URL formed by inserting the stage's video id into a fixed pattern with
                // String.format.
                String imageUrl = String.format("https://img.youtube.com/vi/%s/0.jpg",stageResponse.getDisplayRoundVideoId());
                loadMedia(isLeft, imageUrl, stageResponse.getDisplayRoundVideoId(), MediaType.NULL, null, flag);
            } else if (gameObjectResponse.getAlbum().getCoverAsset().getAttachedMediaType().equals(MediaType.VIDEO)) {
                loadMedia(isLeft, gameObjectResponse.getAlbum().getCoverAsset().getFullURL(), null, MediaType.VIDEO, gameObjectResponse.getAlbum().getCoverAsset().getAttachedAssetURL(), flag);
            } else if (gameObjectResponse.getAlbum().getCoverAsset().getAttachedMediaType().equals(MediaType.AUDIO)) {
                loadMedia(isLeft, gameObjectResponse.getAlbum().getCoverAsset().getFullURL(), null, MediaType.AUDIO, gameObjectResponse.getAlbum().getCoverAsset().getAttachedAssetURL(), flag);
            } else {
                loadMedia(isLeft, gameObjectResponse.getAlbum().getCoverAsset().getFullURL(), null, MediaType.IMAGE, null, flag);
            }
        }

    }


    /**
     * Dispatches to one of three display modes. A non-empty youtubeClipId goes to the YouTube view
     * whatever the media type. Otherwise VIDEO or AUDIO use this side's ExoPlayer, and any other
     * type, including NULL, shows coverAssetUrl as an image. coverAttachedMediaType must be
     * non-null when no clip id is given, and canPlay chooses play or pause on both player paths.
     */
    public void loadMedia(boolean isLeft, String coverAssetUrl, String youtubeClipId, MediaType coverAttachedMediaType, String coverAttachedMediaUrl, boolean canPlay) {

        if (!TextUtils.isEmpty(youtubeClipId)) {
            YouTubePlayerView youtubePlayerView = isLeft ? youtube_player_list1 : youtube_player_list2;
            ImageView youtubeMuteUnmute = isLeft ? youtubeMuteUnmute1 : youtubeMuteUnmute2;
            if (youtubePlayerView != null) {
                if (canPlay) {
                    playYouTubeVideo(youtubeClipId, youtubePlayerView, youtubeMuteUnmute);
                } else {
                    pauseYouTubeVideo(youtubeClipId, youtubePlayerView, youtubeMuteUnmute);
                }
            }

        } else {
            if (coverAttachedMediaType.equals(MediaType.VIDEO) || coverAttachedMediaType.equals(MediaType.AUDIO)) {
                SimpleExoPlayer player = isLeft ? player1 : player2;
                // The first media request on a side builds a player that prefers extension
                // renderers and uses adaptive track selection. It loops the single item, is set to
                // start as soon as it is ready, and is stored back in player1 or player2 so later
                // calls reuse it.
                if(player == null) {
                    DefaultRenderersFactory renderersFactory =
                            new DefaultRenderersFactory(getContext())
                                    .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);
                    AdaptiveTrackSelection.Factory adaptiveTrackSelection = new AdaptiveTrackSelection.Factory();
                    DefaultTrackSelector mainTrackSelector = new DefaultTrackSelector(getContext(), adaptiveTrackSelection);
                    mainTrackSelector.setParameters(new DefaultTrackSelector.ParametersBuilder(getContext()).build());

                    SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(getContext(),renderersFactory);
                    builder.setTrackSelector(mainTrackSelector);
                    player = builder.build();
                    player.setRepeatMode( Player.REPEAT_MODE_ONE);
                    player.setPlayWhenReady(true);
                    if(isLeft){
                        player1 = player;
                    }else{
                        player2 = player;
                    }
                }

                // Within loadMedia only the play path records the media type, so after a pause
                // coverAttachedMediaType1/2 still hold the last played clip's kind.
                if (canPlay) {
                    if (isLeft) {
                        coverAttachedMediaType1 = coverAttachedMediaType;
                        playVideoAudio(coverAssetUrl, coverAttachedMediaUrl, coverAttachedMediaType, player, vidProgressBar1, vidPreview1, vidMute1, vidMinMax1, ivActionCover1, playerListener1);
                    } else {
                        coverAttachedMediaType2 = coverAttachedMediaType;
                        playVideoAudio(coverAssetUrl, coverAttachedMediaUrl, coverAttachedMediaType, player, vidProgressBar2, vidPreview2, vidMute2, vidMinMax2, ivActionCover2, playerListener2);
                    }
                } else {
                    if (isLeft) {
                        pauseVideoAudio(coverAssetUrl, coverAttachedMediaUrl, coverAttachedMediaType, player, vidProgressBar1, vidPreview1, vidMute1, vidMinMax1, ivActionCover1, playerListener1);
                    } else {
                        pauseVideoAudio(coverAssetUrl, coverAttachedMediaUrl, coverAttachedMediaType, player, vidProgressBar2, vidPreview2, vidMute2, vidMinMax2, ivActionCover2, playerListener2);
                    }
                }



            } else {
                loadMainImage(isLeft, coverAssetUrl);
            }
        }
    }

    /**
     * Prepares a clip while the cover stays visible; the preview and its controls remain hidden
     * until the side's listener sees playback start and swaps them in. Playback begins at volume 0
     * with the mute icon to match. playWhenReady is left as it is (true from creation unless
     * onPaused cleared it), so prepare alone starts playback. An empty media URL or a non-media
     * type stops the player, detaches the listener and keeps just the cover.
     */
    public void playVideoAudio(String coverAssetUrl, String coverAttachedMediaUrl, MediaType coverAttachedMediaType, SimpleExoPlayer player, ProgressBar vidProgressBar, PlayerView vidPreview, ImageButton vidMute, ImageView vidMinMax, ImageView ivActionCover, Player.Listener playerListener) {
        if (!TextUtils.isEmpty(coverAttachedMediaUrl) && (coverAttachedMediaType.equals(MediaType.VIDEO) || coverAttachedMediaType.equals(MediaType.AUDIO))) {
            vidProgressBar.setVisibility(GONE);
            vidPreview.setVisibility(GONE);
            // Fixed-width mode keeps the preview at the container width and derives its height
            // from the clip's aspect ratio.
            vidPreview.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
            vidMute.setVisibility(GONE);
            vidMinMax.setVisibility(GONE);
            ivActionCover.setVisibility(VISIBLE);
            AWSUtils.displayImage(getContext(), ivActionCover, coverAssetUrl);
            // Progressive source over a default data source whose user agent carries the app name,
            // used to play a single file URL.
            DefaultDataSourceFactory dataSourceFactory =
                    new DefaultDataSourceFactory(getContext(),
                            Util.getUserAgent(getContext(), getContext().getString(R.string.app_name)));

            MediaSource videoMediaSource =
                    new ProgressiveMediaSource.Factory(dataSourceFactory)
                            .createMediaSource(MediaItem.fromUri(Uri.parse(coverAttachedMediaUrl)));
            // The listener is attached before prepare so it receives the first loading and playing
            // changes; it detaches itself once playback starts.
            player.addListener(playerListener);
            vidPreview.setPlayer(player);
            player.setVolume(0f);
            vidMute.setImageResource(R.drawable.mute);
            player.setMediaSource(videoMediaSource);
            player.prepare();

        } else {
            player.stop();
            player.removeListener(playerListener);
            vidProgressBar.setVisibility(GONE);
            vidPreview.setVisibility(GONE);
            vidMute.setVisibility(GONE);
            vidMinMax.setVisibility(GONE);
            ivActionCover.setVisibility(VISIBLE);
            AWSUtils.displayImage(getContext(), ivActionCover, coverAssetUrl);
        }
    }

    /**
     * Uses stop rather than pause, so the loaded media is dropped and a later play call prepares
     * the clip again from the start. Detaching the preview from the player makes the mute click
     * handlers find no player and do nothing while the cover shows.
     */
    public void pauseVideoAudio(String coverAssetUrl, String coverAttachedMediaUrl, MediaType coverAttachedMediaType, SimpleExoPlayer player, ProgressBar vidProgressBar, PlayerView vidPreview, ImageButton vidMute, ImageView vidMinMax, ImageView ivActionCover, Player.Listener playerListener) {
        if (player != null) {
            player.stop();
            player.removeListener(playerListener);
        }

        vidProgressBar.setVisibility(GONE);
        vidPreview.setVisibility(GONE);
        vidPreview.setPlayer(null);
        vidMute.setVisibility(GONE);
        vidMinMax.setVisibility(GONE);
        ivActionCover.setVisibility(VISIBLE);
        AWSUtils.displayImage(getContext(), ivActionCover, coverAssetUrl);
    }


    /**
     * Loads video_id from 0 seconds on the given YouTube view. The second initialize argument lets
     * the view handle network events itself. Afterwards the player UI is hidden and fullscreen is
     * exited.
     */
    public void playYouTubeVideo(String video_id, YouTubePlayerView youtube_player_list, ImageView youtubeMuteUnmute) {
        YTParams params = new YTParams();
        // Specifies whether videos will autoplay.
        params.setAutoplay(1);
        params.setAutohide(0);
        params.setVolume(100);
        params.setMute(1);
        // Remove the controls
        params.setControls(0);
        params.setPlaybackQuality(PlaybackQuality.small);
        youtubeMuteUnmute.setImageResource(R.drawable.mute);

        try {
            // The listener removes itself after the first onReady, so a later re-initialize does
            // not load the video twice. If initialize throws because the view is already
            // initialized, the video is loaded on the existing player instead.
            youtube_player_list.initialize(new AbstractYouTubePlayerListener() {
                @Override
                public void onReady(YouTubePlayer youTubePlayer) {
                    super.onReady(youTubePlayer);
                    youTubePlayer.loadVideo(video_id, 0f);
                    youTubePlayer.removeListener(this);
                }

            },true);
        } catch (Exception e) {
            youtube_player_list.getYouTubePlayerWhenReady(new YouTubePlayerCallback() {
                @Override
                public void onYouTubePlayer(@NonNull YouTubePlayer youTubePlayer) {
                    youTubePlayer.loadVideo(video_id, 0f);
                }
            });
        }

        // Called right after the initialize or load request rather than in the ready callback, so
        // the UI is hidden before the video arrives.
        youtube_player_list.getPlayerUiController().showUi(false);
        youtube_player_list.exitFullScreen();
    }

    /**
     * Pauses whatever this view's player currently holds once it is ready; video_id is not loaded
     * here and the view keeps its visibility.
     */
    public void pauseYouTubeVideo(String video_id ,YouTubePlayerView youtube_player_list, ImageView youtubeMuteUnmute) {
        YTParams params = new YTParams();
        // Specifies whether videos will autoplay.
        params.setAutoplay(1);
        params.setAutohide(0);
        params.setVolume(100);
        params.setMute(1);
        // Remove the controls
        params.setControls(0);
        params.setPlaybackQuality(PlaybackQuality.small);
        youtubeMuteUnmute.setImageResource(R.drawable.mute);
        youtube_player_list.getYouTubePlayerWhenReady(new YouTubePlayerCallback() {
            @Override
            public void onYouTubePlayer(@NonNull YouTubePlayer youTubePlayer) {
                youTubePlayer.pause();
            }
        });
    }

    /**
     * One-shot reveal for the left player. On the first switch to playing it hides the cover,
     * shows the preview with its controller hidden plus the mute and size icons, then detaches
     * itself so later pauses and restarts leave the views alone. For non-video clips the cover
     * drawable becomes the preview artwork, so audio shows the poster.
     */
    private Player.Listener playerListener1 = new Player.Listener() {

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            if(isPlaying) {
                ivActionCover1.setVisibility(GONE);
                if(!coverAttachedMediaType1.equals(MediaType.VIDEO)) {
                    vidPreview1.setDefaultArtwork(ivActionCover1.getDrawable());
                }
                vidProgressBar1.setVisibility(GONE);
                vidPreview1.hideController();
                vidPreview1.setVisibility(VISIBLE);
                vidMute1.setVisibility(VISIBLE);
                vidMinMax1.setVisibility(VISIBLE);
                // The player is reached through the preview, which playVideoAudio attached before
                // prepare, so it is the player this listener was added to.
                Player player = vidPreview1.getPlayer();
                if(player != null){
                    player.removeListener(this);
                }
            }
        }

        @Override
        public void onIsLoadingChanged(boolean isLoading) {
            // The spinner follows loading state only until the listener detaches on first play.
            vidProgressBar1.setVisibility(isLoading?VISIBLE:GONE);
        }
    };

    /**
     * Same one-shot reveal for the right side, reading coverAttachedMediaType2 and the suffix-2
     * views.
     */
    private Player.Listener playerListener2 = new Player.Listener() {

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            if(isPlaying) {
                ivActionCover2.setVisibility(GONE);
                if(!coverAttachedMediaType2.equals(MediaType.VIDEO)) {
                    vidPreview2.setDefaultArtwork(ivActionCover2.getDrawable());
                }
                vidProgressBar2.setVisibility(GONE);
                vidPreview2.hideController();
                vidPreview2.setVisibility(VISIBLE);
                vidMute2.setVisibility(VISIBLE);
                vidMinMax2.setVisibility(VISIBLE);
                Player player = vidPreview2.getPlayer();
                if(player != null){
                    player.removeListener(this);
                }
            }
        }

        @Override
        public void onIsLoadingChanged(boolean isLoading) {
            vidProgressBar2.setVisibility(isLoading?VISIBLE:GONE);
        }
    };


    /**
     * Toggles between silent and full volume, treating any volume below 1 as muted: 0 goes to 1
     * with the unmute icon, and 1 goes back to 0 with the mute icon. The cast relies on the
     * preview holding the SimpleExoPlayer attached by playVideoAudio.
     */
    @OnClick(R.id.vidMute1)
    void onVideoMute1Clicked() {
        Player player = vidPreview1.getPlayer();
        if(player != null) {
            SimpleExoPlayer exoPlayer = (SimpleExoPlayer) player;
            if (exoPlayer.getVolume() < 1f) {
                exoPlayer.setVolume(1f);
                vidMute1.setImageResource(R.drawable.unmute);
            } else {
                exoPlayer.setVolume(0f);
                vidMute1.setImageResource(R.drawable.mute);
            }
        }
    }

    /**
     * Right-side twin of the mute toggle, acting on the player held by vidPreview2.
     */
    @OnClick(R.id.vidMute2)
    void onVideoMute2Clicked() {
        Player player = vidPreview2.getPlayer();
        if(player != null) {
            SimpleExoPlayer exoPlayer = (SimpleExoPlayer) player;
            if (exoPlayer.getVolume() < 1f) {
                exoPlayer.setVolume(1f);
                vidMute2.setImageResource(R.drawable.unmute);
            } else {
                exoPlayer.setVolume(0f);
                vidMute2.setImageResource(R.drawable.mute);
            }
        }
    }

    /**
     * ButterKnife binds this to the container at construction. updateUI may later replace that
     * listener with a lambda doing the same thing, so skipVideoPreviewClick only changes whether
     * the cover image itself reacts to taps.
     */
    @OnClick(R.id.content1)
    void onClickContent1() {
        onClickContent(activityItem1);
    }

    @OnClick(R.id.content2)
    void onClickContent2() {
        onClickContent(activityItem2);
    }

    /**
     * Opens the image viewer on the item's image. A VIDEO attachment is passed as the attached URL
     * and an AUDIO attachment as the audio-only URL. Without either, the shorter overload is used,
     * and the inner branches below all issue that same call. getAttachedMediaType must be
     * non-null.
     */
    private void onClickContent(ActivityItem item) {
        if (item == null) return;

        final String attachedToUrl;
        final String audioOnlyUrl;

        if (item.getAttachedMediaType().equals(MediaType.VIDEO)) {
            attachedToUrl = item.getAttachedUrl();
            audioOnlyUrl = null;
        } else if (item.getAttachedMediaType().equals(MediaType.AUDIO)) {
            attachedToUrl = null;
            audioOnlyUrl = item.getAttachedUrl();
        } else {
            attachedToUrl = null;
            audioOnlyUrl = null;
        }

        // True when either URL is non-empty; a VIDEO item with an empty attached URL, for example,
        // counts as having no media.
        boolean hasAttachedMedia = !(TextUtils.isEmpty(attachedToUrl) && TextUtils.isEmpty(audioOnlyUrl));

        if (!hasAttachedMedia) {
            if (item.bad_flagged_by_me) {
                Navigator.openImageViewerActivity(getContext(), null, item.getImageUrl(), TAG);

            } else if (item.source_model != null) {
                if ("comment".equals(item.source_model)) {
                    Navigator.openImageViewerActivity(getContext(), null, item.getImageUrl(), TAG);

                } else if ("post".equals(item.source_model)) {
                    Navigator.openImageViewerActivity(getContext(), null, item.getImageUrl(), TAG);

                } else {
                    Navigator.openImageViewerActivity(getContext(), null, item.getImageUrl(), TAG);
                }

            } else if (item.highlight != null) {
                if (item.highlight.equals("action")) {
                    Navigator.openImageViewerActivity(getContext(), null, item.getImageUrl(), TAG);

                } else {
                    Navigator.openImageViewerActivity(getContext(), null, item.getImageUrl(), TAG);
                }

            } else if (item.summary.contains("Recommended")) {
                Navigator.openImageViewerActivity(getContext(), null, item.getImageUrl(), TAG);

            } else {
                Navigator.openImageViewerActivity(getContext(), null, item.getImageUrl(), TAG);
            }
        } else {
            if (item.bad_flagged_by_me) {
                Navigator.openImageViewerActivity(getContext(), null, item.getImageUrl(), TAG, attachedToUrl, audioOnlyUrl);
            }else {
                Navigator.openImageViewerActivity(getContext(), null, item.getImageUrl(), TAG, attachedToUrl, audioOnlyUrl);
            }
        }
    }

    /**
     * Tap action on the left preview, chosen by round. ELIMINATION, SEMIFINAL and FINAL open the
     * item. SUBMISSION resolves the voting-contest task and opens the tournament groups screen.
     * END opens the challenge post detail. Without a current stage nothing happens.
     */
    void onClickVideoPreview1() {
        if (tournamentResponse.getCurrentStage() == null) return;

        RoundType roundType = tournamentResponse.getCurrentRoundType();

        switch (roundType) {
            case ELIMINATION:
            case SEMIFINAL:
            case FINAL:
                onClickContent(activityItem1);
                break;
            case SUBMISSION:
                // Two chained asynchronous reads from the white-label repository, both observed on
                // the main thread; errors in either are only printed.
                WhiteLabelRepository repository = new WhiteLabelDataRepository(getContext());
                repository.getVotingContestAchievementId().observeOn(AndroidSchedulers.mainThread())
                        .subscribe(strVotingContestAchievementId -> {

                            // An empty id maps to the sentinel -1, which skips the achievement
                            // request further down.
                            long votingContestAchievementId = !TextUtils.isEmpty(strVotingContestAchievementId) ?
                                    Long.parseLong(strVotingContestAchievementId) : -1;

                            repository.getHomeScreenFeature()
                                    .observeOn(AndroidSchedulers.mainThread()).subscribe(items -> {
                                        // Only a -1 mission id is replaced, and if several items
                                        // carry the voting-contest key the last one wins. The
                                        // result is stored in the field, so later taps reuse it
                                        // without searching again.
                                        if (missionId == -1)
                                            for (WhiteLabelSettingResponse.HomeScreenFeature.Item item : items) {
                                                if ("home_screen_feature_voting_contest".equals(item.key)) {
                                                    missionId = item.getRandomTournamentId(getContext());
                                                }
                                            }

                                        // Copied into finals so the nested achievement callback
                                        // can capture them.
                                        final long finalMissionId = missionId;
                                        final long achievementId = votingContestAchievementId;
                                        if (achievementId != -1) {
                                            // The first tier of the fetched achievement is
                                            // converted into the task type whose id the groups
                                            // screen receives. An achievement without tiers gives
                                            // no task type and shows the error toasts, and
                                            // non-valid statuses do nothing.
                                            AltazoManager.getInstance().getFullAchievement(achievementId, (status, response, e, rawString) -> {
                                                if (status == AltazoApiCall.Status.Valid) {
                                                    final Category category = AltazoProxy.achievementToCategory(response.getItem(), false);
                                                    TaskTypeResponse taskTypeResponse = null;
                                                    if (response.getItem().getTiers().size() > 0) {
                                                        AchievementTierResponse tier = response.getItem().getTiers().get(0);
                                                        taskTypeResponse = AltazoProxy.categoryTaskToTaskTypeResponse(AltazoProxy.achievementTierToCategoryTask(tier, category.title));
                                                    }

                                                    if (taskTypeResponse != null) {
                                                        if (roundType.equals(RoundType.SUBMISSION)) {
                                                            Navigator.openTournamentGroupsActivity(getContext(), null, finalMissionId, taskTypeResponse.id);
                                                        }
                                                    } else {
                                                        ToastHelp.textError("Error: Invalid taskTypeResponse");
                                                        ToastHelp.textShort(R.string.errors_unexpected);
                                                    }
                                                }
                                            });
                                        }
                                    }, Throwable::printStackTrace);
                        }, Throwable::printStackTrace);
                break;
            // END requires metadata whose challenge album ids are non-null, since both are
            // converted with toString.
            case END:
                TournamentMetaData metaData = tournamentResponse.getMetaData();
                if (metaData != null) {
                    Navigator.openChallengePostDetail(getContext(), metaData.getChallenge_album_id().toString(), metaData.getChallenge_post_album_id().toString(), getContext().getString(R.string.challenges));
                }
                break;
        }
    }

    /**
     * Right-side variant of the preview tap: FINAL opens the item, ELIMINATION and SEMIFINAL
     * return without action, and SUBMISSION and END behave as on the left.
     */
    void onClickVideoPreview2() {
        if (tournamentResponse.getCurrentStage() == null) return;

        RoundType roundType = tournamentResponse.getCurrentRoundType();

        switch (roundType) {
            case FINAL:
                onClickContent(activityItem2);
                break;
            case SUBMISSION:
                WhiteLabelRepository repository = new WhiteLabelDataRepository(getContext());
                repository.getVotingContestAchievementId().observeOn(AndroidSchedulers.mainThread())
                        .subscribe(strVotingContestAchievementId -> {

                            long votingContestAchievementId = !TextUtils.isEmpty(strVotingContestAchievementId) ?
                                    Long.parseLong(strVotingContestAchievementId) : -1;

                            repository.getHomeScreenFeature()
                                    .observeOn(AndroidSchedulers.mainThread()).subscribe(items -> {
                                        if (missionId == -1)
                                            for (WhiteLabelSettingResponse.HomeScreenFeature.Item item : items) {
                                                if ("home_screen_feature_voting_contest".equals(item.key)) {
                                                    missionId = item.getRandomTournamentId(getContext());
                                                }
                                            }

                                        final long finalMissionId = missionId;
                                        final long achievementId = votingContestAchievementId;
                                        if (achievementId != -1) {
                                            AltazoManager.getInstance().getFullAchievement(achievementId, (status, response, e, rawString) -> {
                                                if (status == AltazoApiCall.Status.Valid) {
                                                    final Category category = AltazoProxy.achievementToCategory(response.getItem(), false);
                                                    TaskTypeResponse taskTypeResponse = null;
                                                    if (response.getItem().getTiers().size() > 0) {
                                                        AchievementTierResponse tier = response.getItem().getTiers().get(0);
                                                        taskTypeResponse = AltazoProxy.categoryTaskToTaskTypeResponse(AltazoProxy.achievementTierToCategoryTask(tier, category.title));
                                                    }

                                                    if (taskTypeResponse != null) {
                                                        if (roundType.equals(RoundType.SUBMISSION)) {
                                                            Navigator.openTournamentGroupsActivity(getContext(), null, finalMissionId, taskTypeResponse.id);
                                                        }
                                                    } else {
                                                        ToastHelp.textError("Error: Invalid taskTypeResponse");
                                                        ToastHelp.textShort(R.string.errors_unexpected);
                                                    }
                                                }
                                            });
                                        }
                                    }, Throwable::printStackTrace);
                        }, Throwable::printStackTrace);
                break;
            case ELIMINATION:
            case SEMIFINAL:
                return;
            case END:
                TournamentMetaData metaData = tournamentResponse.getMetaData();
                if (metaData != null) {
                    Navigator.openChallengePostDetail(getContext(), metaData.getChallenge_album_id().toString(), metaData.getChallenge_post_album_id().toString(), getContext().getString(R.string.challenges));
                }
                break;
        }
    }

    /**
     * Entry point for binding. Passing the same response object again keeps the cached activity
     * items and their local vote and like state, while a different object clears them so updateUI
     * rebuilds them. getItem() is read straight away, so the response and its item must be
     * non-null.
     */
    public void setData(SkylabTournamentResponse tournamentResponse, boolean skipVideoPreviewClick, boolean showFooters, boolean disableVideoPlayback) {
        if (this.tournamentResponse != tournamentResponse) {
            activityItem1 = null;
            activityItem2 = null;
        }
        this.tournamentResponse = tournamentResponse;
        this.missionId = tournamentResponse.getItem().getMissionId();
        this.skipVideoPreviewClick = skipVideoPreviewClick;
        this.showFooters = showFooters;
        this.disableVideoPlayback = disableVideoPlayback;
        updateUI();
        setupBothSubmissions();
    }

    /**
     * Redraws headers and footers from tournamentResponse and the cached items without reloading
     * media; performVote and likeActivity also call it after a successful change. Without a
     * current stage it returns before touching any view.
     */
    public void updateUI() {
        TournamentStageResponse stageResponse = tournamentResponse.getCurrentStage();
        if(stageResponse == null) return;

        if (!skipVideoPreviewClick) {
            ivActionCover1.setOnClickListener((v) -> onClickContent1());
            content1.setOnClickListener((v) -> onClickContent1());
            ivActionCover2.setOnClickListener((v) -> onClickContent2());
            content2.setOnClickListener((v) -> onClickContent2());
        }

        // retrieve the colors first
        String bgColorStr1 = stageResponse.getWidgetBackgroundColor1();
        String bgColorStr2 = stageResponse.getWidgetBackgroundColor2();
        // Color.parseColor throws IllegalArgumentException for unknown formats, so the stage must
        // supply valid colour strings for both widgets.
        int bgColor1 = Color.parseColor(bgColorStr1);
        int bgColor2 = Color.parseColor(bgColorStr2);

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);

        // Corner radii come as x/y pairs clockwise from top-left. The first four values round the
        // top-left and top-right corners by 5dp, and the last four leave the bottom corners
        // square.
        float bottomCornerRadius = AppHelp.dpToPx(5);
        gradientDrawable.setCornerRadii(new float[]{bottomCornerRadius, bottomCornerRadius, bottomCornerRadius, bottomCornerRadius, 0, 0, 0, 0});

        // GradientDrawable.setPadding exists only from API 29 (Q), hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            gradientDrawable.setPadding(0, 0, 0, 0);
        }

        gradientDrawable.setColor(bgColor1);
        // Each header gets its own drawable instance, coloured with bgColor1 and bgColor2.
        GradientDrawable gradientDrawable2 = (GradientDrawable) gradientDrawable.getConstantState().newDrawable().mutate();
        gradientDrawable2.setColor(bgColor2);
        headerText1.setBackgroundDrawable(gradientDrawable);
        headerText2.setBackgroundDrawable(gradientDrawable2);

        GameObjectResponse leftGO = getGameObject(true);

        // An ended tournament forces footers on by overwriting the field, so they stay on for
        // later updateUI calls until setData copies a new value.
        if (tournamentResponse.getCurrentRoundType().equals(RoundType.END)) {
            showFooters = true;
        }

        if (leftGO != null) {
            // Built only while null, so vote and like changes made on the item persist across
            // refreshes until setData clears it.
            if (activityItem1 == null) {
                activityItem1 = AltazoProxy.toActivityItem(leftGO, tournamentResponse.getGameLevelResponseForGameObject(leftGO));
            }
            headerText1.setText(leftGO.getAlbum().getTitle());
            footer1.setVisibility(showFooters ? VISIBLE : GONE);
            updateFooter(activityItem1, tvVoteButton1, tvLikesNumber1, ivLike1, tvName1, tvLastTime1);
        }

        GameObjectResponse rightGO = getGameObject(false);
        if (rightGO != null) {
            if (activityItem2 == null) {
                activityItem2 = AltazoProxy.toActivityItem(rightGO, tournamentResponse.getGameLevelResponseForGameObject(rightGO));
            }
            headerText2.setText(rightGO.getAlbum().getTitle());
            footer2.setVisibility(showFooters ? VISIBLE : GONE);
            updateFooter(activityItem2, tvVoteButton2, tvLikesNumber2, ivLike2, tvName2, tvLastTime2);
        }

        rel_bg1.setVisibility(VISIBLE);
        rel_bg2.setVisibility(VISIBLE);
    }

    /**
     * Fills one footer according to the round. SUBMISSION hides the vote button and shows likes
     * with the checkbox driven by userLiked. Other rounds hide the checkbox and show either a
     * winner label on the winning side at END or a styled vote button while voting runs. The name
     * and time are filled but then hidden in every case.
     */
    private void updateFooter(ActivityItem item, AppCompatTextView tvVoteButton, AppCompatTextView tvLikesNumber, AppCompatCheckBox ivLike, AppCompatTextView tvName, AppCompatTextView tvLastTime) {
        if (tournamentResponse == null) return;

        RoundType roundType = tournamentResponse.getCurrentRoundType();
        boolean voted = tournamentResponse.hasAlreadyVotedOnTournament();

        TournamentStageResponse stageResponse;

        stageResponse = tournamentResponse.getCurrentStage();

        if (roundType.equals(RoundType.SUBMISSION)) {
            //Like Activity
            tvVoteButton.setVisibility(GONE);
            setupNumberLikes(tvLikesNumber, item.likes(), item.voteCount);
            // Any non-zero userLiked counts as liked.
            if (item.userLiked == 0) {
                ivLike.setChecked(false);
            } else {
                ivLike.setChecked(true);
            }
            tvLikesNumber.setOnClickListener(view -> {
            });

            ivLike.setOnClickListener(view -> {
            });

        } else {
            ivLike.setVisibility(GONE);
            // The vote button is hidden once the user has voted on the tournament, when there is
            // no current stage, or at END; the END branch below can show it again as a winner
            // label.
            if (voted || stageResponse == null || roundType.equals(RoundType.END)) {
                tvVoteButton.setVisibility(GONE);
            } else {
                tvVoteButton.setVisibility(VISIBLE);
            }

            // tournament has ended
            if (roundType.equals(RoundType.END)) {
                GameObjectResponse winnerGameObjectResponse = getWinnerGameObject();
                // A side is matched to the winner by comparing the item's activity id with the
                // winner album id as strings, so getWinnerGameObject must be non-null at END.
                if(item.activityId().equals(winnerGameObjectResponse.getAlbum().getAlbumId().toString())){
                    tvVoteButton.setText(R.string.winner_exclamation);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        tvVoteButton.setTextColor(ResourcesCompat.getColor(getResources(),  R.color.red_color, getContext().getTheme()));
                    } else {
                        tvVoteButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.red_color, getContext().getTheme()));
                    }
                    tvVoteButton.setTextSize(12);
                    tvVoteButton.setPadding(0, 0, 0, 0);
                    tvVoteButton.setTypeface(tvVoteButton.getTypeface(), Typeface.BOLD);
                    tvVoteButton.setVisibility(VISIBLE);
                    tvVoteButton.setOnClickListener(null);
                }

                setupNumberLikes(tvLikesNumber, item.likes(), item.voteCount);

            } else {
                // voting is playing
                if (stageResponse != null) {
                    // A text colour and a two-stop gradient using the same CTA colour give a flat
                    // button rounded by 5dp; all three stage strings must parse as colours.
                    tvVoteButton.setTextColor(Color.parseColor(stageResponse.getLeaderboardView1Title3CommunityActionsCTABtnTextColor()));
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                    gradientDrawable.setColors(new int[]{Color.parseColor(stageResponse.getLeaderboardView1Title3CommunityActionsCTABtnColor()), Color.parseColor(stageResponse.getLeaderboardView1Title3CommunityActionsCTABtnColor())});
                    gradientDrawable.setCornerRadius(AppHelp.dpToPx(5));
                    tvVoteButton.setBackground(gradientDrawable);
                }

                // hasVotedOn is a nullable Boolean and null counts as not voted. A voted item gets
                // a disabled button showing a check mark. With no stage the text and enabled state
                // keep their previous values.
                if (item.hasVotedOn != null && item.hasVotedOn) {
                    tvVoteButton.setEnabled(false);
                    tvVoteButton.setText("\u2713");
                } else {
                    if (stageResponse != null) {
                        tvVoteButton.setEnabled(true);
                        String text = stageResponse.getLeaderboardView1Title3CommunityActionsCTABtnText();
                        tvVoteButton.setText(text);
                    }
                }

                ivLike.setVisibility(GONE);
                setupNumberLikes(tvLikesNumber, item.likes(), item.voteCount);
                // Reattached on every refresh; once the button is disabled after a vote, taps no
                // longer reach performVote.
                tvVoteButton.setOnClickListener(view -> performVote(item));
            }
        }

        // DataMapper maps the item's user to a display name, and the white-label colour, when
        // present, overrides the text colour.
        if (item.user() != null) {
            tvName.setText(DataMapper.getUser(item.user()).displayName());
            if(valueColorWLS != null){
                tvName.setTextColor(Color.parseColor(valueColorWLS));
            }
        }
        tvName.setVisibility(GONE);
        // item.timestamp must be non-null, because the time is formatted here even though the view
        // is hidden next.
        String formattedDate = DateUtils.getDisplayTime(getContext(), item.timestamp.getTime());
        tvLastTime.setText(formattedDate);
        tvLastTime.setVisibility(GONE);
    }

    /**
     * Votes take priority over likes: a non-null vote count replaces the likes text, and only a
     * null count shows likes. likesString is evaluated first in both cases, so the like count must
     * still parse.
     */
    private void setupNumberLikes(AppCompatTextView txtLikesCount, String like_count, Long number_of_votes) {
        if (txtLikesCount != null) {
            String numberOfLikes = likesString(like_count);
            String numberOfVotes = votesString(number_of_votes);
            if (TextUtils.isEmpty(numberOfVotes)) {
                txtLikesCount.setText(numberOfLikes);
            } else {
                txtLikesCount.setText(numberOfVotes);
            }
        }
    }

    /**
     * Only exactly 1 selects the singular string, so 0 and 5 both use the plural; null returns
     * null, which setupNumberLikes treats as empty.
     */
    private String votesString(Long voteCount) {
        if (voteCount != null) {
            if (voteCount == 1L) {
                return getContext().getString(R.string.submission_card_number_of_vote, voteCount.toString());
            } else {
                return getContext().getString(R.string.submission_card_number_of_votes, voteCount.toString());
            }
        }
        return null;
    }

    /**
     * The like count arrives as text and is parsed with Long.parseLong, so it must be a decimal
     * number. For example "1" selects the singular string and "0" or "12" the plural, with the
     * original text inserted.
     */
    private String likesString(String likes) {
        if (Long.parseLong(likes) == 1) {
            return getContext().getString(R.string.recognition_wall_activity_card_number_of_like, likes);
        } else {
            return getContext().getString(R.string.recognition_wall_activity_card_number_of_likes, likes);
        }
    }

    /**
     * Null before setData; otherwise delegates to the tournament item.
     */
    public GameObjectResponse getWinnerGameObject(){
        if (tournamentResponse == null) return null;
        return tournamentResponse.getItem().getWinnerGameObject();
    }

    /**
     * left true maps to the suffix-1 views throughout the class. Returns null before setData or
     * when the tournament has no game object for that side, and callers then leave that side
     * unchanged.
     */
    public GameObjectResponse getGameObject(boolean left) {
        if (tournamentResponse == null) return null;
        return tournamentResponse.getChallengeGameObject(left);
    }

    /**
     * Rejects items already marked voted with a toast, maps the item's activity id back to its
     * game object and votes through the tournament API with loading and error UI turned off. On
     * success it marks the item voted, prepends a score for the logged-in account and redraws
     * through updateUI. An Invalid result shows the server message only for one error code, and
     * other outcomes are silent.
     */
    private void performVote(ActivityItem item) {

        if (tournamentResponse == null) return;

        if (item.hasVotedOn != null && item.hasVotedOn) {
            ToastHelp.textShort(R.string.already_voted_on);
            return;
        }

        // activityId must be numeric; an id with no matching game object ends the vote silently.
        GameObjectResponse gameObjectResponse = tournamentResponse.getGorBySubmissionAlbumId(Long.parseLong(item.activityId()));
        if (gameObjectResponse == null) {
            return;
        }

        AltazoApiHelper.noContext("voting")
                .displayUi(false)
                .displayErrorUi(false)
                .tournamentApi()
                .performVote(tournamentResponse.getItem().getMissionId(), gameObjectResponse.getGameObjectId(),
                        (status, response, e, rawString) -> {
                            switch (status) {
                                case Valid:
                                    ToastHelp.textShort(R.string.vote_submitted);
                                    // Looked up again inside the callback so the local score lands
                                    // in the response held when the call completes.
                                    GameObjectResponse updatedGameObjectResponse = tournamentResponse.getGorBySubmissionAlbumId(Long.parseLong(item.activityId()));
                                    if (updatedGameObjectResponse != null) {
                                        // Index 0 places the new score first; only its account id
                                        // is filled in.
                                        ScoreResponse scoreResponse = new ScoreResponse();
                                        scoreResponse.setAccountId(UserDBEntity.loggedInId());
                                        updatedGameObjectResponse.getScores().getItems().add(0, scoreResponse);
                                    }
                                    item.hasVotedOn = true;
                                    updateUI();
                                    break;
                                case Invalid:
                                    if (response.getErrorCode().equals(ErrorCode._5921.getCode())) {
                                        ToastHelp.textError(response.getMessage());
                                    }
                                    break;
                            }
                        });
    }

    /**
     * Adds or removes a like on the item's album when the network is online, otherwise shows a
     * connection toast and returns. On success the liked flag and the like count from the response
     * update the item and updateUI redraws the footer; other statuses leave the item unchanged.
     */
    private void likeActivity(ActivityItem item, boolean toAdd) {
        if (!CommonUtils.isNetworkOnline(getContext())) {
            Toast.makeText(getContext(), getContext().getString(R.string.errors_connection), Toast.LENGTH_SHORT).show();
            return;
        }

        if (toAdd) {
            AltazoApiHelper.set(getContext())
                    .accountId(UserDBEntity.loggedInId())
                    .likeApi()
                    .performAddLike(ClassNameApiMap.ALBUM, Long.parseLong(item.activityId()), null, null, true, (status, response, e, rawString) -> {
                        switch (status) {
                            case Valid:
                                item.userLiked = 1;
                                item.setLikes(response.getLikeCount());
                                updateUI();
                                AltazoManager.getInstance().sendAnalytics("Usage", "Recognition", "Liked");
                                break;
                        }
                    });

        } else {
            AltazoApiHelper.set(getContext())
                    .accountId(UserDBEntity.loggedInId())
                    .likeApi()
                    .performRemoveLike(ClassNameApiMap.ALBUM, Long.parseLong(item.activityId()), (status, response, i, responses) ->
                    {
                        switch (status) {
                            case Valid:
                                item.userLiked = 0;
                                item.setLikes(response.getLikeCount());
                                updateUI();
                                AltazoManager.getInstance().sendAnalytics("Usage", "Recognition", "Unliked");
                                break;
                        }
                    });
        }
    }

    /**
     * Resumes only players holding prepared media. IDLE means nothing is prepared or the player
     * was stopped, and ENDED means playback finished, so neither restarts. For example, a player
     * stopped by pauseVideoAudio stays idle with the cover shown.
     */
    public void onResumed() {
        if (player1 != null && player1.getPlaybackState() != Player.STATE_IDLE  && player1.getPlaybackState() != Player.STATE_ENDED) {
            player1.setPlayWhenReady(true);
            if (vidPreview1 != null) {
                vidPreview1.hideController();
            }
        }

        if (player2 != null && player2.getPlaybackState() != Player.STATE_IDLE  && player2.getPlaybackState() != Player.STATE_ENDED) {
            player2.setPlayWhenReady(true);
            if (vidPreview2 != null) {
                vidPreview2.hideController();
            }
        }

    }

    /**
     * Clears playWhenReady on both players without stopping them, so onResumed can continue from
     * the same position; YouTube views are not touched.
     */
    public void onPaused() {
        if(player1 != null) {
            player1.setPlayWhenReady(false);
        }
        if(player2 != null) {
            player2.setPlayWhenReady(false);
        }
    }

    /**
     * Stops and releases both players and nulls the fields. A released ExoPlayer cannot be reused,
     * so the null check in loadMedia builds a new one on the next call. YouTube views are not
     * released here.
     */
    public void onDestroyed() {
        if (player1 != null) {
            player1.stop();
            player1.release();
            player1 = null;
        }


        if (player2 != null) {
            player2.stop();
            player2.release();
            player2 = null;
        }
    }

}
