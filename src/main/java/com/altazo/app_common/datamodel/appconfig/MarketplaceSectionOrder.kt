/*
 * Pairs an active flag with a list of TabSectionOrder entries, empty by default.
 */
package com.altazo.app_common.datamodel.appconfig

data class MarketplaceSectionOrder(
    val active: Boolean = false,
    val items: List<TabSectionOrder> = emptyList()
)
