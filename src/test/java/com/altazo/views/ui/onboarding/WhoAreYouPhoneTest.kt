package com.altazo.views.ui.onboarding

import com.altazo.skylab_views.ui.onboarding.OnboardingUi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/** "Who are you": Next saves the phone number typed there at the server. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class WhoAreYouPhoneTest {

    @Test
    fun nextSavesTheTypedPhoneNumber() {
        val ui = OnboardingUi.host("device-who-phone")
        try {
            ui.guestToWhoAreYou()
            ui.type("First name", "Ann")
            ui.type("Last name", "Lee")
            ui.type("Username", "annlee")
            ui.type("Phone", "2015550123")
            ui.frames(10)
            ui.click("Next")
            assertTrue(ui.texts().toString(), ui.waitFor(20_000) { ui.screen() == "onboarding/interests" })
            assertEquals("12015550123", ui.store.accounts.values.single { it.firstName == "Ann" }.cellPhone)
        } finally {
            ui.stop()
        }
    }
}
