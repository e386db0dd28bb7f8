/*
 * Carries a dashboard button's editable fields, each defaulting to null, zero or false so it can
 * be built empty.
 */
package com.altazo.white_label.data_model

data class ActionsDashboardButtonsBody(
    var description: String? = null,
    var asset_name: String? = null,
    var value: String? = null,
    var asset_path: String? = null,
    var id: Long = 0,
    var order: Int = 0,
    var can_delete: Boolean = false,
    var active: Boolean = false,
    var title: String? = null,
)
