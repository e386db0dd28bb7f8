/*
 * Copies views out of an inflated dialog layout into the fields of an EditTextInputDialogFragment,
 * and later sets those fields back to null. The constructor looks up each view by resource id in
 * the source view and stores it in the matching field. unbind releases the fragment and clears
 * every field it set. The two calls are paired: unbind must follow the constructor exactly once,
 * and a second call throws.
 */
package com.altazo.common.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.DialogTitle;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altazo.common.R;

public class EditTextInputDialogFragment_ViewBinding implements Unbinder {
  private EditTextInputDialogFragment target;

  /**
   * Each lookup goes through Utils.findRequiredViewAsType, which throws when the id is missing
   * from source or the view has the wrong class. A layout that lacks any of these ids therefore
   * fails here, while the fragment is being bound, rather than later when a field is first used.
   */
  public EditTextInputDialogFragment_ViewBinding(EditTextInputDialogFragment target, View source) {
    this.target = target;

    target.alertTitle = Utils.findRequiredViewAsType(source, R.id.alertTitle, "field 'alertTitle'", DialogTitle.class);
    target.buttonPanel = Utils.findRequiredViewAsType(source, R.id.buttonPanel, "field 'buttonPanel'", LinearLayout.class);
    // The field names do not follow the id numbers: button3 fills the negative field, button1 the
    // neutral field, button2 the positive field, and the message id fills
    // textView_confirmationText.
    target.button_negativeButton = Utils.findRequiredViewAsType(source, R.id.button3, "field 'button_negativeButton'", Button.class);
    target.button_neutralButton = Utils.findRequiredViewAsType(source, R.id.button1, "field 'button_neutralButton'", Button.class);
    target.button_positiveButton = Utils.findRequiredViewAsType(source, R.id.button2, "field 'button_positiveButton'", Button.class);
    target.contentPanel = Utils.findRequiredViewAsType(source, R.id.contentPanel, "field 'contentPanel'", LinearLayout.class);
    target.custom = Utils.findRequiredViewAsType(source, R.id.custom, "field 'custom'", FrameLayout.class);
    target.customPanel = Utils.findRequiredViewAsType(source, R.id.customPanel, "field 'customPanel'", FrameLayout.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.layout_editTexts = Utils.findRequiredViewAsType(source, R.id.layout_editTexts, "field 'layout_editTexts'", LinearLayout.class);
    target.leftSpacer = Utils.findRequiredViewAsType(source, R.id.leftSpacer, "field 'leftSpacer'", LinearLayout.class);
    target.parentPanel = Utils.findRequiredViewAsType(source, R.id.parentPanel, "field 'parentPanel'", LinearLayout.class);
    target.rightSpacer = Utils.findRequiredViewAsType(source, R.id.rightSpacer, "field 'rightSpacer'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.textView_confirmationText = Utils.findRequiredViewAsType(source, R.id.message, "field 'textView_confirmationText'", TextView.class);
    target.titleDivider = Utils.findRequiredViewAsType(source, R.id.titleDivider, "field 'titleDivider'", ImageView.class);
    target.titleTemplate = Utils.findRequiredViewAsType(source, R.id.title_template, "field 'titleTemplate'", LinearLayout.class);
    target.topPanel = Utils.findRequiredViewAsType(source, R.id.topPanel, "field 'topPanel'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read and then set to null before any field is cleared, so a repeated unbind
    // reaches the null check and throws instead of clearing the fields again.
    EditTextInputDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alertTitle = null;
    target.buttonPanel = null;
    target.button_negativeButton = null;
    target.button_neutralButton = null;
    target.button_positiveButton = null;
    target.contentPanel = null;
    target.custom = null;
    target.customPanel = null;
    target.icon = null;
    target.layout_editTexts = null;
    target.leftSpacer = null;
    target.parentPanel = null;
    target.rightSpacer = null;
    target.scrollView = null;
    target.textView_confirmationText = null;
    target.titleDivider = null;
    target.titleTemplate = null;
    target.topPanel = null;
  }
}
