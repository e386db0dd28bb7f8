package com.altazo.skylab_views.ui.edit

import com.altazo.app.start.AppStart
import com.altazo.app.start.Ui
import com.altazo.app.start.member
import com.altazo.app.start.signIn
import com.altazo.common.compose.navigation.LocalNavigationState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * On the own profile the pencil at the top right, with its word Edit, opens Edit profile; a
 * changed first name is saved to the server with Save.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class EditProfileTest {

    @Test
    fun savedEditsReachTheServer() {
        val start = AppStart.run(keepServer = true)
        try {
            val me = AppStart.member(start)
            assertTrue("not signed in", AppStart.signIn(start))
            val ui = Ui(start.activity)
            assertTrue(ui.click("Profile"))
            assertTrue("no profile: ${ui.texts()}", ui.waitFor(15_000) { ui.find("Followers") != null })

            // the pencil, found by its word under it
            assertTrue("no word on the pencil: ${ui.texts()}", ui.shows("Edit"))
            assertTrue(ui.tap("Edit"))
            val shown = { LocalNavigationState.mainInnerNavigation.getNavController.currentDestination?.route }
            assertTrue("no edit screen: ${shown()}", ui.waitFor(15_000) { shown() == "profile/edit" && ui.find("Save") != null })

            assertTrue(ui.type("Stub", "Stella"))
            assertTrue(ui.click("Save"))
            assertTrue("not saved", ui.waitFor(10_000) { synchronized(start.server.store) { me.firstName == "Stella" } })
            synchronized(start.server.store) { assertEquals("Member", me.lastName) }
        } finally {
            start.server.stop()
        }
    }
}
