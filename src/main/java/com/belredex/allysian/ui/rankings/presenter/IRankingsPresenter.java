package com.belredex.allysian.ui.rankings.presenter;

import java.util.ArrayList;
import java.util.List;

/**
 * What the screen asks of its presenter (the MVP presenter side).
 */
public interface IRankingsPresenter<V> {
    void bindView(V view);

    void unbindView();

    void loadData();

    void applyTagsFilter(List<Integer> tags, String tagOperator);

    boolean tagsFiltersApplied();

    void showExperienceData();

    void showGlobalData();

    void resetTagsFilter();

    ArrayList<Integer> getAppliedFilters();

    String getTagOperator();

    String getMainColor();
}
