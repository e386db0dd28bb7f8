package com.altazo.views.utility.navigation.annotations

import kotlin.annotation.AnnotationRetention.RUNTIME
import kotlin.annotation.AnnotationTarget.FUNCTION

/**
 * Annotation class that will flag a @Composable as part of the onboarding navigation module
 */
@Retention(RUNTIME)
@Target(FUNCTION)
annotation class OnboardingNavigation
