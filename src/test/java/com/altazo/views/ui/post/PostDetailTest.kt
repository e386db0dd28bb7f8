package com.altazo.views.ui.post

import com.altazo.common.compose.navigation.LocalNavigationState
import com.altazo.skylab_views.ui.content.ContentScreens
import com.altazo.views.navigation.Screen
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * a29 post and note detail: a post's detail screen, then a note's, each show the item the server
 * has under the id they were opened with (drawn before the item arrives, with no time yet).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class PostDetailTest {
    private val host = ContentScreens.start()

    @After
    fun stop() = host.server.stop()

    private fun shown(): List<String> =
        host.viewModels().filterIsInstance<BasePostDetailViewModel>().map { it.content.title }

    @Test
    fun postAndNoteDetailShowTheirItem() {
        val post = host.album("", "textpost").apply { description = "Morning stretch" }
        val note = host.album("", "textpost").apply { description = "Bring water" }
        host.serve("""{"notificationRefreshInterval":30}""", post, note)
        host.launch()
        assertTrue("not signed in", host.signIn())

        host.open(Screen.PostDetail.createRoute(post.albumId))
        assertTrue("shows ${shown()}", host.waitFor(20_000) { shown() == listOf("Morning stretch") })

        // on to the note detail, as a notes list does
        host.activity.runOnUiThread {
            LocalNavigationState.standaloneNavigation.getNavController.navigate(Screen.NoteDetail.createRoute(note.albumId))
        }
        assertTrue("shows ${shown()}", host.waitFor(20_000) { shown() == listOf("Bring water") })
    }
}
