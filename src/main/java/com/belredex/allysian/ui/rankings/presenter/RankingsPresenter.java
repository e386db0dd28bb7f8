/*
 * Drives a rankings screen: once a view is bound, loadData fetches white-label styling and then
 * starts both the ranking boards load and the experience filter load. Boards come from the
 * white-label ranking settings. When a group album is given, they are reshaped into at most five
 * group boards. Each board's users are then fetched from the Altazo ranking API one board after
 * another, and the finished list is pushed to the view. Results are cached separately for the
 * experience tab and the global tab, and changing tag filters clears both caches. unbindView
 * cancels the ranking and experience subscriptions, and the ranking and filter paths check for a
 * null view before touching it.
 */
package com.belredex.allysian.ui.rankings.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.rankings.RankingModel;
import com.belredex.allysian.data.api.models.rankings.RankingsSettings;
import com.belredex.allysian.data.api.models.rankings.RankingsSettingsContainer;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.repository.ExperiencesRepository;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.interactor.leaderboard.TopUsersInteractor;
import com.belredex.allysian.domain.model.Experience;
import com.belredex.allysian.domain.repository.IExperienceRepository;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.ui.groups.profile.metadata.GroupMetaData;
import com.belredex.allysian.ui.leaderboard.mapper.FilterMapper;
import com.belredex.allysian.ui.leaderboard.model.FilterModel;
import com.belredex.allysian.ui.rankings.mapper.RankingMapper;
import com.belredex.allysian.ui.rankings.model.RankingItemModel;
import com.belredex.allysian.ui.rankings.model.RankingUser;
import com.belredex.allysian.ui.rankings.view.IRankingsView;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.RankApiMap;
import com.altazo.sdk.enums.RankMode;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.altazo.sdk.responses.ProfileResponse;
import com.altazo.sdk.responses.RankResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Callers must call bindView before the first loadData, because loadData builds its repository
 * from the view's context and throws if the view is still null.
 */
public class RankingsPresenter implements IRankingsPresenter<IRankingsView> {
    private ServerAPI serverAPI;
    /**
     * When non-null, the configured boards are trimmed and relabelled from this album's group
     * metadata; when null, they are used as configured.
     */
    private AlbumFullResponse groupAlbum;

    private TopUsersInteractor interactor;
    private IExperienceRepository experienceRepository;

    private IRankingsView view;
    /**
     * Both subscriptions are kept so that unbindView, and a new load in the case of rankings, can
     * cancel work still in flight.
     */
    private Subscription experienceSubscription;
    private Subscription rankingSubscription;

    /**
     * Set by loadExperiencesFilters; its tag id is added to experience-tab requests and reported
     * by getAppliedFilters.
     */
    private Experience experience;
    private List<Integer> selectedTags;
    private String tagOperator;

    /**
     * Per-tab caches where null means not loaded yet; applyTagsFilter nulls both because they were
     * built for the previous tags.
     */
    private List<RankingItemModel> experienceRankingData;
    private List<RankingItemModel> globalRankingData;
    /**
     * True while the experience tab is the active one, which decides whether getAppliedFilters
     * includes the experience tag.
     */
    private boolean experienceTagApplied;

    private String experienceName;
    private String mainColor;

    /**
     * Created lazily on the first loadData, from the bound view's context, and reused on later
     * calls.
     */
    private WhiteLabelDataRepository wlRepository;


    public RankingsPresenter(Context context, AlbumFullResponse groupAlbum) {
        serverAPI = Dependencies.getServerAPI();
        interactor = new TopUsersInteractor(serverAPI);
        experienceRepository = new ExperiencesRepository(serverAPI, context);
        this.groupAlbum = groupAlbum;
    }

    @Override
    public void bindView(IRankingsView view) {
        this.view = view;
        // Each bind starts with no tags and no operator, so filters chosen under an earlier view
        // do not carry over.
        selectedTags = new ArrayList<>();
        tagOperator = null;
    }

    @Override
    public void unbindView() {
        if (rankingSubscription != null && !rankingSubscription.isUnsubscribed()) {
            rankingSubscription.unsubscribe();
        }
        if (experienceSubscription != null && !experienceSubscription.isUnsubscribed()) {
            experienceSubscription.unsubscribe();
        }
        view = null;
    }

