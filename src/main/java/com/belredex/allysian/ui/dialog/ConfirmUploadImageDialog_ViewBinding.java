/*
 * ButterKnife binding for ConfirmUploadImageDialog: it stores the photo view in the dialog and
 * wires the Yes and No views to the dialog's onClick through debouncing listeners. It keeps those
 * two views so unbind can detach their listeners, and it clears the target so a second unbind
 * throws.
 */
package com.belredex.allysian.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.view.scaleandzoomphoto.ScaleAndZoomImageView;

public class ConfirmUploadImageDialog_ViewBinding implements Unbinder {
  private ConfirmUploadImageDialog target;

  /**
   * These two fields hold the Yes and No views, kept only so their listeners can be removed in
   * unbind.
   */
  private View view2131365146;

  private View view2131365136;

  public ConfirmUploadImageDialog_ViewBinding(ConfirmUploadImageDialog target) {
    // The dialog's decor view is the search root, so this constructor must run after the content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmUploadImageDialog_ViewBinding(final ConfirmUploadImageDialog target, View source) {
    this.target = target;

    View view;
    // iv_Photo takes no clicks, so only its field is filled.
    target.iv_Photo = Utils.findRequiredViewAsType(source, R.id.iv_Photo, "field 'iv_Photo'", ScaleAndZoomImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_Yes, "field 'tv_Yes' and method 'onClick'");
    target.tv_Yes = Utils.castView(view, R.id.tv_Yes, "field 'tv_Yes'", TextView.class);
    view2131365146 = view;
    // Debouncing keeps a double tap on Yes from reporting the path twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_No, "field 'tv_No' and method 'onClick'");
    target.tv_No = Utils.castView(view, R.id.tv_No, "field 'tv_No'", TextView.class);
    view2131365136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmUploadImageDialog target = this.target;
    // Clearing target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_Photo = null;
    target.tv_Yes = null;
    target.tv_No = null;

    // Listeners are removed so the views stop referring to the dialog.
    view2131365146.setOnClickListener(null);
    view2131365146 = null;
    view2131365136.setOnClickListener(null);
    view2131365136 = null;
  }
}
