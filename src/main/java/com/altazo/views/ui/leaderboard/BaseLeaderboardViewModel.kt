/*
 * Backs a leaderboard screen. On construction it reads rank types, sort field, ad mission, ad type
 * and user id from the saved state. On each refresh it picks the matching active leaderboard entry
 * from the app config, fills the title, ad and date window, sometimes fetches the user's own
 * ranking, and swaps in a new Pager over RankingSource. List state, paging items and the refresh
 * flag come from delegated default implementations. The isRefreshing flag blocks overlapping
 * refreshes, and hasBeenLoadedOnce is set once a refresh ends, whether or not a config entry
 * matched.
 */
package com.altazo.views.ui.leaderboard

import android.app.Application
import android.os.CountDownTimer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.altazo.app_common.datamodel.appconfig.HardcodedAdResponse
import com.altazo.app_common.datamodel.ranking.Ranking
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.paging.ranking.RankingSource
import com.altazo.app_common.paging.ranking.RankingSourceItem
import com.altazo.app_common.paging.ranking.RankingSourceKey
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.ranking.RankingRepository
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyItemPager
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyPagingItems
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyItemPager
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelAutoRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelHasBeenLoadedOnce
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.sdk.enums.CreativeType
import com.altazo.sdk.enums.RankApiMap
import com.altazo.sdk.enums.RankMode
import com.altazo.sdk.helpers.StringHelper
import com.altazo.views.R
import com.altazo.views.ui.utility.IUsesAdRepository
import com.altazo.views.ui.utility.IUsesRankingRepository
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

