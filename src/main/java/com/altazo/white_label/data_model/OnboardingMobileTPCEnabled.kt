package com.altazo.white_label.data_model

//Third party configuration
data class OnboardingMobileTPCEnabled(
    var facebook: String? = null
)
