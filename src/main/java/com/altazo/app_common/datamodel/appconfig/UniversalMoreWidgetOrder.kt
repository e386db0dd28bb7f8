package com.altazo.app_common.datamodel.appconfig

/**
 * Response model for an active + order + title + items hardcoded config entry
 * holding more widget items.
 */
data class UniversalMoreWidgetOrder(
    override val active: Boolean = false,
    override val order: Int = Int.MAX_VALUE,
    val title: String? = "",
    val items: List<MoreWidgetOrderItem> = emptyList()
) : HardcodedOrderableItem {
}
