/*
 * Holds one asset record with the same nine fields and defaults as the login background record.
 */
package com.altazo.white_label.data_model

/**
 * Being a separate class, it never equals a login background record with identical values.
 */
data class OnboardingMobileScreenLoginButtonColor(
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
