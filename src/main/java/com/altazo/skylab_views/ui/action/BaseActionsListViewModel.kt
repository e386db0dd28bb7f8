/*
 * Backs a screen that lists a user's ranking actions for one achievement. The achievement id and
 * title are read from the saved-state handle at construction. Back-button, refresh, loading, title
 * and grid-state behaviour come from delegated default implementations. refresh() fetches actions
 * in a coroutine, then sorts and filters them into one observable list.
 */
package com.altazo.skylab_views.ui.action

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.ranking.RankingRepository
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyGridState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowBackButtonViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowTitleViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyGridState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowBackButton
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowTitle
import com.altazo.sdk.responses.RankResponse
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.white_label.repository.SkylabActivityRepository
import com.altazo.white_label.repository.WhiteLabelRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

abstract class BaseActionsListViewModel(
    val loggedInUserProvider: ILoggedInUserProvider,
    val whiteLabelRepository: WhiteLabelRepository,
    val activityRepository: SkylabActivityRepository,
    val rankingRepository: RankingRepository,
    val application: Application,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), IActionsListViewModel,
    IViewModelShowBackButton by DefaultShowBackButtonViewModel(true),
    IViewModelRefreshable by DefaultRefreshable(),
    IViewModelShowLoadingDialog by DefaultShowLoadingViewModel(),
    IViewModelShowTitle by DefaultShowTitleViewModel(true),
ILazyGridState by DefaultLazyGridState()
{
    /**
     * Coroutines launched through this scope are cancelled when the ViewModel is cleared.
     */
    override val scope: CoroutineScope
        get() = viewModelScope

    /**
     * A Compose snapshot list, so in-place changes made by refresh trigger recomposition without
     * replacing the instance.
     */
    override var items: MutableList<RankResponse> = mutableStateListOf()

    /**
     * Returns at once; items changes only after the fetch completes inside the launched coroutine.
     */
    override fun refresh() {
        scope.launch {

            val parser = whiteLabelRepository.getWhiteLabelParser()

            // The parser's rankType is sent with the request and is also used below to exclude
            // entries.
            val actionsList = rankingRepository
                .fetchUserRankingActions(achievementId, parser.rankType)

            // This clears the list currently held by items, which may be the one the UI observes,
            // before the fetched results are added to it.
            items.clear()

            // The results are added to the same list object, so the observed list stays the one
            // exposed. Results are ordered by scoreValue, highest first, and entries of
            // the parser's own rankType or with an invalid leaderboard icon are dropped.
            items.addAll(actionsList.orEmpty()
                .sortedByDescending { it.scoreValue }
                .filter {
                    // Sorting before filtering keeps the descending order. For example, if
                    // parser.rankType is A, an A entry is dropped even with a valid icon, while a
                    // B entry with a valid icon is kept.
                    it.rankType != parser.rankType && it.associatedLeaderboard.iconAsset.isValid()
                }
                .toMutableList())
        }
    }

    override fun onBackClicked(isSystemBack: Boolean): Boolean {
        // Clears any loading state before navigating away.
        setLoading(false)
        // navigationSettings must be assigned before this runs, because reading an unset lateinit
        // property throws; the safe call only skips a null onBack.
        navigationSettings?.onBack?.invoke()
        return true
    }

    override lateinit var navigationSettings: MasterNavigationSettings


    //region Page Design
    override var backgroundColor by mutableStateOf(Color.White)

    /**
     * State-backed colors, so assigning them recomposes readers.
     */
    override var titleTextColor by mutableStateOf(Color.Black)

    override var valueTextColor by mutableStateOf(Color.Black)

    /**
     * Empty when "userName" is missing.
     */
    override var title: String = savedStateHandle.get<String>("userName") ?: ""

    /**
     * State-backed, so setting the value text updates the UI.
     */
    override var valueText by mutableStateOf("")

    /**
     * Falls back to -1 when "achievementId" is missing, and refresh then requests actions for -1.
     */
    override var achievementId: Long = savedStateHandle.get<Long>("achievementId") ?: -1L
    //endregion Page Design
}
