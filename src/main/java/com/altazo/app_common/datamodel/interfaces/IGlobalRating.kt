package com.altazo.app_common.datamodel.interfaces

/**
 * An interface to identify a Rateable entity,
 * something that can be rated
 */
interface IGlobalRating {
    /**
     * The aggregate rating across all users, paired with ratingCount.
     */
    val ratingValue: Float
    val ratingCount: Long
}
