package com.altazo.skylab_views.ui.post

import com.altazo.app.start.Ui
import com.altazo.app.start.dialogClick
import com.altazo.app.start.dialogTexts
import com.altazo.common.compose.navigation.LocalNavigationState
import com.altazo.skylab_views.ui.content.ContentScreens
import org.junit.After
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
 * Job a28: signed in, with the app config's home tab the feed and posting on the activity wall on,
 * the member taps the feed's post button (Create post) (its attachment buttons show their words; Camera's
 * image-storage prompt, accepted, stores the consent and opens Add media),
 * writes a post with a hashtag and posts it to the activity wall with the app bar's POST action
 * (first press: the post options, second press: post). The server then holds the post as the member's activity
 * album, linked to the hashtag's audience, and the screen goes back to where it was opened from.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class CreatePostTest {
    private val host = ContentScreens.start()

    @After
    fun stop() = host.server.stop()

    @Test
    fun aWallPostReachesTheServerWithItsHashtagAudienceAndTheScreenCloses() {
        host.serve("""{"notificationRefreshInterval":30,"homeTabItemName":"Feed","enablePostingOnActivityWall":true}""")
        host.launch()
        assertTrue("not signed in", host.signIn())
        val store = host.server.store
        val member = synchronized(store) { store.accountByUsername("member@stub.example")!! }
        val ui = Ui(host.activity)
        val inner = { LocalNavigationState.mainInnerNavigation.getNavController }
        val home = inner().currentDestination?.route
        assertTrue("no post button: ${ui.texts()}", ui.waitFor(20_000) { ui.find("Create post") != null })
        assertTrue(ui.click("Create post"))
        assertTrue("no post field: ${ui.texts()}", ui.waitFor(10_000) { ui.find("What's new") != null })
        assertTrue("its hint is not drawn", ui.shows("What's new"))
        for (word in listOf("Library", "Camera", "GIF")) assertTrue("no word $word on its attachment button", ui.shows(word))

        // Camera first: Accept on the image-storage prompt stores the consent and opens Add media
        assertTrue(ui.tap("Camera"))
        assertTrue("no prompt: ${ui.dialogTexts()}", ui.waitFor(10_000) { "Image storage" in ui.dialogTexts() })
        assertTrue(ui.dialogClick("Accept"))
        val media = listOf("Add media", "Take photo", "Capture video", "Cancel")
        assertTrue("no Add media: ${ui.dialogTexts()}", ui.waitFor(10_000) { ui.dialogTexts().containsAll(media) })
        assertTrue("consent not stored", synchronized(store) { member.appBlob!!.contains("\"userAcceptedImageDataStorage\":true") })
        assertTrue(ui.dialogClick("Cancel"))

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
    }
}
