package com.altazo.views.utility.navigation

import androidx.annotation.Keep

/**
 * Interface for targeting navigation to a screen at (navigation) [route]
 * "OfferDetail". Classes and interfaces need to be annotated with @Keep for release builds
 */
@Keep
interface INavigateToOfferDetail {
    /**
     * The implementer reads offerId from the parameters to reach the offer detail screen.
     */
    val toOfferDetail: (IOfferDetailParameters) -> Unit
}
