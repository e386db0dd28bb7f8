/*
 * Binds seventeen views of a list-choice dialog layout to fields on a
 * ListChoiceSelectDialogFragment and later releases them. The constructor looks up each view by
 * resource id in the given root and stores it on the target fragment. unbind clears those fields
 * and the stored target, so the fragment no longer holds the views. The constructor must run
 * before unbind, and unbind works only once per binding.
 */
package com.altazo.common.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.DialogTitle;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altazo.common.R;

public class ListChoiceSelectDialogFragment_ViewBinding
        implements Unbinder {
    /**
     * Held only so unbind can reach the same fragment; set to null once unbind has run, which is
     * what marks the binding as cleared.
     */
    private ListChoiceSelectDialogFragment target;

    /**
     * Each lookup must find a view of the named type under the given root, or the binding fails
     * with the quoted field name in its message. So the layout passed in must contain every id
     * listed here, not just the ones the fragment uses. The negative, neutral and positive fields
     * take ids button3, button1 and button2 in that order, so a change to which button is which
     * must be made on these id pairings.
     */
    public ListChoiceSelectDialogFragment_ViewBinding(ListChoiceSelectDialogFragment target, View view) {
        this.target = target;
        target.alertTitle = Utils.findRequiredViewAsType(view, R.id.alertTitle, "field 'alertTitle'", DialogTitle.class);
        target.buttonPanel = Utils.findRequiredViewAsType(view, R.id.buttonPanel, "field 'buttonPanel'", LinearLayout.class);
        target.button_negativeButton = Utils.findRequiredViewAsType(view, R.id.button3, "field 'button_negativeButton'", Button.class);
        target.button_neutralButton = Utils.findRequiredViewAsType(view, R.id.button1, "field 'button_neutralButton'", Button.class);
        target.button_positiveButton = Utils.findRequiredViewAsType(view, R.id.button2, "field 'button_positiveButton'", Button.class);
        target.contentPanel = Utils.findRequiredViewAsType(view, R.id.contentPanel, "field 'contentPanel'", LinearLayout.class);
        target.custom = Utils.findRequiredViewAsType(view, R.id.custom, "field 'custom'", FrameLayout.class);
        target.customPanel = Utils.findRequiredViewAsType(view, R.id.customPanel, "field 'customPanel'", FrameLayout.class);
        target.icon = Utils.findRequiredViewAsType(view, R.id.icon, "field 'icon'", ImageView.class);
        target.layout_choices = Utils.findRequiredViewAsType(view, R.id.layout_choices, "field 'layout_choices'", LinearLayout.class);
        target.leftSpacer = Utils.findRequiredViewAsType(view, R.id.leftSpacer, "field 'leftSpacer'", LinearLayout.class);
        target.parentPanel = Utils.findRequiredViewAsType(view, R.id.parentPanel, "field 'parentPanel'", LinearLayout.class);
        target.rightSpacer = Utils.findRequiredViewAsType(view, R.id.rightSpacer, "field 'rightSpacer'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(view, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.titleDivider = Utils.findRequiredViewAsType(view, R.id.titleDivider, "field 'titleDivider'", ImageView.class);
        target.titleTemplate = Utils.findRequiredViewAsType(view, R.id.title_template, "field 'titleTemplate'", LinearLayout.class);
        target.topPanel = Utils.findRequiredViewAsType(view, R.id.topPanel, "field 'topPanel'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the fields can still be cleared after this.target is nulled below.
        ListChoiceSelectDialogFragment target = this.target;
        if (target == null) {
            // A second call to unbind ends up here, since the first call left target null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling each field lets the views be freed even while the fragment lives on, and any
        // later access to them sees null rather than a detached view.
        target.alertTitle = null;
        target.buttonPanel = null;
        target.button_negativeButton = null;
        target.button_neutralButton = null;
        target.button_positiveButton = null;
        target.contentPanel = null;
        target.custom = null;
        target.customPanel = null;
        target.icon = null;
        target.layout_choices = null;
        target.leftSpacer = null;
        target.parentPanel = null;
        target.rightSpacer = null;
        target.scrollView = null;
        target.titleDivider = null;
        target.titleTemplate = null;
        target.topPanel = null;
    }
}
