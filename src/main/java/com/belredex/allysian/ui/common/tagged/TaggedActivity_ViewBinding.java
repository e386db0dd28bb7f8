/*
 * Connects TaggedActivity's annotated fields to the views in its layout and routes back-button
 * clicks to onBackButtonClick through a debouncing click listener. unbind clears those fields and
 * the listener and can succeed only once.
 */
package com.belredex.allysian.ui.common.tagged;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class TaggedActivity_ViewBinding implements Unbinder {
  private TaggedActivity target;

  private View view7f0a06a0;

  public TaggedActivity_ViewBinding(TaggedActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public TaggedActivity_ViewBinding(final TaggedActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name goes into the message.
    target.rvUsers = Utils.findRequiredViewAsType(source, R.id.liker_rv_users, "field 'rvUsers'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.liker_refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.pgUser = Utils.findRequiredViewAsType(source, R.id.pgUser, "field 'pgUser'", ProgressBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.liker_back, "field 'ivBack' and method 'onBackButtonClick'");
    target.ivBack = Utils.castView(view, R.id.liker_back, "field 'ivBack'", ImageButton.class);
    // Kept so unbind can remove the click listener from the same view.
    view7f0a06a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    TaggedActivity target = this.target;
    // Target is nulled by the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvUsers = null;
    target.refreshLayout = null;
    target.pgUser = null;
    target.tvTitle = null;
    target.ivBack = null;

    view7f0a06a0.setOnClickListener(null);
    view7f0a06a0 = null;
  }
}
