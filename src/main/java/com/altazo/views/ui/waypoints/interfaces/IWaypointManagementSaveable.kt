/*
 * Declares waypoint deletion, creation and deletion callbacks, and an edit-saving step.
 */
package com.altazo.views.ui.waypoints.interfaces

import android.content.Context
import com.altazo.app_common.datamodel.interfaces.IWaypoint

interface IWaypointManagementSaveable {
    fun deleteWaypoint(context: Context, waypoint: IWaypoint)

    val onWaypointCreated: () -> Unit

    val onWaypointDeleted: () -> Unit

    /**
     * Does nothing by default; override it to persist edits.
     */
    fun saveEdits(context: Context) {}
}
