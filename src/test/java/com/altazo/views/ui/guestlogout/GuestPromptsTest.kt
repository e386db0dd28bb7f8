package com.altazo.views.ui.guestlogout

import android.content.Intent
import com.altazo.app.activity.MainActivity
import com.altazo.app.start.AppStart
import com.altazo.app.start.Ui
import com.altazo.app.start.signIn
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.views.R
import com.altazo.views.navigation.Screen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import stubserver.Store

/**
 * A guest's prompts, opened by their links. Guest log-out offers the upgrade (whose "No" goes
 * back) and logs out; "upgrade needed" leads to the upgrade, whose "Yes" (an existing account) ends the
 * guest session and ends on the sign-in screen, where signing in with the account opens the main screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class GuestPromptsTest {

    /** The activity on top; closed before a link opens the next one, as when the user has left it. */
    private lateinit var shown: ActivityController<MainActivity>

    private fun guestIn(start: AppStart.Result): Store.Account {
        val guest = start.server.store.addAccount(Store.Account().apply {
            username = "guest-7"; emailAddress = "guest-7@stub.example"; password = "guest-pass"; accountType = "GUEST"; acceptedTerms = true
        })
        assertTrue("not signed in", AppStart.signIn(start, guest))
        return guest
    }

    /**
     * Opens MainActivity on the screen's link, as a notification tap does; the Ui of the screen it shows.
     */
    private fun open(screen: String): Ui {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        intent.putExtra(Constants.EXTRA_ALTAZO_DEEP_LINK_URI_STRING, "surl://$screen")
        shown.pause().stop().destroy()
        shown = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val ui = Ui(shown.get())
        assertTrue("$screen shows ${ui.graph()} ${ui.screen()}", ui.waitFor(60_000) { ui.screen() == screen })
        return ui
    }

    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    private fun signedOut(start: AppStart.Result, ui: Ui, guest: Store.Account) {
        assertTrue(ui.texts().toString(), ui.waitFor(20_000) {
            ui.graph() == "onboarding" && ui.find(string(R.string.continue_as_guest)) != null
        })
        assertTrue(start.server.store.sessionsByDevice.values.none { it == guest.accountId })
    }

    @Test
    fun theGuestPromptsUpgradeAndLogOut() {
        val start = AppStart.run(keepServer = true)
        try {
            val guest = guestIn(start)
            shown = start.controller!!
            var ui = open(Screen.GuestLogout.route)
            assertTrue(ui.click(string(R.string.upgrade_account)))
            assertTrue(ui.waitFor(10_000) { ui.screen() == Screen.UpgradeYourAccount.route && ui.find(string(R.string.upgrade_your_account)) != null })
            assertTrue(ui.click(string(R.string.no)))
            assertTrue(ui.waitFor(10_000) { ui.screen() == Screen.GuestLogout.route && ui.find(string(R.string.log_out)) != null })

            ui = open(Screen.NeedToUpgradeAccount.route)
            assertTrue(ui.texts().toString(), ui.find(string(R.string.upgrade_account_needed_title)) != null)
            assertTrue(ui.click(string(R.string.upgrade_account)))
            assertTrue(ui.waitFor(10_000) { ui.screen() == Screen.UpgradeYourAccount.route })
            assertTrue(ui.click(string(R.string.yes)))
            signedOut(start, ui, guest)

            // the guest signs in there with the existing account and reaches the main screen, not the link's screen
            // (once the fields have taken their first focus, as a user sees the screen before typing)
            ui.frames(10)
            assertTrue(ui.type("Email", guest.username) && ui.type("Password", guest.password))
            assertTrue(ui.click(string(R.string.log_in)))
            assertTrue("not signed in again: ${ui.graph()} ${ui.screen()}", ui.waitFor(30_000) { ui.graph() == "app_main" && ui.screen() != null })
            ui = open(Screen.GuestLogout.route)
            assertTrue(ui.click(string(R.string.log_out)))
            signedOut(start, ui, guest)
        } finally {
            start.server.stop()
        }
    }
}
