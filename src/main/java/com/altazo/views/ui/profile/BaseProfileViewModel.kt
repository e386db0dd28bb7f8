/*
 * Abstract base for the profile screen view models. It takes nullable repositories and a required
 * string resource provider, exposes them through the profile interfaces it implements, and holds
 * the lists the screens render. Lazy-list scroll state and refresh behavior are delegated to
 * DefaultLazyListState and DefaultRefreshable, and each instance creates its own delegate.
 * Subclasses fill the content and image lists, and they must assign navigationSettings before
 * anything reads it.
 */
package com.altazo.views.ui.profile

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel

import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.chat.ChatRepository
import com.altazo.app_common.repository.connection.ConnectionRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.repository.ranking.RankingRepository
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelHasBeenLoadedOnce
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.views.ui.profile.interfaces.IAbleToCreatePost
import com.altazo.views.ui.profile.interfaces.ICollapsableHeader
import com.altazo.views.ui.profile.interfaces.INewCustomList
import com.altazo.views.ui.profile.interfaces.IProfileTabInfoProvider
import com.altazo.views.ui.profile.interfaces.IProfileUserBasicInfo
import com.altazo.views.ui.profile.interfaces.IUserConnectionStatus
import com.altazo.views.ui.profile.interfaces.IUserStatsValues
import com.altazo.views.ui.utility.ISuppliesAdditionalAssets
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.IDisplayVerticalListOfContentLists
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * connectionRepository and stringResourceProvider are plain internal properties, not interface
 * overrides. Every repository parameter may be null, so code that uses one has to handle its
 * absence.
 */
abstract class BaseProfileViewModel(
    override val activityRepository: ActivityRepository?,
    override val rankingRepository: RankingRepository?,
    override val applicationRepository: ApplicationRepository?,
    internal val connectionRepository: ConnectionRepository?,
    override val chatRepository: ChatRepository?,
    override val adRepository: AdRepository?,
    override val contentRepository: ContentRepository?,
    internal val stringResourceProvider: IStringResourceProvider
) : ViewModel(), IProfileUserBasicInfo, IAbleToCreatePost, IUserStatsValues, IUserConnectionStatus, ICollapsableHeader, IProfileTabInfoProvider, INewCustomList, IDisplayContent, IDisplayVerticalListOfContentLists, ILazyListState by DefaultLazyListState(), IViewModelRefreshable by DefaultRefreshable(), IViewModelHasBeenLoadedOnce, ISuppliesAdditionalAssets {
    /**
     * This is a no-op until the code that shows the screen assigns a real back action.
     */
    var onBack: () -> Unit = {  }

    /**
     * The snapshot state list makes Compose recompose readers when rows are added or removed.
     * Assigning a new list to this var is not itself observed.
     */
    var contentList: MutableList<ContentDetailRowContent> = mutableStateListOf()
    /**
     * These three lists are ordinary fields rather than snapshot state, so reassigning one does
     * not trigger recomposition.
     */
    override var optionalActivityCoverImages: List<String> = listOf()
    override var fallbackProductImageUrls: List<String> = listOf()
    override var fallbackLocationImageUrls: List<String> = listOf()
    /**
     * Because this field is backed by mutableStateOf, assigning a new list recomposes anything
     * that read it.
     */
    override var badgeImageUrls: List<String>
            by mutableStateOf(listOf())
    /**
     * Reading this property before it has been assigned throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var navigationSettings: MasterNavigationSettings
}
