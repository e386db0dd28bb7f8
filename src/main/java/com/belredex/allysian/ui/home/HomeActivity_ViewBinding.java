/*
 * ButterKnife binding for HomeActivity: it searches the window's decor view for the home screen's
 * views, fills the activity's fields and routes the try-again button to onClickTryAgain, and
 * unbind later clears those fields and the click listener.
 */
package com.belredex.allysian.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.view.BetterViewAnimator;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View viewTryAgainButton;

  public HomeActivity_ViewBinding(HomeActivity target) {
    // An activity binds against its decor view, which holds the whole content hierarchy set on the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // Optional lookups leave the field null when the layout lacks the id, so code using these
    // three fields must handle null; the required lookups below throw instead.
    target.animatorView = Utils.findOptionalViewAsType(source, R.id.home_animator, "field 'animatorView'", BetterViewAnimator.class);
    target.rvActions = Utils.findOptionalViewAsType(source, R.id.rvActions, "field 'rvActions'", RecyclerView.class);
    target.refreshLayout = Utils.findOptionalViewAsType(source, R.id.swipeRefreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.errorLoadingLayout = Utils.findRequiredViewAsType(source, R.id.home_error_loading_linear_layout, "field 'errorLoadingLayout'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.home_progress, "field 'progressBar'", ProgressBar.class);
    target.fabNewPost = Utils.findRequiredViewAsType(source, R.id.fabNewPost, "field 'fabNewPost'", PostV2FAB.class);
    // The try-again button has no field; it is looked up only to attach the click handler and is
    // kept in viewTryAgainButton so that unbind can detach it.
    view = Utils.findRequiredView(source, R.id.home_try_again_button, "method 'onClickTryAgain'");
    viewTryAgainButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTryAgain();
      }
    });
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // Guards against unbinding twice, since the target reference is already gone after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.animatorView = null;
    target.rvActions = null;
    target.refreshLayout = null;
    target.errorLoadingLayout = null;
    target.progressBar = null;
    target.fabNewPost = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    viewTryAgainButton.setOnClickListener(null);
    viewTryAgainButton = null;
  }
}
