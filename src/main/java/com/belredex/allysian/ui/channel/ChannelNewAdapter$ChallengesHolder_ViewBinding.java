package com.belredex.allysian.ui.channel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

/**
 * Wires the holder fields and the three click targets to views found in the inflated row.
 */
public class ChannelNewAdapter$ChallengesHolder_ViewBinding implements Unbinder {
  private ChannelNewAdapter.ChallengesHolder target;

  private View layoutChannelOneView;

  private View layoutChannelTwoView;

  private View llExploreCategoryView;

  public ChannelNewAdapter$ChallengesHolder_ViewBinding(
      final ChannelNewAdapter.ChallengesHolder target, View source) {
    this.target = target;

    target.tvCategoryTitle = Utils.findRequiredViewAsType(source, R.id.tvCategoryTitle, "field 'tvCategoryTitle'", TextView.class);
    target.tvExploreMore = Utils.findRequiredViewAsType(source, R.id.tvExploreMore, "field 'tvExploreMore'", TextView.class);
    target.tvChannelNameFirst = Utils.findRequiredViewAsType(source, R.id.tvChannelNameFirst, "field 'tvChannelNameFirst'", TextView.class);
    target.tvChannelNameSecond = Utils.findRequiredViewAsType(source, R.id.tvChannelNameSecond, "field 'tvChannelNameSecond'", TextView.class);
    target.secondChannel = Utils.findRequiredViewAsType(source, R.id.secondChannel, "field 'secondChannel'", ImageView.class);
    target.firstChannel = Utils.findRequiredViewAsType(source, R.id.firstChannel, "field 'firstChannel'", ImageView.class);
    View view;
    // The layout view is both assigned to a field and given a click listener, and it is kept so
    // unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.layoutChannelOne, "field 'layoutChannelOne' and method 'clickLayoutChannelOne'");
    target.layoutChannelOne = Utils.castView(view, R.id.layoutChannelOne, "field 'layoutChannelOne'", LinearLayout.class);
    layoutChannelOneView = view;
    // The debouncing listener drops repeated taps that arrive too close together, which prevents a
    // double navigation from one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLayoutChannelOne();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutChannelTwo, "field 'layoutChannelTwo' and method 'clickLayoutChannelTwo'");
    target.layoutChannelTwo = Utils.castView(view, R.id.layoutChannelTwo, "field 'layoutChannelTwo'", LinearLayout.class);
    layoutChannelTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLayoutChannelTwo();
      }
    });
    // This view only receives a click handler and is not stored on the holder.
    view = Utils.findRequiredView(source, R.id.llExploreCategory, "method 'clickExploreCategory'");
    llExploreCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickExploreCategory();
      }
    });
  }

  @Override
  public void unbind() {
    ChannelNewAdapter.ChallengesHolder target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCategoryTitle = null;
    target.tvExploreMore = null;
    target.tvChannelNameFirst = null;
    target.tvChannelNameSecond = null;
    target.secondChannel = null;
    target.firstChannel = null;
    target.layoutChannelOne = null;
    target.layoutChannelTwo = null;

    // Removes the listeners so the views no longer hold a reference to the holder.
    layoutChannelOneView.setOnClickListener(null);
    layoutChannelOneView = null;
    layoutChannelTwoView.setOnClickListener(null);
    layoutChannelTwoView = null;
    llExploreCategoryView.setOnClickListener(null);
    llExploreCategoryView = null;
  }
}
