package com.altazo.views.ui.onboarding

import android.net.Uri
import com.altazo.common.compose.navigation.LocalNavigationState
import com.altazo.skylab_views.ui.onboarding.OnboardingUi
import com.altazo.views.navigation.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * Job a8: the verification step after sign-up, opened by its link in the onboarding graph, asks the
 * new user to verify the e-mail address; Continue does not go on while the user is not verified.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class OnboardingVerificationJobTest {

    @Test
    fun theVerificationStepAsksToVerifyAndHoldsContinue() {
        val ui = OnboardingUi.host("device-verification")
        try {
            ui.launch()
            val nav = LocalNavigationState.onboardingNavigation.getNavController
            ui.activity.runOnUiThread { nav.navigate(Uri.parse(Screen.OnboardingVerification.createDeepLink())) }
            assertTrue(ui.waitFor(10_000) { ui.screen() == Screen.OnboardingVerification.route && ui.has("Verify your email address") })
            assertTrue(ui.texts().toString(), ui.has("Click the verification link"))
            ui.click("Continue")
            ui.frames(20)
            assertEquals(Screen.OnboardingVerification.route, ui.screen())
        } finally {
            ui.stop()
        }
    }
}
