/*
 * Orderable item with only an order and an active flag, inactive by default.
 */
package com.altazo.app_common.datamodel.appconfig

class HardcodedMoreResponse(
    override val order: Int = Int.MAX_VALUE,
    override val active: Boolean = false,
): HardcodedOrderableItem
