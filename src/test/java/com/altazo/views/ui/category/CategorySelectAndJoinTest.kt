package com.altazo.views.ui.category

import com.altazo.app.start.AppStart
import com.altazo.app.start.Ui
import com.altazo.app.start.signIn
import com.altazo.common.compose.navigation.LocalNavigationState
import com.altazo.views.navigation.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * Job a27: signed in, the member opens the category picker at the root (as a location's detail
 * does): it lists the server's root categories (the stand-in's seeded tree: Music, Sports; Sports
 * holds Running and Cycling); tapping a category with children opens its level, and tapping a leaf
 * selects it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class CategorySelectAndJoinTest {

    @Test
    fun theRootsListThenACategoryOpensItsChildrenAndALeafIsSelected() {
        val start = AppStart.run(keepServer = true)
        try {
            assertTrue("not signed in", AppStart.signIn(start))
            val ui = Ui(start.activity)
            val inner = { LocalNavigationState.mainInnerNavigation.getNavController }
            start.activity.runOnUiThread { inner().navigate(Screen.CategorySelectAndJoin.createRoute(-1L, emptyList())) }

            assertTrue("no roots: ${ui.texts()}", ui.waitFor(15_000) { ui.find("Music") != null && ui.find("Sports") != null })
            assertNull("a child at the root: ${ui.texts()}", ui.find("Running"))

            assertTrue(ui.click("Sports"))
            assertTrue("no children: ${ui.texts()}", ui.waitFor(15_000) { ui.find("Running") != null && ui.find("Cycling") != null })
            assertNull("a root among the children: ${ui.texts()}", ui.find("Music"))

            val selected = "Selected"
            assertNull(ui.find(selected))
            assertTrue(ui.click("Running"))
            assertTrue("Running not selected: ${ui.texts()}", ui.waitFor(5_000) { ui.find(selected) != null })
            assertEquals(1, ui.texts().count { it == selected })
        } finally {
            start.server.stop()
        }
    }
}
