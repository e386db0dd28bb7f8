/*
 * Declares the state and actions a category browsing screen's view model exposes, joining several
 * shared view model interfaces with search, paging and list state. Categories arrive as a paged
 * flow. Selected and joined categories are held as Long id lists. A history list and a current
 * category describe where the user is in the category tree. The single-item handlers take one
 * Category and return nothing, so their results show only through these properties.
 */
package com.altazo.views.ui.category

import androidx.paging.PagingData

import com.altazo.app_common.datamodel.category.Category
import com.altazo.app_common.datamodel.category.CategoryEntity
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyRmItemPager
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelHasBeenLoadedOnce
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowAlertDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowBackButton
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowTitle
import com.altazo.views.ui.search.ISearchViewModel
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings

import kotlinx.coroutines.flow.Flow

/**
 * View model for browsing, selecting and joining categories
 */
interface ICategorySelectAndJoinViewModel: IUsesMasterNavigationSettings,
    IViewModelShowLoadingDialog,
    IViewModelShowAlertDialog,
    IViewModelShowTitle,
    IViewModelShowBackButton,
    IViewModelSetGetResults,
    ISearchViewModel,
    ILazyRmItemPager<CategoryEntity>,
    ILazyPagingItems<Category>,
    IViewModelHasBeenLoadedOnce,
    ILazyListState,
    IViewModelRefreshable
{
    // categoryHistory and popCategory carry no arguments or return value that tie them together,
    // so how popping changes the history is left to implementations.
    val categoryHistory: List<Category>
    fun popCategory()
    // Being a Flow of PagingData, this is collected by the screen and delivers Category pages
    // lazily instead of one full list.
    val categories: Flow<PagingData<Category>>
    val showDoneButton: Boolean
    val showAppBar: Boolean
    // These hold Long ids, while isCategorySelected and isCategoryJoined take a whole Category.
    val selectedCategoryIds: List<Long>
    val joinedCategoryIds: List<Long>
    fun onDoneClicked()
    // The only writable property here and nullable, while currentCategoryId below is a non-null
    // Long whatever this holds.
    var currentCategory: Category?
    val currentCategoryId: Long
    fun onCategoryClicked(item: Category)
    fun isCategorySelected(item: Category): Boolean
    fun onCategorySelected(item: Category)
    fun onCategoryJoin(item: Category)
    fun isAtRoot(): Boolean
    fun isCategoryJoined(item: Category): Boolean
}
