/*
 * Presents the home screen: each method reads the attached HomeView, starts one remote or local
 * lookup, and hands the outcome back to that view, usually on the Android main thread through
 * RxJava schedulers or SDK callbacks. The activity feed pages through album search results either
 * by page offset or by a server-supplied pagination identifier, inserts ad cards when the
 * white-label flag is on, and puts a just-created post at the top once. Task links are resolved
 * against the achievement file into a photo dialog, a link action or an activity card. The
 * resolved task is kept in a field that postSelfie reads later. Channel and training posts are
 * checked for publish and visibility flags before navigation, and selfie votes are applied locally
 * first and rolled back if the server call fails.
 */
package com.belredex.allysian.ui.home;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.widget.Toast;

import com.google.gson.Gson;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.ChannelDetail;
import com.belredex.allysian.data.api.models.CognifitResponse;
import com.belredex.allysian.data.api.models.GetTasksResponse;
import com.belredex.allysian.data.api.models.NextOpenLessonResponse;
import com.belredex.allysian.data.api.models.SelfieRequest;
import com.belredex.allysian.data.api.models.TaskTypeResponse;
import com.belredex.allysian.data.api.models.TrainingResponse;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.data.api.models.selfiecontest.SelfieContestPhoto;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.entities.Category;
import com.belredex.allysian.data.entities.Post2;
import com.belredex.allysian.data.entities.PostDetail;
import com.belredex.allysian.data.entities.TierPost;
import com.belredex.allysian.data.entities.TrainingPostDetail;
import com.belredex.allysian.data.repository.ActionTasksUpdateRepository;
import com.belredex.allysian.data.repository.BadgesDataRepository;
import com.belredex.allysian.data.repository.UserSecurityDataRepository;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.data.repository.datastorage.BadgeDataStoreFactory;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.base.interactor.DefaultSubscriber;
import com.belredex.allysian.domain.interactor.home.DeleteActivity;
import com.belredex.allysian.domain.interactor.home.GetHomeScreenFeature;
import com.belredex.allysian.domain.repository.ChallengeRepository;
import com.belredex.allysian.domain.repository.ChannelRepository;
import com.belredex.allysian.domain.repository.ContestsRepository;
import com.belredex.allysian.domain.repository.IViralityStatsRepository;
import com.belredex.allysian.domain.repository.SharingContestsRepository;
import com.belredex.allysian.domain.repository.TaskRepository;
import com.belredex.allysian.domain.repository.TrainingRepository;
import com.belredex.allysian.domain.repository.WidgetRepository;
import com.belredex.allysian.domain.repository.user.UserActivitiesRepository;
import com.belredex.allysian.event_bus.badges.WinBadge;
import com.belredex.allysian.event_bus.socket.SaveBadgeId;
import com.belredex.allysian.services.PostSelfieService;
import com.belredex.allysian.altazo.ActivityPostFactory;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.ui.home.contests.voting.manager.Selfie;
import com.belredex.allysian.ui.home.contests.voting.manager.VotingContestManager;
import com.belredex.allysian.ui.home.dashboard.ActionsDashboardFragment;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingPresenter;
import com.belredex.allysian.utils.CommonUtils;
import com.belredex.allysian.utils.Navigator;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.AlbumApiMap;
import com.altazo.sdk.enums.ClassNameApiMap;
import com.altazo.sdk.enums.Ownership;
import com.altazo.sdk.enums.SearchIndexMode;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.responses.AchievementResponse;
import com.altazo.sdk.responses.AchievementTierResponse;
import com.altazo.sdk.responses.AlbumFullResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Holds feed paging state between calls, so load-more requests only work when they reach the same
 * instance that served the previous page.
 */
public class HomePresenter extends Presenter<HomeView> {
    private static final int LEADER_BOARD = 8;
    private WidgetRepository widgetRepository;
    private TaskRepository taskRepository;
    private ContestsRepository contestsRepository;
    private ChallengeRepository challengeRepository;
    private UserActivitiesRepository userActivitiesRepository;
    private SharingContestsRepository sharingContestsRepository;
    /**
     * Taken from Dependencies in the constructor and used for the notification count, widget, next
     * lesson and activity deletion calls.
     */
    private ServerAPI serverAPI;
    /**
     * Created on first use by getChallengeContest or getVotingContest with the view's context and
     * then reused; loadActivities builds its own repository instead.
     */
    private WhiteLabelDataRepository wlRepository;

    /**
     * Created by showProgressDialog and reused; launchNextLesson also borrows its context to open
     * the lesson.
     */
    private ProgressDialog progressDialog;

    /**
     * Last task resolved by getTaskTypeSelfie or requestTaskType; postSelfie reads its id and
     * hashkey, so a selfie upload is tagged with whichever task was resolved most recently.
     */
    private TaskTypeResponse taskTypeResponse;
    private ChannelRepository channelRepository;
    private TrainingRepository trainingRepository;
    /**
     * Only stored and returned through the accessors below; loadActivities takes its filters from
     * its parameters, not from this field.
     */
    private HomeActivityWallTabs homeActivitySelectedTab;
    /**
     * Used only when stacked pagination is off: set from each Valid response, and a page after the
     * first is not requested while it is false.
     */
    private boolean hasMoreResults = false;
    /**
     * Used only when stacked pagination is on: set from each Valid response, reset when a request
     * starts at offset 0, and an empty value stops further pages.
     */
    private String paginationIdentifier = null;
    /**
     * Page size used both as the offset step and as the page limit in either pagination scheme.
     */
    private static final int PAGE_SIZE = 25;
    /**
     * Page counter for the offset PAGE_SIZE * currentPage; it starts at 0 and IsPullToRefresh
     * changes it on every loadActivities call, so the first load must be a refresh to request
     * offset 0.
     */
    private int currentPage = 0;
    /**
     * Post the user has just created, set from outside through the setter; loadActivities puts it
     * at the head of the next successfully loaded page unless that page already holds its
     * activityId, then clears it either way.
     */
    private ActivityItem newlyCreatedPostActivityItem;
    private IViralityStatsRepository viralityStatsRepository;

    private GetHomeScreenFeature getHomeScreenFeature;

    /**
     * Stores the injected repositories and use case; the server API is not a parameter but is
     * taken from Dependencies at construction time.
     */
    public HomePresenter(WidgetRepository widgetRepository, TaskRepository taskRepository,
                         ContestsRepository contestsRepository, ChallengeRepository challengeRepository,
                         UserActivitiesRepository userActivitiesRepository, TrainingRepository trainingRepository,
                         ChannelRepository channelRepository, SharingContestsRepository sharingContestsRepository,
                         GetHomeScreenFeature getHomeScreenFeature,
                         IViralityStatsRepository viralityStatsRepository) {
        this.widgetRepository = widgetRepository;
        this.taskRepository = taskRepository;
        this.contestsRepository = contestsRepository;
        this.challengeRepository = challengeRepository;
        this.userActivitiesRepository = userActivitiesRepository;
        this.sharingContestsRepository = sharingContestsRepository;
        this.channelRepository = channelRepository;
        this.trainingRepository = trainingRepository;
        this.serverAPI = Dependencies.getServerAPI();
        this.getHomeScreenFeature = getHomeScreenFeature;
        this.viralityStatsRepository = viralityStatsRepository;
    }

