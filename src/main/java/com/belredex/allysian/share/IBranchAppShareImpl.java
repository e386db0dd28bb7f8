package com.belredex.allysian.share;

import android.app.Activity;

/**
 * Starts the app-share link session for an opening activity, so the link that opened the app (and
 * its referrer) is read.
 */
public interface IBranchAppShareImpl {
    void startSession(Activity activity);
}
