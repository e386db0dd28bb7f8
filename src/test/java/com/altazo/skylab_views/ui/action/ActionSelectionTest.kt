package com.altazo.skylab_views.ui.action

import android.view.View
import android.view.ViewGroup
import com.altazo.app.start.Ui
import com.altazo.skylab_views.ui.content.ContentScreens
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import stubserver.Seed
import stubserver.Store

/**
 * Actions: the white-label settings give the activity wall (the home tab, app config
 * "TextPost") an actions dashboard; its button opens the action selection sheet of the achievement
 * it links to, listing that achievement's tasks (its tiers, from the flat file); a task picked and
 * applied opens the post of that task, and posting it puts the member's activity of that task at
 * the server. A button linking to an episode opens the episode's detail, whose header player plays the
 * video attached to the episode's cover from where the server serves it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class ActionSelectionTest {
    private val host = ContentScreens.start()

    @After
    fun stop() = host.server.stop()

    @Test
    fun aDashboardButtonOpensTheTasksAndTheAppliedTaskIsPosted() {
        val store = host.server.store
        val tiers = mutableMapOf<String, Long>()
        lateinit var cover: Store.Asset
        synchronized(store) {
            val achievement = Store.Achievement().apply {
                achievementId = store.nextId(); appKey = Seed.APP_KEY; title = "Healthy habits"; rankType = "HABITS"
            }
            store.achievements[achievement.achievementId] = achievement
            for (task in listOf("Walk 1 km", "Drink water")) {
                val tier = Store.AchievementTier().apply {
                    achievementTierId = store.nextId(); title = task
                    metaData = """{"is_published":true,"period":"any","hashkey":"${task.lowercase().replace(' ', '_')}","photo_verify":0}"""
                }
                achievement.tiers.add(tier)
                tiers[task] = tier.achievementTierId
            }
            val app = store.applications[Seed.APPLICATION_ID]!!
            val wl = JsonParser.parseString(app.metaData).asJsonObject
            wl.getAsJsonObject("wl_items").add("actions_dashboard_buttons_1", JsonParser.parseString(
                """{"active":true,"title":"Log a habit","linkto":{"value":"action"},"linkto_data":{"value":${achievement.achievementId}}}"""))
            // an episode whose cover carries its video (an upload's attached media, as the server keeps it)
            val episode = host.album("Pilot", "episodes").apply { albumId = store.nextId(); store.albums[albumId] = this }
            cover = Store.Asset().apply { assetId = store.nextId(); ownerId = 1; albumId = episode.albumId; fullURL = host.server.baseUrl + "/media/$assetId"
                attachedBytes = CLIP; attachedContentType = "video/mp4"; attachedURL = "$fullURL/attached" }
            store.assets[cover.assetId] = cover
            episode.coverAssetId = cover.assetId
            wl.getAsJsonObject("wl_items").add("actions_dashboard_buttons_2", JsonParser.parseString(
                """{"active":true,"title":"Watch the pilot","linkto":{"value":"surl://episode/${episode.albumId}"}}"""))
            app.metaData = wl.toString()
        }
        host.serve("""{"notificationRefreshInterval":30,"homeTabItemName":"TextPost",
            "browsetextposts":{"active":true,"categories":[{"title":"Latest","albumTypes":["textpost"],"active":true,"order":1},
            {"title":"Groups","albumTypes":["group"],"active":true,"order":2}]}}""",
            host.album("", "textpost").apply { description = "Morning stretch" }, host.album("Hiking Club", "group"))
        host.launch()
        assertTrue("not signed in", host.signIn())
        val ui = Ui(host.activity)

        assertTrue("no dashboard button: ${ui.texts()}", ui.waitFor(20_000) { ui.find("Log a habit") != null })
        // the episode's button: its detail's header player is handed the episode's video and plays it (ready, then at its end)
        assertTrue(ui.click("Watch the pilot"))
        fun player(v: View): StyledPlayerView? = v as? StyledPlayerView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { player(g.getChildAt(it)) } }
        val played = { player(host.activity.window.decorView)?.player }
        assertTrue("no player: ${ui.texts()}", ui.waitFor(20_000) { played() != null && ui.find("Pilot") != null })
        assertEquals(cover.attachedURL, played()!!.currentMediaItem?.localConfiguration?.uri.toString())
        assertTrue("not played: ${played()!!.playbackState} ${played()!!.playerError}", ui.waitFor(10_000) { played()!!.playbackState >= Player.STATE_READY })
        assertNull(played()!!.playerError)
        host.activity.runOnUiThread { host.activity.onBackPressedDispatcher.onBackPressed() }
        assertTrue("no dashboard: ${ui.texts()}", ui.waitFor(20_000) { ui.find("Log a habit") != null })
        assertTrue(ui.click("Log a habit"))
        assertTrue("no tasks: ${ui.texts()}", ui.waitFor(20_000) { ui.find("Walk 1 km") != null && ui.find("Drink water") != null })
        assertTrue(ui.click("Drink water"))
        assertTrue(ui.click("Apply"))

        assertTrue("no post screen: ${ui.texts()}", ui.waitFor(20_000) { ui.find("POST") != null && ui.find("Drink water") != null })
        assertTrue(ui.type("What's new", "Two litres today"))
        assertTrue(ui.click("POST"))
        assertTrue(ui.click("POST"))
        assertTrue("no post at the server", ui.waitFor(15_000) { synchronized(store) { store.albums.values.any { it.albumType == "activity-v2" } } })
        val post = synchronized(store) { store.albums.values.single { it.albumType == "activity-v2" } }
        assertEquals("Two litres today", post.description)
        assertEquals(tiers["Drink water"], post.albumTypeId)
        val meta = JsonParser.parseString(post.metaData).asJsonObject
        assertEquals("Drink water", meta["actionTitle"].asString)
        assertEquals("drink_water", meta["hashkey"].asString)
    }

    /** A video: a playable MP4 (an H.263 track of no frames; the player reads it and is at its end at once). */
    private val CLIP = java.util.zip.GZIPInputStream(android.util.Base64.decode("H4sIAAAAAAAC/2NgYJBIK6ksyCzOz2VgYGIA0bkFJoYMDIzvc/PzyxgYGHJyyzJSGFAA8wsGhlcJDIwMIIQAjKiq0PkODHgBE1BDdUlRYjaQHVOSDbaTHdM0oL0M+O3Bai+IMABLiuemZCYCGQq5Kdj9FXoEzFHMSMkpgsmUZaakolt7LjczLw1Ii5Tlgg1CtnZTcUlSDpBOKy4pTkFyVpiHkZkxDmeDHGnA4AGkPXCqQAcS//8DSYHikpJiJFEgvzgZiS8C5Feh6QSqSc6HcQBrK++oBwIAAA==", 0).inputStream()).readBytes()
}
