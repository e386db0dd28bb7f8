/*
 * Supplies the landing screen's splash title, subtitle and image.
 */
package com.altazo.views.ui.onboarding

import android.app.Application

import androidx.lifecycle.ViewModel

import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.views.R

import javax.inject.Inject

class LandingViewModel @Inject constructor(
    val accountRepository: AccountRepository? = null,
    val application: Application
): ViewModel() {
    /**
     * These getters return resource ids rather than resolved text or drawables, so callers must
     * resolve them against resources.
     */
    val splashTitle get() = R.string.splash_title_v1
    val splashSubtitle get() = R.string.splash_subtitle_v1
    val splashImageResource get() = R.drawable.img_splash

}
