/*
 * Binds the views of a tournament detail page into the fields of TournamentDetailPageData under a
 * given root view, and attaches click handlers to ten of them. Lookups go through ButterKnife's
 * Utils helpers. Required lookups throw if an id is missing or the view has the wrong type, while
 * the summary icon lookup is optional and may leave its field null. Views that get listeners are
 * also stored in private fields of the binding, because unbind() nulls the target's fields before
 * it removes the listeners. unbind() may run only once; a second call throws.
 */
package com.belredex.allysian.ui.tournament;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.belredex.allysian.AutoResizeTextView;
import com.belredex.allysian.R;
import com.belredex.allysian.live_stream.ytPlayer.YoutubePlayerView;

/**
 * The only constructor takes an explicit source view, so the caller must pass the root the page
 * layout was inflated into.
 */
public class TournamentDetailPageData_ViewBinding implements Unbinder {
  private TournamentDetailPageData target;

  /**
   * Each of the ten View fields here holds a view that gets a click listener in the constructor,
   * so unbind() can detach it.
   */
  private View view7f0a0035;

  private View view7f0a0391;

  private View view7f0a0510;

  private View view7f0a0520;

  private View view7f0a0522;

  private View view7f0a0523;

  private View view7f0a0525;

  private View view7f0a0552;

  private View view7f0a0566;

  private View view7f0a0835;

