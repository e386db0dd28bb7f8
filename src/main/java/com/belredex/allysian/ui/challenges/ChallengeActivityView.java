package com.belredex.allysian.ui.challenges;

import android.content.Context;

/**
 * What the screen shows for its presenter (the MVP view side); the screen implements it.
 */
public interface ChallengeActivityView {
    void showErrorContentUi();

    void showLoadingContentUi();

    void onLoaded();

    void renderBrandingColor(String colorCode);

    Context getContext();

    void showContentUi(java.util.List<com.belredex.allysian.data.database.channel.CChannel> channels);

    void onNewUnseenChannel();

    void setBrandingColor(String colorCode);

    void renderWinBadge(java.util.List<com.belredex.allysian.event_bus.badges.WinBadge> winBadges);

    void onRefresh();
}
