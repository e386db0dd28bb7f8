package com.altazo.skylab_views.ui.content_detail

import com.altazo.app.start.Ui
import com.altazo.skylab_views.ui.content.ContentScreens
import com.altazo.views.navigation.Screen
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * a23 group detail and join: a group's detail screen shows the group; its join button asks the
 * server to let the member in, and the server then holds the member's permission on the group.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class GroupDetailTest {
    private val host = ContentScreens.start()

    @After
    fun stop() = host.server.stop()

    @Test
    fun joinAGroupFromItsDetail() {
        val group = host.album("Trail Runners", "group").apply { description = "Saturday runs" }
        host.serve("""{"notificationRefreshInterval":30}""", group)
        host.launch()
        assertTrue("not signed in", host.signIn())
        val store = host.server.store
        val member = store.accountByUsername("member@stub.example")!!.accountId

        host.open(Screen.GroupDetail.createRoute(group.albumId))
        val ui = Ui(host.activity)
        assertTrue("shows ${ui.texts()}", host.waitFor(20_000) { "Trail Runners" in ui.texts() && ui.find("Join") != null })
        assertTrue(ui.click("Join"))
        fun held() = synchronized(store) { store.permission("ALBUM", group.albumId, member) }
        assertTrue("not let in; shows ${ui.texts()}", host.waitFor(20_000) { held() != null })
    }
}
