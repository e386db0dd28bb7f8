package com.altazo.skylab_views.ui.groups

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.compose.LazyPagingItems
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.common.compose.ui.tabs.tab_items.GroupsSelectionListTabItem
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultSetGetResultsViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults
import com.altazo.skylab_views.R
import com.altazo.skylab_views.paging.group.GroupPagingSource
import com.altazo.skylab_views.paging.group.GroupSourceKey
import com.altazo.skylab_views.ui.groups.interfaces.IViewModelGroupsSelectable
import com.altazo.views.ui.search.ISearchViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.white_label.data_model.Group
import com.altazo.white_label.navigation.SkylabScreen
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * Lets the user pick groups from two tabs (all groups, and the groups the user owns). The screen is
 * opened with the groups already selected (a JSON list), the album id of the content being edited
 * (left out of the list) and a selection identifier, which are handed back with the selection when
 * Done is tapped.
 */
@HiltViewModel
class GroupSelectionViewModel @Inject constructor(
    private val loggedInUserProvider: ILoggedInUserProvider,
    private val stringResourceProvider: IStringResourceProvider,
    private val gson: Gson,
    private val contentRepository: ContentRepository?,
    getSetResults: IViewModelSetGetResults = DefaultSetGetResultsViewModel(),
    handle: SavedStateHandle
) : ViewModel(),
    ISearchViewModel,
    IViewModelSetGetResults by getSetResults {

    lateinit var navigationSetting: MasterNavigationSettings
        private set

    private var onDone: (Map<String, Any>) -> Unit = {}

    private val albumId: Long = handle.get<Long>(SkylabScreen.GroupSelection.ARG_ALBUM_ID) ?: -1L

    private val selectionIdentifier: String =
        handle.get<String>(SkylabScreen.GroupSelection.ARG_SELECTION_TASK_TYPE) ?: "NONE"

    private val selectedGroups: MutableList<Group> =
        parseSelectedGroups(handle.get<String>(SkylabScreen.GroupSelection.ARG_SELECTED_GROUP_LIST))

    val viewTitle: String
        get() = stringResourceProvider.getString(R.string.groups)

    val tabsList: List<GroupsSelectionListTabItem> =
        listOf(GroupsSelectionListTabItem.All, GroupsSelectionListTabItem.Mine)

    val initialTabIndex: Int = GroupsSelectionListTabItem.DEFAULT_TAB_INDEX

    @set:JvmName("setCurrentTabIndexValue")
    private var currentTabIndex by mutableIntStateOf(initialTabIndex)

    // Search (ISearchViewModel)
    override var searchExpression: String? by mutableStateOf(null)
    override var hideImeForSearch: Boolean by mutableStateOf(false)
    override var searchActive: Boolean by mutableStateOf(false)
    override var searchValue: String by mutableStateOf("")
    override var searchIsError: Boolean by mutableStateOf(false)

    // List state, kept here so the scroll position outlives the composition
    lateinit var lazyListState: LazyListState
    val isLazyListStateInitialized: Boolean
        get() = this::lazyListState.isInitialized

    // Paging
    var itemPagerInitialized by mutableStateOf(false)
        private set
    private var itemPager: Pager<GroupSourceKey, Group>? = null
    private var pagerCollected: Pager<GroupSourceKey, Group>? = null
    var groups: Flow<PagingData<Group>> by mutableStateOf(kotlinx.coroutines.flow.emptyFlow())
        private set

    lateinit var lazyPagingItems: LazyPagingItems<Group>
    val lazyPagingItemCount: Int
        get() = if (this::lazyPagingItems.isInitialized) lazyPagingItems.itemCount else 0

    fun setNavigationSetting(settings: MasterNavigationSettings) {
        navigationSetting = settings
    }

    fun setNavController(controller: NavHostController) {
        navController = controller
    }

    fun setOnDone(callback: (Map<String, Any>) -> Unit) {
        onDone = callback
    }

    fun setCurrentTabIndex(index: Int) {
        if (index == currentTabIndex && itemPagerInitialized) return
        currentTabIndex = index
        loadGroups()
    }

    /**
     * Builds a new pager for the current tab and search text. The "Mine" tab lists only groups of
     * the logged-in user; the album being edited is never offered.
     */
    fun loadGroups() {
        val repository = contentRepository ?: return
        val accountId = if (tabsList.getOrNull(currentTabIndex) is GroupsSelectionListTabItem.Mine)
            loggedInUserProvider.loggedInUser.id
        else -1L
        val key = GroupSourceKey(
            accountId = accountId,
            keyword = searchExpression ?: "",
            excludeAlbumsId = if (albumId != -1L) listOf(albumId) else listOf()
        )
        val pager = Pager(
            config = PagingConfig(pageSize = 20),
            initialKey = key,
            pagingSourceFactory = { GroupPagingSource(repository) }
        )
        itemPager = pager
        groups = pager.flow.cachedIn(viewModelScope)
        itemPagerInitialized = true
    }

    /** True when the current pager has not been collected into lazyPagingItems yet. */
    fun doesLazyPagingNeedRecollected(): Boolean {
        val pager = itemPager ?: return false
        if (pagerCollected === pager && this::lazyPagingItems.isInitialized) return false
        pagerCollected = pager
        return true
    }

    fun isGroupSelected(group: Group): Boolean =
        selectedGroups.any { it.groupId == group.groupId }

    fun selectGroup(group: Group, isChecked: Boolean) {
        selectedGroups.removeAll { it.groupId == group.groupId }
        if (isChecked) selectedGroups.add(group)
    }

    fun onClickDoneButton() {
        onDone(
            mapOf(
                IViewModelGroupsSelectable.SELECTED_GROUPS to selectedGroups.toList(),
                IViewModelGroupsSelectable.SELECTION_IDENTIFIER to selectionIdentifier
            )
        )
    }

    override fun runSearch() {
        searchActive = true
        hideImeForSearch = true
        loadGroups()
    }

    override fun stopSearch() {
        searchActive = false
        searchValue = ""
        searchExpression = null
        loadGroups()
    }

    /** The route writes a JSON array; the argument's default is "{}", which selects nothing. */
    private fun parseSelectedGroups(json: String?): MutableList<Group> {
        if (json.isNullOrBlank() || !json.trim().startsWith("[")) return mutableListOf()
        return try {
            gson.fromJson<List<Group>>(json, object : TypeToken<List<Group>>() {}.type)
                ?.toMutableList() ?: mutableListOf()
        } catch (t: Throwable) {
            mutableListOf()
        }
    }
}
