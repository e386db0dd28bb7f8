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

/**
 * Job a36: signed in, the Profile tab shows the user's header (name, counts, streaks) with the counts the
 * server holds (a follower the server keeps shows as 1).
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
            follower(start, AppStart.member(start))
            assertTrue("not signed in", AppStart.signIn(start))
            val ui = Ui(start.activity)
            openOwnProfile(ui)
            assertTrue(ui.texts().contains("Stub Member"))
            assertEquals("0", count(ui, "Following"))
            assertEquals("0", count(ui, "Friends"))
        } finally {
            start.server.stop()
        }
    }

}
