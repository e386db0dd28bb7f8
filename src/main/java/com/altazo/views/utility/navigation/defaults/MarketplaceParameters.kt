/*
 * Marketplace navigation parameters where every field is optional: keywords and category ids
 * default to empty lists, and the three string fields default to null.
 */
package com.altazo.views.utility.navigation.defaults

import com.altazo.views.utility.navigation.IMarketplaceParameters

class MarketplaceParameters(
    override val keywords: List<String> = emptyList(),
    override val seeAllKey: String? = null,
    override val searchExpression: String? = null,
    override val landingTabType: String? = null,
    override val categoryIds: List<Long> = emptyList()
): IMarketplaceParameters
