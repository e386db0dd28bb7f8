package com.altazo.app

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.altazo.common.compose.navigation.MultiNavigationAppState
import com.altazo.views.navigation.AppBarsViewModel

/**
 * The onboarding graph ("onboarding"): the full-screen onboarding host with the welcome, terms,
 * sign-in and sign-up screens and the portal hub, in this graph's own navigation state.
 */
@Composable
fun OnboardingGraphContent(
    backgroundColor: Color,
    contentColor: Color,
    appBarsViewModel: AppBarsViewModel,
    navigationState: MultiNavigationAppState,
    finishActivity: () -> Unit
) {
    OnboardingFullScreenContent(
        navigationState,
        backgroundColor,
        contentColor,
        appBarsViewModel,
        navigationState,
        finishActivity
    )()
}
