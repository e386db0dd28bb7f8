/*
 * Defines the contract for a waypoint-management view model by combining app bar, logged-in user,
 * mode, editable image, coroutine scope, load-once, editable fields, assignment, saving, lazy list
 * state and result-passing interfaces into one type. It adds a mutable trail id, a read-only
 * row-click flag and a mutable image-selection flag, and implementers must supply every inherited
 * member.
 */
package com.altazo.views.ui.waypoints

import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelHasBeenLoadedOnce
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults
import com.altazo.app_common.di.user.interfaces.IUsesLoggedInUserProvider
import com.altazo.views.ui.waypoints.interfaces.IWaypointAssignable
import com.altazo.views.ui.waypoints.interfaces.IWaypointEditableFields
import com.altazo.views.ui.waypoints.interfaces.IWaypointManagemementEditableImage
import com.altazo.views.ui.waypoints.interfaces.IWaypointManagementAppBarProvider
import com.altazo.views.ui.waypoints.interfaces.IWaypointManagementModeProvider
import com.altazo.views.ui.waypoints.interfaces.IWaypointManagementSaveable

interface IWaypointManagementViewModel :
    IWaypointManagementAppBarProvider, IUsesLoggedInUserProvider,
    IWaypointManagementModeProvider, IWaypointManagemementEditableImage, IViewModelScope,
    IViewModelHasBeenLoadedOnce, IWaypointEditableFields,
    IWaypointAssignable, IWaypointManagementSaveable, ILazyListState, IViewModelSetGetResults {
    var trailId: Long
    val allowUserRowClick: Boolean
    /**
     * Redeclared as var so that code holding this interface can both read and reset the flag.
     */
    override var imageSelectionRequested: Boolean
}
