/*
 * Mutable record with the same nine fields as the text valign record; strings default to null,
 * numbers to zero and flags to false.
 */
package com.altazo.white_label.data_model

data class OnboardingMobileScreenWelcomeBg(
    var description: String? = null,
    var asset_name: String? = null,
    var value: String? = null,
    var asset_path: String? = null,
    var id: Long = 0,
    var order: Int = 0,
    var can_delete: Boolean = false,
    var active: Boolean = false,
    var title: String? = null
)
