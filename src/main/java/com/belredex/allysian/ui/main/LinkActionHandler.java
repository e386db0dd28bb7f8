package com.belredex.allysian.ui.main;

import android.app.Activity;

import com.belredex.allysian.data.entities.LinkToData;

/**
 * Carries out the in-app actions that a post's "link to" can name (open a profile, a tournament, a
 * challenge...). The screen that shows the post registers a listener for progress and errors.
 */
public interface LinkActionHandler {

    /** The type of a link value that names no action; callers skip it. */
    int ACTION_NONE = 1;

    int getActionType(String linkValue);

    void processLinkAction(int actionType, LinkToData linkToData);

    void addActionPerformListener(IActionPerformListener listener);

    void removeActionPerformListener();

    interface IActionPerformListener {
        void showLoadingProgress();

        void dismissLoadingProgress();

        void showErrorMessage(String errorMessage);

        /** The request code under which screens started by an action report back. */
        int getRequestCode();

        Activity getActionCallActivity();
    }
}
