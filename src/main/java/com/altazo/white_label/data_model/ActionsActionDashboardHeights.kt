/*
 * It has the same nine fields and defaults as the row padding record but is a separate type, so
 * instances of the two never compare equal.
 */
package com.altazo.white_label.data_model

data class ActionsActionDashboardHeights(
    var description: String? = null,
    var asset_name: String? = null,
    var value: String? = null,
    var asset_path: String? = null,
    var id: Long = 0L,
    var order: Int = 0,
    var can_delete: Boolean = false,
    var active: Boolean = false,
    var title: String? = null,
)
