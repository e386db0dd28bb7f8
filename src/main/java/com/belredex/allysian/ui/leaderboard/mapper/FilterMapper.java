package com.belredex.allysian.ui.leaderboard.mapper;

import com.belredex.allysian.domain.model.Experience;
import com.belredex.allysian.ui.leaderboard.model.FilterModel;

/** Makes the experience filter of the leaderboard from the user's experience. */
public final class FilterMapper {

    private FilterMapper() {
    }

    public static FilterModel mapFrom(Experience experience, String name) {
        if (experience == null) {
            return null;
        }
        FilterModel filterModel = new FilterModel();
        filterModel.global = false;
        filterModel.tagId = experience.getTagId();
        filterModel.name = name;
        return filterModel;
    }
}
