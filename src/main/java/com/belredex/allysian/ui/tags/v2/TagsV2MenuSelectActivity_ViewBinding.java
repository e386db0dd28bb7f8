/*
 * Binds the activity's views for ButterKnife: the constructor looks up the app bar, save and back
 * views in a root view, assigns them to the activity's fields, and routes clicks on save and back
 * to onSaveClicked and onBackClicked. unbind reverses all of this and may be called only once; a
 * second call throws IllegalStateException.
 */
package com.belredex.allysian.ui.tags.v2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.belredex.allysian.R;

public class TagsV2MenuSelectActivity_ViewBinding implements Unbinder {
  private TagsV2MenuSelectActivity target;

  private View view7f0a0ca4;

  private View view7f0a0550;

  public TagsV2MenuSelectActivity_ViewBinding(TagsV2MenuSelectActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public TagsV2MenuSelectActivity_ViewBinding(final TagsV2MenuSelectActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookups throw when an id is absent from the layout, using the quoted
    // description in the error message.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'saveButton' and method 'onSaveClicked'");
    target.saveButton = Utils.castView(view, R.id.tvSave, "field 'saveButton'", AppCompatTextView.class);
    // The clicked views are kept so unbind can detach their listeners.
    view7f0a0ca4 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBackArrow, "field 'backButton' and method 'onBackClicked'");
    target.backButton = Utils.castView(view, R.id.ivBackArrow, "field 'backButton'", AppCompatImageButton.class);
    view7f0a0550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TagsV2MenuSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
    this.target = null;

    target.appBarLayout = null;
    target.saveButton = null;
    target.backButton = null;

    view7f0a0ca4.setOnClickListener(null);
    view7f0a0ca4 = null;
    view7f0a0550.setOnClickListener(null);
    view7f0a0550 = null;
  }
}
