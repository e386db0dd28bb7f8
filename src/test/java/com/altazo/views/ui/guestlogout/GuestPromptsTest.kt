package com.altazo.views.ui.guestlogout

import com.altazo.app.start.AppStart
import com.altazo.app.start.Ui
import com.altazo.app.start.signIn
import com.altazo.common.compose.navigation.LocalNavigationState
import com.altazo.views.navigation.Screen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import stubserver.Store

/**
 * Job a48: a guest's prompts. Guest log-out offers the upgrade (whose "No" goes back) and logs out;
 * "upgrade needed" leads to the upgrade, whose "Yes" (an existing account) ends the guest session
 * for the sign-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class GuestPromptsTest {

    private fun guestIn(start: AppStart.Result): Store.Account {
        val guest = start.server.store.addAccount(Store.Account().apply {
            username = "guest-7"; emailAddress = "guest-7@stub.example"; password = "guest-pass"; accountType = "GUEST"; acceptedTerms = true
        })
        assertTrue("not signed in", AppStart.signIn(start, guest))
        return guest
    }

    private fun open(start: AppStart.Result, ui: Ui, route: String) {
        start.activity.runOnUiThread { LocalNavigationState.mainInnerNavigation.getNavController.navigate(route) }
        assertTrue(ui.texts().toString(), ui.waitFor(10_000) { ui.inner() == route })
    }

    private fun Ui.inner() = LocalNavigationState.mainInnerNavigation.getNavController.currentDestination?.route

    private fun signedOut(start: AppStart.Result, ui: Ui, guest: Store.Account) {
        assertTrue(ui.texts().toString(), ui.waitFor(20_000) { ui.graph() == "onboarding" && ui.find("Continue as guest") != null })
        assertTrue(start.server.store.sessionsByDevice.values.none { it == guest.accountId })
    }

    @Test
    fun theGuestPromptsUpgradeAndLogOut() {
        val start = AppStart.run(keepServer = true)
        try {
            val guest = guestIn(start)
            val ui = Ui(start.activity)
            open(start, ui, Screen.GuestLogout.route)
            assertTrue(ui.click("Upgrade account"))
            assertTrue(ui.waitFor(10_000) { ui.inner() == Screen.UpgradeYourAccount.route && ui.find("Upgrade your account") != null })
            assertTrue(ui.click("No"))
            assertTrue(ui.waitFor(10_000) { ui.inner() == Screen.GuestLogout.route && ui.find("Log out") != null })

            open(start, ui, Screen.NeedToUpgradeAccount.route)
            assertTrue(ui.texts().toString(), ui.find("Upgrade needed") != null)
            assertTrue(ui.click("Upgrade account"))
            assertTrue(ui.waitFor(10_000) { ui.inner() == Screen.UpgradeYourAccount.route })
            assertTrue(ui.click("Yes"))
            signedOut(start, ui, guest)

            assertTrue("not signed in again", AppStart.signIn(start, guest))
            open(start, ui, Screen.GuestLogout.route)
            assertTrue(ui.click("Log out"))
            signedOut(start, ui, guest)
        } finally {
            start.server.stop()
        }
    }
}
