package com.altazo.views.ui.marketplace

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
 * A signed-in member opens the Marketplace from More: its Products tab lists the offers that
 * the server holds in the app config's row; a search keeps only the offers whose name holds the words.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class MarketplaceTest {

    @Test
    fun theMarketplaceListsAndSearchesTheServersOffers() {
        val start = AppStart.run(keepServer = true)
        try {
            assertTrue(AppStart.signIn(start, AppStart.member(start)))
            val ui = Ui(start.activity)
            assertTrue(ui.click("More"))
            assertTrue("no More grid: ${ui.texts()}", ui.waitFor(10_000) { ui.find("Share the app") != null })
            // a swipe down the grid to its last entries
            val grid = ui.nodes().first { it.config.contains(SemanticsActions.ScrollToIndex) }
            start.activity.runOnUiThread { grid.config[SemanticsActions.ScrollToIndex].action?.invoke(6) }
            assertTrue("no Marketplace: ${ui.texts()}", ui.waitFor(10_000) { ui.find("Marketplace") != null })
            assertTrue(ui.click("Marketplace"))
            assertTrue("no offers: ${ui.texts()}", ui.waitFor(20_000) { ui.find("Trail Running Shoes") != null })
            assertNotNull(ui.texts().toString(), ui.find("Cycling Gloves"))
            for (tab in listOf("Products", "Retailers", "FEATURED")) assertNotNull(tab, ui.find(tab))

            assertTrue("the search hint does not read on its field", ui.shows("Search", 3.0))
            assertTrue("no search field: ${ui.texts()}", ui.type("Search", "gloves"))
            assertTrue("search not applied: ${ui.texts()}", ui.waitFor(20_000) { ui.find("Trail Running Shoes") == null && ui.find("Cycling Gloves") != null })
        } finally {
            start.server.stop()
        }
    }
}
