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
 * What e-mail sign-in and sign-up on Welcome rest on: a wrong password shows the server's own
 * message; a second sign-up with a taken e-mail is refused as such; the right password signs in to
 * the account with that e-mail and opens the main graph.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class EmailSignInRulesTest {

    @Test
    fun wrongPasswordTakenEmailAndSignIn() {
        val ui = OnboardingUi.host("device-sign-in")
        try {
            val bob = ui.store.addAccount(Store.Account().apply {
                username = "Guest"; emailAddress = "bob@example.com"; password = "right1"; acceptedTerms = true
            })
            ui.launch()
            ui.type("Email", "bob@example.com")
            ui.type("Password", "wrong1")
            ui.click("Log in")
            assertTrue(ui.texts().toString(), ui.waitFor(15_000) { ui.has("Password is incorrect") })
            ui.click("OK")

            ui.click("Sign up")
            ui.type("Password", "other1")
            ui.click("Sign up")
            assertTrue(ui.texts().toString(), ui.waitFor(15_000) { ui.has("An account with that email already exists.") })
            ui.click("OK")
            assertEquals(2, ui.store.accounts.size)

            ui.click("Log in")
            ui.type("Password", "right1")
            ui.click("Log in")
            assertTrue(ui.waitFor(20_000) { ui.graph() == "app_main" })
            assertEquals(bob.accountId, ui.store.sessionsByDevice["device-sign-in"])
        } finally {
            ui.stop()
        }
    }
}
