/*
 * Binds the views of a submission detail screen to fields of SubmissionDetailActivity and routes
 * taps and text edits to the activity's methods, using the ButterKnife helper Utils and
 * DebouncingOnClickListener. The two-argument constructor looks up each view by resource id in the
 * source view and casts it to its expected type before storing it on the activity. For each
 * interactive view it also keeps a private reference and attaches a listener that calls one
 * activity method. unbind reverses this by clearing the activity's fields, detaching each listener
 * and dropping the references. It works once only, because a second call finds the target already
 * null and throws.
 */
package com.belredex.allysian.ui.tournament;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.appbar.AppBarLayout;
import com.belredex.allysian.AutoResizeTextView;
import com.belredex.allysian.R;
import com.belredex.allysian.ui.home.activitycard.BadgeActivityCardBackgroundLayout;
import com.belredex.allysian.ui.view.BetterViewAnimator;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * Keeps the target plus one View reference for each view that received a listener, so that unbind
 * can detach exactly what was attached. Views that are only stored into activity fields get no
 * reference here, since nothing needs detaching from them.
 */
public class SubmissionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled as the first step of unbind, so a null value here means the
   * bindings are already cleared.
   */
  private SubmissionDetailActivity target;

  private View avatarView;

  private View nameView;

  private View likeView;

  private View likeCountView;

  private View coverView;

  private View summaryView;

  private View newCommentView;

  /**
   * The watcher object must be kept, because removeTextChangedListener only removes the same
   * instance that was added. A newly created watcher would not match, and the original would keep
   * forwarding text to the activity.
   */
  private TextWatcher newCommentTextWatcher;

  private View postCommentView;

  private View moreCommentView;

  private View linkDetailView;

  private View photoOptionView;

  private View deleteCommentView;

  private View flagView;

  private View ctaView;

  private View muteView;

  private View maximizeView;

  private View locationView;

  private View shareView;

  private View photoButtonView;

  private View attachmentButtonView;

  private View locationButtonView;

  private View contactsButtonView;

  private View moreTaggedView;

  private View backButtonView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set. If it is not, the required ids are absent and the lookups throw.
   */
  public SubmissionDetailActivity_ViewBinding(SubmissionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required. If an id is missing from source, or the view found has another
   * type, Utils throws an exception whose message includes the given description string. Fields
   * are assigned in order, so a failure part way through leaves earlier fields set on the activity
   * and returns no binding object that could unbind them.
   */
  public SubmissionDetailActivity_ViewBinding(final SubmissionDetailActivity target, View source) {
    this.target = target;

    // Stored as a field only, with no listener, so it needs no private reference.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.card_detail_scrollview, "field 'scrollView'", NestedScrollView.class);
    // Scratch variable reused for every view that needs both a field and a listener. Each block
    // saves it into its own private field before the variable is overwritten.
    View view;
    // The description names both the field and the click method, so a lookup failure reports which
    // binding was affected.
    view = Utils.findRequiredView(source, R.id.activity_card_avatar_image_view, "field 'ivAvatar' and method 'onUserAvatarClick'");
    target.ivAvatar = Utils.castView(view, R.id.activity_card_avatar_image_view, "field 'ivAvatar'", ImageView.class);
    avatarView = view;
    // The debouncing listener ignores repeated clicks that arrive in quick succession, so a fast
    // double tap reaches onUserAvatarClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserAvatarClick();
      }
    });
    // The name text and the avatar both call onUserAvatarClick, so tapping either one has the same
    // effect.
    view = Utils.findRequiredView(source, R.id.activity_card_name_text_view, "field 'txtName' and method 'onUserAvatarClick'");
    target.txtName = Utils.castView(view, R.id.activity_card_name_text_view, "field 'txtName'", AppCompatTextView.class);
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserAvatarClick();
      }
    });
    // Because this view is a checkbox, Android toggles its checked state during performClick
    // before the click listener runs. When onLikeClick executes, cbxLike.isChecked() already holds
    // the new state.
    view = Utils.findRequiredView(source, R.id.card_detail_cbx_like, "field 'cbxLike' and method 'onLikeClick'");
    target.cbxLike = Utils.castView(view, R.id.card_detail_cbx_like, "field 'cbxLike'", AppCompatCheckBox.class);
    likeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikeClick();
      }
    });
    // The like count gets its own handler, separate from the like checkbox, even though the two
    // sit next to each other in the layout.
    view = Utils.findRequiredView(source, R.id.card_detail_like_count, "field 'txtLikeCount' and method 'onLikeCountClick'");
    target.txtLikeCount = Utils.castView(view, R.id.card_detail_like_count, "field 'txtLikeCount'", TextView.class);
    likeCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikeCountClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBackgroundCover, "field 'ivCoverImage' and method 'onImageCoverClick'");
    target.ivCoverImage = Utils.castView(view, R.id.ivBackgroundCover, "field 'ivCoverImage'", ImageView.class);
    coverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageCoverClick();
      }
    });
    // Stored as a field only; the activity shows or hides it itself.
    target.uploadProgressBar = Utils.findRequiredViewAsType(source, R.id.uploadProgressBar, "field 'uploadProgressBar'", ProgressBar.class);
    // The summary is cast to the app's AutoResizeTextView, so the layout must use that class for
    // this id or the cast check fails.
    view = Utils.findRequiredView(source, R.id.activity_card_summary_text_view, "field 'txtSummary' and method 'onClickCardDetail'");
    target.txtSummary = Utils.castView(view, R.id.activity_card_summary_text_view, "field 'txtSummary'", AutoResizeTextView.class);
    summaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCardDetail();
      }
    });
    target.txtActionContent = Utils.findRequiredViewAsType(source, R.id.card_detail_action_text, "field 'txtActionContent'", AppCompatTextView.class);
    target.rvComments = Utils.findRequiredViewAsType(source, R.id.card_detail_rv_comments, "field 'rvComments'", RecyclerView.class);
    // The comment box receives a TextWatcher instead of a click listener, so the activity is told
    // about every edit rather than about taps.
    view = Utils.findRequiredView(source, R.id.card_detail_new_comment, "field 'edtNewComment' and method 'changeText'");
    target.edtNewComment = Utils.castView(view, R.id.card_detail_new_comment, "field 'edtNewComment'", AppCompatEditText.class);
    newCommentView = view;
    // Only onTextChanged forwards anything. By the TextWatcher contract its first argument is the
    // whole current text, not just the change. For example, typing "a" after "hi" calls changeText
    // with "hia". The before and after callbacks are empty on purpose.
    newCommentTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.changeText(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(newCommentTextWatcher);
    // The post-comment button is a text view that acts as a button.
    view = Utils.findRequiredView(source, R.id.btnPostComment, "field 'btnPostComment' and method 'onClickPostComment'");
    target.btnPostComment = Utils.castView(view, R.id.btnPostComment, "field 'btnPostComment'", AppCompatTextView.class);
    postCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPostComment();
      }
    });
    // The "more comments" text calls onMoreCommentClick when tapped.
    view = Utils.findRequiredView(source, R.id.card_detail_more_comments, "field 'txtMoreComment' and method 'onMoreCommentClick'");
    target.txtMoreComment = Utils.castView(view, R.id.card_detail_more_comments, "field 'txtMoreComment'", AppCompatTextView.class);
    moreCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreCommentClick();
      }
    });
    // These views are stored as fields only; the activity drives the comment animator and the
    // progress indicators itself.
    target.commentAnimator = Utils.findRequiredViewAsType(source, R.id.card_detail_comments_animator, "field 'commentAnimator'", BetterViewAnimator.class);
    target.ivSummary = Utils.findRequiredViewAsType(source, R.id.card_detail_iv_summary, "field 'ivSummary'", ImageView.class);
    target.pbPostComment = Utils.findRequiredViewAsType(source, R.id.card_detail_pb_post_comment, "field 'pbPostComment'", ProgressBar.class);
    target.actionWrapper = Utils.findRequiredViewAsType(source, R.id.card_detail_action, "field 'actionWrapper'", LinearLayout.class);
    target.rvActions = Utils.findRequiredViewAsType(source, R.id.card_detail_rv_actions, "field 'rvActions'", RecyclerView.class);
    // The link detail text calls onLinkDetailClick when tapped.
    view = Utils.findRequiredView(source, R.id.card_detail_link_details, "field 'txtLinkDetail' and method 'onLinkDetailClick'");
    target.txtLinkDetail = Utils.castView(view, R.id.card_detail_link_details, "field 'txtLinkDetail'", AppCompatTextView.class);
    linkDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinkDetailClick();
      }
    });
    // The photo option icon calls onPhotoOption when tapped.
    view = Utils.findRequiredView(source, R.id.card_detail_iv_photo_option, "field 'ivOption' and method 'onPhotoOption'");
    target.ivOption = Utils.castView(view, R.id.card_detail_iv_photo_option, "field 'ivOption'", ImageView.class);
    photoOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhotoOption();
      }
    });
    // The delete-comment icon is bound with its own handler, distinct from the photo option icon
    // above it.
    view = Utils.findRequiredView(source, R.id.card_detail_iv_photo_option_delete_comment, "field 'ivOption_delete_comment' and method 'onDeleteCommentClick'");
    target.ivOption_delete_comment = Utils.castView(view, R.id.card_detail_iv_photo_option_delete_comment, "field 'ivOption_delete_comment'", ImageView.class);
    deleteCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteCommentClick();
      }
    });
    // The flag icon's field name and handler name are used exactly as they stand.
    view = Utils.findRequiredView(source, R.id.card_detail_action_flag, "field 'iv_action_flag' and method 'onFlagCommentClick'");
    target.iv_action_flag = Utils.castView(view, R.id.card_detail_action_flag, "field 'iv_action_flag'", ImageView.class);
    flagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFlagCommentClick();
      }
    });
    // Stored as a field only, alongside the app bar.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    // The CTA text calls onCTADetailClick, a different method from the onClickCTAButton used by
    // txtLocation further down.
    view = Utils.findRequiredView(source, R.id.activity_card_cta_text_view, "field 'buttonCTA' and method 'onCTADetailClick'");
    target.buttonCTA = Utils.castView(view, R.id.activity_card_cta_text_view, "field 'buttonCTA'", AutoResizeTextView.class);
    ctaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCTADetailClick();
      }
    });
    target.txtTapAnyIconTitle = Utils.findRequiredViewAsType(source, R.id.txtTapAnyIconTitle, "field 'txtTapAnyIconTitle'", TextView.class);
    // The separator and the comments divider are bound as plain View with no cast, so any view
    // type with these ids is accepted.
    target.separator = Utils.findRequiredView(source, R.id.separatorView, "field 'separator'");
    target.commentsDivider = Utils.findRequiredView(source, R.id.comment_divider, "field 'commentsDivider'");
    target.badgeActivityCardBackgroundLayout = Utils.findRequiredViewAsType(source, R.id.badge_activity_card_layout, "field 'badgeActivityCardBackgroundLayout'", BadgeActivityCardBackgroundLayout.class);
    // Two separate YouTube player views are bound, one under the youtube_view id and one under the
    // youtube_player id.
    target.youtubeView = Utils.findRequiredViewAsType(source, R.id.youtube_view, "field 'youtubeView'", YouTubePlayerView.class);
    target.youtubePlayerFullScreen = Utils.findRequiredViewAsType(source, R.id.youtube_player, "field 'youtubePlayerFullScreen'", YouTubePlayerView.class);
    target.fullscreenLayout = Utils.findRequiredViewAsType(source, R.id.fullscreenLayout, "field 'fullscreenLayout'", FrameLayout.class);
    target.halfScreenLayout = Utils.findRequiredViewAsType(source, R.id.halfScreenLayout, "field 'halfScreenLayout'", LinearLayout.class);
    // The video preview uses the ExoPlayer UI PlayerView class.
    target.vidPreview = Utils.findRequiredViewAsType(source, R.id.vidPreview, "field 'vidPreview'", PlayerView.class);
    target.imgBtnPlayVideo = Utils.findRequiredViewAsType(source, R.id.imgBtnPlayVideo, "field 'imgBtnPlayVideo'", ImageButton.class);
    // The mute button calls onVidMuteClicked when tapped.
    view = Utils.findRequiredView(source, R.id.vidMute, "field 'vidMute' and method 'onVidMuteClicked'");
    target.vidMute = Utils.castView(view, R.id.vidMute, "field 'vidMute'", ImageButton.class);
    muteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVidMuteClicked();
      }
    });
    // The id ivMinMax is stored into the field named vidMaximize and calls onVidMaximizeClicked.
    view = Utils.findRequiredView(source, R.id.ivMinMax, "field 'vidMaximize' and method 'onVidMaximizeClicked'");
    target.vidMaximize = Utils.castView(view, R.id.ivMinMax, "field 'vidMaximize'", ImageButton.class);
    maximizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVidMaximizeClicked();
      }
    });
    target.rootCardDetailLayout = Utils.findRequiredViewAsType(source, R.id.root_card_detail_layout, "field 'rootCardDetailLayout'", LinearLayout.class);
    // Tapping the location text calls onClickCTAButton, not a location-specific method.
    view = Utils.findRequiredView(source, R.id.txtLocation, "field 'txtLocation' and method 'onClickCTAButton'");
    target.txtLocation = Utils.castView(view, R.id.txtLocation, "field 'txtLocation'", TextView.class);
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCTAButton();
      }
    });
    // The share icon calls onShareButtonClick when tapped.
    view = Utils.findRequiredView(source, R.id.ivShare, "field 'ivShare' and method 'onShareButtonClick'");
    target.ivShare = Utils.castView(view, R.id.ivShare, "field 'ivShare'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareButtonClick();
      }
    });
    // These views are stored as fields only, with no listeners.
    target.llTagged = Utils.findRequiredViewAsType(source, R.id.llTagged, "field 'llTagged'", LinearLayout.class);
    target.tvTaggedUsers = Utils.findRequiredViewAsType(source, R.id.tvTaggedUsers, "field 'tvTaggedUsers'", AppCompatTextView.class);
    target.llTextPost = Utils.findRequiredViewAsType(source, R.id.llTextPost, "field 'llTextPost'", LinearLayout.class);
    target.tvTextPostDisplay = Utils.findRequiredViewAsType(source, R.id.tvTextPostDisplay, "field 'tvTextPostDisplay'", AppCompatTextView.class);
    target.ivMainAssetPreview = Utils.findRequiredViewAsType(source, R.id.ivMainAssetPreview, "field 'ivMainAssetPreview'", AppCompatImageView.class);
    target.llRepost = Utils.findRequiredViewAsType(source, R.id.llRepost, "field 'llRepost'", LinearLayoutCompat.class);
    target.tvReposter = Utils.findRequiredViewAsType(source, R.id.tv_reposter, "field 'tvReposter'", AutoResizeTextView.class);
    target.tvAttribution = Utils.findRequiredViewAsType(source, R.id.activity_card_attribution_text_view, "field 'tvAttribution'", AutoResizeTextView.class);
    target.ivReportButton = Utils.findRequiredViewAsType(source, R.id.ivReportButton, "field 'ivReportButton'", ImageView.class);
    // This block and the three after it bind no field, only a listener. All four views call the
    // same argument-free onClickCommentAdditional, so the call itself does not say which button
    // was tapped.
    view = Utils.findRequiredView(source, R.id.ivPhotoButton, "method 'onClickCommentAdditional'");
    photoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCommentAdditional();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAttachmentButton, "method 'onClickCommentAdditional'");
    attachmentButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCommentAdditional();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLocationButton, "method 'onClickCommentAdditional'");
    locationButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCommentAdditional();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivContactsButton, "method 'onClickCommentAdditional'");
    contactsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCommentAdditional();
      }
    });
    // The "more tagged users" view has no field, only a listener that calls onMoreTaggedClick.
    view = Utils.findRequiredView(source, R.id.tvMoreTaggedUsers, "method 'onMoreTaggedClick'");
    moreTaggedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreTaggedClick();
      }
    });
    // The back button has no field, only a listener that calls onBackButtonClick.
    view = Utils.findRequiredView(source, R.id.card_detail_back, "method 'onBackButtonClick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClick();
      }
    });
  }

  /**
   * Each step relies on the constructor having completed, since every private view reference is
   * dereferenced without a null check.
   */
  @Override
  public void unbind() {
    SubmissionDetailActivity target = this.target;
    // This guard makes a second unbind call fail loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the other work, so any later call hits the guard above.
    this.target = null;

    // After these assignments the activity's view fields are null. Activity code that runs after
    // unbind must not use them.
    target.scrollView = null;
    target.ivAvatar = null;
    target.txtName = null;
    target.cbxLike = null;
    target.txtLikeCount = null;
    target.ivCoverImage = null;
    target.uploadProgressBar = null;
    target.txtSummary = null;
    target.txtActionContent = null;
    target.rvComments = null;
    target.edtNewComment = null;
    target.btnPostComment = null;
    target.txtMoreComment = null;
    target.commentAnimator = null;
    target.ivSummary = null;
    target.pbPostComment = null;
    target.actionWrapper = null;
    target.rvActions = null;
    target.txtLinkDetail = null;
    target.ivOption = null;
    target.ivOption_delete_comment = null;
    target.iv_action_flag = null;
    target.progressBar = null;
    target.appBarLayout = null;
    target.buttonCTA = null;
    target.txtTapAnyIconTitle = null;
    target.separator = null;
    target.commentsDivider = null;
    target.badgeActivityCardBackgroundLayout = null;
    target.youtubeView = null;
    target.youtubePlayerFullScreen = null;
    target.fullscreenLayout = null;
    target.halfScreenLayout = null;
    target.vidPreview = null;
    target.imgBtnPlayVideo = null;
    target.vidMute = null;
    target.vidMaximize = null;
    target.rootCardDetailLayout = null;
    target.txtLocation = null;
    target.ivShare = null;
    target.llTagged = null;
    target.tvTaggedUsers = null;
    target.llTextPost = null;
    target.tvTextPostDisplay = null;
    target.ivMainAssetPreview = null;
    target.llRepost = null;
    target.tvReposter = null;
    target.tvAttribution = null;
    target.ivReportButton = null;

    // Each anonymous listener captures the activity. Detaching the listener stops the view from
    // holding the activity and stops late taps from reaching a torn-down screen.
    avatarView.setOnClickListener(null);
    avatarView = null;
    nameView.setOnClickListener(null);
    nameView = null;
    likeView.setOnClickListener(null);
    likeView = null;
    likeCountView.setOnClickListener(null);
    likeCountView = null;
    coverView.setOnClickListener(null);
    coverView = null;
    summaryView.setOnClickListener(null);
    summaryView = null;
    ((TextView) newCommentView).removeTextChangedListener(newCommentTextWatcher);
    // The watcher is nulled only after removal, since removal needs that reference.
    newCommentTextWatcher = null;
    newCommentView = null;
    postCommentView.setOnClickListener(null);
    postCommentView = null;
    moreCommentView.setOnClickListener(null);
    moreCommentView = null;
    linkDetailView.setOnClickListener(null);
    linkDetailView = null;
    photoOptionView.setOnClickListener(null);
    photoOptionView = null;
    deleteCommentView.setOnClickListener(null);
    deleteCommentView = null;
    flagView.setOnClickListener(null);
    flagView = null;
    ctaView.setOnClickListener(null);
    ctaView = null;
    muteView.setOnClickListener(null);
    muteView = null;
    maximizeView.setOnClickListener(null);
    maximizeView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    // The four extra-action buttons are detached one by one, even though they all share the same
    // target method.
    photoButtonView.setOnClickListener(null);
    photoButtonView = null;
    attachmentButtonView.setOnClickListener(null);
    attachmentButtonView = null;
    locationButtonView.setOnClickListener(null);
    locationButtonView = null;
    contactsButtonView.setOnClickListener(null);
    contactsButtonView = null;
    moreTaggedView.setOnClickListener(null);
    moreTaggedView = null;
    // The back button is the last listener removed. After this, the binding holds no views and no
    // target.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
