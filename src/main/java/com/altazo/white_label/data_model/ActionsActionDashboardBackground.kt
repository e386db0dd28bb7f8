/*
 * Mutable record for one dashboard background asset, whose enabled state combines its active flag
 * with its text value read as on or off.
 */
package com.altazo.white_label.data_model

import com.altazo.white_label.OFF
import com.altazo.white_label.parseOnOff

data class ActionsActionDashboardBackground(
    var description: String? = null,
    var asset_name: String? = null,
    var value: String? = null,
    var asset_path: String? = null,
    var id: Long = 0,
    var order: Int = 0,
    var can_delete: Boolean = false,
    var active: Boolean = false,
    var title: String? = null,
) {
    /**
     * When active is false, value is never parsed; otherwise the result is what parseOnOff returns
     * for value, with OFF passed as its second argument.
     */
    val isEnabled: Boolean get() = active && parseOnOff(value, OFF)
}
