/*
 * Connects the close button in the congratulation layout to CongratulationActivity.close(), and
 * removes that link on unbind.
 */
package com.belredex.allysian.ui.training.post;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class CongratulationActivity_ViewBinding implements Unbinder {
  private CongratulationActivity target;

  private View btnClose;

  public CongratulationActivity_ViewBinding(CongratulationActivity target) {
    // Uses the window's decor view as the root, so the button is searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public CongratulationActivity_ViewBinding(final CongratulationActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the given description if the layout has no btnClose.
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'close'");
    btnClose = view;
    // The debouncing listener drops rapid repeated taps, so close() is not run again while a click
    // is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnClose.setOnClickListener(null);
    btnClose = null;
  }
}
