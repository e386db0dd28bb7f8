package com.altazo.white_label.data_model

/**
 * Holds one onboarding screen's content with optional css and title; numeric fields default to
 * zero and flags to false.
 */
data class OnboardingMobileMessageScreenHtml(

    var id: Long = 0,
    var value: String? = null,
    var order: Int = 0,
    var key: String? = null,
    var can_delete: Boolean = false,
    var platform: Int = 0,
    var active: Boolean = false,
    var css: String? = null,
    var title: String? = null,
)
