package com.altazo.views.ui.category

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.altazo.app_common.datamodel.category.Category
import com.altazo.app_common.datamodel.category.CategoryEntity
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.paging.category.CategoryRemoteMediator
import com.altazo.app_common.paging.category.CategorySearchParameters
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.category.CategoryRepository
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyPagingItems
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyRmItemPager
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultSetGetResultsViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowAlertDialogViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowBackButtonViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowTitleViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyRmItemPager
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowAlertDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowBackButton
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowTitle
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.CategoryApiMap
import com.altazo.sdk.helpers.LogCat
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Browses the category tree one level at a time, starting at the category id of the route (the
 * roots when it is -1). Clicking a category with children opens its level; back steps up one
 * level. Categories can be selected (the ids go back to the opening screen as a JSON array under
 * Screen.CategorySelectAndJoin.RESULT_CATEGORY_IDS when Done is clicked) and joined (the
 * category's linked album is joined for the logged-in user).
 *
 * Subclasses supply load() (rebuild the pager and refresh) and categories (the paged
 * categories of the current level).
 */
abstract class BaseCategorySelectAndJoinViewModel(
    val loggedInUserProvider: ILoggedInUserProvider,
    val dbHelper: DatabaseHelper,
    val categoryRepository: CategoryRepository,
    val application: Application,
    savedStateHandle: SavedStateHandle
) : ViewModel(),
    ICategorySelectAndJoinViewModel,
    IViewModelShowTitle by DefaultShowTitleViewModel(),
    IViewModelShowBackButton by DefaultShowBackButtonViewModel(true),
    IViewModelShowLoadingDialog by DefaultShowLoadingViewModel(),
    IViewModelShowAlertDialog by DefaultShowAlertDialogViewModel(),
    IViewModelSetGetResults by DefaultSetGetResultsViewModel(),
    ILazyRmItemPager<CategoryEntity> by DefaultLazyRmItemPager(),
    ILazyPagingItems<Category> by DefaultLazyPagingItems(),
    ILazyListState by DefaultLazyListState(),
    IViewModelRefreshable by DefaultRefreshable() {

    companion object {
        private const val TAG = "BaseCategorySelectAndJoinViewModel"
        private const val PAGE_SIZE = 25
    }

    private val initialCategoryId: Long =
        savedStateHandle.get<Long>(Screen.CategorySelectAndJoin.ARG_CATEGORY_ID) ?: -1L

    override lateinit var navigationSettings: MasterNavigationSettings

    // region search

    override var searchExpression: String? by mutableStateOf(null)
    override var hideImeForSearch: Boolean by mutableStateOf(false)
    override var searchActive: Boolean by mutableStateOf(false)
    override var searchValue: String by mutableStateOf("")
    override var searchIsError: Boolean by mutableStateOf(false)

    override fun runSearch() {
        refresh()
    }

    override fun stopSearch() {
        searchActive = false
        searchValue = ""
        searchExpression = null
        refresh()
    }

    // endregion

    override var hasBeenLoadedOnce: Boolean by mutableStateOf(false)

    override val showDoneButton: Boolean = true
    override val showAppBar: Boolean = true

    private val _categoryHistory = mutableStateListOf<Category>()
    override val categoryHistory: List<Category>
        get() = _categoryHistory

    override var currentCategory: Category? by mutableStateOf(null)

    override val currentCategoryId: Long
        get() = currentCategory?.categoryId ?: initialCategoryId

    private val _selectedCategoryIds = mutableStateListOf<Long>().apply {
        addAll(parseSelectedIds(savedStateHandle.get<String>(Screen.CategorySelectAndJoin.ARG_SELECTED_CATEGORIES)))
    }
    override val selectedCategoryIds: List<Long>
        get() = _selectedCategoryIds

    private val _joinedCategoryIds = mutableStateListOf<Long>()
    override val joinedCategoryIds: List<Long>
        get() = _joinedCategoryIds

    /** The paged categories of the current level. */
    abstract override val categories: Flow<PagingData<Category>>

    /** Rebuilds the pager for the current level and search, then refreshes the list. */
    abstract suspend fun load()

    init {
        viewModelScope.launch {
            load()
        }
    }

    override fun refresh() {
        viewModelScope.launch {
            isRefreshing = true
            load()
            isRefreshing = false
        }
    }

    /** Clears the stored categories of earlier levels or searches. */
    suspend fun clearCategories() {
        dbHelper.getTempDatabase().categoryDao().clearAll()
    }

    /** Pages the children of the current category (the roots when there is none) into Room. */
    @OptIn(ExperimentalPagingApi::class)
    fun initPager() {
        val atRoot = currentCategoryId <= 0L
        val searchParameters = CategorySearchParameters(
            accountId = loggedInUserProvider.getLoggedInUser().id,
            keyword = searchValue.ifBlank { null },
            categoryId = if (atRoot) null else currentCategoryId,
            rootOnly = if (atRoot) true else null,
            sortField = CategoryApiMap.NAME,
            responseGroup = null,
            descending = false,
            activeOnly = true,
            returnExternal = true,
            exactMatch = null,
            externalType = null,
            excludeExternalType = null,
            searchDepth = null
        )
        val mediator = CategoryRemoteMediator(categoryRepository, dbHelper, searchParameters)
        itemPager = Pager(
            config = PagingConfig(
                pageSize = PAGE_SIZE,
                enablePlaceholders = false,
                initialLoadSize = PAGE_SIZE
            ),
            remoteMediator = mediator,
            pagingSourceFactory = { mediator.appDatabase.categoryDao().loadPagingSource(mediator.keyValue) }
        )
    }

    override fun isAtRoot(): Boolean = _categoryHistory.isEmpty()

    override fun popCategory() {
        if (_categoryHistory.isNotEmpty()) {
            _categoryHistory.removeAt(_categoryHistory.lastIndex)
        }
        currentCategory = _categoryHistory.lastOrNull()
        refresh()
    }

    /** Opens the level of a category that has children; a leaf toggles its selection instead. */
    override fun onCategoryClicked(item: Category) {
        if (item.subCategoryCount > 0) {
            _categoryHistory.add(item)
            currentCategory = item
            refresh()
        } else {
            onCategorySelected(item)
        }
    }

    override fun isCategorySelected(item: Category): Boolean = _selectedCategoryIds.contains(item.categoryId)

    override fun onCategorySelected(item: Category) {
        if (_selectedCategoryIds.contains(item.categoryId)) {
            _selectedCategoryIds.remove(item.categoryId)
        } else {
            _selectedCategoryIds.add(item.categoryId)
        }
    }

    override fun isCategoryJoined(item: Category): Boolean = _joinedCategoryIds.contains(item.categoryId)

    override fun onCategoryJoin(item: Category) {
        viewModelScope.launch {
            setLoading(true)
            val joined = try {
                categoryRepository.joinLinkedAlbum(item = item)
            } catch (e: Exception) {
                LogCat.e(TAG, "Joining category ${item.categoryId} failed: ${e.message}")
                false
            }
            setLoading(false)
            if (joined && !_joinedCategoryIds.contains(item.categoryId)) {
                _joinedCategoryIds.add(item.categoryId)
            }
        }
    }

    /** Hands the selected ids back to the opening screen and closes this one. */
    override fun onDoneClicked() {
        setResult(
            Screen.CategorySelectAndJoin.RESULT_CATEGORY_IDS,
            Altazo.getInstance().gson.toJson(selectedCategoryIds.toList())
        )
        navController.popBackStack()
    }

    /** Back steps up one level while inside the tree; at the root it leaves the screen. */
    override fun onBackClicked(isSystemBack: Boolean): Boolean {
        if (!isAtRoot()) {
            popCategory()
            return true
        }
        navController.popBackStack()
        return true
    }

    private fun parseSelectedIds(json: String?): List<Long> {
        if (json.isNullOrBlank()) return emptyList()
        return try {
            val type = object : TypeToken<List<Long>>() {}.type
            Altazo.getInstance().gson.fromJson<List<Long>>(json, type) ?: emptyList()
        } catch (e: Exception) {
            // The route's default "{}" is no list: nothing is selected then.
            emptyList()
        }
    }
}
