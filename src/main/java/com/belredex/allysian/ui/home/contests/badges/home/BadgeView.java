package com.belredex.allysian.ui.home.contests.badges.home;

import com.belredex.allysian.domain.model.BadgeHome;

/**
 * What the screen shows for its presenter (the MVP view side); the screen implements it.
 */
public interface BadgeView {
    void renderBadges(BadgeHome badgeHome);

    void showErrorBadges();

    void renderMainColor(String mainColor);

    void isReady();
}
