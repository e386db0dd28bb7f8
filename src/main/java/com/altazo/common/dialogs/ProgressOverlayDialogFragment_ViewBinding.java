/*
 * Binds the progress bar and the message TextView of the progress overlay layout to the fragment
 * fields, and clears them again in unbind. A second call to unbind throws, because the stored
 * target is already null.
 */
package com.altazo.common.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altazo.common.R;

public class ProgressOverlayDialogFragment_ViewBinding
        implements Unbinder {
    private ProgressOverlayDialogFragment target;

    public ProgressOverlayDialogFragment_ViewBinding(ProgressOverlayDialogFragment target, View view) {
        this.target = target;
        // Both lookups fail if the given view has no view with that id or if the view has a
        // different type.
        target.progressBar = Utils.findRequiredViewAsType(view, R.id.progress, "field 'progressBar'", ContentLoadingProgressBar.class);
        target.textView_progressText = Utils.findRequiredViewAsType(view, R.id.textView_progressText, "field 'textView_progressText'", TextView.class);
    }

    @Override
    public void unbind() {
        ProgressOverlayDialogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.progressBar = null;
        target.textView_progressText = null;
    }
}
