package com.belredex.allysian.utils.listener;

import android.app.Dialog;

/**
 * Written from its callers.
 */
public interface PickContentListener {
    void onClick(Object arg0);

    void onNegativeButtonListener(Dialog arg0);

    void onPositiveButtonListener(Dialog arg0);

    void onLocation(Dialog arg0);

    void onCancel(Dialog arg0);

    void onFiles(Dialog arg0);

    void onStartVideoChat(Dialog arg0);

    void onClickApprove(boolean arg0);

    void onClickReject();

    void onClickDelete();

    void shareGroup();

    void leaveGroup();

    void reportGroup();

    void flagGroup();

    void editGroup();

    void broadcastMessage();

    void broadcastMedia();

    void onClickEvents();

    void onSuccessButtonListener(Dialog arg0);

    void onLearnMoreButtonListener(Dialog arg0);

    void onBuyNowButtonListener(Dialog arg0);

    void onAnalyticsButtonListener(Dialog arg0);
}
