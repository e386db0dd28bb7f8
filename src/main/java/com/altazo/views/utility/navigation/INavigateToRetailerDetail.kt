package com.altazo.views.utility.navigation

import androidx.annotation.Keep

/**
 * Interface for targeting navigation to a screen at (navigation) [route]
 * "RetailerDetail". Classes and interfaces need to be annotated with @Keep for release builds
 */
@Keep
interface INavigateToRetailerDetail {
    /**
     * The implementer reads retailerLocationId from the parameters to reach the retailer screen.
     */
    val toRetailerDetail: (IRetailerDetailParameters) -> Unit
}
