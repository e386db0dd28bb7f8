/*
 * Binds a SearchHolder's fields to the views of one search list row and routes taps on three areas
 * of that row to the holder's click methods. The constructor looks up each view by id, casts it to
 * the field's type, and keeps every view that gets a listener so unbind can detach it later.
 * unbind reverses both steps: it clears the holder fields and removes the listeners. unbind works
 * only once, because it clears the target first and any later call throws.
 */
package com.belredex.allysian.ui.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class SearchAdapter$SearchHolder_ViewBinding implements Unbinder {
  private SearchAdapter.SearchHolder target;

  /**
   * Listener-bearing views are kept here rather than read back from the holder, because
   * llExploreCategory has no holder field and the holder fields are nulled during unbind.
   */
  private View viewLayoutChannelOne;

  private View viewLayoutChannelTwo;

  private View viewLlExploreCategory;

  public SearchAdapter$SearchHolder_ViewBinding(final SearchAdapter.SearchHolder target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent from the row layout, so a layout edit that
    // drops one of these ids fails at bind time. The quoted text names the field in that error.
    target.tvCategoryTitle = Utils.findRequiredViewAsType(source, R.id.tvCategoryTitle, "field 'tvCategoryTitle'", TextView.class);
    target.tvExploreMore = Utils.findRequiredViewAsType(source, R.id.tvExploreMore, "field 'tvExploreMore'", TextView.class);
    target.tvChannelNameFirst = Utils.findRequiredViewAsType(source, R.id.tvChannelNameFirst, "field 'tvChannelNameFirst'", TextView.class);
    target.tvChannelNameSecond = Utils.findRequiredViewAsType(source, R.id.tvChannelNameSecond, "field 'tvChannelNameSecond'", TextView.class);
    target.secondChannel = Utils.findRequiredViewAsType(source, R.id.secondChannel, "field 'secondChannel'", ImageView.class);
    target.firstChannel = Utils.findRequiredViewAsType(source, R.id.firstChannel, "field 'firstChannel'", ImageView.class);
    // This view is both a field and a click target, so it is found once, then cast for the field
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.layoutChannelOne, "field 'layoutChannelOne' and method 'clickLayoutChannelOne'");
    target.layoutChannelOne = Utils.castView(view, R.id.layoutChannelOne, "field 'layoutChannelOne'", LinearLayout.class);
    viewLayoutChannelOne = view;
    // The debouncing listener drops a tap that arrives while an earlier tap is still being
    // handled, so a double tap triggers one click call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLayoutChannelOne();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutChannelTwo, "field 'layoutChannelTwo' and method 'clickLayoutChannelTwo'");
    target.layoutChannelTwo = Utils.castView(view, R.id.layoutChannelTwo, "field 'layoutChannelTwo'", LinearLayout.class);
    viewLayoutChannelTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLayoutChannelTwo();
      }
    });
    // Only a listener is attached here; the holder has no field for this view, so unbind has
    // nothing to null on the target for it.
    view = Utils.findRequiredView(source, R.id.llExploreCategory, "method 'clickExploreCategory'");
    viewLlExploreCategory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickExploreCategory();
      }
    });
  }

  @Override
  public void unbind() {
    SearchAdapter.SearchHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a second unbind fails at the check above
    // instead of running against nulled views.
    this.target = null;

    target.tvCategoryTitle = null;
    target.tvExploreMore = null;
    target.tvChannelNameFirst = null;
    target.tvChannelNameSecond = null;
    target.secondChannel = null;
    target.firstChannel = null;
    target.layoutChannelOne = null;
    target.layoutChannelTwo = null;

    // The anonymous listeners capture the holder, so they are removed to stop the views from
    // keeping it reachable after unbind.
    viewLayoutChannelOne.setOnClickListener(null);
    viewLayoutChannelOne = null;
    viewLayoutChannelTwo.setOnClickListener(null);
    viewLayoutChannelTwo = null;
    viewLlExploreCategory.setOnClickListener(null);
    viewLlExploreCategory = null;
  }
}