    @Override
    public void loadData() {
        // Objects.requireNonNull makes a first call with no bound view fail fast with a
        // NullPointerException instead of building a repository with no context.
        if (wlRepository == null) {
            wlRepository = new WhiteLabelDataRepository(Objects.requireNonNull(view).getContext());
        }
        if (view != null) {
            view.showLoadingProgress();
        }
        // Styling is loaded first because experienceName must be set before loadExperiencesFilters
        // hands it to FilterMapper.
        wlRepository.getRankingStyle()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(style -> {
                    mainColor = style.getMainColor();
                    // An empty colour is still stored in mainColor but is not pushed to the view.
                    if (!TextUtils.isEmpty(style.getMainColor())) {
                        view.updateMainColor(style.getMainColor());
                    }
                    experienceName = style.getExperienceName();
                    getRankingData(selectedTags);
                    loadExperiencesFilters();
                }, Throwable::printStackTrace);
    }

    private void syncRanking() {
        loadRankingsData(selectedTags, tagOperator, false);
    }


    @Override
    public void applyTagsFilter(List<Integer> tags, String tagOperator) {
        // A null list is normalised to an empty one, which lets resetTagsFilter pass null to clear
        // the filters.
        if (tags == null) tags = new ArrayList<>();
        this.selectedTags = tags;
        this.tagOperator = tagOperator;
        experienceRankingData = null;
        globalRankingData = null;
        // Any filter change always reloads the global tab and marks it active, whatever tab was
        // showing before.
        experienceTagApplied = false;
        loadRankingsData(tags, tagOperator, false);
    }

    @Override
    public boolean tagsFiltersApplied() {
        // Both null and an empty list count as no filter.
        return selectedTags != null && !selectedTags.isEmpty();
    }

    @Override
    public void showExperienceData() {
        // A cached tab is redrawn immediately; otherwise a load starts and the view updates when
        // it completes.
        if (experienceRankingData != null && view != null) {
            view.updateRankingsData(experienceRankingData, tagsFiltersApplied());
        } else {
            loadRankingsData(selectedTags, tagOperator, true);
        }
        // The flag flips right away, even while the load is still running, so getAppliedFilters
        // already reflects the new tab.
        experienceTagApplied = true;
    }

    @Override
    public void showGlobalData() {
        if (globalRankingData != null && view != null) {
            view.updateRankingsData(globalRankingData, tagsFiltersApplied());
        } else {
            loadRankingsData(selectedTags, tagOperator, false);
        }
        experienceTagApplied = false;
    }

    @Override
    public void resetTagsFilter() {
        applyTagsFilter(null, null);
    }

    @Override
    public ArrayList<Integer> getAppliedFilters() {
        // A fresh list is returned, so callers can change it without touching selectedTags.
        ArrayList<Integer> filters = new ArrayList<>();
        if (selectedTags != null) {
            filters.addAll(selectedTags);
        }
        // A tag id of 0 counts as no tag. Example: selectedTags [4], experience tag 12 and the
        // experience tab active give [4, 12]; on the global tab the result is just [4].
        if (experience != null && experience.getTagId() != 0 && experienceTagApplied) {
            filters.add((int) experience.getTagId());
        }
        return filters;
    }

    @Override
    public String getTagOperator() {
        return tagOperator;
    }

    @Override
    public String getMainColor() {
        return mainColor;
    }

    /**
     * Loads ranking data for the given tag filters, optionally including the current experience tag,
     * and stores it as experience or global data.
     */
    private void loadRankingsData(List<Integer> selectedTags, String tagOperator, boolean withExperienceTag) {
        // Cancelling the earlier request stops a slower, stale response from overwriting the tab
        // that was asked for last.
        if (rankingSubscription != null && !rankingSubscription.isUnsubscribed()) {
            rankingSubscription.unsubscribe();
        }
        rankingSubscription = mergePeriodsObservable(selectedTags, tagOperator, withExperienceTag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rankingModels -> {
                    Timber.e("-------- loadRankingsData ----- mergePeriodsObservable");
                    // The third argument is read from the field when the result arrives, not from
                    // the tags that started the request.
                    saveAndUpdateRankingsList(rankingModels, withExperienceTag, this.selectedTags != null && !this.selectedTags.isEmpty());
                }, e -> {
                    e.printStackTrace();
                    // On failure an empty list is cached and shown, so the loading progress is
                    // still dismissed.
                    saveAndUpdateRankingsList(new ArrayList<>(), withExperienceTag, this.selectedTags != null && !this.selectedTags.isEmpty());
                });
    }

