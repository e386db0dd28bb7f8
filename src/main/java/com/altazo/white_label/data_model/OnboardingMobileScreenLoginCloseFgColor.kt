/*
 * Mutable record of text, flag and number fields; every property has a default, so it can be built
 * with no arguments.
 */
package com.altazo.white_label.data_model

data class OnboardingMobileScreenLoginCloseFgColor(
    var key: String? = null,
    var active: Boolean = false,
    var order: Int = 0,
    var platform: Int = 0,
    var value: String? = null,
    var can_delete: Boolean = false,
    var id: Long = 0,
    var title: String? = null
)
