/*
 * Same field set again; as a data class, equals and hashCode span every var, so changing a field
 * after hashing changes its hash.
 */
package com.altazo.white_label.data_model

data class OnboardingMobileScreenWelcomeLogo(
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
