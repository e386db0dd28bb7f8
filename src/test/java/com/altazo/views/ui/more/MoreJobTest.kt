package com.altazo.views.ui.more

import android.content.Intent
import com.altazo.app.start.AppStart
import com.altazo.app.start.Ui
import com.altazo.app.start.member
import com.altazo.app.start.signIn
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The More tab shows the grid of entries that the server's app config turns on; "Share the app"
 * posts the share at the server and offers the app's invitation address to the share sheet; Log out
 * closes the session at the server and returns to the start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class MoreJobTest {

    @Test
    fun theMoreGridSharesTheAppAndLogsOut() {
        val start = AppStart.run(keepServer = true)
        try {
            val store = start.server.store
            val member = AppStart.member(start)
            assertTrue("not signed in", AppStart.signIn(start, member))
            val ui = Ui(start.activity)
            assertTrue(ui.click("More"))
            for (entry in listOf("Share the app", "Account settings", "People", "Leaderboard")) {
                assertTrue("no $entry: ${ui.texts()}", ui.waitFor(10_000) { ui.find(entry) != null })
            }

            val albums = store.albums.size
            assertTrue(ui.click("Share the app"))
            val chooser = shadowOf(start.activity.application).nextStartedActivity
            assertNotNull(chooser)
            val invite = JsonParser.parseString(store.appConfigs.values.first().configJson).asJsonObject["applicationInvitePageUrl"].asString
            assertEquals(invite, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.getStringExtra(Intent.EXTRA_TEXT))
            assertTrue(ui.waitFor(10_000) { store.albums.size == albums + 1 })
            assertEquals(member.accountId, store.albums.values.last().ownerId)

            assertTrue(ui.click("Log out"))
            assertTrue(ui.texts().toString(), ui.waitFor(20_000) { ui.graph() == "onboarding" && ui.find("Continue as guest") != null })
            assertTrue(store.sessionsByDevice.values.none { it == member.accountId })
        } finally {
            start.server.stop()
        }
    }
}
