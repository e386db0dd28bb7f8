package com.belredex.allysian.ui.groups;

import android.content.Context;

import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.ui.groups.profile.metadata.PageMetaData;
import com.altazo.sdk.responses.AccountShortResponse;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.altazo.sdk.responses.AudienceResponse;

import java.util.ArrayList;
import java.util.List;

/** Contract of the create/edit page screen: what the form shows and what its presenter does. */
public interface CreatePageContract {

    interface View {
        Context getContext();

        boolean isEditable();

        /** The page being edited, or null while creating one. */
        AlbumFullResponse getPage();

        Long getPageId();

        CreateEditPageModel getPageDetails();

        PageMetaData getMetaData();

        String getPageMetaDataJson();

        ArrayList<UserEntity> getAdminsList();

        ArrayList<UserEntity> getMembersList();

        ArrayList<UserEntity> getAdminsDifference();

        ArrayList<UserEntity> getMembersDifference();

        void setAdmins(List<UserEntity> admins);

        void setAvatar(String url);

        void setCategoryData(Long categoryId);

        void setAudienceData(Long audienceId);

        void setLeaderboardData(String rankType, Long leaderboardId);

        void showAdvancedFeatures(boolean show);

        void initProgress();

        void hideProgressUpload();

        void showUploadImageError();

        void showPageCreateEditError();

        void pageSaved();

        void deleteComplete();
    }

    interface Presenter {
        void bindView(View view);

        void unbindView();

        boolean isAllowedToModifyAdvancedSettings();

        String getHeaderLink();

        List<Long> getCategoryIds();

        void setCategoryIds(List<Long> categoryIds);

        Integer getSelectedCategoriesCount();

        Long getFiltersRootCategoryId();

        void setPageHandleObj(AudienceResponse handleObj);

        boolean shouldShowHandle(AccountShortResponse owner);

        boolean getPageVerified();

        void setPageVerified(Boolean isPageVerified);
    }
}
