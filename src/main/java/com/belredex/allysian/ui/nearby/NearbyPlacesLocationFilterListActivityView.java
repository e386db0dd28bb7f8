package com.belredex.allysian.ui.nearby;

import com.belredex.allysian.data.api.models.GetTargetUsersResponse;
import com.belredex.allysian.data.database.homedata.Tags;
import java.util.List;

/**
 * What the screen shows for its presenter (the MVP view side); the screen implements it.
 */
public interface NearbyPlacesLocationFilterListActivityView {
    void clickTagsCategory(String title);

    void showContentTagsUI(List<Tags> tagsList, String types);

    void showLoadingTagsUI();

    void showUserCount(GetTargetUsersResponse targetUsersResponse);

    void hideLoadingTagsProgressUI();

    void hideLoadingTagsUI();

    void showErrorLoadingUI(Throwable error);
}
