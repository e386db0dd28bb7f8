package com.altazo.views.ui.quiz

import androidx.compose.ui.semantics.SemanticsActions
import com.altazo.app.start.AppStart
import com.altazo.app.start.Ui
import com.altazo.app.start.signIn
import com.altazo.views.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowMediaPlayer
import stubserver.Store

/**
 * Quiz and game completion: a member opens More's Quizzes, whose list shows the server's pack, and plays a
 * level of it from its card: a wrong answer sends no score and its question comes back after the others, right
 * answers send their scores, and the game complete screen shows the points and tickets the server gave for them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class QuizTest {

    private fun question(id: Long, text: String, correct: Int, vararg answers: String) = Store.Question().apply {
        gameObjectId = id; this.text = text; this.correct = correct; tickets = 5; this.answers.addAll(answers)
    }

    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    /** Taps an answer, scrolling the quiz's list down to it first as a user would. */
    private fun answer(ui: Ui, label: String): Boolean {
        ui.nodes().firstOrNull { it.config.contains(SemanticsActions.ScrollBy) }?.let { list ->
            ui.activity.runOnUiThread { list.config[SemanticsActions.ScrollBy].action?.invoke(0f, 5000f) }
            ui.frames(5)
        }
        return ui.click(label)
    }

    @Test
    fun aMemberPlaysAQuizToTheEnd() {
        val start = AppStart.run(keepServer = true)
        try {
            val store = start.server.store
            val level = Store.Level().apply {
                gameLevelId = 9101; name = "Capitals"; description = "Name the capital"
                questions += question(9111, "Capital of France?", 1, "Lyon", "Paris", "Nice")
                questions += question(9112, "Capital of Italy?", 0, "Rome", "Milan")
            }
            synchronized(store) { store.packs[9100] = Store.Pack().apply { packId = 9100; name = "Geography"; levels += level } }
            // The host's part: a device's media player plays the app's sound clips (Robolectric knows no media).
            ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(500, 0) }
            assertTrue("not signed in", AppStart.signIn(start))

            val ui = Ui(start.activity)
            assertTrue(ui.click("More"))
            assertTrue("no More grid: ${ui.texts()}", ui.waitFor(10_000) { ui.find("Share the app") != null })
            // a swipe down the grid to its last entry
            val grid = ui.nodes().first { it.config.contains(SemanticsActions.ScrollToIndex) }
            start.activity.runOnUiThread { grid.config[SemanticsActions.ScrollToIndex].action?.invoke(9) }
            assertTrue("no Quizzes: ${ui.texts()}", ui.waitFor(10_000) { ui.find(string(R.string.quizzes)) != null })
            assertTrue(ui.click(string(R.string.quizzes)))
            assertTrue("no level card: ${ui.texts()}", ui.waitFor(20_000) { ui.find("Capitals") != null })
            assertTrue(ui.click("Capitals"))
            assertTrue("no start: ${ui.texts()}", ui.waitFor(20_000) { ui.find(string(R.string.start).uppercase()) != null })
            assertTrue(ui.click(string(R.string.start).uppercase()))
            assertTrue("no question: ${ui.texts()}", ui.waitFor(20_000) { ui.find("Capital of France?") != null })
            assertTrue(answer(ui, "Lyon"))
            // A wrong answer sends no score and moves on to the next open question; France comes back at the end.
            assertTrue("no next question: ${ui.texts()}", ui.waitFor(10_000) { ui.find("Capital of Italy?") != null })
            assertTrue(answer(ui, "Rome"))
            assertTrue("France not asked again: ${ui.texts()}", ui.waitFor(10_000) { ui.find("Capital of France?") != null })
            assertTrue(answer(ui, "Paris"))

            assertTrue("no game complete: ${ui.screen()} ${ui.texts()}", ui.waitFor(20_000) { ui.find(string(R.string.quiz_home)) != null })
            val account = store.accountByUsername("member@stub.example")!!
            val scores = synchronized(store) { store.scores.toList() }
            assertEquals(listOf(9112L, 9111L), scores.map { it.gameObjectId })
            assertTrue(scores.all { it.accountId == account.accountId && it.points == 10L && it.packId == 9100L && it.gameLevelId == 9101L })
            // What the server gave: 10 points and 5 tickets a question.
            val shown = ui.texts()
            assertTrue("points: $shown", shown.indexOf("20") in 0 until shown.indexOf(string(R.string.points_earned)))
            assertTrue("tickets: $shown", shown.indexOf("10") in 0 until shown.indexOf(string(R.string.tickets_earned)))
        } finally {
            start.server.stop()
        }
    }
}
