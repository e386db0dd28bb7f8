package com.altazo.views.ui.onboarding

import com.altazo.skylab_views.ui.onboarding.OnboardingUi
import com.altazo.views.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * On Welcome's phone card a user gives a phone number and taps Verify, gets an MFA code (the
 * stand-in keeps the code it would send by SMS), types it in the code field that then shows, taps
 * Log in and is signed in to the account of that phone credential.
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
            ui.type("Phone Number", "3125550188")
            ui.click(ui.activity.getString(R.string.verify))
            assertTrue(ui.texts().toString(), ui.waitFor(15_000) { ui.has("Verification Code") })
            val credential = ui.store.credentials.values.single { it.thirdPartyToken == "+13125550188" }
            ui.type("Verification Code", credential.thirdPartySecret)
            ui.click(ui.activity.getString(R.string.log_in))
            assertTrue(ui.texts().toString(), ui.waitFor(20_000) { ui.graph() == "app_main" })
            assertEquals(credential.accountId, ui.store.sessionsByDevice["device-phone"])
        } finally {
            ui.stop()
        }
    }
}
