/*
 * Binds a TopUserLayout's four child views by id and routes debounced clicks on the filter button
 * to onClickTodayTop50. unbind clears those fields and the listener, and throws if it is called a
 * second time.
 */
package com.belredex.allysian.ui.top_user;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class TopUserLayout_ViewBinding implements Unbinder {
  private TopUserLayout target;

  private View ibTodayTop50View;

  /**
   * With a single argument the layout is its own view root, so ids are searched among its
   * children.
   */
  public TopUserLayout_ViewBinding(TopUserLayout target) {
    this(target, target);
  }

  public TopUserLayout_ViewBinding(final TopUserLayout target, View source) {
    this.target = target;

    target.rvTopUsers = Utils.findRequiredViewAsType(source, R.id.rvTopUsers, "field 'rvTopUsers'", RecyclerView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    target.txtTodayTop50 = Utils.findRequiredViewAsType(source, R.id.txtTodayTop50, "field 'txtTodayTop50'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler, so the cast view and the clickable
    // view are the same object.
    view = Utils.findRequiredView(source, R.id.ibTodayTop50, "field 'ibTodayTop50' and method 'onClickTodayTop50'");
    target.ibTodayTop50 = Utils.castView(view, R.id.ibTodayTop50, "field 'ibTodayTop50'", ImageButton.class);
    // Kept separately because unbind nulls target.ibTodayTop50 before it detaches the listener.
    ibTodayTop50View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTodayTop50();
      }
    });
  }

  @Override
  public void unbind() {
    TopUserLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTopUsers = null;
    target.pbLoading = null;
    target.txtTodayTop50 = null;
    target.ibTodayTop50 = null;

    ibTodayTop50View.setOnClickListener(null);
    ibTodayTop50View = null;
  }
}
