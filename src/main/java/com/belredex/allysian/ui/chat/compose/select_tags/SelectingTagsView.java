package com.belredex.allysian.ui.chat.compose.select_tags;

import android.content.Context;
import com.altazo.responses.CuratedAudiencesAlbumMetaData;
import com.belredex.allysian.data.api.models.GetTargetUsersResponse;
import com.belredex.allysian.data.database.homedata.Tags;
import java.util.List;

/**
 * What the screen shows for its presenter (the MVP view side); the screen implements it.
 */
public interface SelectingTagsView {
    void showSearchTag(List<Tags> tags);

    void showLoadingTagsUI();

    Context getContext();

    void showFilterTabs(List<CuratedAudiencesAlbumMetaData.AudienceFilterTabs> audienceFilterTabs);

    void showErrorLoadingUi(Throwable e);

    void showLoadingTagsUi();

    void showFilterTabsContent(List<CuratedAudiencesAlbumMetaData.AudienceFilterTabs> audienceFilterTabs);

    void showUserCount(GetTargetUsersResponse response);

    void hideLoadingTagsUI();

    void showContentTagsUI(List<Tags> tags, String tabTitle);

    void setBrandingColor(String color);

    void showTitleAndNumber(Tags allUserTag);

    void allUsersLoaded(GetTargetUsersResponse response);

    void showLoadingTagsProgressUI();

    void hideLoadingTagsProgressUI();
}
