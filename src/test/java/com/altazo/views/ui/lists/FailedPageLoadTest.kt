package com.altazo.views.ui.lists

import com.altazo.app.start.AppStart
import com.altazo.app.start.Ui
import com.altazo.app.start.member
import com.altazo.app.start.signIn
import com.altazo.common.compose.navigation.LocalNavigationState
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.content.selection.ContentSelectionViewModel
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import stubserver.StubServer

/**
 * Issue 20 (a60, a63): while the server fails every album search, the notes list and the content
 * picker ask for their first page a few times (their paging sources give up after three empty
 * answers), not again at once without end.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class FailedPageLoadTest {

    @Test
    fun aFailedPageIsNotAskedForAgainWithoutEnd() {
        val start = AppStart.run(keepServer = true)
        try {
            val member = AppStart.member(start)
            assertTrue("not signed in", AppStart.signIn(start, member))
            val ui = Ui(start.activity)
            val nav = LocalNavigationState.mainInnerNavigation.getNavController
            val server = start.server
            server.route("/album/search", StubServer.Handler { throw RuntimeException("search is down") })
            fun searches() = server.received().count { it.endsWith("/album/search") }
            for (route in listOf(Screen.NotesList.route, Screen.ContentSelection.createRoute(member.accountId, listOf(1L),
                    ContentSelectionViewModel.Companion.SelectionTaskType.AddContentToSelection.toString(), listOf("customlist"), listOf("MINE")))) {
                val before = searches()
                start.activity.runOnUiThread { nav.navigate(route) }
                ui.frames(50)
                val asked = searches() - before
                assertTrue("$route asked $asked times", asked in 1..3)
            }
        } finally {
            start.server.stop()
        }
    }
}
