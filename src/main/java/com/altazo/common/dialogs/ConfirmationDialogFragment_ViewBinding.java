/*
 * Puts the views of a confirmation dialog layout into the fields of a ConfirmationDialogFragment,
 * and later clears them. The constructor looks up each view by id inside the given source view and
 * assigns it to the matching field of the target. unbind sets each of those fields back to null,
 * so the fragment no longer holds the view tree. A binding may be unbound only once.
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

public class ConfirmationDialogFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind and null afterwards, which is how a second unbind call is detected.
   */
  private ConfirmationDialogFragment target;

  /**
   * Every lookup uses findRequiredViewAsType. If any id is absent from source, or holds a view of
   * another class, it throws an exception naming the field and the binding stops there. So source
   * must be the inflated dialog layout that holds every one of these ids.
   */
  public ConfirmationDialogFragment_ViewBinding(ConfirmationDialogFragment target, View source) {
    this.target = target;

    target.alertTitle = Utils.findRequiredViewAsType(source, R.id.alertTitle, "field 'alertTitle'", DialogTitle.class);
    target.buttonPanel = Utils.findRequiredViewAsType(source, R.id.buttonPanel, "field 'buttonPanel'", LinearLayout.class);
    // The button ids do not follow the field order: button3 fills the negative field, button1 the
    // neutral one and button2 the positive one. The vertical set below uses the same mapping.
    target.button_negativeButton = Utils.findRequiredViewAsType(source, R.id.button3, "field 'button_negativeButton'", Button.class);
    target.button_neutralButton = Utils.findRequiredViewAsType(source, R.id.button1, "field 'button_neutralButton'", Button.class);
    target.button_positiveButton = Utils.findRequiredViewAsType(source, R.id.button2, "field 'button_positiveButton'", Button.class);
    target.contentPanel = Utils.findRequiredViewAsType(source, R.id.contentPanel, "field 'contentPanel'", LinearLayout.class);
    target.custom = Utils.findRequiredViewAsType(source, R.id.custom, "field 'custom'", FrameLayout.class);
    target.customPanel = Utils.findRequiredViewAsType(source, R.id.customPanel, "field 'customPanel'", FrameLayout.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.leftSpacer = Utils.findRequiredViewAsType(source, R.id.leftSpacer, "field 'leftSpacer'", LinearLayout.class);
    target.parentPanel = Utils.findRequiredViewAsType(source, R.id.parentPanel, "field 'parentPanel'", LinearLayout.class);
    target.rightSpacer = Utils.findRequiredViewAsType(source, R.id.rightSpacer, "field 'rightSpacer'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // The view with id message becomes the confirmation text field.
    target.textView_confirmationText = Utils.findRequiredViewAsType(source, R.id.message, "field 'textView_confirmationText'", TextView.class);
    target.titleDivider = Utils.findRequiredViewAsType(source, R.id.titleDivider, "field 'titleDivider'", ImageView.class);
    target.titleTemplate = Utils.findRequiredViewAsType(source, R.id.title_template, "field 'titleTemplate'", LinearLayout.class);
    target.topPanel = Utils.findRequiredViewAsType(source, R.id.topPanel, "field 'topPanel'", LinearLayout.class);
    // Both the horizontal and the vertical button groups are required lookups, so the layout must
    // contain both sets.
    target.horizontalButtons = Utils.findRequiredViewAsType(source, R.id.horizontalButtons, "field 'horizontalButtons'", LinearLayout.class);
    target.verticalButtons = Utils.findRequiredViewAsType(source, R.id.verticalButtons, "field 'verticalButtons'", LinearLayout.class);
    target.button_negativeButtonVert = Utils.findRequiredViewAsType(source, R.id.button3Vert, "field 'button_negativeButtonVert'", Button.class);
    target.button_neutralButtonVert = Utils.findRequiredViewAsType(source, R.id.button1Vert, "field 'button_neutralButtonVert'", Button.class);
    target.button_positiveButtonVert = Utils.findRequiredViewAsType(source, R.id.button2Vert, "field 'button_positiveButtonVert'", Button.class);
    target.topSpacer = Utils.findRequiredViewAsType(source, R.id.topSpacer, "field 'topSpacer'", LinearLayout.class);
    target.bottomSpacer = Utils.findRequiredViewAsType(source, R.id.bottomSpacer, "field 'bottomSpacer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is cleared before the fields, so a repeated call hits the null check and throws
    // instead of running the clearing again.
    ConfirmationDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the views, so the view tree is no
    // longer held through this fragment.
    target.alertTitle = null;
    target.buttonPanel = null;
    target.button_negativeButton = null;
    target.button_neutralButton = null;
    target.button_positiveButton = null;
    target.contentPanel = null;
    target.custom = null;
    target.customPanel = null;
    target.icon = null;
    target.leftSpacer = null;
    target.parentPanel = null;
    target.rightSpacer = null;
    target.scrollView = null;
    target.textView_confirmationText = null;
    target.titleDivider = null;
    target.titleTemplate = null;
    target.topPanel = null;
    target.horizontalButtons = null;
    target.verticalButtons = null;
    target.button_negativeButtonVert = null;
    target.button_neutralButtonVert = null;
    target.button_positiveButtonVert = null;
    target.topSpacer = null;
    target.bottomSpacer = null;
  }
}
