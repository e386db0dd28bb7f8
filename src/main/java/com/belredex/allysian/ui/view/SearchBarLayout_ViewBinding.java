/*
 * Binds SearchBarLayout's annotated fields to views looked up in a source view and wires the two
 * click handlers to their methods. unbind undoes this and may run only once.
 */
package com.belredex.allysian.ui.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class SearchBarLayout_ViewBinding implements Unbinder {
  private SearchBarLayout target;

  /**
   * Kept so that unbind can detach the click listeners after the target's fields are nulled.
   */
  private View view7f0a0d7b;

  private View view7f0a0799;

  public SearchBarLayout_ViewBinding(SearchBarLayout target) {
    // Uses the layout itself as the lookup root, matching ButterKnife.bind(this) in init.
    this(target, target);
  }

  public SearchBarLayout_ViewBinding(final SearchBarLayout target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has the wrong type; the string names the field in
    // that error message.
    target.layoutSearchSelectedTags = Utils.findRequiredViewAsType(source, R.id.layoutSearchSelectedTags, "field 'layoutSearchSelectedTags'", FrameLayout.class);
    target.lnEditText = Utils.findRequiredViewAsType(source, R.id.lnEdiText, "field 'lnEditText'", LinearLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", RichEditorView.class);
    view = Utils.findRequiredView(source, R.id.txtCancel, "field 'txtCancel' and method 'onClickCancel'");
    target.txtCancel = Utils.castView(view, R.id.txtCancel, "field 'txtCancel'", AppCompatTextView.class);
    view7f0a0d7b = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so
    // onClickCancel runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnSearch, "field 'lnSearch' and method 'onClickLnSearch'");
    target.lnSearch = Utils.castView(view, R.id.lnSearch, "field 'lnSearch'", LinearLayout.class);
    view7f0a0799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLnSearch();
      }
    });
    target.txtSearch = Utils.findRequiredViewAsType(source, R.id.txtSearch, "field 'txtSearch'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SearchBarLayout target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutSearchSelectedTags = null;
    target.lnEditText = null;
    target.edtSearch = null;
    target.txtCancel = null;
    target.lnSearch = null;
    target.txtSearch = null;

    // Listeners are detached through the saved references because the target's fields were already
    // cleared.
    view7f0a0d7b.setOnClickListener(null);
    view7f0a0d7b = null;
    view7f0a0799.setOnClickListener(null);
    view7f0a0799 = null;
  }
}
