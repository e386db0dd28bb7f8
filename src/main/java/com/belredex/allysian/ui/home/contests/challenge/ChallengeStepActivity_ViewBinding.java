/*
 * Connects ChallengeStepActivity's bound fields to the views in its layout and sends clicks on the
 * back and information icons to its onClick method. Binding needs the layout to be set first, and
 * unbind reverses all of it exactly once.
 */
package com.belredex.allysian.ui.home.contests.challenge;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class ChallengeStepActivity_ViewBinding implements Unbinder {
  private ChallengeStepActivity target;

  /**
   * Both clickable views are kept so unbind can detach their listeners.
   */
  private View view2131362280;

  private View view2131363348;

  public ChallengeStepActivity_ViewBinding(ChallengeStepActivity target) {
    // Searches the window's decor view, so setContentView must already have run, as it does in
    // onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public ChallengeStepActivity_ViewBinding(final ChallengeStepActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or has another type, so layout changes
    // fail fast here.
    target.rvScavenger = Utils.findRequiredViewAsType(source, R.id.contentUiRecyclerView, "field 'rvScavenger'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.challenge_title_text_view, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.challenge_ic_back, "field 'iv_Back' and method 'onClick'");
    target.iv_Back = Utils.castView(view, R.id.challenge_ic_back, "field 'iv_Back'", ImageView.class);
    view2131362280 = view;
    // DebouncingOnClickListener ignores a second click that arrives while the first is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_Imformation, "field 'iv_Imformation' and method 'onClick'");
    target.iv_Imformation = Utils.castView(view, R.id.iv_Imformation, "field 'iv_Imformation'", ImageView.class);
    view2131363348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lineLoadingUi = Utils.findRequiredViewAsType(source, R.id.conversation_line_loading, "field 'lineLoadingUi'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ChallengeStepActivity target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvScavenger = null;
    target.refreshLayout = null;
    target.txtTitle = null;
    target.iv_Back = null;
    target.iv_Imformation = null;
    target.lineLoadingUi = null;

    // Removing the listeners drops the views' references to the activity.
    view2131362280.setOnClickListener(null);
    view2131362280 = null;
    view2131363348.setOnClickListener(null);
    view2131363348 = null;
  }
}
