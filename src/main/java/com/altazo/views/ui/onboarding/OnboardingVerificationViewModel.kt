/*
 * Verification view model that never reports the user as verified.
 */
package com.altazo.views.ui.onboarding

import android.app.Application

import androidx.lifecycle.ViewModel

import javax.inject.Inject

class OnboardingVerificationViewModel @Inject constructor(
    application: Application
) : ViewModel(), IOnboardingVerificationViewModel {
    override val isUserVerified: Boolean
        get() = false
    /**
     * Reading this before the screen assigns it throws UninitializedPropertyAccessException.
     */
    override lateinit var onClickNext: () -> Unit
}
