package com.altazo.views.utility.navigation

import androidx.annotation.Keep

/**
 * Interface for targeting navigation to a screen at (navigation) [route]
 * "Marketplace". Classes and interfaces need to be annotated with @Keep for release builds
 */
@Keep
interface INavigateToMarketplace {
    /**
     * Callers pass an IMarketplaceParameters instance; building the route is left to the
     * implementer.
     */
    val toMarketplace: (IMarketplaceParameters) -> Unit
}
