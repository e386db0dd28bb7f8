package com.altazo.views.ui.account

import com.altazo.skylab_views.ui.onboarding.OnboardingUi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import stubserver.Store

/**
 * From More, account settings saves a changed contact phone at the server; deleting the
 * account (its page and the confirmation dialog) deactivates it at the server, signs out and returns
 * to the start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class AccountSettingsJobTest {

    @Test
    fun savingThePhoneAndDeletingTheAccount() {
        val ui = OnboardingUi.host("device-settings")
        try {
            val cy = ui.store.addAccount(Store.Account().apply {
                username = "cy@example.com"; emailAddress = "cy@example.com"; password = "cy-pass"
                firstName = "Cy"; lastName = "Ro"; acceptedTerms = true
            })
            ui.launch()
            ui.type("Email", cy.username)
            ui.type("Password", cy.password)
            ui.click("Log in")
            assertTrue(ui.waitFor(20_000) { ui.graph() == "app_main" && ui.has("More") })
            ui.click("More")
            assertTrue(ui.texts().toString(), ui.waitFor(30_000) { ui.has("Account settings") })
            ui.click("Account settings")
            assertTrue(ui.texts().toString(), ui.waitFor(10_000) { ui.has("Save") })

            ui.type("Phone", "+1 415 555 0100")
            ui.click("Save")
            assertTrue(ui.texts().toString(), ui.waitFor(10_000) { cy.cellPhone == "+14155550100" })

            ui.click("Delete account")
            assertTrue(ui.texts().toString(), ui.has("This cannot be undone."))
            ui.click("Delete")
            assertTrue(ui.texts().toString(), ui.waitFor(5_000) { ui.has("Cancel") })
            ui.click("Delete")
            assertTrue(ui.texts().toString(), ui.waitFor(20_000) { ui.graph() == "onboarding" && ui.has("Continue as guest") })
            assertFalse(cy.active)
            assertEquals(null, ui.store.sessionsByDevice["device-settings"])
        } finally {
            ui.stop()
        }
    }
}
