/*
 * Holds one option record with a platform code, a nullable string value, a title and flags, all
 * mutable.
 */
package com.altazo.white_label.data_model

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor for this
 * class.
 */
data class ActionsActionDashboardButtonMobileIconColor(var active : Boolean = false, var order : Int = 0,
                                                    var platform : Int = 0, var can_delete : Boolean = false,
                                                    var id : Long  = 0, var value : String? = null,
                                                    var title : String? = null)
