/*
 * Wires a tournament row holder to its row view: the constructor looks up each view by ID, stores
 * the text, image and layout views in the holder's fields, and attaches click listeners that call
 * the holder's click methods. unbind may run only once; it clears those fields and removes the
 * listeners so neither side keeps the other's views reachable.
 */
package com.belredex.allysian.ui.tournament.tournaments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class TournamentNewAdapter$TournamentsHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private TournamentNewAdapter.TournamentsHolder target;

  /**
   * Clickable views are kept here, apart from the holder's fields, so unbind can remove their
   * listeners.
   */
  private View viewLayoutChannelOne;

  private View viewLayoutChannelTwo;

  private View viewLlExploreCategory;

  public TournamentNewAdapter$TournamentsHolder_ViewBinding(
      final TournamentNewAdapter.TournamentsHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is absent from the inflated row or the view has
    // another type, so a layout mismatch fails when the row is bound.
    target.tvCategoryTitle = Utils.findRequiredViewAsType(source, R.id.tvCategoryTitle, "field 'tvCategoryTitle'", TextView.class);
    target.tvExploreMore = Utils.findRequiredViewAsType(source, R.id.tvExploreMore, "field 'tvExploreMore'", TextView.class);
    target.tvChannelNameFirst = Utils.findRequiredViewAsType(source, R.id.tvChannelNameFirst, "field 'tvChannelNameFirst'", TextView.class);
    target.tvChannelNameSecond = Utils.findRequiredViewAsType(source, R.id.tvChannelNameSecond, "field 'tvChannelNameSecond'", TextView.class);
    target.secondChannel = Utils.findRequiredViewAsType(source, R.id.secondChannel, "field 'secondChannel'", ImageView.class);
    target.firstChannel = Utils.findRequiredViewAsType(source, R.id.firstChannel, "field 'firstChannel'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.layoutChannelOne, "field 'layoutChannelOne' and method 'clickLayoutChannelOne'");
    target.layoutChannelOne = Utils.castView(view, R.id.layoutChannelOne, "field 'layoutChannelOne'", LinearLayout.class);
    viewLayoutChannelOne = view;
    // The debouncing listener drops further taps in a quick burst after the first, so one tap
    // cannot run the click method twice.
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
    // Bound only for its click; the holder has no field for this view.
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
    TournamentNewAdapter.TournamentsHolder target = this.target;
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

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures the holder.
    viewLayoutChannelOne.setOnClickListener(null);
    viewLayoutChannelOne = null;
    viewLayoutChannelTwo.setOnClickListener(null);
    viewLayoutChannelTwo = null;
    viewLlExploreCategory.setOnClickListener(null);
    viewLlExploreCategory = null;
  }
}