    /**
     * Asks the server for the unseen notification count and shows it; the view is captured when
     * the call starts, and failures are only printed, leaving the count the view already shows.
     */
    void getCountNotificationUnseen() {
        HomeView view = view();
        subscriptions.add(serverAPI.getCountNotificationUnseen(true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getCountNotificationResponse -> {
                            if (view != null) {
                                view.showNotificationUnseen(getCountNotificationResponse.count);
                            }
                        },
                        throwable -> {
                            throwable.printStackTrace();
                        }));
    }

    /**
     * Loads one page of the activity wall. Steps: stop if the white-label settings turn the wall
     * off, advance or reset the page, stop if the previous response said the feed ended, default
     * the ownership filter, search albums, then convert the results, merge the new post,
     * optionally add ads and hand the list to the view with the refresh flag and the stacking
     * pair.
     */
    void loadActivities(boolean isPullToRefresh, List<Long> tagIds, String searchString, List<Ownership> ownershipFilters, List<Long> creatorFilters) {
        final HomeView view = view();
        if (view == null) return;

        // Before showing any feed, check whether the activity wall is enabled.
        final WhiteLabelSettingPresenter whiteLabelSettingPresenter = WhiteLabelSettingActivity.whiteLabelSettingPresenter();
        if (whiteLabelSettingPresenter != null && !whiteLabelSettingPresenter.isActivityWallEnabled()) { // Also checks that it's not null
            view.hideActivitiesUi(false);
            return;
        }

        // pull each time from white-label, falling back to the default ads value
        final int activityWallAdsFrequency = whiteLabelSettingPresenter != null
                ? whiteLabelSettingPresenter.getActivityWallAdsFrequency()
                : WhiteLabelSettingPresenter.DEFAULT_ACTIVITY_WALL_ADS_FREQUENCY;

        // Runs before the end-of-feed checks, so a load-more that returns early below still
        // advances currentPage. Example: a refresh sets currentPage 0 and from 0; the next
        // load-more sets 1 and from 25; another gives 2 and from 50.
        IsPullToRefresh(isPullToRefresh);
        int from = PAGE_SIZE * currentPage;

        // first selects stacked pagination for the request; the pair is also passed back unchanged
        // to showActivitiesUi.
        final Pair<Boolean, Boolean> stackEntities = view.isStackedEnabled();
        // The loading state is shown only for a refresh; load-more requests show none here.
        if (isPullToRefresh)
            view.showLoadingActivitiesUi();
        //Altazo API uses stack pagination if it is provided and it defaults to standard if not provided
        if (stackEntities.first) {
            // A fresh first page drops any stored identifier, so stacked search starts from the
            // beginning instead of continuing an older cursor.
            if (from == 0) {
                paginationIdentifier = null;
            } else {
                // If pagination identifier is missing, stop the request and hide the loading ui.
                // This will serve as our signal that there are no more results to load.
                if (TextUtils.isEmpty(paginationIdentifier)) {
                    LogCat.d("HomePresenter", "Reached the end of the feed due to pagination identifier being null. Not loading more results.");
                    view.hideActivitiesUi(false);
                    return;
                }
            }
        } else {
            // If this isn't the first page and there are no more results, don't load the results.
            // This will serve as our signal that there are no more results to load.
            if (from != 0 && !hasMoreResults) {
                LogCat.d("HomePresenter", "Reached the end of the feed due to hasMoreResults being false. Not loading more results.");
                view.hideActivitiesUi(false);
                return;
            }
        }

        // Default the User Filter to show All
        if (ownershipFilters.size() == 0)
            ownershipFilters.add(Ownership.ALL);

        // Album types to include in the search
        List<String> types = new ArrayList<>();
        // Six album types are searched; the entries ending in an asterisk are sent exactly as
        // written.
        types.add("activity");
        types.add("activity-v2");
        types.add("GroupID*");
        types.add("GroupV2ID*");
        types.add("PageID*");
        types.add("PageV2ID*");

        // The two pagination schemes are exclusive: with stacking, offset and limit are null and
        // the stacked limit and identifier are sent; without it, offset and limit are sent and the
        // stacked fields are null. The callback writes paging state back into this presenter.
        AltazoApiHelper.set(view.getContext())
                .accountId(UserDBEntity.loggedInId())
                .albumApi()
                .performSearchAlbums(
                        null,
                        null,
                        null, // ids List<Long>
                        null,
                        ownershipFilters,
                        types, // types List<String>
                        null, // matchTitlesLikeString
                        null, // matchAllTitlesLikeString
                        AlbumApiMap.ALBUM_START_DATE, // sortBy
                        true, // ascending
                        (stackEntities.first ? null : from), // offset --> If stacking .. we need it to be null
                        (stackEntities.first ? null : PAGE_SIZE), // limit --> If stacking .. we need it to be null
                        null, // user_id List<String>
                        null, // broadcast_id List<Long>
                        null, // activity_id List<Long>
                        creatorFilters, // categoryFilters -- List<Long>
                        null, // searchTags
                        null, // searchLocation
                        5, // searchRadius
                        4, // searchRadiusScale
                        100, // maxResults --> This is the number to go up to..
                        SearchIndexMode.CLOUDINDEX,
                        stackEntities.first,
                        null, // stackKey
                        stackEntities.first ? PAGE_SIZE : null, // stacked search limit --> If not stacking .. we need it to be null
                        stackEntities.first ? paginationIdentifier : null, // paginationIdentifier --> If not stacking .. we need it to be null
                        null, // enableFeaturedContent
                        null, // featuredContentMinWeight
                        null, // startIndex
                        null, // noCounts
                        null, // excludeAlbumIds
                        null, // excludeTypes
                        null, // featuredContentFilter
                        (status, responseBody, exception, jsonInfo) -> {
                            // Stays null for every status other than Valid, which routes the
                            // callback into the error branch below.
                            List<ActivityItem> items = null;

                            switch (status) {
                                case Valid:
                                    // Saves the cursor or the has-more flag that the next
                                    // load-more checks before requesting; only the field for the
                                    // active scheme is updated.
                                    if (stackEntities.first)
                                        // take pagination identifier and store it.
                                        paginationIdentifier = responseBody.getPaginationIdentifier();
                                    else
                                        hasMoreResults = responseBody.hasMoreResults();

                                    items = AltazoProxy.toActivityItemListFromFull(responseBody.getItems());

                                    // Insert the newly created post only if it is not already in the list
                                    // that came back .. this way avoid duplicates.
                                    ActivityItem newlyCreatedPost = getNewlyCreatedPostActivityItem();
                                    // Insertion and clearing happen only on a Valid response, so
                                    // after a failed load the new post waits for the next
                                    // successful one; once a page is loaded the post is cleared
                                    // whether or not it was inserted, so it appears at most once.
                                    if (newlyCreatedPost != null && !isNewlyCreatedPostInList(newlyCreatedPost, items)) {
                                        items.add(0, newlyCreatedPost);
                                    }
                                    // clear the newlyCreatedPostActivityItem
                                    setNewlyCreatedPostActivityItem(null);
                                    break;
                                default:
                                    break;
                            }

                            if (items != null) {

                                // 1. Get the white label JSON data
                                // 2. If it is NOT NULL ... and "on" ... then
                                // 3. Insert the AD
                                final List<ActivityItem> feedItems = items;
                                // The ad switch is read afresh for each page through a new
                                // repository built on the view's context; only delivery on the
                                // main thread is set here, with no subscribeOn.
                                WhiteLabelDataRepository mWLRepository = new WhiteLabelDataRepository(view.getContext());
                                mWLRepository.getHomeScreenFeatureActivityAds()
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(item -> {
                                                    Timber.e("ITEM ADS ------------------> " + new Gson().toJson(item));
                                                    boolean hide = false;
                                                    // The API will return Null if no element was found OR it will be "on" or "off"
                                                    // So, we will only INSERT if it is NOT Null AND also if it is "on".
                                                    hide = item == null || !"on".equals(item.value);
                                                    // Mutates feedItems in place before it is shown;
                                                    // with ads off or the setting missing, the list is
                                                    // shown exactly as returned.
                                                    if (!hide)
                                                        insertAds(feedItems, activityWallAdsFrequency);

                                                    if (view != null) {
                                                        // Okay, now pass the items along
                                                        view.showActivitiesUi(feedItems, isPullToRefresh, stackEntities);

                                                        view.hideLoading();
                                                    }
                                                },
                                                throwable -> {
                                                    throwable.printStackTrace();
                                                    if (view != null) {
                                                        view.showActivitiesUi(feedItems, isPullToRefresh, stackEntities);
                                                        view.hideLoading();
                                                    }
                                                });
                            } else {
                                // A request error shows its exception; a non-Valid status without
                                // an exception gets the generic error message. Either way the
                                // activities area is hidden.
                                if (view != null) {
                                    if (exception != null)
                                        view.showErrorActivitiesUi(exception);
                                    else
                                        view.showError(new Throwable(view.getContext().getString(R.string.msg_common_error)));
                                    view.hideActivitiesUi(false);
                                }
                                if (exception != null) {
                                    exception.printStackTrace();
                                }

                            }
                        }
                );
    }

