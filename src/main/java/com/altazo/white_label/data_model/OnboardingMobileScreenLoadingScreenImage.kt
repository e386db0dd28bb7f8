/*
 * Holds one asset record in mutable properties, each with a default, so it can be built without
 * arguments.
 */
package com.altazo.white_label.data_model

/**
 * Generated equality and copy cover all ten fields, including key.
 */
data class OnboardingMobileScreenLoadingScreenImage(
    var description: String? = null,
    var asset_name: String? = null,
    var value: String? = null,
    var asset_path: String? = null,
    var id: Long = 0,
    var key: String? = null,
    var order: Int = 0,
    var can_delete: Boolean = false,
    var active: Boolean = false,
    var title: String? = null
)
