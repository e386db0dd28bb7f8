package com.altazo.views.ui.stories

import com.altazo.app.start.dialogClick
import com.altazo.app.start.dialogTexts
import com.altazo.skylab_views.ui.content.ContentScreens
import com.altazo.views.ui.card.BrowseCards
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * From a story's card, its primer's begin button opens the episode form on the story (its type
 * and cover); the named episode saved there reaches the server as a story episode of the member
 * and its detail shows it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StoryCreateTest {
    private val host = ContentScreens.start()

    @After
    fun stop() = host.server.stop()

    @Test
    fun anEpisodeMadeFromAStoryIsSavedAndShown() {
        val (ui, _) = BrowseCards.homeRow(host, "story", "Story One",
            meta = """{"id":7,"versionId":1,"displayName":"Wedding","thumbnailPath":"http://127.0.0.1:8089/cover.png"}""")
        assertTrue(ui.click("Story One"))
        val begin = "Begin"
        assertTrue("no primer: ${ui.dialogTexts()}", ui.waitFor(20_000) { begin in ui.dialogTexts() })
        assertTrue(ui.dialogClick(begin))
        assertTrue("no episode form: ${ui.texts()}", ui.waitFor(20_000) { ui.find("SAVE") != null })
        assertTrue(ui.type("Enter a name", "Our Day") && ui.type("Enter a description", "The two of us"))
        assertTrue(ui.click("SAVE"))

        assertTrue("no episode saved: ${ui.dialogTexts()}", ui.waitFor(20_000) {
            synchronized(host.server.store) { host.server.store.albums.values.any { it.title == "Our Day" } }
        })
        val episode = synchronized(host.server.store) { host.server.store.albums.values.first { it.title == "Our Day" } }
        assertEquals("storyEpisode", episode.albumType)
        assertEquals("The two of us", episode.description)
        assertEquals(host.server.store.accountByUsername("member@stub.example")!!.accountId, episode.ownerId)
        assertTrue("no detail: ${BrowseCards.innerScreen()}",
            BrowseCards.detailOpens(ui, episode.albumId, "story_episode_detail", "CONTENT_ID"))
        assertTrue("detail empty: ${ui.texts()}", ui.waitFor(20_000) { ui.find("Our Day") != null && ui.find("The two of us") != null })
    }
}