    // Used during runtime to make sure our "brand new post" is inserted just
    // once into the results.
    private boolean isNewlyCreatedPostInList(ActivityItem newlyCreatedPostActivityItem, List<ActivityItem> items) {
        // If it is null, consider it done
        if (newlyCreatedPostActivityItem == null) return true;

        // Do we have nothing to parse? Then, done!
        List<ActivityItem> potentialDuplicates = items == null ? Arrays.asList() : items;

        // Loop through the list, return true when you find a duplicate
        for (ActivityItem item : potentialDuplicates) {
            // Matches on activityId equality only; null list entries are skipped, and the first
            // match ends the scan.
            if (item != null && newlyCreatedPostActivityItem.activityId.equals(item.activityId))
                return true;
        }

        // If we got "here" in the code ... means that we did not find the post.
        return false;
    }

    /**
     * Inserts one shared ad card into items, at most one per bucket of maxBucketCount items.
     * Example with 10 items and maxBucketCount 4: start 1, offset 1..3, ad at index 2..4, then
     * start 6 and size 11; second ad at 7..9, then start 11 and size 12; one item remains,
     * nextInt(0) throws and the loop ends with two ads. A maxBucketCount of 0 or less throws at
     * the first nextInt, so no ad is added.
     */
    private void insertAds(List<ActivityItem> items, int maxBucketCount) {
        if (items == null) return;

        int size = items.size();

        // only inserts ads when items > 2 exist
        if (size <= 2) return;

        // The same ActivityItem instance fills every ad slot; cardSize "ad" is the only field set
        // on it.
        final ActivityItem item = new ActivityItem();
        item.cardSize = "ad";

        // Because the offset is at least 1, the first ad lands at index 2 or later, so the first
        // two feed items always come before it.
        int start = 1;

        while (start < size) {
            try {
                int remaining = size - start;
                if (remaining <= 0) break;
                int limit = Math.min(remaining, maxBucketCount);
                Random r = new Random();
                // nextInt needs a positive bound, so limit must be at least 2; a maxBucketCount of 1
                // puts the ad right after start. With only one item remaining, nextInt throws. The
                // catch below then stops inserting. Example: start=1 and limit=5 gives an offset of
                // 1..4, so the ad lands at index 2..5.
                int resultIndex = (maxBucketCount == 1 ? 0 : r.nextInt(limit - 1)) + 1;
                resultIndex = start + resultIndex;
                // Pre-decrementing size means an ad is only inserted at an index no greater than
                // the pre-insertion count minus two, which leaves at least two existing items
                // after it; a skipped slot still moves start on.
                if (resultIndex < --size) {
                    items.add(resultIndex, item);
                }
                // Buckets are measured from the previous start, not from where the ad landed, and
                // size is reread because each insertion grew the list.
                start += maxBucketCount + 1;
                size = items.size();

            } catch (Exception e) {
                // Ads placed before the exception stay in the list.
                Log.e("HomePresenter", "Exception Caught: ", e);
                break;
            }
        }
    }

    /**
     * Called once by every loadActivities call that gets past the wall check; currentPage has no
     * upper bound.
     */
    private void IsPullToRefresh(boolean isPullToRefresh) {
        // If it is a refresh, start again from the first page
        if (isPullToRefresh)
            currentPage = 0;
        else
            currentPage += 1;
    }

    /**
     * Ignores isRefresh and only hands the view an error, so the app-sharing contest area never
     * receives data from this method.
     */
    void loadCurrentAppSharingContests(boolean isRefresh) {
        LogCat.d("HomePresenter", "TODO: replace current app sharing contests with Altazo.");

        HomeView view = view();
        if (view != null) {
            view.showErrorAppSharingContestUi(new Throwable("Altazo: App-Sharing Contest Not Implemented."));
        }
    }

