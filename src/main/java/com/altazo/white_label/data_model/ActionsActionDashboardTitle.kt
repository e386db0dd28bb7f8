/*
 * Mutable dashboard title record, lacking the description and asset fields the layout record has.
 */
package com.altazo.white_label.data_model

data class ActionsActionDashboardTitle (
    var can_delete : Boolean = false,
    var order : Int = 0,
    var id : Long = 0,
    var active : Boolean = false,
    var value : String? = null,
    var title : String? = null
)
