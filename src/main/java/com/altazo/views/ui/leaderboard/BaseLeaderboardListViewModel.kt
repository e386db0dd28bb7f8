/*
 * Base ViewModel for a leaderboard list screen: it loads the active leaderboard entries and a
 * header ad from the app config, holds them as Compose state, and turns taps into navigation
 * calls. Pull-to-refresh state and UI go through one DefaultRefreshable instance, and the
 * auto-refresh methods forward to the IViewModelAutoRefreshable defaults. A refresh runs like
 * this: refresh() checks and sets isRefreshing, clears the ranking cache, launches on
 * viewModelScope, assigns leaderboardList and ad, then clears the flag. userId is resolved once at
 * construction, and navigationSettings must be assigned before onClickLeaderboard or onBack runs.
 */
package com.altazo.views.ui.leaderboard

import android.os.CountDownTimer
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.datamodel.appconfig.HardcodedAdResponse
import com.altazo.app_common.datamodel.appconfig.HardcodedLeaderboardAdResponse
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.ranking.RankingRepository
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelAutoRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.views.ui.utility.IUsesAdRepository
import com.altazo.views.ui.utility.IUsesRankingRepository
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.defaults.DefaultLeaderboardParameters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

abstract class BaseLeaderboardListViewModel(
    override val adRepository: AdRepository?,
    internal val applicationRepository: ApplicationRepository?,
    override val rankingRepository: RankingRepository?,
    val loggedInUserProvider: ILoggedInUserProvider?,
    savedStateHandle: SavedStateHandle?,
) : ViewModel(),
    IUsesAdRepository,
    IUsesRankingRepository,
    IViewModelScope,
    IViewModelAutoRefreshable,
    IViewModelRefreshable {

    /**
     * Must be assigned from outside before either navigation action is called, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navigationSettings: MasterNavigationSettings

    /**
     * Nothing in this class assigns it, so it has to be set before anything reads it.
     */
    override lateinit var refreshTimer: CountDownTimer
    /**
     * Holds the state behind the three refresh properties below and the pull-refresh composables,
     * so all of them read and write this one instance.
     */
    private val refreshable = DefaultRefreshable()

    /**
     * Stays -1 when neither the navigation argument nor a logged-in user supplies an id, and that
     * -1 is then passed on to leaderboard navigation.
     */
    var userId: Long = -1

    override var isRefreshing: Boolean
        get() = refreshable.isRefreshing
        set(value) {
            refreshable.isRefreshing = value
        }
    override var isRefreshEnabled: Boolean
        get() = refreshable.isRefreshEnabled
        set(value) {
            refreshable.isRefreshEnabled = value
        }
    override var refreshIndicatorYOffset: Dp
        get() = refreshable.refreshIndicatorYOffset
        set(value) {
            refreshable.refreshIndicatorYOffset = value
        }
    /**
     * 60 * 1000 = 60000 ms, so auto refresh defaults to once a minute.
     */
    override var refreshIntervalMillis: Long = 60 * 1000

    // ----- State -----

    // Compose state: the list assigned by refresh() shows when it comes.
    var leaderboardList: List<HardcodedLeaderboardAdResponse> by mutableStateOf(listOf())

    /**
     * Backed by mutableStateOf, so composables that read ad recompose when refresh() replaces it.
     */
    private val adState = mutableStateOf<HardcodedAdResponse?>(null)

    var ad: HardcodedAdResponse?
        get() = adState.value
        set(value) {
            adState.value = value
        }

    /**
     * Runs once per ViewModel instance, so userId keeps any later login change only if it is
     * reassigned from outside.
     */
    init {
        // A user id passed in navigation arguments takes precedence over the logged-in user
        userId = savedStateHandle?.get<Long>("user_id")
            ?: loggedInUserProvider?.loggedInUser?.id ?: -1
    }

    // ----- External Interface -----

    override fun onCleared() {
        super<ViewModel>.onCleared()
        // Auto refresh is stopped after the base cleanup, once the ViewModel is being discarded.
        stopAutoRefresh()
    }

    // ----- Refresh Capability -----

    @Composable
    override fun pullRefreshState(onRefresh: () -> Unit): PullRefreshState =
        refreshable.pullRefreshState(onRefresh)

    @Composable
    override fun DefaultPullRefreshBox(modifier: Modifier, viewModel: IViewModelRefreshable, content: @Composable (BoxScope.() -> Unit)) =
        refreshable.DefaultPullRefreshBox(modifier, viewModel, content)

    @Composable
    override fun BoxScope.DefaultPullRefreshIndicator(
        modifier: Modifier,
        pullRefreshState: PullRefreshState,
        backgroundColor: Color,
        contentColor: Color,
        refreshing: Boolean
    ) = with(refreshable) {
        DefaultPullRefreshIndicator(modifier, pullRefreshState, backgroundColor, contentColor, refreshing)
    }

    // ----- Auto Refresh Capability -----

    @Composable
    override fun DefaultAlwaysRefreshWhenShown() = super<IViewModelAutoRefreshable>.DefaultAlwaysRefreshWhenShown()

    /**
     * The qualified super call picks the IViewModelAutoRefreshable default implementation
     * explicitly.
     */
    override fun updateRefreshFrequency(intervalMillis: Long, refreshNow: Boolean, restart: Boolean) {
        super<IViewModelAutoRefreshable>.updateRefreshFrequency(intervalMillis, refreshNow, restart)
    }

    override fun startAutoRefresh(refreshNow: Boolean) =
        super<IViewModelAutoRefreshable>.startAutoRefresh(refreshNow)

    override fun stopAutoRefresh() =
        super<IViewModelAutoRefreshable>.stopAutoRefresh()

    // ----- Actions -----

    override fun refresh() {
        // Prevent calls-to-refresh when a refresh is already in progress
        if(isRefreshing) return
        else isRefreshing = true

        // The ranking cache is cleared before the new config is fetched, so a refresh does not
        // keep serving old ranking data.
        rankingRepository?.clearCache()

        // Runs on viewModelScope, so the fetch is cancelled along with the ViewModel.
        scope.launch {
            val appConfig = applicationRepository!!.getAppConfigResponse()

            // Keeps only active entries, ordered by ascending order; for example, active items
            // with order 3 and 1 plus an inactive one give [order 1, order 3].
            leaderboardList = appConfig.leaderboardList
                .filter { it.active }
                .sortedBy { it.order }

            ad = appConfig.leaderboardView.header

            // Resetting the flag only after both state values are assigned lets the next refresh()
            // call pass the guard.
            isRefreshing = false
        }
    }

    /**
     * The navigation parameters are built from the tapped item's rank type, sort field name,
     * header mission id and ad type name, plus the resolved userId.
     */
    fun onClickLeaderboard(leaderboardItem: HardcodedLeaderboardAdResponse) {
        navigationSettings.toLeaderboard.invoke(
            DefaultLeaderboardParameters(
                leaderboardItem.rankType,
                leaderboardItem.sortField.name,
                leaderboardItem.header.ads_mission_id,
                leaderboardItem.header.ad_type.name,
                userId
            )
        )
    }

    fun onBack() {
        navigationSettings.onBack.invoke()
    }

    // External Data Validation

    fun isAdValid(): Boolean =
        ad?.let { it.isValid && it.ads_frequency!! > 0 }
            ?: false

    // ----- IViewModelScope -----

    override val scope: CoroutineScope
        get() = viewModelScope
}
