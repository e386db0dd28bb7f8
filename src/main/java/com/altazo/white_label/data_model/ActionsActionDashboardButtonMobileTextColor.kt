/*
 * A mutable record whose strings stay null, numbers zero and flags false until set; equality
 * compares all eight fields.
 */
package com.altazo.white_label.data_model

data class ActionsActionDashboardButtonMobileTextColor(
    var can_delete: Boolean = false,
    var svg_color_mode: String? = null,
    var value: String? = null,
    var active: Boolean = false,
    var order: Int = 0,
    var id: Long = 0L,
    var platform: Int = 0,
    var title: String? = null,
)
