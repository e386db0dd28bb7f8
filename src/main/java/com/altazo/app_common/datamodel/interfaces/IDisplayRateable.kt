package com.altazo.app_common.datamodel.interfaces

/**
 * An interface to identify a Rateable entity,
 * something that can be rated
 */
interface IDisplayRateable {
    var rating: Double
    var ratingCount: Long
    /**
     * Meaningful only when userHasRated is true.
     */
    var userRating: Double //the value of the users last rating
    var userHasRated: Boolean // just a flag to show if user has rated this content
}
