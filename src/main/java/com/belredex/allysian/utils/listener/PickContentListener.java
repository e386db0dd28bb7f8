package com.belredex.allysian.utils.listener;

import android.app.Dialog;

/**
 * Told which attachment kind the user picked in the "send more files" dialog.
 */
public interface PickContentListener {
    void onLocation(Dialog dialog);

    void onCancel(Dialog dialog);

    void onFiles(Dialog dialog);

    void onStartVideoChat(Dialog dialog);
}
