package com.belredex.allysian.utils.listener;

import android.app.Dialog;

/**
 * Written from its callers.
 */
public interface ActionListForActionIconsListener {
    void onLearnMoreButtonListener(Dialog dialog);

    void onBuyNowButtonListener(Dialog dialog);

    void onAnalyticsButtonListener(Dialog dialog);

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
}
