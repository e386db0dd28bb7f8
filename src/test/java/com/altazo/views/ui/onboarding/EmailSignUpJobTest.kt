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
import stubserver.Store

/**
 * A new user signs up on Welcome with an e-mail and a password; the server holds the new
 * account (told apart from the earlier ones by its e-mail), the program signs in to it and goes on
 * to the terms of service.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class EmailSignUpJobTest {

    @Test
    fun signingUpWithEmailCreatesTheAccountAndSignsIn() {
        val ui = OnboardingUi.host("device-sign-up")
        try {
            // an earlier e-mail account (the program names all of them "Guest")
            ui.store.addAccount(Store.Account().apply { username = "Guest"; emailAddress = "earlier@example.com"; password = "x" })
            ui.launch()
            ui.click("Sign up")
            ui.type("Email", "ann@example.com")
            ui.type("Password", "secret1")
            ui.click("Sign up")
            assertTrue(ui.texts().toString(), ui.waitFor(20_000) { ui.screen()?.endsWith("tos") == true })
            val ann = ui.store.accounts.values.single { it.emailAddress == "ann@example.com" }
            assertEquals("secret1", ann.password)
            assertTrue(ui.store.sessionsByDevice["device-sign-up"] == ann.accountId)
        } finally {
            ui.stop()
        }
    }
}
