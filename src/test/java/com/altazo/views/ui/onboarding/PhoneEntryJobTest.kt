package com.altazo.views.ui.onboarding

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
 * Job a7: on the phone entry (opened by the route the onboarding's phone choice takes) a user gives
 * a phone number, gets an MFA code (the stand-in keeps the code it would send by SMS), types it and
 * is signed in to the account of that phone credential.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class PhoneEntryJobTest {

    @Test
    fun phoneNumberAndCodeSignIn() {
        val ui = OnboardingUi.host("device-phone")
        try {
            ui.launch()
            ui.activity.runOnUiThread {
                LocalNavigationState.onboardingNavigation.getNavController.navigate(Screen.PhoneEntry.createRoute(true))
            }
            assertTrue(ui.waitFor(10_000) { ui.has("Phone Number") })
            ui.type("Phone Number", "2025550143")
            ui.click("Next")
            assertTrue(ui.texts().toString(), ui.waitFor(15_000) { ui.has("Verification Code") })
            val credential = ui.store.credentials.values.single { it.thirdPartyToken == "+12025550143" }
            ui.type("Verification Code", credential.thirdPartySecret)
            ui.click("Submit")
            assertTrue(ui.texts().toString(), ui.waitFor(20_000) { ui.graph() == "app_main" })
            assertEquals(credential.accountId, ui.store.sessionsByDevice["device-phone"])
        } finally {
            ui.stop()
        }
    }
}
