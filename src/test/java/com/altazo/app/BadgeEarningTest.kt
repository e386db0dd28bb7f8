package com.altazo.app

import com.altazo.app.start.AppStart
import com.altazo.app.start.Ui
import com.altazo.app.start.activityCards
import com.altazo.app.start.badge
import com.altazo.app.start.internet
import com.altazo.app.start.member
import com.altazo.app.start.signIn
import com.altazo.common.compose.datamodel.activity.ActivityType
import com.altazo.common.compose.datamodel.analytics.Analytic
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The application's timer sends the analytics batch (the sign-in's events among them); the server's
 * answer lists the badge tier whose rule those events meet, the account holds it, and the app posts an
 * "Earned" activity card for it (AppApplication.onCreateBadgeActivities). A tier whose goal is not met stays out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class BadgeEarningTest {

    @Test
    fun theAnalyticsBatchEarnsABadge() {
        AppStart.internet()
        val start = AppStart.run(keepServer = true)
        try {
            val store = start.server.store
            AppStart.activityCards(start)
            val login = Analytic.analyticTagPrefix + "_Login"
            val earned = AppStart.badge(start, login, "Regular", "First login", "Logged in once")
            val notYet = AppStart.badge(start, login, "Veteran", "Fifth login", "Logged in five times", goal = 5)
            val member = AppStart.member(start)
            assertTrue("not signed in", AppStart.signIn(start, member))

            // the timer sends the batch within its minute; the card follows the answer
            val ui = Ui(start.activity)
            fun cards() = synchronized(store) {
                store.albums.values.filter { it.albumTypeId == ActivityType.Earned.albumTypeId && it.ownerId == member.accountId }
            }
            assertTrue(ui.waitFor(90_000) { cards().isNotEmpty() })
            ui.frames(20)
            assertEquals(listOf("Regular"), cards().map { it.title })
            synchronized(store) {
                assertTrue(store.analytics.any { it.accountId == member.accountId && it.tag == login })
                val reached = store.tiersReached[member.accountId].orEmpty()
                assertTrue(reached.containsKey(earned.achievementTierId))
                assertFalse(reached.containsKey(notYet.achievementTierId))
            }
        } finally {
            start.server.stop()
        }
    }
}
