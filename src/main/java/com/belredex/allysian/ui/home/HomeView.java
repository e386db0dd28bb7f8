package com.belredex.allysian.ui.home;

import android.util.Pair;
import android.widget.ImageView;
import com.belredex.allysian.data.api.models.selfiecontest.SelfieContestPhoto;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.api.models.CognifitResponse;
import com.belredex.allysian.data.api.models.GetTasksResponse;
import com.belredex.allysian.data.api.models.TaskTypeResponse;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.data.api.models.WidgetResponse;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.entities.Category;
import com.altazo.sdk.responses.WrappedTournamentResponse;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.interfaces.IShowDataTaskTypeSelfie;

/**
 * The home feed as HomePresenter sees it (HomeActivity and the actions dashboard): the activity
 * feed, the home widgets and tasks, and the screens opened from the feed.
 */
public interface HomeView extends MvpView, IShowDataTaskTypeSelfie {
    Pair<Boolean, Boolean> isStackedEnabled();
    void goToChannels(String linkTo, String channelTitle, String postId);
    void goToTrainning(String linkTo, String trainningName, String channelTitle, String postId);
    void hideActivitiesUi(boolean keepOnAppending);
    void hideErrorLoadingItems();
    void hideLoading();
    void hideLoadingLike();
    void lockedPost();
    void onChannelClick(String type);
    void onExternalUrlClick(String url, Map<String,String> headers);
    void onGroupsClick(String type);
    void onInternalUrlClick(String url);
    void onShareClick();
    void showActivitiesUi(List<ActivityItem> activities, boolean refresh, Pair<Boolean, Boolean> tookIt);
    void showBrainEnhancingActionsUi(GetTasksResponse getTasksResponse);
    void showCameraModule(TaskTypeResponse taskTypeResponse, Category category, ArrayList<TaskTypeResponse> subTask, int photoVerify);
    void showChallengeContents(WrappedTournamentResponse tournamentResponse);
    void showCognifit(CognifitResponse cognifitResponse);
    void showDataTaskTypeSelfieWithPermission(TaskTypeResponse parentTask, Category parentCategory, TaskTypeResponse taskTypeResponse);
    void showError(Throwable throwable);
    void showErrorActivitiesUi(Throwable e);
    void showErrorAppSharingContestUi(Throwable throwable);
    void showErrorLoadingItems();
    void showFlagContentSuccess(ActivityItem item);
    void showLearnDialogUi();
    void showLoading();
    void showLoadingActivitiesUi();
    void showLoadingLike();
    void showNotificationUnseen(int countNotificationUnseen);
    void showSelfieContents(WrappedTournamentResponse tournamentResponse);
    void showUIView(List<WhiteLabelSettingResponse.HomeScreenFeature.Item> items);
    void showUnPublished();
    void showWidget(WidgetResponse widgetResponse);

    // The home wall's own callbacks (HomeActivity and the actions dashboard both show them).
    void showTopUserUi(List<UserEntity> users);
    void showLoadingTopUsersUi();
    void showErrorTopUsersUi(Throwable throwable);
    void showLoadingAppSharingContestUi();
    void showAppSharingContestUI(boolean isRefresh);
    void showBrainEnhancingActionsIdUi(Category category, String hashkey);
    void showBrainEnhancingDialogUi(String title);
    void hideLoadingUI();
    void showNewActivity(ActivityItem activityItem);
    void openActivity(ActivityItem activityItem);
    List<Long> getAllFilterSearchCategoryIds();
    void onSelfieClicked(int position, String id);
    void vote(String id, int fastVoteCount, SelfieContestPhoto selfiePhoto);
    void unVote(String id, int fastVoteCount, SelfieContestPhoto selfiePhoto);
    void showSelfieImage(String urlImage, ImageView imageView, float heightImage, int size);
}
