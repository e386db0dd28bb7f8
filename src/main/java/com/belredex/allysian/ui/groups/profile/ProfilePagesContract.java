package com.belredex.allysian.ui.groups.profile;

import com.belredex.allysian.data.api.models.VirtualOfficeResponse;
import android.app.Activity;
import android.text.SpannableString;
import com.belredex.allysian.data.api.models.ReferralModel;
import com.belredex.allysian.data.api.models.TaskTypeResponse;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.entities.Category;
import com.belredex.allysian.ui.groups.profile.metadata.PageMetaData;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.responses.AlbumFullResponse;
import java.util.List;

import com.belredex.allysian.ui.base.MvpView;

/**
 * The page profile screen: what its presenter asks of the screen (View), what the screen reads
 * from the presenter (Presenter), and the helper that turns URLs in a page's description into
 * links (TextWithUrlManipulator).
 */
public interface ProfilePagesContract {

    interface View extends MvpView {
        void showProfileSegmentedTagsUi(boolean isOtherUser);
        void showFriendStatusUi(int typeState);
        void showVirtualOfficeResponseUi(VirtualOfficeResponse response);
        void showProfileTagList(List<Tags> tags, String kindTag);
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
        void setUpWidgets(PageMetaData metaData);
        void hideWidgets();
        void setCurrentPage(AlbumFullResponse group);
        void setupPagesSelected(AlbumFullResponse group);
        void showPagesInformationUi(AlbumFullResponse group);
        void requestUiUpdate();
        void deletedActivity();
        void showErrorDeleteActivity();
        void userAdminPlanet(boolean isAdminPlanet);
        void giveOrRemoveAccessError();
        void userAdminWorld(boolean isAdminWorld);
        void showCameraModule(TaskTypeResponse parentTask, Category category, List<TaskTypeResponse> subTasks, int photoVerify);
        void showLoadingActivitiesUi();
        void showActivitiesUi(List<ActivityItem> data, boolean isRefreshing, boolean hasMoreResults);
        boolean isStackedEnabled();
        void hideActivitiesUi(boolean hide);
        void hideLoading();
        void showErrorActivitiesUi(AltazoException exception);
        void updateEventsCount(Long count);
        Long getPageOwnerId();
        android.app.Activity getActivity();
    }

    interface Presenter {
        boolean isPageVerified();
        boolean showHeaderLink();
        boolean showCategory();
        boolean showMembersButton();
        boolean showPostButton();
        boolean showChatButton();
        boolean showEventsButton();
        boolean showMoreButton();
        boolean showTextPostWidget();
        Long getAcceptedMembers();
        String getTagline();
        SpannableString getAboutInfo();
        String getAboutMembersCount();
        String getAboutWebsite();
        String getAboutAddress();
        String getAboutEmail();
        String getHeaderLink();
        String getCategoryText();
        Boolean showAboutMembersCount();
        Boolean showAboutWebsite();
        Boolean showAboutEmail();
        Boolean showAboutAddress();
        Boolean showAboutInfo();
        void navigateToPageWebsite();
        void createEmailToPage();
        void showPageLocationOnMap();
        String getVerifiedBadgeIconUrl();
        String getPageHandle();
    }

    /** Finds the URLs in a text and makes them clickable; setText and detectUrls chain. */
    interface TextWithUrlManipulator {

        interface OnUrlClickListener {
            void onUrlClick(String url);
        }

        TextWithUrlManipulator setText(String text);

        TextWithUrlManipulator detectUrls();

        android.text.SpannableString manipulateText(OnUrlClickListener onUrlClickListener);
    }
}
