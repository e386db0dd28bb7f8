package com.altazo.skylab_views.ui.post

import com.altazo.app.start.AppStart
import com.altazo.app.start.Ui
import com.altazo.app.start.member
import com.altazo.app.start.signIn
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.navigation.LocalNavigationState
import com.altazo.white_label.navigation.CreatePostDestination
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
 * Job a28: signed in, the member opens Create Post (the feed's post button's destination), writes a
 * post with a hashtag and posts it to the activity wall with the app bar's POST action (first press:
 * the post options, second press: post). The server then holds the post as the member's activity
 * album, linked to the hashtag's audience, and the screen goes back to where it was opened from.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class CreatePostTest {

    @Test
    fun aWallPostReachesTheServerWithItsHashtagAudienceAndTheScreenCloses() {
        val start = AppStart.run(keepServer = true)
        try {
            val store = start.server.store
            val member = AppStart.member(start)
            assertTrue("not signed in", AppStart.signIn(start))
            val ui = Ui(start.activity)
            val inner = { LocalNavigationState.mainInnerNavigation.getNavController }
            val home = inner().currentDestination?.route
            start.activity.runOnUiThread { inner().navigate(CreatePostDestination(section = Section.Home).route) }
            assertTrue("no post field: ${ui.texts()}", ui.waitFor(10_000) { ui.find("What's new") != null })

            val text = "Morning run done #running"
            assertTrue(ui.type("What's new", text))
            assertTrue(ui.click("POST"))
            assertNotNull("no post options: ${ui.texts()}", ui.find("Post to your wall"))
            assertTrue(ui.click("POST"))

            assertTrue("no post at the server", ui.waitFor(15_000) { synchronized(store) { store.albums.values.any { it.ownerId == member.accountId } } })
            val post = synchronized(store) { store.albums.values.single { it.ownerId == member.accountId } }
            assertEquals(text, post.description)
            assertEquals("activity-v2", post.albumType)
            assertEquals(member.accountId, post.ownerId)
            val hashtag = synchronized(store) { store.audiences.values.single { it.name == "#running" } }
            assertEquals("HASHTAG", hashtag.audienceType)
            assertTrue("post not linked to ${hashtag.audienceId}: ${post.audienceIds}", hashtag.audienceId in post.audienceIds)

            assertTrue("still on ${inner().currentDestination?.route}", ui.waitFor(15_000) { inner().currentDestination?.route == home })
        } finally {
            start.server.stop()
        }
    }
}
