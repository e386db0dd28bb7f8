package com.altazo.views.ui.quiz

import androidx.compose.ui.semantics.SemanticsActions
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
import org.robolectric.shadows.ShadowMediaPlayer
import stubserver.Store

/**
 * a57 quiz and game completion: a member plays a quiz level of the server's pack (opened by its route in
 * the stand-alone graph, as a quiz card opens it): a wrong answer sends no score and its question comes
 * back after the others, right answers send their scores, and the game complete screen shows the points
 * and tickets the server gave for them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class QuizTest {
    private val host = ContentScreens.start()

    @After
    fun stop() = host.server.stop()

    private fun question(id: Long, text: String, correct: Int, vararg answers: String) = Store.Question().apply {
        gameObjectId = id; this.text = text; this.correct = correct; tickets = 5; this.answers.addAll(answers)
    }

    /** Taps an answer, scrolling the quiz's list down to it first as a user would. */
    private fun answer(ui: Ui, label: String): Boolean {
        ui.nodes().firstOrNull { it.config.contains(SemanticsActions.ScrollBy) }?.let { list ->
            host.activity.runOnUiThread { list.config[SemanticsActions.ScrollBy].action?.invoke(0f, 5000f) }
            ui.frames(5)
        }
        return ui.click(label)
    }

    @Test
    fun aMemberPlaysAQuizToTheEnd() {
        val store = host.server.store
        val level = Store.Level().apply {
            gameLevelId = 9101; name = "Capitals"; description = "Name the capital"
            questions += question(9111, "Capital of France?", 1, "Lyon", "Paris", "Nice")
            questions += question(9112, "Capital of Italy?", 0, "Rome", "Milan")
        }
        synchronized(store) { store.packs[9100] = Store.Pack().apply { packId = 9100; name = "Geography"; levels += level } }
        host.serve("""{"notificationRefreshInterval":30,"quizScoreRules":{"baseScore":10,"maxAttempts":3,
            "attempts":{"1":1},"time":{"3600":1},"stars":{"0":1}}}""")
        // The host's part: a device's media player plays the app's sound clips (Robolectric knows no media).
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(500, 0) }
        host.launch()
        assertTrue("not signed in", host.signIn())

        host.open(Screen.QuizQuestion.createRoute(9100, 9101, ""))
        val ui = Ui(host.activity)
        assertTrue("no start: ${ui.texts()}", host.waitFor(20_000) { ui.find("START") != null })
        assertTrue(ui.click("START"))
        assertTrue("no question: ${ui.texts()}", host.waitFor(20_000) { ui.find("Capital of France?") != null })
        assertTrue(answer(ui, "Lyon"))
        // A wrong answer sends no score and moves on to the next open question; France comes back at the end.
        assertTrue("no next question: ${ui.texts()}", host.waitFor(10_000) { ui.find("Capital of Italy?") != null })
        assertTrue(answer(ui, "Rome"))
        assertTrue("France not asked again: ${ui.texts()}", host.waitFor(10_000) { ui.find("Capital of France?") != null })
        assertTrue(answer(ui, "Paris"))

        assertTrue("no game complete: ${ui.screen()} ${ui.texts()}", host.waitFor(20_000) { ui.find("Quiz home") != null })
        val account = store.accountByUsername("member@stub.example")!!
        val scores = synchronized(store) { store.scores.toList() }
        assertEquals(listOf(9112L, 9111L), scores.map { it.gameObjectId })
        assertTrue(scores.all { it.accountId == account.accountId && it.points == 10L && it.packId == 9100L && it.gameLevelId == 9101L })
        // What the server gave: 10 points and 5 tickets a question.
        val shown = ui.texts()
        assertTrue("points: $shown", shown.indexOf("20") in 0 until shown.indexOf("Points earned"))
        assertTrue("tickets: $shown", shown.indexOf("10") in 0 until shown.indexOf("Tickets earned"))
    }
}
