/*
 * Holds one navigation item color setting as a mutable record with mostly non-null defaults.
 */
package com.altazo.white_label.data_model

data class MobileMainNavigationItemColor(
    var active: Boolean = false,
    var can_delete: Boolean = false,
    var id: Long = 0,
    var order: Int = 0,
    var value: String? = null,
    var platform: Int = 0,
    var title: String? = null
)
