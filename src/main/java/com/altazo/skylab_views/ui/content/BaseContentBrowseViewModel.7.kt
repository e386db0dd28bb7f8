package com.altazo.skylab_views.ui.content

import android.os.CountDownTimer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.PagingData
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.activity.Activity
import com.altazo.app_common.datamodel.appconfig.HardcodedAdResponse
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.datamodel.skylab.analytics.AltazoManager
import com.altazo.app_common.paging.custom_list.CustomListContentRemoteMediator
import com.altazo.app_common.paging.pack.PackSourceItem
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.repository.retailer.RetailerRepository
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.app_common.ui.view.explore.interfaces.IViewModelUniversalExplore
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelGuestAccountable
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelSection
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelSortsFilterable
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Aggregate
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.common.compose.paging.GenericSearchParameters
import com.altazo.common.compose.ui.tabs.tab_items.FilterViewTabItem
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelResumable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowAlertDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowBasicOptionsDialog
import com.altazo.sdk.enums.Visibility
import com.altazo.views.ui.card.IActivityEditable
import com.altazo.views.ui.filter.IFilterViewModel
import com.altazo.views.ui.search.ISearchAndSortFilterViewModel
import com.altazo.views.ui.utility.ISuppliesAdditionalAssets
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.IDisplayVerticalListOfContentLists
import com.altazo.views.ui.view_model.interfaces.ISuppliesFilterConfigs
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

