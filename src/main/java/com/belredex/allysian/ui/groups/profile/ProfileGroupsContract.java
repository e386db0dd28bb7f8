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
        void showProfileSegmentedTagsUi(boolean isOtherUser);
        void showFriendStatusUi(int typeState);
        void showVirtualOfficeResponseUi(VirtualOfficeResponse response);
        void showProfileTagList(List<Tags> tags, String kindTag);
        void showStreakInformationUi(StreakProfileResponse.UserStreakInfo info);
        void setupReferralUi(ReferralModel referralModel);
        void showProfileTagList(List<Tags> tags);
        void showTagsStatus(int status);
        void showLoadingProfileActivities();
        void showProfileActivities(List<ActivityItem> data, boolean isRefreshing, Boolean hasMoreResults);
        void showErrorProfileActivities(AltazoException exception);
        void goToChannels(String channelId, String channelTitle, String postId);
        void showUnPublished();
        void goToTraining(String levelId, String tierId, String levelName, String postId);
        void showProgressBar();
        void deactivatedUser();
        void hideProgressBar();
        void deleteUserError();
        void deletedUser();
        void setIsAdmin(boolean isAdmin);
        void setIsPending(boolean isPending);
        void setUpWidgets(GroupMetaData metaData);
        void hideWidgets();
        void setCurrentGroup(AlbumFullResponse group);
        void setupGroupsSelected(AlbumFullResponse group);
        void showGroupsInformationUi(AlbumFullResponse group);
        void requestUiUpdate();
        void deletedActivity();
        void showErrorDeleteActivity();
        void userAdminPlanet(boolean isAdminPlanet);
        void giveOrRemoveAccessError();
        void userAdminWorld(boolean isAdminWorld);
        void showCameraModule(TaskTypeResponse parentTask, Category category, List<TaskTypeResponse> subTasks, int photoVerify);
        void showLoadingActivitiesUi();
        boolean isStackedEnabled();
        void hideActivitiesUi(boolean hide);
        void showActivitiesUi(List<ActivityItem> data, boolean isRefreshing, boolean hasMoreResults);
        void hideLoading();
        void showErrorActivitiesUi(AltazoException exception);
        void updateEventsCount(Long count);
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
