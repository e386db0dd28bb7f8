package com.altazo.app_common.datamodel.appconfig

/**
 * Represents the "More" link items.
 *
 * @param order The order of the item. Defaults to [Int.MAX_VALUE].
 * @param active Whether the item is active. Defaults to `false`.
 * @param items A list of [LinkItem] representing individual links. Defaults to an empty list.
 */
data class MoreLinkItems(
    override val order: Int = Int.MAX_VALUE,
    override val active: Boolean = false,
    val items: List<LinkItem> = listOf()
) : HardcodedOrderableItem
