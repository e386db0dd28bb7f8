/*
 * Mutable record whose properties all have defaults, so no-argument construction yields null
 * strings, zero id and order, and false flags.
 */
package com.altazo.white_label.data_model

data class OnboardingMobileScreenWelcomeMsgColor(
    var description: String? = null,
    var asset_name: String? = null,
    var value: String? = null,
    var asset_path: String? = null,
    var id: Long = 0L,
    var order: Int = 0,
    var can_delete: Boolean = false,
    var active: Boolean = false,
    var title: String? = null
)
