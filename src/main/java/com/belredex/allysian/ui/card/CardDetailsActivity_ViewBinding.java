package com.belredex.allysian.ui.card;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.altazo.common.data.model.chat.AtMentionsVerificationContainer;
import com.altazo.common.help.BundleHelp;
import com.altazo.common.help.GlideHelp;
import com.altazo.common.help.IntentHelp;
import com.altazo.common.help.TextHelp;
import com.altazo.common.help.WidgetHelp;
import com.altazo.responses.ChatNoteMetaData;
import com.altazo.sdk.enums.MediaType;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.responses.ConnectionResponse;
import com.belredex.allysian.AutoResizeTextView;
import com.belredex.allysian.Constants;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.altazo.ShareHelp;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.AvatarHighlightReponse;
import com.belredex.allysian.data.api.models.badge.BadgeEntity;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.entities.Comment;
import com.belredex.allysian.data.entities.Task;
import com.belredex.allysian.data.repository.ChannelDataRepository;
import com.belredex.allysian.data.repository.ContestsDataRepository;
import com.belredex.allysian.data.repository.TrainingDataRepository;
import com.belredex.allysian.data.repository.UserActivitiesDataRepository;
import com.belredex.allysian.data.repository.UserProfileDataRepository;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.base.interactor.DefaultSubscriber;
import com.belredex.allysian.domain.interactor.wl_settings.GetBrandingColor;
import com.belredex.allysian.event_bus.broadcast.DeleteActivityBroadcastReceiver;
import com.belredex.allysian.event_bus.models.DeleteCommentEvent;
import com.belredex.allysian.event_bus.models.EditCommentEvent;
import com.belredex.allysian.event_bus.rxbus.events.SelfieUploadingState;
import com.belredex.allysian.event_bus.socket.listener.DeleteActivityListener;
import com.belredex.allysian.event_bus.socket.listener.PostDetailListener;
import com.belredex.allysian.implementations.TextViewHighlightsClickLinkListener;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.common.comment.CommentAdapter;
import com.belredex.allysian.ui.common.tagged.TaggedActivity;
import com.belredex.allysian.ui.createpost.CreatePostActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.home.activitycard.BadgeActivityCardBackgroundLayout;
import com.belredex.allysian.ui.home.contests.badges.Badge;
import com.belredex.allysian.ui.home.dashboard.ActionsDashboardFragment;
import com.belredex.allysian.ui.layout.verified_user.VerifiedUserLayoutContract;
import com.belredex.allysian.ui.main.IDoubleTapMainTabIcon;
import com.belredex.allysian.ui.view.BetterViewAnimator;
import com.belredex.allysian.ui.view.MentionableMentionWatcher;
import com.belredex.allysian.ui.view.RichEditorView;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.ActionIconImageLoader;
import com.belredex.allysian.utils.DateUtils;
import com.belredex.allysian.utils.NavigationDLHelper;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.StringUtil;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.decorations.SpaceItemDecoration;
import com.belredex.allysian.utils.listener.ActionListForActionIconsListener;
import com.belredex.allysian.utils.listener.EndlessRecyclerViewScrollListener;
import com.belredex.allysian.utils.listener.FlagContentListener;
import com.belredex.allysian.utils.listener.GlideListener;
import com.belredex.allysian.utils.listener.ListenerDeleteContent;
import com.belredex.allysian.utils.listener.SimpleTextWatcher;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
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
import com.google.android.material.appbar.AppBarLayout;
import com.linkedin.android.spyglass.mentions.Mentionable;
import com.linkedin.android.spyglass.suggestions.interfaces.OnSuggestionsVisibilityChangeListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.squareup.picasso.Picasso;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.inject.Inject;
import org.parceler.Parcels;
import timber.log.Timber;

/**
 * The ButterKnife binding of the activity: its views and listeners from the layout; unbind releases them.
 */
