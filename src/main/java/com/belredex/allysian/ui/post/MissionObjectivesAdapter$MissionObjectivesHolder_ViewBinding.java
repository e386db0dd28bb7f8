/*
 * Wires the inflated objective row into a MissionObjectivesHolder by assigning its view fields and
 * attaching click listeners that call the holder's LinkClicked, TrophyClicked and
 * ObjectiveClicked. The constructor runs once per holder with the row's root view. unbind reverses
 * that work by clearing the holder fields, detaching every listener and dropping the stored views.
 * The five View fields exist only so unbind can reach the clickable views again without another
 * lookup.
 */
package com.belredex.allysian.ui.post;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class MissionObjectivesAdapter$MissionObjectivesHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how unbind detects that the
   * bindings are already cleared.
   */
  private MissionObjectivesAdapter.MissionObjectivesHolder target;

  /**
   * Kept only so unbind can remove the listener; the holder also holds this view as
   * ivMissionObjectiveLink.
   */
  private View linkView;

  private View trophyView;

  private View objectiveView;

  /**
   * ivMissionObjective, ivMissionObjectiveMiddle and ivMissionObjectiveRight have no holder field,
   * so these three references are the only handles unbind has for them.
   */
  private View objectiveMiddleView;

  private View objectiveRightView;

  public MissionObjectivesAdapter$MissionObjectivesHolder_ViewBinding(
          final MissionObjectivesAdapter.MissionObjectivesHolder target, View source) {
    this.target = target;

    target.tvMissionObjectiveText = Utils.findRequiredViewAsType(source, R.id.tvMissionObjectiveText, "field 'tvMissionObjectiveText'", AppCompatTextView.class);
    target.tvMissionObjectiveProgressText = Utils.findRequiredViewAsType(source, R.id.tvMissionObjectiveProgressText, "field 'tvMissionObjectiveProgressText'", AppCompatTextView.class);
    View view;
    // findRequiredView throws if the id is absent from source; the description string is only used
    // to build that error message.
    view = Utils.findRequiredView(source, R.id.ivMissionObjectiveLink, "field 'ivMissionObjectiveLink' and method 'LinkClicked'");
    target.ivMissionObjectiveLink = Utils.castView(view, R.id.ivMissionObjectiveLink, "field 'ivMissionObjectiveLink'", ImageView.class);
    linkView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first one has been
    // handled, so a fast double tap opens one deep link rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.LinkClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMissionObjectiveTrophy, "field 'ivMissionObjectiveTrophy' and method 'TrophyClicked'");
    target.ivMissionObjectiveTrophy = Utils.castView(view, R.id.ivMissionObjectiveTrophy, "field 'ivMissionObjectiveTrophy'", ImageView.class);
    trophyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.TrophyClicked();
      }
    });
    target.grObjectiveActive = Utils.findRequiredViewAsType(source, R.id.grObjectiveActive, "field 'grObjectiveActive'", Group.class);
    target.grObjectiveComplete = Utils.findRequiredViewAsType(source, R.id.grObjectiveComplete, "field 'grObjectiveComplete'", Group.class);
    // Three separate image views all forward to the same ObjectiveClicked handler.
    view = Utils.findRequiredView(source, R.id.ivMissionObjective, "method 'ObjectiveClicked'");
    objectiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ObjectiveClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMissionObjectiveMiddle, "method 'ObjectiveClicked'");
    objectiveMiddleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ObjectiveClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMissionObjectiveRight, "method 'ObjectiveClicked'");
    objectiveRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ObjectiveClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MissionObjectivesAdapter.MissionObjectivesHolder target = this.target;
    // A second unbind call fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMissionObjectiveText = null;
    target.tvMissionObjectiveProgressText = null;
    target.ivMissionObjectiveLink = null;
    target.ivMissionObjectiveTrophy = null;
    target.grObjectiveActive = null;
    target.grObjectiveComplete = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the holder reachable.
    linkView.setOnClickListener(null);
    linkView = null;
    trophyView.setOnClickListener(null);
    trophyView = null;
    objectiveView.setOnClickListener(null);
    objectiveView = null;
    objectiveMiddleView.setOnClickListener(null);
    objectiveMiddleView = null;
    objectiveRightView.setOnClickListener(null);
    objectiveRightView = null;
  }
}
