package com.altazo.views.ui.marketplace

import androidx.compose.ui.semantics.SemanticsActions
import com.altazo.app.start.AppStart
import com.altazo.app.start.Ui
import com.altazo.app.start.member
import com.altazo.app.start.signIn
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import stubserver.Store

/**
 * The Retailers tab: a member whose profile names no place (and whose device gave no fix)
 * sees the retailer locations around the app's default location (Seattle), not those far away; a
 * tap on one opens its detail.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class MarketplaceRetailersTest {

    @Test
    fun theRetailersTabListsTheLocationsAroundTheDefaultPlace() {
        val start = AppStart.run(keepServer = true)
        try {
            synchronized(start.server.store) {
                start.server.store.retailerLocations[611L] = Store.RetailerLocation().apply {
                    retailerLocationId = 611; name = "Stub Outfitters Manhattan"; retailerId = 600
                    retailerName = "Stub Outfitters"; latitude = 40.7580; longitude = -73.9855
                }
            }
            assertTrue(AppStart.signIn(start, AppStart.member(start)))
            val ui = Ui(start.activity)
            assertTrue(ui.click("More"))
            assertTrue("no More grid: ${ui.texts()}", ui.waitFor(10_000) { ui.find("Share the app") != null })
            val grid = ui.nodes().first { it.config.contains(SemanticsActions.ScrollToIndex) }
            start.activity.runOnUiThread { grid.config[SemanticsActions.ScrollToIndex].action?.invoke(6) }
            assertTrue("no Marketplace: ${ui.texts()}", ui.waitFor(10_000) { ui.find("Marketplace") != null })
            assertTrue(ui.click("Marketplace"))
            assertTrue("no offers: ${ui.texts()}", ui.waitFor(20_000) { ui.find("Cycling Gloves") != null })
            assertTrue(ui.click("Retailers"))
            assertTrue("no location: ${ui.texts()}", ui.waitFor(20_000) { ui.find("Stub Outfitters Downtown") != null })
            assertNull("a far location listed: ${ui.texts()}", ui.find("Stub Outfitters Manhattan"))

            assertTrue(ui.click("Stub Outfitters Downtown"))
            assertTrue("no detail: ${ui.texts()}", ui.waitFor(20_000) { ui.find("Outdoor gear for runners and riders") != null })
        } finally {
            start.server.stop()
        }
    }
}
