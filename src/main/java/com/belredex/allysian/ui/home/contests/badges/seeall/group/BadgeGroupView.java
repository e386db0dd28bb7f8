package com.belredex.allysian.ui.home.contests.badges.seeall.group;

import android.content.Context;
import com.belredex.allysian.data.api.models.badge.BadgeEntity;
import java.util.List;

/**
 * What the screen shows for its presenter (the MVP view side); the screen implements it.
 */
public interface BadgeGroupView extends com.belredex.allysian.ui.home.contests.badges.BadgeAdapter.BadgeListener {
    void appendBadgeList(List<BadgeEntity> badgeEntityList);

    void onBadgeClicked(BadgeEntity badgeEntity);

    void showLoading();

    void hideLoading();

    void showRetry();

    void hideRetry();

    void showError(String message);

    void redeemClicked();

    Context context();

    void renderBadgeList(List<BadgeEntity> badgeEntities);

    void setBrandingColor(String backgroundColor);
}
