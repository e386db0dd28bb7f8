/*
 * Drives a leaderboard widget that shows a most-engaged list, podium users and a spotlight user,
 * fetching each through Altazo ranking, asset and account calls and handing the results to an
 * ILeaderboardView. loadData starts two independent chains. One loads the style from
 * WhiteLabelDataRepository and, once it arrives, requests both ranking lists. The other loads the
 * spotlight settings and resolves them through asset, profile and ranking lookups in turn. The
 * home and group flags choose between style-driven rank types and the fixed groupRankType with
 * TOTAL sorting. Each Altazo call retries up to three times on a non-valid status before falling
 * back to an empty, rank-less or hidden result, and each loader returns early while no view is
 * bound.
 */
package com.belredex.allysian.ui.leaderboard;

import android.content.Context;
import android.text.TextUtils;

import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.data.api.models.spotlight.SpotlightAssetMetaData;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.model.Experience;
import com.belredex.allysian.domain.model.LeaderboardStyle;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.ui.leaderboard.model.FilterModel;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.ProfileFilters;
import com.altazo.sdk.enums.RankApiMap;
import com.altazo.sdk.enums.RankMode;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.ProfileResponse;
import com.altazo.sdk.responses.RankFullResponse;
import com.altazo.sdk.responses.RankListResponse;
import com.altazo.sdk.responses.RankResponse;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LeaderBoardPresenter extends Presenter<ILeaderboardView> {

    /**
     * Null until loadStyles succeeds; until then getBrandingColor and getExpTitle return an empty
     * string.
     */
    private LeaderboardStyle style;
    /**
     * Experience whose tag the experience filter selects. While it is null,
     * processExperienceFilterSelection does nothing.
     */
    private Experience experience;
    /**
     * Filter entries shown by the view. The selection methods flip their selected flags in place
     * and then pass the same list back to the view.
     */
    private List<FilterModel> filterModels;

    //  Altazo
    private int mostEngagedRetries = 0;
    /**
     * Each counter caps the retries of one request family at three, which means four attempts in
     * all, and resets to zero on success. spotlightRetries is shared by the asset, profile and
     * ranking stages, so a success at one stage gives the next stage a fresh budget.
     */
    private int podiumUsersRetries = 0;
    private int spotlightRetries = 0;

    /**
     * Tags of the current filter: empty for the global filter, or one experience tag for the
     * experience filter. Each change assigns a new list instead of mutating the old one.
     */
    private List<Integer> appliedTags = new ArrayList<>();

    /**
     * isHomeViewWidget is tested first everywhere, so it wins when both flags are true. With
     * neither flag set, no ranking request is made and the spotlight response is ignored.
     */
    private boolean isGroupViewWidget = false;
    private boolean isHomeViewWidget = true;
    /**
     * Spotlight user for group mode. It is passed to getSpotlightUser as a primitive long, so it
     * must be non-null before loadData runs in group mode. In home mode it is overwritten from the
     * asset metadata.
     */
    private Long spotlightUserAccountId;
    /**
     * Rank type used for both lists in group mode, always sorted by TOTAL.
     */
    private String groupRankType;

    public LeaderBoardPresenter(Context context) {
    }

    public void setIsGroupViewWidget(boolean isGroupViewWidget) {
        this.isGroupViewWidget = isGroupViewWidget;
    }

    public void setIsHomeViewWidget(boolean homeViewWidget) {
        isHomeViewWidget = homeViewWidget;
    }

    public void setSpotlightUserAccountId(Long spotlightUserAccountId) {
        this.spotlightUserAccountId = spotlightUserAccountId;
    }

    public void setGroupRankType(String groupRankType) {
        this.groupRankType = groupRankType;
    }

    @Override
    public void unbindView() {
        super.unbindView();
    }

    public String getBrandingColor() {
        return style != null ? style.getBrandingColor() : "";
    }

    private String getExpTitle() {
        return style != null ? style.getExperienceTitle() : "";
    }

    /**
     * The style chain and the spotlight chain run independently and may complete in either order.
     */
    public void loadData() {
        loadStyles();
        loadSpotlightData();
    }

    /**
     * Reloads style and spotlight from scratch. This also resets appliedTags to the global filter
     * once the style arrives.
     */
    public void refreshExperience() {
        loadData();
    }

    /**
     * Marks only the global filter selected. currentlySelected holds the state of the last global
     * filter found, so if it was already selected nothing reloads and repeating the click is a
     * no-op. With a null filter list the loop is skipped and the reload always runs.
     */
    public void processGlobalFilterSelection() {
        boolean currentlySelected = false;
        if (filterModels != null) {
            for (FilterModel filterModel : filterModels) {
                if (filterModel.global) {
                    currentlySelected = filterModel.selected;
                }
                filterModel.selected = filterModel.global;
            }
        }
        if (!currentlySelected) {

            ILeaderboardView view = view();
            if (view != null) {
                view.updateFilters(filterModels);
            }
            // An empty tag list marks the global filter as applied, as reported by
            // getSelectedFilterTags.
            appliedTags = new ArrayList<>();
            {
                if (isHomeViewWidget) {
                    // Home mode reads its rank types from style, so this path needs loadStyles to
                    // have completed.
                    loadTodayMostEngagedUsers(style.getRankType(), style.getSortField());
                } else if (isGroupViewWidget) {
                    loadTodayMostEngagedUsers(groupRankType, RankApiMap.TOTAL);
                }
                loadSpotlightData();
                if (isHomeViewWidget) {
                    loadRankingPodiumUsers(style.getRankingRankType(), style.getRankingSortField());
                } else if (isGroupViewWidget) {
                    loadRankingPodiumUsers(groupRankType, RankApiMap.TOTAL);
                }
            }
        }
    }

    /**
     * Selects the single non-global filter whose tagId equals the experience tag and clears all
     * others. For example, filters [global, tag 5, tag 9] with experience tag 9 end as [false,
     * false, true]. As with the global filter, a filter that was already selected causes no
     * reload.
     */
    public void processExperienceFilterSelection() {
        if (experience != null) {
            boolean currentlySelected = false;
            if (filterModels != null) {
                for (FilterModel filterModel : filterModels) {
                    if (!filterModel.global && filterModel.tagId == experience.getTagId()) {
                        currentlySelected = filterModel.selected;
                    }
                    filterModel.selected = !filterModel.global && filterModel.tagId == experience.getTagId();
                }
            }
            if (!currentlySelected) {
                ILeaderboardView view = view();
                if (view != null) {
                    view.updateFilters(filterModels);
                }
                List<Integer> experienceAppliesTags = new ArrayList<>();
                // The cast narrows the tag to int so it fits the applied-tag list.
                experienceAppliesTags.add((int) experience.getTagId());
                appliedTags = experienceAppliesTags;
                {
                    if (isHomeViewWidget) {
                        loadTodayMostEngagedUsers(style.getRankType(), style.getSortField());
                        loadRankingPodiumUsers(style.getRankingRankType(), style.getRankingSortField());
                    } else if (isGroupViewWidget) {
                        loadTodayMostEngagedUsers(groupRankType, RankApiMap.TOTAL);
                        loadRankingPodiumUsers(groupRankType, RankApiMap.TOTAL);
                    }
                    loadSpotlightData();
                }
            }
        }
    }

    /**
     * Reads the style on an io thread and handles it on the main thread. Home mode cannot pick its
     * rank types until the style exists, so both list loads are started from inside this callback.
     * Errors are only printed, leaving style unchanged.
     */
    private void loadStyles() {
        ILeaderboardView view = view();
        if (view == null) {
            return;
        }
        WhiteLabelDataRepository repository = new WhiteLabelDataRepository(view.getContext());
        repository.getLeaderboardStyle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(leaderboardStyle -> {
                    LeaderBoardPresenter.this.style = leaderboardStyle;
                    // Loading a style resets the applied filter to global.
                    appliedTags = new ArrayList<>();
                    {
                        if (isHomeViewWidget) {
                            loadTodayMostEngagedUsers(style.getRankType(), style.getSortField());
                            loadRankingPodiumUsers(style.getRankingRankType(), style.getRankingSortField());
                        } else if (isGroupViewWidget) {
                            loadTodayMostEngagedUsers(groupRankType, RankApiMap.TOTAL);
                            loadRankingPodiumUsers(groupRankType, RankApiMap.TOTAL);
                        }
                    }
                    // The widget is restyled after the list requests are issued, because their
                    // results arrive asynchronously.
                    view.updateWidgetStyle(LeaderBoardPresenter.this.style);
                    loadFilters();
                }, Throwable::printStackTrace);
    }

    /**
     * Shows the spotlight progress first. The asset, profile and ranking stages hide it when they
     * finish or give up, and a repository error hides it too.
     */
    private void loadSpotlightData() {
        ILeaderboardView view = view();
        if (view == null) {
            return;
        }
        view.showSpotlightLoadingProgress();

        WhiteLabelDataRepository repository = new WhiteLabelDataRepository(view.getContext());
        repository.getSpotlightResponse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(spotlightResponse -> {
                    // Home mode resolves the spotlight user from an asset first. Group mode skips
                    // straight to the profile lookup with the id set earlier.
                    if (isHomeViewWidget) {
                        getSpotlightAsset(spotlightResponse);
                    } else if (isGroupViewWidget) {
                        getSpotlightUser(spotlightUserAccountId, spotlightResponse);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    view.hideSpotlightLoadingProgress();
                });
    }

    /**
     * First spotlight stage. Without an asset id it only hides the progress. Otherwise it fetches
     * the asset as the logged-in user and reads the spotlight user id from its metadata.
     */
    private void getSpotlightAsset(final WhiteLabelSettingResponse.SpotlightResponseV2 spotlightResponse) {

        if (spotlightResponse != null && !TextUtils.isEmpty(spotlightResponse.spotlight_asset_id)) {
            ILeaderboardView view = view();
            if (view == null) {
                return;
            }
            // Long.parseLong throws NumberFormatException when the id is not a decimal number.
            long assetId = Long.parseLong(spotlightResponse.spotlight_asset_id);

            AltazoApiHelper.set(view.getContext())
                    .accountId(UserDBEntity.loggedInId())
                    .assetApi()
                    .performGetAsset(assetId, null, (onFinishedCallback, assetFullResponse, licenseError,
                                                     extra) -> {
                        switch (onFinishedCallback) {
                            case Valid: {
                                spotlightRetries = 0;
                                SpotlightAssetMetaData assetMetaData = AltazoProxy.toSpotlightAssetMetaData(
                                        assetFullResponse.getMetaData(), assetFullResponse.getAssetId());

                                if (assetMetaData != null) {
                                    spotlightUserAccountId = assetMetaData.spotlight_user_id;
                                    getSpotlightUser(assetMetaData.spotlight_user_id, spotlightResponse);
                                } else {
                                    // Metadata that cannot be converted ends the chain here with
                                    // the progress hidden.
                                    view.hideSpotlightLoadingProgress();
                                }
                            }
                            break;
                            default: {
                                // A retry re-runs the whole method, so four failures in a row move
                                // the counter through 0, 1, 2 and 3 before the method gives up.
                                if (spotlightRetries < 3) {
                                    spotlightRetries++;
                                    getSpotlightAsset(spotlightResponse);
                                } else {
                                    view.hideSpotlightLoadingProgress();
                                }
                            }
                        }
                    });
        } else {
            ILeaderboardView view = view();
            if (view != null) {
                view.hideSpotlightLoadingProgress();
            }
        }
    }

    /**
     * Second stage. Asks for the profile and app data of the given user, acting as the logged-in
     * user, then passes the profile to the ranking stage together with the original spotlight
     * settings.
     */
    private void getSpotlightUser(final long userAccountId,
                                  final WhiteLabelSettingResponse.SpotlightResponseV2 spotlightResponse) {
        ILeaderboardView view = view();
        if (view == null) {
            return;
        }
        List<ProfileFilters> filters = new ArrayList<>();
        filters.add(ProfileFilters.PROFILE);
        filters.add(ProfileFilters.APPS);

        AltazoApiHelper.set(view.getContext())
                .addParam("connectionAccountId", userAccountId)
                .addParam("responseFilters", filters)
                .accountId(UserDBEntity.loggedInId())
                .accountApi()
                .performGetProfile((onFinishedCallback, profileResponse, licenseError, extra) -> {
                    switch (onFinishedCallback) {
                        case Valid: {
                            spotlightRetries = 0;
                            getSpotlightRanking(profileResponse, spotlightResponse);
                        }
                        break;
                        default: {
                            if (spotlightRetries < 3) {
                                spotlightRetries++;
                                getSpotlightUser(userAccountId, spotlightResponse);
                            } else {
                                view.hideSpotlightLoadingProgress();
                            }
                        }
                        break;
                    }
                });
    }

    /**
     * Final stage. Searches the global rankings for the rank type in the spotlight settings,
     * authenticated as the spotlight user's own account. It shows the spotlight with the user rank
     * taken from the first returned ranking.
     */
    private void getSpotlightRanking(ProfileResponse profileResponse,
                                     final WhiteLabelSettingResponse.SpotlightResponseV2 spotlightResponse) {
        ILeaderboardView view = view();
        if (view == null) {
            return;
        }
        List<String> rankTypes = new ArrayList<>();
        rankTypes.add(spotlightResponse.rankType);

        // Home mode sorts by the field from the spotlight settings; group mode overrides this
        // below.
        RankApiMap rankApiMap = spotlightResponse.sortField;

        List<Long> accountIds = new ArrayList<>();
        if (isHomeViewWidget) {
            accountIds.add(profileResponse.getProfileInfo().getAccountId());
        } else if (isGroupViewWidget) {
            accountIds.add(spotlightUserAccountId);
            rankApiMap = RankApiMap.TOTAL;          //  Always search on total ranking.
        }
        AltazoApiHelper.set(view.getContext())
                .accountId(profileResponse.getProfileInfo().getAccountId())
                .rankingApi()
                .performSearchRankings(
                        null,
                        rankTypes,
                        RankMode.GLOBAL,
                        null,
                        true,
                        rankApiMap,
                        true,
                        0,
                        1,
                        (onFinishedCallback, rankFullResponse, licenseError, extra) -> {
                            switch (onFinishedCallback) {
                                case Valid: {
                                    spotlightRetries = 0;
                                    // With no rankings the spotlight is still shown, only without
                                    // a rank, and break leaves the switch early.
                                    if (rankFullResponse.getRankings().size() == 0) {
                                        view.showSpotlight(
                                                AltazoProxy.toSpotlightModel(spotlightResponse, profileResponse, null));
                                        view.hideSpotlightLoadingProgress();
                                        break;
                                    }
                                    //  Look for the spotlight user in the returned list.
                                    for (RankResponse user : rankFullResponse.getRankings().get(0).getItems()) {
                                        if (user.getOwner().getAccountId().equals(
                                                profileResponse.getProfileInfo().getAccountId()
                                        )) {
                                            break;
                                        }
                                    }

                                    // Only the first ranking's user rank is used; any further
                                    // rankings are ignored.
                                    view.showSpotlight(AltazoProxy.toSpotlightModel(spotlightResponse,
                                            profileResponse,
                                            rankFullResponse.getRankings().get(0).getUserRank()));
                                    view.hideSpotlightLoadingProgress();
                                }
                                break;
                                default: {
                                    // Once the retries run out, the spotlight is still shown from
                                    // the profile without a rank instead of being hidden.
                                    if (spotlightRetries < 3) {
                                        spotlightRetries++;
                                        getSpotlightRanking(profileResponse, spotlightResponse);
                                    } else {
                                        view.showSpotlight(
                                                AltazoProxy.toSpotlightModel(spotlightResponse, profileResponse, null));
                                        view.hideSpotlightLoadingProgress();
                                    }
                                }
                                break;
                            }
                        });
    }

    private void loadFilters() {
        ILeaderboardView view = view();
        if (view == null) {
            return;
        }
    }

    private FilterModel getGlobalFilter() {
        FilterModel filterModel = new FilterModel();
        filterModel.global = true;
        return filterModel;
    }

    /**
     * Searches the global rankings for one rank type as the logged-in user and shows the owners of
     * the first ranking's items as UserEntity objects. An empty list is shown when there is no
     * ranking or when the retries run out.
     */
    private void loadTodayMostEngagedUsers(final String rankType, final RankApiMap rankApiMap) {
        ILeaderboardView view = view();
        if (view == null) {
            return;
        }
        view.showProgress();

        List<String> rankTypes = new ArrayList<>();
        rankTypes.add(rankType);

        AltazoApiHelper.set(view.getContext())
                .accountId(UserDBEntity.loggedInId())
                .rankingApi()
                .performSearchRankings(null, rankTypes, RankMode.GLOBAL,
                        null, false, rankApiMap, true, 0, 20,
                        new IOnFinished<RankFullResponse>() {

                            @Override
                            public void onFinished(AltazoApiCall.Status onFinishedCallback,
                                                   RankFullResponse rankFullResponse, AltazoException licenseError, Object... extra) {
                                switch (onFinishedCallback) {
                                    case Valid: {

                                        mostEngagedRetries = 0;
                                        List<UserEntity> users = new ArrayList<>();
                                        // Only the first ranking is read; any further rankings in
                                        // the response are ignored.
                                        if (rankFullResponse.getRankings().size() > 0) {
                                            for (RankResponse user : rankFullResponse.getRankings().get(0).getItems()) {
                                                users.add(AltazoProxy.toUserEntity(user.getOwner()));
                                            }
                                        }
                                        view.hideProgress();
                                        view.showMostEngaged(users);
                                    }
                                    break;
                                    default: {
                                        if (mostEngagedRetries < 3) {
                                            mostEngagedRetries++;
                                            loadTodayMostEngagedUsers(rankType, rankApiMap);
                                        } else {
                                            view.hideProgress();
                                            view.showMostEngaged(new ArrayList<>());
                                        }
                                    }
                                    break;
                                }
                            }
                        });

    }

    /**
     * Follows the same flow as loadTodayMostEngagedUsers but feeds showPodiumUsers, and
     * substitutes defaults for missing inputs.
     */
    private void loadRankingPodiumUsers(final String rankType, final RankApiMap rankApiMap) {
        ILeaderboardView view = view();
        if (view == null) {
            return;
        }
        view.showProgress();
        LogCat.d("LeaderBoardPresenter", "TODO: Replace top users with Altazo.");
        // A null sort field falls back to DAILY_COUNT, and retries reuse the resolved value.
        final RankApiMap finalApiMap = rankApiMap == null ? RankApiMap.DAILY_COUNT : rankApiMap;

        List<String> rankTypes = null;
        // A null or empty rank type sends a null rank-type list instead of a list holding an empty
        // string.
        if (!TextUtils.isEmpty(rankType)) {
            rankTypes = new ArrayList<>();
            rankTypes.add(rankType);
        }
        AltazoApiHelper.set(view.getContext())
                .rankingApi()
                .performSearchRankings(null, rankTypes, RankMode.GLOBAL,
                        null, false, finalApiMap, true, 0, 20,
                        new IOnFinished<RankFullResponse>() {

                            @Override
                            public void onFinished(AltazoApiCall.Status onFinishedCallback,
                                                   RankFullResponse rankFullResponse, AltazoException licenseError, Object... extra) {
                                switch (onFinishedCallback) {
                                    case Valid: {
                                        podiumUsersRetries = 0;
                                        List<UserEntity> users = new ArrayList<>();
                                        if (rankFullResponse.getRankings().size() > 0) {
                                            for (RankResponse user : rankFullResponse.getRankings().get(0).getItems()) {
                                                users.add(AltazoProxy.toUserEntity(user.getOwner()));
                                            }
                                        }
                                        view.hideProgress();
                                        view.showPodiumUsers(users);
                                    }
                                    break;
                                    default: {
                                        if (podiumUsersRetries < 3) {
                                            podiumUsersRetries++;
                                            loadRankingPodiumUsers(rankType, finalApiMap);
                                        } else {
                                            view.hideProgress();
                                            view.showPodiumUsers(new ArrayList<>());
                                        }
                                    }
                                    break;
                                }
                            }
                        });
    }

    /**
     * Returns a copy, so callers that change the list cannot alter appliedTags.
     */
    public ArrayList<Integer> getSelectedFilterTags() {
        ArrayList<Integer> selectedTags = new ArrayList<>(appliedTags);
        return selectedTags;
    }
}
