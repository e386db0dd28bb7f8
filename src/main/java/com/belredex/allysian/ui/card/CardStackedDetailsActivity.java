/*
 * Shows one featured activity card in a header, with its media, likes, comments, location and
 * call-to-action, above a two-column grid of related activities that the album search API returns
 * page by page. onCreate picks one of two layouts from ActivityItem.display_version, reads the
 * featured item, filters and album type from the intent, builds the filter tabs and the adapter,
 * and binds the header once; onStart then runs the first search through onRefresh. Each search
 * callback fills the adapter, leaving out the featured item, and calls updateUI, which rebinds the
 * header through setupFeaturedActivity and swaps in the empty view when nothing is left to show.
 * Filter tabs, deletes and reports all lead back to onRefresh and performAlbumSearch, which share
 * the start offset, hasMoreResults, selectActivityFilters and allFilterSearchCategoryIds fields.
 */
package com.belredex.allysian.ui.card;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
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
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.api.models.ActivityWallSettings;
import com.belredex.allysian.data.api.models.ChannelDetail;
import com.belredex.allysian.data.api.models.TrainingResponse;
import com.belredex.allysian.data.api.models.badge.BadgeEntity;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.entities.Comment;
import com.belredex.allysian.data.entities.Post2;
import com.belredex.allysian.data.entities.PostDetail;
import com.belredex.allysian.data.entities.TierPost;
import com.belredex.allysian.data.entities.TrainingPostDetail;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.enums.SocialShareType;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.base.interactor.DefaultSubscriber;
import com.belredex.allysian.domain.interactor.wl_settings.GetBrandingColor;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.implementations.TextViewHighlightsClickLinkListener;
import com.belredex.allysian.altazo.ShareHelp;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.common.ImageViewerActivity;
import com.belredex.allysian.ui.common.tagged.TaggedActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.home.activitycard.BadgeActivityCardBackgroundLayout;
import com.belredex.allysian.ui.home.contests.badges.Badge;
import com.belredex.allysian.ui.layout.verified_user.VerifiedUserLayoutContract;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingPresenter;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.ActionIconImageLoader;
import com.belredex.allysian.utils.CommonUtils;
import com.belredex.allysian.utils.DateUtils;
import com.belredex.allysian.utils.NavigationDLHelper;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.StringUtil;
import com.belredex.allysian.utils.downloadimage.Utils;
import com.belredex.allysian.utils.listener.FlagContentListener;
import com.belredex.allysian.utils.listener.GlideListener;
import com.belredex.allysian.utils.listener.SwipeRefreshLayoutToggleScrollListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.altazo.common.adapters.AltazoRecyclerAdapter;
import com.altazo.common.api.AlbumApiHelper;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.common.data.model.chat.AtMentionsVerificationContainer;
import com.altazo.common.help.BundleHelp;
import com.altazo.common.help.GlideHelp;
import com.altazo.common.help.IntentHelp;
import com.altazo.common.help.TextHelp;
import com.altazo.common.help.WidgetHelp;
import com.altazo.responses.AchievementMetaData;
import com.altazo.responses.ChatNoteMetaData;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.AlbumApiMap;
import com.altazo.sdk.enums.ClassNameApiMap;
import com.altazo.sdk.enums.MediaType;
import com.altazo.sdk.enums.Ownership;
import com.altazo.sdk.enums.SearchIndexMode;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.AchievementResponse;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.altazo.sdk.responses.AlbumFullSearchResponse;
import com.altazo.sdk.responses.LikableResponse;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Implements list row clicks, clicks on views inside a row (the like icon), pull-to-refresh and
 * endless scrolling for the grid, plus ExoPlayer's Player.Listener so that onIsPlayingChanged can
 * swap the cover image for the playing video view.
 */
public class CardStackedDetailsActivity extends BaseActivity implements AltazoRecyclerAdapter.OnItemClickListener<ActivityItem>, SwipeRefreshLayout.OnRefreshListener, AltazoRecyclerAdapter.OnEndlessListener, AltazoRecyclerAdapter.OnEmbeddedItemClickListener<ActivityItem>, Player.Listener {
    private static final String TAG = "CardStackedDetailsActivity";
    /**
     * Intent extra keys read in onCreate. The featured item arrives as a Parcels-wrapped
     * ActivityItem and the filters as an ArrayList of Ownership. The album type id is a long, and
     * a featured item's own albumTypeId replaces it when a featured item is present.
     */
    public static final String EXTRA_FEATURED_ACTIVITY_ITEM = "featured_activity_item";
    public static final String EXTRA_SELECTED_ACTIVITY_FILTERS = "selected_activity_filters";
    public static final String EXTRA_ALBUM_TYPE_ID = "album_type_id";

    @BindView(R.id.activity_root_layout)
    ConstraintLayout featuredActivityLayout;

    @BindView(R.id.activity_card_avatar_image_view)
    ImageView avatarImageView;

    @Nullable @BindView(R.id.tv_reposter)
    AppCompatTextView tvReposter;

    @Nullable @BindView(R.id.ivRepost)
    ImageView ivRepost;

    @Nullable@BindView(R.id.llRepostCount)
    LinearLayout llRepostCount;

    @Nullable @BindView(R.id.ivShare)
    ImageView ivShare;

    /**
     * Heart button of the v2 layout. When it exists, onCreate gives it the like click in place of
     * cbxLikeCount, and setupIfTheUserLikeThisActivity swaps its drawable between a red heart and
     * a black-tinted empty heart.
     */
    @Nullable @BindView(R.id.card_detail_cbx_like)
    AppCompatImageButton cbxLikeCountV2;

    /**
     * Both formatters are injected by the card component in onCreate, which has to happen before
     * onCreate sets their line heights and context just afterwards.
     */
    @Inject
    VerifiedUserLayoutContract.IActivityItemUserNameFormatter activityItemUserNameFormatter;
    @Inject
    VerifiedUserLayoutContract.IActivityItemPageNameFormatter activityItemPageNameFormatter;

    @BindView(R.id.activity_card_header_layout)
    FrameLayout featuredActivityHeader;

    @BindView(R.id.activity_card_name_text_view)
    TextView nameTextView;

    /**
     * Two-column grid of the related activities; rows are added by performAlbumSearch through
     * mAdapter.
     */
    @BindView(R.id.stacked_activities_list)
    protected RecyclerView recyclerView;

    @Nullable @BindView(R.id.recognition_filter_layout)
    LinearLayout llRecognitionFilterLayout;

    @Nullable @BindView(R.id.recognition_segmented_filters)
    SegmentedGroup recognitionSegmentedFilters;

    @BindView(R.id.activity_card_summary_text_view)
    TextView txtDescription;

    @BindView(R.id.activity_card_attribution_text_view)
    TextView txtAttribution;

    @BindView(R.id.activity_card_cta_text_view)
    AutoResizeTextView ctaButton;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Checkbox-style like control. It is wired in onCreate only when cbxLikeCountV2 is absent, and
     * is checked whenever userLiked is greater than 0.
     */
    @BindView(R.id.cbxLikeCount)
    AppCompatCheckBox cbxLikeCount;
    @BindView(R.id.rel_bg)
    RelativeLayout rel_bg;

    @BindView(R.id.rlMedia)
    RelativeLayout rlMedia;

    /**
     * Not bound by ButterKnife: onCreate looks it up under card_detail_like_count first and falls
     * back to txtLikesCount, so it works with either layout.
     */
    TextView txtLikesCount;

    @BindView(R.id.card_detail_repost_count)
    TextView tvRepostCounter;

    @BindView(R.id.card_comment_layout)
    LinearLayout cardCommentLayout;

    @BindView(R.id.commentImproved)
    LinearLayout commentImproved;

    @BindView(R.id.commentCaptionHeader)
    LinearLayout commentCaptionHeader;

    @BindView(R.id.commentCaptionTitle)
    TextView commentCaptionTitle;

    @BindView(R.id.commentCaptionText)
    TextView commentCaptionText;

    @BindView(R.id.commentCaptionLast)
    TextView commentCaptionLast;

    @BindView(R.id.loadComments)
    TextView loadComments;

    @BindView(R.id.commentCaptionTextLast)
    TextView commentCaptionTextLast;

    @BindView(R.id.activity_card_comments_layout_home)
    FrameLayout cardCommentLayoutHome;

    @BindView(R.id.commentCounter)
    TextView commentCounter;

    /**
     * Resolved in onCreate the same way as txtLikesCount, trying
     * activity_card_tagged_people_layout first and then llTagged.
     */
    LinearLayout llTagged;


    @BindView(R.id.card_detail_iv_summary)
    ImageView ivSummaryIcon;


    @BindView(R.id.ivCommentIcon)
    AppCompatImageView ivCommentIcon;

    @BindView(R.id.llRepost)
    LinearLayoutCompat llRepost;

    @Nullable
    @BindView(R.id.txtLocation)
    TextView txtLocation;

    @Nullable
    @BindView(R.id.activity_card_author_location_layout)
    LinearLayout llLocationLayout;

    @BindView(R.id.ivReportButton)
    ImageView ivReportButton;

    @BindView(R.id.badge_activity_card_layout)
    BadgeActivityCardBackgroundLayout badgeActivityCardBackgroundLayout;

    /**
     * Card detail layout item
     */
    @BindView(R.id.ivBackgroundCover)
    ImageView ivActionCover;

    @BindView(R.id.progressBar)
    ProgressBar vidProgressBar;

    /**
     * Created lazily by initializeVidPlayer on the first play, then kept for later plays;
     * onDestroy releases it and sets it back to null.
     */
    private SimpleExoPlayer simpleExoPlayer;

    @BindView(R.id.vidPreview)
    PlayerView vidPreview;

    @BindView(R.id.vidMute)
    ImageButton vidMute;

    @BindView(R.id.imgBtnPlayVideo)
    ImageButton imgBtnPlayVideo;

    @BindView(R.id.tvTaggedUsers)
    AppCompatTextView tvTaggedUsers;


    /**
     * Inline YouTube player. loadYouTubeVideo initializes it, onPause pauses it and onDestroy
     * releases it.
     */
    @BindView(R.id.youtube_player_list)
    YouTubePlayerView youtube_player_list;

    /**
     * Created in code on the first loadYouTubeVideo call and placed in the player's own UI
     * controller as a custom mute toggle.
     */
    ImageView youtubeMuteUnmute;
    @BindView(R.id.ivMinMax)
    ImageView youtubeMinMax;

    @BindView(R.id.tvTextPostDisplay)
    AppCompatTextView tvTextPostDisplay;

    @BindView(R.id.empty_view_root)
    LinearLayout emptyView;

    @BindView(R.id.imageView_image)
    ImageView emptyImage;
    @BindView(R.id.textView_text)
    TextView emptyText;

    private GridLayoutManager gridLayoutManager;
    private AltazoRecyclerAdapter<ActivityItem> mAdapter;

    private Dialog dialogProgress;
    private UserDBEntity currentUser;
    private ActivityItem featuredActivity;

    /**
     * Sized to hold one flag for each SocialShareType value.
     */
    private boolean[] doSocialShares = new boolean[SocialShareType.values().length];
    /**
     * Copied from each successful search response; onReachThreshold requests another page only
     * while it is true.
     */
    private boolean hasMoreResults = false;
    /**
     * Offset of the next search page. onRefresh resets it to 0, and each successful response adds
     * the count it reports.
     */
    private int start = 0;

    /**
     * Ownership filters sent with every search. onFilterSelected and setEnabledTabs refill this
     * list in place instead of replacing it, and performAlbumSearch adds default values to it when
     * it is empty.
     */
    private ArrayList<Ownership> selectActivityFilters = new ArrayList<>();

    private long albumTypeId;
    /**
     * Stays null unless the featured item has no subTypes. In that case it becomes a one-element
     * list holding the item's albumTypeId as text.
     */
    private List<String> subTypes;
    private long rollingWindowStart;
    private long rollingWindowEnd;
    /**
     * Filters taken from the intent, held until setEnabledTabs copies them into
     * selectActivityFilters and checks the matching tab.
     */
    private ArrayList<Ownership> selectActivityFiltersTemp;

    /**
     * The item last passed to setupFeaturedActivity. The player callbacks, the YouTube controls,
     * the tagged-users button and the repost button read it at the moment they run.
     */
    private ActivityItem activityItem;

    /**
     * White-label main colour string. Each use runs it through Color.parseColor, and only when it
     * is non-null.
     */
    private String valueColorWLS;

    private Subscription subscription;

