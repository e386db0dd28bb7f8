package com.altazo.views.ui.retailer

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
 * From an offer's detail a member taps its retailer ("by <retailer>"): the retailer
 * location's detail shows the location's name and details that the server holds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class RetailerLocationDetailTest {

    @Test
    fun aRetailerLocationsDetailShowsWhatTheServerHolds() {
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
            assertTrue("no retailer: ${ui.texts()}", ui.waitFor(20_000) { ui.find("by Stub Outfitters") != null })
            assertTrue(ui.click("by Stub Outfitters"))
            assertTrue("no location: ${ui.texts()}", ui.waitFor(20_000) { ui.find("Outdoor gear for runners and riders") != null })
            assertNotNull("no location name: ${ui.texts()}", ui.find("Stub Outfitters Downtown"))
        } finally {
            start.server.stop()
        }
    }
}
