package com.belredex.allysian.presentation.auth.newsignup.wereareyoureferred;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

/**
 * Wires the fragment's view field and its two click handlers; unbind reverses every step.
 */
public class FindReferFragment_ViewBinding implements Unbinder {
  private FindReferFragment target;

  private View view7f0a0623;

  private View view7f0a0d44;

  public FindReferFragment_ViewBinding(final FindReferFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the message string names the field
    // and method involved.
    view = Utils.findRequiredView(source, R.id.iv_seventh_photo, "field 'iv_seventh_photo' and method 'onButtonFindClick'");
    target.iv_seventh_photo = Utils.castView(view, R.id.iv_seventh_photo, "field 'iv_seventh_photo'", ImageView.class);
    view7f0a0623 = view;
    // The debouncing listener drops a second click that arrives in the same frame, so findEvent is
    // not fired twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonFindClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_seventh_nobody, "method 'onButtonNobodyClick'");
    view7f0a0d44 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonNobodyClick();
      }
    });
  }

  @Override
  public void unbind() {
    FindReferFragment target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_seventh_photo = null;

    // Listeners are cleared so the views no longer hold references to the fragment.
    view7f0a0623.setOnClickListener(null);
    view7f0a0623 = null;
    view7f0a0d44.setOnClickListener(null);
    view7f0a0d44 = null;
  }
}
