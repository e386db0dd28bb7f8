package com.altazo.common.compose.ui.photos

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.altazo.app.start.AppStart
import com.altazo.app.start.Ui
import com.altazo.app.start.signIn
import androidx.lifecycle.ViewModelProvider
import com.altazo.common.compose.navigation.LocalNavigationState
import com.altazo.skylab_views.ui.edit.viewmodels.EditProfileViewModel
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * Photo picker: Edit profile's "Pick an avatar" opens the picker on the pictures of the
 * white label's avatar pack (an album at the server, whose pictures are asked of the server); the
 * one tapped comes back to Edit profile as the profile image.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class PhotoPickerTest {

    @Test
    fun thePickedAvatarBecomesTheProfileImage() {
        val start = AppStart.run(keepServer = true)
        try {
            val base = start.server.baseUrl
            assertTrue("not signed in", AppStart.signIn(start))
            val ui = Ui(start.activity)
            assertTrue(ui.click("Profile"))
            assertTrue("no profile: ${ui.texts()}", ui.waitFor(15_000) { ui.find("Followers") != null })
            assertTrue("no pencil: ${ui.texts()}", ui.tap("Edit"))
            val nav = LocalNavigationState.mainInnerNavigation.getNavController
            assertTrue("no edit screen", ui.waitFor(15_000) { nav.currentDestination?.route == "profile/edit" && ui.find("Save") != null })
            // the profile image (the first control under the app bar) offers its options; "Pick an avatar" is the last one
            val image = ui.nodes().filter { it.config.contains(SemanticsActions.OnClick) && it.boundsInRoot.top > 60f }.minByOrNull { it.boundsInRoot.top }!!
            start.activity.runOnUiThread { image.config[SemanticsActions.OnClick].action?.invoke() }
            fun picks() = ui.nodes().filter { "Pick an avatar" in (it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } ?: emptyList()) }
            assertTrue("no options: ${ui.texts()}", ui.waitFor(10_000) { picks().size == 2 })
            var option: SemanticsNode? = picks().last()
            while (option != null && !option.config.contains(SemanticsActions.OnClick)) option = option.parent
            start.activity.runOnUiThread { option!!.config[SemanticsActions.OnClick].action?.invoke() }
            assertTrue("no picker: ${ui.texts()}", ui.waitFor(15_000) { ui.find("Choose an image") != null })
            assertTrue("pictures not asked: ${start.server.received()}", ui.waitFor(15_000) {
                start.server.received().containsAll(listOf("/assets/avatar_1.png", "/assets/avatar_2.png"))
            })

            // the pictures: the controls of the sheet under its title; the second one is picked
            val title = ui.find("Choose an image")!!.boundsInRoot.bottom
            val pictures = ui.nodes().filter { it.config.contains(SemanticsActions.OnClick) && it.boundsInRoot.top >= title && !it.config.contains(SemanticsActions.SetText) && it.config.getOrNull(SemanticsProperties.Text) == null && it.children.none { c -> c.config.contains(SemanticsProperties.Text) } }
            assertTrue("pictures: ${pictures.size}", pictures.size == 2)
            start.activity.runOnUiThread { pictures[1].config[SemanticsActions.OnClick].action?.invoke() }
            assertTrue("picker open", ui.waitFor(10_000) { nav.currentDestination?.route == "profile/edit" })
            val edit = ViewModelProvider(nav.getBackStackEntry("profile/edit"))[EditProfileViewModel::class.java]
            assertTrue("image ${edit.editableImageUrl}", ui.waitFor(10_000) { edit.editableImageUrl == "$base/assets/avatar_2.png" })
        } finally {
            start.server.stop()
        }
    }
}