@OptIn(ExperimentalPagingApi::class)
abstract class BaseContentBrowseViewModel(
    private val retailerRepository: RetailerRepository?,
    contentRepository: ContentRepository?,
    private val dbHelper: DatabaseHelper?,
    type: Type,
    ownerId: Long = -1,
    profileViewingId: Long = -1,
    category: String? = null,
    customListId: Long? = null,
    savedStateHandle: SavedStateHandle
) : ViewModel(), IDisplayContent, ILazyListState, IDisplayVerticalListOfContentLists,
    ISearchAndSortFilterViewModel, IViewModelRefreshable, IViewModelShowBasicOptionsDialog,
    IViewModelShowAlertDialog, IViewModelScope, IViewModelSection, IViewModelUniversalExplore,
    IViewModelResumable, IViewModelGuestAccountable, ICustomContentCheck,
    ISuppliesAdditionalAssets, ISuppliesFilterConfigs, IActivityEditable,
    IFilterViewModel, IViewModelSortsFilterable {

    override var sortFieldList: List<Int> = emptyList()
    override var selectedSortIndicies: Set<Int> = emptySet()
    override var descending: Boolean = false

    /**
     * Fires once, 300 ms after start; the 300 ms interval means onTick adds nothing before
     * onFinish, so only onFinish matters.
     */
    val searchDelay = object : CountDownTimer(300, 300) {
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {
            searchAfterDelay()
        }
    }

    private fun createAdContent(
        tempContentList: MutableList<ContentDetailRowContent>,
        item: HardcodedCategoryResponse,
        index: Int,
        adResponse: HardcodedAdResponse,
    ){
        // Throws if activityRepository is null.
        ContentDetailRowContent.createAdContent(
            tempContentList,
            item,
            index,
            adResponse,
            activityRepository!!
        )
    }

    /**
     * Every repository and dbHelper is force-unwrapped here, so building a mediator throws when
     * the view model was constructed with any of them null.
     */
    private fun buildRemoteMediator(
        item: HardcodedCategoryResponse,
        albumIds: Ref.ObjectRef<List<String>?>,
        inboundCategoryIds: List<Long>,
        categoryFilterIds: List<Long>,
        sectionContentType: String,
        createdContent: ISourceableContent?,
        customListId: Ref.ObjectRef<Long?>
    ) = CustomListContentRemoteMediator(
        retailerRepository = retailerRepository!!,
        contentRepository = contentRepository!!,
        dbHelper = dbHelper!!,
        isSearch = true,
        isContentSearch = true,
        searchPrameters = GenericSearchParameters(
            profileViewingId = profileViewingId,
            includeCategories = inboundCategoryIds,
            excludeCategories = categoryFilterIds,
            excludeFiles = emptyList(),
            excludePostType = emptyList<Int>(),
            selectedCategories = item.filters,
            contentType = sectionContentType,
            adsType = item.ads_mission_id,
            adsFrequency = item.ads_frequency,
            adsDisplayType = item.ad_type,
            searchString = searchValue,
            serachCustomParams = selectedSortField,
            albumIds = albumIds.element ?: emptyList(),
            // Falls back to the section title when no see-all key is set
            pagerKey = seeAllKey ?: item.title ?: "",
            type = sectionContentType,
            content = createdContent
        ),
        customListIdSavedStateHandle = customListId.element ?: -1L
    )

    override val scope: CoroutineScope
        get() = viewModelScope

    /**
     * The first section whose title matches decides. An unknown title counts as enabled for
     * non-connections.
     */
    fun isSectionDisableForNonConnections(title: String): Boolean {
        for (response in sectionsProfileCategoryList) {
            if (response.title == title) {
                return response.disableForNonConnections
            }
        }
        return false
    }

    fun generateViewedAnalytics(section: Section) {
        // Undefined sections are never recorded.
        if (section == Section.Undefined) return
        AppCommonApplication.addAnalytic(
            Analytic(
                category = Category.Usage,
                section = section,
                type = Action.Viewed
            ),
            aggregate = Aggregate.Clicked
        )
    }

    fun generateLoadedAnalytics(section: Section) {
        // Sections not listed here send no loaded event. Trainings reports under the label
        // "Training", not "Trainings".
        when(section) {
            Section.Pages -> {
                AltazoManager.sendAnalytics("Usage", "Pages", "Loaded")
            }
            Section.Groups -> {
                AltazoManager.sendAnalytics("Usage", "Groups", "Loaded")
            }
            Section.Channels -> {
                AltazoManager.sendAnalytics("Usage", "Channels", "Loaded")
            }
            Section.Badges -> {
                AltazoManager.sendAnalytics("Usage", "Badges", "Loaded")
            }
            Section.Tournaments -> {
                AltazoManager.sendAnalytics("Usage", "Tournaments", "Loaded")
            }
            Section.Trainings -> {
                AltazoManager.sendAnalytics("Usage", "Training", "Loaded")
            }
            else -> {}
        }
    }

    /**
     * -1 is the default ownerId and means no owner was supplied, so a custom list with the default
     * owner yields false.
     */
    val isCustomListOwnerSupplied: Boolean
        get() = type.isTypeOf(Type.CustomList) && ownerId != -1L

    val packs: Flow<PagingData<PackSourceItem>>
            get() = packPager.flow

    private fun feedCustomCheck(activity: Activity): Boolean {
        // Hides an activity only when its content is valid, private, and the viewer is neither
        // owner, joinable admin nor joinable member. Null or invalid content always passes.
        return activity.content?.isValid() != true ||
                activity.content?.visibility != Visibility.PRIVATE ||
                activity.content?.isContentOwner == true ||
                activity.content?.isJoinableAdmin == true ||
                activity.content?.isJoinableMember == true
    }

    /**
     * Undefined and Profile types hide search; every other type shows it.
     */
    val showSearch get() =
        when(type) {
            Type.Undefined, Type.Profile -> false
            else -> true
        }

    /**
     * Each flag is held in Compose state so reading it in a composable recomposes on change; the
     * overriding property only forwards to the state value.
     */
    private val searchIsErrorState: MutableState<Boolean> = mutableStateOf(false)
    override var searchIsError: Boolean
        get() = searchIsErrorState.value
        set(value) {
            searchIsErrorState.value = value
        }

    private val searchValueState: MutableState<String> = mutableStateOf("")
    override var searchValue: String
        get() = searchValueState.value
        set(value) {
            searchValueState.value = value
        }

    /**
     * Starts as an empty string, not null, although the type allows null.
     */
    private val searchExpressionState: MutableState<String?> = mutableStateOf("")
    override var searchExpression: String?
        get() = searchExpressionState.value
        set(value) {
            searchExpressionState.value = value
        }

    private val searchActiveState: MutableState<Boolean> = mutableStateOf(false)
    override var searchActive: Boolean
        get() = searchActiveState.value
        set(value) {
            searchActiveState.value = value
        }

    private val showFilterIconState: MutableState<Boolean> = mutableStateOf(false)
    override var showFilterIcon: Boolean
        get() = showFilterIconState.value
        set(value) {
            showFilterIconState.value = value
        }

    private val hideImeForSearchState: MutableState<Boolean> = mutableStateOf(false)
    override var hideImeForSearch: Boolean
        get() = hideImeForSearchState.value
        set(value) {
            hideImeForSearchState.value = value
        }

    /**
     * Debounces search: cancelling before starting restarts the 300 ms countdown, so a burst of
     * calls yields one searchAfterDelay, 300 ms after the last.
     */
    override fun runSearch() {
        stopSearch()
        searchDelay.start()
    }

    /**
     * Cancelling drops a pending debounced search; a search already running in searchAfterDelay is
     * unaffected.
     */
    override fun stopSearch() {
        searchDelay.cancel()
    }

    /**
     * Only the Sorts tab is offered here.
     */
    override val enabledFilterTabs: List<FilterViewTabItem>
        get() = listOf(FilterViewTabItem.Sorts)
}
