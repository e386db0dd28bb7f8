/*
 * Connects ReferredFragment's annotated fields to views in the inflated layout and turns the arrow
 * into a click target that calls onButtonNextClick. Every lookup is required, so a missing id or a
 * view of the wrong type throws while binding. unbind reverses the work by clearing the three
 * fields and the arrow's listener, and it may run only once per binding.
 */
package com.belredex.allysian.presentation.auth.newsignup.wereareyoureferred;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class ReferredFragment_ViewBinding implements Unbinder {
  private ReferredFragment target;

  /**
   * Keeps the arrow view so unbind can detach the listener that the constructor attached.
   */
  private View view7f0a0622;

  public ReferredFragment_ViewBinding(final ReferredFragment target, View source) {
    this.target = target;

    View view;
    target.tv_seventh_photo = Utils.findRequiredViewAsType(source, R.id.tv_seventh_photo, "field 'tv_seventh_photo'", ImageView.class);
    target.tv_seventh_name = Utils.findRequiredViewAsType(source, R.id.tv_seventh_name, "field 'tv_seventh_name'", TextView.class);
    // Looked up as a plain View first because the same view feeds both the field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_seventh_arrow_next, "field 'iv_seventh_arrow_next' and method 'onButtonNextClick'");
    target.iv_seventh_arrow_next = Utils.castView(view, R.id.iv_seventh_arrow_next, "field 'iv_seventh_arrow_next'", ImageView.class);
    view7f0a0622 = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap does not call
    // onButtonNextClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonNextClick();
      }
    });
  }

  @Override
  public void unbind() {
    ReferredFragment target = this.target;
    // A second unbind call throws rather than clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_seventh_photo = null;
    target.tv_seventh_name = null;
    target.iv_seventh_arrow_next = null;

    view7f0a0622.setOnClickListener(null);
    view7f0a0622 = null;
  }
}
