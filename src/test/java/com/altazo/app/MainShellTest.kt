package com.altazo.app

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import com.altazo.app.start.AppStart
import com.altazo.app.start.Ui
import com.altazo.app.start.signIn
import com.altazo.common.compose.navigation.LocalNavigationState
import com.altazo.common.compose.ui.view.main.BottomNavItem
import com.altazo.views.navigation.Screen
import com.altazo.white_label.navigation.SkylabScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * Job a15: signed in through the Welcome screen, the main shell shows the app bar and the tabs of
 * the white-label settings' main navigation (the stand-in's seeded application: Home, Channels,
 * Chat, Profile, then More), each title whole, the app bar's live button with its word, and tapping a tab
 * opens that tab's screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class MainShellTest {

    @Test
    fun signedInTheMainShellShowsItsTabsAndEachOpensItsScreen() {
        val start = AppStart.run(keepServer = true)
        try {
            assertTrue("not signed in", AppStart.signIn(start))
            val ui = Ui(start.activity)
            assertEquals("app_main", ui.graph())
            assertNotNull("no app bar: ${ui.texts()}", ui.find("Profile Icon"))
            assertNotNull("no word on the live button: ${ui.texts()}", ui.find("Live stream"))
            for (tab in listOf("Home", "Channels", "Chat", "Profile", "More")) {
                assertNotNull("no tab $tab: ${ui.texts()}", ui.find(tab))
                // its title whole at a phone's width (320dp), not cut with an ellipsis
                val title = ui.nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == tab } == true }
                val layout = mutableListOf<TextLayoutResult>()
                title.config[SemanticsActions.GetTextLayoutResult].action?.invoke(layout)
                assertFalse("tab $tab cut", layout.single().isLineEllipsized(0))
            }

            val shown = { LocalNavigationState.mainInnerNavigation.getNavController.currentDestination?.route?.substringBefore('?') }
            assertEquals(BottomNavItem.Home.route, shown())
            for ((tab, route) in listOf(
                "Chat" to Screen.ChatsList.route,
                "Channels" to SkylabScreen.BrowseChannel.route,
                "More" to BottomNavItem.More.route,
                "Home" to BottomNavItem.Home.route
            )) {
                assertTrue(ui.click(tab))
                assertTrue("tab $tab shows ${shown()}", ui.waitFor(10_000) { shown() == route })
            }
        } finally {
            start.server.stop()
        }
    }
}
