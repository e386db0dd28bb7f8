package com.altazo.skylab_views.ui.action

import com.altazo.app.start.AppStart
import com.altazo.app.start.Ui
import com.altazo.app.start.member
import com.altazo.app.start.signIn
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import stubserver.Store

/**
 * Listing actions: the Profile tab's "My actions" See all lists the member's actions, each a
 * rank the server holds for her with its leaderboard's title and her count.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class ActionsListTest {

    @Test
    fun seeAllListsTheMembersActions() {
        val start = AppStart.run(keepServer = true)
        try {
            val member = AppStart.member(start)
            val store = start.server.store
            synchronized(store) {
                val icon = Store.Asset().apply { assetId = store.nextId(); fullURL = start.server.baseUrl + "/assets/runs.png" }
                store.assets[icon.assetId] = icon
                val board = Store.Leaderboard().apply { leaderboardId = store.nextId(); title = "Morning runs"; rankType = "RUNS"; iconAssetId = icon.assetId }
                store.leaderboards[board.leaderboardId] = board
                store.ranks.add(Store.Rank().apply { accountId = member.accountId; rankType = "RUNS"; count = 4 })
            }
            assertTrue("not signed in", AppStart.signIn(start, member))
            val ui = Ui(start.activity)
            assertTrue(ui.click("Profile"))
            assertTrue("no actions: ${ui.texts()}", ui.waitFor(15_000) { ui.find("See all") != null })
            assertTrue(ui.click("See all"))
            assertTrue("not listed: ${ui.texts()}", ui.waitFor(15_000) { ui.find("Morning runs") != null })
            val t = ui.texts()
            assertTrue("count: $t", t.indexOf("Morning runs").let { i -> "4" in t.subList(maxOf(0, i - 3), minOf(t.size, i + 4)) })
        } finally {
            start.server.stop()
        }
    }
}