public class CardDetailsActivity_ViewBinding implements Unbinder {
  private CardDetailsActivity target;
  private View ivBackgroundCoverView;
  private View activityCardAvatarImageViewView;
  private View activityCardNameTextViewView;
  private View activityCardCtaTextViewView;
  private View btnPostCommentView;
  private View cardDetailMoreCommentsView;
  private View cardDetailIvPhotoOptionView;
  private View cardDetailLikeCountView;
  private View cardDetailLinkDetailsView;
  private View cardDetailCbxLikeView;
  private View cardDetailIvPhotoOptionDeleteCommentView;
  private View cardDetailActionFlagView;
  private View vidMuteView;
  private View imgBtnPlayVideoView;
  private View ivMinMaxView;
  private View ivShareView;
  private View llRepostView;
  private View ivPhotoButtonView;
  private View ivAttachmentButtonView;
  private View ivLocationButtonView;
  private View ivContactsButtonView;
  private View btnBackButtonView;
  private View tvTaggedMoreUsersUsersView;
  private View cardDetailAvatarImageViewActionView;

  @UiThread
  public CardDetailsActivity_ViewBinding(CardDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardDetailsActivity_ViewBinding(final CardDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBackgroundCover, "field 'ivCoverImage' and method 'onImageCoverClick'");
    target.ivCoverImage = Utils.castView(view, R.id.ivBackgroundCover, "field 'ivCoverImage'", ImageView.class);
    ivBackgroundCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageCoverClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_card_avatar_image_view, "field 'ivAvatar' and method 'onUserAvatarClick'");
    target.ivAvatar = Utils.castView(view, R.id.activity_card_avatar_image_view, "field 'ivAvatar'", ImageView.class);
    activityCardAvatarImageViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserAvatarClick();
      }
    });
    target.tvAttribution = Utils.findRequiredViewAsType(source, R.id.activity_card_attribution_text_view, "field 'tvAttribution'", AutoResizeTextView.class);
    target.tvReposter = Utils.findRequiredViewAsType(source, R.id.tv_reposter, "field 'tvReposter'", AutoResizeTextView.class);
    target.txtSummary = Utils.findRequiredViewAsType(source, R.id.activity_card_summary_text_view, "field 'txtSummary'", AutoResizeTextView.class);
    view = Utils.findRequiredView(source, R.id.activity_card_name_text_view, "field 'txtName' and method 'onUserAvatarClick'");
    target.txtName = Utils.castView(view, R.id.activity_card_name_text_view, "field 'txtName'", AppCompatTextView.class);
    activityCardNameTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserAvatarClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_card_cta_text_view, "field 'buttonCTA' and method 'onCTADetailClick'");
    target.buttonCTA = Utils.castView(view, R.id.activity_card_cta_text_view, "field 'buttonCTA'", AutoResizeTextView.class);
    activityCardCtaTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCTADetailClick();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.rvActions = Utils.findRequiredViewAsType(source, R.id.card_detail_rv_actions, "field 'rvActions'", RecyclerView.class);
    target.rvComments = Utils.findRequiredViewAsType(source, R.id.card_detail_rv_comments, "field 'rvComments'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnPostComment, "field 'btnPostComment' and method 'onClickPostComment'");
    target.btnPostComment = Utils.castView(view, R.id.btnPostComment, "field 'btnPostComment'", AppCompatTextView.class);
    btnPostCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPostComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_detail_more_comments, "field 'txtMoreComment' and method 'onMoreCommentClick'");
    target.txtMoreComment = Utils.castView(view, R.id.card_detail_more_comments, "field 'txtMoreComment'", AppCompatTextView.class);
    cardDetailMoreCommentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreCommentClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_detail_iv_photo_option, "field 'ivOption' and method 'onPhotoOption'");
    target.ivOption = Utils.castView(view, R.id.card_detail_iv_photo_option, "field 'ivOption'", ImageView.class);
    cardDetailIvPhotoOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhotoOption();
      }
    });
    target.commentAnimator = Utils.findRequiredViewAsType(source, R.id.card_detail_comments_animator, "field 'commentAnimator'", BetterViewAnimator.class);
    target.pbPostComment = Utils.findRequiredViewAsType(source, R.id.card_detail_pb_post_comment, "field 'pbPostComment'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.card_detail_like_count, "field 'txtLikeCount' and method 'onLikeCountClick'");
    target.txtLikeCount = Utils.castView(view, R.id.card_detail_like_count, "field 'txtLikeCount'", TextView.class);
    cardDetailLikeCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikeCountClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_detail_link_details, "field 'txtLinkDetail' and method 'onLinkDetailClick'");
    target.txtLinkDetail = Utils.castView(view, R.id.card_detail_link_details, "field 'txtLinkDetail'", AppCompatTextView.class);
    cardDetailLinkDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinkDetailClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_detail_cbx_like, "field 'cbxLike' and method 'onLikeClick'");
    target.cbxLike = Utils.castView(view, R.id.card_detail_cbx_like, "field 'cbxLike'", AppCompatCheckBox.class);
    cardDetailCbxLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikeClick();
      }
    });
    target.commentCounter = Utils.findRequiredViewAsType(source, R.id.commentCounter, "field 'commentCounter'", TextView.class);
    target.repostCounter = Utils.findRequiredViewAsType(source, R.id.card_detail_repost_count, "field 'repostCounter'", TextView.class);
    target.commentsDivider = Utils.findRequiredViewAsType(source, R.id.comment_divider, "field 'commentsDivider'", View.class);
    target.edtNewComment = Utils.findRequiredViewAsType(source, R.id.card_detail_new_comment, "field 'edtNewComment'", RichEditorView.class);
    target.ivSummary = Utils.findRequiredViewAsType(source, R.id.card_detail_iv_summary, "field 'ivSummary'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.card_detail_iv_photo_option_delete_comment, "field 'ivOption_delete_comment' and method 'onDeleteCommentClick'");
    target.ivOption_delete_comment = Utils.castView(view, R.id.card_detail_iv_photo_option_delete_comment, "field 'ivOption_delete_comment'", ImageView.class);
    cardDetailIvPhotoOptionDeleteCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteCommentClick();
      }
    });
    target.actionWrapper = Utils.findRequiredViewAsType(source, R.id.card_detail_action, "field 'actionWrapper'", LinearLayout.class);
    target.txtActionContent = Utils.findRequiredViewAsType(source, R.id.card_detail_action_text, "field 'txtActionContent'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.card_detail_action_flag, "field 'iv_action_flag' and method 'onFlagCommentClick'");
    target.iv_action_flag = Utils.castView(view, R.id.card_detail_action_flag, "field 'iv_action_flag'", ImageView.class);
    cardDetailActionFlagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFlagCommentClick();
      }
    });
    target.rootCardDetailLayout = Utils.findRequiredViewAsType(source, R.id.root_card_detail_layout, "field 'rootCardDetailLayout'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.card_detail_scrollview, "field 'scrollView'", NestedScrollView.class);
    target.vidPreview = Utils.findRequiredViewAsType(source, R.id.vidPreview, "field 'vidPreview'", PlayerView.class);
    view = Utils.findRequiredView(source, R.id.vidMute, "field 'vidMute' and method 'onVidMuteClicked'");
    target.vidMute = Utils.castView(view, R.id.vidMute, "field 'vidMute'", ImageButton.class);
    vidMuteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVidMuteClicked();
      }
    });
    target.vidMuteUnmute = Utils.findRequiredViewAsType(source, R.id.ivMuteUnmute, "field 'vidMuteUnmute'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imgBtnPlayVideo, "field 'imgBtnPlayVideo' and method 'onClickVideoPlayButton'");
    target.imgBtnPlayVideo = Utils.castView(view, R.id.imgBtnPlayVideo, "field 'imgBtnPlayVideo'", ImageButton.class);
    imgBtnPlayVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVideoPlayButton();
      }
    });
    target.uploadProgressBar = Utils.findRequiredViewAsType(source, R.id.uploadProgressBar, "field 'uploadProgressBar'", ProgressBar.class);
    target.fullscreenLayout = Utils.findRequiredViewAsType(source, R.id.fullscreenLayout, "field 'fullscreenLayout'", FrameLayout.class);
    target.halfScreenLayout = Utils.findRequiredViewAsType(source, R.id.halfScreenLayout, "field 'halfScreenLayout'", LinearLayout.class);
    target.youtubeView = Utils.findRequiredViewAsType(source, R.id.youtube_player_list, "field 'youtubeView'", YouTubePlayerView.class);
    target.youtubePlayerFullScreen = Utils.findRequiredViewAsType(source, R.id.youtube_player, "field 'youtubePlayerFullScreen'", YouTubePlayerView.class);
    view = Utils.findRequiredView(source, R.id.ivMinMax, "field 'vidMaximize' and method 'onVidMaximizeClicked'");
    target.vidMaximize = Utils.castView(view, R.id.ivMinMax, "field 'vidMaximize'", ImageView.class);
    ivMinMaxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVidMaximizeClicked();
      }
    });
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.ivReportButton = Utils.findRequiredViewAsType(source, R.id.ivReportButton, "field 'ivReportButton'", ImageView.class);
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txtLocation, "field 'txtLocation'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.ivRepost = Utils.findRequiredViewAsType(source, R.id.ivRepost, "field 'ivRepost'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivShare, "field 'ivShare' and method 'onShareButtonClick'");
    target.ivShare = Utils.castView(view, R.id.ivShare, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareButtonClick();
      }
    });
    target.llRepostCount = Utils.findRequiredViewAsType(source, R.id.llRepostCount, "field 'llRepostCount'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llRepost, "field 'llRepost' and method 'onRepostButtonClicked'");
    target.llRepost = Utils.castView(view, R.id.llRepost, "field 'llRepost'", LinearLayoutCompat.class);
    llRepostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRepostButtonClicked();
      }
    });
    target.tvTextPostDisplay = Utils.findRequiredViewAsType(source, R.id.tvTextPostDisplay, "field 'tvTextPostDisplay'", AppCompatTextView.class);
    target.llTextPost = Utils.findRequiredViewAsType(source, R.id.llTextPost, "field 'llTextPost'", LinearLayout.class);
    target.llTagged = Utils.findRequiredViewAsType(source, R.id.llTagged, "field 'llTagged'", LinearLayout.class);
    target.tvTaggedUsers = Utils.findRequiredViewAsType(source, R.id.tvTaggedUsers, "field 'tvTaggedUsers'", AppCompatTextView.class);
    target.separator = Utils.findRequiredViewAsType(source, R.id.separatorView, "field 'separator'", View.class);
    target.txtTapAnyIconTitle = Utils.findRequiredViewAsType(source, R.id.txtTapAnyIconTitle, "field 'txtTapAnyIconTitle'", TextView.class);
    target.badgeActivityCardBackgroundLayout = Utils.findRequiredViewAsType(source, R.id.badge_activity_card_layout, "field 'badgeActivityCardBackgroundLayout'", BadgeActivityCardBackgroundLayout.class);
    view = Utils.findRequiredView(source, R.id.ivPhotoButton, "method 'onClickCommentAdditional'");
    ivPhotoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCommentAdditional();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAttachmentButton, "method 'onClickCommentAdditional'");
    ivAttachmentButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCommentAdditional();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLocationButton, "method 'onClickCommentAdditional'");
    ivLocationButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCommentAdditional();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivContactsButton, "method 'onClickCommentAdditional'");
    ivContactsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCommentAdditional();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBackButton, "method 'onBackButtonClick'");
    btnBackButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTaggedMoreUsersUsers, "method 'onMoreTaggedClick'");
    tvTaggedMoreUsersUsersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreTaggedClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_detail_avatar_image_view_action, "method 'onClickCardDetail'");
    cardDetailAvatarImageViewActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCardDetail();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CardDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCoverImage = null;
    target.ivAvatar = null;
    target.tvAttribution = null;
    target.tvReposter = null;
    target.txtSummary = null;
    target.txtName = null;
    target.buttonCTA = null;
    target.progressBar = null;
    target.rvActions = null;
    target.rvComments = null;
    target.btnPostComment = null;
    target.txtMoreComment = null;
    target.ivOption = null;
    target.commentAnimator = null;
    target.pbPostComment = null;
    target.txtLikeCount = null;
    target.txtLinkDetail = null;
    target.cbxLike = null;
    target.commentCounter = null;
    target.repostCounter = null;
    target.commentsDivider = null;
    target.edtNewComment = null;
    target.ivSummary = null;
    target.ivOption_delete_comment = null;
    target.actionWrapper = null;
    target.txtActionContent = null;
    target.iv_action_flag = null;
    target.rootCardDetailLayout = null;
    target.scrollView = null;
    target.vidPreview = null;
    target.vidMute = null;
    target.vidMuteUnmute = null;
    target.imgBtnPlayVideo = null;
    target.uploadProgressBar = null;
    target.fullscreenLayout = null;
    target.halfScreenLayout = null;
    target.youtubeView = null;
    target.youtubePlayerFullScreen = null;
    target.vidMaximize = null;
    target.appBarLayout = null;
    target.ivReportButton = null;
    target.txtLocation = null;
    target.refreshLayout = null;
    target.ivRepost = null;
    target.ivShare = null;
    target.llRepostCount = null;
    target.llRepost = null;
    target.tvTextPostDisplay = null;
    target.llTextPost = null;
    target.llTagged = null;
    target.tvTaggedUsers = null;
    target.separator = null;
    target.txtTapAnyIconTitle = null;
    target.badgeActivityCardBackgroundLayout = null;

    ivBackgroundCoverView.setOnClickListener(null);
    ivBackgroundCoverView = null;
    activityCardAvatarImageViewView.setOnClickListener(null);
    activityCardAvatarImageViewView = null;
    activityCardNameTextViewView.setOnClickListener(null);
    activityCardNameTextViewView = null;
    activityCardCtaTextViewView.setOnClickListener(null);
    activityCardCtaTextViewView = null;
    btnPostCommentView.setOnClickListener(null);
    btnPostCommentView = null;
    cardDetailMoreCommentsView.setOnClickListener(null);
    cardDetailMoreCommentsView = null;
    cardDetailIvPhotoOptionView.setOnClickListener(null);
    cardDetailIvPhotoOptionView = null;
    cardDetailLikeCountView.setOnClickListener(null);
    cardDetailLikeCountView = null;
    cardDetailLinkDetailsView.setOnClickListener(null);
    cardDetailLinkDetailsView = null;
    cardDetailCbxLikeView.setOnClickListener(null);
    cardDetailCbxLikeView = null;
    cardDetailIvPhotoOptionDeleteCommentView.setOnClickListener(null);
    cardDetailIvPhotoOptionDeleteCommentView = null;
    cardDetailActionFlagView.setOnClickListener(null);
    cardDetailActionFlagView = null;
    vidMuteView.setOnClickListener(null);
    vidMuteView = null;
    imgBtnPlayVideoView.setOnClickListener(null);
    imgBtnPlayVideoView = null;
    ivMinMaxView.setOnClickListener(null);
    ivMinMaxView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    llRepostView.setOnClickListener(null);
    llRepostView = null;
    ivPhotoButtonView.setOnClickListener(null);
    ivPhotoButtonView = null;
    ivAttachmentButtonView.setOnClickListener(null);
    ivAttachmentButtonView = null;
    ivLocationButtonView.setOnClickListener(null);
    ivLocationButtonView = null;
    ivContactsButtonView.setOnClickListener(null);
    ivContactsButtonView = null;
    btnBackButtonView.setOnClickListener(null);
    btnBackButtonView = null;
    tvTaggedMoreUsersUsersView.setOnClickListener(null);
    tvTaggedMoreUsersUsersView = null;
    cardDetailAvatarImageViewActionView.setOnClickListener(null);
    cardDetailAvatarImageViewActionView = null;
  }
}
