package com.altazo.views.ui.custom_list

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import com.altazo.app.start.AppStart
import com.altazo.app.start.Ui
import com.altazo.app.start.member
import com.altazo.app.start.signIn
import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.compose.navigation.LocalNavigationState
import com.altazo.views.navigation.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * Job a62 (its create half): a new custom list's form shows its title and description fields, and
 * SAVE sends them to the stand-in server, which keeps the list as the member's album.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class CustomListManagementTest {

    @Test
    fun aNewListsFieldsShowAndSaveCreatesIt() {
        val start = AppStart.run(keepServer = true)
        try {
            val member = AppStart.member(start)
            assertTrue("not signed in", AppStart.signIn(start, member))
            val ui = Ui(start.activity)
            val nav = LocalNavigationState.mainInnerNavigation.getNavController
            start.activity.runOnUiThread {
                nav.navigate(Screen.ManageCustomList.createRoute(-1L, ContentManagementMode.CREATE, member.accountId, emptyList(), false))
            }
            // the title field, then the description field (they carry no text of their own when empty)
            val fields = { ui.nodes().filter { it.config.contains(SemanticsActions.SetText) } }
            assertTrue("no fields: ${ui.texts()}", ui.waitFor(10_000) { fields().size >= 2 })
            for ((i, value) in listOf("Summer reads", "Books for the beach").withIndex()) {
                val n = fields()[i]
                start.activity.runOnUiThread { n.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(value)) }
                ui.frames(5)
            }
            assertTrue(ui.click("SAVE"))

            val store = start.server.store
            assertTrue("not created: ${start.server.received()}", ui.waitFor(10_000) { store.albums.values.any { it.title == "Summer reads" } })
            val list = store.albums.values.first { it.title == "Summer reads" }
            // the list's "about" travels in its metadata
            assertTrue("about not sent: ${list.metaData}", list.metaData?.contains("Books for the beach") == true)
            assertEquals(member.accountId, list.ownerId)
        } finally {
            start.server.stop()
        }
    }
}
