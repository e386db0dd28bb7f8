/*
 * A pager page that shows a tournament's current stage as a cover (still image, ExoPlayer video or
 * audio, or an embedded YouTube player) with like, comment, share and call-to-action controls,
 * above a RecyclerView of either ranking rows or a paged two-column grid of submissions. The host
 * supplies tournament, stage, round type and seed album through ITournamentDetailPageDataListener,
 * and every read goes back to the host. The featuredSubmission field sets the mode: while it is
 * non-null, like, comment, report and profile actions target that submission, otherwise they
 * target the tournament's seed album. The constructor binds views and hides every section, so the
 * host must then call setupFeaturedContent and one of the setupFor* methods before anything
 * appears. A submission search makes the first result of its first page the featured card and
 * leaves it out of the grid.
 */
package com.belredex.allysian.ui.tournament;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.belredex.allysian.AutoResizeTextView;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.TaskTypeResponse;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.entities.Category;
import com.belredex.allysian.data.entities.Comment;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.live_stream.ytPlayer.JLog;
import com.belredex.allysian.live_stream.ytPlayer.YoutubePlayerView;
import com.belredex.allysian.live_stream.ytPlayer.model.PlaybackQuality;
import com.belredex.allysian.live_stream.ytPlayer.model.YTParams;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.card.CardStackedItemPresenter;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.rankings.OffsetItemDecorator;
import com.belredex.allysian.ui.rankings.adapter.RankingsAdapter;
import com.belredex.allysian.ui.rankings.model.RankingItemModel;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.ActionIconImageLoader;
import com.belredex.allysian.utils.CommonUtils;
import com.belredex.allysian.utils.DataMapper;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.StringUtil;
import com.belredex.allysian.utils.downloadimage.Utils;
import com.belredex.allysian.utils.imagepicker.utils.FileCache;
import com.belredex.allysian.utils.listener.FlagContentListener;
import com.altazo.activities.PagerActivity;
import com.altazo.common.adapters.AltazoRecyclerAdapter;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.common.help.AppHelp;
import com.altazo.common.help.BundleHelp;
import com.altazo.common.help.ToastHelp;
import com.altazo.responses.TournamentStageResponse;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.AlbumApiMap;
import com.altazo.sdk.enums.ClassNameApiMap;
import com.altazo.sdk.enums.MediaType;
import com.altazo.sdk.enums.Ownership;
import com.altazo.sdk.enums.RoundType;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.AchievementTierResponse;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.altazo.sdk.responses.GameLevelResponse;
import com.altazo.sdk.responses.GameResponse;
import com.altazo.sdk.responses.LikableResponse;
import com.altazo.sdk.responses.PackResponse;
import com.altazo.sdk.responses.TournamentResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Player.Listener lets the page follow ExoPlayer playing and loading changes, OnEndlessListener
 * drives submission paging, the two item-click listeners handle grid rows and their like icons,
 * and RankingsAdapter.Callback receives ranking row taps.
 */
