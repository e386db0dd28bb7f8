/*
 * Connects EditMessageActivity to its layout: it looks up the text field and assigns it to the
 * activity, and attaches click listeners to the save and cancel buttons that call onClickSave and
 * onClickCancel. The button views are kept so unbind can detach their listeners and drop every
 * reference to the activity's views.
 */
package com.belredex.allysian.ui.chat.conversations;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class EditMessageActivity_ViewBinding implements Unbinder {
  private EditMessageActivity target;

  private View saveView;
  private View cancelView;

  public EditMessageActivity_ViewBinding(EditMessageActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public EditMessageActivity_ViewBinding(final EditMessageActivity target, View source) {
    this.target = target;

    // A missing view throws, and the description names the field or method in that error.
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_message_text_message, "field 'editText'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.edit_message_save, "method 'onClickSave'");
    saveView = view;
    // The debouncing listener ignores a click that follows another one too closely, so save cannot
    // finish the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_message_cancel, "method 'onClickCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
  }

  @Override
  public void unbind() {
    EditMessageActivity target = this.target;
    // Calling unbind a second time throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;

    // Removing the listeners stops the buttons from holding on to the activity.
    saveView.setOnClickListener(null);
    saveView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
