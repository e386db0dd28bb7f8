package com.altazo.views.ui.offer

import androidx.compose.ui.semantics.SemanticsActions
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
 * Job a50: from the Marketplace's products a member opens one offer (the lists lead to the detail by
 * the offer's location id): its detail shows the offer's name, retailer, price and description that
 * the server holds, with its "Buy now".
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class OfferDetailTest {

    @Test
    fun anOffersDetailShowsWhatTheServerHolds() {
        val start = AppStart.run(keepServer = true)
        try {
            assertTrue(AppStart.signIn(start, AppStart.member(start)))
            val ui = Ui(start.activity)
            assertTrue(ui.click("More"))
            assertTrue("no More grid: ${ui.texts()}", ui.waitFor(10_000) { ui.find("Share the app") != null })
            val grid = ui.nodes().first { it.config.contains(SemanticsActions.ScrollToIndex) }
            start.activity.runOnUiThread { grid.config[SemanticsActions.ScrollToIndex].action?.invoke(6) }
            assertTrue("no Marketplace: ${ui.texts()}", ui.waitFor(10_000) { ui.find("Marketplace") != null })
            assertTrue(ui.click("Marketplace"))
            assertTrue("no offers: ${ui.texts()}", ui.waitFor(20_000) { ui.find("Cycling Gloves") != null })
            assertTrue(ui.click("Cycling Gloves"))
            assertTrue("no detail: ${ui.texts()}", ui.waitFor(20_000) { ui.find("Buy now") != null })
            assertTrue("no title: ${ui.texts()}", ui.waitFor(10_000) { ui.find("Cycling Gloves") != null })
            assertNotNull("no retailer: ${ui.texts()}", ui.find("by Stub Outfitters"))
            assertTrue("the retailer's name does not read", ui.shows("by Stub Outfitters", 3.0, from = 0.3f))
            assertNotNull("no price: ${ui.texts()}", ui.find("$24.50"))
            // down the detail to its description
            val list = ui.nodes().first { it.config.contains(SemanticsActions.ScrollToIndex) }
            start.activity.runOnUiThread { list.config[SemanticsActions.ScrollToIndex].action?.invoke(4) }
            assertTrue("no description: ${ui.texts()}", ui.waitFor(5_000) { ui.find("Padded summer gloves") != null })
        } finally {
            start.server.stop()
        }
    }
}
