package com.altazo.views.ui.achievements

import androidx.compose.ui.semantics.SemanticsActions
import com.altazo.app.start.AppStart
import com.altazo.app.start.Ui
import com.altazo.app.start.badge
import com.altazo.app.start.internet
import com.altazo.app.start.member
import com.altazo.app.start.signIn
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.navigation.LocalNavigationState
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * When an analytics batch's answer lists a badge the account has earned, the main screen opens the
 * badges-earned sheet with it; back closes the sheet (the main screen's bottom bar is there again), and More's
 * Achievements lists the badge from the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class BadgesEarnedTest {

    @Test
    fun anEarnedBadgeOpensTheBadgesSheet() {
        AppStart.internet()
        val start = AppStart.run(keepServer = true)
        try {
            AppStart.badge(start, Analytic.analyticTagPrefix + "_Login", "Regular", "First login", "Logged in once")
            assertTrue("not signed in", AppStart.signIn(start, AppStart.member(start)))
            val ui = Ui(start.activity)
            assertTrue(ui.texts().toString(), ui.waitFor(90_000) { ui.find("Congratulations!") != null })
            assertTrue(ui.texts().toString(), ui.find("Logged in once") != null)

            val inner = LocalNavigationState.mainInnerNavigation.getNavController
            start.activity.runOnUiThread { start.activity.onBackPressedDispatcher.onBackPressed() }
            assertTrue("not closed: ${inner.currentBackStack.value.map { it.destination.route }} ${ui.texts()}",
                ui.waitFor(10_000) { ui.find("Congratulations!") == null && ui.find("More") != null })

            assertTrue(ui.click("More"))
            assertTrue(ui.texts().toString(), ui.waitFor(10_000) { ui.find("Share the app") != null })
            val grid = ui.nodes().first { it.config.contains(SemanticsActions.ScrollToIndex) }
            start.activity.runOnUiThread { grid.config[SemanticsActions.ScrollToIndex].action?.invoke(5) }
            assertTrue(ui.texts().toString(), ui.waitFor(10_000) { ui.find("Achievements") != null })
            assertTrue(ui.click("Achievements"))
            assertTrue("not listed: ${ui.texts()}", ui.waitFor(20_000) { ui.find("First login") != null })
        } finally {
            start.server.stop()
        }
    }
}
