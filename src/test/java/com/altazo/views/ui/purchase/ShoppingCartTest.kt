package com.altazo.views.ui.purchase

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import com.altazo.app.start.AppStart
import com.altazo.app.start.Ui
import com.altazo.app.start.member
import com.altazo.app.start.signIn
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * With an empty cart and no card on file (an offer's Buy now opens the cart; closed, the app
 * bar's Cart, found by its word, opens it again; the row's Less takes the offer out), the cart shows zero
 * totals and "No card on file", its Purchase button is disabled, so a tap sends no order.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class ShoppingCartTest {

    @Test
    fun anEmptyCartCannotBePurchased() {
        val start = AppStart.run(keepServer = true)
        try {
            assertTrue(AppStart.signIn(start, AppStart.member(start)))
            val ui = Ui(start.activity)
            assertTrue(ui.click("More"))
            assertTrue("no More grid: ${ui.texts()}", ui.waitFor(10_000) { ui.find("Share the app") != null })
            val grid = ui.nodes().first { it.config.contains(SemanticsActions.ScrollToIndex) }
            start.activity.runOnUiThread { grid.config[SemanticsActions.ScrollToIndex].action?.invoke(6) }
            assertTrue("no Marketplace: ${ui.texts()}", ui.waitFor(10_000) { ui.click("Marketplace") })
            assertTrue("no offers: ${ui.texts()}", ui.waitFor(20_000) { ui.click("Cycling Gloves") })
            assertTrue("no Buy now: ${ui.texts()}", ui.waitFor(20_000) { ui.click("Buy now") })
            assertTrue("no cart: ${ui.screen()} ${ui.texts()}", ui.waitFor(20_000) { ui.find("No card on file") != null })
            start.activity.runOnUiThread { start.activity.onBackPressedDispatcher.onBackPressed() }
            assertTrue("no Cart: ${ui.texts()}", ui.waitFor(10_000) { ui.find("No card on file") == null && ui.shows("Cart") })
            assertTrue(ui.tap("Cart"))
            assertTrue("no cart again: ${ui.texts()}", ui.waitFor(20_000) { ui.find("No card on file") != null })
            // the cart row's minus, by its word: it takes the one offer out
            assertTrue("no word on the minus: ${ui.texts()}", ui.shows("Less") && ui.tap("Less"))
            assertTrue("totals: ${ui.texts()}", ui.waitFor(10_000) { ui.texts().count { it == "$0.00" } == 2 })
            assertTrue(ui.find("No card on file") != null)

            // A tap reaches a button only while it is enabled.
            var button = ui.find("Purchase")
            while (button != null && !button.config.contains(SemanticsActions.OnClick)) button = button.parent
            assertNotNull(button)
            assertTrue("Purchase is enabled with an empty cart", button!!.config.contains(SemanticsProperties.Disabled))
            assertTrue(start.server.received().none { it.endsWith("/order/create") })
        } finally {
            start.server.stop()
        }
    }
}
