/*
 * Describes a market widget by title and symbol, with order and active flag taken from
 * HardcodedOrderableItem.
 */
package com.altazo.app_common.datamodel.appconfig

data class MarketWidgetInfo(
    override val order: Int = Int.MAX_VALUE,
    override val active: Boolean = false,
    val title: String = String(),
    val symbol: String = String(),
) : HardcodedOrderableItem
