package com.altazo.views.utility.navigation

import androidx.annotation.Keep

/**
 * Interface for identifying that a class holds parameters for navigation to the
 * "OfferDetail" route. Classes and interfaces need to be annotated with @Keep for release builds
 */
@Keep
interface IOfferDetailParameters {
    /**
     * The implementer uses this id to open the offer detail screen.
     */
    val offerId: Long
}
