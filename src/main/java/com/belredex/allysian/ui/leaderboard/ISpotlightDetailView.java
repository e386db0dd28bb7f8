package com.belredex.allysian.ui.leaderboard;

import com.belredex.allysian.domain.model.SpotlightStyle;
import com.belredex.allysian.ui.leaderboard.model.SpotlightModel;

/**
 * What the screen shows for its presenter (the MVP view side); the screen implements it.
 */
public interface ISpotlightDetailView {
    void showData(SpotlightModel spotlightModel);

    void applyStyles(SpotlightStyle spotlightStyle);

    void showLoadingProgress();

    void hideLoadingProgress();
}