    /**
     * Resolves a home link to a task and chooses between the photo dialog and requestTaskType.
     * linktoData.title is split on "/" into group, category and task title, and linktoData.value
     * is the task id; e.g. "G/C/T" with value 12 matches the task titled T with id 12 in the
     * category whose group is G and title is C.
     */
    public void getTaskTypeSelfie(GetTasksResponse getTasksResponse, WhiteLabelSettingResponse.LinktoData linktoData, long task_id) {
        final HomeView view = view();
        if (view != null)
            view.showLoadingLike();

        // Nothing to resolve when neither a link nor a non-negative task id is given; the loading
        // state just shown is hidden again.
        if (view == null || (linktoData == null && task_id < 0)) {
            if (view != null)
                view.hideLoadingLike();

            return;
        }

        // Matching by path needs task categories and a link title; otherwise the task is looked up
        // by achievement tier id in requestTaskType.
        if (getTasksResponse != null && getTasksResponse.categories != null && linktoData != null && linktoData.title() != null) {
            String group = "", category = "", task = "";
            String data[] = linktoData.title().split("/");
            if (data.length > 0) {
                group = data[0];
            }
            if (data.length > 1) {
                category = data[1];
            }
            if (data.length > 2) {
                task = data[2];
            }
            long task_type_id = linktoData.value;
            Category taskCategory = null;
            // Takes the photo_verify of each task visited; after the search it is the matched
            // task's value, or 1 when nothing matched, because the default below overwrites it.
            int photoValid = -1;
            // Cleared before matching so a task resolved in an earlier call cannot be reused here.
            taskTypeResponse = null;
            Log.e(">>>", task);
            if (!TextUtils.isEmpty(group) && !TextUtils.isEmpty(category) && !TextUtils.isEmpty(task)) {
                for (Category categoryModel : getTasksResponse.categories) {
                    if (group.equals(categoryModel.group) && category.equals(categoryModel.title)) {
                        if (categoryModel.tasks != null && categoryModel.tasks.size() > 0) {
                            int i;
                            for (i = 0; i < categoryModel.tasks.size(); i++) {
                                Category.Task taskModel = categoryModel.tasks.get(i);
                                photoValid = taskModel.photo_verify;

                                // A task matches only when both its title and its id agree with
                                // the link.
                                if (taskModel.title != null && taskModel.title.equals(task) && task_type_id == taskModel.id) {
                                    if (taskTypeResponse == null) {
                                        taskTypeResponse = new TaskTypeResponse();
                                    }
                                    taskTypeResponse.cloneFromTask(taskModel);
                                    taskCategory = categoryModel;
                                    break;
                                }
                            }
                            // The inner loop ran out without a match, so i equals the task count
                            // and the whole search stops at this category. After a match the outer
                            // loop keeps going, so a later category with the same group and title
                            // and a matching task replaces the result.
                            if (i == categoryModel.tasks.size()) {
                                break;
                            }
                        }
                    }
                }
            }
            // The field is cleared above, so this default is applied whenever no task matched in
            // this call.
            if (taskTypeResponse == null) {
                // No task matched: a default that requires a photo and creates an activity is
                // used, carrying the link's id.
                taskTypeResponse = new TaskTypeResponse();
                taskTypeResponse.id = task_type_id;
                taskTypeResponse.photo_verify = 1;
                taskTypeResponse.is_to_create_activity = true;
                photoValid = 1;
            }
            Log.e(">>>", String.valueOf(photoValid));
            Log.e(">>>>", String.valueOf(task_id));

            // Any photo_verify other than 0 opens the photo dialog with the parent task held in
            // ActionTasksUpdateRepository; 0 passes the id on to requestTaskType instead.
            if (photoValid != 0) {
                // show dialog camera
                view.hideLoadingLike();

                TaskTypeResponse parentCategory = AltazoProxy.categoryTaskToTaskTypeResponse(ActionTasksUpdateRepository.getInstance().getParentTask());
                // The dialog gets the parent task, the matched category, which is null when
                // nothing matched, and the task.
                view.showDataTaskTypeSelfieWithPermission(parentCategory, taskCategory, taskTypeResponse);
            } else {
                requestTaskType(task_id);
            }
        } else {
            requestTaskType(task_id);
        }
    }


