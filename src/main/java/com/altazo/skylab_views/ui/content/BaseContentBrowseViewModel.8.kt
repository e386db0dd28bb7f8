package com.altazo.skylab_views.ui.content

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModel
import com.altazo.app_common.datamodel.activity.Activity
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.app_common.ui.view.explore.interfaces.IViewModelUniversalExplore
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelGuestAccountable
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelLocationFilterable
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelSection
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelSortsFilterable
import com.altazo.common.compose.ui.tabs.tab_items.FilterViewTabItem
import com.altazo.common.compose.ui.theme.templates.views.interests.InterestsTemplate
import com.altazo.common.compose.ui.utility.providers.localThemeTemplate
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelResumable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowAlertDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowBasicOptionsDialog
import com.altazo.views.ui.card.IActivityEditable
import com.altazo.views.ui.filter.IFilterViewModel
import com.altazo.views.ui.filter.filterables.IFilterable
import com.altazo.views.ui.filter.filterables.InterestsFilterable
import com.altazo.views.ui.filter.filterables.LocationSearchFilterable
import com.altazo.views.ui.filter.filterables.SortsFilterable
import com.altazo.views.ui.filter.interests.InterestsFilterViewModel
import com.altazo.views.ui.filter.location.LocationSearchViewModel
import com.altazo.views.ui.filter.sorts.SortsFilterViewModel
import com.altazo.views.ui.search.ISearchAndSortFilterViewModel
import com.altazo.views.ui.utility.ISuppliesAdditionalAssets
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.IDisplayVerticalListOfContentLists
import com.altazo.views.ui.view_model.interfaces.ISuppliesFilterConfigs
import kotlinx.coroutines.launch
import kotlin.math.min

/**
 * Base view model for browsing content: builds the filter tabs, handles
 * deleting, liking and favoriting posts, and keeps the section title map.
 */
abstract class BaseContentBrowseViewModel : ViewModel(),
    IDisplayContent,
    ILazyListState,
    IDisplayVerticalListOfContentLists,
    ISearchAndSortFilterViewModel,
    IViewModelRefreshable,
    IViewModelShowBasicOptionsDialog,
    IViewModelShowAlertDialog,
    IViewModelScope,
    IViewModelSection,
    IViewModelUniversalExplore,
    IViewModelResumable,
    IViewModelGuestAccountable,
    ICustomContentCheck,
    ISuppliesAdditionalAssets,
    ISuppliesFilterConfigs,
    IActivityEditable,
    IFilterViewModel,
    IViewModelSortsFilterable {


    /**
     * This starts empty, so a delete before any rows are set refreshes nothing.
     */
    private var contentList: List<ContentDetailRowContent> = emptyList()
    /**
     * This maps app-config section titles to custom list types.
     */
    var appConfigSectionTitlesToCustomListMap: Map<String, String> = emptyMap()

    @Composable
    fun BuildFilterables(filterTabs: List<FilterViewTabItem>) {
        val filterables = filterTabs.map {
            when (it) {
                FilterViewTabItem.Interests -> {
                    val lazyViewModel1 = hiltViewModel<InterestsFilterViewModel>().also { vm ->
                        vm.inboundSelectedIds = emptyList()
                        // The cast assumes profileInterestsTemplate() yields an InterestsTemplate.
                        // Any other template type throws ClassCastException during composition.
                        vm.tagTheme = localThemeTemplate.current.profileInterestsTemplate() as InterestsTemplate
                    }
                    InterestsFilterable(lazyViewModel1)

                }
                FilterViewTabItem.Location -> {
                    val lazyViewModel1 = hiltViewModel<LocationSearchViewModel>().also { vm ->
                        vm.filterableRange = min((this as? IViewModelLocationFilterable)?.filterableRange ?: IViewModelLocationFilterable.defaultMinRange, IViewModelLocationFilterable.defaultMaxRange)
                        vm.filterableRangeMax = min((this as? IViewModelLocationFilterable)?.filterableRangeMax ?: IViewModelLocationFilterable.defaultMinRange, IViewModelLocationFilterable.defaultMaxRange)
                        // The location and the load() call happen only while the filter view model
                        // has no location yet. hiltViewModel returns the same instance across
                        // recompositions, so this avoids reloading on every composition. It also
                        // keeps a location the user has already picked.
                        if (vm.filterableLocation == null) {
                            vm.filterableLocation = (this as? IViewModelLocationFilterable)?.filterableLocation
                            vm.load()
                        }
                    }
                    LocationSearchFilterable(lazyViewModel1)
                }
                FilterViewTabItem.Sorts -> {
                    val lazyViewModel1 = hiltViewModel<SortsFilterViewModel>().also {vm ->
                        if(vm.selectedSortField == null) {
                            vm.selectedSortField = (this as? IViewModelSortsFilterable)?.selectedSortField
                        }
                    }
                    SortsFilterable(lazyViewModel1)
                }
            }
        }.toMutableList().apply {
            // Applying any filter reloads the feed
            add(object : IFilterable {
                override fun applyFilter(viewModel: IFilterViewModel) {
                    loadFeed()
                }
            })
        }
        setFilterables(filterables)
    }



    override var deletedActivity: Activity? by mutableStateOf(null)

    override fun DeletePost(
        context: Context,
        activity: Activity
    ) {
        deletePost(context, scope, activity) { deleted ->
            if (deleted) {
                // This is set only when the delete succeeded. Being Compose state, it lets
                // observers drop the deleted activity.
                deletedActivity = activity
                // Only lists of post content are refreshed, because the deleted activity can only
                // appear in those. Other content types keep their loaded pages.
                contentList.forEach { content ->
                    if(content.contentType == Constants.LIST_CONTENT_TYPE_POST) {
                        content.refreshLazyPagingItems()
                    }
                }
            }

        }
    }

    /**
     * This returns the user's favorites custom list id for a mapped list type. Only
     * retailer-location and team types have one; any other type gives null, as can the stored id
     * itself.
     */
    private fun getCustomListIdForMapped(mappedCustomListType: String, user: User): Long? {
        val appConfig = user.appBlobObject
        if (mappedCustomListType == Constants.LIST_CONTENT_TYPE_RETAILER_LOCATION) {
            return appConfig.favoritedContent.favoriteRetailerLocationsCustomListId
        } else if (mappedCustomListType == Constants.LIST_CONTENT_TYPE_TEAM) {
            return appConfig.favoritedContent.favoriteTeamCustomListId
        }
        return null
    }

    fun likeUnlikeRowBaseContent(rowContent: ContentDetailRowContent, context: Context, completionBlock: suspend () -> Unit = {}) {
        // The cast assumes the row's likable is a Content. Any other likable throws before
        // anything is launched.
        val content = rowContent.likable as Content
        // The work runs in the view model's scope, so the like action and completionBlock are
        // cancelled along with it.
        scope.launch {
            likeUnlikeRowBaseContentAction(content, this@BaseContentBrowseViewModel, context, rowContent, completionBlock)
        }
    }

}
