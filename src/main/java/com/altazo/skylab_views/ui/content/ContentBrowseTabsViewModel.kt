/*
 * Holds the state behind a tabbed content-browse screen: the content type being shown, the
 * measured header, tab and collapsible heights as Compose state, and the back and navigation
 * hooks. Tapping the FAB starts a coroutine on viewModelScope that reads a task id from the
 * white-label parser and then navigates to a create-post destination whose section comes from the
 * current content type. Whether a back button is needed is also derived from that content type.
 * navigationSettings must be assigned and whiteLabelRepository must be non-null before onClickFAB
 * runs, or the lateinit access or the !! throws.
 */
package com.altazo.skylab_views.ui.content

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.white_label.navigation.CreatePostDestination
import com.altazo.white_label.repository.WhiteLabelRepository

import javax.inject.Inject

import kotlinx.coroutines.launch

class ContentBrowseTabsViewModel @Inject constructor(
    override val loggInUserProvider: ILoggedInUserProvider,
    val whiteLabelRepository: WhiteLabelRepository? = null,
) : ViewModel(),
    IContentBrowseTabsViewModel {

    /**
     * This is Compose state, so composables that read it recompose when it changes;
     * requiresBackButton and the FAB's section both read it.
     */
    override var viewContentType: Type by mutableStateOf(Type.Undefined)
    override var headerHeightPx by mutableIntStateOf(0)
    override var tabHeightPx by mutableIntStateOf(0)
    override val onScrollDeltaChanged: (Float) -> Unit = {}

    override lateinit var navigationSettings: MasterNavigationSettings
    override var onBack: () -> Unit = {}
    override var collapsableHeightPx by mutableIntStateOf(0)
    override var collapsableOffsetHeightPx by mutableFloatStateOf(0f)

    override fun onClickFAB() {
        viewModelScope.launch {
            val activityWallPostTaskId = whiteLabelRepository!!.getWhiteLabelParser().getActivityWallPostTaskId()
            // A task id of 0 produces an empty taskIds list; any other value, such as 7, becomes
            // the single entry [7].
            navigationSettings.toDestination(
                CreatePostDestination(
                    creatingContentId = -1L,
                    taskIds =
                        if (activityWallPostTaskId != 0L)
                            listOf(activityWallPostTaskId)
                        else emptyList(),
                    section = Section.getSectionByContentType(viewContentType),
                ),
            )
        }
    }

    /**
     * This is a getter, so it is recomputed on every read. The six listed types give false and
     * every other type gives true.
     */
    override val requiresBackButton:Boolean get()  = when (viewContentType) {
        Type.Undefined,
        Type.Featured,
        Type.Home,
        Type.Browse,
        Type.Activity,
        Type.Profile-> {
            false
        }
        else -> {
            true
        }
    }

    override fun onCleared() {
        super.onCleared()
    }
}
