/*
 * Minimal verification screen contract: a verified flag and a next-click action.
 */
package com.altazo.views.ui.onboarding

interface IOnboardingVerificationViewModel {
    val isUserVerified: Boolean
    val onClickNext: () -> Unit
}
