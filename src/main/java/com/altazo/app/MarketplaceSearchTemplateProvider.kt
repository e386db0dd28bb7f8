/*
 * Builds the marketplace search template, capping results at 100 and setting the default and
 * maximum search range to the same value, so searches start at the largest range allowed.
 */
package com.altazo.app

import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.theme.templates.views.search.MarketplaceSearchTemplate

@Composable
private fun rememberMarketplaceSearchTemplate(): MarketplaceSearchTemplate {
    return MarketplaceSearchTemplate.generate(
        searchLimit = 100,
        defaultSearchRange = 50000.0,
        maxSearchRange = 50000.0,
    )
}
