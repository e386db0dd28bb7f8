package com.altazo.views.ui.notifications

import com.altazo.app.start.AppStart
import com.altazo.app.start.Ui
import com.altazo.app.start.member
import com.altazo.app.start.signIn
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import stubserver.Store

/**
 * The app bar's notification badge counts the member's unread notifications at the server;
 * tapping it opens the notification centre, which lists them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class NotificationListTest {

    @Test
    fun theBadgeCountsUnreadNotificationsAndOpensTheList() {
        val start = AppStart.run(keepServer = true)
        try {
            val store = start.server.store
            val me = AppStart.member(start)
            synchronized(store) {
                val sender = store.addAccount(Store.Account().apply {
                    username = "nina@stub.example"; emailAddress = username; password = "pass"
                    firstName = "Nina"; lastName = "Notes"; acceptedTerms = true
                })
                for (text in listOf("Nina liked your post", "Nina started following you")) {
                    store.notifications.add(Store.Notification().apply {
                        notificationMessageId = store.nextId(); receiverAccountId = me.accountId
                        senderAccountId = sender.accountId; event = "CUSTOM"; message = text
                    })
                }
            }
            assertTrue("not signed in", AppStart.signIn(start))
            val ui = Ui(start.activity)
            assertTrue("no badge: ${ui.texts()}", ui.waitFor(40_000) { ui.find("2") != null })
            assertTrue(ui.click("2"))
            assertTrue("not listed: ${ui.texts()}", ui.waitFor(20_000) {
                ui.texts().any { "Nina liked your post" in it } && ui.texts().any { "Nina started following you" in it }
            })
        } finally {
            start.server.stop()
        }
    }
}
