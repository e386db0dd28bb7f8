package com.belredex.allysian.utils.listener;

import android.app.Dialog;

/**
 * Told which button of the action-icons dialog (learn more, buy now, analytics) was tapped.
 */
public interface ActionListForActionIconsListener {
    void onLearnMoreButtonListener(Dialog dialog);
    void onBuyNowButtonListener(Dialog dialog);
    void onAnalyticsButtonListener(Dialog dialog);
}
