package com.altazo.skylab_views.ui.home

import com.altazo.skylab_views.ui.content.ContentScreens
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
 * a16 home: signed in, the home tab shows the view the app config names (homeTabItemName; the
 * browse view when it names none) with the rows of that view's config, filled from the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class HomeTabTest {
    private val host = ContentScreens.start()

    @After
    fun stop() = host.server.stop()

    private fun signedIn(config: String) {
        host.serve(config, host.album("Hiking Club", "group"), host.album("", "textpost").apply { description = "Morning stretch" })
        host.launch()
        assertTrue("not signed in", host.signIn())
    }

    @Test
    fun homeTabListsTheBrowseRows() {
        signedIn("""{"notificationRefreshInterval":30,
            "browseview":{"active":true,"categories":[{"title":"Groups","albumTypes":["group"],"active":true,"order":1}]}}""")

        assertEquals(listOf("Hiking Club"), host.rowTitles(tab = true))
    }
}
