/*
 * A mutable record where every field has a default, so it can be built with no arguments and
 * filled in field by field.
 */
package com.altazo.white_label.data_model

data class ActionsActionDashboardButtonMobileRingWidth(
    var active: Boolean = false,
    var order: Int = 0,
    var platform: Int = 0,
    var can_delete: Boolean = false,
    var id: Long = 0L,
    var value: String? = null,
    var title: String? = null,
)
