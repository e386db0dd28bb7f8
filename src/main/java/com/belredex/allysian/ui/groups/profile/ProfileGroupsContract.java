package com.belredex.allysian.ui.groups.profile;

import com.belredex.allysian.data.api.models.VirtualOfficeResponse;
import android.app.Activity;
import com.belredex.allysian.data.api.models.ReferralModel;
import com.belredex.allysian.data.api.models.StreakProfileResponse;
import com.belredex.allysian.data.api.models.TaskTypeResponse;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.entities.Category;
import com.belredex.allysian.ui.groups.profile.metadata.GroupMetaData;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.responses.AlbumFullResponse;
import java.util.List;

import com.belredex.allysian.ui.base.MvpView;

/**
 * The group profile screen: what its presenter asks of the screen (View) and what the screen reads
 * from the presenter (GroupPresenter).
 */
public interface ProfileGroupsContract {

    interface View extends MvpView {
        void showProfileSegmentedTagsUi(boolean arg0);
        void showFriendStatusUi(int arg0);
        void showVirtualOfficeResponseUi(VirtualOfficeResponse arg0);
        void showProfileTagList(List<Tags> arg0, String arg1);
        void showStreakInformationUi(StreakProfileResponse.UserStreakInfo arg0);
        void setupReferralUi(ReferralModel arg0);
        void showProfileTagList(List<Tags> arg0);
        void showTagsStatus(int arg0);
        void showLoadingProfileActivities();
        void showProfileActivities(List<ActivityItem> arg0, boolean arg1, Boolean arg2);
        void showErrorProfileActivities(AltazoException arg0);
        void goToChannels(String arg0, String arg1, String arg2);
        void showUnPublished();
        void goToTraining(String arg0, String arg1, String arg2, String arg3);
        void showProgressBar();
        void deactivatedUser();
        void hideProgressBar();
        void deleteUserError();
        void deletedUser();
        void setIsAdmin(boolean arg0);
        void setIsPending(boolean arg0);
        void setUpWidgets(GroupMetaData arg0);
        void hideWidgets();
        void setCurrentGroup(AlbumFullResponse arg0);
        void setupGroupsSelected(AlbumFullResponse arg0);
        void showGroupsInformationUi(AlbumFullResponse arg0);
        void requestUiUpdate();
        void deletedActivity();
        void showErrorDeleteActivity();
        void userAdminPlanet(boolean arg0);
        void giveOrRemoveAccessError();
        void userAdminWorld(boolean arg0);
        void showCameraModule(TaskTypeResponse arg0, Category arg1, List<TaskTypeResponse> arg2, int arg3);
        void showLoadingActivitiesUi();
        boolean isStackedEnabled();
        void hideActivitiesUi(boolean arg0);
        void showActivitiesUi(List<ActivityItem> arg0, boolean arg1, boolean arg2);
        void hideLoading();
        void showErrorActivitiesUi(AltazoException arg0);
        void updateEventsCount(Long arg0);
        Long getGroupOwnerId();
        android.app.Activity getActivity();
    }

    interface GroupPresenter {
        boolean showMembersButton();
        boolean showPostButton();
        boolean showChatButton();
        boolean showEventsButton();
        boolean showMoreButton();
        boolean showTextPostWidget();
        Long getAcceptedMembers();
        String getTagline();
        String getAboutInfo();
        String getAboutMembersCount();
        String getAboutWebsite();
        String getAboutAddress();
        String getAboutEmail();
        Boolean showAboutMembersCount();
        Boolean showAboutWebsite();
        Boolean showAboutEmail();
        Boolean showAboutAddress();
        Boolean showAboutInfo();
        void navigateToGroupWebsite();
        void createEmailToGroup();
        void showGroupLocationOnMap();
    }
}
