/*
 * Carries a trail's duration, distance and mutable list of waypoint ids for editing.
 */
package com.altazo.views.ui.trails.interfaces

interface ITrailEditableWaypoints {
    var trailTime: Long
    var trailDistance: Double

    var waypointsIds: MutableList<Long>
}
