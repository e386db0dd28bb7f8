package com.belredex.allysian.ui.rankings.view;

import android.content.Context;

import com.belredex.allysian.ui.leaderboard.model.FilterModel;
import com.belredex.allysian.ui.rankings.model.RankingItemModel;

import java.util.List;

/** What the rankings screen shows for its presenter. */
public interface IRankingsView {
    Context getContext();

    void showLoadingProgress();

    void dismissLoadingProgress();

    void updateMainColor(String mainColor);

    void updateRankingsData(List<RankingItemModel> rankings, boolean filtersApplied);

    void setExperienceFilters(List<FilterModel> filters);
}
