package com.altazo.app_common.datamodel.appconfig

/**
 * Tab section response model.
 */
data class TabSectionOrder(
    override val active: Boolean = false,
    override val order: Int = Int.MAX_VALUE,
    val defaultLanding: Boolean = false,
    val type: String,
    val title: String,
    val categories: List<HardcodedCategoryResponse>
) : HardcodedOrderableItem {
}
