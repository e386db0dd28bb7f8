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
        title = application.getString(R.string.category_select_and_join_title)
    }

    override suspend fun load() {
        // The flag is cleared before the reset and set only after the new pager exists, so nothing
        // reads a half-rebuilt state as loaded.
        hasBeenLoadedOnce = false
        clearCategories()
        initPager()
        hasBeenLoadedOnce = true
        // Refresh runs last, after the pager is rebuilt, so the list reloads from the new source
        // rather than the cleared one.
        refreshLazyPagingItems()
    }

    /**
     * Each paged item is converted with Category.from as it is emitted; paging order and page
     * boundaries are kept.
     */
    override fun getCategories(): Flow<PagingData<Category>> {
        return itemPager
            .flow
            .map { pagingData ->
                pagingData.map { Category.from(it) }
            }
    }
}
