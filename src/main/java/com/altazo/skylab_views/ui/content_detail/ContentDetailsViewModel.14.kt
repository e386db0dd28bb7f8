package com.altazo.skylab_views.ui.content_detail

import android.content.Context
import androidx.compose.runtime.Stable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.altazo.app_common.datamodel.content.Content
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultSetGetResultsViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowAlertDialogViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowAlertDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Refresh, loading, results and alert behaviour come from default delegates built along with each
 * instance, so no two view models share that state. The injected context is the application
 * context, which can outlive this view model without holding on to an activity.
 */
@HiltViewModel
@Stable
class ContentDetailsViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    savedStateHandle: SavedStateHandle,
    private val userSharedPreferencesRepository: UserSharedPreferencesRepository,
    private val globalAppContextRepository: GlobalAppContextRepository,
    private val contentRepository: ContentRepository,
    private val contentActivityLogRepository: ContentActivityLogRepository

) : ViewModel(),
    IContentDetailsViewModel,
    IViewModelRefreshable by DefaultRefreshable(),
    IViewModelShowLoadingDialog by DefaultShowLoadingViewModel(),
    IViewModelSetGetResults by DefaultSetGetResultsViewModel(),
    IViewModelShowAlertDialog by DefaultShowAlertDialogViewModel()

{
    companion object {
        /**
         * Holds the plain class name "ContentDetailsViewModel", without its package.
         */
        val TAG = ContentDetailsViewModel::class.java.simpleName
    }

    private val _context = context


    fun updateContent(contentObj: Content) {
    }
}