    /**
     * Loaded asynchronously in onCreate. While it is still null, setupFeaturedActivity treats
     * video autoplay as turned off and shows a cover with a play button.
     */
    private ActivityWallSettings activityWallSettings;
    private boolean playerStatus;
    /**
     * Mute state kept across YouTube loads. It is applied in onReady and flipped by
     * onClickYouTubeMuteUnmute once the player is ready.
     */
    private boolean youTubeMuted = false;

    /**
     * Entering full screen is undone at once with exitFullScreen, and leaving full screen opens
     * the card detail screen through onClickYouTubeMinMax, so the inline player is not left in
     * full screen.
     */
    private YouTubePlayerFullScreenListener youtubePlayerFullScreenListener = new YouTubePlayerFullScreenListener() {
        @Override
        public void onYouTubePlayerEnterFullScreen() {
            if(youtube_player_list != null){
                youtube_player_list.exitFullScreen();
            }
        }

        @Override
        public void onYouTubePlayerExitFullScreen() {
            onClickYouTubeMinMax();
        }
    };
    /**
     * Deletes the activity's album on the server. activityId must parse as a long, or
     * Long.parseLong throws before any request is made. On success featuredActivity is cleared, so
     * the refresh that follows promotes the first search result to the header; any other status
     * only shows a toast.
     */
    public void deleteActivity(final ActivityItem activityItem){
        if (activityItem == null) return;

        AltazoApiHelper.set(this)
                .accountId(UserDBEntity.loggedInId())
                .albumApi()
                .performDeleteAlbum(Long.parseLong(activityItem.activityId), (status, response, e, os) -> {
                    switch (status) {
                        case Valid:
                            featuredActivity = null;
                            onRefresh();
                            break;
                        default:
                            Toast.makeText(this, getString(R.string.message_error_delete_activity), Toast.LENGTH_SHORT).show();
                            break;
                    }
                });
    }

    /**
     * Counterpart of showLoading. It does nothing if the dialog was never created.
     */
    private void hideLoading() {
        if (dialogProgress != null)
            dialogProgress.dismiss();
    }

    /**
     * Returns true only when a presenter exists and all eight tab flags checked here are off; with
     * a null presenter the result is false. The most liked, most favorited and shared tab flags
     * are not among the eight.
     */
    public boolean areAllTabsDisabled() {

        WhiteLabelSettingPresenter whiteLabelSettingPresenter = whiteLabelSettingPresenter();

        return whiteLabelSettingPresenter()!=null&&(!whiteLabelSettingPresenter.isRecognitionWallAllEnabled())
                &&(!whiteLabelSettingPresenter.isRecognitionWallFriendsEnabled())
                &&(!whiteLabelSettingPresenter.isRecognitionWallFollowingEnabled())
                &&(!whiteLabelSettingPresenter.isRecognitionWallMyPostsEnabled())
                &&(!whiteLabelSettingPresenter.isRecognitionWallFollowersEnabled())
                &&(!whiteLabelSettingPresenter.isRecognitionWallFeaturedEnabled())
                &&(!whiteLabelSettingPresenter.isRecognitionWallTrendingEnabled())
                &&(!whiteLabelSettingPresenter.isRecognitionWallOursEnabled());
    }

    /**
     * Copies the new filters into the existing field list, so performAlbumSearch and
     * setFilterAsChecked keep seeing the same list object, then reloads from offset 0.
     */
    public void onFilterSelected(List<Ownership> selectActivityFilters) {
        this.selectActivityFilters.clear();
        this.selectActivityFilters.addAll(selectActivityFilters);

        onRefresh();
    }

    /**
     * liked means the like should be added: callers pass true when userLiked is 0. position is the
     * adapter row for a grid item or -1 for the header item. In both cases the count shown
     * afterwards is the one the server returns, not a local increment.
     */
    private void likeActivity(String activityId, final boolean liked, final int position) {
        // Offline taps stop here with a toast, so the local like state is left unchanged.
        if (!CommonUtils.isNetworkOnline(this)) {
            Toast.makeText(this, getString(R.string.errors_connection), Toast.LENGTH_SHORT).show();
            return;
        }

        if (liked) {
            IOnFinished<LikableResponse> callback = new IOnFinished<LikableResponse>() {
                @Override
                public void onFinished(AltazoApiCall.Status status, LikableResponse response, AltazoException e, Object... os) {
                    switch (status) {
                        case Valid:
                            // A non-negative position updates the grid row and redraws only that
                            // row. -1 updates featuredActivity and redraws the header's heart and
                            // count.
                            if (position >= 0) {
                                mAdapter.get(position).userLiked = 1;
                                mAdapter.get(position).setLikes(response.getLikeCount());
                                mAdapter.notifyItemChanged(position);

                            } else if (featuredActivity != null) {
                                featuredActivity.userLiked = 1;
                                featuredActivity.setLikes(response.getLikeCount());
                                setupIfTheUserLikeThisActivity(featuredActivity.userLiked);
                                setupNumberLikes(featuredActivity.likes());

                            }
                            AltazoManager.getInstance().sendAnalytics("Usage", "Recognition", "Liked");

                            break;
                        default:
                            break;
                    }
                }
            };
            // activityId must parse as a long. The album class name tells the like API which kind
            // of object is being liked.
            AltazoApiHelper.set(this)
                    .accountId(UserDBEntity.loggedInId())
                    .likeApi()
                    .performAddLike(ClassNameApiMap.ALBUM, Long.parseLong(activityId), null, null, true, callback);
        } else {
            // Mirror of the add branch: on success userLiked becomes 0 and the server's new count
            // replaces the old one.
            IOnFinished<LikableResponse> callback = new IOnFinished<LikableResponse>() {
                @Override
                public void onFinished(AltazoApiCall.Status status, LikableResponse response, AltazoException e, Object... os) {
                    switch (status) {
                        case Valid:
                            if (position >= 0) {
                                mAdapter.get(position).userLiked = 0;
                                mAdapter.get(position).setLikes(response.getLikeCount());
                                mAdapter.notifyItemChanged(position);

                            } else if (featuredActivity != null) {
                                featuredActivity.userLiked = 0;
                                featuredActivity.setLikes(response.getLikeCount());
                                setupIfTheUserLikeThisActivity(featuredActivity.userLiked);
                                setupNumberLikes(featuredActivity.likes());

                            }
                            AltazoManager.getInstance().sendAnalytics("Usage", "Recognition", "Unliked");

                            break;
                        default:
                            break;
                    }
                }
            };
            AltazoApiHelper.set(this)
                    .accountId(UserDBEntity.loggedInId())
                    .likeApi()
                    .performRemoveLike(ClassNameApiMap.ALBUM, Long.parseLong(activityId), callback);
        }
    }


