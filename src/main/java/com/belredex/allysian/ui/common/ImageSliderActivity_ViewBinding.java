/*
 * Binds ImageSliderActivity's image pager, counter text and back arrow to the activity. The
 * constructor finds each required view under a root view, stores it in the activity's fields and
 * makes the arrow call back(). unbind undoes all of this and may run only once.
 */
package com.belredex.allysian.ui.common;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.view.ImageViewTouchViewPager;

public class ImageSliderActivity_ViewBinding implements Unbinder {
  private ImageSliderActivity target;

  private View view7f0a0550;

  /**
   * The window's decor view is the lookup root, so the activity's layout must already be set, or
   * the required lookups throw.
   */
  public ImageSliderActivity_ViewBinding(ImageSliderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImageSliderActivity_ViewBinding(final ImageSliderActivity target, View source) {
    this.target = target;

    View view;
    target.vpImageList = Utils.findRequiredViewAsType(source, R.id.vpImageList, "field 'vpImageList'", ImageViewTouchViewPager.class);
    target.txtCountUrl = Utils.findRequiredViewAsType(source, R.id.txtCountUrl, "field 'txtCountUrl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBackArrow, "method 'back'");
    // The arrow is kept here only so unbind can detach its listener, because the activity has no
    // field for it.
    view7f0a0550 = view;
    // The debouncing listener turns a burst of rapid taps into one back() call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    ImageSliderActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpImageList = null;
    target.txtCountUrl = null;

    view7f0a0550.setOnClickListener(null);
    view7f0a0550 = null;
  }
}
