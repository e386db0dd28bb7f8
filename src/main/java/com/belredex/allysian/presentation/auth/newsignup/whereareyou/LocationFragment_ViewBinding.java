/*
 * Connects LocationFragment's map icon and text view to the inflated layout and makes the map icon
 * a debounced button that calls onButtonNextClick. Both lookups are required and throw if an id is
 * missing or a view has the wrong type. unbind clears both fields and the icon's listener, and it
 * may run only once.
 */
package com.belredex.allysian.presentation.auth.newsignup.whereareyou;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class LocationFragment_ViewBinding implements Unbinder {
  private LocationFragment target;

  /**
   * Holds the map icon so unbind can remove the listener attached in the constructor.
   */
  private View view7f0a0460;

  public LocationFragment_ViewBinding(final LocationFragment target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View because the same view serves as both the field and the click
    // target.
    view = Utils.findRequiredView(source, R.id.ic_second_map, "field 'ic_second_map' and method 'onButtonNextClick'");
    target.ic_second_map = Utils.castView(view, R.id.ic_second_map, "field 'ic_second_map'", ImageView.class);
    view7f0a0460 = view;
    // Debouncing drops rapid repeat taps, so a double tap calls onButtonNextClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonNextClick();
      }
    });
    target.tv_content_where_are_you_03 = Utils.findRequiredViewAsType(source, R.id.tv_content_where_are_you_03, "field 'tv_content_where_are_you_03'", TextView.class);
  }

  @Override
  public void unbind() {
    LocationFragment target = this.target;
    // Calling unbind again throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ic_second_map = null;
    target.tv_content_where_are_you_03 = null;

    view7f0a0460.setOnClickListener(null);
    view7f0a0460 = null;
  }
}
