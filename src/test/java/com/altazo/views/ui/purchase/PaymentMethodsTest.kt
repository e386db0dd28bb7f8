package com.altazo.views.ui.purchase

import androidx.compose.ui.semantics.SemanticsActions
import com.altazo.app.start.AppStart
import com.altazo.app.start.Ui
import com.altazo.app.start.member
import com.altazo.app.start.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * A signed-in member opens payment methods from the More tab's Payment entry, taps Add card (its word reads
 * on the list), fills in the card form (the card number with a finger on the field the form opens with; scrolling down to its last rows) and saves: the card reaches the stand-in's billing service, and the next visit to payment methods lists it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class PaymentMethodsTest {

    /** From the More tab, taps its Payment entry. */
    private fun Ui.openPayment() {
        assertTrue(click("More"))
        // the user scrolls More's grid down to its Payment entry
        assertTrue("no Payment: ${texts()}", waitFor(10_000) {
            nodes().firstOrNull { it.config.contains(SemanticsActions.ScrollBy) }?.let { grid ->
                activity.runOnUiThread { grid.config[SemanticsActions.ScrollBy].action?.invoke(0f, 100f) }
            }
            find("Payment") != null
        })
        assertTrue(click("Payment"))
        assertTrue("no Add card: ${texts()}", waitFor(20_000) { find("Add card") != null })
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
            val ui = Ui(start.activity)
            ui.openPayment()
            assertTrue("Add card does not read on the list", ui.shows("Add card", 3.0))
            assertTrue(ui.click("Add card"))
            assertTrue("no card form: ${ui.texts()}", ui.waitFor(20_000) { ui.find("Card number") != null })
            assertTrue("Card number is not drawn: ${ui.find("Card number")?.boundsInWindow}", ui.waitFor(5_000) { ui.typeByFinger("Card number", "4111111111111111") })
            for ((field, value) in listOf(
                "Exp. year" to "2030",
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

            ui.activity.runOnUiThread { ui.activity.onBackPressedDispatcher.onBackPressed() }
            ui.openPayment()
            assertTrue("card not listed: ${ui.texts()}", ui.waitFor(20_000) { ui.texts().any { "1111" in it } })
        } finally {
            start.server.stop()
        }
    }
}
