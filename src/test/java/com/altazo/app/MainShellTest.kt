package com.altazo.app

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import com.altazo.app.start.Ui
import com.altazo.common.compose.navigation.LocalNavigationState
import com.altazo.common.compose.ui.view.main.BottomNavItem
import com.altazo.skylab_views.ui.content.ContentScreens
import com.altazo.views.navigation.Screen
import com.altazo.white_label.navigation.SkylabScreen
import com.google.gson.JsonParser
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
import stubserver.Seed

/**
 * Signed in through the Welcome screen, the main shell shows the app bar and the tabs of
 * the white-label settings' main navigation (a deployment that orders its Tournaments item, link
 * "tournaments", into the first four beside its channels item titled "Announcements": Home, Chat,
 * Announcements, Tournaments, then More), each title whole and apart from its neighbour's,
 * the app bar's live button with its word, and tapping a tab opens that tab's screen (Tournaments the
 * tournaments browse, as More's Tournaments item does), the other tabs answering after it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class MainShellTest {

    @Test
    fun signedInTheMainShellShowsItsTabsAndEachOpensItsScreen() {
        val host = ContentScreens.start()
        try {
            synchronized(host.server.store) {
                val app = host.server.store.applications[Seed.APPLICATION_ID]!!
                val wl = JsonParser.parseString(app.metaData).asJsonObject
                wl.getAsJsonObject("wl_items").getAsJsonObject("mobile_main_navigation").getAsJsonArray("items").map { it.asJsonObject }
                    .forEach { when (it["title"].asString) { "Tournaments" -> it.addProperty("order", 4); "Profile" -> it.addProperty("order", 5); "Chat" -> it.addProperty("order", 2)
                        "Channels" -> { it.addProperty("order", 3); it.addProperty("title", "Announcements") } } }
                app.metaData = wl.toString()
            }
            host.launch()
            assertTrue("not signed in", host.signIn())
            val ui = Ui(host.activity)
            assertEquals("app_main", ui.graph())
            assertNotNull("no app bar: ${ui.texts()}", ui.find("Profile Icon"))
            assertNotNull("no word on the live button: ${ui.texts()}", ui.find("Live stream"))
            val drawn = mutableMapOf<String, Rect>()
            for (tab in listOf("Home", "Announcements", "Chat", "Tournaments", "More")) {
                assertNotNull("no tab $tab: ${ui.texts()}", ui.find(tab))
                // its title whole at a phone's width (320dp), not cut with an ellipsis
                val title = ui.nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == tab } == true }
                val layout = mutableListOf<TextLayoutResult>()
                title.config[SemanticsActions.GetTextLayoutResult].action?.invoke(layout)
                assertFalse("tab $tab cut", layout.single().isLineEllipsized(0))
                drawn[tab] = title.boundsInRoot
            }
            // the two wide titles, each drawn smaller to fit its tab, keep a gap between them
            assertTrue("titles touch: $drawn", drawn["Tournaments"]!!.left > drawn["Announcements"]!!.right)

            val shown = { LocalNavigationState.mainInnerNavigation.getNavController.currentDestination?.route?.substringBefore('?') }
            assertEquals(BottomNavItem.Home.route, shown())
            for ((tab, route) in listOf(
                "Tournaments" to Screen.ContentBrowse.route,
                "Chat" to Screen.ChatsList.route,
                "Announcements" to SkylabScreen.BrowseChannel.route,
                "More" to BottomNavItem.More.route,
                "Home" to BottomNavItem.Home.route
            )) {
                assertTrue(ui.click(tab))
                assertTrue("tab $tab shows ${shown()}", ui.waitFor(10_000) { shown() == route })
                if (tab == "Tournaments") assertTrue("not the tournaments browse: ${ui.texts()}", ui.waitFor(10_000) { ui.find("Create tournament") != null })
            }
        } finally {
            host.server.stop()
        }
    }
}
