/*
 * Marketplace entry parameters, where the tab, search expression and see-all key may be null but
 * both lists may not.
 */
package com.altazo.views.utility.navigation

interface IMarketplaceParameters {
    val landingTabType: String?
    val searchExpression: String?
    val categoryIds: List<Long>
    val keywords: List<String>
    val seeAllKey: String?
}
