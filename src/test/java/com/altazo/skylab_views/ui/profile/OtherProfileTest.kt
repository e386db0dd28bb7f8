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
 * From the own profile's followers another user's profile opens; its Follow and friend
 * controls reach the server (the member follows her and has asked her to be friends) and show the new state.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class OtherProfileTest {

    @Test
    fun anotherUsersProfileFollowsThemAndAsksFriendship() {
        val start = AppStart.run(keepServer = true)
        try {
            val store = start.server.store
            val me = AppStart.member(start)
            val olga = follower(start, me)
            assertTrue("not signed in", AppStart.signIn(start))
            val ui = Ui(start.activity)
            openOwnProfile(ui)
            assertTrue(ui.click("Followers"))
            assertTrue("no follower listed: ${ui.texts()}", ui.waitFor(15_000) { ui.find("Olga Other") != null })
            assertTrue(ui.click("Olga Other"))
            assertTrue("no follow control: ${ui.texts()}", ui.waitFor(15_000) { ui.find("Follow") != null })
            assertEquals("1", count(ui, "Following"))

            assertTrue(ui.click("Follow"))
            assertTrue("not followed: ${ui.texts()}", ui.waitFor(10_000) { ui.find("Follow") == null })
            synchronized(store) { assertEquals(true, store.connection(me.accountId, olga.accountId)?.following) }

            assertTrue(ui.click("Add friend"))
            assertTrue("no request shown: ${ui.texts()}", ui.waitFor(10_000) { ui.find("Pending") != null })
            synchronized(store) { assertEquals(true, store.connection(me.accountId, olga.accountId)?.friendRequested) }
        } finally {
            start.server.stop()
        }
    }
}
