/*
 * Supplies the content management mode that a waypoint screen runs in.
 */
package com.altazo.views.ui.waypoints.interfaces

import com.altazo.common.compose.datamodel.general.ContentManagementMode

interface IWaypointManagementModeProvider {
    val managmentMode: ContentManagementMode
}
