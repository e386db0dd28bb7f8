/*
 * Maps an IMarketplaceParameters object onto the marketplace route and navigates there with the
 * held NavController.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.common.compose.navigation.navigateTo
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.IMarketplaceParameters
import com.altazo.views.utility.navigation.INavigateToMarketplace

class DefaultNavigateToMarketplace(
    val navController: NavController
) : INavigateToMarketplace {
    /**
     * The five fields bind to createRoute by position, so keywords, seeAllKey, searchExpression,
     * landingTabType and categoryIds must keep this order.
     */
    override val toMarketplace: (IMarketplaceParameters) -> Unit = {
        navigateTo(
            navController,
            Screen.Marketplace.createRoute(
                it.keywords, it.seeAllKey, it.searchExpression,
                it.landingTabType, it.categoryIds
            )
        )
    }
}
