/*
 * Binds the six widget fields of a SubmissionStackedItemPresenter.ViewHolder to the views with
 * matching ids under a row's root view, and clears them again on unbind. The constructor looks
 * each id up through Butter Knife's required-view helper, which throws an exception naming the
 * field if a view is missing. unbind nulls every field so the holder drops its view references.
 */
package com.belredex.allysian.ui.tournament;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class SubmissionStackedItemPresenter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null here means the bindings have already been cleared.
   */
  private SubmissionStackedItemPresenter.ViewHolder target;

  @UiThread
  public SubmissionStackedItemPresenter$ViewHolder_ViewBinding(
      SubmissionStackedItemPresenter.ViewHolder target, View source) {
    this.target = target;

    target.ivContentPic = Utils.findRequiredViewAsType(source, R.id.ivContentPic, "field 'ivContentPic'", ImageView.class);
    target.tvLikesNumber = Utils.findRequiredViewAsType(source, R.id.tvLikesNumber, "field 'tvLikesNumber'", AppCompatTextView.class);
    target.tvVoteButton = Utils.findRequiredViewAsType(source, R.id.tvVoteButton, "field 'tvVoteButton'", AppCompatTextView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.ivLike, "field 'ivLike'", AppCompatCheckBox.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", AppCompatTextView.class);
    target.tvLastTime = Utils.findRequiredViewAsType(source, R.id.tvLastTime, "field 'tvLastTime'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmissionStackedItemPresenter.ViewHolder target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind call hits the check above.
    this.target = null;

    target.ivContentPic = null;
    target.tvLikesNumber = null;
    target.tvVoteButton = null;
    target.ivLike = null;
    target.tvName = null;
    target.tvLastTime = null;
  }
}
