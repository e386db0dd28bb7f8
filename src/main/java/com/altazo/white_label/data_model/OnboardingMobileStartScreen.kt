/*
 * Mutable flag-and-value pair; no-argument construction gives false and null.
 */
package com.altazo.white_label.data_model

data class OnboardingMobileStartScreen(
    var active: Boolean = false,
    var value: String? = null
)
