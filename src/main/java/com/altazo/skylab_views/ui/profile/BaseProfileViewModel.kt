/*
 * Serves as the shared base view model for profile screens, holding the repositories and the image
 * and content state that the profile interfaces expose. Every repository is optional and defaults
 * to null, while the string resource provider must always be supplied. List scrolling and refresh
 * behaviour come from default delegate objects created per instance. Navigation settings must be
 * assigned after construction, before anything reads them. Only the badge URLs and the content
 * list are backed by Compose snapshot state, so only their changes drive recomposition.
 */
package com.altazo.skylab_views.ui.profile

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
import com.altazo.white_label.repository.WhiteLabelRepository

/**
 * Subclasses must supply any interface members that are not implemented here or by the two
 * delegates.
 */
abstract class BaseProfileViewModel(
    override val activityRepository: ActivityRepository? = null,
    override val rankingRepository: RankingRepository? = null,
    override val applicationRepository: ApplicationRepository? = null,
    internal val connectionRepository: ConnectionRepository? = null,
    internal val whiteLabelRepository: WhiteLabelRepository? = null,
    override val chatRepository: ChatRepository? = null,
    override val adRepository: AdRepository? = null,
    override val contentRepository: ContentRepository? = null,
    internal val stringResourceProvider: IStringResourceProvider,
) : ViewModel(),
    IProfileUserBasicInfo,
    IAbleToCreatePost,
    IUserStatsValues,
    IUserConnectionStatus,
    ICollapsableHeader,
    IProfileTabInfoProvider,
    INewCustomList,
    IDisplayContent,
    IDisplayVerticalListOfContentLists,
    ILazyListState by DefaultLazyListState(),
    IViewModelRefreshable by DefaultRefreshable(),
    IViewModelHasBeenLoadedOnce,
    ISuppliesAdditionalAssets {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so it has to
     * be set before first use.
     */
    override lateinit var navigationSettings: MasterNavigationSettings
    var onBack: () -> Unit = {}

    /**
     * Mutate this list in place: Compose sees adds and removes on the state list, but assigning a
     * plain list to the var would not be observed.
     */
    var contentList: MutableList<ContentDetailRowContent> = mutableStateListOf<ContentDetailRowContent>()
    /**
     * These three lists are plain fields, so replacing them does not trigger recomposition on its
     * own.
     */
    override var optionalActivityCoverImages: List<String> = emptyList()
    override var fallbackProductImageUrls: List<String> = emptyList()
    override var fallbackLocationImageUrls: List<String> = emptyList()
    override var badgeImageUrls by mutableStateOf<List<String>>(emptyList())

}
