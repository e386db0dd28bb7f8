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
        void showProfileSegmentedTagsUi(boolean arg0);
        void showFriendStatusUi(int arg0);
        void showVirtualOfficeResponseUi(VirtualOfficeResponse arg0);
        void showProfileTagList(List<Tags> arg0, String arg1);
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
        void setUpWidgets(PageMetaData arg0);
        void hideWidgets();
        void setCurrentPage(AlbumFullResponse arg0);
        void setupPagesSelected(AlbumFullResponse arg0);
        void showPagesInformationUi(AlbumFullResponse arg0);
        void requestUiUpdate();
        void deletedActivity();
        void showErrorDeleteActivity();
        void userAdminPlanet(boolean arg0);
        void giveOrRemoveAccessError();
        void userAdminWorld(boolean arg0);
        void showCameraModule(TaskTypeResponse arg0, Category arg1, List<TaskTypeResponse> arg2, int arg3);
        void showLoadingActivitiesUi();
        void showActivitiesUi(List<ActivityItem> arg0, boolean arg1, boolean arg2);
        boolean isStackedEnabled();
        void hideActivitiesUi(boolean arg0);
        void hideLoading();
        void showErrorActivitiesUi(AltazoException arg0);
        void updateEventsCount(Long arg0);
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