public class TournamentDetailPageData extends PagerActivity.PageData
        implements Player.Listener, AltazoRecyclerAdapter.OnEndlessListener,
        AltazoRecyclerAdapter.OnEmbeddedItemClickListener<ActivityItem>,
        AltazoRecyclerAdapter.OnItemClickListener<ActivityItem>,
        RankingsAdapter.Callback {
    private static final String TAG = TournamentDetailPageData.class.getSimpleName();

    /**
     * Host-side state source; the private getters at the bottom call it on every use instead of
     * caching, so each setup sees whatever the host holds at that moment.
     */
    public interface ITournamentDetailPageDataListener {
        TournamentResponse getTournament();
        TournamentStageResponse getCurrentStage();
        RoundType getCurrentRoundType();
        AlbumFullResponse getSeedAlbum();
        void shareClicked();
    }

    /**
     * Views are bound by ButterKnife in the constructor; every method below assumes bind has
     * already run and the layout holds each of these ids.
     */
    @BindView(R.id.card_detail_iv_summary) ImageView ivSummaryIcon;
    @BindView(R.id.activity_card_avatar_image_view) ImageView avatarImageView;
    @BindView(R.id.activity_card_cta_text_view) AutoResizeTextView ctaButton;
    @BindView(R.id.activity_card_name_text_view) TextView nameTextView;
    @BindView(R.id.activity_card_summary_text_view) TextView txtDescription;
    @BindView(R.id.txtLocation) TextView txtLocation;
    @BindView(R.id.txtLikesCount) TextView txtLikesCount;
    @BindView(R.id.activity_card_header_layout) FrameLayout flActivityCardHeaderLayout;
    @BindView(R.id.activity_card_comments_layout_home) FrameLayout flCommentsLayout;
    @BindView(R.id.ivReportButton) ImageView ivReportButton;
    @BindView(R.id.ivShare) ImageView ivShare;
    @BindView(R.id.commentCaptionText) TextView commentCaptionText;
    @BindView(R.id.commentCaptionTextLast) TextView commentCaptionTextLast;
    @BindView(R.id.commentCaptionTitle) TextView commentCaptionTitle;
    @BindView(R.id.commentCaptionLast) TextView commentCaptionLast;
    @BindView(R.id.commentCounter) TextView commentCounter;
    @BindView(R.id.card_comment_layout)LinearLayout cardCommentLayout;
    @BindView(R.id.loadComments) TextView loadComments;
    @BindView(R.id.ivBackgroundCover) ImageView ivActionCover;
    @BindView(R.id.cbxLikeCount) AppCompatCheckBox cbxLikeCount;
    /**
     * ExoPlayer surface used for stage cover video or audio; it stays hidden until the player
     * reports that it is playing.
     */
    @BindView(R.id.vidPreview) PlayerView vidPreview;
    @BindView(R.id.progressBar) ProgressBar vidProgressBar;
    @BindView(R.id.vidMute) ImageButton vidMute;
    /**
     * Web-based YouTube player used whenever a video id is present, for both the stage video and a
     * featured submission's video.
     */
    @BindView(R.id.youtube_player_list) YoutubePlayerView youtube_player_list;
    @BindView(R.id.ivMinMax) ImageView youtubeMinMax;
    @BindView(R.id.ivMuteUnmute) ImageView youtubeMuteUnmute;
    @BindView(R.id.rel_bg) RelativeLayout rel_bg;
    @BindView(R.id.rel_youtube_parent) RelativeLayout rel_youtube_parent;
    @BindView(R.id.ivCommentIcon) AppCompatImageView ivCommentIcon;
    @BindView(R.id.social_new_design_2) LinearLayout llCommunityActions;
    @BindView(R.id.empty_view_root) LinearLayoutCompat emptyViewRoot;
    @BindView(R.id.empty_view_image) ImageView emptyViewImage;
    @BindView(R.id.empty_view_title) AppCompatTextView emptyViewTitle;
    @BindView(R.id.empty_view_subtitle) AppCompatTextView emptyViewSubtitle;
    @BindView(R.id.tvTermsAndConditions) AppCompatTextView tvTermsAndConditions;
    @BindView(R.id.llTermsAndConditions)LinearLayout llTermsAndConditions;
    @BindView(R.id.tvTermsAndConditionsLink) AppCompatTextView tvTermsAndConditionsLink;
    @BindView(R.id.tvPageTitle) AppCompatTextView tvPageTitle;
    /**
     * Card area for the stage cover or the featured submission; it is public so code holding this
     * page can reach it directly.
     */
    @BindView(R.id.featured_item) public ConstraintLayout featuredItem;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;

    /**
     * Two-column grid used only by the submission list.
     */
    private GridLayoutManager gridLayoutManager;
    /**
     * Created at most once and kept, so repeated ranking setups never add a second offset
     * decoration to the same RecyclerView.
     */
    private OffsetItemDecorator leaderboardOffsetDecorator;
    /**
     * Mode switch for the whole page: null means tournament mode, non-null means the first
     * submission returned by the search is shown as the featured card.
     */
    private ActivityItem featuredSubmission;
    /**
     * Copied from each successful submission response; onReachThreshold requests another page only
     * while this is true.
     */
    private boolean hasMoreSubmissionResults;
    private ITournamentDetailPageDataListener listener;

    /**
     * Replaced with a new instance on each ranking setup, so rows from a previous setup are never
     * merged with new ones.
     */
    RankingsAdapter rankingsAdapter;
    /**
     * Search filter holding a single album type built from the tournament's mission id.
     */
    private List<String> submissionAlbumTypes;
    AltazoRecyclerAdapter<ActivityItem> submissionsAdapter;

    /**
     * Null until the YouTube player fires onReady in playYouTubeVideo; after that false means
     * muted and true means unmuted, and the mute toggles do nothing while it is null.
     */
    private Boolean youtubePlayerStatus;
    /**
     * The only ExoPlayer this page owns; playVideoAudio releases it before building a new one or
     * when falling back to a still image.
     */
    SimpleExoPlayer player;
    private Boolean videoPlayerStatus;
    /**
     * Media URL the current player was built for; compared in playVideoAudio to decide whether the
     * player can be resumed.
     */
    private String coverMediaUrl;
    /**
     * Recorded on every playVideoAudio call and read in onIsPlayingChanged to decide whether the
     * cover image becomes the player's artwork.
     */
    private MediaType coverAttachedMediaType = MediaType.NULL;
    /**
     * Offset of the next submission page; reset to 0 on a full refresh and advanced by each
     * response's count.
     */
    private int submissionStart = 0;

    /**
     * After binding, every section is hidden so nothing appears until the host calls the setup
     * methods for the current stage.
     */
    public TournamentDetailPageData(View view, PagerActivity.PageDelegate pageDelegate, ITournamentDetailPageDataListener listener) {
        super(view, pageDelegate);
        this.featuredSubmission = null;

        this.listener = listener;

        ButterKnife.bind(this, view);
        showEmptyView(false);
        showRecyclerView(false);
        showFeaturedItem(false);
        showPageTitle(false);
        showTermsAndConditions(false);
        showActivityHeader(false);
        showComments(false);
        showYouTubePlayer(false);
    }

    /**
     * The checkbox has already toggled when the click arrives, so isChecked is the state the user
     * wants: checked adds a like, unchecked removes it. Position -1 tells likeAlbum to update the
     * featured card or seed album instead of a grid row.
     */
    @OnClick(R.id.cbxLikeCount) void onLikeButtonClick() {
        if(isDetailSubmission()) {
            likeAlbum(Long.parseLong(this.featuredSubmission.activityId()), this.cbxLikeCount.isChecked(), -1);
        } else if(isDetailTournament() && validSeedAlbum()) {
            likeAlbum(getTournament().getSeedAlbumId(), this.cbxLikeCount.isChecked(), -1);
        }
    }

    /**
     * In submission mode the liker list opens for the submission's owner and id; in tournament
     * mode it uses the seed album owner's account id and the album id, both turned into strings.
     */
    @OnClick(R.id.txtLikesCount) void onLikesCountClick() {
        if(isDetailSubmission() && this.featuredSubmission.user() != null) {
            String userId = this.featuredSubmission.user().user_id;
            Navigator.openLikerActivity(view.getContext(), userId, this.featuredSubmission.activityId());
        } else if(isDetailTournament() && validSeedAlbum()) {
            String userId = Long.toString(getSeedAlbum().getOwner().getAccountId());
            Navigator.openLikerActivity(view.getContext(), userId, Long.toString(getSeedAlbum().getAlbumId()));
        }
    }

    /**
     * Opens the profile of the featured submission's owner; in tournament mode the tap has no
     * effect.
     */
    @OnClick(R.id.activity_card_avatar_image_view) public void onClickedFeaturedProfileImage(View v) {
        if(isDetailSubmission()) {
            Navigator.openUserProfile(v.getContext(), this.featuredSubmission.user().user_id);
        } else if(isDetailTournament()) {
        }
    }

    /**
     * In submission mode opens the featured submission's detail straight at its comments.
     */
    @OnClick(R.id.ivCommentIcon) void onCommentButtonClick() {
        if(isDetailSubmission()) {
            Navigator.openActivityCardDetailToComment(view.getContext(), this.featuredSubmission);
        }else if(isDetailTournament()){
        }
    }

    /**
     * Works on whatever player is attached to vidPreview, which playVideoAudio sets to its
     * SimpleExoPlayer. Any volume below 1.0 counts as muted, so one tap goes to full volume and
     * the next to 0.0, with the icon following.
     */
    @OnClick(R.id.vidMute) void onVideoMuteClicked() {
        Player p = vidPreview.getPlayer();
        if(p != null) {
            SimpleExoPlayer sep = (SimpleExoPlayer) p;
            if(sep.getVolume() < 1.0f) {
                sep.setVolume(1.0f);
                vidMute.setImageResource(R.drawable.unmute);
            } else {
                sep.setVolume(0.0f);
                vidMute.setImageResource(R.drawable.mute);
            }
        }
    }

    /**
     * Sharing is handled by the host; without a listener the tap is ignored.
     */
    @OnClick(R.id.ivShare) void onShareButtonClick() {
        if(validListener()) {
            listener.shareClicked();
        }
    }

    /**
     * Only acts in submission mode. With no logged-in user the dialog is not shown. The owner id
     * stays empty when the submission has no user, so the owner comparison fails and only the
     * admin flag can pass as true; the dialog also learns whether the submission has a video id.
     */
    @OnClick(R.id.ivReportButton) void onReportButtonClick() {
        if(!isDetailSubmission()) { return; }

        String owner_id = "";

        // validate user is submission owner.
        if(this.featuredSubmission.user() != null) {
            owner_id = this.featuredSubmission.user().user_id;
        }

        UserDBEntity mLoggedInUser = UserDBEntity.get();
        if (mLoggedInUser == null) return;

        Dialog dialog = DialogFactory.createContentFlaggingDialog(this.view.getContext(), mLoggedInUser.isBEadmin || mLoggedInUser.user_id.equals(owner_id), !TextUtils.isEmpty(featuredSubmission.video_id), new FlagContentListener() {
            @Override
            public void onReportButtonListener(DialogInterface dialogInterface) {
                reportActivity(featuredSubmission);
            }

            @Override
            public void onDeleteButtonListener(DialogInterface dialogInterface) {
                deleteActivity(featuredSubmission);
            }

            @Override
            public void onSaveImageToLocal(DialogInterface dialog) {
                Utils.saveImageToLocal((Activity) view.getContext(), featuredSubmission);
            }

            @Override
            public void onCancelButtonListener(DialogInterface dialogInterface) {
            }
        });

        dialog.show();
    }

    /**
     * Flags the submission's album by its numeric id. An empty id shows the error toast and sends
     * nothing; the callback re-checks view before touching it, and any non-Valid status shows the
     * same error toast.
     */
    public void reportActivity(ActivityItem activity) {
        if (TextUtils.isEmpty(activity.activityId())) {
            if(this.view != null) { Toast.makeText(this.view.getContext(), this.view.getContext().getString(R.string.message_error_report_activity), Toast.LENGTH_SHORT).show(); }
            return;
        }
        AltazoApiHelper.set(this.view.getContext()).accountId(UserDBEntity.loggedInId()).flagApi().performCreateFlag(ClassNameApiMap.ALBUM, Long.parseLong(activity.activityId()), null, (status, o, e, oS) -> {
            switch (status) {
                case Valid:
                    if (this.view != null) { showFlagContentSuccess(); }
                    break;
                default:
                    if(this.view != null) { Toast.makeText(this.view.getContext(), this.view.getContext().getString(R.string.message_error_report_activity), Toast.LENGTH_SHORT).show(); }
                    break;
            }
        });
    }

    /**
     * Confirmation shown after a successful flag; of its actions only saving the featured
     * submission's image does anything.
     */
    public void showFlagContentSuccess() {
        Dialog dialog = DialogFactory.createReportContentSuccessDialog(this.view.getContext(), new FlagContentListener() {
            @Override
            public void onSaveImageToLocal(DialogInterface dialog) {
                Utils.saveImageToLocal((Activity) view.getContext(), featuredSubmission);
            }

            @Override
            public void onCancelButtonListener(DialogInterface dialogInterface) {

            }

            @Override
            public void onDeleteButtonListener(DialogInterface dialogInterface) {

            }

            @Override
            public void onReportButtonListener(DialogInterface dialogInterface) {

            }
        });

        dialog.show();
    }

    /**
     * Deletes the album whose id is parsed from the activity's activityId field; success opens the
     * delete confirmation, any other status shows the delete error toast.
     */
    public void deleteActivity(ActivityItem activity) {
        AltazoApiHelper.set(this.view.getContext()).accountId(UserDBEntity.loggedInId()).albumApi().performDeleteAlbum(Long.parseLong(activity.activityId), (status, response, e, oS) -> {
            switch (status) {
                case Valid:
                    if(this.view != null) { showDeleteContentSuccess(); }
                    break;

                default:
                    if(this.view != null) { Toast.makeText(this.view.getContext(), this.view.getContext().getString(R.string.message_error_delete_activity), Toast.LENGTH_SHORT).show(); }
                    break;
            }
        });
    }

    /**
     * The context is cast to Activity, so the page's view must belong to an Activity.
     */
    public void showDeleteContentSuccess() {
        Dialog dialog = DialogFactory.createDeleteContentSuccessDialog((Activity) this.view.getContext(), null);
        dialog.show();
    }

    /**
     * Called by the submissions adapter when scrolling nears the end; refreshAll is false so the
     * current rows and featured card are kept and the next page is appended.
     */
    @Override public void onReachThreshold(AltazoRecyclerAdapter adapter) {
        if(this.hasMoreSubmissionResults) {
            this.performSubmissionSearch(false);
        }
    }

    /**
     * Builds a ranking list with one row per game level, walking games, then packs, then levels.
     * For example 2 games each holding 3 packs of 4 levels give 24 rows; each row is built with
     * the current stage and the given type. No rows shows the empty view instead of the list.
     */
    public void setupForGroupsSearch(int type) {
        if(!validTournament()) { return; }

        rankingsAdapter = new RankingsAdapter();
        rankingsAdapter.addCallback(this);

        recyclerView.setAdapter(rankingsAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.view.getContext()));

        // The decoration is only created when none exists yet, so calling this or
        // setupForRoundSearch again does not double the spacing.
        if(leaderboardOffsetDecorator == null) {
            recyclerView.invalidateItemDecorations();
            leaderboardOffsetDecorator = new OffsetItemDecorator(this.view.getContext().getResources().getDimensionPixelSize(R.dimen.rankings_items_vertical_margin),
                    AppHelp.dpToPx(40));

            recyclerView.addItemDecoration(leaderboardOffsetDecorator);
        }
        recyclerView.setNestedScrollingEnabled(true);

        List<RankingItemModel> rankingItemModelList = new ArrayList();

        for (GameResponse gameResponse : this.getTournament().getGames().getItems()) {
            for (PackResponse packResponse : gameResponse.getPacks().getItems()) {
                for (GameLevelResponse gameLevelResponse : packResponse.getLevels().getItems()) {
                    rankingItemModelList.add(AltazoProxy.toRankingItemModel(gameLevelResponse, this.getCurrentStage(), type));
                }
            }
        }

        rankingsAdapter.setItems(rankingItemModelList);

        showRecyclerView(rankingItemModelList.size() > 0);
        showEmptyView(rankingItemModelList.size() == 0);
    }

    /**
     * Same setup as setupForGroupsSearch but one row per pack, ignoring levels: 2 games with 3
     * packs each give 6 rows.
     */
    public void setupForRoundSearch(int type) {
        if(!validTournament()) { return; }

        rankingsAdapter = new RankingsAdapter();
        rankingsAdapter.addCallback(this);

        recyclerView.setAdapter(rankingsAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.view.getContext()));

        if(leaderboardOffsetDecorator == null) {
            recyclerView.invalidateItemDecorations();
            leaderboardOffsetDecorator = new OffsetItemDecorator(this.view.getContext().getResources().getDimensionPixelSize(R.dimen.rankings_items_vertical_margin),
                    AppHelp.dpToPx(40));

            recyclerView.addItemDecoration(leaderboardOffsetDecorator);
        }
        recyclerView.setNestedScrollingEnabled(true);

        List<RankingItemModel> rankingItemModelList = new ArrayList();

        for (GameResponse gameResponse : this.getTournament().getGames().getItems()) {
            for (PackResponse packResponse : gameResponse.getPacks().getItems()) {
                rankingItemModelList.add(AltazoProxy.toRankingItemModel(packResponse, this.getCurrentStage(), type));
            }
        }

        rankingsAdapter.setItems(rankingItemModelList);

        showRecyclerView(rankingItemModelList.size() > 0);
        showEmptyView(rankingItemModelList.size() == 0);
    }

    /**
     * Switches the list to a two-column submission grid with a fresh adapter and starts a full
     * refresh. It must run before performSubmissionSearch or onReachThreshold, which both use
     * submissionsAdapter; the context is cast to FragmentActivity for the adapter.
     */
    public void setupForSubmissionSearch() {
        if(!validTournament()) { return; }

        this.gridLayoutManager = new GridLayoutManager(this.view.getContext(), 2);
        this.recyclerView.setLayoutManager(this.gridLayoutManager);

        this.submissionsAdapter = new AltazoRecyclerAdapter<>((FragmentActivity) this.view.getContext());
        this.recyclerView.setAdapter(this.submissionsAdapter);
        this.recyclerView.setNestedScrollingEnabled(true);
        this.submissionsAdapter.setOnItemClickListener(this);
        this.submissionsAdapter.setOnEmbeddedItemClickListener(this);

        this.submissionAlbumTypes = new ArrayList<>();
        // The only album type searched is "tournament-" followed by the mission id, so just this
        // tournament's submissions come back.
        this.submissionAlbumTypes.add("tournament-" + this.getTournament().getMissionId());

        this.performSubmissionSearch(true);
    }

    /**
     * Requests up to 20 albums starting at submissionStart, sorted on album creation. A full
     * refresh resets the offset and clears both the grid and the featured card before the request,
     * so the first result of the new first page becomes featured.
     */
    public void performSubmissionSearch(final boolean refreshAll) {
        if(refreshAll) {
            this.submissionStart = 0;
            this.submissionsAdapter.clear();
            this.featuredSubmission = null;
        }

        // Albums from every owner are included, not only the logged-in user's.
        List<Ownership> ownership = new ArrayList<>();
        ownership.add(Ownership.ALL);


        AltazoApiHelper.set(this.view.getContext()).accountId(UserDBEntity.loggedInId()).albumApi()
                .performSearchAlbums(null, null, null, null, ownership, submissionAlbumTypes, null, null, AlbumApiMap.ALBUM_CREATED, true, submissionStart, 20, null, null,
                        null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, false, (status, data, e, os) -> {
                            switch (status) {
                                case Valid:
                                    // A response for offset 0 rebuilds from scratch, dropping any
                                    // rows and featured card added since the request was made.
                                    if (this.submissionStart == 0) { this.submissionsAdapter.clear(); this.featuredSubmission = null; }

                                    List<ActivityItem> activityItemList = AltazoProxy.toActivityItemListFromFull(data.getItems());
                                    // The featured card is chosen only when none exists, so in
                                    // practice from the first non-empty page; its details load at
                                    // once through setupFeaturedActivity.
                                    if (featuredSubmission == null && activityItemList.size() > 0) {
                                        this.featuredSubmission = activityItemList.get(0);
                                        setupFeaturedActivity(this.featuredSubmission);
                                    }

                                    int itemCount = this.submissionsAdapter.getItemCount();
                                    for (ActivityItem activity : activityItemList) {
                                        // The featured submission is matched by both the
                                        // activityId field and the activityId() accessor, so it
                                        // never also appears as a grid row.
                                        if ((this.featuredSubmission != null) && (this.featuredSubmission.activityId.equals(activity.activityId) || (this.featuredSubmission.activityId.equals(activity.activityId())))) {
                                            continue;
                                        }

                                        this.submissionsAdapter.add(activity, CardStackedItemPresenter.class);
                                    }
                                    // The inserted range covers only the rows actually added,
                                    // so the featured submission skipped above is not counted.
                                    this.submissionsAdapter.notifyItemRangeInserted(itemCount, this.submissionsAdapter.getItemCount() - itemCount);
                                    // Paging example: a first page reporting a count of 20 moves
                                    // the next request to offset 20, and hasMoreResults decides
                                    // whether that request happens.
                                    this.submissionStart += data.getCount();
                                    this.hasMoreSubmissionResults = data.hasMoreResults();
                                    break;
                                default:
                                    break;
                            }

                            // Runs after failures too. With a single result the grid stays hidden
                            // because that item is the featured card, while the empty view appears
                            // only when neither a featured card nor any row exists.
                            this.showRecyclerView(this.submissionsAdapter.getItemCount() > 0);
                            this.showEmptyView(this.featuredSubmission == null && this.submissionsAdapter.getItemCount() == 0);
                        });
    }

    /**
     * Only the like icon inside a row acts. The row's current userLiked picks the action (0 adds a
     * like, anything else removes it), and the row's position is passed on so the response updates
     * that row.
     */
    @Override public void onEmbeddedItemClick(ActivityItem activity, View rowView, int position) {
        if(this.submissionsAdapter == null) { return; }

        if(rowView.getId() == R.id.tvLikesNumber) {
        } else if(rowView.getId() == R.id.ivLike) {
            likeAlbum(Long.parseLong(activity.activityId()), this.submissionsAdapter.get(position).userLiked == 0, position);
        }
    }

    /**
     * Tapping a grid row opens that submission's detail screen.
     */
    @Override public void onItemClick(ActivityItem activity, View rowView, int position) {
        Navigator.openActivityCardDetail(this.view.getContext(), activity);
    }

    /**
     * Ranking row taps have no action on this page.
     */
    @Override public void onItemClick(RankingItemModel model) {
    }

    /**
     * Loads the empty-state image scaled to fit inside its view.
     */
    public void setEmptyViewImage(String url) {
        AWSUtils.displayImageCenterInside(this.view.getContext(), this.emptyViewImage, url);
    }

    /**
     * An empty or null title hides the title view so the empty state collapses to the remaining
     * parts.
     */
    public void setEmptyViewTitle(String title) {
        this.emptyViewTitle.setText(title);
        this.emptyViewTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    public void setEmptyViewSubtitle(String subtitle) {
        this.emptyViewSubtitle.setText(subtitle);
        this.emptyViewSubtitle.setVisibility(TextUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE);
    }

    /**
     * Any positive like value checks the box, so the flag is treated as a yes/no.
     */
    private void setupIfTheUserLikeThisActivity(int userLiked) {
        this.cbxLikeCount.setChecked(userLiked > 0);
    }

    /**
     * Exactly one like uses the singular string; 0 and every other count use the plural, e.g. "1"
     * gives the singular text and "0" or "12" the plural. The text must be numeric, since
     * parseLong throws otherwise.
     */
    private void setupNumberLikes(String likes) {
        if (txtLikesCount != null) {
            long numberLikes = Long.parseLong(likes);
            if(numberLikes == 1) {
                txtLikesCount.setText(this.view.getContext().getString(R.string.recognition_wall_activity_card_number_of_like, likes));
            } else {
                txtLikesCount.setText(this.view.getContext().getString(R.string.recognition_wall_activity_card_number_of_likes, likes));
            }
        }
    }

    /**
     * Offline, a connection toast is shown and no request is sent. Otherwise the like is added or
     * removed on the album, and on success the server's like count replaces the local one.
     * Failures change nothing, so the checkbox keeps whatever state the tap gave it.
     */
    private void likeAlbum(final long albumId, final boolean userToggledLike, final int position) {
        if (!CommonUtils.isNetworkOnline(this.view.getContext())) {
            Toast.makeText(this.view.getContext(), this.view.getContext().getString(R.string.errors_connection), Toast.LENGTH_SHORT).show();
            return;
        }

        if(userToggledLike) {
            AltazoApiHelper.set(this.view.getContext()).accountId(UserDBEntity.loggedInId()).likeApi()
                    .performAddLike(ClassNameApiMap.ALBUM, albumId, null, null, true, new IOnFinished<LikableResponse>() {
                        @Override public void onFinished(AltazoApiCall.Status status, LikableResponse likableResponse, AltazoException e, Object... objects) {
                            switch (status) {
                                case Valid:
                                    // A position of 0 or more means a grid row: its flag and count
                                    // change and only that row is redrawn. Otherwise the mode at
                                    // response time picks the featured submission or the seed
                                    // album.
                                    if (position >= 0) {
                                        submissionsAdapter.get(position).userLiked = 1;
                                        submissionsAdapter.get(position).setLikes(likableResponse.getLikeCount());
                                        submissionsAdapter.notifyItemChanged(position);
                                    } else if (isDetailSubmission()) {
                                        featuredSubmission.userLiked = 1;
                                        featuredSubmission.setLikes(likableResponse.getLikeCount());
                                        setupIfTheUserLikeThisActivity(featuredSubmission.userLiked);
                                        setupNumberLikes(featuredSubmission.likes());
                                    } else if(isDetailTournament() && validSeedAlbum()) {
                                        getSeedAlbum().setLiked(true);
                                        getSeedAlbum().setLikeCount(likableResponse.getLikeCount());
                                        setupIfTheUserLikeThisActivity(getSeedAlbum().isLiked() ? 1 : 0);
                                        setupNumberLikes(Long.toString(getSeedAlbum().getLikeCount()));
                                    }

                                    // One analytics event is sent for each successful like.
                                    AltazoManager.getInstance().sendAnalytics("Usage", "Recognition", "Liked");
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
        } else {
            // Mirror of the add branch: the same three targets are updated, with the liked flag
            // cleared instead of set.
            AltazoApiHelper.set(this.view.getContext()).accountId(UserDBEntity.loggedInId()).likeApi()
                    .performRemoveLike(ClassNameApiMap.ALBUM, albumId, new IOnFinished<LikableResponse>() {
                        @Override public void onFinished(AltazoApiCall.Status status, LikableResponse likableResponse, AltazoException e, Object... objects) {
                            switch (status) {
                                case Valid:
                                    if (position >= 0) {
                                        submissionsAdapter.get(position).userLiked = 0;
                                        submissionsAdapter.get(position).setLikes(likableResponse.getLikeCount());
                                        submissionsAdapter.notifyItemChanged(position);
                                    } else if (isDetailSubmission()) {
                                        featuredSubmission.userLiked = 0;
                                        featuredSubmission.setLikes(likableResponse.getLikeCount());
                                        setupIfTheUserLikeThisActivity(featuredSubmission.userLiked);
                                        setupNumberLikes(featuredSubmission.likes());
                                    } else if(isDetailTournament() && validSeedAlbum()) {
                                        getSeedAlbum().setLiked(false);
                                        getSeedAlbum().setLikeCount(likableResponse.getLikeCount());
                                        setupIfTheUserLikeThisActivity(getSeedAlbum().isLiked() ? 1 : 0);
                                        setupNumberLikes(Long.toString(getSeedAlbum().getLikeCount()));
                                    }

                                    // One analytics event is sent for each successful unlike.
                                    AltazoManager.getInstance().sendAnalytics("Usage", "Recognition", "Unliked");
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
        }
    }

    /**
     * The report button shows for admins, for items highlighted as "user" that the current user
     * has not already flagged, or for items with photo_verify equal to 1. Example: a non-admin
     * viewing a "user" item already flagged by them, with photo_verify 0, gets no button.
     */
    private void showOptionIcon(ActivityItem activityItem) {
        if((UserDBEntity.get() != null && UserDBEntity.get().isBEadmin) ||
                (activityItem.highlight.equals("user") && !activityItem.bad_flagged_by_me) ||
                activityItem.photo_verify == 1) {
            if(this.ivReportButton != null) { this.ivReportButton.setVisibility(View.VISIBLE); }
        } else {
            if(this.ivReportButton != null) { this.ivReportButton.setVisibility(View.GONE); }
        }

        // Runs after the rule above, so items whose source model is badges always lose the report
        // button, even for admins.
        if(!StringUtil.isEmptyString(activityItem.source_model) && "badges".equals(activityItem.source_model)) {
            this.ivReportButton.setVisibility(View.GONE);
        }
    }

    /**
     * With zero comments the counter and the preview block are hidden and no request is made.
     * Otherwise the counter shows the count and the full album is fetched to preview comments.
     * Callers with no album pass 0 and -1, so the id -1 is never requested.
     */
    private void setupFeaturedCommentUI(int comments, long activityId) {
        String str_comment_count = Integer.toString(comments);
        if (commentCounter != null && comments != 0) {
            commentCounter.setVisibility(View.VISIBLE);
            commentCounter.setText(str_comment_count);

            AltazoApiHelper.set(this.view.getContext()).accountId(UserDBEntity.loggedInId()).albumApi()
                    .performGetAlbum(activityId, (status, response, e, oS) -> {
                        switch (status) {
                            case Valid:
                                AlbumFullResponse fullAlbum = response;
                                List<Comment> commentList = AltazoProxy.toCommentList(fullAlbum.getComments());
                                // An album whose comments come back empty leaves the preview block
                                // as it was.
                                if (!commentList.isEmpty()) {
                                    cardCommentLayout.setVisibility(View.VISIBLE);
                                    // One comment: only the first slot is filled and the last slot
                                    // and the view-all link are hidden.
                                    if(commentList.size() == 1) {
                                        commentCaptionLast.setVisibility(View.GONE);
                                        commentCaptionTextLast.setVisibility(View.GONE);
                                        loadComments.setVisibility(View.GONE);
                                        if (!TextUtils.isEmpty(commentList.get(0).text)) {
                                            // The author name is the display name of the first
                                            // user attached to the comment.
                                            String firstName = commentList.get(0).users.get(0).displayName();
                                            commentCaptionTitle.setText(firstName);
                                            commentCaptionText.setText(commentList.get(0).text);
                                        }
                                    } else if (commentList.size() == 2) {
                                        loadComments.setVisibility(View.GONE);
                                        if (!TextUtils.isEmpty(commentList.get(0).text)) {
                                            String firstName = commentList.get(0).users.get(0).displayName();
                                            commentCaptionTitle.setText(firstName);
                                            commentCaptionText.setText(commentList.get(0).text);
                                        }
                                        if (!TextUtils.isEmpty(commentList.get(commentList.size() - 1).text)) {
                                            String firstName = commentList.get(commentList.size() - 1).users.get(0).displayName();
                                            commentCaptionLast.setText(firstName);
                                            commentCaptionTextLast.setText(commentList.get(commentList.size() - 1).text);
                                        }
                                    } else if (commentList.size() > 2) {
                                        loadComments.setVisibility(View.VISIBLE);
                                        loadComments.setText(this.view.getContext().getString(R.string.view_count_comments, commentList.size()));
                                        if (!TextUtils.isEmpty(commentList.get(0).text)) {
                                            String firstName = commentList.get(0).users.get(0).displayName();
                                            commentCaptionTitle.setText(firstName);
                                            commentCaptionText.setText(commentList.get(0).text);
                                        }
                                        if (!TextUtils.isEmpty(commentList.get(commentList.size() - 1).text)) {
                                            String firstName = commentList.get(commentList.size() - 1).users.get(0).displayName();
                                            commentCaptionLast.setText(firstName);
                                            commentCaptionTextLast.setText(commentList.get(commentList.size() - 1).text);
                                        }
                                    }
                                }
                                break;

                            default:
                                break;
                        }
                    });
        } else {
            if (commentCounter != null) {
                commentCounter.setVisibility(View.GONE);
            }
            cardCommentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the featured card from a submission: like state and count, report button, comment
     * preview, owner name, summary icon, location, media and avatar. A null activity only hides
     * the card. The comment count and id must be numeric strings because they are parsed here.
     */
    private void setupFeaturedActivity(final ActivityItem activity) {
        if (activity == null) {
            this.showFeaturedItem(false);
            return;
        }

        // Terms and conditions belong to tournament mode, so they are hidden while a submission is
        // featured.
        this.showTermsAndConditions(false);
        this.showActivityHeader(true);
        this.showFeaturedItem(true);
        this.setupIfTheUserLikeThisActivity(activity.userLiked);
        this.setupNumberLikes(activity.likes());
        this.showOptionIcon(activity);
        this.setupFeaturedCommentUI(Integer.parseInt(activity.commentCount()), Long.parseLong(activity.activityId()));
        this.ctaButton.setVisibility(View.GONE);

        if (this.nameTextView != null && activity.user() != null) {
            UserEntity userEntity = DataMapper.getUser(activity.user());

            this.nameTextView.setText(userEntity.displayName());

            // set text color
            String mainColor = null;
            if (WhiteLabelSettingActivity.whiteLabelSettingPresenter() != null) {
                mainColor = WhiteLabelSettingActivity.whiteLabelSettingPresenter().colorMain();
            }
            // The owner name takes the white-label main colour when one is configured;
            // Color.parseColor throws on a string it cannot parse.
            if (mainColor != null) this.nameTextView.setTextColor(Color.parseColor(mainColor));
        }
        if (this.ivSummaryIcon != null) {
            // summary icon
            if (!TextUtils.isEmpty(activity.summary_icon_name)) {
                this.ivSummaryIcon.setVisibility(View.VISIBLE);
                AWSUtils.displayImage(this.view.getContext(), this.ivSummaryIcon, activity.summaryIconPath, activity.summary_icon_name);

                // set color icon
                if (WhiteLabelSettingActivity.whiteLabelSettingPresenter() != null) {
                    // The summary icon is tinted with the configured colour only while a
                    // white-label presenter exists.
                    String color = WhiteLabelSettingActivity.whiteLabelSettingPresenter().PhotoDialogSelectedColor();
                    if (color != null) this.ivSummaryIcon.setColorFilter(Color.parseColor(color));
                }
            } else {
                this.ivSummaryIcon.setVisibility(View.GONE);
            }

        }

        this.txtLocation.setText(activity.locationDescription);

        // Media choice: a badge-type related object hides every media view; a related object of
        // another type changes no media view at all. Without one, items with attached video or
        // audio, or with no video id, show the still image, and only a video id starts the YouTube
        // player.
        if (activity.related_object != null) {
            if (activity.related_object.isBadgeType()) {
                vidProgressBar.setVisibility(View.GONE);
                vidPreview.setVisibility(View.GONE);
                vidMute.setVisibility(View.GONE);
                ivActionCover.setVisibility(View.GONE);
                youtube_player_list.setVisibility(View.GONE);
                rel_bg.setVisibility(View.GONE);
                youtubeMinMax.setVisibility(View.GONE);
                youtubeMuteUnmute.setVisibility(View.GONE);
                rel_youtube_parent.setVisibility(View.GONE);
            }
        } else if(!TextUtils.isEmpty(activity.getAttachedUrl()) && (activity.getAttachedMediaType().equals(MediaType.VIDEO) || activity.getAttachedMediaType().equals(MediaType.AUDIO))) {
            loadMainImage(activity.getImageUrl());
        } else if(TextUtils.isEmpty(activity.video_id)) {
            loadMainImage(activity.getImageUrl());
        } else if(!TextUtils.isEmpty(activity.video_id)) {
            // mediaType can be null here because a non-empty video id sends loadMedia to the
            // YouTube branch before the type is read; passing true makes it play rather than
            // pause.
            loadMedia(null, activity.video_id, null, null, true);
        }

        // The avatar image is chosen and loaded by ActionIconImageLoader from the activity.
        ActionIconImageLoader actionIconImageLoader = new ActionIconImageLoader(this.avatarImageView, this.view.getContext());
        actionIconImageLoader.setImageInIconImageView(activity);
    }

    /**
     * Fills the featured card for tournament mode from the current stage and returns without
     * changes if there is no tournament or stage. loikeAnimation true starts the cover media,
     * false only loads or pauses it. Stage flags decide which community actions show, and
     * txtLocation is turned into the call-to-action button.
     */
    public void setupFeaturedContent(boolean loikeAnimation) {
        if(!validTournament()) { return; }

        TournamentStageResponse stageResponse = this.getCurrentStage();
        if(stageResponse == null) { return; }

        RoundType roundType = this.getCurrentRoundType();

        showFeaturedItem(true);
        showEmptyView(false);
        showComments(stageResponse.getLeaderboardView1Title3CommunityActionsCommentEnabled());
        showActivityHeader(false);
        // Reporting is only offered for submissions, so tournament mode hides the button.
        if (this.ivReportButton != null) { this.ivReportButton.setVisibility(View.GONE); }
        // Cover priority: a stage YouTube video id wins, with its YouTube thumbnail as the image;
        // then a cover asset of type VIDEO or AUDIO goes to ExoPlayer with its attached asset URL;
        // anything else shows the cover's full image.
        if (!TextUtils.isEmpty(stageResponse.getDisplayRoundVideoId()))
            loadMedia(String.format("https://img.youtube.com/vi/%s/0.jpg", stageResponse.getDisplayRoundVideoId()), stageResponse.getDisplayRoundVideoId(), MediaType.NULL, null, loikeAnimation);
        else if (stageResponse.getRoundCoverAsset().getAttachedMediaType().equals(MediaType.VIDEO)) {
            loadMedia(stageResponse.getRoundCoverAsset().getFullURL(), null, MediaType.VIDEO, stageResponse.getRoundCoverAsset().getAttachedAssetURL(), loikeAnimation);
        } else if (stageResponse.getRoundCoverAsset().getAttachedMediaType().equals(MediaType.AUDIO)) {
            loadMedia(stageResponse.getRoundCoverAsset().getFullURL(), null, MediaType.AUDIO, stageResponse.getRoundCoverAsset().getAttachedAssetURL(), loikeAnimation);
        }
        else {
            loadMedia(stageResponse.getRoundCoverAsset().getFullURL(), null, MediaType.IMAGE, null, loikeAnimation);
        }
        // The whole action bar is hidden only when both community actions and the call-to-action
        // are disabled.
        if(!stageResponse.getLeaderboardView1Title3CommunityActionsEnabled() && !stageResponse.getLeaderboardView1Title3CommunityActionsCTABtnEnabled()){
            llCommunityActions.setVisibility(View.GONE);
        }
        // Enabled actions use GONE for each switched-off item, so the rest close up; with actions
        // disabled, INVISIBLE keeps their space.
        if(stageResponse.getLeaderboardView1Title3CommunityActionsEnabled()){
            if (txtLikesCount != null) {
                txtLikesCount.setVisibility(stageResponse.getCommunityActionsLikeEnabled() ? View.VISIBLE : View.GONE);
                cbxLikeCount.setVisibility(stageResponse.getCommunityActionsLikeEnabled() ? View.VISIBLE : View.GONE);
            }
            ivShare.setVisibility(stageResponse.getCommunityActionsShareEnabled() ? View.VISIBLE : View.GONE);
            commentCounter.setVisibility(stageResponse.getCommunityActionsCommentEnabled() ? View.VISIBLE : View.GONE);
            ivCommentIcon.setVisibility(stageResponse.getCommunityActionsCommentEnabled() ? View.VISIBLE : View.GONE);
        }else{
            if (txtLikesCount != null) { txtLikesCount.setVisibility(View.INVISIBLE); }
            ivShare.setVisibility(View.INVISIBLE);
            commentCounter.setVisibility(View.INVISIBLE);
            ivCommentIcon.setVisibility(View.INVISIBLE);
            cbxLikeCount.setVisibility(View.INVISIBLE);
        }
        // txtLocation serves as the call-to-action in tournament mode: visibility, text and text
        // colour come from the stage, and each colour string must be parseable by
        // Color.parseColor.
        txtLocation.setVisibility(stageResponse.getLeaderboardView1Title3CommunityActionsCTABtnEnabled() ? View.VISIBLE : View.GONE);
        txtLocation.setText(stageResponse.getLeaderboardView1Title3CommunityActionsCTABtnText());
        txtLocation.setTextColor(Color.parseColor(stageResponse.getLeaderboardView1Title3CommunityActionsCTABtnTextColor()));
        // Giving the same colour at both ends of the linear gradient produces a solid fill with 5
        // dp rounded corners.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradientDrawable.setColors(new int[]{
                Color.parseColor(stageResponse.getLeaderboardView1Title3CommunityActionsCTABtnColor()),
                Color.parseColor(stageResponse.getLeaderboardView1Title3CommunityActionsCTABtnColor())
        });
        gradientDrawable.setCornerRadius(AppHelp.dpToPx(5));
        txtLocation.setBackground(gradientDrawable);
        // The tap reads the voting-contest achievement id from the white-label repository on the
        // main thread. An empty id becomes -1 and nothing happens. Otherwise the achievement is
        // loaded and its first tier becomes the task type. Submission rounds open the camera,
        // elimination rounds open the stacked detail for that task, and other round types do
        // nothing; errors from the id lookup are only printed.
        txtLocation.setOnClickListener(v -> {
            new WhiteLabelDataRepository(view.getContext())
                    .getVotingContestAchievementId()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(achievementIdStr -> {
                        long achievementId = !TextUtils.isEmpty(achievementIdStr) ? Long.parseLong(achievementIdStr) : -1;

                        if (achievementId != -1) {
                            AltazoManager.getInstance().getFullAchievement(achievementId, (status, items, e, objects) -> {
                                if (status == AltazoApiCall.Status.Valid) {
                                    Category category = AltazoProxy.achievementToCategory(items.getItem(), false);
                                    TaskTypeResponse taskTypeResponse = null;
                                    // Only the first tier is used; an achievement without tiers
                                    // ends in the unexpected-error toast.
                                    if (items.getItem().getTiers().size() > 0) {
                                        taskTypeResponse = AltazoProxy.categoryTaskToTaskTypeResponse(AltazoProxy.achievementTierToCategoryTask(items.getItem().getTiers().get(0), category.title));
                                    }
                                    if (taskTypeResponse != null) {
                                        // roundType was read when setupFeaturedContent ran, not
                                        // when the button is tapped.
                                        if (roundType.equals(RoundType.SUBMISSION)) {
                                            FileCache fileCache = new FileCache(view.getContext());

                                            // The capture target is a new file in the app cache
                                            // directory named by the current time in milliseconds,
                                            // so each tap gets a different path.
                                            Uri uri = Uri.fromFile(new File(fileCache.getCacheDir().getAbsolutePath() + "/" + System.currentTimeMillis()));

                                            Navigator.openCameraModule(view.getContext(), uri, null, category, new ArrayList<>(Collections.singletonList(taskTypeResponse)),
                                                    "tournament_post_type", 1, this.getTournament(), null, 10,
                                                    BundleHelp.build().putInt("extra_widget_version", 3).getBundle());
                                        } else if(roundType.equals(RoundType.ELIMINATION)) {
                                            Navigator.openActivityCardStackedDetail(view.getContext(), null, null, taskTypeResponse.id);
                                        }
                                    } else {
                                        ToastHelp.textShort(R.string.errors_unexpected);
                                    }
                                }
                            });
                        }
                    }, Throwable::printStackTrace);
        });
        tvTermsAndConditions.setText(stageResponse.getLeaderboardView1Title3CommunityActionsTermsConditionsText());
        showTermsAndConditions(stageResponse.getLeaderboardView1Title3CommunityActionsTermsConditionsEnabled());


        // With a seed album, its like flag, like count and comment count drive the action bar;
        // without one, everything shows zero and the comment preview is hidden.
        if(validSeedAlbum()) {
            setupIfTheUserLikeThisActivity(getSeedAlbum().isLiked() ? 1 : 0);
            setupNumberLikes(Long.toString(getSeedAlbum().getLikeCount()));
            setupFeaturedCommentUI(getSeedAlbum().getCommentsCount().intValue(), getSeedAlbum().getAlbumId());
        } else {
            setupIfTheUserLikeThisActivity(0);
            setupNumberLikes("0");
            setupFeaturedCommentUI(0, -1);
        }
    }

    /**
     * An empty or null URL returns before any visibility change, so whatever media was showing
     * stays. Otherwise the image container is shown and both the YouTube and ExoPlayer views are
     * hidden; a running ExoPlayer is not released here.
     */
    private void loadMainImage(String imageURL){
        if(TextUtils.isEmpty(imageURL)) { return; }

        rel_bg.setVisibility(View.VISIBLE);
        rel_youtube_parent.setVisibility(View.GONE);
        youtube_player_list.setVisibility(View.GONE);
        ivActionCover.setVisibility(View.VISIBLE);
        youtubeMinMax.setVisibility(View.GONE);
        youtubeMuteUnmute.setVisibility(View.GONE);

        vidProgressBar.setVisibility(View.GONE);
        vidPreview.setVisibility(View.GONE);
        vidMute.setVisibility(View.GONE);

        AWSUtils.displayImage(this.view.getContext(), ivActionCover, imageURL);
    }
    /**
     * A non-empty videoId always goes to YouTube, where loikeAnimation chooses play or pause.
     * Without one, mediaType must be non-null: VIDEO and AUDIO go to ExoPlayer with the same play
     * or pause choice, and every other type shows imageURL as a still image.
     */
    private void loadMedia(String imageURL, String videoId, MediaType mediaType, String mediaUrl, boolean loikeAnimation) {
        if(!TextUtils.isEmpty(videoId)) {
            if(youtube_player_list != null) {
                if (loikeAnimation) {
                    playYouTubeVideo(videoId);
                }
                else {
                    pauseYouTubeVideo(videoId);
                }
            }
        } else {
            if (mediaType.equals(MediaType.VIDEO) || mediaType.equals(MediaType.AUDIO)) {
                if (loikeAnimation) {
                    playVideoAudio(imageURL, mediaUrl, mediaType);
                } else {
                    pauseVideoAudio(imageURL, mediaUrl, mediaType);
                }
            } else {
                loadMainImage(imageURL);
            }
        }
    }

    /**
     * Falls back to the still image, releasing any running player, when there is no media URL or
     * the type is not video or audio.
     */
    public void playVideoAudio(String imageURL, String mediaUrl, MediaType mediaType) {
        LogCat.d(TAG, "Attempting to play video/audio file from: " + imageURL);

        // Stored before any early return so onIsPlayingChanged always sees the type of the latest
        // request.
        coverAttachedMediaType = mediaType;

        if(TextUtils.isEmpty(mediaUrl) || !(mediaType.equals(MediaType.VIDEO) || mediaType.equals(MediaType.AUDIO))) {
            if (player != null) {
                player.stop();
                player.removeListener(this);
                player.release();
                player = null;
                videoPlayerStatus = null;
            }
            vidProgressBar.setVisibility(View.GONE);
            vidPreview.setVisibility(View.GONE);
            vidMute.setVisibility(View.GONE);
            ivActionCover.setVisibility(View.VISIBLE);

            AWSUtils.displayImage(this.view.getContext(), ivActionCover, imageURL);
            return;
        }

        // videoPlayerStatus is set only by the player's isPlaying callback, so an existing player
        // for the same media URL that has reported at least once is resumed instead of rebuilt.
        if(videoPlayerStatus != null && player != null && mediaUrl.equals(coverMediaUrl)){
            player.setPlayWhenReady(true);
            return;
        }

        // The old player is detached and released before a new one is built, so its callbacks can
        // no longer change this page's views.
        if (player != null) {
            player.removeListener(this);
            player.release();
        }
        // Cleared so the resume check above cannot match until the new player has reported its
        // playing state.
        videoPlayerStatus = null;
        coverMediaUrl = mediaUrl;

        // Extension renderers are preferred when present, and adaptive track selection is used
        // with default parameters.
        DefaultRenderersFactory defaultRenderersFactory = new DefaultRenderersFactory(this.view.getContext()).setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(this.view.getContext(), videoTrackSelectionFactory);
        trackSelector.setParameters(new DefaultTrackSelector.ParametersBuilder(this.view.getContext()).build());
        SimpleExoPlayer.Builder playerBuilder = new SimpleExoPlayer.Builder(this.view.getContext(),defaultRenderersFactory);
        playerBuilder.setTrackSelector(trackSelector);
        player = playerBuilder.build();
        // Repeat-one loops the cover media, and play-when-ready starts it as soon as prepare
        // finishes buffering.
        player.setRepeatMode(Player.REPEAT_MODE_ONE);
        player.setPlayWhenReady(true);

        // The player surface stays hidden and the cover image visible until
        // onIsPlayingChanged(true) swaps them, so no empty frame shows while buffering.
        vidProgressBar.setVisibility(View.GONE);
        vidPreview.setVisibility(View.GONE);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vidPreview.getLayoutParams();
        // Wrap-content height together with zoom resize mode fills the view width by cropping
        // instead of letterboxing.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        vidPreview.setLayoutParams(layoutParams);

        vidPreview.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);

        vidMute.setVisibility(View.GONE);
        ivActionCover.setVisibility(View.VISIBLE);

        AWSUtils.displayImage(this.view.getContext(), ivActionCover, imageURL);

        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this.view.getContext(), Util.getUserAgent(this.view.getContext(), this.view.getContext().getString(R.string.app_name)));
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(mediaUrl)));

        player.addListener(this);
        vidPreview.setPlayer(player);
        // Playback starts muted with a matching icon; onVideoMuteClicked turns the sound on.
        player.setVolume(0.0f);
        vidMute.setImageResource(R.drawable.mute);
        player.setMediaSource(mediaSource);
        // The media source is set before prepare; because play-when-ready is already true,
        // playback starts as soon as the player is ready.
        player.prepare();
    }

    /**
     * Only pauses an existing player and keeps it for a later resume; when none exists nothing is
     * loaded or shown.
     */
    public void pauseVideoAudio(String imageURL, String mediaUrl, MediaType mediaType) {
        if(player != null) {
            player.setPlayWhenReady(false);
        }
    }

    /**
     * In submission mode the min/max control opens the featured submission's detail at its
     * comments.
     */
    @OnClick(R.id.ivMinMax) public void onClickYouTubeMinMax() {
        if(isDetailSubmission()) {
            Navigator.openActivityCardDetailToComment(this.view.getContext(), this.featuredSubmission);
        } else if(isDetailTournament()) {
        }
    }

    /**
     * Flips between muted (false) and unmuted (true), updating the icon and the YouTube player to
     * match.
     */
    @OnClick(R.id.ivMuteUnmute) public void onClickYouTubeMuteUnmute() {
        // the player has not reported ready yet
        if(youtubePlayerStatus == null) { return; }

        if (youtubePlayerStatus == false) {
            youtubeMuteUnmute.setImageResource(R.drawable.unmute);
            youtube_player_list.unmuteVideo();
            youtubePlayerStatus = true;
        }
        else if (youtubePlayerStatus == true) {
            youtubeMuteUnmute.setImageResource(R.drawable.mute);
            youtube_player_list.muteVideo();
            youtubePlayerStatus = false;
        }
    }

    /**
     * Tapping the YouTube area toggles sound exactly as the mute button does.
     */
    @OnClick(R.id.rel_youtube_parent) public void onClickRlYouTubeParent() {
        if(youtubePlayerStatus == null) { return; }

        if (youtubePlayerStatus == false) {
            youtubeMuteUnmute.setImageResource(R.drawable.unmute);
            youtube_player_list.unmuteVideo();
            youtubePlayerStatus = true;
        }
        else if (youtubePlayerStatus == true) {
            youtubeMuteUnmute.setImageResource(R.drawable.mute);
            youtube_player_list.muteVideo();
            youtubePlayerStatus = false;
        }
    }

    /**
     * Shows the YouTube views and hides the ExoPlayer and cover views, then loads the video with
     * autoplay, sound muted, no controls and small quality. The mute icon starts as muted to
     * match.
     */
    public void playYouTubeVideo(final String video_id) {
        LogCat.d(TAG, "Attempting to play YouTube video id: " + video_id);

        showYouTubePlayer(true);

        YTParams params = new YTParams();
        params.setAutoplay(1);
        params.setAutohide(0);
        params.setVolume(100);
        params.setMute(1);
        params.setControls(0);
        params.setPlaybackQuality(PlaybackQuality.small);

        youtube_player_list.setAutoPlayerHeight(this.view.getContext());
        youtubeMuteUnmute.setImageResource(R.drawable.mute);

        youtube_player_list.initializeWithUrl(video_id, params, new YoutubePlayerView.YouTubeListener() {

            @Override
            public void onReady() {
                JLog.i("onReady()");
                // Marking the player ready and muted is what enables the mute toggles.
                youtubePlayerStatus = false;

                ((BaseActivity)view.getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        youtube_player_list.play();
                    }
                });
            }

            @Override
            public void onStateChange(YoutubePlayerView.STATE state) {
                JLog.i("onStateChange(" + state + ")");
            }

            @Override
            public void onPlaybackQualityChange(String quality) {

            }

            @Override
            public void onPlaybackRateChange(String rate) {

            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void onApiChange(String arg) {

            }

            @Override
            public void onCurrentSecond(double second) {

            }

            @Override
            public void onDuration(double duration) {
                JLog.i("onDuration(" + duration + ")");
            }

            @Override
            public void logs(String log) {
                JLog.d(log);
            }

            @Override
            public void isMuteState(String isMute) {
                JLog.i(isMute);
            }
        });
    }

    /**
     * Loads the video with the same settings as playYouTubeVideo but pauses it once ready. It does
     * not call showYouTubePlayer or change youtubePlayerStatus, so visibility and the mute toggles
     * keep their earlier state.
     */
    public void pauseYouTubeVideo(String video_id) {
        YTParams params = new YTParams();
        params.setAutoplay(1);
        params.setAutohide(0);
        params.setVolume(100);
        params.setMute(1);
        params.setControls(0);
        params.setPlaybackQuality(PlaybackQuality.small);

        youtube_player_list.setAutoPlayerHeight(this.view.getContext());
        youtubeMuteUnmute.setImageResource(R.drawable.mute);

        youtube_player_list.initializeWithUrl(video_id, params, new YoutubePlayerView.YouTubeListener() {

            @Override
            public void onReady() {
                JLog.i("onReady()");
                (( BaseActivity ) view.getContext()).runOnUiThread( new Runnable() {
                    @Override
                    public void run() {
                        youtube_player_list.pause();
                    }
                } );
            }

            @Override
            public void onStateChange(YoutubePlayerView.STATE state) {
                JLog.i("onStateChange(" + state + ")");
            }

            @Override
            public void onPlaybackQualityChange(String quality) {

            }

            @Override
            public void onPlaybackRateChange(String rate) {

            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void onApiChange(String arg) {

            }

            @Override
            public void onCurrentSecond(double second) {
                Log.e("second","second");
            }

            @Override
            public void onDuration(double duration) {
                JLog.i("onDuration(" + duration + ")");
            }

            @Override
            public void logs(String log) {
                JLog.d(log);
            }

            @Override
            public void isMuteState(String isMute) {

            }
        });
    }

    @Override
    public void onIsPlayingChanged(final boolean isPlaying) {
        // This records the last playback state; a later playVideoAudio uses a recorded value to
        // reuse the player for the same media URL.
        videoPlayerStatus = isPlaying;
        // Once playback starts the cover image is hidden and the player surface and mute button
        // appear. For audio the cover drawable becomes the player's default artwork so a picture
        // still shows. A stop only records the state and changes no views.
        if (isPlaying) {
            ivActionCover.setVisibility(View.GONE);
            if (!coverAttachedMediaType.equals(MediaType.VIDEO)) {
                vidPreview.setDefaultArtwork(ivActionCover.getDrawable());
            }
            vidProgressBar.setVisibility(View.GONE);
            vidPreview.hideController();
            vidPreview.setVisibility(View.VISIBLE);
            vidMute.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onIsLoadingChanged(final boolean isLoading) {
        // The spinner follows the player's loading state directly.
        vidProgressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    /**
     * Showing the YouTube views also hides the ExoPlayer views and cover image, so only one kind
     * of media is visible. Hiding touches only the YouTube views.
     */
    public void showYouTubePlayer(boolean show) {
        if(show) {
            vidProgressBar.setVisibility(View.GONE);
            vidPreview.setVisibility(View.GONE);
            vidMute.setVisibility(View.GONE);
            ivActionCover.setVisibility(View.GONE);
        }
        rel_youtube_parent.setVisibility(show ? View.VISIBLE : View.GONE);
        youtube_player_list.setVisibility(show ? View.VISIBLE : View.GONE);
        youtubeMinMax.setVisibility(show ? View.VISIBLE : View.GONE);
        youtubeMuteUnmute.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showPageTitle(boolean show) {
        this.tvPageTitle.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showFeaturedItem(boolean show) {
        this.featuredItem.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showRecyclerView(boolean show) {
        this.recyclerView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showEmptyView(boolean show) {
        this.emptyViewRoot.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showTermsAndConditions(boolean show) {
        this.llTermsAndConditions.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showComments(boolean show) { this.flCommentsLayout.setVisibility(show ? View.VISIBLE : View.GONE); }

    public void showActivityHeader(boolean show) { this.flActivityCardHeaderLayout.setVisibility(show ? View.VISIBLE : View.GONE); }

    /**
     * Submission mode is simply a featured submission being set.
     */
    private boolean isDetailSubmission() {
        return this.featuredSubmission != null;
    }

    /**
     * Tournament mode needs no featured submission and a tournament from the host; with neither,
     * both mode checks are false and the action handlers do nothing.
     */
    private boolean isDetailTournament() {
        return this.featuredSubmission == null && validTournament();
    }

    private boolean validListener() { return this.listener != null; }

    private boolean validTournament() {
        return this.getTournament() != null;
    }

    private boolean validSeedAlbum() { return this.getSeedAlbum() != null; }

    /**
     * The getters below return the host's values, or null without a listener; getCurrentRoundType
     * returns RoundType.NULL instead, so equals checks on it never meet null.
     */
    private TournamentResponse getTournament() {
        if(validListener()) {
            return this.listener.getTournament();
        }

        return null;
    }

    private TournamentStageResponse getCurrentStage() {
        if(validListener()) {
            return this.listener.getCurrentStage();
        }

        return null;
    }

    private RoundType getCurrentRoundType() {
        if(validListener()) {
            return this.listener.getCurrentRoundType();
        }

        return RoundType.NULL;
    }

    private AlbumFullResponse getSeedAlbum() {
        if(validListener()) {
            return this.listener.getSeedAlbum();
        }

        return null;
    }
}
