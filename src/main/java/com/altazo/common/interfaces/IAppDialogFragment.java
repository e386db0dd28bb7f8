package com.altazo.common.interfaces;

import com.altazo.common.app.SupportAppActivity;

/**
 * Interface for access on dialogs that display over a {@link SupportAppActivity}
 */
public interface IAppDialogFragment {
    /**
     * Returns the activity this dialog is shown over.
     */
    SupportAppActivity getAppActivity();

    /**
     * Returns true if the dialog consumed the back press.
     */
    boolean onBackPressed();
}
