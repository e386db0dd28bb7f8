package com.altazo.views.utility.navigation

import androidx.annotation.Keep

/**
 * Interface for identifying that a class holds parameters for navigation to the
 * "RetailerDetail" route. Classes and interfaces need to be annotated with @Keep for release builds
 */
@Keep
interface IRetailerDetailParameters{
    /**
     * Identifies a retailer location, not the retailer itself.
     */
    val retailerLocationId: Long
}