    /**
     * Builds the player only once, so repeated plays reuse it. The player loops the single item,
     * starts as soon as it is prepared and plays at full volume. The media source is attached
     * later, in playVideoAudio.
     */
    private void initializeVidPlayer() {
        if (simpleExoPlayer == null) {
            DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(getContext())
                    .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);
            AdaptiveTrackSelection.Factory adaptiveTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(getContext(), adaptiveTrackSelectionFactory);

            // Track selector parameters are the defaults built for this context.
            trackSelector.setParameters(new DefaultTrackSelector.ParametersBuilder(/* context= */ getContext()).build());

            SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(getContext(), renderersFactory);
            builder.setTrackSelector(trackSelector);
            simpleExoPlayer = builder.build();

            simpleExoPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
            simpleExoPlayer.setPlayWhenReady(true);
            simpleExoPlayer.setVolume(1f);
            vidMute.setImageResource(R.drawable.unmute);

            // The click handler reads activityItem when the tap happens, not when the player is
            // built, so it always opens the viewer for the item currently in the header.
            vidPreview.setOnClickListener(view -> {
                String contactId = activityItem.user().user_id;
                // Exactly one of the two URLs is set, chosen by the attached media type. The other
                // is passed as null so the viewer knows which kind of media to open.
                String urlVideo = activityItem.getAttachedMediaType().equals(MediaType.VIDEO) ? activityItem.getAttachedUrl() : null;
                String urlAudio = activityItem.getAttachedMediaType().equals(MediaType.AUDIO) ? activityItem.getAttachedUrl() : null;

                Player playerCurrent = vidPreview.getPlayer();

                Long lpVideo = null;

                // The current playback position is handed to the viewer so it can resume at the
                // same point. It stays null while no player is attached to the view.
                if (playerCurrent != null) {
                    lpVideo = playerCurrent.getCurrentPosition();
                }

                IntentHelp.build(getContext(), ImageViewerActivity.class)
                        .setExtras(BundleHelp.build()
                                .putString("ImageViewerActivity.PHOTO_PATH", null)
                                .putString("ImageViewerActivity.PHOTO_NAME", activityItem.getImageUrl())
                                .putString("ImageViewerActivity.OPEN_FROM_TAG_NAME_ACTIVITY","CardDetailsActivity")
                                .putString("ImageViewerActivity.VIDEO_URL",urlVideo)
                                .putString("ImageViewerActivity.AUDIO_URL",urlAudio)
                                .putString("ImageViewerActivity.CONTACT_ID", contactId)
                                .putString("ImageViewerActivity.ACTIVITY_ID",activityItem.activityId())
                                .putLong("ImageViewerActivity.VIDEO_TIMESTAMP", lpVideo)

                                .getBundle())
                        .startActivityForResult(Activity.RESULT_FIRST_USER);
            });
        }
    }

    /**
     * Plays the attached video or audio of an item in the header. It first shows the progress bar
     * and the cover with a play button, and keeps the player view hidden until onIsPlayingChanged
     * reports playback.
     */
    private void playVideoAudio(ActivityItem activityItem) {
        if (activityItem == null) {
            return;
        }
        initializeVidPlayer();
        vidProgressBar.setVisibility(View.VISIBLE);
        vidPreview.setVisibility(View.GONE);
        vidPreview.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
        vidMute.setVisibility(View.GONE);
        imgBtnPlayVideo.setVisibility(View.VISIBLE);
        ivActionCover.setVisibility(View.VISIBLE);
        // The media source is built and prepared only inside onResourceReady, so playback begins
        // after the cover image has loaded into ivActionCover.
        if (GlideHelp.isValidContextForGlide(this)) {
            Glide.with(this)
                    .load(AWSUtils.getUri(activityItem.getImageUrl() , null))
                    .listener(new GlideListener(vidProgressBar) {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // The HTTP user agent is built from the app name resource.
                            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getContext(),
                                    Util.getUserAgent(getContext(), getContext().getString(R.string.app_name)));

                            ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                                    .createMediaSource(MediaItem.fromUri(Uri.parse(activityItem.getAttachedUrl())));

                            // The player can be null here if onDestroy ran before the image
                            // arrived. In that case the callback only finishes the Glide load.
                            if (simpleExoPlayer != null) {
                                simpleExoPlayer.addListener(CardStackedDetailsActivity.this);
                                vidPreview.setPlayer(simpleExoPlayer);
                                vidMute.setImageResource(R.drawable.mute);
                                simpleExoPlayer.setMediaSource(videoSource);
                                simpleExoPlayer.prepare();
                            }
                            return super.onResourceReady(resource, model, target, dataSource, isFirstResource);
                        }
                    })
                    .apply(new RequestOptions()
                            .placeholder(android.R.color.transparent)
                            .fitCenter()
                            .error(R.color.place_holder_gray))
                    .into(ivActionCover);
        }
    }

    /**
     * Player.Listener callback. Once playback starts, the cover and play button give way to the
     * player view and mute button. When playback pauses or stops, only the play button comes back.
     */
    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        if (isPlaying) {
            imgBtnPlayVideo.setVisibility(View.GONE);
            ivActionCover.setVisibility(View.GONE);
            // For audio there are no video frames, so the cover drawable becomes the player view's
            // artwork and the view still shows an image.
            if (!activityItem.getAttachedMediaType().equals(MediaType.VIDEO)) {
                vidPreview.setDefaultArtwork(ivActionCover.getDrawable());
            }
            vidProgressBar.setVisibility(View.GONE);
            vidPreview.requestFocus();
            vidPreview.setVisibility(View.VISIBLE);
            vidMute.setVisibility(View.VISIBLE);
        } else {
            imgBtnPlayVideo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Used for video or audio items when autoplay is off. It shows the centre-cropped cover with a
     * play button, and tapping the button calls playVideoAudio.
     */
    private void loadMainImageFitWidth() {
        setMediaVisibility(View.VISIBLE);
        youtube_player_list.setVisibility(View.GONE);
        imgBtnPlayVideo.setVisibility(View.VISIBLE);
        ivActionCover.setVisibility(View.VISIBLE);
        avatarImageView.setVisibility(View.VISIBLE);
        if(badgeActivityCardBackgroundLayout != null){
            badgeActivityCardBackgroundLayout.setVisibility(View.GONE);
        }

        vidProgressBar.setVisibility(View.GONE);
        vidPreview.setVisibility(View.GONE);
        vidMute.setVisibility(View.GONE);
        if (GlideHelp.isValidContextForGlide(this)) {
            Glide.with(this)
                    .load(activityItem.getImageUrl())
                    .apply(new RequestOptions()
                            .placeholder(R.color.white)
                            .centerCrop()
                            .error(R.color.place_holder_gray))
                    .into(ivActionCover);
        }
    }

    /**
     * Static image mode for items with no attachment and no YouTube id. The cover is hidden when
     * the image URL is empty, and the image is scaled with centerInside instead of being cropped.
     */
    private void loadMainImage(ActivityItem activityItem) {
        setMediaVisibility(View.VISIBLE);
        youtube_player_list.setVisibility(View.GONE);
        ivActionCover.setVisibility(View.VISIBLE);
        avatarImageView.setVisibility(View.VISIBLE);
        if(badgeActivityCardBackgroundLayout != null){
            badgeActivityCardBackgroundLayout.setVisibility(View.GONE);
        }
        vidProgressBar.setVisibility(View.GONE);
        vidPreview.setVisibility(View.GONE);
        vidMute.setVisibility(View.GONE);
        if (TextUtils.isEmpty(activityItem.getImageUrl()))
            ivActionCover.setVisibility(View.GONE);
        if (GlideHelp.isValidContextForGlide(this)) {
            Glide.with(this)
                    .load(activityItem.getImageUrl())
                    .apply(new RequestOptions()
                            .placeholder(R.color.white)
                            .centerInside()
                            .error(R.color.place_holder_gray))
                    .into(ivActionCover);
        }
    }


    /**
     * YouTube mode. Every other media view is hidden before the player is shown, so views left
     * over from a previous item are not visible.
     */
    public void loadYouTubeVideo(ActivityItem activityItem){
        setMediaVisibility(View.VISIBLE);
        vidProgressBar.setVisibility(View.GONE);
        vidPreview.setVisibility(View.GONE);
        vidMute.setVisibility(View.GONE);
        imgBtnPlayVideo.setVisibility(View.GONE);
        ivActionCover.setVisibility(View.GONE);

        youtube_player_list.setVisibility(View.VISIBLE);
        if(badgeActivityCardBackgroundLayout != null){
            badgeActivityCardBackgroundLayout.setVisibility(View.GONE);
        }

        // The second argument lets the library handle network changes. If initialize throws, the
        // catch block below reuses the player that already exists instead.
        try {
            youtube_player_list.initialize(new AbstractYouTubePlayerListener() {
                @Override
                public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                    super.onReady(youTubePlayer);
                    // Applies the remembered mute state before loading the video, so a reload
                    // keeps the user's choice.
                    if(youTubeMuted){
                        youTubePlayer.mute();
                    }else {
                        youTubePlayer.unMute();
                    }
                    youTubePlayer.loadVideo(activityItem.video_id, 0f);
                }

                @Override
                public void onStateChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerState state) {
                    super.onStateChange(youTubePlayer, state);

                    // Clearing the tag when playback ends makes the next loadYouTubeVideo call
                    // load the video again from 0 instead of calling play on a finished video.
                    if (state.equals(PlayerConstants.PlayerState.ENDED)) {
                        youtube_player_list.setTag(null);
                    }
                }
            }, true);
        }

        catch(Exception e){
            e.printStackTrace();

            String videoID = null;

            // The view's tag holds the id of the video last loaded through this path. If it
            // matches the item's video_id, the player just resumes; otherwise the new id is loaded
            // from 0 seconds and stored in the tag.
            Object tag = youtube_player_list.getTag();
            if(tag != null){
                videoID = (String) tag;
            }

            boolean isVideoLoaded = false;

            if(!TextUtils.isEmpty(videoID)){
                isVideoLoaded = videoID.equals(activityItem.video_id);
            }

            boolean finalIsVideoLoaded = isVideoLoaded;
            youtube_player_list.getYouTubePlayerWhenReady(player -> {
                if(finalIsVideoLoaded) {
                    player.play();

                } else {
                    player.loadVideo(activityItem.video_id, 0f);
                    youtube_player_list.setTag(activityItem.video_id);

                }
            });
        }
        // Removing the listener before adding it keeps exactly one registration, even though this
        // method runs on every header rebind.
        youtube_player_list.removeFullScreenListener(youtubePlayerFullScreenListener);
        youtube_player_list.addFullScreenListener(youtubePlayerFullScreenListener);
        // Only the full screen button is kept among the built-in controls; menu, custom actions
        // and the YouTube button are hidden.
        youtube_player_list.getPlayerUiController().showFullscreenButton(true);
        youtube_player_list.getPlayerUiController().showMenuButton(false);
        youtube_player_list.getPlayerUiController().showCustomAction1(false);
        youtube_player_list.getPlayerUiController().showCustomAction2(false);
        youtube_player_list.getPlayerUiController().showYouTubeButton(false);

        if(youtubeMuteUnmute == null){
            youtubeMuteUnmute = new ImageView(this);
        }

        youtubeMuteUnmute.setImageResource(R.drawable.unmute);
        youtubeMuteUnmute.setOnClickListener(view -> {
            onClickYouTubeMuteUnmute();
        });
        // The same remove-then-add order stops repeated calls from adding the shared mute view to
        // the controller more than once.
        youtube_player_list.getPlayerUiController().removeView(youtubeMuteUnmute);
        youtube_player_list.getPlayerUiController().addView(youtubeMuteUnmute);
    }

    /**
     * Opens the card detail screen at its comments for the header item. The full screen exit
     * listener calls it too.
     */
    public void onClickYouTubeMinMax() {
        Navigator.openActivityCardDetailToComment(this, activityItem);
    }

    /**
     * The icon changes at once, but youTubeMuted changes only inside the ready callback, so a tap
     * made before the player is ready leaves the flag as it was until then.
     */
    public void onClickYouTubeMuteUnmute() {
        if(youTubeMuted){
            youtubeMuteUnmute.setImageResource(R.drawable.unmute);
            youtube_player_list.getYouTubePlayerWhenReady(youTubePlayer -> {
                youTubePlayer.unMute();
                youTubeMuted = false;
            });
        }

        else if(!youTubeMuted){
            youtubeMuteUnmute.setImageResource(R.drawable.mute);
            youtube_player_list.getYouTubePlayerWhenReady(youTubePlayer -> {
                youTubePlayer.mute();
                youTubeMuted = true;
            });

        }
    }


    /**
     * Header name and family area both open the featured card's detail screen. With no featured
     * item, nothing happens.
     */
    @OnClick({R.id.activity_card_family_layout, R.id.activity_card_name_text_view})
    public void onClickedFeaturedHeaderItems(View view) {
        if (featuredActivity != null) Navigator.openActivityCardDetail(this, featuredActivity);
    }

    /**
     * Play button shown over a cover by loadMainImageFitWidth or playVideoAudio; it starts, or
     * restarts, the attachment of the header item.
     */
    @OnClick(R.id.imgBtnPlayVideo)
    void onClickVideoPlayButton() {
        playVideoAudio(activityItem);
    }

    @OnClick(R.id.avatar)
    public void onClickedFeaturedProfileImage(View view) {
        if (featuredActivity != null)
            Navigator.openUserProfile(this, featuredActivity.user().user_id);

    }

    /**
     * Opens the card detail screen at the comments for the featured item.
     */
    @OnClick(R.id.card_detail_btn_comment)
    void onCommentButtonClick() {
        if (featuredActivity != null) {
            Navigator.openActivityCardDetailToComment(this, featuredActivity);
        }
    }

    /**
     * Passes the tagged connections of the header item to TaggedActivity as a parcelable array.
     */
    @OnClick(R.id.tvMoreTagged)
    void onMoreTaggedClick(){
        IntentHelp.build(TaggedActivity.class)
                .setExtras(BundleHelp.build()
                        .putParcelableArray("CardDetailsActivity.TAGGED_USERS",activityItem.connections)
                        .getBundle())
                .startActivity();
    }

    /**
     * Sets up the views, intent state, adapter and white-label settings. It does not search;
     * onStart, which runs next, starts the first search.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        // display_version is a static value on ActivityItem. Version 2 selects the v2 layout and
        // every other value selects the original one; the @Nullable views and fallback lookups
        // below depend on this choice.
        if(ActivityItem.display_version != 2) {
            setContentView(R.layout.activity_card_stacked_detail);

        }

        else{
            setContentView(R.layout.activity_card_stacked_detail_v2);
        }

        txtLikesCount = findViewById(R.id.card_detail_like_count);

        if(txtLikesCount == null){
            txtLikesCount = findViewById(R.id.txtLikesCount);

        }

        txtLikesCount.setOnClickListener(view -> {
            onLikesCountClick();
        });

        llTagged = findViewById(R.id.activity_card_tagged_people_layout);

        if(llTagged == null){
            llTagged = findViewById(R.id.llTagged);
        }

        // Only one like control gets the click handler, and cbxLikeCountV2 takes priority when
        // both exist.
        if(cbxLikeCountV2 != null){
            cbxLikeCountV2.setOnClickListener(view -> {
                onLikeButtonClick();
            });
        }

        else if(cbxLikeCount != null){
            cbxLikeCount.setOnClickListener(view -> {
                onLikeButtonClick();
            });
        }


        // In layouts that have rlMedia, tapping the media area opens the featured card detail,
        // just like tapping the header.
        if (rlMedia != null)
            rlMedia.setOnClickListener(view -> onClickedFeaturedHeaderItems(view));

        // Injection has to come before the next four lines, which configure the injected
        // formatters. Their line heights come from the caption title and the name text, which the
        // formatters use for inline images.
        SkylabApplication.getAppComponent().getCardComponent().inject(this);
        activityItemUserNameFormatter.setDynamicImageTextLineHeight(commentCaptionTitle.getLineHeight());
        activityItemUserNameFormatter.setContentProviderContext(this);
        activityItemPageNameFormatter.setDynamicImageTextLineHeight(nameTextView.getLineHeight());
        activityItemPageNameFormatter.setContentProviderContext(this);

        // The featured item may be absent. performAlbumSearch then promotes the first result of
        // the first page to the header.
        featuredActivity = Parcels.unwrap(BundleHelp.getParcelable(getIntent().getExtras(), CardStackedDetailsActivity.EXTRA_FEATURED_ACTIVITY_ITEM, null));
        selectActivityFiltersTemp = BundleHelp.getParcelableArrayList(getIntent().getExtras(), CardStackedDetailsActivity.EXTRA_SELECTED_ACTIVITY_FILTERS, new ArrayList<Ownership>());
        albumTypeId = BundleHelp.getLong(getIntent().getExtras(), CardStackedDetailsActivity.EXTRA_ALBUM_TYPE_ID);
        if (featuredActivity != null) {
            albumTypeId = featuredActivity.albumTypeId;
            // Example: a featured item with albumTypeId 42 and no subTypes sends subTypes ["42"].
            // When it does have subTypes, the field stays null and the search gets no subtype
            // list.
            if (featuredActivity.subTypes == null || featuredActivity.subTypes.size() == 0) {
                subTypes = Collections.singletonList(String.valueOf(featuredActivity.albumTypeId));
            }
            rollingWindowStart = featuredActivity.rollingWindowStart;
            rollingWindowEnd = featuredActivity.rollingWindowEnd;
        }

        //whiteLabel
        settingWhiteLabel();
        AltazoManager.getInstance().sendAnalytics("Usage", "Action Card Stacked", "Loaded");

        // Read once here; the report dialog and showOptionIcon use it to check admin rights and
        // ownership.
        currentUser = UserDBEntity.get();

        // Two columns; every row spans one cell.
        gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);

        mAdapter = new AltazoRecyclerAdapter<>(this);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnEmbeddedItemClickListener(this);
        mAdapter.setOnEndlessListener(this);
        recyclerView.setAdapter(mAdapter);
        if (refreshLayout != null) {
            // The scroll listener receives the refresh layout, so list scrolling and
            // pull-to-refresh are coordinated.
            recyclerView.addOnScrollListener(new SwipeRefreshLayoutToggleScrollListener(refreshLayout));
            refreshLayout.setColorSchemeResources(R.color.pd_blue);
            refreshLayout.setOnRefreshListener(this);
        }

        // Builds the tabs and binds the header once from the intent data, before any search result
        // has arrived.
        setupUI();

        getBrandingColor();

        WhiteLabelDataRepository repository = new WhiteLabelDataRepository(getContext());
        // Autoplay for later header binds depends on these settings; they arrive on the main
        // thread and are used from the next setupFeaturedActivity onward.
        repository.getActivityWallSettings()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(activityWallSettings -> {
                    this.activityWallSettings = activityWallSettings;
                }, Throwable::printStackTrace);

        // Clips the cover image to the view's outline, so its corners follow the view's background
        // shape.
        ivActionCover.setClipToOutline(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Every return to this screen reloads the list from offset 0 and rebinds the header.
        onRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reapplies the location setting each time the screen resumes, so a changed white-label
        // setting takes effect.
        if (whiteLabelSettingPresenter() != null) {
            Boolean disableLocationOnActivityCards = whiteLabelSettingPresenter().getDisableLocationOnActivityCards();
            txtLocation.setVisibility(disableLocationOnActivityCards ? View.GONE : View.VISIBLE);

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the embedded YouTube player when the screen leaves the foreground stops playback
        // in the background.
        if(youtube_player_list != null){
            youtube_player_list.getYouTubePlayerWhenReady(youTubePlayer -> {
                youTubePlayer.pause();
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Both players are released here. The ExoPlayer field is set to null, so a Glide callback
        // that arrives late skips preparing it.
        super.onDestroy();

        if(youtube_player_list != null){
            youtube_player_list.release();
        }

        if (simpleExoPlayer != null) {
            simpleExoPlayer.release();
            simpleExoPlayer = null;
        }

    }

    @OnClick(R.id.back_arrow)
    public void onClickBack(View view) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onEmbeddedItemClick(ActivityItem item, View view, final int position) {
        // Only a tap on the row's like icon toggles the like. The target state comes from the
        // adapter's copy of the row: userLiked 0 means add a like.
        if (view.getId() != R.id.tvLikesNumber && view.getId() == R.id.ivLike) {
            likeActivity(item.activityId(), (mAdapter.get(position).userLiked == 0), position);
        }
    }

    @Override
    public void onItemClick(ActivityItem item, View rowView, int position) {
        Navigator.openActivityCardDetail(this, item);
    }

    void onLikeButtonClick() {
        if (featuredActivity != null) {
            String activityOwnerId = currentUser.user_id;
            // Position -1 tells likeActivity to update the header item instead of a grid row.
            likeActivity(featuredActivity.activityId(), featuredActivity.userLiked == 0, -1);
        }
    }

    /**
     * Opens the list of likers, keyed by the owner's user id and the activity id.
     */
    void onLikesCountClick() {
        if (featuredActivity == null || featuredActivity.user() == null)
            return;
        Navigator.openLikerActivity(this, featuredActivity.user().user_id, featuredActivity.activityId());
    }

    @Override
    public void onReachThreshold(AltazoRecyclerAdapter adapter) {
        // Ignored once the last response reported no more results, so scrolling past the end sends
        // no further requests.
        if (hasMoreResults)
            performAlbumSearch(selectActivityFilters);
    }

    @Override
    public void onRefresh() {
        // Resetting start makes the next response clear the adapter instead of adding to it.
        start = 0;
        performAlbumSearch(selectActivityFilters);
    }

    @Nullable @OnClick(R.id.card_detail_btn_report)
    void onReportButtonClick() {
        // With no featured item or no owner, the owner id is an empty string, so the owner check
        // for the delete option cannot match on it.
        String featuredActivityOwnerId = (featuredActivity == null || featuredActivity.user() == null) ? "" : featuredActivity.user().user_id;

        // Only admins and the owner get the delete option. The video flag is false when there is
        // no featured activity.
        DialogFactory.createContentFlaggingDialog(this, currentUser.isAdmin() || currentUser.user_id.equals(featuredActivityOwnerId), featuredActivity != null && !TextUtils.isEmpty(featuredActivity.video_id), new FlagContentListener() {
            @Override
            public void onReportButtonListener(DialogInterface dialog) {
                // The report, delete and save handlers read featuredActivity when the button is
                // pressed, and reportActivity and deleteActivity return at once if it is null by
                // then.
                reportActivity(featuredActivity);
            }

            @Override
            public void onDeleteButtonListener(DialogInterface dialog) {
                deleteActivity(featuredActivity);
            }

            @Override
            public void onSaveImageToLocal(DialogInterface dialog) {
                if (featuredActivity != null){
                    Utils.saveImageToLocal(CardStackedDetailsActivity.this,featuredActivity);
                }
            }

            @Override
            public void onCancelButtonListener(DialogInterface dialog) {
            }
        }).show();
    }

    @Nullable @OnClick(R.id.card_detail_btn_share)
    void onShareButtonClick() {
        if (featuredActivity == null) {
            return;
        }


        FragmentManager fragmentManager = getSupportFragmentManager();
        // Tournament entries have a tournamentAlbumId other than null and -1 and are shared as
        // tournament submissions; any other item is shared as a regular activity.
        if (featuredActivity.tournamentAlbumId != null && featuredActivity.tournamentAlbumId != -1) {
            callbackManager = ShareHelp.shareTournamentSubmission(this, fragmentManager, featuredActivity.tournamentAlbumId);
        } else {
            callbackManager = ShareHelp.shareActivity(this, fragmentManager, featuredActivity);
        }
    }


    /**
     * Loads one page of related activities. Every caller passes the selectActivityFilters field,
     * so the defaults added below remain in that list for later pages.
     */
    private void performAlbumSearch(List<Ownership> selectActivityFilters) {
        // With no filters selected, public and own posts are searched. Tabs without their own
        // branch in setupSegmentedControl, such as Most Liked and Most Favorited, reach this case.
        if (selectActivityFilters.size() == 0) {
            selectActivityFilters.add(Ownership.PUBLIC);
            selectActivityFilters.add(Ownership.MINE);
        }

        // The same four keyword strings are sent with every stacked search in the keyword argument
        // position.
        List<String> noKeywords = new ArrayList<>();
        noKeywords.add("activity");
        noKeywords.add("activity-v2");
        noKeywords.add("GroupID*");
        noKeywords.add("GroupV2ID*");

        // The spinner is turned on for every request, including endless-scroll pages. The callback
        // turns it off for any status.
        if (!refreshLayout.isRefreshing())
            refreshLayout.setRefreshing(true);

        AlbumApiHelper albumApiHelper = AltazoApiHelper.set(this, "album_search")
                .accountId(UserDBEntity.loggedInId())
                .albumApi();

        IOnFinished<AlbumFullSearchResponse> callback = (status, response, e, os) -> {
            switch (status) {
                case Valid:
                    // start is read when the callback runs, before it is advanced below, so only
                    // the response to a request made from offset 0 clears the list.
                    if (start==0)
                        mAdapter.clear();
                    // The first result is promoted to the header only when there is no featured
                    // item. It is then left out by the loop below like any other featured item.
                    if (featuredActivity == null)
                        if (response.getItems().size() > 0)
                            featuredActivity = AltazoProxy.toActivityItem(response.getItems().get(0));

                    int previuousCount = mAdapter.getItemCount();
                    for (AlbumFullResponse toActivityItem : response.getItems()) {
                        // the featured activity is shown in the header, not in the list
                        if (featuredActivity == null
                                || !(toActivityItem.getAlbumId().equals(Long.parseLong(featuredActivity.activityId))
                                || toActivityItem.getAlbumId().equals(Long.parseLong(featuredActivity.activityId())))) {

                            mAdapter.add(AltazoProxy.toActivityItem(toActivityItem), CardStackedItemPresenter.class);
                        }

                    }
                    // The range is the number of rows actually added, so a skipped featured item
                    // is not counted.
                    mAdapter.notifyItemRangeInserted(previuousCount, mAdapter.getItemCount() - previuousCount);
                    // start advances by the count the server reports, not by the number of rows
                    // added. Example: a first page with count 26, one of them the featured item,
                    // adds 25 rows and sets start to 26, so the next page asks for 25 items from
                    // offset 26.
                    start = start + response.getCount();

                    hasMoreResults = response.hasMoreResults();

                    // Every page rebinds the header, because the first page may have just picked
                    // the featured item.
                    updateUI();
                    break;
                default:
                    break;
            }
            refreshLayout.setRefreshing(false);
        };

        // The same list object is shared with the tab listener, which clears it and, for the Ours
        // tab, refills it with a category id.
        List<Long> allFilterSearchCategoryIds = getAllFilterSearchCategoryIds();

        // Results are ordered by album start date. The first page asks for 26 items and later
        // pages for 25, so the first page can still add 25 rows after the featured item is
        // dropped. A rolling window end of 0 is sent as null.
        albumApiHelper.performSearchAlbums(null, null, null, null, selectActivityFilters, noKeywords,
                albumTypeId, subTypes, AlbumApiMap.ALBUM_START_DATE, true, start, start == 0 ? 26 : 25, null, null,
                null,
                allFilterSearchCategoryIds,
                null, null, null, 4, null, SearchIndexMode.CLOUDINDEX, null, null, null, null, null, null, null,
                rollingWindowEnd != 0 ? rollingWindowEnd : null, null, null, true, callback);
    }

    /**
     * Flags the activity as an album on the server. On success the header is cleared, a
     * confirmation dialog is shown and the list reloads, so the next result becomes the featured
     * item; a failure only shows a toast.
     */
    public void reportActivity(ActivityItem activityItem) {
        if (activityItem == null)
            return;

        AltazoApiHelper.set(this)
                .accountId(UserDBEntity.loggedInId())
                .flagApi()
                .performCreateFlag(ClassNameApiMap.ALBUM, Long.parseLong(activityItem.activityId()), null, (status, response, e, os) -> {
                    switch (status) {
                        case Valid:
                            featuredActivity = null;
                            showFlagContentSuccess(activityItem);
                            onRefresh();
                            break;
                        default:
                            Toast.makeText(getContext(), getContext().getString(R.string.message_error_report_activity), Toast.LENGTH_SHORT).show();
                            break;
                    }
                });
    }

    private void settingWhiteLabel() {
        // Color.parseColor is called later on this value, so it must be a colour string the
        // Android Color class accepts, or null.
        valueColorWLS = whiteLabelSettingPresenter().colorMain();

    }

    /**
     * The call-to-action shows the link title, shrinking the text down to 12 at the smallest. With
     * a brand colour set, it becomes a white rectangle with 7 px corners and a 2 px border in that
     * colour, with text in the same colour.
     */
    private void setupCTAButton(ActivityItem activityItem) {
        ctaButton.setMinTextSize(12);
        ctaButton.setVisibility(View.VISIBLE);
        ctaButton.setText(activityItem.linkto.title);
        if (valueColorWLS != null) {
            ctaButton.setTextColor(Color.parseColor(valueColorWLS));
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.RECTANGLE);
            shape.setCornerRadius(7);
            shape.setColor(Color.WHITE);
            shape.setStroke(2, Color.parseColor(valueColorWLS));
            ctaButton.setBackgroundDrawable(shape);
        }
    }

    /**
     * Binds one item into the header: counts, repost banner, comment preview, name, summary icon,
     * location, main media, text post and action icon. With a null item it only hides the play
     * button and returns, leaving the rest of the header as it was.
     */
    private void setupFeaturedActivity(ActivityItem featuredActivity) {
        imgBtnPlayVideo.setVisibility(View.GONE);
        activityItem = featuredActivity;

        if (activityItem == null)
            return;

        setupIfTheUserLikeThisActivity(activityItem.userLiked);
        setupNumberLikes(activityItem.likes());
        // commentCount is a string, and the comment branch below compares it with the text "0".
        commentCounter.setText(activityItem.commentCount());
        setupNumberOfReposts(activityItem.repostCount());
        setTaggedUsers(activityItem);

        showOrHideSummary(this, activityItem);
        showOrHideAttribution(this, activityItem);
        showOptionIcon(activityItem);

        if (llRepost != null && tvReposter != null) {
            // Reposts show a banner naming the display name of the item's user field.
            if (featuredActivity.isRepost()) {
                llRepost.setVisibility(View.VISIBLE);
                tvReposter.setText(getString(R.string.user_reposted, featuredActivity.user.displayName()));
            }
            else {
                llRepost.setVisibility(View.GONE);
            }
        }

        if(ivRepost != null){
            // The repost button and repost count are shown only when the item can be reposted.
            ivRepost.setVisibility(featuredActivity.canRepost() ? View.VISIBLE : View.GONE);
        }

        if(llRepostCount != null){
            llRepostCount.setVisibility(featuredActivity.canRepost() ? View.VISIBLE : View.GONE);
        }

        // A non-zero count fetches the full album to show up to two comments. The fetch finishes
        // after this method returns, so the rest of the header is bound before the comments
        // appear.
        if (commentCounter != null && !"0".equals(activityItem.commentCount())){
            commentCounter.setVisibility(View.VISIBLE);
            commentCounter.setText(activityItem.commentCount());

            // Layout by the number of comments fetched. With one comment, only the first caption
            // row is shown. With two, both the first and the last are shown. With more than two, a
            // "view N comments" line is added as well, where N is the number of comments fetched.
            IOnFinished<AlbumFullResponse> callback = (status, response, e, os) -> {
                switch (status) {
                    case Valid:
                        List comments = AltazoProxy.toCommentList(response.getComments());
                        if (!comments.isEmpty()) {
                            cardCommentLayout.setVisibility(View.VISIBLE);
                            if (comments.size() == 1) {
                                commentCaptionLast.setVisibility(View.GONE);
                                commentCaptionTextLast.setVisibility(View.GONE);
                                loadComments.setVisibility(View.GONE);

                                if (!TextUtils.isEmpty(((Comment) comments.get(0)).text)) {
                                    // The first user on the comment supplies the name shown in the
                                    // caption title.
                                    UserDBEntity chatContactEntity = UserEntity.toUserDBEntity(((Comment) comments.get(0)).users.get(0));
                                    commentCaptionTitle.setText(activityItemUserNameFormatter.getFormattedNameAsSpannable(chatContactEntity));
                                    addSupportForLinksAndMentionables(commentCaptionText,
                                            ((Comment) comments.get(0)));
                                }

                            } else if (comments.size() == 2) {
                                loadComments.setVisibility(View.GONE);
                                if (!TextUtils.isEmpty(((Comment) comments.get(0)).text)) {
                                    UserDBEntity chatContactEntity = UserEntity.toUserDBEntity(((Comment) comments.get(0)).users.get(0));
                                    commentCaptionTitle.setText(activityItemUserNameFormatter.getFormattedNameAsSpannable(chatContactEntity));
                                    addSupportForLinksAndMentionables(commentCaptionText,
                                            ((Comment) comments.get(0)));
                                }

                                if (!TextUtils.isEmpty(((Comment) comments.get(comments.size() - 1)).text)) {
                                    // The name shown for the last comment is taken from that
                                    // comment's own user.
                                    UserDBEntity chatContactEntity = UserEntity.toUserDBEntity(((Comment) comments.get(comments.size() - 1)).users.get(0));
                                    commentCaptionLast.setText(activityItemUserNameFormatter.getFormattedNameAsSpannable(chatContactEntity));
                                    addSupportForLinksAndMentionables(commentCaptionTextLast,
                                            ((Comment) comments.get(comments.size() - 1)));
                                }


                            } else if (comments.size() > 2) {
                                // Example: five fetched comments show the first and the fifth,
                                // under a line with the count 5.
                                loadComments.setVisibility(View.VISIBLE);
                                loadComments.setText(getString(R.string.view_count_comments, comments.size()));

                                if (!TextUtils.isEmpty(((Comment) comments.get(0)).text)) {
                                    UserDBEntity chatContactEntity = UserEntity.toUserDBEntity(((Comment) comments.get(0)).users.get(0));
                                    commentCaptionTitle.setText(activityItemUserNameFormatter.getFormattedNameAsSpannable(chatContactEntity));
                                    addSupportForLinksAndMentionables(commentCaptionText,
                                            ((Comment) comments.get(0)));
                                }

                                if (!TextUtils.isEmpty(((Comment) comments.get(comments.size() - 1)).text)) {
                                    UserDBEntity chatContactEntity = UserEntity.toUserDBEntity(((Comment) comments.get(comments.size() - 1)).users.get(0));
                                    commentCaptionLast.setText(activityItemUserNameFormatter.getFormattedNameAsSpannable(chatContactEntity));
                                    addSupportForLinksAndMentionables(commentCaptionTextLast,
                                            ((Comment) comments.get(comments.size() - 1)));
                                }
                            }

                            // For page posts, the first caption title may be replaced by the page
                            // name; see updateCaptionForPagePosts.
                            updateCaptionForPagePosts(response, comments);
                        }
                        break;
                    default:
                        break;
                }
            };

            AltazoApiHelper.set(this)
                    .accountId(UserDBEntity.loggedInId())
                    .albumApi()
                    .performGetAlbum(Long.parseLong(activityItem.activityId()), callback);

        }
            else
        {
            // With no comments, the comment area is hidden in both layouts.
            cardCommentLayout.setVisibility(View.GONE);

            if(cardCommentLayoutHome != null) {
                cardCommentLayoutHome.setVisibility(View.GONE);
            }

        }

        if(nameTextView != null) {

            // Page posts show the page name; every other post shows the author's formatted name. A
            // brand colour, when set, colours either one.
            if (activityItem.isPagePost()) {
                SpannableStringBuilder pageNameSpan =
                        activityItemPageNameFormatter.getFormattedNameAsSpannable(this.activityItem);
                nameTextView.setText(pageNameSpan);

            } else {
                SpannableStringBuilder contactNameSpan =
                        activityItemUserNameFormatter.getFormattedName(activityItem.user(), activityItem);
                nameTextView.setText(contactNameSpan, TextView.BufferType.SPANNABLE);
            }
            if (valueColorWLS != null) {
                nameTextView.setTextColor(Color.parseColor(valueColorWLS));
            }
        }

        if(ivSummaryIcon != null) {
            // The summary icon is loaded from its stored path and name, then tinted with the
            // white-label dialog selection colour when one is set.
            if (!TextUtils.isEmpty(activityItem.summary_icon_name)) {
                ivSummaryIcon.setVisibility(View.VISIBLE);
                AWSUtils.displayImage(CardStackedDetailsActivity.this, ivSummaryIcon, activityItem.summaryIconPath, activityItem.summary_icon_name);
                if (whiteLabelSettingPresenter() != null) {
                    String color = whiteLabelSettingPresenter().PhotoDialogSelectedColor();
                    if (color != null) {
                        ivSummaryIcon.setColorFilter(Color.parseColor(color));
                    }
                }
            } else {
                ivSummaryIcon.setVisibility(View.GONE);
            }
        }

        boolean disableLocationOnActivityCards=false;

        // The location setting comes from the static presenter on WhiteLabelSettingActivity. When
        // that presenter is null, the location counts as enabled.
        if ( WhiteLabelSettingActivity.whiteLabelSettingPresenter() != null) {
            disableLocationOnActivityCards = WhiteLabelSettingActivity.whiteLabelSettingPresenter().getDisableLocationOnActivityCards();
        }

        boolean isEmptyLocation = TextUtils.isEmpty(activityItem.locationDescription);

        if (llLocationLayout != null) {
            // The location row is shown only when the item has a location text and locations are
            // not disabled.
            llLocationLayout.setVisibility(!isEmptyLocation&&!disableLocationOnActivityCards ? View.VISIBLE : View.GONE);
        }

        txtLocation.setText(activityItem.locationDescription);

        //show main image
        if (activityItem.related_object != null) {
            vidProgressBar.setVisibility(View.GONE);
            vidPreview.setVisibility(View.GONE);
            vidMute.setVisibility(View.GONE);
            ivActionCover.setVisibility(View.GONE);
            youtube_player_list.setVisibility(View.GONE);
            setMediaVisibility(View.GONE);
            // Only badge-type related objects show the badge layout, and tapping it opens the
            // badge dialog. Other related objects leave every media view hidden.
            if (activityItem.related_object.isBadgeType()) {
                if(badgeActivityCardBackgroundLayout != null) {
                    badgeActivityCardBackgroundLayout.setVisibility(View.VISIBLE);
                    badgeActivityCardBackgroundLayout.bind(activityItem.related_object.object_data);
                    badgeActivityCardBackgroundLayout.setOnClickListener(view -> showBadge());
                }
            }
        }

        else if (activityItem.hasVideoOrAudioAsset()) {

            // Autoplay needs the wall settings to have loaded and enabled user video autoplay;
            // otherwise a cover with a play button is shown.
            if (activityWallSettings != null && activityWallSettings.enableUserVideoAutoplay()) {
                playVideoAudio(activityItem);
            }

            else{
                loadMainImageFitWidth();
            }
        }

        else if (TextUtils.isEmpty(activityItem.video_id)) {
            loadMainImage(activityItem);

        }

        else if(!TextUtils.isEmpty(activityItem.video_id)) {
            loadYouTubeVideo(activityItem);
        }


        if(tvTextPostDisplay != null){
            // Text posts are shown only by the v2 layout, and only for items with a description
            // that are not old-style posts with a URL. Mentions and links in the text are
            // highlighted and clickable.
            if(ActivityItem.display_version == 2) {
                if (!TextUtils.isEmpty(activityItem.description) && !activityItem.isV1WithUrl()) {
                    AtMentionsVerificationContainer atMentionsText = activityItem.getAtMentionsFor();

                    WidgetHelp.setTextViewHighlights(tvTextPostDisplay, activityItem.description,
                            true, true, atMentionsText, new TextViewHighlightsClickLinkListener());
                    tvTextPostDisplay.setTextIsSelectable(true);
                    tvTextPostDisplay.setVisibility(View.VISIBLE);
                } else {
                    tvTextPostDisplay.setVisibility(View.GONE);
                }
            }

            else{
                tvTextPostDisplay.setVisibility(View.GONE);
            }
        }

        // Loads the action icon of the item into the avatar view.
        ActionIconImageLoader loader = new ActionIconImageLoader(avatarImageView, this);
        loader.setImageInIconImageView(activityItem);
    }

    /**
     * Builds a badge from the related object's data on featuredActivity and shows its detail
     * dialog. The only caller is the badge layout, which is wired when that object is a badge.
     */
    private void showBadge() {
        BadgeEntity badgeEntity = new BadgeEntity();
        badgeEntity.data = this.featuredActivity.related_object.object_data;
        Badge badge = new Badge(badgeEntity);

        DialogFactory.showBadgeDetailDialog(badge, getSupportFragmentManager());
    }

    @Nullable
    @OnClick(R.id.ivRepost)
    void onRepostButtonClicked(){
        // Starts the repost flow for the item in the header.
        Navigator.repostActivityCard(this, activityItem,null);
    }

    /**
     * The call-to-action opens the badge dashboard for items with a related object and follows the
     * item's link otherwise. With no featured item, the tap is ignored.
     */
    @OnClick(R.id.activity_card_cta_text_view)
    void onCTAButtonClick() {
        if (featuredActivity == null) {
            return;
        }
        if (featuredActivity.related_object != null) {
            if (featuredActivity.related_object.object_data != null) {
                UserDBEntity currentUser = UserDBEntity.get();
                if (currentUser != null) {
                    // Only badge types 0 and 2 keep their own value; every other type maps to 1.
                    // Example: badge_type 5 opens the dashboard with type 1.
                    int badgeType = 1;
                    switch (featuredActivity.related_object.object_data.badge_type) {
                        case 0:
                            badgeType = 0;
                            break;
                        case 2:
                            badgeType = 2;
                            break;
                    }
                    Navigator.navigateToBadgeDashboard(this,badgeType,currentUser.user_id,false);

                }
            }
        } else {
            ActivityItem.ObjectID objectID = featuredActivity.object_id;
            ActivityItem.LinkTo linkTo = featuredActivity.linkto;
            // Link kinds are checked in order: external URL, internal URL, channel post, training
            // lesson, channel, and finally a repost of something other than a tournament post. A
            // link that matches none of them does nothing.
            if (linkTo != null) {
                if (linkTo.isExternalLink()) {
                    Navigator.openWebExternalURL(this, featuredActivity.linkto.url(), featuredActivity.linkto.linkto_headers());
                } else if (linkTo.isInternalLink()) {
                    // Internal links without headers open in the in-app web view. Links with
                    // headers open through the external URL path, which carries the headers.
                    if (featuredActivity.linkto.linkto_headers() == null)
                        Navigator.openSkyLabWebView(this, featuredActivity.linkto.url());
                    else
                        Navigator.openWebExternalURL(this, featuredActivity.linkto.url(), featuredActivity.linkto.linkto_headers());

                } else if (linkTo.isChannel() && objectID.isChannelPost()) {
                    checkChannelsPublished(objectID.channel_id, objectID.channel_title, objectID.post_id);
                } else if (linkTo.isPostLesson()) {
                    checkTrainingPublished(linkTo.level_id, linkTo.tier_id, linkTo.tier_title, linkTo.post_id);
                } else if ("channel".equals(linkTo.value) && objectID.isChannel()) {
                    Navigator.openChannelDetail(this, objectID.channel_id);
                } else if (!objectID.isTournamentPost() && "repost".equals(activityItem.source_model)) {
                    Navigator.openActivityCardDetail(getContext(), linkTo.value);
                }
            }
        }
    }

    /**
     * Looks up the channel and the post together in one search by id, with a page size of 2. Both
     * must be published and visible, or the unpublished dialog is shown instead of opening the
     * channel. An error whose message contains "404" is treated as unpublished too; any other
     * failure shows a generic toast.
     */
    void checkChannelsPublished(String channelId, String title, String postId) {
        List<Long> ids = new ArrayList<>();
        // Both ids must parse as longs, or Long.parseLong throws before the search is sent.
        ids.add(Long.valueOf(Long.parseLong(channelId)));
        ids.add(Long.valueOf(Long.parseLong(postId)));
        IOnFinished<AlbumFullSearchResponse> callback = (status, response, e, os) -> {
            if (status == AltazoApiCall.Status.Valid) {
                ChannelDetail channel = null;
                Post2 post = null;
                // Results are matched by album id, because the response order is not relied on.
                for (AlbumFullResponse model : response.getItems()) {
                    if (model.getAlbumId().equals(Long.parseLong(channelId))) {
                        channel = AltazoProxy.toChannelDetail(model,  null,false);
                    } else if (model.getAlbumId().equals(Long.parseLong( postId))) {
                        post = AltazoProxy.toChannelPost(model, channelId,false);
                    }
                }
                PostDetail postDetail = AltazoProxy.toChannelPostDetail(channel, post, null);
                if (!postDetail.is_published
                        || !postDetail.visibility_show
                        || !postDetail.channel.is_published
                        || !postDetail.channel.visibility_show) {
                    showUnPublished();
                } else {
                    goToChannels(channelId, title, postId);
                }
            } else if (e!= null && e.getMessage()!=null && e.getMessage().contains("404")) {
                showUnPublished();
            } else {
                Toast.makeText(getContext(), getContext().getString(R.string.msg_common_error), Toast.LENGTH_SHORT).show();
            }
        };
        AltazoApiHelper.set(this)
                .accountId(UserDBEntity.loggedInId())
                .albumApi()
                .performSearchAlbums(null, null, ids,
                        null, Collections.singletonList(Ownership.ALL), null,
                        null, null, AlbumApiMap.ALBUM_ID, null,
                        0, ids.size(), null, null, null,
                        null, null, null, null, null,
                        null, SearchIndexMode.RDS, Boolean.FALSE, null, null, null, null,
                        null, null, null, null, null, null, callback);
    }


    /**
     * Same two-id lookup as checkChannelsPublished, but for a training tier and one of its posts.
     * The level is built locally as published and visible, so only the post, tier and locked flags
     * decide whether the post opens or the locked dialog is shown.
     */
    void checkTrainingPublished(String levelId, String tierId, String tierTitle, String postId) {
        List<Long> ids = new ArrayList<>();
        ids.add(Long.valueOf(Long.parseLong(tierId)));
        ids.add(Long.valueOf(Long.parseLong(postId)));
        IOnFinished<AlbumFullSearchResponse> callback = (status, response, e, os) -> {
            if (status == AltazoApiCall.Status.Valid) {
                TrainingResponse.Level level;
                TrainingResponse.Tier tier = null;
                TierPost.Post post = null;
                AlbumFullResponse pageAdminLevelSnapItModel = null;
                for (AlbumFullResponse model : response.getItems()) {
                    if (model.getAlbumId().equals(Long.parseLong(tierId)) ) {
                        tier = AltazoProxy.toTrainingTier(levelId, model);
                    } else if (model.getAlbumId().equals(Long.parseLong( postId))) {
                        post = AltazoProxy.toTrainingTierPost(model);
                        pageAdminLevelSnapItModel = model;
                    }
                }
                level = new TrainingResponse.Level();
                level.id = levelId;
                level.is_published = true;
                level.visibility_show = true;
                TrainingPostDetail trainingPostDetail = AltazoProxy.toTrainingTierPostDetail(level, tier, post, pageAdminLevelSnapItModel, null);
                if (!trainingPostDetail.is_published
                        || !trainingPostDetail.visibility_show
                        || trainingPostDetail.locked
                        || !trainingPostDetail.level.is_published
                        || !trainingPostDetail.level.visibility_show
                        || !trainingPostDetail.tier.is_published
                        || !trainingPostDetail.tier.visibility_show) {
                    lockedPost();
                } else {
                    goToTrainning(levelId, tierId, tierTitle,postId);
                }
            } else {
                Toast.makeText(getContext(), getContext().getString(R.string.msg_common_error), Toast.LENGTH_SHORT).show();
            }
        };

        AltazoApiHelper.set(this)
                .accountId(UserDBEntity.loggedInId())
                .albumApi()
                .performSearchAlbums(null,
                        null, ids, null, Collections.singletonList(Ownership.ALL), null, null,
                        null, AlbumApiMap.ALBUM_ID, null,
                        0, ids.size(), null, null, null,
                        null, null,
                        null, null, null,
                        null, SearchIndexMode.RDS, Boolean.FALSE, null, null,
                        null, null, null, null, null, null, null, null, callback);
    }

    public void showUnPublished() {
        DialogFactory.createDialogUnPublished(this, getString(R.string.error_notification_goto_post));
    }

    public void goToChannels(String channelId, String title, String postId) {
        Navigator.openChannelDetail(this, channelId, title, postId);
    }

    public void goToTrainning(String levelId, String tierId, String tierTitle, String postId) {
        Navigator.openTrainingPostDetail(this, levelId, tierId, tierTitle, postId);
    }

    public void lockedPost() {
        DialogFactory.createDialogWithInfo(getContext(), null, getContext().getString(R.string.payment_currently_locked)).show();
    }

    /**
     * Builds the summary HTML. Newlines become <br>, and when the achievement flat file has a
     * stacked description for the item's album type, that text is used instead. Example: "Ran\n5k"
     * becomes "<font color=#333333>Ran<br>5k</font> ".
     */
    private String getSummaryText() {

        String summary = activityItem.summary.replaceAll("\n", "<br>");

        AchievementResponse fullAchievement = AltazoManager.getInstance().getFullAchievementFromFlatFile(activityItem.albumTypeId);
        if (fullAchievement != null) {
            AchievementMetaData achievementMetaData = AltazoProxy.toAchievementMetaData(fullAchievement.getMetaData(), fullAchievement.getAchievementId());
            if (achievementMetaData != null && !TextUtils.isEmpty(achievementMetaData.getActionGroupStackedDescription())) {
                summary = achievementMetaData.getActionGroupStackedDescription().replaceAll("\n", "<br>");
            }
        }

        return "<font color=#333333>"
                + summary
                + "</font> ";
    }

    /**
     * Page and group attribution title in link blue, or an empty string when there is no
     * attribution link. The trailing space is removed by trim in showOrHideAttribution.
     */
    private String getAttributionText() {

        if (activityItem.attributionLinkTo != null) {
            return "<font color=#0000EE>"
                    + activityItem.attributionLinkTo.title
                    + "</font> ";
        } else {
            return "";
        }
    }

    /**
     * Relative display time in grey, small text; showOrHideSummary appends it to the summary HTML.
     */
    private String getTimeText() {

        return "<font color=#9b9b9b><small>"
                + DateUtils.getDisplayTime(getContext(), activityItem.timestamp.getTime())
                + "<small></font>";
    }

    /**
     * Updates whichever like controls the layout has: the checkbox is checked, and the v2 heart is
     * red and untinted, when isUserLiked is greater than 0.
     */
    private void setupIfTheUserLikeThisActivity(int isUserLiked) {

        if (cbxLikeCount != null) {
            cbxLikeCount.setChecked(isUserLiked > 0);
        }

        if(cbxLikeCountV2 != null){

            if(isUserLiked > 0){
                cbxLikeCountV2.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icn_big_heart_red_small, null));
                cbxLikeCountV2.setImageTintList(null);

            } else {
                cbxLikeCountV2.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icn_big_heart_empty_small, null));
                cbxLikeCountV2.setImageTintList(ColorStateList.valueOf(ResourcesCompat.getColor(getResources(), R.color.black, null)));
            }
        }
    }

    /**
     * In display version 1, the text is chosen by count. Example: "1" uses the singular string and
     * "3" the plural one. likes must parse as a long here, or a NumberFormatException is thrown.
     * Other versions show the bare number.
     */
    private void setupNumberLikes(String likes) {

        if(txtLikesCount != null){

            if(ActivityItem.display_version == 1) {
                if (Long.parseLong(likes) == 1) {
                    txtLikesCount.setText(getString(R.string.recognition_wall_activity_card_number_of_like, likes));
                } else {
                    txtLikesCount.setText(getString(R.string.recognition_wall_activity_card_number_of_likes, likes));
                }
            }

            else{
                txtLikesCount.setText(likes);
            }
        }

    }

    /**
     * Tab ids are reserved before setEnabledTabs builds the tabs, because each tab builder assigns
     * one of these ids. setupSegmentedControl runs after the tabs are built, so its listener is
     * not yet attached while setEnabledTabs restores the checked tab.
     */
    private void setupUI() {
        emptyImage.setImageResource(R.mipmap.ic_launcher);
        emptyText.setText(R.string.no_activity_results_found);

        //filter bar
        tabIdAll = findUnusedId(recognitionSegmentedFilters);
        tabIdFavorites = findUnusedId(recognitionSegmentedFilters);
        tabIdFeatured = findUnusedId(recognitionSegmentedFilters);
        tabIdFollowers = findUnusedId(recognitionSegmentedFilters);
        tabIdFollowing = findUnusedId(recognitionSegmentedFilters);
        tabIdFriends = findUnusedId(recognitionSegmentedFilters);
        tabIdMostFavorited = findUnusedId(recognitionSegmentedFilters);
        tabIdMostLiked = findUnusedId(recognitionSegmentedFilters);
        tabIdMyPosts = findUnusedId(recognitionSegmentedFilters);
        tabIdTrending = findUnusedId(recognitionSegmentedFilters);
        tabIdOurs = findUnusedId(recognitionSegmentedFilters);
        tabIdShared = findUnusedId(recognitionSegmentedFilters);

        setEnabledTabs();
        setupSegmentedControl();
        updateUI();
    }

    private void updateUI(){
        // Rebinds the header, then shows the empty view only when there is neither a featured item
        // nor any grid row.
        setupFeaturedActivity(featuredActivity);

        if (featuredActivity == null && mAdapter.getItemCount() == 0) {
            featuredActivityHeader.setVisibility(View.GONE);
            featuredActivityLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            featuredActivityHeader.setVisibility(View.VISIBLE);
            featuredActivityLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Confirmation shown after a successful report. Only the report button handler dismisses the
     * dialog; the other callbacks are empty.
     */
    public void showFlagContentSuccess(ActivityItem activity) {
        DialogFactory.createReportContentSuccessDialog(getContext(), new FlagContentListener() {
            @Override
            public void onReportButtonListener(DialogInterface dialog) {
                dialog.dismiss();

            }

            @Override
            public void onDeleteButtonListener(DialogInterface dialog) {

            }

            @Override
            public void onSaveImageToLocal(DialogInterface dialog) {

            }

            @Override
            public void onCancelButtonListener(DialogInterface dialog) {

            }
        }).show();

    }
    /**
     * The dialog is created on first use and reused afterwards; hideLoading dismisses it.
     */
    private void showLoading() {
        if (dialogProgress == null)
            dialogProgress = DialogFactory.createSimpleLoadingDialog(getContext());
        dialogProgress.show();
    }

    /**
     * Shows the attribution title with a page or group icon. A tap follows the link only for page
     * or group posts and their reposts. An item that is both a page and a group post gets the
     * group icon, because that check runs second.
     */
    private void showOrHideAttribution(Context context, ActivityItem activityItem) {

        if(txtAttribution != null) {
            String attributionText = (getAttributionText()).trim();

            if (!TextUtils.isEmpty(attributionText)) {
                txtAttribution.setVisibility(View.VISIBLE);
                txtAttribution.setText(TextHelp.fromHtml(attributionText));

                txtAttribution.setOnClickListener(view -> {
                    if (activityItem.attributionLinkTo != null && (activityItem.isGroupPost() || activityItem.isPagePost()
                            || activityItem.isGroupRepost() || activityItem.isPageRepost())) {
                        NavigationDLHelper.parseDLData(context, activityItem.attributionLinkTo.url, null);
                    }
                });

                Integer attributionIcon = null;
                if(activityItem.isPagePost() || activityItem.isPageRepost())
                    attributionIcon = R.drawable.icn_page_attribute;
                if(activityItem.isGroupPost() || activityItem.isGroupRepost())
                    attributionIcon = R.drawable.icn_group_attribute;

                txtAttribution.setCompoundDrawablesWithIntrinsicBounds(attributionIcon != null ? attributionIcon : 0, 0, 0, 0);
            } else {
                txtAttribution.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets the summary and time as HTML in the description view, which is hidden when the combined
     * text is empty after trim.
     */
    private void showOrHideSummary(Context context, ActivityItem activityItem) {
        if (txtDescription != null) {
            String summaryText = (getSummaryText() + getTimeText()).trim();
            if (!TextUtils.isEmpty(summaryText)) {
                txtDescription.setText(TextHelp.fromHtml(summaryText));
            } else {
                txtDescription.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The count string is shown as it is; the view exists in only one of the layouts.
     */
    private void setupNumberOfReposts(String reposts)
    {
        if(tvRepostCounter != null) {
            tvRepostCounter.setText(reposts);
        }
    }

    /**
     * Hides the tagged-people row whenever it exists; the More button still opens the full list
     * through onMoreTaggedClick.
     */
    private void setTaggedUsers(ActivityItem activityItem) {
        if(llTagged != null) {
            llTagged.setVisibility(View.GONE);
        }
    }

    /**
     * Despite its name, it decides whether the report button is shown, and it always hides the
     * call-to-action. Any one of the three conditions below hides the report button.
     */
    private void showOptionIcon(ActivityItem activityItem) {

        String loggedInId = UserDBEntity.loggedInIdString();
        boolean showShareIcon = true;

        // A repost is treated as hidden when the logged-in id differs from the user field's id but
        // matches the id from user().
        if (loggedInId != null && activityItem.isRepost() && !loggedInId.equals(activityItem.user.user_id) && loggedInId.equals(activityItem.user().user_id)) {
            showShareIcon = false;
        }

        // A user who is not an admin loses the button when the item is not highlighted as "user",
        // or when that user already flagged it, unless photo_verify is 1.
        if ((currentUser == null || !currentUser.isAdmin())
                && (!activityItem.highlight.equals("user") || activityItem.bad_flagged_by_me)
                && activityItem.photo_verify != 1) {
            showShareIcon = false;
        }

        ctaButton .setVisibility(View.GONE);

        if (!StringUtil.isEmptyString(activityItem.source_model)) {
            // Badge items keep the button only for their author.
            if ("badges".equals(activityItem.source_model)
                    && !activityItem.isAuthor()) {
                showShareIcon = false;
            }
        }

        if(ivReportButton != null){
            ivReportButton.setVisibility(showShareIcon ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Fetches the branding colour on a background executor and delivers it on the UI thread, where
     * it recolours the pull-to-refresh spinner. Errors are only passed to the default subscriber.
     */
    public void getBrandingColor() {

        WhiteLabelDataRepository repository = new WhiteLabelDataRepository(getContext());
        GetBrandingColor getBrandingColor = new GetBrandingColor(repository,
                new JobExecutor(),
                new UIThread());

        getBrandingColor.execute(new DefaultSubscriber<String>() {
            @Override
            public void onNext(String color) {
                super.onNext(color);

                setBrandingColor(color);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * brandingColor must be a colour string that Color.parseColor accepts, or the call throws
     * IllegalArgumentException.
     */
    private void setBrandingColor(String brandingColor) {

        if (refreshLayout != null)
            refreshLayout.setColorSchemeColors(Color.parseColor(brandingColor));
    }

    /**
     * Last id handed out by findUnusedId. It persists between calls, so each search continues
     * above the previous result.
     */
    private int fID = 0;

    /**
     * Increments fID until no view under the given view has that id. Example: starting at 0 with
     * id 1 free, the first call returns 1; if ids 2 and 3 are taken, the next call returns 4.
     */
    public int findUnusedId( View view ) {
        while( view.findViewById(++fID) != null );
        return fID;
    }

    /**
     * Runtime ids of the filter tabs, reserved by setupUI. setupSegmentedControl and
     * setFilterAsChecked compare against them to map tabs to Ownership filters.
     */
    private int tabIdAll;
    private int tabIdFriends;
    private int tabIdFollowing;
    private int tabIdMyPosts;
    private int tabIdFollowers;
    private int tabIdFeatured;
    private int tabIdFavorites;
    private int tabIdMostFavorited;
    private int tabIdMostLiked;
    private int tabIdOurs;
    private int tabIdShared;
    private int tabIdTrending;

    /**
     * Builds a tab for each enabled white-label tab, sorts them by their configured order and adds
     * them to the segmented group. The filter row is hidden when no tab is enabled. It then
     * restores the filters from the intent and checks the matching tab.
     */
    public void setEnabledTabs() {

        List<RadioButton> tabs = new LinkedList<>();

        addActivityWallAllTabToList(tabs, whiteLabelSettingPresenter());
        addActivityWallFriendsTabToList(tabs, whiteLabelSettingPresenter());
        addActivityWallFollowingingTabToList(tabs, whiteLabelSettingPresenter());
        addActivityWallMyPostsTabToList(tabs, whiteLabelSettingPresenter());
        addActivityWallFollowersTabToList(tabs, whiteLabelSettingPresenter());
        addActivityWallFeaturedTabToList(tabs, whiteLabelSettingPresenter());
        addActivityWallTrendingTabToList(tabs, whiteLabelSettingPresenter());
        addActivityWallMostLikedTabToList(tabs, whiteLabelSettingPresenter());
        addActivityWallMostFavoritedTabToList(tabs, whiteLabelSettingPresenter());
        addActivityWallOursTabToList(tabs, whiteLabelSettingPresenter());
        addActivityWallSharedTabToList(tabs, whiteLabelSettingPresenter());

        // sort to match the user specified order
        sortTabs(tabs);

        if (tabs.size()>0) {
            for (RadioButton tab: tabs) {
                recognitionSegmentedFilters.addView(tab);
            }
            llRecognitionFilterLayout.setVisibility(View.VISIBLE);
        }
        else {
            llRecognitionFilterLayout.setVisibility(View.GONE);
        }

        // Redraws the segment backgrounds for the tabs just added, so the first, middle and last
        // segments get their shapes.
        recognitionSegmentedFilters.updateBackground();

        // restore user selected filters
        selectActivityFilters.clear();
        selectActivityFilters.addAll(selectActivityFiltersTemp);

        setFilterAsChecked(recognitionSegmentedFilters, selectActivityFilters);
    }

    /**
     * The branches are checked from the widest set of filters to the narrowest, and the first
     * match wins. For example, MINE together with FOLLOWING, SHARED and OR_CATEGORIES selects Ours
     * before the plain MINE check can select My Posts. FAVORITED maps to tabIdFavorites, the Trending tab's id.
     */
    private void setFilterAsChecked(SegmentedGroup segmentedFilters, ArrayList<Ownership> selectActivityFilters) {
        RadioButton tabIWentTo = null;
        if (selectActivityFilters.contains(Ownership.ALL) || (selectActivityFilters.contains(Ownership.MINE)
                && selectActivityFilters.contains(Ownership.PUBLIC) && selectActivityFilters.contains(Ownership.SHARED))) {
            tabIWentTo = getSegmentById(segmentedFilters, tabIdAll);
            if (tabIWentTo != null) {
                tabIWentTo.setChecked(true);
            }
        } else if (selectActivityFilters.contains(Ownership.MINE) && selectActivityFilters.contains(Ownership.FOLLOWING)
                && selectActivityFilters.contains(Ownership.SHARED) && selectActivityFilters.contains(Ownership.OR_CATEGORIES)) {
            tabIWentTo = getSegmentById(segmentedFilters, tabIdOurs);
            if (tabIWentTo != null) {
                tabIWentTo.setChecked(true);
            }
        } else if (selectActivityFilters.contains(Ownership.MINE)) {
            // When the matching tab is not enabled, getSegmentById returns null and no tab is
            // checked.
            tabIWentTo = getSegmentById(segmentedFilters, tabIdMyPosts);
            if (tabIWentTo != null) {
                tabIWentTo.setChecked(true);
            }
        } else if (selectActivityFilters.contains(Ownership.SHARED) && selectActivityFilters.contains(Ownership.FRIENDS)) {
            tabIWentTo = getSegmentById(segmentedFilters, tabIdFriends);
            if (tabIWentTo != null) {
                tabIWentTo.setChecked(true);
            }
        } else if (selectActivityFilters.contains(Ownership.FOLLOWING)) {
            tabIWentTo = getSegmentById(segmentedFilters, tabIdFollowing);
            if (tabIWentTo != null) {
                tabIWentTo.setChecked(true);
            }
        } else if (selectActivityFilters.contains(Ownership.FOLLOWER)) {
            tabIWentTo = getSegmentById(segmentedFilters, tabIdFollowers);
            if (tabIWentTo != null) {
                tabIWentTo.setChecked(true);
            }
        } else if (selectActivityFilters.contains(Ownership.FEATURED)) {
            tabIWentTo = getSegmentById(segmentedFilters, tabIdFeatured);
            if (tabIWentTo != null) {
                tabIWentTo.setChecked(true);
            }
        } else if (selectActivityFilters.contains(Ownership.FAVORITED)) {
            tabIWentTo = getSegmentById(segmentedFilters, tabIdFavorites);
            if (tabIWentTo != null) {
                tabIWentTo.setChecked(true);
            }
        } else if (selectActivityFilters.contains(Ownership.SHARED)) {
            tabIWentTo = getSegmentById(segmentedFilters, tabIdShared);
            if (tabIWentTo != null) {
                tabIWentTo.setChecked(true);
            }
        }
    }

    /**
     * Linear search of the group's direct children by id. It returns null when no enabled tab has
     * the id.
     */
    private RadioButton getSegmentById(SegmentedGroup segmentedFilters, int id) {
        RadioButton rb = null;
        for (int i = 0 ; i < segmentedFilters.getChildCount() ; i++) {
            View childAt = segmentedFilters.getChildAt(i);
            if (childAt.getId() == id) {
                rb = (RadioButton) childAt;
                break;
            }
        }
        return rb;
    }

    /**
     * Sorts in ascending order of the Integer tag set from the tab order setting. Example: tags 3,
     * 1, 2 give the order 1, 2, 3. Two untagged tabs compare as equal.
     */
    private void sortTabs(List<RadioButton> tabs) {
        if(tabs != null) {
            Collections.sort(tabs, new Comparator<RadioButton>() {
                @Override
                public int compare(RadioButton o1, RadioButton o2) {
                    if (o1.getTag() == null && o2.getTag() == null) {
                        return 0;
                    }
                    return (Integer) o1.getTag() - (Integer) o2.getTag();
                }
            });
        }
    }

    /**
     * Each tab builder below follows the same pattern: if the white-label flag is on, it inflates
     * a tab, tags it with its order, sets its title and assigns its reserved id.
     */
    private void addActivityWallMostFavoritedTabToList(List<RadioButton> tabs, WhiteLabelSettingPresenter whiteLabelSettingPresenter) {
        if (whiteLabelSettingPresenter.isRecognitionWallMostFavoritedEnabled()) {
            Integer order = whiteLabelSettingPresenter.RecognitionWallMostFavoritedTabOrder();
            RadioButton tab = generateTab();
            tab.setTag(order);
            tab.setText(whiteLabelSettingPresenter.RecognitionWallMostFavoritedTitle());
            tab.setId(tabIdMostFavorited);
            tabs.add(tab);
        }
    }

    /**
     * The checked-change listener has no branch for this tab's id, so selecting it sends an empty
     * filter list, which performAlbumSearch turns into public plus own posts.
     */
    private void addActivityWallMostLikedTabToList(List<RadioButton> tabs, WhiteLabelSettingPresenter whiteLabelSettingPresenter) {
        if (whiteLabelSettingPresenter.isRecognitionWallMostLikedEnabled()) {
            Integer order = whiteLabelSettingPresenter.RecognitionWallMostLikedTabOrder();
            RadioButton tab = generateTab();
            tab.setTag(order);
            tab.setText(whiteLabelSettingPresenter.RecognitionWallMostLikedTitle());
            tab.setId(tabIdMostLiked);
            tabs.add(tab);
        }
    }

    private void addActivityWallTrendingTabToList(List<RadioButton> tabs, WhiteLabelSettingPresenter whiteLabelSettingPresenter) {
        if (whiteLabelSettingPresenter.isRecognitionWallTrendingEnabled()) {
            Integer order = whiteLabelSettingPresenter.RecognitionWallTrendingTabOrder();
            RadioButton tab = generateTab();
            tab.setTag(order);
            tab.setText(whiteLabelSettingPresenter.RecognitionWallTrendingTitle());
            // Checking this tab therefore sends the FAVORITED filter from setupSegmentedControl.
            tab.setId(tabIdFavorites);
            tabs.add(tab);
        }
    }

    private void addActivityWallFeaturedTabToList(List<RadioButton> tabs, WhiteLabelSettingPresenter whiteLabelSettingPresenter) {
        if (whiteLabelSettingPresenter.isRecognitionWallFeaturedEnabled()) {
            Integer order = whiteLabelSettingPresenter.RecognitionWallFeaturedTabOrder();
            RadioButton tab = generateTab();
            tab.setTag(order);
            tab.setText(whiteLabelSettingPresenter.RecognitionWallFeaturedTitle());
            tab.setId(tabIdFeatured);
            tabs.add(tab);
        }
    }

    private void addActivityWallFollowersTabToList(List<RadioButton> tabs, WhiteLabelSettingPresenter whiteLabelSettingPresenter) {
        if (whiteLabelSettingPresenter.isRecognitionWallFollowersEnabled()) {
            Integer order = whiteLabelSettingPresenter.RecognitionWallFollowersTabOrder();
            RadioButton tab = generateTab();
            tab.setTag(order);
            tab.setText(whiteLabelSettingPresenter.RecognitionWallFollowersTitle());
            tab.setId(tabIdFollowers);
            tabs.add(tab);
        }
    }

    private void addActivityWallMyPostsTabToList(List<RadioButton> tabs, WhiteLabelSettingPresenter whiteLabelSettingPresenter) {
        if (whiteLabelSettingPresenter.isRecognitionWallMyPostsEnabled()) {
            Integer order = whiteLabelSettingPresenter.RecognitionWallMyPostsTabOrder();
            RadioButton tab = generateTab();
            tab.setTag(order);
            tab.setText(whiteLabelSettingPresenter.RecognitionWallMyPostsTitle());
            tab.setId(tabIdMyPosts);
            tabs.add(tab);
        }
    }

    private void addActivityWallFollowingingTabToList(List<RadioButton> tabs, WhiteLabelSettingPresenter whiteLabelSettingPresenter) {
        if (whiteLabelSettingPresenter.isRecognitionWallFollowingEnabled()) {
            Integer order = whiteLabelSettingPresenter.RecognitionWallFollowingTabOrder();
            RadioButton tab = generateTab();
            tab.setTag(order);
            tab.setText(whiteLabelSettingPresenter.RecognitionWallFollowingTitle());
            tab.setId(tabIdFollowing);
            tabs.add(tab);
        }
    }

    private void addActivityWallFriendsTabToList(List<RadioButton> tabs, WhiteLabelSettingPresenter whiteLabelSettingPresenter) {
        if (whiteLabelSettingPresenter.isRecognitionWallFriendsEnabled()) {
            Integer order = whiteLabelSettingPresenter.RecognitionWallFriendsTabOrder();
            RadioButton tab = generateTab();
            tab.setTag(order);
            tab.setText(whiteLabelSettingPresenter.RecognitionWallFriendsTitle());
            tab.setId(tabIdFriends);
            tabs.add(tab);
        }
    }

    private void addActivityWallAllTabToList(List<RadioButton> tabs, WhiteLabelSettingPresenter whiteLabelSettingPresenter) {
        if (whiteLabelSettingPresenter.isRecognitionWallAllEnabled()) {
            // The order may come back null; sortTabs relies on it to place the tab.
            Integer order = whiteLabelSettingPresenter.RecognitionWallAllTabOrder();
            RadioButton tab = generateTab();
            tab.setTag(order);
            tab.setText(whiteLabelSettingPresenter.RecognitionWallAllTitle());
            tab.setId(tabIdAll);
            tabs.add(tab);
        }
    }

    private void addActivityWallOursTabToList(List<RadioButton> tabs, WhiteLabelSettingPresenter whiteLabelSettingPresenter) {
        if (whiteLabelSettingPresenter.isRecognitionWallOursEnabled()) {
            Integer order = whiteLabelSettingPresenter.RecognitionWallOursTabOrder();
            RadioButton tab = generateTab();
            tab.setTag(order);
            tab.setText(whiteLabelSettingPresenter.RecognitionWallOursTitle());
            tab.setId(tabIdOurs);
            tabs.add(tab);
        }
    }

    private void addActivityWallSharedTabToList(List<RadioButton> tabs, WhiteLabelSettingPresenter whiteLabelSettingPresenter) {
        if (whiteLabelSettingPresenter.isRecognitionWallSharedEnabled()) {
            Integer order = whiteLabelSettingPresenter.RecognitionWallSharedTabOrder();
            RadioButton tab = generateTab();
            tab.setTag(order);
            tab.setText(whiteLabelSettingPresenter.RecognitionWallSharedTitle());
            tab.setId(tabIdShared);
            tabs.add(tab);
        }
    }

    /**
     * Inflated against the segmented group so it gets that group's layout params, but not
     * attached; setEnabledTabs adds it after sorting.
     */
    @NonNull
    private RadioButton generateTab() {
        return (RadioButton) LayoutInflater.from(getContext()).inflate(R.layout.item_recognition_wall_tab, recognitionSegmentedFilters, false);
    }

    /**
     * Colours the segments with the brand colour when one is set, and maps each tab id to its
     * Ownership filters. Every change builds a new filter list and reloads the grid through
     * onFilterSelected.
     */
    private void setupSegmentedControl() {
        if (selectActivityFilters == null) {
            selectActivityFilters = new ArrayList<>();
            selectActivityFilters.add(Ownership.ALL_PUBLIC);
        }

        if (whiteLabelSettingPresenter().colorMain() != null) {
            String mainColor = whiteLabelSettingPresenter().colorMain();
            if (mainColor != null && !mainColor.isEmpty()) {
                recognitionSegmentedFilters.setTintColor(Color.parseColor(mainColor));
            }
        }

        recognitionSegmentedFilters.setOnCheckedChangeListener((group, checkedId) -> {
            List<Ownership> selectActivityFilters = new ArrayList<>();
            // Category ids from a previous Ours selection are cleared on every change; only the
            // Ours branch adds them back.
            allFilterSearchCategoryIds.clear();
            // All is tested in its own if, apart from the else-if chain, because no other tab
            // shares its id; it gets all six ownership kinds.
            if (checkedId == tabIdAll) {
                selectActivityFilters.add(Ownership.PUBLIC);
                selectActivityFilters.add(Ownership.MINE);
                selectActivityFilters.add(Ownership.SHARED);
                selectActivityFilters.add(Ownership.FRIENDS);
                selectActivityFilters.add(Ownership.FOLLOWER);
                selectActivityFilters.add(Ownership.FOLLOWING);
            }
            if (checkedId == tabIdOurs) {
                selectActivityFilters.add(Ownership.FOLLOWING);
                selectActivityFilters.add(Ownership.MINE);
                selectActivityFilters.add(Ownership.SHARED);
                selectActivityFilters.add(Ownership.FRIENDS);
                selectActivityFilters.add(Ownership.OR_CATEGORIES);

                // The category id is added inside a subscription, so it reaches the shared list
                // only when the repository emits one. A null id is skipped.
                addAllFiltersSearchCategoryIds(allFilterSearchCategoryIds);
            } else if (checkedId == tabIdFollowers) {
                selectActivityFilters.add(Ownership.FOLLOWER);
            } else if (checkedId == tabIdMyPosts) {
                selectActivityFilters.add(Ownership.MINE);
            } else if (checkedId == tabIdFriends) {
                selectActivityFilters.add(Ownership.SHARED);
                selectActivityFilters.add(Ownership.FRIENDS);
            } else if (checkedId == tabIdFollowing) {
                selectActivityFilters.add(Ownership.FOLLOWING);
                selectActivityFilters.add(Ownership.MINE);
                selectActivityFilters.add(Ownership.SHARED);
                selectActivityFilters.add(Ownership.FRIENDS);
            } else if (checkedId == tabIdFeatured) {
                selectActivityFilters.add(Ownership.FEATURED);
            } else if (checkedId == tabIdFavorites) {
                selectActivityFilters.add(Ownership.FAVORITED);
            } else if (checkedId == tabIdShared) {
                selectActivityFilters.add(Ownership.SHARED);
            }
            onFilterSelected(selectActivityFilters);
        });
    }

    /**
     * Adds the snap-it and track-it category id to the given list when the repository emits a
     * non-null value. A null list is left as it is.
     */
    private void addAllFiltersSearchCategoryIds(List<Long> allFilterSearchCategoryIds) {
        WhiteLabelRepository repository = new WhiteLabelDataRepository(getContext());

        if (allFilterSearchCategoryIds != null) {
            repository.getSnapItAndTrackItCategoryId().subscribe(integer -> {
                if (integer != null) {
                    allFilterSearchCategoryIds.add(integer);
                }
            });
        }

    }

    /**
     * For albums whose type starts with "PageID" or "PageV2ID", viewed by an album admin, the
     * first caption title is replaced by the page title. Tapping it opens the page link. comments
     * is non-empty here, because the only caller checks that first.
     */
    private void updateCaptionForPagePosts(AlbumFullResponse albumFullResponse, List<Comment> comments) {
        if (albumFullResponse.getAlbumType().startsWith("PageID")
                || albumFullResponse.getAlbumType().startsWith("PageV2ID")) {
            ActivityItem activityItem = AltazoProxy.toActivityItem(albumFullResponse);
            final ActivityItem.LinkTo pageDetails = activityItem.attributionLinkTo;
            final Comment comment = comments.get(0);

            if (comment != null) {
                if (albumFullResponse.isAlbumAdmin()) {
                    commentCaptionTitle.setText(pageDetails.title);
                    commentCaptionTitle.setOnClickListener(click -> {
                        NavigationDLHelper.parseDLData(getContext(), pageDetails.url, null);
                    });
                }
            }
        }
    }

    /**
     * Category ids sent with every search. The list is final so that the tab listener and
     * performAlbumSearch always share the same instance.
     */
    private final List<Long> allFilterSearchCategoryIds = new LinkedList<>();

    private List<Long> getAllFilterSearchCategoryIds() {
        return allFilterSearchCategoryIds;
    }

    /**
     * Renders a comment with highlighted links and mentions when its metadata has an audience
     * dictionary. When nothing is highlighted, or the metadata is missing, the plain comment text
     * is set instead.
     */
    private void addSupportForLinksAndMentionables(TextView textviewInWhichToAdd, Comment comment) {
        ChatNoteMetaData chatNoteMetaData = AltazoProxy.toChatNoteMetaData(comment.metadata, comment.comment_id);
        if (!TextUtils.isEmpty(comment.text)
                && chatNoteMetaData != null
                && chatNoteMetaData.getAudience_dictionary() != null) {
            AtMentionsVerificationContainer atMentionsText = AtMentionsVerificationContainer.getAtMentionsFor(
                    AltazoProxy.toAudienceItemMap(chatNoteMetaData.getAudience_dictionary()));

            // The view becomes selectable and visible only when at least one highlight was
            // applied; the plain-text paths leave its visibility as it was.
            if(WidgetHelp.setTextViewHighlights(textviewInWhichToAdd, comment.text,
                    true, true, atMentionsText, new TextViewHighlightsClickLinkListener()).size()>0) {
                textviewInWhichToAdd.setTextIsSelectable(true);
                textviewInWhichToAdd.setVisibility(View.VISIBLE);
            } else {
                textviewInWhichToAdd.setText(comment.text);
            }
        } else {
            textviewInWhichToAdd.setText(comment.text);
        }
    }

    /**
     * Sets the visibility of whichever media container the inflated layout has, preferring rlMedia
     * over rel_bg.
     */
    private void setMediaVisibility(int visibility){
        if(rlMedia != null){
            rlMedia.setVisibility(visibility);
        }

        else if(rel_bg != null){
            rel_bg.setVisibility(visibility);
        }
    }
}
