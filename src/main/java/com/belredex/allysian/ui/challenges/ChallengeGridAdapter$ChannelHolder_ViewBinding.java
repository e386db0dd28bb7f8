/*
 * Looks up the item views of a ChannelHolder in its inflated layout, assigns them to the holder's
 * fields, and routes taps on the edit button and on the root view to the holder's
 * OnClickEditButton and onItemClick. The constructor does all binding at once. Fields here keep
 * the holder and the two clicked views until unbind, which clears the holder's fields, detaches
 * both listeners and may run only once.
 */
package com.belredex.allysian.ui.challenges;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class ChallengeGridAdapter$ChannelHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, and that null is how a second unbind is detected.
   */
  private ChallengeGridAdapter.ChannelHolder target;

  /**
   * Keeps the edit button view so unbind can remove its click listener.
   */
  private View view7f0a0144;

  /**
   * Keeps the root view so unbind can remove its click listener.
   */
  private View view7f0a09cf;

  public ChallengeGridAdapter$ChannelHolder_ViewBinding(final ChallengeGridAdapter.ChannelHolder target,
      View source) {
    this.target = target;

    View view;
    // The description string only names the field in the error raised when the required view is
    // missing or of another type.
    target.ivChannel = Utils.findRequiredViewAsType(source, R.id.ivChannel, "field 'ivChannel'", ImageView.class);
    target.editModeLayout = Utils.findRequiredViewAsType(source, R.id.edit_mode_layout, "field 'editModeLayout'", LinearLayout.class);
    // One lookup serves both the btnEditChannel field and the click listener set just below.
    view = Utils.findRequiredView(source, R.id.btnEditChannel, "field 'btnEditChannel' and method 'OnClickEditButton'");
    target.btnEditChannel = Utils.castView(view, R.id.btnEditChannel, "field 'btnEditChannel'", Button.class);
    view7f0a0144 = view;
    // DebouncingOnClickListener drops a tap that arrives right after another one, so a double tap
    // does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickEditButton();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    // The root view gets only a listener and is not stored in any holder field.
    view = Utils.findRequiredView(source, R.id.root, "method 'onItemClick'");
    view7f0a09cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChallengeGridAdapter.ChannelHolder target = this.target;
    // A second call fails here before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivChannel = null;
    target.editModeLayout = null;
    target.btnEditChannel = null;
    target.tvTitle = null;

    // Removing the listeners releases the anonymous listeners, which hold the holder through the
    // captured target.
    view7f0a0144.setOnClickListener(null);
    view7f0a0144 = null;
    view7f0a09cf.setOnClickListener(null);
    view7f0a09cf = null;
  }
}
