/*
 * Mutable holder of a course's audience, waypoint ids, time, distance and price, with every field
 * nullable.
 */
package com.altazo.app_common.datamodel.trail

data class TrailMetadata (
    var courseAudienceId: Long?,
    var courseWaypoints: List<Long>?,
    var courseTime: Long?,
    var courseDistance: Double?,
    var price: Double?
)
