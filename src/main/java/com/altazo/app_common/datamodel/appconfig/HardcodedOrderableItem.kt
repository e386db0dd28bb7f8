/*
 * Adds a numeric order to the active flag from HardcodedActiveItem.
 */
package com.altazo.app_common.datamodel.appconfig

interface HardcodedOrderableItem : HardcodedActiveItem {
    val order: Int
    override val active: Boolean
}
