package com.altazo.views.ui.rating

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.altazo.app.start.Ui
import com.altazo.skylab_views.ui.content.ContentScreens
import com.altazo.views.navigation.Screen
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
 * a56 rate an item: from an event's detail a member taps its rating row, picks four stars and taps
 * Done; the server keeps the member's rating of the event.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class RatingTest {
    private val host = ContentScreens.start()

    @After
    fun stop() = host.server.stop()

    @Test
    fun aMemberRatesAnEvent() {
        val album = host.album("Summer Trip", "event").apply { description = "Photos from the lake" }
        host.serve("""{"notificationRefreshInterval":30}""", album)
        host.launch()
        assertTrue("not signed in", host.signIn())

        host.open(Screen.ContentDetail.createRoute(album.albumId))
        val ui = Ui(host.activity)
        assertTrue("shows ${ui.texts()}", host.waitFor(20_000) { "Summer Trip" in ui.texts() && ui.find("0 ratings") != null })
        assertTrue(ui.click("0 ratings"))
        assertTrue("no stars: ${ui.texts()}", host.waitFor(20_000) { ui.screen()?.startsWith("rating") == true && ui.texts().count { it == "Star" } == 5 })

        val fourth = ui.nodes().filter { "Star" in (it.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList()) }[3]
        val star = generateSequence(fourth) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }
        host.activity.runOnUiThread { star.config[SemanticsActions.OnClick].action?.invoke() }
        assertTrue(ui.click("Done"))
        val store = host.server.store
        assertTrue("no rating kept", host.waitFor(20_000) { synchronized(store) { store.ratings.any { it.ratableId == album.albumId } } })
        val rating = synchronized(store) { store.ratings.single() }
        assertEquals("ALBUM", rating.ratableType)
        assertEquals(4, rating.ratingValue)
        assertEquals(store.accountByUsername("member@stub.example")?.accountId, rating.accountId)
        assertTrue("still rating: ${ui.screen()}", host.waitFor(20_000) { ui.screen()?.startsWith("rating") == false })
    }
}
