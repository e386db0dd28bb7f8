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
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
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
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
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
import com.belredex.allysian.AutoResizeTextView;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.altazo.ShareHelp;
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
import com.belredex.allysian.utils.listener.FlagContentListener;
import com.belredex.allysian.utils.listener.GlideListener;
import com.belredex.allysian.utils.listener.SwipeRefreshLayoutToggleScrollListener;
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
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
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
 * The ButterKnife binding of the activity: its views and listeners from the layout; unbind releases them.
 */
public class CardStackedDetailsActivity_ViewBinding implements Unbinder {
  private CardStackedDetailsActivity target;
  private View ivRepostView;
  private View activityCardNameTextViewView;
  private View activityCardCtaTextViewView;
  private View imgBtnPlayVideoView;
  private View activityCardFamilyLayoutView;
  private View avatarView;
  private View cardDetailBtnCommentView;
  private View tvMoreTaggedView;
  private View backArrowView;
  private View cardDetailBtnReportView;
  private View cardDetailBtnShareView;

  @UiThread
  public CardStackedDetailsActivity_ViewBinding(CardStackedDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardStackedDetailsActivity_ViewBinding(final CardStackedDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.featuredActivityLayout = Utils.findRequiredViewAsType(source, R.id.activity_root_layout, "field 'featuredActivityLayout'", ConstraintLayout.class);
    target.avatarImageView = Utils.findRequiredViewAsType(source, R.id.activity_card_avatar_image_view, "field 'avatarImageView'", ImageView.class);
    target.tvReposter = Utils.findOptionalViewAsType(source, R.id.tv_reposter, "field 'tvReposter'", AppCompatTextView.class);
    view = source.findViewById(R.id.ivRepost);
    target.ivRepost = Utils.castView(view, R.id.ivRepost, "field 'ivRepost'", ImageView.class);
    ivRepostView = view;
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onRepostButtonClicked();
        }
      });
    }
    target.llRepostCount = Utils.findOptionalViewAsType(source, R.id.llRepostCount, "field 'llRepostCount'", LinearLayout.class);
    target.ivShare = Utils.findOptionalViewAsType(source, R.id.ivShare, "field 'ivShare'", ImageView.class);
    target.cbxLikeCountV2 = Utils.findOptionalViewAsType(source, R.id.card_detail_cbx_like, "field 'cbxLikeCountV2'", AppCompatImageButton.class);
    target.featuredActivityHeader = Utils.findRequiredViewAsType(source, R.id.activity_card_header_layout, "field 'featuredActivityHeader'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_card_name_text_view, "field 'nameTextView' and method 'onClickedFeaturedHeaderItems'");
    target.nameTextView = Utils.castView(view, R.id.activity_card_name_text_view, "field 'nameTextView'", TextView.class);
    activityCardNameTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedFeaturedHeaderItems(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.stacked_activities_list, "field 'recyclerView'", RecyclerView.class);
    target.llRecognitionFilterLayout = Utils.findOptionalViewAsType(source, R.id.recognition_filter_layout, "field 'llRecognitionFilterLayout'", LinearLayout.class);
    target.recognitionSegmentedFilters = Utils.findOptionalViewAsType(source, R.id.recognition_segmented_filters, "field 'recognitionSegmentedFilters'", SegmentedGroup.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.activity_card_summary_text_view, "field 'txtDescription'", TextView.class);
    target.txtAttribution = Utils.findRequiredViewAsType(source, R.id.activity_card_attribution_text_view, "field 'txtAttribution'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_card_cta_text_view, "field 'ctaButton' and method 'onCTAButtonClick'");
    target.ctaButton = Utils.castView(view, R.id.activity_card_cta_text_view, "field 'ctaButton'", AutoResizeTextView.class);
    activityCardCtaTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCTAButtonClick();
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.cbxLikeCount = Utils.findRequiredViewAsType(source, R.id.cbxLikeCount, "field 'cbxLikeCount'", AppCompatCheckBox.class);
    target.rel_bg = Utils.findRequiredViewAsType(source, R.id.rel_bg, "field 'rel_bg'", RelativeLayout.class);
    target.rlMedia = Utils.findRequiredViewAsType(source, R.id.rlMedia, "field 'rlMedia'", RelativeLayout.class);
    target.tvRepostCounter = Utils.findRequiredViewAsType(source, R.id.card_detail_repost_count, "field 'tvRepostCounter'", TextView.class);
    target.cardCommentLayout = Utils.findRequiredViewAsType(source, R.id.card_comment_layout, "field 'cardCommentLayout'", LinearLayout.class);
    target.commentImproved = Utils.findRequiredViewAsType(source, R.id.commentImproved, "field 'commentImproved'", LinearLayout.class);
    target.commentCaptionHeader = Utils.findRequiredViewAsType(source, R.id.commentCaptionHeader, "field 'commentCaptionHeader'", LinearLayout.class);
    target.commentCaptionTitle = Utils.findRequiredViewAsType(source, R.id.commentCaptionTitle, "field 'commentCaptionTitle'", TextView.class);
    target.commentCaptionText = Utils.findRequiredViewAsType(source, R.id.commentCaptionText, "field 'commentCaptionText'", TextView.class);
    target.commentCaptionLast = Utils.findRequiredViewAsType(source, R.id.commentCaptionLast, "field 'commentCaptionLast'", TextView.class);
    target.loadComments = Utils.findRequiredViewAsType(source, R.id.loadComments, "field 'loadComments'", TextView.class);
    target.commentCaptionTextLast = Utils.findRequiredViewAsType(source, R.id.commentCaptionTextLast, "field 'commentCaptionTextLast'", TextView.class);
    target.cardCommentLayoutHome = Utils.findRequiredViewAsType(source, R.id.activity_card_comments_layout_home, "field 'cardCommentLayoutHome'", FrameLayout.class);
    target.commentCounter = Utils.findRequiredViewAsType(source, R.id.commentCounter, "field 'commentCounter'", TextView.class);
    target.ivSummaryIcon = Utils.findRequiredViewAsType(source, R.id.card_detail_iv_summary, "field 'ivSummaryIcon'", ImageView.class);
    target.ivCommentIcon = Utils.findRequiredViewAsType(source, R.id.ivCommentIcon, "field 'ivCommentIcon'", AppCompatImageView.class);
    target.llRepost = Utils.findRequiredViewAsType(source, R.id.llRepost, "field 'llRepost'", LinearLayoutCompat.class);
    target.txtLocation = Utils.findOptionalViewAsType(source, R.id.txtLocation, "field 'txtLocation'", TextView.class);
    target.llLocationLayout = Utils.findOptionalViewAsType(source, R.id.activity_card_author_location_layout, "field 'llLocationLayout'", LinearLayout.class);
    target.ivReportButton = Utils.findRequiredViewAsType(source, R.id.ivReportButton, "field 'ivReportButton'", ImageView.class);
    target.badgeActivityCardBackgroundLayout = Utils.findRequiredViewAsType(source, R.id.badge_activity_card_layout, "field 'badgeActivityCardBackgroundLayout'", BadgeActivityCardBackgroundLayout.class);
    target.ivActionCover = Utils.findRequiredViewAsType(source, R.id.ivBackgroundCover, "field 'ivActionCover'", ImageView.class);
    target.vidProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'vidProgressBar'", ProgressBar.class);
    target.vidPreview = Utils.findRequiredViewAsType(source, R.id.vidPreview, "field 'vidPreview'", PlayerView.class);
    target.vidMute = Utils.findRequiredViewAsType(source, R.id.vidMute, "field 'vidMute'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.imgBtnPlayVideo, "field 'imgBtnPlayVideo' and method 'onClickVideoPlayButton'");
    target.imgBtnPlayVideo = Utils.castView(view, R.id.imgBtnPlayVideo, "field 'imgBtnPlayVideo'", ImageButton.class);
    imgBtnPlayVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVideoPlayButton();
      }
    });
    target.tvTaggedUsers = Utils.findRequiredViewAsType(source, R.id.tvTaggedUsers, "field 'tvTaggedUsers'", AppCompatTextView.class);
    target.youtube_player_list = Utils.findRequiredViewAsType(source, R.id.youtube_player_list, "field 'youtube_player_list'", YouTubePlayerView.class);
    target.youtubeMinMax = Utils.findRequiredViewAsType(source, R.id.ivMinMax, "field 'youtubeMinMax'", ImageView.class);
    target.tvTextPostDisplay = Utils.findRequiredViewAsType(source, R.id.tvTextPostDisplay, "field 'tvTextPostDisplay'", AppCompatTextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view_root, "field 'emptyView'", LinearLayout.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.imageView_image, "field 'emptyImage'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.textView_text, "field 'emptyText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_card_family_layout, "method 'onClickedFeaturedHeaderItems'");
    activityCardFamilyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedFeaturedHeaderItems(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.avatar, "method 'onClickedFeaturedProfileImage'");
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedFeaturedProfileImage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_detail_btn_comment, "method 'onCommentButtonClick'");
    cardDetailBtnCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMoreTagged, "method 'onMoreTaggedClick'");
    tvMoreTaggedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreTaggedClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_arrow, "method 'onClickBack'");
    backArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
    view = source.findViewById(R.id.card_detail_btn_report);
    cardDetailBtnReportView = view;
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onReportButtonClick();
        }
      });
    }
    view = source.findViewById(R.id.card_detail_btn_share);
    cardDetailBtnShareView = view;
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onShareButtonClick();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    CardStackedDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.featuredActivityLayout = null;
    target.avatarImageView = null;
    target.tvReposter = null;
    target.ivRepost = null;
    target.llRepostCount = null;
    target.ivShare = null;
    target.cbxLikeCountV2 = null;
    target.featuredActivityHeader = null;
    target.nameTextView = null;
    target.recyclerView = null;
    target.llRecognitionFilterLayout = null;
    target.recognitionSegmentedFilters = null;
    target.txtDescription = null;
    target.txtAttribution = null;
    target.ctaButton = null;
    target.refreshLayout = null;
    target.cbxLikeCount = null;
    target.rel_bg = null;
    target.rlMedia = null;
    target.tvRepostCounter = null;
    target.cardCommentLayout = null;
    target.commentImproved = null;
    target.commentCaptionHeader = null;
    target.commentCaptionTitle = null;
    target.commentCaptionText = null;
    target.commentCaptionLast = null;
    target.loadComments = null;
    target.commentCaptionTextLast = null;
    target.cardCommentLayoutHome = null;
    target.commentCounter = null;
    target.ivSummaryIcon = null;
    target.ivCommentIcon = null;
    target.llRepost = null;
    target.txtLocation = null;
    target.llLocationLayout = null;
    target.ivReportButton = null;
    target.badgeActivityCardBackgroundLayout = null;
    target.ivActionCover = null;
    target.vidProgressBar = null;
    target.vidPreview = null;
    target.vidMute = null;
    target.imgBtnPlayVideo = null;
    target.tvTaggedUsers = null;
    target.youtube_player_list = null;
    target.youtubeMinMax = null;
    target.tvTextPostDisplay = null;
    target.emptyView = null;
    target.emptyImage = null;
    target.emptyText = null;

    if (ivRepostView != null) {
      ivRepostView.setOnClickListener(null);
      ivRepostView = null;
    }
    activityCardNameTextViewView.setOnClickListener(null);
    activityCardNameTextViewView = null;
    activityCardCtaTextViewView.setOnClickListener(null);
    activityCardCtaTextViewView = null;
    imgBtnPlayVideoView.setOnClickListener(null);
    imgBtnPlayVideoView = null;
    activityCardFamilyLayoutView.setOnClickListener(null);
    activityCardFamilyLayoutView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
    cardDetailBtnCommentView.setOnClickListener(null);
    cardDetailBtnCommentView = null;
    tvMoreTaggedView.setOnClickListener(null);
    tvMoreTaggedView = null;
    backArrowView.setOnClickListener(null);
    backArrowView = null;
    if (cardDetailBtnReportView != null) {
      cardDetailBtnReportView.setOnClickListener(null);
      cardDetailBtnReportView = null;
    }
    if (cardDetailBtnShareView != null) {
      cardDetailBtnShareView.setOnClickListener(null);
      cardDetailBtnShareView = null;
    }
  }
}
