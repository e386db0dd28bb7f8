/*
 * Gathers the trail management capability interfaces into one view model contract, covering the
 * app bar, mode, image, editable fields, interests, assignment, saving, user selection, list
 * state, waypoints and results. On top of them it adds an image selection flag, a user row click
 * flag, a waypoint conversion call and two group name constants.
 */
package com.altazo.views.ui.trails

import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelHasBeenLoadedOnce
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults
import com.altazo.app_common.di.user.interfaces.IUsesLoggedInUserProvider
import com.altazo.views.ui.profile.edit.interfaces.IInterestsSelectable
import com.altazo.views.ui.trails.interfaces.ITrailAssignable
import com.altazo.views.ui.trails.interfaces.ITrailEditableFields
import com.altazo.views.ui.trails.interfaces.ITrailEditableWaypoints
import com.altazo.views.ui.trails.interfaces.ITrailManagemementEditableImage
import com.altazo.views.ui.trails.interfaces.ITrailManagementAppBarProvider
import com.altazo.views.ui.trails.interfaces.ITrailManagementModeProvider
import com.altazo.views.ui.trails.interfaces.ITrailManagementSaveable
import com.altazo.views.ui.user.selection.IViewModelUsersSelectable
import com.altazo.views.ui.view_model.interfaces.IViewModelInterestsUpdateable

interface ITrailManagementViewModel :
    ITrailManagementAppBarProvider,
    IUsesLoggedInUserProvider,
    ITrailManagementModeProvider,
    ITrailManagemementEditableImage,
    IViewModelScope,
    IViewModelHasBeenLoadedOnce,
    ITrailEditableFields,
    IInterestsSelectable,
    ITrailAssignable,
    ITrailManagementSaveable,
    IViewModelInterestsUpdateable,
    IViewModelUsersSelectable,
    ILazyListState,
    ITrailEditableWaypoints,
    IViewModelSetGetResults
{

    // Redeclared with override as a var, so code holding this interface can both read and set it.
    override var imageSelectionRequested:Boolean
    val allowUserRowClick: Boolean

    // Returns nothing, so any effect must show up through the view model's own state.
    fun toWaypointsList()
    

    companion object{
        // Both are compile-time string constants whose values equal their own names.
        const val MODERATORS = "MODERATORS"
        const val MEMBERS = "MEMBERS"
    }
}
