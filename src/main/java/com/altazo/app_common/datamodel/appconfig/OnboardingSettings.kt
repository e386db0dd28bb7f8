/*
 * Holds the appearance and feature switches for login and onboarding screens: image and logo URLs
 * for desktop, mobile and web, colors kept as plain strings, and booleans toggling email, SMS,
 * OAuth, signup, skip and forgot-password.
 */
package com.altazo.app_common.datamodel.appconfig

/**
 * No property has a default, so all twenty values must be given at construction.
 */
data class OnboardingSettings(
    val desktopBackgroundImageUrl: String,
    val desktopLoginLogoUrl: String,
    val desktopNavLogoUrl: String,
    val emailEnabled: Boolean,
    val inputBoxBackgroundColor: String,
    val inputBoxFontColor: String,
    val loginBackgroundBoxColor: String,
    val mobileBackgroundImageUrl: String,
    val mobileNavLogoUrl: String,
    val oauthButtonColor: String,
    val oauthEnabled: Boolean,
    val onboardingButtonColors: String,
    val onboardingTagButtonColorSelected: String,
    val onboardingTagButtonColorUnselected: String,
    val skipEnabled: Boolean,
    val smsEnabled: Boolean,
    val textFontColor: String,
    val signupEnabled: Boolean,
    val forgotPasswordEnabled: Boolean,
    val webFaviconUrl: String
)
