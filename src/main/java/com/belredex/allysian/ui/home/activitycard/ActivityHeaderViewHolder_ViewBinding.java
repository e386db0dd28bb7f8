/*
 * Connects ActivityHeaderViewHolder to its row views with ButterKnife helpers and undoes that
 * connection. The constructor looks up each view by id. The username and action icon are required
 * because they carry the click handler, while the timestamp, summary icon and summary text are
 * optional and may stay null. unbind() clears the holder's fields and detaches the click
 * listeners, and it may be called only once.
 */
package com.belredex.allysian.ui.home.activitycard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class ActivityHeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which lets a second unbind() call be detected.
   */
  private ActivityHeaderViewHolder target;

  /**
   * Kept only so that unbind() can remove this view's click listener.
   */
  private View txtUsernameView;

  private View ivActionIconView;

  public ActivityHeaderViewHolder_ViewBinding(final ActivityHeaderViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout. The description string names
    // the method that needs the view.
    view = Utils.findRequiredView(source, R.id.txtUsername, "method 'onAvatarUserClick'");
    target.txtUsername = Utils.castView(view, R.id.txtUsername, "field 'txtUsername'", TextView.class);
    txtUsernameView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before doClick forwards the tap
    // to the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatarUserClick();
      }
    });
    // An optional lookup returns null when the layout lacks the id, which is why the holder
    // null-checks txtTimeStamp.
    target.txtTimeStamp = Utils.findOptionalViewAsType(source, R.id.txtTimeStamp, "field 'txtTimeStamp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivActionIcon, "method 'onAvatarUserClick'");
    target.ivActionIcon = Utils.castView(view, R.id.ivActionIcon, "field 'ivActionIcon'", ImageView.class);
    ivActionIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatarUserClick();
      }
    });
    target.ivSummaryIcon = Utils.findOptionalViewAsType(source, R.id.ivSummaryIcon, "field 'ivSummaryIcon'", ImageView.class);
    // Maps the R.id.txtSummary view to the txtDescription field.
    target.txtDescription = Utils.findOptionalViewAsType(source, R.id.txtSummary, "field 'txtDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivityHeaderViewHolder target = this.target;
    // Reports a repeated unbind instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtUsername = null;
    target.txtTimeStamp = null;
    target.ivActionIcon = null;
    target.ivSummaryIcon = null;
    target.txtDescription = null;

    // Removing the listeners stops these views from calling back into the holder after unbinding.
    txtUsernameView.setOnClickListener(null);
    txtUsernameView = null;
    ivActionIconView.setOnClickListener(null);
    ivActionIconView = null;
  }
}
