package com.belredex.allysian.ui.nearby;

import com.belredex.allysian.data.database.homedata.Tags;

import java.util.List;

/** The places location filter screen's presenter: its tags and the number of users they reach. */
public interface INearbyPlacesLocationFilterListPresenter {
    void bindView(NearbyPlacesLocationFilterListActivityView view);

    void unbindView();

    void getBrandingColor();

    void getTags();

    void filterTags(String title);

    List<Tags> getTagsList();

    void getTargetUsers(List<Tags> selectedTags, boolean refresh, boolean allowNoFriend);
}
