/*
 * ButterKnife binding for EndContestDialog: it wires clicks on the view with id tv_OK to the
 * dialog's onClick through a debouncing listener, without storing that view in any dialog field.
 */
package com.belredex.allysian.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class EndContestDialog_ViewBinding implements Unbinder {
  private EndContestDialog target;

  /**
   * This field holds the tv_OK view only so that unbind can detach its listener.
   */
  private View view2131365138;

  public EndContestDialog_ViewBinding(EndContestDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public EndContestDialog_ViewBinding(final EndContestDialog target, View source) {
    this.target = target;

    View view;
    // The view is required, so a layout without tv_OK makes binding throw.
    view = Utils.findRequiredView(source, R.id.tv_OK, "method 'onClick'");
    view2131365138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing the field marks the binding as spent, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131365138.setOnClickListener(null);
    view2131365138 = null;
  }
}
