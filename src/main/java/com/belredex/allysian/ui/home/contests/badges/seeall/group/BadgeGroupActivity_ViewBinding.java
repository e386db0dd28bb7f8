/*
 * Connects the activity's annotated view fields to the inflated layout and routes back-button
 * clicks to onBackClick. unbind reverses both, and a second unbind fails.
 */
package com.belredex.allysian.ui.home.contests.badges.seeall.group;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class BadgeGroupActivity_ViewBinding implements Unbinder {
  private BadgeGroupActivity target;

  private View backButtonView;

  @UiThread
  public BadgeGroupActivity_ViewBinding(BadgeGroupActivity target) {
    // Searches the whole window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BadgeGroupActivity_ViewBinding(final BadgeGroupActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.badge_group_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.badge_group_swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.badge_group_progress_bar_view, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.badge_group_arrow_image_button, "field 'backButton' and method 'onBackClick'");
    target.backButton = Utils.castView(view, R.id.badge_group_arrow_image_button, "field 'backButton'", ImageButton.class);
    // Kept so unbind can detach the click listener.
    backButtonView = view;
    // The debouncing listener drops a click that follows another too closely, so one tap cannot
    // trigger onBackClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.badge_group_title_text_view, "field 'titleTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BadgeGroupActivity target = this.target;
    // Nulling target first makes a second unbind throw rather than clear the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.progressBar = null;
    target.backButton = null;
    target.titleTextView = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
