/*
 * Holds badges-earned screen state for subclasses. isDetailView and currentBadge are Compose
 * snapshot state, so composables that read them recompose when they change, while badgeList and
 * badgeImageUrls are plain fields whose writes trigger no recomposition.
 */
package com.altazo.views.ui.achievements

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.common.compose.datamodel.achievement.AchievementBadgeDataModel
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.CoroutineScope

/**
 * Base Badges Earned View Model
 */
abstract class BaseBadgesEarnedViewModel(
    val loggedInUserProvider: ILoggedInUserProvider
) : ViewModel(), IBadgesEarnedViewModel, IViewModelScope,
    IUsesMasterNavigationSettings {

    /**
     * Lateinit: must be set, for example by updateBadgesEarnedList, before any read, or the read
     * throws.
     */
    override lateinit var badgeList: List<AchievementBadgeDataModel>

    override var isDetailView: Boolean by mutableStateOf(false)
    override var currentBadge: AchievementBadgeDataModel by mutableStateOf(AchievementBadgeDataModel())
    override var badgeImageUrls: List<String> = emptyList()

    /**
     * Coroutines launched on this scope are cancelled when the ViewModel is cleared.
     */
    override val scope: CoroutineScope
        get() = viewModelScope

    /**
     * Lateinit with no assignment here, so it must be set before use.
     */
    override lateinit var navigationSettings: MasterNavigationSettings

}
