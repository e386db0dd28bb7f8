/*
 * A mutable record with defaults for all nine fields; equals and hashCode use every field, so
 * changing any field changes its hash.
 */
package com.altazo.white_label.data_model

data class ActionsActionDashboardButtonRowPadding(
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