    private void saveAndUpdateRankingsList(List<RankingItemModel> list, boolean withExperienceTag, boolean isExperienceTagSelected) {
        // The list is cached under the tab that requested it, so showExperienceData and
        // showGlobalData can reuse it.
        if (withExperienceTag) {
            experienceRankingData = list;
        } else {
            globalRankingData = list;
        }
        Timber.e("-------- saveAndUpdateRankingsList ----- updateRankingsData");
        if (view != null) {
            view.updateRankingsData(list, isExperienceTagSelected);
            view.dismissLoadingProgress();
        }
    }

    private Observable<List<RankingItemModel>> mergePeriodsObservable(List<Integer> selectedTags, String tagOperator, boolean withExperienceTag) {
        if (selectedTags == null) selectedTags = new ArrayList<>();
        // The caller's list is copied so the experience tag never leaks into selectedTags.
        // Example: tags [3, 7] with experience tag 9 give [3, 7, 9]; with experience tag 7 they
        // stay [3, 7].
        List<Integer> merged = new ArrayList<>(selectedTags);
        if (withExperienceTag && experience != null && !merged.contains((int) experience.getTagId())) {
            merged.add((int) experience.getTagId());
        }
        return loadRankingsForExperience(merged, tagOperator);
    }


    private void loadExperiencesFilters() {
        // The subscription is stored so unbindView can cancel this filter load.
        experienceSubscription = experienceRepository.getCurrentUserExperience()
                .map(experience -> {
                    // The lambda parameter shadows the field, so the field is assigned explicitly
                    // here; default experiences produce no filter.
                    this.experience = experience;
                    if (experience == null) {
                        return experienceRepository.getUserExperiences().map(experiences -> {
                            if (experiences != null && !experiences.isEmpty()) {
                                this.experience = experiences.get(0);
                                if (!this.experience.isDefault()) {
                                    return FilterMapper.mapFrom(this.experience, experienceName);
                                }
                            }
                            return null;
                        });
                    } else if (!experience.isDefault()) {
                        return FilterMapper.mapFrom(this.experience, experienceName);
                    }
                    return null;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(filterModel -> {
                    Timber.e("-------- loadExperiencesFilters ----- getCurrentUserExperience");
                    List<FilterModel> result = new ArrayList<>();
                    if (filterModel != null) {
                        result.add((FilterModel) filterModel);
                    }
                    // The global filter always comes last. It is marked selected on success but
                    // left unselected on the error path.
                    FilterModel globalFilter = getGlobalFilter();
                    globalFilter.selected = true;
                    result.add(globalFilter);
                    if (view != null) {
                        view.setExperienceFilters(result);
                    }
                }, e -> {
                    e.printStackTrace();
                    List<FilterModel> result = new ArrayList<>();
                    result.add(getGlobalFilter());
                    if (view != null) {
                        view.setExperienceFilters(result);
                    }
                });
    }

    private Observable<List<RankingItemModel>> loadRankingsForExperience(List<Integer> merged, String tagOperator) {
        return Observable.create(subscriber -> {

            // The view must still be bound when this observable is subscribed, because a new
            // repository is built from its context on every load.
            WhiteLabelDataRepository wlRepository = new WhiteLabelDataRepository(view.getContext());
            wlRepository.rankingsSettings()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            (RankingsSettingsContainer container) -> {

                                List<RankingItemModel> rankingItemModelList = new ArrayList<>();
                                // Only active settings become boards; inactive ones are dropped
                                // before any group reshaping.
                                for (RankingsSettings rankingSettings : container.items) {
                                    if (rankingSettings.active) {
                                        rankingItemModelList.add(rankingSettings.toRankingItemModel());
                                    }
                                }

                                if (groupAlbum != null) {

                                    // Trimming to five matches the five fixed slots assigned
                                    // below.
                                    while (rankingItemModelList.size() > 5) {
                                        rankingItemModelList.remove(rankingItemModelList.size() - 1);
                                    }

                                    GroupMetaData groupMetaData = AltazoProxy.toGroupMetaData(groupAlbum.getMetaData(), groupAlbum.getAlbumId());
                                    // If the group metadata cannot be built, the trimmed boards
                                    // keep their configured rank types and sort fields.
                                    if (groupMetaData != null) {
                                        for (RankingItemModel rankingItemModel : rankingItemModelList) {
                                            rankingItemModel.setRankType(groupMetaData.getGroupRankType());
                                            rankingItemModel.setCategory("Engagement");
                                        }

                                        // Slots are assigned by list position before sorting.
                                        // Example: three boards become weekly, monthly and
                                        // all-time; the streak slots are used only when four or
                                        // five boards exist.
                                        if (rankingItemModelList.size() >= 1) {
                                            rankingItemModelList.get(0).setSortField(RankApiMap.WEEKLY);
                                            rankingItemModelList.get(0).setPeriod("This Week");
                                        }

                                        if (rankingItemModelList.size() >= 2) {
                                            rankingItemModelList.get(1).setSortField(RankApiMap.MONTHLY);
                                            rankingItemModelList.get(1).setPeriod("This Month");
                                        }

                                        if (rankingItemModelList.size() >= 3) {
                                            rankingItemModelList.get(2).setSortField(RankApiMap.TOTAL);
                                            rankingItemModelList.get(2).setPeriod("All Time");
                                        }

                                        if (rankingItemModelList.size() >= 4) {
                                            rankingItemModelList.get(3).setSortField(RankApiMap.STREAK_COUNT);
                                            rankingItemModelList.get(3).setPeriod("Streaks");
                                        }


                                        if (rankingItemModelList.size() >= 5) {
                                            rankingItemModelList.get(4).setSortField(RankApiMap.STREAK_BEST_COUNT);
                                            rankingItemModelList.get(4).setPeriod("Best Streaks");
                                        }
                                    }
                                }

                                // Boards are ordered by ascending getPeriodOrder once their fields
                                // are set.
                                Collections.sort(rankingItemModelList, (o1, o2) -> o1.getPeriodOrder() - o2.getPeriodOrder());

                                // The callback runs once, after every board has been given its
                                // chance to load users.
                                performChainLoadUserInformation(rankingItemModelList, 0, (status, response, connectorType, data) -> {

                                    if (view != null) {
                                        view.updateRankingsData(rankingItemModelList, this.selectedTags != null && !this.selectedTags.isEmpty());
                                        view.dismissLoadingProgress();
                                    }

                                    // The view is updated here and again by
                                    // saveAndUpdateRankingsList when this emission reaches
                                    // loadRankingsData.
                                    subscriber.onNext(rankingItemModelList);
                                    subscriber.onCompleted();
                                });

                            },
                            Throwable::printStackTrace);
        });
    }

    /**
     * Loads users for the board at index, then recurses from inside the API callback. The requests
     * therefore run one at a time in list order, and responseIOnFinished fires only after the last
     * board.
     */
    private void performChainLoadUserInformation(List<RankingItemModel> rankingModels, int index,
                                                 IOnFinished<ProfileResponse> responseIOnFinished) {

        // A null list, an empty list, or an index past the end goes straight to the completion
        // callback.
        if (rankingModels != null && index < rankingModels.size()) {

            RankingItemModel rankingModel = rankingModels.get(index);

            // A null context is passed through when no view is bound.
            AltazoApiHelper.set((view != null ? view.getContext() : null))
                    .accountId(UserDBEntity.loggedInId())
                    .rankingApi()
                    .performSearchRankings(null, rankingModel.getRankType() != null ? Collections.singletonList(rankingModel.getRankType()) : null,
                            RankMode.GLOBAL,
                            null,
                            false,
                            rankingModel.getSortField(),
                            true,
                            0,
                            20, (status, response, connectorType, data) -> {
                                switch (status) {
                                    case Valid: {

                                        List<RankingUser> rankingUserList = new ArrayList<>();
                                        // Only the first ranking group of the response is read; if
                                        // it has no items, the board gets an empty user list.
                                        if (response.getRankings().size() > 0 && response.getRankings().get(0).getItems().size() > 0) {
                                            Long prevValue = null;
                                            // assignedPosition counts every user, including tied
                                            // ones, so places are skipped after a tie: values 50,
                                            // 50, 40 give places 1, 1, 3.
                                            int assignedPosition = 0;
                                            for (int i = 0; i < response.getRankings().get(0).getItems().size(); i++) {
                                                assignedPosition++;
                                                RankResponse rankResponse = response.getRankings().get(0).getItems().get(i);

                                                Long value = 0L;
                                                // Streak boards rank by their streak counts; every
                                                // other board ranks by score value.
                                                if (RankApiMap.STREAK_BEST_COUNT.equals(rankingModel.getSortField())) {
                                                    value = rankResponse.getStreakBestCount();
                                                } else if (RankApiMap.STREAK_COUNT.equals(rankingModel.getSortField())) {
                                                    value = rankResponse.getStreakCount();
                                                } else {
                                                    value = rankResponse.getScoreValue();
                                                }

                                                // Equal values share the place of the previous user
                                                int position = prevValue != null && prevValue.equals(value) ? rankingUserList.get(rankingUserList.size() - 1).place : assignedPosition;

                                                rankingUserList.add(AltazoProxy.toRankingUser(rankResponse, position, value.toString()));

                                                prevValue = value;
                                            }
                                        }

                                        // The board's users are replaced only on a Valid response;
                                        // other statuses leave them as they were.
                                        rankingModels.get(index).setRankingUsers(rankingUserList);

                                    }
                                    // Valid has no break and falls through here, so both success
                                    // and any other status move on to the next board.
                                    default: {
                                        performChainLoadUserInformation(rankingModels,index + 1, responseIOnFinished);
                                    }
                                }
                            });

            // Returning here keeps the completion callback below from firing before the chain
            // reaches its end.
            return;

        }

        // The completion is reported as Valid with a null response, and the boards are passed as
        // the data argument.
        responseIOnFinished.onFinished(AltazoApiCall.Status.Valid, null, null, rankingModels);

    }


    private void getRankingData(List<Integer> selectedTags) {
        // Reloads the global tab using the stored selectedTags and tagOperator.
        syncRanking();
    }

    private FilterModel getGlobalFilter() {
        // The filter starts unselected; callers decide whether to select it.
        FilterModel globalFilter = new FilterModel();
        globalFilter.global = true;
        return globalFilter;
    }


    /**
     * Builds one board from the interactor's top users. It requests the first page, limited to
     * usersNeedToLoad, for the model's period and the given tags and operator.
     */
    private Observable<RankingItemModel> buildRankingObservable(RankingModel rankingModel, List<Integer> selectedTags,
                                                                String tagOperator, int usersNeedToLoad) {
        TopUsersInteractor.TopUsersParams params = new TopUsersInteractor.TopUsersParams();
        params.limit = usersNeedToLoad;
        params.page = 1;
        params.period = rankingModel.period;
        params.tags = selectedTags;
        params.tagOperator = tagOperator;
        // The statistic type is sent only for positive action ids; otherwise the interactor's
        // default is left in place.
        if (rankingModel.statActionId > 0) {
            params.statisticType = rankingModel.statActionId;
        }
        return interactor.buildObservable(params)
                .defaultIfEmpty(new ArrayList<>())
                .map(userEntities -> {
                    RankingItemModel rankingItemModel = RankingMapper.mapRankingModel(rankingModel);
                    List<RankingUser> rankingUserModels = new ArrayList<>();
                    for (int i = 0; i < userEntities.size(); i++) {
                        // Places are plain 1-based positions in list order, with no sharing of
                        // places for tied values.
                        rankingUserModels.add(RankingMapper.mapUser(userEntities.get(i), i + 1));
                    }
                    rankingItemModel.setRankingUsers(rankingUserModels);
                    return rankingItemModel;
                });
    }
}