    /**
     * Looks up the achievement tier whose id equals task_id in the achievement file, then acts on
     * the link of the resulting task, or opens the photo dialog when it has no link. When the
     * device is offline it only shows a connection toast and sends nothing.
     */
    private void requestTaskType(long task_id) {
        HomeView view = view();
        if (view == null)
            return;

        view.showLoadingLike();
        boolean isNetworkOnline = CommonUtils.isNetworkOnline(view.getContext());
        if (isNetworkOnline) {
            AltazoManager altazoManager = AltazoManager.getInstance();
            altazoManager.getAchievementFlatFile((status, responseBody, exception, jsonInfo) -> {
                // Non-valid statuses hide the loading state shown earlier and show the error.
                if (status.equals(AltazoApiCall.Status.Valid)) {
                    AchievementResponse achievementResponse = null;
                    AchievementTierResponse achievementTier = null;
                    // Both loops stop at the first tier with the requested id.
                    for (AchievementResponse achievement : responseBody.getItems()) {
                        for (AchievementTierResponse tier : achievement.getTiers()) {
                            if (tier.getAchievementTierId().equals(task_id)) {
                                achievementResponse = achievement;
                                achievementTier = tier;
                                break;
                            }
                        }
                        if (achievementTier != null) break;
                    }

                    if (achievementTier != null) {
                        // show dialog camera
                        view.hideLoadingLike();
                        // Replaces the shared taskTypeResponse, so a later postSelfie uses this
                        // task's id and hashkey.
                        taskTypeResponse = AltazoProxy.categoryTaskToTaskTypeResponse(AltazoProxy.achievementTierToCategoryTask(achievementTier, achievementResponse.getTitle()));

                        // Dispatch by link type, ignoring case: external_url opens the URL and
                        // records the task, share_the_app, internal_url, channels and groups each
                        // call their view handler, and any other value does nothing more. The
                        // channels and groups handlers receive the link type string itself.
                        if (taskTypeResponse.linkto != null) {
                            if ("external_url".equalsIgnoreCase(taskTypeResponse.linkto.value)) {
                                // Without headers the view handles the URL; with headers Navigator
                                // opens it and passes them along.
                                if (taskTypeResponse.linkto_headers == null) {
                                    view.onExternalUrlClick(taskTypeResponse.linkto_url, null);
                                } else {
                                    Navigator.openWebExternalURL(view.getContext(), taskTypeResponse.linkto_url, taskTypeResponse.linkto_headers);
                                }

                                // Reports the task, by its hashkey alone, as done for the current
                                // user; success only logs, while failure hides loading and shows
                                // the error.
                                SelfieRequest request = new SelfieRequest();
                                request.tasks = new ArrayList<>();
                                request.tasks.add(taskTypeResponse.hashkey);
                                taskRepository.postTaskSelfie(getUserId(), request)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(
                                                getTasksResponse -> {
                                                    Log.e("", "Update Data:::::::");
                                                },
                                                throwable -> {
                                                    view.hideLoadingLike();
                                                    view.showError(throwable);
                                                }
                                        );

                            } else if (taskTypeResponse.linkto.value.equalsIgnoreCase("share_the_app")) {
                                view.onShareClick();
                            } else if ("internal_url".equalsIgnoreCase(taskTypeResponse.linkto.value)) {
                                view.onInternalUrlClick(taskTypeResponse.linkto_url);
                            } else if ("channels".equalsIgnoreCase(taskTypeResponse.linkto.value)) {
                                view.onChannelClick(taskTypeResponse.linkto.value);
                            } else if ("groups".equalsIgnoreCase(taskTypeResponse.linkto.value)) {
                                view.onGroupsClick(taskTypeResponse.linkto.value);
                            }
                        } else {
                            // A task with no link goes to the photo dialog, with its achievement
                            // converted into the category.
                            Category parentCategory = AltazoProxy.achievementShortToCategory(achievementResponse);
                            view.showDataTaskTypeSelfieWithPermission(AltazoProxy.categoryTaskToTaskTypeResponse(ActionTasksUpdateRepository.getInstance().getParentTask()), parentCategory, taskTypeResponse);
                        }
                    } else {
                        // The file loaded but holds no tier with this id, so the loading state is
                        // cleared and the error shown.
                        view.hideLoadingLike();
                        view.showError(exception);
                    }
                } else {
                    view.hideLoadingLike();
                    view.showError(exception);
                }
            });

        } else {
            view.hideLoadingLike();
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.errors_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fills the dashboard synchronously: the first view call gets a freshly constructed response
     * object with nothing filled in, and the task list is whatever AltazoManager.getTasksResponse
     * returns at this moment.
     */
    void loadActionsDashboard() {
        HomeView view = view();
        if (view == null) return;
        view.showLoadingLike();

        // We want cognifit (for now use a blank object)
        CognifitResponse cognifitResponse = new CognifitResponse();
        view.showCognifit(cognifitResponse);

        AltazoManager altazoManager = AltazoManager.getInstance();
        view.showBrainEnhancingActionsUi(altazoManager.getTasksResponse());
        view.hideLoadingLike();
    }

    /**
     * Fetches the widget data and shows it; both result and error go to the view captured when the
     * call began, and nothing is shown when no view was attached.
     */
    void loadWidget() {
        HomeView view = view();

        subscriptions.add(
                serverAPI.getWidget()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                getCheckinResponse -> {
                                    if (view != null) {
                                        view.showWidget(getCheckinResponse);
                                    }
                                },
                                throwable -> {
                                    if (view != null) view.showError(throwable);
                                }
                        ));
    }

    /**
     * Turns a list of task hashkeys into TaskTypeResponse entries by scanning every achievement
     * for each key, opens the camera module with them, then resets the shared task-selection
     * state. Results follow the order of the keys, a repeated key yields a repeated entry, and
     * category ends as the category of the last match, or null if nothing matched.
     */
    void updateTasks(List<String> tasks) {
        if (tasks == null || tasks.isEmpty()) {
            return;
        }

        final HomeView view = view();
        // Get Achievements from JSONs
        AltazoManager altazoManager = AltazoManager.getInstance();
        altazoManager.getAchievementFlatFile((status, response, exception, jsonInfo) -> {

            List<Category.Task> taskFromResponse = new ArrayList<>();
            List<TaskTypeResponse> list = new ArrayList<>();
            List<String> rankTypesList = new ArrayList<>();
            Category category = null;
            // On a non-Valid status the callback returns before the reset below, so the shared
            // task state is left as it was.
            if (!AltazoApiCall.Status.Valid.equals(status)) return;

            for (String taskStr : tasks) {
                for (AchievementResponse achievement : response.getItems()) {
                    Category categoryItem = AltazoProxy.achievementToCategory(achievement, true);

                    for (Category.Task taskItem : categoryItem.tasks) {
                        if (taskItem.hashkey.equals(taskStr)) {
                            taskFromResponse.add(taskItem);
                            TaskTypeResponse taskTypeResponse = new TaskTypeResponse();
                            taskTypeResponse.cloneFromTask(taskItem);

                            list.add(taskTypeResponse);
                            rankTypesList.add(achievement.getRankType());
                            category = categoryItem;
                        }
                    }
                }
            }

            // The parent task is read before the reset at the end of this callback clears it;
            // reading it after the reset would see null.
            TaskTypeResponse parentCategory = AltazoProxy.categoryTaskToTaskTypeResponse(ActionTasksUpdateRepository.getInstance().getParentTask());
            if (view != null) {
                // A copy of the list is handed over, with 0 as the last argument.
                view.showCameraModule(parentCategory, category, new ArrayList<>(list), 0);
            }

            // Clears the singleton's task list, root counts and clicked subtasks and drops the
            // parent, so the next task flow starts empty; this runs even when no view was
            // attached.
            ActionTasksUpdateRepository.getInstance().getTaskList().clear();
            ActionTasksUpdateRepository.getInstance().getRootTaskCount().clear();
            ActionTasksUpdateRepository.getInstance().getClickedSubtasks().clear();
            ActionTasksUpdateRepository.getInstance().setParentTask(null);
        });
    }

    /**
     * Same matching as updateTasks, but instead of opening the camera module it asks
     * ActivityPostFactory to create an activity card from the matched tasks and only logs whether
     * that worked. The card is requested only while a view is attached, yet the shared state is
     * reset regardless.
     */
    public void updateURLTasks(List<String> tasks) {
        if (tasks == null || tasks.isEmpty()) {
            return;
        }

        final HomeView view = view();
        // Get Achievements from JSONs
        AltazoManager altazoManager = AltazoManager.getInstance();
        altazoManager.getAchievementFlatFile((status, response, exception, jsonInfo) -> {

            List<Category.Task> taskFromResponse = new ArrayList<>();
            List<TaskTypeResponse> list = new ArrayList<>();
            List<String> rankTypesList = new ArrayList<>();
            Category category = null;
            if (!AltazoApiCall.Status.Valid.equals(status)) return;

            for (String taskStr : tasks) {
                for (AchievementResponse achievement : response.getItems()) {
                    Category categoryItem = AltazoProxy.achievementToCategory(achievement, true);

                    for (Category.Task taskItem : categoryItem.tasks) {
                        if (taskItem.hashkey.equals(taskStr)) {
                            taskFromResponse.add(taskItem);
                            TaskTypeResponse taskTypeResponse = new TaskTypeResponse();
                            taskTypeResponse.cloneFromTask(taskItem);

                            list.add(taskTypeResponse);
                            rankTypesList.add(achievement.getRankType());
                            category = categoryItem;
                        }
                    }
                }
            }

            TaskTypeResponse parentCategory = AltazoProxy.categoryTaskToTaskTypeResponse(ActionTasksUpdateRepository.getInstance().getParentTask());
            if (view != null) {

                // The callback receives only whether the card was created; 0 and two nulls fill
                // the other arguments.
                ActivityPostFactory.createActivity(parentCategory, category, list, 0, null, null, created -> {
                    if (created) {
                        Log.d("HomePresenter", "Activity Card successfully created.");
                    } else
                        Log.d("HomePresenter", "Activity Card not created.");
                });
            }

            ActionTasksUpdateRepository.getInstance().getTaskList().clear();
            ActionTasksUpdateRepository.getInstance().getRootTaskCount().clear();
            ActionTasksUpdateRepository.getInstance().getClickedSubtasks().clear();
            ActionTasksUpdateRepository.getInstance().setParentTask(null);
        });
    }

    /**
     * Returns null when no user record is stored, and that null is passed on to postTaskSelfie as
     * the user id.
     */
    private String getUserId() {
        UserDBEntity userDBEntity = UserDBEntity.get();
        return userDBEntity == null ? null : userDBEntity.user_id;
    }

    /**
     * Shows a blocking loading dialog, then fetches the next open lesson. A 404 and any non-HTTP
     * error open the learn dialog; other HTTP codes only dismiss the progress dialog.
     */
    public void getNextOpenLesson() {
        HomeView view = view();
        if (view == null) return;

        showProgressDialog(view.getContext().getString(R.string.message_loading));

        subscriptions.add(serverAPI.getNextOpenLesson()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::launchNextLesson, throwable -> {
                    if (throwable instanceof HttpException) {
                        if (((HttpException) throwable).code() == 404)
                            view.showLearnDialogUi();
                    } else {
                        view.showLearnDialogUi();
                    }
                    dismissProgressDialog();
                }));
    }

