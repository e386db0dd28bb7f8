/*
 * Holds one option record of the same seven-property shape, where value is a nullable string.
 */
package com.altazo.white_label.data_model

/**
 * id defaults to 0 and value to null, so an unset instance looks the same as one given those
 * values.
 */
data class ActionsActionDashboardButtonMobileRingEnabled(var active : Boolean = false, var order : Int = 0,
                                                         var platform : Int = 0, var can_delete : Boolean = false,
                                                         var id : Long  = 0, var value : String? = null,
                                                         var title : String? = null)
