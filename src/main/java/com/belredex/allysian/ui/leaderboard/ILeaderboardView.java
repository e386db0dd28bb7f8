package com.belredex.allysian.ui.leaderboard;

import android.content.Context;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.domain.model.LeaderboardStyle;
import com.belredex.allysian.ui.leaderboard.model.FilterModel;
import com.belredex.allysian.ui.leaderboard.model.SpotlightModel;
import java.util.List;

/**
 * What the screen shows for its presenter (the MVP view side); the screen implements it.
 */
public interface ILeaderboardView {
    void updateFilters(List<FilterModel> filterModels);

    void updateWidgetStyle(LeaderboardStyle style);

    void showSpotlightLoadingProgress();

    void hideSpotlightLoadingProgress();

    void showSpotlight(SpotlightModel model);

    void showProgress();

    void hideProgress();

    void showMostEngaged(List<UserEntity> engagedList);

    void showPodiumUsers(List<UserEntity> engagedUsers);

    void communityImpactVisibility(boolean isVisible);

    Context getContext();
}
