/*
 * Keeps a sorts filter screen's list of sort options and its chosen sort field in Compose state,
 * so composables that read either one recompose when it changes. The chosen field is reached
 * through the IViewModelSortsFilterable property, which is backed by a private state holder.
 */
package com.altazo.views.ui.filter.sorts

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelSortsFilterable

import javax.inject.Inject

class SortsFilterViewModel @Inject constructor(

    val loggedInUserProvider: ILoggedInUserProvider,

    val applicationRepository: ApplicationRepository,

): ViewModel(), IViewModelSortsFilterable {

    /**
     * Starts as an empty snapshot list; assigning a new List goes through Compose state, so
     * composables that read it recompose.
     */
    var itemsSortsToFilter: List<String> by mutableStateOf<List<String>>(mutableStateListOf())

    /**
     * Null is the starting value and stands for no sort field chosen.
     */
    private val selectedSortFieldState = mutableStateOf<String?>(null)

    /**
     * Reads and writes go straight through to the state holder, so callers using only the
     * interface still trigger recomposition.
     */
    override var selectedSortField: String?
        get() =
            selectedSortFieldState.value
        set(value) {
            selectedSortFieldState.value = value
        }

}
