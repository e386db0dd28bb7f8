/*
 * Wires a ChallengeSubmissionContentLayout to its child views. The constructor looks up each view
 * by id under a source view, casts it to the field's type and stores it on the target. It also
 * attaches debounced click handlers to four of those views that call back into the target. Those
 * four views are kept here as well, so unbind can detach their listeners after it has nulled every
 * target field. unbind works once per binding: a second call throws IllegalStateException because
 * the target reference is already cleared.
 */
package com.belredex.allysian.ui.challenges;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.belredex.allysian.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class ChallengeSubmissionContentLayout_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null afterwards marks the bindings as cleared, which is exactly what the
   * guard in unbind tests.
   */
  private ChallengeSubmissionContentLayout target;

  /**
   * The four views that get click listeners, saved so unbind can remove the listeners; by then the
   * target's own fields are already null, so these are the only remaining handles.
   */
  private View minMax1View;
  private View minMax2View;
  private View vidMute1View;
  private View vidMute2View;

  /**
   * Passes the target itself as the search root, so every id must resolve inside the layout's own
   * view hierarchy.
   */
  public ChallengeSubmissionContentLayout_ViewBinding(ChallengeSubmissionContentLayout target) {
    this(target, target);
  }

  /**
   * Every lookup is required: Butterknife's Utils throws IllegalStateException when an id is
   * absent under source or the view has the wrong type, and the quoted strings name the field or
   * method in that message.
   */
  public ChallengeSubmissionContentLayout_ViewBinding(final ChallengeSubmissionContentLayout target,
      View source) {
    this.target = target;

    View view;
    target.llItems = Utils.findRequiredViewAsType(source, R.id.llItems, "field 'llItems'", ConstraintLayout.class);
    target.rel_bg1 = Utils.findRequiredViewAsType(source, R.id.rel_bg1, "field 'rel_bg1'", LinearLayout.class);
    target.rel_bg2 = Utils.findRequiredViewAsType(source, R.id.rel_bg2, "field 'rel_bg2'", LinearLayout.class);
    // The field and id names differ here: ivActionCover1 is bound to the view with id
    // ivBackgroundCover1, and ivActionCover2 to ivBackgroundCover2.
    target.ivActionCover1 = Utils.findRequiredViewAsType(source, R.id.ivBackgroundCover1, "field 'ivActionCover1'", ImageView.class);
    target.ivActionCover2 = Utils.findRequiredViewAsType(source, R.id.ivBackgroundCover2, "field 'ivActionCover2'", ImageView.class);
    target.youtube_player_list1 = Utils.findRequiredViewAsType(source, R.id.youtube_player_list1, "field 'youtube_player_list1'", YouTubePlayerView.class);
    target.youtube_player_list2 = Utils.findRequiredViewAsType(source, R.id.youtube_player_list2, "field 'youtube_player_list2'", YouTubePlayerView.class);
    // For a clickable view, a plain lookup comes first so the same View can be cast into the
    // field, saved for unbind, and given the listener.
    view = Utils.findRequiredView(source, R.id.ivMinMax1, "field 'vidMinMax1' and method 'onClickContent1'");
    target.vidMinMax1 = Utils.castView(view, R.id.ivMinMax1, "field 'vidMinMax1'", ImageView.class);
    minMax1View = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so a fast double tap runs onClickContent1 once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickContent1();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMinMax2, "field 'vidMinMax2' and method 'onClickContent2'");
    target.vidMinMax2 = Utils.castView(view, R.id.ivMinMax2, "field 'vidMinMax2'", ImageView.class);
    minMax2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickContent2();
      }
    });
    // The YouTube min/max and mute views are bound as fields only; no click handlers are attached
    // to them in this class.
    target.youtubeMinMax1 = Utils.findRequiredViewAsType(source, R.id.ivYTMinMax1, "field 'youtubeMinMax1'", ImageView.class);
    target.youtubeMinMax2 = Utils.findRequiredViewAsType(source, R.id.ivYTMinMax2, "field 'youtubeMinMax2'", ImageView.class);
    target.youtubeMuteUnmute1 = Utils.findRequiredViewAsType(source, R.id.ivMuteUnmute1, "field 'youtubeMuteUnmute1'", ImageView.class);
    target.youtubeMuteUnmute2 = Utils.findRequiredViewAsType(source, R.id.ivMuteUnmute2, "field 'youtubeMuteUnmute2'", ImageView.class);
    target.rel_youtube_parent1 = Utils.findRequiredViewAsType(source, R.id.rel_youtube_parent1, "field 'rel_youtube_parent1'", RelativeLayout.class);
    target.rel_youtube_parent2 = Utils.findRequiredViewAsType(source, R.id.rel_youtube_parent2, "field 'rel_youtube_parent2'", RelativeLayout.class);
    target.vidPreview1 = Utils.findRequiredViewAsType(source, R.id.vidPreview1, "field 'vidPreview1'", PlayerView.class);
    target.vidPreview2 = Utils.findRequiredViewAsType(source, R.id.vidPreview2, "field 'vidPreview2'", PlayerView.class);
    // Unlike the min/max controls, the mute controls are ImageButtons, and castView fails if the
    // layout uses another type for this id.
    view = Utils.findRequiredView(source, R.id.vidMute1, "field 'vidMute1' and method 'onVideoMute1Clicked'");
    target.vidMute1 = Utils.castView(view, R.id.vidMute1, "field 'vidMute1'", ImageButton.class);
    vidMute1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoMute1Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.vidMute2, "field 'vidMute2' and method 'onVideoMute2Clicked'");
    target.vidMute2 = Utils.castView(view, R.id.vidMute2, "field 'vidMute2'", ImageButton.class);
    vidMute2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoMute2Clicked();
      }
    });
    target.vidProgressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'vidProgressBar1'", ProgressBar.class);
    target.vidProgressBar2 = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'vidProgressBar2'", ProgressBar.class);
    target.headerText1 = Utils.findRequiredViewAsType(source, R.id.headerText1, "field 'headerText1'", AppCompatTextView.class);
    target.headerText2 = Utils.findRequiredViewAsType(source, R.id.headerText2, "field 'headerText2'", AppCompatTextView.class);
    // Bound as a plain View, so no type check applies and any view type with this id is accepted.
    target.submissionDivider = Utils.findRequiredView(source, R.id.submission_divider, "field 'submissionDivider'");
    target.content1 = Utils.findRequiredViewAsType(source, R.id.content1, "field 'content1'", RelativeLayout.class);
    target.content2 = Utils.findRequiredViewAsType(source, R.id.content2, "field 'content2'", RelativeLayout.class);
    target.footer1 = Utils.findRequiredViewAsType(source, R.id.itemFooter1, "field 'footer1'", LinearLayout.class);
    target.footer2 = Utils.findRequiredViewAsType(source, R.id.itemFooter2, "field 'footer2'", LinearLayout.class);
    target.tvLikesNumber1 = Utils.findRequiredViewAsType(source, R.id.tvLikesNumber1, "field 'tvLikesNumber1'", AppCompatTextView.class);
    target.tvLikesNumber2 = Utils.findRequiredViewAsType(source, R.id.tvLikesNumber2, "field 'tvLikesNumber2'", AppCompatTextView.class);
    target.tvVoteButton1 = Utils.findRequiredViewAsType(source, R.id.tvVoteButton1, "field 'tvVoteButton1'", AppCompatTextView.class);
    target.tvVoteButton2 = Utils.findRequiredViewAsType(source, R.id.tvVoteButton2, "field 'tvVoteButton2'", AppCompatTextView.class);
    target.ivLike1 = Utils.findRequiredViewAsType(source, R.id.ivLike1, "field 'ivLike1'", AppCompatCheckBox.class);
    target.ivLike2 = Utils.findRequiredViewAsType(source, R.id.ivLike2, "field 'ivLike2'", AppCompatCheckBox.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tvName1, "field 'tvName1'", AppCompatTextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tvName2, "field 'tvName2'", AppCompatTextView.class);
    target.tvLastTime1 = Utils.findRequiredViewAsType(source, R.id.tvLastTime1, "field 'tvLastTime1'", AppCompatTextView.class);
    target.tvLastTime2 = Utils.findRequiredViewAsType(source, R.id.tvLastTime2, "field 'tvLastTime2'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ChallengeSubmissionContentLayout target = this.target;
    // The target is moved into a local and the field is nulled before anything is cleared, so a
    // repeated call hits this guard instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields by the target raises NullPointerException rather than
    // reaching views that are no longer bound.
    target.llItems = null;
    target.rel_bg1 = null;
    target.rel_bg2 = null;
    target.ivActionCover1 = null;
    target.ivActionCover2 = null;
    target.youtube_player_list1 = null;
    target.youtube_player_list2 = null;
    target.vidMinMax1 = null;
    target.vidMinMax2 = null;
    target.youtubeMinMax1 = null;
    target.youtubeMinMax2 = null;
    target.youtubeMuteUnmute1 = null;
    target.youtubeMuteUnmute2 = null;
    target.rel_youtube_parent1 = null;
    target.rel_youtube_parent2 = null;
    target.vidPreview1 = null;
    target.vidPreview2 = null;
    target.vidMute1 = null;
    target.vidMute2 = null;
    target.vidProgressBar1 = null;
    target.vidProgressBar2 = null;
    target.headerText1 = null;
    target.headerText2 = null;
    target.submissionDivider = null;
    target.content1 = null;
    target.content2 = null;
    target.footer1 = null;
    target.footer2 = null;
    target.tvLikesNumber1 = null;
    target.tvLikesNumber2 = null;
    target.tvVoteButton1 = null;
    target.tvVoteButton2 = null;
    target.ivLike1 = null;
    target.ivLike2 = null;
    target.tvName1 = null;
    target.tvName2 = null;
    target.tvLastTime1 = null;
    target.tvLastTime2 = null;

    // Listeners must be removed through the saved views because the target's fields are already
    // null; each anonymous listener refers to the target, so leaving them set would keep the
    // target reachable from the views.
    minMax1View.setOnClickListener(null);
    minMax1View = null;
    minMax2View.setOnClickListener(null);
    minMax2View = null;
    vidMute1View.setOnClickListener(null);
    vidMute1View = null;
    vidMute2View.setOnClickListener(null);
    vidMute2View = null;
  }
}
