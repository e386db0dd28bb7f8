package com.altazo.common.help;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Glide helpers.
 */
public class GlideHelp {

    /**
     * Whether an image may be loaded with this context: Glide throws for an activity that is
     * finishing or destroyed, so those (and a null context) are refused.
     */
    public static boolean isValidContextForGlide(Context context) {
        if (context == null) {
            return false;
        }
        Context base = context;
        while (!(base instanceof Activity) && base instanceof ContextWrapper && ((ContextWrapper) base).getBaseContext() != null
                && ((ContextWrapper) base).getBaseContext() != base) {
            base = ((ContextWrapper) base).getBaseContext();
        }
        if (base instanceof Activity) {
            Activity activity = (Activity) base;
            return !activity.isDestroyed() && !activity.isFinishing();
        }
        return true;
    }
}
