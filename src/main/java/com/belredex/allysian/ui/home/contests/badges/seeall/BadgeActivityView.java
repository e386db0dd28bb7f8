package com.belredex.allysian.ui.home.contests.badges.seeall;

import android.content.Context;
import com.belredex.allysian.domain.model.BadgeDashboard;

/**
 * What the screen shows for its presenter (the MVP view side); the screen implements it.
 */
public interface BadgeActivityView {
    void setBrandingColor(String attribute);

    void renderBadgeDashboard(BadgeDashboard badgeResponse);

    void showLoading();

    void hideLoading();

    void showRetry();

    void hideRetry();

    void showError(String message);

    Context context();

    void redeemClicked();
}
