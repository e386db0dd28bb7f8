package com.altazo.views.ui.stories

import com.altazo.skylab_views.ui.content.ContentScreens
import com.altazo.views.ui.card.BrowseCards
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import stubserver.Store

/**
 * The member's story episode holds two stories, and its template names no thumbnail: Review
 * story lists both as takes, each with the zero-state picture.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StoryReviewListTest {
    private val host = ContentScreens.start()

    @After
    fun stop() = host.server.stop()

    @Test
    fun theEpisodesStoriesAreListedAsTakes() {
        val meta = """{"storyAudienceId":0,"personalizedText":[],"template":{"id":7,"versionId":1,"displayName":"Wedding",
            "interview":{"primerVideoPath":"","questions":[]}}}"""
        val (ui, episodeId) = BrowseCards.homeRow(host, "storyEpisode", "Episode One", meta = meta)
        val store = host.server.store
        synchronized(store) {
            val episode = store.albums[episodeId]!!
            episode.ownerId = store.accountByUsername("member@stub.example")!!.accountId
            repeat(2) {
                val story = Store.Asset().apply {
                    assetId = store.nextId(); ownerId = episode.ownerId; albumId = episodeId; fileName = "story$it.mp4"
                    mediaType = "video"; fullURL = "http://127.0.0.1:8089/media/$assetId"
                }
                store.assets[story.assetId] = story
                episode.assetIds.add(story.assetId)
            }
        }

        assertTrue(ui.click("Episode One"))
        assertTrue("no review button: ${ui.texts()}", ui.waitFor(20_000) { ui.find("Review story") != null })
        assertTrue(ui.click("Review story"))
        assertTrue("takes not listed: ${ui.texts()} ${BrowseCards.innerScreen()}", ui.waitFor(20_000) {
            ui.find("Take 1") != null && ui.find("Take 2") != null
        })
    }
}
