package com.altazo.skylab_views.ui.home

import com.altazo.app.start.Ui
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
 * Home: signed in, the home tab shows the view the app config names (homeTabItemName; the
 * browse view when it names none) with the rows of that view's config, filled from the server; a
 * finger on a row's training card opens the training.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class HomeTabTest {
    private val host = ContentScreens.start()
    private val training = host.album("Pruning Drills", "training", """{"is_published":true}""")

    @After
    fun stop() = host.server.stop()

    private fun signedIn(config: String) {
        host.serve(config, host.album("Hiking Club", "group"), host.album("", "textpost").apply { description = "Morning stretch" }, training)
        host.launch()
        assertTrue("not signed in", host.signIn())
    }

    @Test
    fun homeTabListsTheBrowseRows() {
        signedIn("""{"notificationRefreshInterval":30,
            "browseview":{"active":true,"categories":[{"title":"Groups","albumTypes":["group"],"active":true,"order":1},
                {"title":"Know-how","albumTypes":["training"],"active":true,"order":2}]}}""")

        assertEquals(listOf("Hiking Club", "Pruning Drills"), host.rowTitles(tab = true))
        val ui = Ui(host.activity)
        assertTrue("training card not drawn", ui.waitFor(20_000) { ui.shows("Pruning Drills") })
        assertTrue(ui.tapByFinger("Pruning Drills"))
        assertTrue("no detail: ${BrowseCards.innerScreen()}", BrowseCards.detailOpens(ui, training.albumId, "topic_detail", "content_album_id"))
    }
}
