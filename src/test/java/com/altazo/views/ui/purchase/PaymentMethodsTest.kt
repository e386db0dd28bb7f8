package com.altazo.views.ui.purchase

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import com.altazo.app.activity.MainActivity
import com.altazo.app.start.AppStart
import com.altazo.app.start.Ui
import com.altazo.app.start.member
import com.altazo.app.start.signIn
import com.altazo.app_common.datamodel.general.Constants
import org.junit.Assert.assertEquals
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

/**
 * Job a52: a signed-in member opens the payment methods link (as from a notification), taps Add card,
 * fills in the card form (scrolling down to its last rows) and saves: the card reaches the stand-in's
 * billing service, and the next visit to payment methods lists it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class PaymentMethodsTest {

    /**
     * The activity on top. It is closed before a link opens the next one, as when the member has left it: the
     * screens read one navigation state, the newest activity's, and an older one still composing fails on it.
     */
    private lateinit var shown: ActivityController<MainActivity>

    /** Opens MainActivity on a link, as a notification tap does; the Ui of the screen the link shows. */
    private fun openLink(link: String, screen: String): Ui {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra(Constants.EXTRA_ALTAZO_DEEP_LINK_URI_STRING, link)
        shown.pause().stop().destroy()
        shown = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val ui = Ui(shown.get())
        assertTrue("link $link shows ${ui.graph()} ${ui.screen()}", ui.waitFor(60_000) { ui.screen()?.startsWith(screen) == true })
        return ui
    }

    /** Scrolls the screen's list to the item, as a swipe does. */
    private fun Ui.scrollTo(index: Int) {
        val list = nodes().first { it.config.contains(SemanticsActions.ScrollToIndex) }
        activity.runOnUiThread { list.config[SemanticsActions.ScrollToIndex].action?.invoke(index) }
        frames(5)
    }

    @Test
    fun aCardAddedThroughTheFormIsListed() {
        val start = AppStart.run(keepServer = true)
        try {
            val account = AppStart.member(start)
            assertTrue(AppStart.signIn(start, account))
            shown = start.controller!!

            var ui = openLink("surl://paymentmethod", "payment_methods")
            assertTrue("no Add card: ${ui.texts()}", ui.waitFor(20_000) { ui.find("Add card") != null })
            assertTrue(ui.click("Add card"))
            assertTrue("no card form: ${ui.texts()}", ui.waitFor(20_000) { ui.find("Card number") != null })
            for ((field, value) in listOf(
                "Card number" to "4111111111111111", "Exp. year" to "2030",
                "Exp. month" to "12", "CVV" to "123", "ZIP code" to "90210"
            )) assertTrue("no field $field: ${ui.texts()}", ui.type(field, value))
            ui.scrollTo(2)
            assertTrue(ui.type("First name", "Ada"))
            assertTrue(ui.type("Last name", "Lovelace"))
            ui.scrollTo(4)
            assertTrue(ui.type("Address", "1 Main St"))
            assertTrue(ui.type("City", "Springfield"))
            assertTrue(ui.type("State", "CA"))
            ui.scrollTo(6)
            assertTrue("no Save: ${ui.texts()}", ui.click("Save"))

            val store = start.server.store
            val saved = { synchronized(store) { store.paymentMethods.values.filter { it.accountId == account.accountId } } }
            assertTrue("no card reached the server", ui.waitFor(20_000) { saved().isNotEmpty() })
            with(saved().single()) {
                assertEquals("1111", creditCardNumber)
                assertEquals("Ada", firstName)
                assertEquals("2030-12", expirationDate)
            }

            ui = openLink("surl://paymentmethod", "payment_methods")
            assertTrue("card not listed: ${ui.texts()}", ui.waitFor(20_000) { ui.texts().any { "1111" in it } })
        } finally {
            start.server.stop()
        }
    }
}
