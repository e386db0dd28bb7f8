/*
 * Binds the views of the activity's layout into the activity's fields and connects four clickable
 * views to its handler methods, then undoes both in unbind(). The constructor looks up each view
 * by resource id under a source view. A required lookup throws if the id is missing or the view
 * has another type. The views that get listeners are also kept in private fields of this binding.
 * unbind() may run once after construction: it nulls every bound field on the activity, detaches
 * the four listeners and clears its own target, so a second call throws.
 */
package com.belredex.allysian.ui.tournament;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.belredex.allysian.R;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * The target is held only between construction and unbind(); a null target marks the binding as
 * already cleared.
 */
public class TournamentDetailActivity_ViewBinding implements Unbinder {
  private TournamentDetailActivity target;

  /**
   * Keeps the back button view so unbind() can detach its listener after the activity's ivBack
   * field has been nulled.
   */
  private View view7f0a0471;

  /**
   * Keeps rbOne's view for listener removal; the next two fields do the same for rbTwo and
   * rbThree.
   */
  private View view7f0a09a1;

  private View view7f0a0854;

  private View view7f0a0833;

  /**
   * Binds against the window's decor view, so every id below is searched across the whole window
   * hierarchy. The activity must have set its content view already, or the first required lookup
   * throws.
   */
  public TournamentDetailActivity_ViewBinding(TournamentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException naming the field when the id is absent under
   * source or the view has a different type. A layout change that drops or retypes one of these
   * ids therefore fails here, not later through a null field.
   */
  public TournamentDetailActivity_ViewBinding(final TournamentDetailActivity target, View source) {
    this.target = target;

    View view;
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", CoordinatorLayout.class);
    target.rlHeaderContestDetails = Utils.findRequiredViewAsType(source, R.id.rlHeaderContestDetails, "field 'rlHeaderContestDetails'", RelativeLayout.class);
    // A view that both fills a field and gets a listener is found once, cast into the field, and
    // also kept in a binding field for unbind().
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onBackClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view7f0a0471 = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind() removes the listener. The debouncing base class lets only one click through while a
    // previous one is still pending, so a fast double tap calls onBackClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    // The layout id is tvSubtitle while the field is tvSubTitle; the R.id decides which view is
    // bound, and the string only appears in the error message.
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubtitle, "field 'tvSubTitle'", AppCompatTextView.class);
    target.btnOverflow = Utils.findRequiredViewAsType(source, R.id.btnOverflow, "field 'btnOverflow'", AppCompatImageButton.class);
    target.tvRoundTitle = Utils.findRequiredViewAsType(source, R.id.tvRoundTitle, "field 'tvRoundTitle'", AppCompatTextView.class);
    target.llTimerDays = Utils.findRequiredViewAsType(source, R.id.llTimerDays, "field 'llTimerDays'", LinearLayout.class);
    target.tvDaysCount = Utils.findRequiredViewAsType(source, R.id.tvDaysCount, "field 'tvDaysCount'", AppCompatTextView.class);
    target.llTimerHour = Utils.findRequiredViewAsType(source, R.id.llTimerHour, "field 'llTimerHour'", LinearLayout.class);
    target.tvHourCount = Utils.findRequiredViewAsType(source, R.id.tvHourCount, "field 'tvHourCount'", AppCompatTextView.class);
    target.llTimerMin = Utils.findRequiredViewAsType(source, R.id.llTimerMin, "field 'llTimerMin'", LinearLayout.class);
    target.tvMinuteCount = Utils.findRequiredViewAsType(source, R.id.tvMinuteCount, "field 'tvMinuteCount'", AppCompatTextView.class);
    target.llTimerSec = Utils.findRequiredViewAsType(source, R.id.llTimerSec, "field 'llTimerSec'", LinearLayout.class);
    target.tvSecondCount = Utils.findRequiredViewAsType(source, R.id.tvSecondCount, "field 'tvSecondCount'", AppCompatTextView.class);
    target.llSponsoredBy = Utils.findRequiredViewAsType(source, R.id.llSponsoredBy, "field 'llSponsoredBy'", LinearLayout.class);
    target.tvSponsoredBy = Utils.findRequiredViewAsType(source, R.id.tvSponsoredBy, "field 'tvSponsoredBy'", AppCompatTextView.class);
    target.ivSponsorLogo = Utils.findRequiredViewAsType(source, R.id.ivSponsorLogo, "field 'ivSponsorLogo'", ImageView.class);
    target.segmentedTabs = Utils.findRequiredViewAsType(source, R.id.segmentedTabs, "field 'segmentedTabs'", SegmentedGroup.class);
    // Each radio button calls its own handler on a click. No checked-change listener is set here,
    // so selection changes made from code do not reach these handlers.
    view = Utils.findRequiredView(source, R.id.rbOne, "field 'rbOne' and method 'onRBOneClicked'");
    target.rbOne = Utils.castView(view, R.id.rbOne, "field 'rbOne'", RadioButton.class);
    view7f0a09a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRBOneClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rbTwo, "field 'rbTwo' and method 'onRBTwoClicked'");
    target.rbTwo = Utils.castView(view, R.id.rbTwo, "field 'rbTwo'", RadioButton.class);
    view7f0a0854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRBTwoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rbThree, "field 'rbThree' and method 'onRBThreeClicked'");
    target.rbThree = Utils.castView(view, R.id.rbThree, "field 'rbThree'", RadioButton.class);
    view7f0a0833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRBThreeClicked();
      }
    });
    // Field names can differ from layout ids, as with refreshLayout for swipeRefreshLayout and
    // appBarLayout for app_bar_layout. Renaming a layout id means changing the R.id here, not the
    // field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.progressBarTotal = Utils.findRequiredViewAsType(source, R.id.progressBarTotal, "field 'progressBarTotal'", ProgressBar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    TournamentDetailActivity target = this.target;
    // Because target is cleared right after this check, a repeated unbind() is rejected here. It
    // cannot null fields that a later binding of the same activity may have filled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, activity code that reads these fields gets null, so callbacks that can
    // still run after unbind must check for it.
    target.rootLayout = null;
    target.rlHeaderContestDetails = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.btnOverflow = null;
    target.tvRoundTitle = null;
    target.llTimerDays = null;
    target.tvDaysCount = null;
    target.llTimerHour = null;
    target.tvHourCount = null;
    target.llTimerMin = null;
    target.tvMinuteCount = null;
    target.llTimerSec = null;
    target.tvSecondCount = null;
    target.llSponsoredBy = null;
    target.tvSponsoredBy = null;
    target.ivSponsorLogo = null;
    target.segmentedTabs = null;
    target.rbOne = null;
    target.rbTwo = null;
    target.rbThree = null;
    target.refreshLayout = null;
    target.scrollView = null;
    target.progressBarTotal = null;
    target.appBarLayout = null;

    // Removing each listener drops the captured target reference from the view. The binding's own
    // fields are used because target.ivBack and the radio button fields were already nulled above.
    view7f0a0471.setOnClickListener(null);
    view7f0a0471 = null;
    view7f0a09a1.setOnClickListener(null);
    view7f0a09a1 = null;
    view7f0a0854.setOnClickListener(null);
    view7f0a0854 = null;
    view7f0a0833.setOnClickListener(null);
    view7f0a0833 = null;
  }
}
