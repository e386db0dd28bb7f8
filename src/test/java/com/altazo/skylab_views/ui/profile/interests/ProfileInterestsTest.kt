package com.altazo.skylab_views.ui.profile.interests

import androidx.compose.ui.semantics.SemanticsActions
import com.altazo.app.start.AppStart
import com.altazo.app.start.Ui
import com.altazo.app.start.member
import com.altazo.app.start.signIn
import com.altazo.common.compose.navigation.LocalNavigationState
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * Edit profile's "Edit interests" lists the curated tags as chips under their tabs; a
 * picked one is kept on the account at the server when the screen is done.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class ProfileInterestsTest {

    @Test
    fun aPickedInterestIsKeptOnTheAccount() {
        val start = AppStart.run(keepServer = true)
        try {
            val me = AppStart.member(start)
            assertTrue("not signed in", AppStart.signIn(start))
            val ui = Ui(start.activity)
            assertTrue(ui.click("Profile"))
            assertTrue("no profile: ${ui.texts()}", ui.waitFor(15_000) { ui.find("Followers") != null })
            assertTrue("no pencil: ${ui.texts()}", ui.tap("Edit"))
            val shown = { LocalNavigationState.mainInnerNavigation.getNavController.currentDestination?.route }
            assertTrue("no edit screen: ${shown()}", ui.waitFor(15_000) { shown() == "profile/edit" && ui.find("Save") != null })

            // the interests row is the form's last: scroll the form down to it
            val form = ui.nodes().first { it.config.contains(SemanticsActions.ScrollBy) }
            start.activity.runOnUiThread { form.config[SemanticsActions.ScrollBy].action?.invoke(0f, 5000f) }
            assertTrue("no interests row: ${ui.texts()}", ui.waitFor(5_000) { ui.find("Edit interests") != null })

            assertTrue(ui.click("Edit interests"))
            // each tab's heading with its tags as chips to pick
            assertTrue("no interests: ${ui.texts()}", ui.waitFor(20_000) {
                shown() == "profile/interests" && ui.find("Location") != null && ui.find("Downtown") != null
            })
            assertTrue(ui.click("Downtown"))
            assertTrue(ui.click("Done"))
            val downtown = synchronized(start.server.store) { start.server.store.tags.values.first { it.title == "Downtown" }.tagId }
            assertTrue("not kept: ${me.audienceIds}", ui.waitFor(10_000) { synchronized(start.server.store) { downtown in me.audienceIds } })
        } finally {
            start.server.stop()
        }
    }
}
