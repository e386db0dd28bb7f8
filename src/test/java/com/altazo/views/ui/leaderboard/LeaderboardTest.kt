package com.altazo.views.ui.leaderboard

import com.altazo.app.start.AppStart
import com.altazo.app.start.Ui
import com.altazo.app.start.member
import com.altazo.app.start.signIn
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import stubserver.Store

/**
 * More's Leaderboard entry lists the leaderboards of the server's app config; one tapped
 * shows the accounts ranked by their counts at the server in the board's period, highest first, and the own row
 * above them the same place and count.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class LeaderboardTest {

    @Test
    fun aLeaderboardFromTheAppConfigRanksTheServersCounts() {
        val start = AppStart.run(keepServer = true)
        try {
            val store = start.server.store
            val me = AppStart.member(start)
            val today = java.time.LocalDate.now()
            synchronized(store) {
                val config = store.appConfigs.values.first()
                config.configJson = JsonParser.parseString(config.configJson).asJsonObject.apply {
                    add("leaderboardListView", JsonArray().apply {
                        add(JsonObject().apply {
                            addProperty("title", "Most check-ins"); addProperty("order", 1)
                            addProperty("ranktype", "CHECKINS"); addProperty("sortfield", "MONTHLY")
                        })
                    })
                }.toString()
                for ((first, count) in listOf("Low" to 2L, "High" to 9L)) {
                    val a = store.addAccount(Store.Account().apply {
                        username = "${first.lowercase()}@stub.example"; emailAddress = username; password = "pass"
                        firstName = first; lastName = "Scorer"; acceptedTerms = true
                    })
                    store.ranks.add(Store.Rank().apply { accountId = a.accountId; rankType = "CHECKINS"; this.count = count; byDay[today] = count })
                }
                // the member's 45 of all time hold 5 of this month
                store.ranks.add(Store.Rank().apply { accountId = me.accountId; rankType = "CHECKINS"; count = 45; byDay[today] = 5; byDay[today.minusYears(1)] = 40 })
            }
            assertTrue("not signed in", AppStart.signIn(start))
            val ui = Ui(start.activity)
            assertTrue(ui.click("More"))
            assertTrue(ui.waitFor(10_000) { ui.find("Leaderboard") != null })
            assertTrue(ui.click("Leaderboard"))
            assertTrue("no leaderboard listed: ${ui.texts()}", ui.waitFor(20_000) { ui.find("Most check-ins") != null })
            assertTrue(ui.click("Most check-ins"))
            // the rows after the own rank's header, highest count first (names as the row joins them)
            fun rows() = ui.texts().dropWhile { it != "POINTS" }.map { it.split(" ").filter(String::isNotEmpty).joinToString(" ") }
            assertTrue("not ranked: ${ui.texts()}", ui.waitFor(20_000) { "Low Scorer" in rows() })
            val names = rows().filter { it.endsWith("Scorer") || it == "Stub Member" }
            assertEquals(listOf("High Scorer", "Stub Member", "Low Scorer"), names)
            assertTrue("the RANK / POINTS header does not read", ui.shows("RANK", 3.0) && ui.shows("POINTS", 3.0))
            // the own row above the list holds the member's place and count of this month, as the list does
            val own = ui.texts().takeWhile { it != "RANK" }.takeLast(4).map { it.split(" ").filter(String::isNotEmpty).joinToString(" ") }
            assertEquals(listOf("2", "Stub Member", "member_stub_example", "5"), own)
        } finally {
            start.server.stop()
        }
    }
}
