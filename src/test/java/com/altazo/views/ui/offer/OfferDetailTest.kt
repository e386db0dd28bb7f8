package com.altazo.views.ui.offer

import androidx.compose.ui.semantics.SemanticsActions
import com.altazo.app.start.AppStart
import com.altazo.app.start.Ui
import com.altazo.app.start.member
import com.altazo.app.start.signIn
import com.google.gson.JsonParser
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * From the Marketplace's products a member opens one offer (the lists lead to the detail by
 * the offer's location id): its detail shows the offer's name, retailer, price and description that
 * the server holds, with its "Buy now"; where the app config gives the product detail an About tab,
 * its Map pill does nothing for an offer that has no address (as the server's offers have none).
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
            // the app config's product detail has one tab, About (its address row with a Map pill)
            synchronized(start.server.store) {
                val config = start.server.store.appConfigs.values.first()
                config.configJson = JsonParser.parseString(config.configJson).asJsonObject.apply {
                    add("productdetailview", JsonParser.parseString("""{"categories":[{"title":"About","type":"About","active":true,"order":0}]}"""))
                }.toString()
            }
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
            // the About tab's Map pill: the offer has no address, so the tap leaves the detail as it is
            start.activity.runOnUiThread { list.config[SemanticsActions.ScrollToIndex].action?.invoke(6) }
            assertTrue("no Map pill: ${ui.texts()}", ui.waitFor(5_000) { ui.find("Map") != null })
            assertTrue(ui.click("Map"))
            assertNotNull("the detail is gone: ${ui.texts()}", ui.find("Buy now"))
        } finally {
            start.server.stop()
        }
    }
}
