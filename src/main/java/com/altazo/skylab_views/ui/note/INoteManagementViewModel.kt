/*
 * Gathers many note management contracts (app bar, mode, editable image and fields, scope,
 * logged-in user, assignment, saving, list state, schedule, results, user selection) into one view
 * model type, and adds a row-click flag, a mutable image request flag and six string keys.
 */
package com.altazo.skylab_views.ui.note

import com.altazo.app_common.di.user.interfaces.IUsesLoggedInUserProvider
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelHasBeenLoadedOnce
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults
import com.altazo.skylab_views.ui.note.interfaces.INoteEditableFields
import com.altazo.skylab_views.ui.note.interfaces.INoteManagementAppBarProvider
import com.altazo.skylab_views.ui.note.interfaces.INoteManagementEditableImage
import com.altazo.skylab_views.ui.note.interfaces.INoteManagementModeProvider
import com.altazo.skylab_views.ui.note.interfaces.INoteSchedule
import com.altazo.views.ui.user.selection.IViewModelUsersSelectable
import com.altazo.white_label.data_model.interfaces.INoteAssignable
import com.altazo.white_label.data_model.interfaces.INoteManagementSaveable

/**
 * Declares no functions of its own, so any implementation must meet every member of all thirteen
 * parent interfaces.
 */
interface INoteManagementViewModel : INoteManagementAppBarProvider, INoteManagementModeProvider, INoteManagementEditableImage,
    IViewModelScope, IUsesLoggedInUserProvider, IViewModelHasBeenLoadedOnce, INoteEditableFields,
    INoteAssignable, INoteManagementSaveable, ILazyListState, INoteSchedule, IViewModelSetGetResults, IViewModelUsersSelectable {

    val allowUserRowClick: Boolean

    /**
     * Re-states a member inherited from a parent interface, fixing it here as a read-write var.
     */
    override var imageSelectionRequested: Boolean

    /////////////
    // Results //
    /////////////

    companion object {
        /**
         * Each key's value equals its own name, so all six keys are distinct strings.
         */
        const val RECEIVED_DATE = "RECEIVED_DATE"
        const val RECEIVED_TIME = "RECEIVED_TIME"
        const val START_DATE = "START_DATE"
        const val END_DATE = "END_DATE"
        const val MODERATORS = "MODERATORS"
        const val MEMBERS = "MEMBERS"
    }
}
