package com.altazo.skylab_views.ui.content_detail

import com.altazo.app.start.Ui
import com.altazo.skylab_views.ui.content.ContentScreens
import androidx.compose.ui.semantics.SemanticsActions
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * Group detail and join: a group's detail screen, opened from More's Groups, shows the group; its join
 * button asks the server to let the member in, and the server then holds the member's permission on the group.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w320dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class GroupDetailTest {
    private val host = ContentScreens.start()

    @After
    fun stop() = host.server.stop()

    @Test
    fun joinAGroupFromItsDetail() {
        val group = host.album("Trail Runners", "group", "{}").apply { description = "Saturday runs" }
        host.serve(host.server.store.appConfigs.values.first().configJson, group) // the deployment's More Groups entry
        host.launch()
        assertTrue("not signed in", host.signIn())
        val store = host.server.store
        val member = store.accountByUsername("member@stub.example")!!.accountId

        val ui = Ui(host.activity)
        assertTrue(ui.click("More"))
        assertTrue("no More grid: ${ui.texts()}", ui.waitFor(30_000) { ui.find("Share the app") != null })
        val grid = ui.nodes().first { it.config.contains(SemanticsActions.ScrollToIndex) }
        host.activity.runOnUiThread { grid.config[SemanticsActions.ScrollToIndex].action?.invoke(8) }
        assertTrue("no Groups: ${ui.texts()}", ui.waitFor(10_000) { ui.find("Groups") != null } && ui.click("Groups"))
        assertTrue("no groups: ${ui.texts()}", ui.waitFor(20_000) { ui.find("Trail Runners") != null } && ui.click("Trail Runners"))
        assertTrue("shows ${ui.texts()}", host.waitFor(20_000) { "Trail Runners" in ui.texts() && ui.find("Join") != null })
        assertTrue(ui.click("Join"))
        fun held() = synchronized(store) { store.permission("ALBUM", group.albumId, member) }
        assertTrue("not let in; shows ${ui.texts()}", host.waitFor(20_000) { held() != null })
    }
}
