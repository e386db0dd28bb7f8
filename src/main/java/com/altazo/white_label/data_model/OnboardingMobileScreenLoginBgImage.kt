/*
 * Holds one asset record shaped like the loading-screen image but without key, defaulting to null,
 * zero and false.
 */
package com.altazo.white_label.data_model

/**
 * Generated equality compares all nine fields.
 */
data class OnboardingMobileScreenLoginBgImage(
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