  /**
   * Every id below is looked up beneath source. A view outside that subtree fails its required
   * lookup with IllegalStateException naming the field.
   */
  public TournamentDetailPageData_ViewBinding(final TournamentDetailPageData target, View source) {
    this.target = target;

    View view;
    target.featuredItem = Utils.findRequiredViewAsType(source, R.id.featured_item, "field 'featuredItem'", ConstraintLayout.class);
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tvPageTitle, "field 'tvPageTitle'", AppCompatTextView.class);
    // This is the only handler here that receives the clicked view p0; the others take no
    // argument.
    view = Utils.findRequiredView(source, R.id.activity_card_avatar_image_view, "field 'avatarImageView' and method 'onClickedFeaturedProfileImage'");
    target.avatarImageView = Utils.castView(view, R.id.activity_card_avatar_image_view, "field 'avatarImageView'", ImageView.class);
    // The view is stored before its listener is attached, so once construction completes, unbind()
    // can always reach it.
    view7f0a0523 = view;
    // The listener captures target, which stays reachable from the view until unbind() clears the
    // listener. Debouncing lets one click through while an earlier one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedFeaturedProfileImage(p0);
      }
    });
    target.cardCommentLayout = Utils.findRequiredViewAsType(source, R.id.card_comment_layout, "field 'cardCommentLayout'", LinearLayout.class);
    // A CompoundButton toggles its checked state before it calls its click listener, so
    // onLikeButtonClick sees the state after the tap.
    view = Utils.findRequiredView(source, R.id.cbxLikeCount, "field 'cbxLikeCount' and method 'onLikeButtonClick'");
    target.cbxLikeCount = Utils.castView(view, R.id.cbxLikeCount, "field 'cbxLikeCount'", AppCompatCheckBox.class);
    view7f0a0391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikeButtonClick();
      }
    });
    // The caption views and commentCounter are plain required lookups and get no listener here.
    target.commentCaptionLast = Utils.findRequiredViewAsType(source, R.id.commentCaptionLast, "field 'commentCaptionLast'", TextView.class);
    target.commentCaptionText = Utils.findRequiredViewAsType(source, R.id.commentCaptionText, "field 'commentCaptionText'", TextView.class);
    target.commentCaptionTextLast = Utils.findRequiredViewAsType(source, R.id.commentCaptionTextLast, "field 'commentCaptionTextLast'", TextView.class);
    target.commentCaptionTitle = Utils.findRequiredViewAsType(source, R.id.commentCaptionTitle, "field 'commentCaptionTitle'", TextView.class);
    target.commentCounter = Utils.findRequiredViewAsType(source, R.id.commentCounter, "field 'commentCounter'", TextView.class);
    target.ctaButton = Utils.findRequiredViewAsType(source, R.id.activity_card_cta_text_view, "field 'ctaButton'", AutoResizeTextView.class);
    target.ivActionCover = Utils.findRequiredViewAsType(source, R.id.ivBackgroundCover, "field 'ivActionCover'", ImageView.class);
    // The view is found for the handler and then cast into ivReportButton, so a view under this id
    // that is not an ImageView fails at the cast.
    view = Utils.findRequiredView(source, R.id.ivReportButton, "method 'onReportButtonClick'");
    target.ivReportButton = Utils.castView(view, R.id.ivReportButton, "field 'ivReportButton'", ImageView.class);
    view7f0a0566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReportButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShare, "field 'ivShare' and method 'onShareButtonClick'");
    target.ivShare = Utils.castView(view, R.id.ivShare, "field 'ivShare'", ImageView.class);
    view7f0a0835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareButtonClick();
      }
    });
    // This is the only optional lookup. When card_detail_iv_summary is absent, ivSummaryIcon
    // becomes null instead of an exception being thrown, so page code must check it for null. A
    // view that is present but of the wrong type still throws.
    target.ivSummaryIcon = Utils.findOptionalViewAsType(source, R.id.card_detail_iv_summary, "field 'ivSummaryIcon'", ImageView.class);
    target.loadComments = Utils.findRequiredViewAsType(source, R.id.loadComments, "field 'loadComments'", TextView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.activity_card_name_text_view, "field 'nameTextView'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.activity_card_summary_text_view, "field 'txtDescription'", TextView.class);
    // The fields youtubeMinMax and youtubeMuteUnmute are bound from the ids ivMinMax and
    // ivMuteUnmute; the R.id decides which view is used.
    view = Utils.findRequiredView(source, R.id.ivMinMax, "field 'youtubeMinMax' and method 'onClickYouTubeMinMax'");
    target.youtubeMinMax = Utils.castView(view, R.id.ivMinMax, "field 'youtubeMinMax'", ImageView.class);
    view7f0a0522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickYouTubeMinMax();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMuteUnmute, "field 'youtubeMuteUnmute' and method 'onClickYouTubeMuteUnmute'");
    target.youtubeMuteUnmute = Utils.castView(view, R.id.ivMuteUnmute, "field 'youtubeMuteUnmute'", ImageView.class);
    view7f0a0525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickYouTubeMuteUnmute();
      }
    });
    target.youtube_player_list = Utils.findRequiredViewAsType(source, R.id.youtube_player_list, "field 'youtube_player_list'", YoutubePlayerView.class);
    target.rel_bg = Utils.findRequiredViewAsType(source, R.id.rel_bg, "field 'rel_bg'", RelativeLayout.class);
    // A child view with its own click listener consumes the tap, so onClickRlYouTubeParent fires
    // only for taps that no clickable child takes.
    view = Utils.findRequiredView(source, R.id.rel_youtube_parent, "field 'rel_youtube_parent' and method 'onClickRlYouTubeParent'");
    target.rel_youtube_parent = Utils.castView(view, R.id.rel_youtube_parent, "field 'rel_youtube_parent'", RelativeLayout.class);
    view7f0a0520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRlYouTubeParent();
      }
    });
    // vidPreview is an ExoPlayer PlayerView, bound separately from the YouTube player view above.
    // Both are required, so the layout must contain both.
    target.vidPreview = Utils.findRequiredViewAsType(source, R.id.vidPreview, "field 'vidPreview'", PlayerView.class);
    view = Utils.findRequiredView(source, R.id.vidMute, "field 'vidMute' and method 'onVideoMuteClicked'");
    target.vidMute = Utils.castView(view, R.id.vidMute, "field 'vidMute'", ImageButton.class);
    view7f0a0035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoMuteClicked();
      }
    });
    // The id here is the generic progressBar. If several views under source share it, the first
    // one found in the tree is bound.
    target.vidProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'vidProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.ivCommentIcon, "field 'ivCommentIcon' and method 'onCommentButtonClick'");
    target.ivCommentIcon = Utils.castView(view, R.id.ivCommentIcon, "field 'ivCommentIcon'", AppCompatImageView.class);
    view7f0a0510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentButtonClick();
      }
    });
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txtLocation, "field 'txtLocation'", TextView.class);
    // The list and the empty-view group are bound side by side. Nothing here sets visibility, so
    // choosing which one shows is left to the page code.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyViewRoot = Utils.findRequiredViewAsType(source, R.id.empty_view_root, "field 'emptyViewRoot'", LinearLayoutCompat.class);
    target.emptyViewImage = Utils.findRequiredViewAsType(source, R.id.empty_view_image, "field 'emptyViewImage'", ImageView.class);
    target.emptyViewTitle = Utils.findRequiredViewAsType(source, R.id.empty_view_title, "field 'emptyViewTitle'", AppCompatTextView.class);
    target.emptyViewSubtitle = Utils.findRequiredViewAsType(source, R.id.empty_view_subtitle, "field 'emptyViewSubtitle'", AppCompatTextView.class);
    // Finding the view and then casting it behaves like findRequiredViewAsType: a missing or
    // mistyped social_new_design_2 throws with the field name.
    target.llCommunityActions = Utils.castView(Utils.findRequiredView(source, R.id.social_new_design_2, "field 'llCommunityActions'"), R.id.social_new_design_2, "field 'llCommunityActions'", LinearLayout.class);
    target.llTermsAndConditions = Utils.findRequiredViewAsType(source, R.id.llTermsAndConditions, "field 'llTermsAndConditions'", LinearLayout.class);
    target.tvTermsAndConditions = Utils.findRequiredViewAsType(source, R.id.tvTermsAndConditions, "field 'tvTermsAndConditions'", AppCompatTextView.class);
    target.tvTermsAndConditionsLink = Utils.findRequiredViewAsType(source, R.id.tvTermsAndConditionsLink, "field 'tvTermsAndConditionsLink'", AppCompatTextView.class);
    target.flCommentsLayout = Utils.castView(Utils.findRequiredView(source, R.id.activity_card_comments_layout_home, "field 'flCommentsLayout'"), R.id.activity_card_comments_layout_home, "field 'flCommentsLayout'", FrameLayout.class);
    target.flActivityCardHeaderLayout = Utils.castView(Utils.findRequiredView(source, R.id.activity_card_header_layout, "field 'flActivityCardHeaderLayout'"), R.id.activity_card_header_layout, "field 'flActivityCardHeaderLayout'", FrameLayout.class);
    // Setting a click listener also makes the view clickable, so the likes count takes taps even
    // if the layout does not mark it clickable.
    view = Utils.findRequiredView(source, R.id.txtLikesCount, "method 'onLikesCountClick'");
    target.txtLikesCount = Utils.castView(view, R.id.txtLikesCount, "field 'txtLikesCount'", TextView.class);
    view7f0a0552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikesCountClick();
      }
    });
  }

  @Override
  public void unbind() {
    TournamentDetailPageData target = this.target;
    // Clearing target before nulling fields and removing listeners makes any second call fail at
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // ivSummaryIcon is nulled along with the rest, which is harmless when the optional lookup
    // already left it null.
    target.featuredItem = null;
    target.tvPageTitle = null;
    target.avatarImageView = null;
    target.cardCommentLayout = null;
    target.cbxLikeCount = null;
    target.commentCaptionLast = null;
    target.commentCaptionText = null;
    target.commentCaptionTextLast = null;
    target.commentCaptionTitle = null;
    target.commentCounter = null;
    target.ctaButton = null;
    target.ivActionCover = null;
    target.ivReportButton = null;
    target.ivShare = null;
    target.ivSummaryIcon = null;
    target.loadComments = null;
    target.nameTextView = null;
    target.txtDescription = null;
    target.youtubeMinMax = null;
    target.youtubeMuteUnmute = null;
    target.youtube_player_list = null;
    target.rel_bg = null;
    target.rel_youtube_parent = null;
    target.vidPreview = null;
    target.vidMute = null;
    target.vidProgressBar = null;
    target.ivCommentIcon = null;
    target.txtLocation = null;
    target.recyclerView = null;
    target.emptyViewRoot = null;
    target.emptyViewImage = null;
    target.emptyViewTitle = null;
    target.emptyViewSubtitle = null;
    target.llCommunityActions = null;
    target.llTermsAndConditions = null;
    target.tvTermsAndConditions = null;
    target.tvTermsAndConditionsLink = null;
    target.flCommentsLayout = null;
    target.flActivityCardHeaderLayout = null;
    target.txtLikesCount = null;

    // Listeners are removed through the binding's own fields because the target's fields were
    // nulled just above. This drops each anonymous listener, and the target reference it captured,
    // from its view.
    view7f0a0523.setOnClickListener(null);
    view7f0a0523 = null;
    view7f0a0391.setOnClickListener(null);
    view7f0a0391 = null;
    view7f0a0566.setOnClickListener(null);
    view7f0a0566 = null;
    view7f0a0835.setOnClickListener(null);
    view7f0a0835 = null;
    view7f0a0522.setOnClickListener(null);
    view7f0a0522 = null;
    view7f0a0525.setOnClickListener(null);
    view7f0a0525 = null;
    view7f0a0520.setOnClickListener(null);
    view7f0a0520 = null;
    view7f0a0035.setOnClickListener(null);
    view7f0a0035 = null;
    view7f0a0510.setOnClickListener(null);
    view7f0a0510 = null;
    view7f0a0552.setOnClickListener(null);
    view7f0a0552 = null;
  }
}
