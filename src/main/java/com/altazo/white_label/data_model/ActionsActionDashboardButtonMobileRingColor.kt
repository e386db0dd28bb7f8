/*
 * Holds one option record with the same seven properties as the icon color type, as a separate
 * type.
 */
package com.altazo.white_label.data_model

/**
 * Equality, hashCode and toString come from all seven constructor properties, and value and title
 * may be null.
 */
data class ActionsActionDashboardButtonMobileRingColor(var active : Boolean = false, var order : Int = 0,
                                                       var platform : Int = 0, var can_delete : Boolean = false,
                                                       var id : Long  = 0, var value : String? = null,
                                                       var title : String? = null)
