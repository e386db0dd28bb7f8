/*
 * Connects VotingContestActivity's view fields to views in its layout and sends clicks on the
 * back, info and upload views to the activity's onClick, then undoes all of it in unbind. Every
 * lookup is required, so a missing id or a wrong view type fails at bind time with a message that
 * names the field.
 */
package com.belredex.allysian.ui.home.contests.voting;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belredex.allysian.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public class VotingContestActivity_ViewBinding implements Unbinder {
  private VotingContestActivity target;

  /**
   * Kept so that unbind can still clear the listeners after the activity's own fields have been
   * nulled.
   */
  private View backClickView;
  private View infoClickView;
  private View uploadClickView;

  /**
   * Searches the window's decor view, so any id anywhere in the activity's content can be found.
   */
  public VotingContestActivity_ViewBinding(VotingContestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VotingContestActivity_ViewBinding(final VotingContestActivity target, View source) {
    this.target = target;

    // Looks the id up in source and casts it, throwing IllegalStateException with the quoted
    // description if the view is absent or of the wrong type.
    target.radio_MostRecent = Utils.findRequiredViewAsType(source, R.id.radio_MostRecent, "field 'radio_MostRecent'", RadioButton.class);
    target.radio_Winners = Utils.findRequiredViewAsType(source, R.id.radio_Winners, "field 'radio_Winners'", RadioButton.class);
    target.radio_LeaderBoard = Utils.findRequiredViewAsType(source, R.id.radio_LeaderBoard, "field 'radio_LeaderBoard'", RadioButton.class);
    target.radio_MyPhotos = Utils.findRequiredViewAsType(source, R.id.radio_MyPhotos, "field 'radio_MyPhotos'", RadioButton.class);
    View view;
    // Clickable views are first found as plain View, then cast for the activity field and also
    // held here, so that the same instance can lose its listener on unbind.
    view = Utils.findRequiredView(source, R.id.iv_Back, "field 'iv_Back' and method 'onClick'");
    target.iv_Back = Utils.castView(view, R.id.iv_Back, "field 'iv_Back'", ImageView.class);
    backClickView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession; all three views
    // call the same onClick, which has to tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_Infomation, "field 'iv_Infomation' and method 'onClick'");
    target.iv_Infomation = Utils.castView(view, R.id.iv_Infomation, "field 'iv_Infomation'", ImageView.class);
    infoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_UpLoad, "field 'btn_UpLoad' and method 'onClick'");
    target.btn_UpLoad = Utils.castView(view, R.id.btn_UpLoad, "field 'btn_UpLoad'", FloatingActionButton.class);
    uploadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are bound as fields only, with no click handling.
    target.partial_Count_Down = Utils.findRequiredViewAsType(source, R.id.partial_Count_Down, "field 'partial_Count_Down'", CountDownLayout.class);
    target.group_Radio = Utils.findRequiredViewAsType(source, R.id.group_Radio, "field 'group_Radio'", SegmentedGroup.class);
    target.tv_Title = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tv_Title'", TextView.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tvClose, "field 'tvClose'", TextView.class);
    target.lineLoadingUi = Utils.findRequiredViewAsType(source, R.id.conversation_line_loading, "field 'lineLoadingUi'", ProgressBar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.voting_progressbar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    VotingContestActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any later unbind call fail the check above.
    this.target = null;

    target.radio_MostRecent = null;
    target.radio_Winners = null;
    target.radio_LeaderBoard = null;
    target.radio_MyPhotos = null;
    target.iv_Back = null;
    target.iv_Infomation = null;
    target.btn_UpLoad = null;
    target.partial_Count_Down = null;
    target.group_Radio = null;
    target.tv_Title = null;
    target.tvClose = null;
    target.lineLoadingUi = null;
    target.progressBar = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    backClickView.setOnClickListener(null);
    backClickView = null;
    infoClickView.setOnClickListener(null);
    infoClickView = null;
    uploadClickView.setOnClickListener(null);
    uploadClickView = null;
  }
}
