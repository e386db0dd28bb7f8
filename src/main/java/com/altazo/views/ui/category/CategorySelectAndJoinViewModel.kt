/*
 * Shows a category list the user can select from and join, loaded from a paging source.
 * CategorySelectAndJoinViewModel builds on BaseCategorySelectAndJoinViewModel, which supplies the
 * pager, the loaded flag and the refresh call. It maps raw CategoryEntity pages into Category
 * pages and caches the mapped flow per pager instance.
 * getICategorySelectAndJoinViewModelPlaceholder returns an object that hands most interfaces to
 * their default implementations and defines the category-specific members itself, with fixed
 * values.
 */
package com.altazo.views.ui.category

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.paging.PagingData
import androidx.paging.map
import com.altazo.app_common.datamodel.category.Category
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.category.CategoryRepository
import com.altazo.views.R
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import com.altazo.app_common.datamodel.category.CategoryEntity
import com.altazo.app_common.datamodel.category.getCategoryPlaceholder
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyPagingItems
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyRmItemPager
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowAlertDialogViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowBackButtonViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowTitleViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultSnackbarHostStateViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyRmItemPager
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultSetGetResultsViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowAlertDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowBackButton
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowTitle
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSnackbarHostState
import com.altazo.views.utility.navigation.MasterNavigationSettings
import java.util.Random
import kotlinx.coroutines.flow.flowOf

/**
 * Passes every injected dependency straight to the base class and adds only the title, the reload
 * order and the mapped category flow.
 */
class CategorySelectAndJoinViewModel @Inject constructor(
    loggedInUserProvider: ILoggedInUserProvider,
    dbHelper: DatabaseHelper,
    categoryRepository: CategoryRepository,
    application: Application,
    savedStateHandle: SavedStateHandle
) : BaseCategorySelectAndJoinViewModel(
    loggedInUserProvider,
    dbHelper,
    categoryRepository,
    application,
    savedStateHandle
) {

    init {
        // Resolved once from string resources when the view model is constructed, not on each
        // load.
        title = application.getString(R.string.category_select_and_join_title)
    }

    /**
     * Rebuilds the paging source in a fixed order: mark as not loaded, drop current categories,
     * create the pager, mark as loaded, then refresh.
     */
    override suspend fun load() {
        // Reset first so that anything reading the flag during clearCategories and initPager sees
        // an unloaded state; it turns true only after initPager returns.
        hasBeenLoadedOnce = false
        clearCategories()
        initPager()
        hasBeenLoadedOnce = true
        // Runs last, so the refresh acts on the pager that initPager just set up.
        refreshLazyPagingItems()
    }

    /**
     * Reads itemPager once so the check and the new flow use the same object. On the first read
     * the cache is null, so a mapped flow is built and stored with that pager. Later reads with
     * the same pager return the stored flow. If itemPager then refers to a different object, the
     * identity check fails and a new flow is built.
     */
    override val categories: Flow<PagingData<Category>> get() {
        val pager = itemPager
        val cached = categoriesFlow
        // Uses identity (===), not equals, so any new pager object forces a rebuild. Returning the
        // same instance keeps collectors from receiving a fresh flow on every property read.
        if (cached != null && categoriesPager === pager) return cached
        return pager
            .flow
            .map { pagingData ->
                pagingData.map { Category.from(it) }
            }
            .also {
                // Both fields are set together, so the cached flow always belongs to the recorded
                // pager.
                categoriesPager = pager
                categoriesFlow = it
            }
    }

    /**
     * Typed Any? because it is only compared by identity, never called.
     */
    private var categoriesPager: Any? = null
    private var categoriesFlow: Flow<PagingData<Category>>? = null
}

// Preview stand-in with fixed sample data and no-op actions.
fun getICategorySelectAndJoinViewModelPlaceholder(): ICategorySelectAndJoinViewModel = object :
    ICategorySelectAndJoinViewModel,
    IViewModelShowTitle by DefaultShowTitleViewModel(),
    IViewModelShowBackButton by DefaultShowBackButtonViewModel(),
    IViewModelShowLoadingDialog by DefaultShowLoadingViewModel(),
    IViewModelShowAlertDialog by DefaultShowAlertDialogViewModel(),
    IViewModelSnackbarHostState by DefaultSnackbarHostStateViewModel(),
    IViewModelSetGetResults by DefaultSetGetResultsViewModel(),
    ILazyRmItemPager<CategoryEntity> by DefaultLazyRmItemPager(),
    ILazyPagingItems<Category> by DefaultLazyPagingItems(),
    IViewModelRefreshable by DefaultRefreshable(),
    ILazyListState by DefaultLazyListState()
{
    // Empty, so there is no category history to go back through.
    override val categoryHistory: List<Category> = mutableListOf()
    // A new six-item flow is created on every read; unlike the real view model, nothing is cached.
    override val categories: Flow<PagingData<Category>>
        get() = flowOf(PagingData.from(
            listOf(
                getCategoryPlaceholder(),
                getCategoryPlaceholder(),
                getCategoryPlaceholder(),
                getCategoryPlaceholder(),
                getCategoryPlaceholder(),
                getCategoryPlaceholder(),
            )
        ))

    override fun onCategoryClicked(item: Category) {
    }

    override fun onCategorySelected(item: Category) = Unit
    override fun onCategoryJoin(item: Category) = Unit
    override fun isCategorySelected(item: Category): Boolean = Random(System.currentTimeMillis()).nextBoolean()
    override fun isCategoryJoined(item: Category): Boolean = Random(System.currentTimeMillis()).nextBoolean()
    override fun popCategory() {}
    override val currentCategoryId: Long = 208L
    override val showAppBar: Boolean = true
    override val showDoneButton: Boolean = true

    override fun onDoneClicked() {

    }
    override val selectedCategoryIds: List<Long> = mutableListOf()
    override val joinedCategoryIds: List<Long> = mutableListOf()
    override var currentCategory: Category? = null
    // Always true, matching the empty history above.
    override fun isAtRoot(): Boolean = true

    override var navigationSettings: MasterNavigationSettings
        get() = TODO("Not yet implemented")
        set(value) {}

    override var searchValue: String = ""
    override fun onValueChange(value: String) {
        // Uses the default body from ICategorySelectAndJoinViewModel instead of leaving the
        // override empty.
        super<ICategorySelectAndJoinViewModel>.onValueChange(value)
    }

    override var searchIsError: Boolean = false
    override var searchExpression: String? = null
    override var searchActive: Boolean = true
    override var hideImeForSearch: Boolean = true
    // Starts true, so consumers treat the fixed items as already loaded.
    override var hasBeenLoadedOnce: Boolean = true

    override fun runSearch() {}
    override fun stopSearch() {}
}
