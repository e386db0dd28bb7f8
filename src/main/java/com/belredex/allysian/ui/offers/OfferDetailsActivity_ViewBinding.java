/*
 * Wires the ivBack view of OfferDetailsActivity to its onBackPressed and removes that wiring again
 * in unbind.
 */
package com.belredex.allysian.ui.offers;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class OfferDetailsActivity_ViewBinding implements Unbinder {
  private OfferDetailsActivity target;

  private View view2131363151;

  @UiThread
  public OfferDetailsActivity_ViewBinding(OfferDetailsActivity target) {
    // Uses the window's decor view as the root in which ivBack is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfferDetailsActivity_ViewBinding(final OfferDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no ivBack view, and its message names
    // onBackPressed.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onBackPressed'");
    view2131363151 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one tap calls
    // onBackPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws. Clearing the listener stops the button from referencing the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131363151.setOnClickListener(null);
    view2131363151 = null;
  }
}
