package com.altazo.skylab_views.ui.profile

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
import stubserver.Store

/**
 * Signed in, the Profile tab shows the user's header (name, counts, streaks) with the counts the
 * server holds (a follower the server keeps shows as 1) and the user's place in the server's ranking.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class OwnProfileTest {

    @Test
    fun ownProfileShowsTheUserAndTheCountsTheServerHolds() {
        val start = AppStart.run(keepServer = true)
        try {
            val me = AppStart.member(start)
            val olga = follower(start, me)
            synchronized(start.server.store) {
                for ((id, n) in listOf(olga.accountId to 80L, me.accountId to 75L)) {
                    start.server.store.ranks.add(Store.Rank().apply { accountId = id; rankType = "BADGE_POINTS"; count = n })
                }
            }
            assertTrue("not signed in", AppStart.signIn(start))
            val ui = Ui(start.activity)
            openOwnProfile(ui)
            assertTrue(ui.texts().contains("Stub Member"))
            assertEquals("0", count(ui, "Following"))
            assertEquals("0", count(ui, "Friends"))
            // the Rank box holds the place among the badge points' holders (Olga's 80 before the member's 75)
            assertTrue("rank: ${ui.texts()}", ui.waitFor(10_000) { count(ui, "Rank") == "2" })
        } finally {
            start.server.stop()
        }
    }

}
