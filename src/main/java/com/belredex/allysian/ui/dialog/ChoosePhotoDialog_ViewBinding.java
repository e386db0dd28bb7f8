/*
 * ButterKnife binding for ChoosePhotoDialog: it finds the four option views, stores them in the
 * dialog's fields and routes each view's clicks to the dialog's onClick through a debouncing
 * listener. It keeps its own references to the four views so that unbind can detach their
 * listeners, and it clears the target so a second unbind throws.
 */
package com.belredex.allysian.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class ChoosePhotoDialog_ViewBinding implements Unbinder {
  private ChoosePhotoDialog target;

  /**
   * Each of these four fields holds one clickable view, kept only so unbind can remove its
   * listener.
   */
  private View view2131365204;

  private View view2131365196;

  private View view2131365156;

  private View view2131365150;

  public ChoosePhotoDialog_ViewBinding(ChoosePhotoDialog target) {
    // The window's decor view is used as the search root, so ids are looked up across the whole
    // dialog window; this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ChoosePhotoDialog_ViewBinding(final ChoosePhotoDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, so every id named in onClick must exist in
    // the layout.
    view = Utils.findRequiredView(source, R.id.tv_use_last_photo, "field 'tv_use_last_photo' and method 'onClick'");
    target.tv_use_last_photo = Utils.castView(view, R.id.tv_use_last_photo, "field 'tv_use_last_photo'", TextView.class);
    view2131365204 = view;
    // Debouncing drops taps that arrive before the listener is re-enabled on the next main-thread
    // pass, so a double tap cannot report two actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_take_photo, "field 'tv_take_photo' and method 'onClick'");
    target.tv_take_photo = Utils.castView(view, R.id.tv_take_photo, "field 'tv_take_photo'", TextView.class);
    view2131365196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_photo_library, "field 'tv_choose_photo_library' and method 'onClick'");
    target.tv_choose_photo_library = Utils.castView(view, R.id.tv_choose_photo_library, "field 'tv_choose_photo_library'", TextView.class);
    view2131365156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_cancel is wired like the others; its only effect comes from the dialog's dismiss.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    view2131365150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChoosePhotoDialog target = this.target;
    // A second unbind throws because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_use_last_photo = null;
    target.tv_take_photo = null;
    target.tv_choose_photo_library = null;
    target.tv_cancel = null;

    // Removing the listeners breaks the views' references back to the dialog.
    view2131365204.setOnClickListener(null);
    view2131365204 = null;
    view2131365196.setOnClickListener(null);
    view2131365196 = null;
    view2131365156.setOnClickListener(null);
    view2131365156 = null;
    view2131365150.setOnClickListener(null);
    view2131365150 = null;
  }
}
