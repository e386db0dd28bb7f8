package com.altazo.views.ui.offer

import androidx.compose.ui.semantics.SemanticsActions
import com.altazo.app.start.AppStart
import com.altazo.app.start.Ui
import com.altazo.app.start.member
import com.altazo.app.start.signIn
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * An event: the Marketplace's Events row shows the server's event as a card; its detail
 * shows the event with the member's Attend button; Attend keeps the member attending at the server
 * (and the detail, read again from the server, says Attending); a second tap takes it back. The app
 * config's time-zone override has a blank zone (and is off): the detail still shows when the event starts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class EventAttendTest {

    @Test
    fun aMemberAttendsAnEventAndTakesItBack() {
        val start = AppStart.run(keepServer = true)
        try {
            val store = start.server.store
            val member = AppStart.member(start)
            synchronized(store) {
                store.offers[520L]!!.apply { startDate = 1906891200000L; endDate = startDate!! + 7_200_000 } // 2030-06-05 12:00 UTC
                val config = store.appConfigs.values.first()
                config.configJson = JsonParser.parseString(config.configJson).asJsonObject.apply {
                    add("timeZoneOverrideConfig", JsonParser.parseString("""{"timeZone":"","active":false}"""))
                }.toString()
            }
            assertTrue(AppStart.signIn(start, member))
            val ui = Ui(start.activity)
            assertTrue(ui.click("More"))
            assertTrue("no More grid: ${ui.texts()}", ui.waitFor(10_000) { ui.find("Share the app") != null })
            val grid = ui.nodes().first { it.config.contains(SemanticsActions.ScrollToIndex) }
            start.activity.runOnUiThread { grid.config[SemanticsActions.ScrollToIndex].action?.invoke(6) }
            assertTrue("no Marketplace: ${ui.texts()}", ui.waitFor(10_000) { ui.find("Marketplace") != null })
            assertTrue(ui.click("Marketplace"))
            assertTrue("no offers: ${ui.texts()}", ui.waitFor(20_000) { ui.find("Cycling Gloves") != null })
            // down the marketplace to its Events row
            val rows = ui.nodes().first { it.config.contains(SemanticsActions.ScrollToIndex) }
            start.activity.runOnUiThread { rows.config[SemanticsActions.ScrollToIndex].action?.invoke(1) }
            assertTrue("no event card: ${ui.texts()}", ui.waitFor(20_000) { ui.find("Summer Trail Run") != null })

            assertTrue(ui.click("Summer Trail Run"))
            assertTrue("no Attend: ${ui.texts()}", ui.waitFor(20_000) { ui.find("Attend") != null })
            assertTrue("no start date: ${ui.texts()}", ui.texts().any { it.startsWith("Jun 05, 2030") })
            assertNotNull("no price: ${ui.texts()}", ui.find("$15.00"))
            assertTrue(ui.click("Attend"))
            assertTrue("not attending: ${ui.texts()}", ui.waitFor(20_000) { ui.find("Attending") != null })
            synchronized(store) {
                assertEquals(1, store.attendances.single { it.accountId == member.accountId && it.offerLocationId == 720L }.status)
            }

            assertTrue(ui.click("Attending"))
            assertTrue("still attending: ${ui.texts()}", ui.waitFor(20_000) { ui.find("Attend") != null })
            synchronized(store) {
                assertEquals(3, store.attendances.single { it.accountId == member.accountId }.status)
            }
        } finally {
            start.server.stop()
        }
    }
}
