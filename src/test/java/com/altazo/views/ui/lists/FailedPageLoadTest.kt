package com.altazo.views.ui.lists

import com.altazo.app.start.Ui
import com.altazo.common.compose.navigation.LocalNavigationState
import com.altazo.skylab_views.ui.content.ContentScreens
import com.altazo.views.R
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToDeepLinkNavigationSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import stubserver.StubServer

/**
 * While the server fails every album search, the content picker (a list's
 * overflow on its detail, reached by its card on Home: "Add to watchlist") and the notes list (the
 * notes link) ask for their first page a few times (their paging sources give up after three empty
 * answers), not again at once without end.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class FailedPageLoadTest {
    private val host = ContentScreens.start()

    @After
    fun stop() = host.server.stop()

    @Test
    fun aFailedPageIsNotAskedForAgainWithoutEnd() {
        host.serve("""{"notificationRefreshInterval":30,
            "browseview":{"active":true,"categories":[{"title":"Lists","albumTypes":["customlist"],"active":true,"order":1}]}}""",
            host.album("Summer picks", "customlist", """{"about":""}"""))
        host.launch()
        assertTrue("not signed in", host.signIn())
        val ui = Ui(host.activity)
        assertTrue("shows ${ui.texts()}", host.waitFor(30_000) { "Summer picks" in ui.texts() })
        assertTrue(ui.click("Summer picks"))
        assertTrue("shows ${ui.texts()}", host.waitFor(20_000) { ui.find("Overflow Button") != null })
        assertTrue(ui.click("Overflow Button"))

        val server = host.server
        server.route("/album/search", StubServer.Handler { throw RuntimeException("search is down") })
        fun searches() = server.received().count { it.endsWith("/album/search") }
        val nav = LocalNavigationState.mainInnerNavigation.getNavController
        for ((name, open) in listOf<Pair<String, () -> Unit>>(
                "content picker" to { assertTrue(ui.click(host.activity.getString(R.string.add_to_watchlist))) },
                "notes list" to { DefaultNavigateToDeepLinkNavigationSettings(host.activity, nav).toDeepLink(CoroutineScope(Dispatchers.Main), "surl://notes") })) {
            val before = searches()
            open()
            ui.frames(50)
            val asked = searches() - before
            assertTrue("$name (${nav.currentDestination?.route}) asked $asked times", asked in 1..3)
        }
    }
}
