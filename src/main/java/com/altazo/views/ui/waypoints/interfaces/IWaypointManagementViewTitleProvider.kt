package com.altazo.views.ui.waypoints.interfaces

interface IWaypointManagementViewTitleProvider {
    /**
     * Title shown for the waypoint management view.
     */
    val viewTitle: String
}
