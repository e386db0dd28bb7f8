package com.altazo.views.ui.post

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.altazo.app.start.Ui
import com.altazo.skylab_views.ui.content.ContentScreens
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * Post detail: in a feed laid out vertically, tapping a post's card opens the post's detail,
 * which shows the item the server has under the post's id (drawn before the item arrives, with no
 * time yet). Two comments sent from the detail raise its social row's comment count to 2, the count
 * the server gives when the post is opened again. A note's detail opens from the notes list (NotesJobTest).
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
        host.viewModels(tab = true).filterIsInstance<BasePostDetailViewModel>().map { it.content.title }

    @Test
    fun aPostTappedInTheFeedShowsItsItem() {
        val post = host.album("", "textpost").apply { description = "Morning stretch" }
        host.serve("""{"notificationRefreshInterval":30,"homeTabItemName":"Feed","feedview":{"active":true,"layoutType":"vertical",
            "categories":[{"title":"Latest","albumTypes":["textpost"],"active":true,"order":1}]}}""", post)
        host.launch()
        assertTrue("not signed in", host.signIn())

        val ui = Ui(host.activity)
        assertTrue("shows ${ui.texts()}", host.waitFor(30_000) { "Morning stretch" in ui.texts() })
        // the card's like, share, comment and repost counts take room beside their icons
        val counts = ui.nodes().filter { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "0" } == true }
        assertTrue("counts ${counts.map { it.boundsInWindow }}", counts.size == 4 && counts.all { it.boundsInWindow.width > 0f })
        assertTrue(ui.click("Morning stretch"))
        assertTrue("shows ${shown()}", host.waitFor(20_000) { shown() == listOf("Morning stretch") })

        // the social row's third count (like, share, comment)
        fun comments() = ui.nodes().filter { it.config.contains(SemanticsActions.OnClick) }.mapNotNull { n -> n.children.firstNotNullOfOrNull { c ->
            c.config.getOrNull(SemanticsProperties.ContentDescription)?.singleOrNull()?.takeIf { it.isNotEmpty() && it.all(Char::isDigit) } } }.getOrNull(2)
        for ((i, comment) in listOf("First", "Second").withIndex()) {
            assertTrue(ui.type("Write a comment…", comment))
            assertTrue(ui.click("Send"))
            assertTrue("count ${comments()}", host.waitFor(20_000) { comments() == "${i + 1}" })
        }
        host.activity.runOnUiThread { host.activity.onBackPressedDispatcher.onBackPressed() }
        assertTrue(host.waitFor(20_000) { shown().isEmpty() && "Morning stretch" in ui.texts() })
        assertTrue(ui.click("Morning stretch"))
        assertTrue("count ${comments()}", host.waitFor(20_000) { shown() == listOf("Morning stretch") && comments() == "2" })
    }
}
