package com.altazo.skylab_views.ui.content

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
 * a18 browse: the browse screen builds its rows from the app config's browse view, loads each
 * row's albums from the server once, and holds the albums the server has of the row's type.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class BrowseContentTest {
    private val host = ContentScreens.start()

    @After
    fun stop() = host.server.stop()

    @Test
    fun browseListsTheAlbumsOfItsRows() {
        host.serve(
            """{"browseview":{"active":true,"categories":[{"title":"Groups to join","albumTypes":["group"],"active":true,"order":1}]}}""",
            host.album("Hiking Club", "group"), host.album("Not a group", "textpost")
        )
        assertTrue("not signed in", host.launch().signIn())
        host.open("browse")

        assertEquals(listOf("Hiking Club"), host.rowTitles())
        // one load: the screen does not reload its rows on every recomposition
        host.frames(30)
        assertEquals(1, host.viewModel<ContentBrowseViewModel>()!!.contentList.size)
    }
}