abstract class BaseLeaderboardViewModel(
    override val adRepository: AdRepository?,
    internal val applicationRepository: ApplicationRepository?,
    override val rankingRepository: RankingRepository?,
    val loggedInUserProvider: ILoggedInUserProvider?,
    savedStateHandle: SavedStateHandle?,
    val application: Application
):
    ViewModel(),
    IUsesAdRepository,
    IUsesRankingRepository,
    IViewModelScope,
    IViewModelHasBeenLoadedOnce,
    ILazyListState by DefaultLazyListState(),
    ILazyItemPager<RankingSourceKey, RankingSourceItem> by DefaultLazyItemPager(),
    ILazyPagingItems<RankingSourceItem> by DefaultLazyPagingItems() ,
    IViewModelAutoRefreshable,
    IViewModelRefreshable by DefaultRefreshable() {

    /**
     * Compose state, so the screen recomposes when refresh sets it from the matched config entry.
     */
    var title by mutableStateOf<String>("")
    /**
     * Sixty seconds becomes 60 * 1000 = 60,000 ms, which is the default refreshIntervalMillis.
     */
    val REFRESH_SECONDS = 60
    val REFRESH_MILLISECONDS = REFRESH_SECONDS * 1000L

    var ad by mutableStateOf<HardcodedAdResponse?>(null)
    var userRanking by mutableStateOf<Ranking?>(null)

    /**
     * Starts as the saved-state value and is overwritten by the matched config entry on each
     * refresh.
     */
    var sortField: RankApiMap = RankApiMap.NULL
    var rankTypes: List<String> = listOf()
    /**
     * Kept raw because refresh matches config entries by exact string equality, so "a,b" does not
     * match an entry stored as "b,a".
     */
    private var rankTypeString: String
    /**
     * -1 stands for a missing saved-state value and must equal the config header's ads_mission_id
     * for that entry to match.
     */
    private var adMissionId: Long = -1
    private var adType: CreativeType = CreativeType.NULL
    var userId: Long = -1

    /**
     * These values feed the PagingConfig built in refresh, so changes take effect only on the next
     * refresh.
     */
    var loadSize: Int = 0
    var initialLoadSize: Int = 100
    var prefetchDistance: Int = 0
    var startDate: Long? = null
    var endDate: Long? = null
    /**
     * Passed to every RankingSource the pager creates.
     */
    var maxItemCount: Int? = null

    lateinit var navigationSettings: MasterNavigationSettings

    init {
        // Missing keys fall back to an empty string or -1, so construction never fails on absent
        // arguments.
        rankTypeString = savedStateHandle?.get<String>("rank_types") ?: ""

        val sortFieldString = savedStateHandle?.get<String>("sort_field") ?: ""

        // This local shadows the property and is copied into it below.
        val adMissionId = savedStateHandle?.get<Long>("ad_mission_id") ?: -1
        val adTypeString = savedStateHandle?.get<String>("ad_type") ?: ""

        userId = savedStateHandle?.get<Long>("user_id") ?: -1

        rankTypes = StringHelper.extractCommaSeparatedStrings(rankTypeString)
        sortField = RankApiMap.valueOfOrNull(sortFieldString) ?: RankApiMap.NULL
        this.adMissionId = adMissionId
        adType = CreativeType.valueOfOrNull(adTypeString) ?: CreativeType.NULL
        // Only when the saved state had no user_id does the logged-in user's id apply, and it
        // stays -1 if there is none.
        if (userId == -1L) {
            userId = loggedInUserProvider?.getLoggedInUser()?.id ?: -1
        }
    }

    /**
     * If ad is null or invalid the left side is false, so the && stops before the !! runs.
     */
    fun isAdValid(): Boolean {
        return ad?.isValid == true && ad?.ads_frequency!! > 0
    }

    fun isUserRankingValid(): Boolean {
        return userRanking?.isValid() ?: false
    }

    /**
     * Reads itemPager each time, so a collector must fetch this again after refresh replaces the
     * pager.
     */
    val rankings: Flow<PagingData<RankingSourceItem>>
        get() = itemPager.flow

    override val scope: CoroutineScope
        get() = viewModelScope

    override lateinit var refreshTimer: CountDownTimer
    override var refreshIntervalMillis: Long = REFRESH_MILLISECONDS
    override var hasBeenLoadedOnce by mutableStateOf(false)

    override fun onCleared() {
        super.onCleared()
        stopAutoRefresh()
    }

    override fun refresh() {
        if (isRefreshing) {
            return
        }
        isRefreshing = true
        // Clears the cache before the config and ranking fetches, so they do not return data
        // cached from the last load.
        rankingRepository?.clearCache()
        scope.launch {
            val appConfigResponse = applicationRepository!!.getAppConfigResponse()

            // All five fields must match and the entry must be active. If several entries match,
            // the first one in the list wins.
            val rankToUse = appConfigResponse.leaderboardList.firstOrNull { rank ->
                rank.rankType == rankTypeString
                        && rank.sortField == sortField
                        && rank.header.ads_mission_id == adMissionId
                        && rank.header.ad_type == adType && rank.active
            }
            // When nothing matches, both flags are still reset so the UI leaves its loading state,
            // and the earlier pager stays in place.
            if (rankToUse == null) {
                hasBeenLoadedOnce = true
                isRefreshing = false
                return@launch
            }
            // An invalid header leaves any earlier ad in place rather than clearing it.
            if (rankToUse.header.isValid) {
                ad = rankToUse.header
            }
            title = rankToUse.title

            // The config's rank types and sort field replace the saved-state values, but
            // rankTypeString stays the same, so later matches still use the original string.
            rankTypes = rankToUse.rankTypes()
            sortField = rankToUse.sortField
            startDate = rankToUse.startDate
            endDate = rankToUse.endDate

            // Only open-ended leaderboards fetch the user's own ranking. With both dates set,
            // userRanking keeps whatever it held before.
            if (startDate == null || endDate == null) {
                val tempUserRanking =
                    rankingRepository!!.fetchUserRanking(
                        accountId = userId,
                        start = 0,
                        limit = 1,
                        rankTypes = rankTypes.ifEmpty { null },
                        leaderboardMode = RankMode.GLOBAL,
                        descending = true,
                        sortField = sortField.let { if (it == RankApiMap.NULL) null else it }
                    )
                // A valid fetched ranking is used as is. Otherwise, since the flag below is true,
                // a placeholder is built.
                this@BaseLeaderboardViewModel.userRanking = if (tempUserRanking.isValid()) {
                    tempUserRanking
                } else {
                    if (allowInvalidUserToBeGenerated) {
                        // The placeholder shows the "no rank" text with a score of 0, and needs a
                        // logged-in user because of the !!.
                        Ranking("Faked").apply {
                            owner = loggedInUserProvider!!.getLoggedInUser()
                            rank = application.getString(R.string.no_rank)
                            rankType = rankTypes.joinToString(",")
                            scoreValue = 0
                        }
                    } else {
                        null
                    }
                }

            }

            val config = PagingConfig(
                pageSize = loadSize,
                prefetchDistance = prefetchDistance,
                initialLoadSize = initialLoadSize
            )
            // An empty rankTypes list and a NULL sort field are both sent as null, as in the
            // user-ranking fetch. This key, though, asks for ascending order.
            val key = RankingSourceKey(
                accountId = userId,
                rankTypes = rankTypes.ifEmpty { null },
                leaderboardMode = RankMode.GLOBAL,
                descending = false,
                sortField =sortField.let { if (it == RankApiMap.NULL) null else it },
                startDate = startDate,
                endDate = endDate
            )
            // The factory lambda builds a fresh RankingSource each time the pager needs a new
            // source.
            itemPager = Pager(config, initialKey = key) {
                RankingSource(
                    rankingRepository!!,
                    maxItemCount
                )
            }
            refreshLazyPagingItems()
            hasBeenLoadedOnce = true
            isRefreshing = false
        }
    }

    /**
     * This is read only inside refresh's coroutine, which runs after construction has finished.
     */
    private val allowInvalidUserToBeGenerated: Boolean = true
}
