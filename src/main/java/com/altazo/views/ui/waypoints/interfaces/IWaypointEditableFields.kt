/*
 * Holds the waypoint name and description text that a screen edits.
 */
package com.altazo.views.ui.waypoints.interfaces

interface IWaypointEditableFields {

    var editableWaypointName: String

    var editableWaypointAbout: String
}
