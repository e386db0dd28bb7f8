package com.altazo.app_common.datamodel.appconfig

/**
 * Response model for an active + order + title + items hardcoded config entry
 * holding explore options.
 */
data class UniversalExploreResponse(
    override val active: Boolean = false,
    override val order: Int = Int.MAX_VALUE,
    val title: String = "",
    val items: List<ExploreOptionResponse> = emptyList()
) : HardcodedOrderableItem {
}
