package com.altazo.views.ui.chat

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import com.altazo.app.start.AppStart
import com.altazo.app.start.member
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
import stubserver.Store

/**
 * Job a35: an admin's new broadcast chat: picking the "Member" tag shows its recipients (the accounts
 * of that audience at the server), and Start broadcast creates the broadcast chat for that audience
 * at the server with the name typed, then opens it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class ManageBroadcastChatTest {

    @Test
    fun aBroadcastChatIsStartedForTheTagsAudience() {
        val start = AppStart.run(keepServer = true)
        try {
            val store = start.server.store
            val me = AppStart.member(start)
            synchronized(store) {
                me.accountType = "EXECUTIVE"
                // the seeded "Member" tag (100) is the audience of that id: two accounts are in it
                Store.Audience().apply { audienceId = 100; ownerId = me.accountId; name = "Member"; store.audiences[audienceId] = this }
                for (name in listOf("Dana", "Eli")) store.addAccount(Store.Account().apply {
                    username = "$name@stub.example"; firstName = name; lastName = "Reader"; acceptedTerms = true; audienceIds.add(100L)
                })
            }
            val (ui, _) = chatTab(start)
            assertTrue("no chat list: ${ui.texts()}", ui.waitFor(20_000) { ui.find("Weekend plans") != null })
            start.activity.runOnUiThread {
                LocalNavigationState.mainInnerNavigation.getNavController.navigate(Screen.ManageBroadcastChat.createRoute(-1, ContentManagementMode.CREATE))
            }
            assertTrue("no tags: ${ui.texts()}", ui.waitFor(20_000) { ui.find("Member") != null && ui.find("Start broadcast") != null })
            assertTrue(ui.click("Member"))
            assertTrue("no recipients: ${ui.texts()}", ui.waitFor(10_000) { ui.texts().let { t -> t.indexOf("Recipients").let { it >= 0 && t.getOrNull(it + 1) == "2" } } })

            val name = ui.nodes().first { it.config.contains(SemanticsActions.SetText) }
            start.activity.runOnUiThread { name.config[SemanticsActions.SetText].action?.invoke(AnnotatedString("Club news")) }
            ui.frames(5)
            assertTrue(ui.click("Start broadcast"))
            assertTrue("not created", ui.waitFor(20_000) { synchronized(store) { store.albums.values.any { it.title == "Club news" } } })
            val chat = synchronized(store) { store.albums.values.first { it.title == "Club news" } }
            assertEquals(me.accountId, chat.ownerId)
            assertEquals("chat_broadcast", chat.albumType)
            assertEquals(listOf(100L), chat.audienceIds.toList())
            assertTrue("the chat does not open: ${ui.texts()}", ui.waitFor(20_000) { ui.find("Club news") != null && ui.find("Message") != null })
        } finally {
            start.server.stop()
        }
    }
}