    /**
     * Opens the lesson using the progress dialog's context, which exists because getNextOpenLesson
     * calls showProgressDialog before subscribing while a view is attached. A null response opens
     * the learn dialog instead; the progress dialog is dismissed in both cases.
     */
    private void launchNextLesson(NextOpenLessonResponse post) {
        if (post != null) {
            Navigator.openTrainingPostDetail(progressDialog.getContext(),
                    post.level.id,
                    post.tier.id,
                    post.tier.title,
                    post.id);
        } else {
            HomeView view = view();
            if (view != null)
                view.showLearnDialogUi();
        }
        dismissProgressDialog();
    }

    /**
     * Dismisses any showing dialog, creates it once on the view's context as non-cancelable and
     * reuses that instance afterwards; since it was just dismissed, the new message is normally
     * set and the dialog shown.
     */
    private void showProgressDialog(String message) {
        dismissProgressDialog();
        HomeView view = view();
        if (view == null) return;
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(view.getContext());
            progressDialog.setCancelable(false);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.setMessage(message);
            progressDialog.show();
        }
    }

    /**
     * Any exception from dismissing is printed and swallowed, so every flow can call this at its
     * end.
     */
    private void dismissProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends one share analytics event per share; 0 or a negative count sends none.
     */
    public void setSharedContent(int share_number) {
        for (int i = 0; i < share_number; i++) {
            AltazoManager.getInstance().sendAnalytics("Usage", "Shares", "Shared");
        }

    }

    /**
     * Shows loading, clears the item error state and runs the home-feature use case; items go to
     * showUIView, while an error shows the item error and hides loading. Both callbacks use the
     * view captured at the call.
     */
    void getItemsView() {
        HomeView view = view();
        if (view == null) return;

        view.showLoading();
        view.hideErrorLoadingItems();

        getHomeScreenFeature.execute(new DefaultSubscriber<List<WhiteLabelSettingResponse.HomeScreenFeature.Item>>() {
            @Override
            public void onNext(List<WhiteLabelSettingResponse.HomeScreenFeature.Item> items) {
                super.onNext(items);
                view.showUIView(items);
            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e);
                super.onError(e);
                view.showErrorLoadingItems();
                view.hideLoading();
            }
        });

    }

    /**
     * Starts the upload service only when the view is itself a Context. The task id comes from
     * this presenter's taskTypeResponse, else from the static one on ActionsDashboardFragment; -1
     * means none, and then no task extras are added. The hashkey is only taken from this
     * presenter's own field.
     */
    public void postSelfie(File file) {
        final HomeView view = view();
        if (view instanceof Context) {
            Intent intent = new Intent((Context) view(), PostSelfieService.class);
            intent.setAction("upload_image");
            intent.putExtra("file_path", file.getAbsolutePath());

            long task_type_id = -1;
            if (taskTypeResponse != null) {
                task_type_id = taskTypeResponse.id;
            } else if (ActionsDashboardFragment.taskTypeResponse != null) {
                task_type_id = ActionsDashboardFragment.taskTypeResponse.id;
            }
            if (task_type_id != -1) {
                intent.putExtra("task_type_id", task_type_id);
                if (taskTypeResponse != null) {
                    intent.putExtra("task_hashkey_id", taskTypeResponse.hashkey);
                }
            }
            ((Context) view).startService(intent);
        }
    }


    /**
     * Picks a challenge from the home-screen feature settings and fetches that tournament with the
     * SDK's own UI turned off. The loop stops at the first matching item that yields an id other
     * than -1; with none, nothing is requested. Invalid shows nothing, and any other non-Valid
     * status restarts the whole method, including a new feature fetch and a new random pick.
     */
    void getChallengeContest() {
        final HomeView view = view();

        if (view == null) return;

        // If the WL repository has not been created, create a new one with this context.
        if (wlRepository == null)
            wlRepository = new WhiteLabelDataRepository(view.getContext());

        wlRepository.getHomeScreenFeature()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> {
                    long challengeId = -1;

                    // Parse the list
                    for (WhiteLabelSettingResponse.HomeScreenFeature.Item item : items) {
                        if ("home_screen_feature_challenges".equals(item.key)) {
                            challengeId = item.getRandomChallengeId(view.getContext());
                        }

                        if (challengeId != -1) break;
                    }

                    if (challengeId != -1) {

                        AltazoApiHelper.set(view.getContext())
                                .displayUi(false)
                                .displayErrorUi(false)
                                .accountId(UserDBEntity.loggedInId())
                                .tournamentApi()
                                .performGetTournament(challengeId,
                                        null,
                                        Ownership.MINE,
                                        (status, response, e, details) -> {
                                            switch (status) {
                                                case Valid:
                                                    view.showChallengeContents(response);
                                                    break;
                                                case Invalid:
                                                    break;
                                                default:
                                                    // Some sort of exception happened; retry challenge contests.
                                                    if (e != null) e.printStackTrace();
                                                    getChallengeContest();
                                                    break;
                                            }
                                        }
                                );
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }

    /**
     * Same flow as getChallengeContest for the voting contest, except the loop never stops early:
     * every item with the voting key draws a random tournament id and the last one wins, even when
     * it is -1.
     */
    void getVotingContest() {
        final HomeView view = view();

        if (view == null) return;

        // If the WL repository has not been created, create a new one with this context.
        if (wlRepository == null)
            wlRepository = new WhiteLabelDataRepository(view.getContext());

        wlRepository.getHomeScreenFeature()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> {
                    long tournamentId = -1;

                    // Parse the list
                    for (WhiteLabelSettingResponse.HomeScreenFeature.Item item : items) {
                        if ("home_screen_feature_voting_contest".equals(item.key)) {
                            tournamentId = item.getRandomTournamentId(view.getContext());
                        }
                    }

                    if (tournamentId != -1) {

                        AltazoApiHelper.set(view.getContext())
                                .displayUi(false)
                                .displayErrorUi(false)
                                .accountId(UserDBEntity.loggedInId())
                                .tournamentApi()
                                .performGetTournament(tournamentId,
                                        null,
                                        Ownership.MINE,
                                        (status, response, e, details) -> {
                                            switch (status) {
                                                case Valid:
                                                    view.showSelfieContents(response);
                                                    break;
                                                case Invalid:
                                                    break;
                                                default:
                                                    // Some sort of exception happened; retry voting contests.
                                                    if (e != null) e.printStackTrace();
                                                    getVotingContest();
                                                    break;
                                            }
                                        }
                                );
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }

    /**
     * Votes optimistically. canVote blocks further votes on this contest until the server answers.
     * The local count is updated on an io thread, the child views on the main thread, then the
     * server vote is sent; success re-enables voting. On failure the photo's count drops by one
     * and voted is cleared, e.g. 6 becomes 5, then the same observable runs again to push those
     * values before voting is re-enabled.
     */
    public void vote(String contest_id, SelfieContestPhoto photo) {
        Selfie selfie = VotingContestManager.getsInstance().getSelfie(contest_id);
        if (!selfie.canVote) return;

        selfie.canVote = false;

        // Observable.create defers the work, so each subscribe reruns updateVotes with the photo's
        // current fields; the failure path subscribes again to carry the rolled-back values
        // through it.
        Observable<Boolean> observable = Observable.create(subscriber -> {
            Log.e("Thread", Thread.currentThread().getName());
            selfie.updateVotes(photo, true, null);
            subscriber.onNext(true);
        });
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                o -> {
                    HomeView view = view();
                    if (view != null) {
                        // Child views are refreshed only while a view is attached; the server call
                        // below is sent either way.
                        selfie.updateChildVotes(photo, true, null);
                    }

                    contestsRepository.voteSelfiePhoto(contest_id, photo.id)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    bool -> selfie.canVote = true,
                                    throwable -> {
                                        photo.votes = photo.votes - 1;
                                        photo.voted = false;
                                        observable.subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread()).subscribe(o2 -> {
                                            if (view != null) {
                                                selfie.updateChildVotes(photo, true, null);
                                            }
                                            selfie.canVote = true;
                                        }, Throwable::printStackTrace);
                                    }
                            );
                }
        );
    }

    /**
     * Mirror of vote for removing a vote: the same local update call runs first, and on server
     * failure the count rises by one and voted is set back to true, e.g. 5 becomes 6, before the
     * observable runs again and voting is re-enabled.
     */
    public void unVote(String contest_id, SelfieContestPhoto photo) {
        Selfie selfie = VotingContestManager.getsInstance().getSelfie(contest_id);
        if (!selfie.canVote) return;

        selfie.canVote = false;


        Observable<Boolean> observable = Observable.create(subscriber -> {
            selfie.updateVotes(photo, true, null);
            subscriber.onNext(true);
        });
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                o -> {
                    HomeView view = view();
                    if (view != null) {
                        selfie.updateChildVotes(photo, true, null);
                    }

                    contestsRepository.unvoteSelfiePhoto(contest_id, photo.id)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    bool -> selfie.canVote = true,
                                    throwable -> {
                                        photo.votes = photo.votes + 1;
                                        photo.voted = true;
                                        observable.subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread()).subscribe(o2 -> {
                                            if (view != null) {
                                                selfie.updateChildVotes(photo, true, null);
                                            }
                                            selfie.canVote = true;
                                        }, Throwable::printStackTrace);
                                    }
                            );
                }
        );
    }


    // Check items published status
    void checkChannelsPublished(final String albumId, final String channelTitle, final String postId) {
        final HomeView view = view();

        if (view == null) return;

        // Both ids are parsed up front, so a non-numeric albumId or postId throws
        // NumberFormatException before any request. The search asks for exactly these two albums,
        // sorted by id, from the RDS index.
        List<Long> postIds = new ArrayList<Long>();
        postIds.add(Long.parseLong(albumId));
        postIds.add(Long.parseLong(postId));

        AltazoApiHelper.set(view.getContext())
                .accountId(UserDBEntity.loggedInId())
                .albumApi()
                .performSearchAlbums(
                        null,
                        null,
                        postIds, //ids List<Long>
                        null,
                        Collections.singletonList(Ownership.ALL), //albumOwnerships List<Ownership>
                        null, //types List<String>
                        null, //matchTitlesLikeString
                        null, //matchAllTitlesLikeString
                        AlbumApiMap.ALBUM_ID, //sortBy
                        null, //ascending Boolean
                        0, //offset
                        postIds.size(), //limit
                        null, //user_id List<String>
                        null, //broadcast_id List<Long>
                        null, //activity_id List<Long>
                        null, //creatorIds List<Long>
                        null, //searchTags
                        null, //searchLocation
                        null, //searchRadius
                        null, //searchRadiusScale
                        null, //maxResults
                        SearchIndexMode.RDS, //searchIndexMode
                        false, //stackedSearch Boolean
                        null, //stackKey
                        null, //stackedSearchLimit
                        null, //paginationIdentifier
                        null, //enableFeaturedContent Boolean
                        null, //featuredContentMinWeight
                        null, //startIndex
                        null, //noCounts Boolean
                        null, //excludeAlbumIds
                        null, //excludeTypes
                        null, //featuredContentFilter Boolean
                        (status, responseBody, exception, jsonInfo) -> {
                            // Each returned album is classified by id: the channel album becomes
                            // the channel detail and the post album becomes the post; continue
                            // keeps one album from filling both when the ids are equal.
                            if (status == AltazoApiCall.Status.Valid) {
                                ChannelDetail channelDetail = null;
                                Post2 post2 = null;

                                for (AlbumFullResponse fullResponse : responseBody.getItems()) {
                                    if (fullResponse.getAlbumId().equals(Long.parseLong(albumId))) {
                                        channelDetail = AltazoProxy.toChannelDetail(fullResponse, null, false);
                                        continue;
                                    }
                                    if (fullResponse.getAlbumId().equals(Long.parseLong(postId))) {
                                        post2 = AltazoProxy.toChannelPost(fullResponse, albumId, false);
                                    }
                                }

                                // Navigation needs the post and its channel both published and
                                // visible; any false flag shows the unpublished message.
                                PostDetail postDetail = AltazoProxy.toChannelPostDetail(channelDetail, post2, null);

                                if (postDetail.is_published && postDetail.visibility_show &&
                                        postDetail.channel.is_published && postDetail.channel.visibility_show)
                                    view.goToChannels(albumId, channelTitle, postId);
                                else
                                    view.showUnPublished();

                            } else if (exception != null && exception.getMessage() != null && exception.getMessage().contains("404")) {
                                // An error whose message contains "404" counts as unpublished; any
                                // other failure shows a generic error toast.
                                view.showUnPublished();

                            } else {
                                Toast.makeText(view.getContext(), view.getContext().getString(R.string.msg_common_error), Toast.LENGTH_SHORT).show();
                            }

                        }
                );
    }

    // Check items published status
    void checkTrainingPublished(final String levelId, final String tierId, final String tierTitle, final String postId) {
        // Same two-album lookup as checkChannelsPublished, but for a training tier and one of its
        // posts; non-numeric ids throw before the request.
        final HomeView view = view();

        if (view == null) return;

        List<Long> postIds = new ArrayList<Long>();
        postIds.add(Long.parseLong(tierId));
        postIds.add(Long.parseLong(postId));

        AltazoApiHelper.set(view.getContext())
                .accountId(UserDBEntity.loggedInId())
                .albumApi()
                .performSearchAlbums(
                        null,
                        null,
                        postIds, //ids List<Long>
                        null,
                        Collections.singletonList(Ownership.ALL), //albumOwnerships List<Ownership>
                        null, //types List<String>
                        null, //matchTitlesLikeString
                        null, //matchAllTitlesLikeString
                        AlbumApiMap.ALBUM_ID, //sortBy
                        null, //ascending Boolean
                        0, //offset
                        postIds.size(), //limit
                        null, //user_id List<String>
                        null, //broadcast_id List<Long>
                        null, //activity_id List<Long>
                        null, //creatorIds List<Long>
                        null, //searchTags
                        null, //searchLocation
                        null, //searchRadius
                        null, //searchRadiusScale
                        null, //maxResults
                        SearchIndexMode.RDS, //searchIndexMode
                        false, //stackedSearch Boolean
                        null, //stackKey
                        null, //stackedSearchLimit
                        null, //paginationIdentifier
                        null, //enableFeaturedContent Boolean
                        null, //featuredContentMinWeight
                        null, //startIndex
                        null, //noCounts Boolean
                        null, //excludeAlbumIds
                        null, //excludeTypes
                        null, //featuredContentFilter Boolean
                        (status, responseBody, exception, jsonInfo) -> {
                            if (status == AltazoApiCall.Status.Valid) {
                                TrainingResponse.Level level = null;
                                TrainingResponse.Tier tier = null;
                                TierPost.Post tierPost = null;
                                AlbumFullResponse tierPostAlbum = null;

                                for (AlbumFullResponse fullResponse : responseBody.getItems()) {
                                    if (fullResponse.getAlbumId().equals(Long.parseLong(tierId))) {
                                        tier = AltazoProxy.toTrainingTier(levelId, fullResponse);
                                        continue;
                                    }
                                    if (fullResponse.getAlbumId().equals(Long.parseLong(postId))) {
                                        tierPost = AltazoProxy.toTrainingTierPost(fullResponse);
                                        tierPostAlbum = fullResponse;
                                    }
                                }

                                // The level is not fetched: it is built here as published and
                                // visible, so only the post's flags, its lock and the tier's flags
                                // can block navigation.
                                level = new TrainingResponse.Level();
                                level.id = levelId;
                                level.is_published = true;
                                level.visibility_show = true;

                                TrainingPostDetail trainingPostDetail = AltazoProxy.toTrainingTierPostDetail(level, tier, tierPost, tierPostAlbum, null);

                                // All seven conditions must hold, including the post not being
                                // locked; otherwise the locked-post message is shown.
                                if (trainingPostDetail.is_published && trainingPostDetail.visibility_show && !trainingPostDetail.locked &&
                                        trainingPostDetail.level.is_published && trainingPostDetail.level.visibility_show &&
                                        trainingPostDetail.tier.is_published && trainingPostDetail.tier.visibility_show)
                                    view.goToTrainning(levelId, tierId, tierTitle, postId);
                                else
                                    view.lockedPost();

                            } else if (view != null) {
                                // Any non-Valid status shows a generic error toast; the exception
                                // details are not used.
                                Toast.makeText(view.getContext(), view.getContext().getString(R.string.msg_common_error), Toast.LENGTH_SHORT).show();
                            }
                        }
                );
    }

    /**
     * Flags the activity's album for the logged-in user; the id string is parsed with
     * Long.parseLong, so a non-numeric id throws before the request. Only Valid counts as success,
     * and every other status shows the report error toast.
     */
    public void reportActivity(ActivityItem activityItem) {
        final HomeView view = view();
        if (view == null) return;

        AltazoApiHelper.set(view.getContext())
                .accountId(UserDBEntity.loggedInId())
                .flagApi()
                .performCreateFlag(ClassNameApiMap.ALBUM,
                        Long.parseLong(activityItem.activityId()),
                        null,
                        (status, responseBody, exception, jsonInfo) -> {
                            switch (status) {
                                case Valid:
                                    view.showFlagContentSuccess(activityItem);
                                    break;
                                case Invalid:
                                default:
                                    Toast.makeText(view.getContext(), view.getContext().getString(R.string.message_error_report_activity), Toast.LENGTH_SHORT).show();
                                    break;
                            }
                        }
                );
    }

    /**
     * Builds the badge repository chain on each call and runs SaveBadgeId with a job executor and
     * the UI thread; the default subscriber receives the result, so nothing is reported to the
     * view.
     */
    void saveWinBadge(WinBadge winBadge) {
        HomeView view = view();

        if (view == null) return;

        BadgeDataStoreFactory badgeDataStoreFactory = new BadgeDataStoreFactory(view.getContext());
        BadgesDataRepository badgesDataRepository = new BadgesDataRepository(badgeDataStoreFactory);

        new SaveBadgeId(winBadge, badgesDataRepository, new JobExecutor(), new UIThread()).
                execute(new DefaultSubscriber<>());
    }

    /**
     * Builds and runs the DeleteActivity use case without touching the view; the constructor takes
     * the group activity id before the user id. The default subscriber receives the outcome, so
     * the feed is not refreshed here.
     */
    public void deleteActivity(final String userId, final String groupActivityId) {
        UserSecurityDataRepository userSecurityDataRepository = new UserSecurityDataRepository(serverAPI);
        DeleteActivity deleteActivity = new DeleteActivity(groupActivityId,
                userId,
                userSecurityDataRepository,
                new JobExecutor(),
                new UIThread());
        deleteActivity.execute(new DefaultSubscriber<>());
    }

    /**
     * Tabs of the activity wall; each maps to exactly one ownership filter for the album search.
     */
    public enum HomeActivityWallTabs {
        ALL,
        FRIENDS,
        FOLLOWING,
        FOLLOWERS,
        TRENDING,
        MY_POSTS;

        public static List<Ownership> getFiltersForSearchByTab(HomeActivityWallTabs selectedTab) {
            // A null tab is treated as ALL. Each result is a one-element fixed-size list, so
            // loadActivities never has to add the default filter to it.
            HomeActivityWallTabs selectedTabActed = selectedTab == null ? ALL : selectedTab;

            switch (selectedTabActed) {
                case ALL:
                    return Arrays.asList(Ownership.ALL);
                case FRIENDS:
                    return Arrays.asList(Ownership.SHARED);
                case FOLLOWING:
                    return Arrays.asList(Ownership.FOLLOWING);
                case FOLLOWERS:
                    return Arrays.asList(Ownership.FOLLOWER);
                case MY_POSTS:
                    return Arrays.asList(Ownership.MINE);
                case TRENDING:
                    return Arrays.asList(Ownership.FEATURED);
            }
            // Reached only by a constant left out of the switch; all six current constants return
            // above.
            throw new IllegalArgumentException(String.format("The value for parameter 'tab' (%s) is not currently supported.", selectedTab));
        }
    }

    public HomeActivityWallTabs getHomeActivitySelectedTab() {
        return homeActivitySelectedTab;
    }

    public void setHomeActivitySelectedTab(HomeActivityWallTabs homeActivitySelectedTab) {
        this.homeActivitySelectedTab = homeActivitySelectedTab;
    }

    public ActivityItem getNewlyCreatedPostActivityItem() {
        return newlyCreatedPostActivityItem;
    }

    /**
     * Set by the caller after a post is created; loadActivities reads and clears it on the next
     * Valid feed response.
     */
    public void setNewlyCreatedPostActivityItem(ActivityItem newlyCreatedPostActivityItem) {
        this.newlyCreatedPostActivityItem = newlyCreatedPostActivityItem;
    }
}
