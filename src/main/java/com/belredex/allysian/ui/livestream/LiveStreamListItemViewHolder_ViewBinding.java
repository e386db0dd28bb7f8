/*
 * Binds the view holder's fields to views found by id in the row, and sends clicks on the stop
 * view to stopStream through a debouncing listener. unbind undoes this once, clearing the fields
 * and the stop view's listener.
 */
package com.belredex.allysian.ui.livestream;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.belredex.allysian.R;

public class LiveStreamListItemViewHolder_ViewBinding implements Unbinder {
  private LiveStreamListItemViewHolder target;

  private View stopView;

  public LiveStreamListItemViewHolder_ViewBinding(final LiveStreamListItemViewHolder target,
                                                     View source) {
    this.target = target;

    // Each lookup fails if the view is missing or of another type; the string names the field in
    // that error.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.layoutSwipe, "field 'swipeLayout'", SwipeLayout.class);
    target.userProfileImage = Utils.findRequiredViewAsType(source, R.id.ivUser, "field 'userProfileImage'", ImageView.class);
    target.streamerName = Utils.findRequiredViewAsType(source, R.id.tvStreamerName, "field 'streamerName'", TextView.class);
    target.streamTitle = Utils.findRequiredViewAsType(source, R.id.tvStreamTitle, "field 'streamTitle'", TextView.class);
    
    View view;
    view = Utils.findRequiredView(source, R.id.layoutStop, "method 'stopStream'");
    // Kept so that unbind can remove the click listener later.
    stopView = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap does not call
    // stopStream twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.stopStream();
      }
    });
  }

  @Override public void unbind() {
    LiveStreamListItemViewHolder target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Cleared first so that any later call sees the bindings as already gone.
    this.target = null;

    target.swipeLayout = null;
    target.userProfileImage = null;
    target.streamerName = null;
    target.streamTitle = null;

    stopView.setOnClickListener(null);
    stopView = null;
  }
}
