/*
 * Binds five views of OfferDetailsFragment and wires the map button to showOfferLocationsOnMap,
 * then clears both in unbind.
 */
package com.belredex.allysian.ui.offers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class OfferDetailsFragment_ViewBinding implements Unbinder {
  private OfferDetailsFragment target;

  private View view2131363781;

  @UiThread
  public OfferDetailsFragment_ViewBinding(final OfferDetailsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or has another type, and its message names the
    // field.
    target.offerTitle = Utils.findRequiredViewAsType(source, R.id.tvOfferTitle, "field 'offerTitle'", TextView.class);
    target.offerImage = Utils.findRequiredViewAsType(source, R.id.ivOfferImage, "field 'offerImage'", ImageView.class);
    target.offerFinePrint = Utils.findRequiredViewAsType(source, R.id.tvOfferFinePrint, "field 'offerFinePrint'", TextView.class);
    target.offerQrImage = Utils.findRequiredViewAsType(source, R.id.ivOfferQrImage, "field 'offerQrImage'", ImageView.class);
    target.shopOnlineUrl = Utils.findRequiredViewAsType(source, R.id.tvShopOnlineUrl, "field 'shopOnlineUrl'", TextView.class);
    // The map button is looked up only to attach the listener and is not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.map_button, "method 'showOfferLocationsOnMap'");
    view2131363781 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap asks
    // the presenter to open Maps once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOfferLocationsOnMap();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first so its fields can still be cleared after this.target
    // is nulled; a second unbind throws.
    OfferDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views of a destroyed view hierarchy.
    target.offerTitle = null;
    target.offerImage = null;
    target.offerFinePrint = null;
    target.offerQrImage = null;
    target.shopOnlineUrl = null;

    view2131363781.setOnClickListener(null);
    view2131363781 = null;
  }
}
