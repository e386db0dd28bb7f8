package com.belredex.allysian.ui.home.dashboard;

import android.content.DialogInterface;
import android.widget.ImageView;
import androidx.annotation.Nullable;
import com.altazo.sdk.enums.Ownership;
import com.belredex.allysian.data.api.models.TaskTypeResponse;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.data.api.models.selfiecontest.SelfieContestPhoto;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.entities.Category;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.ui.home.contests.badges.Badge;
import java.util.ArrayList;
import java.util.List;

/**
 * What the screen shows for its presenter (the MVP view side); the screen implements it.
 */
public interface ActionsDashboardView {
    void renderActionDashboard(List<Category> items);

    void showError();

    void showLimitError(String msg);

    void showDataTaskTypeSelfie(TaskTypeResponse task, Category category, TaskTypeResponse taskType);

    void repostClicked(ActivityItem activity);

    void onUserAvatarClick(UserEntity data);

    void onBodyViewClick();

    void onTrainingViewClick();

    void onNutritionViewClick();

    void openActivity(ActivityItem activity);

    void loadAvatar(ImageView avatarImageView, ActivityItem activityItem);

    void vote(String contest_id, int status_vote, SelfieContestPhoto dataPhoto);

    void unVote(String contest_id, int status_vote, SelfieContestPhoto dataPhoto);

    void showAppSharingContestUI(boolean isDailyStreak);

    void showTopUserUi(List<UserEntity> list);

    void showLoadingTopUsersUi();

    void showErrorTopUsersUi(Throwable error);

    void showLoadingAppSharingContestUi();

    void showBadge(Badge badge);

    void showBrainEnhancingActionsIdUi(Category dataTasks, String msg);

    void showBrainEnhancingDialogUi(String msg);

    void reloadHomeWall();

    void hideLoadingUI();

    void onRefresh();

    void resetRecognitionWallFilter();

    void showLoadingCommentUi(ActivityItem activityItem);

    List<Long> getAllFilterSearchCategoryIds();

    ArrayList<Ownership> getSelectedFilters();

    void onFilterSelected(List<Ownership> listOfSelectedFilters);

    void onLoadMoreRequested();

    void shareClicked(ActivityItem activityItem);

    void reportActivity(ActivityItem activityItem);

    void deleteActivity(ActivityItem activityItem);

    void onCTATrainingPublished(String levelId, String tierId, String tierTitle, String postID);

    void onCTAChannelPublished(String channelId, String channelTitle, String postID);

    void onWeeklyClick();

    void onMonthlyClick();

    void onClick(DialogInterface dialog, int which);

    void onSelfieClick(WhiteLabelSettingResponse.LinktoData linkToData);

    void onNextAvailableLesson();

    void onChallengeClick(WhiteLabelSettingResponse.LinktoData linkToData);

    void onChangeEcosystems(WhiteLabelSettingResponse.LinktoData linkToData);

    void onTournamentClick(WhiteLabelSettingResponse.LinktoData linkToData);

    void onComingSoonClick();

    void onSupportEmailClick(String supportEmail, String supportEmailSub);

    void onProfileClick();

    void onDiscoverClick(String discover);

    void onInterestsClick();

    void onTrainingClick(String training);

    void onPagesClick(String pages);

    void onContactClick(String contact);

    void onChatClick(String chat);

    void onTagsClick(String tags);

    void onNotificationCenter();

    void onSelfieClicked(int dashBoardId, String contestId);

    void onLinkTo(long taskKey, String hashkey);

    void showNewActivity(ActivityItem activityItem);

    void updateWL();

    void showSelfieImage(String imgUrl, ImageView imgSelfie, float rotation, int cnt_vote);
}
