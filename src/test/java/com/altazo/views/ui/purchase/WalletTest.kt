package com.altazo.views.ui.purchase

import androidx.compose.ui.semantics.SemanticsActions
import com.altazo.app.start.AppStart
import com.altazo.app.start.Ui
import com.altazo.app.start.member
import com.altazo.app.start.signIn
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * A signed-in member with an order at the server opens More's Wallet: the wallet draws its
 * ticket balance and tabs, and its Purchases tab lists the order that the server holds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class WalletTest {

    @Test
    fun theWalletListsTheMembersOrders() {
        val start = AppStart.run(keepServer = true)
        try {
            val account = AppStart.member(start)
            assertTrue(AppStart.signIn(start, account))
            // The member's order of a free item, held at the server (made there by another device).
            val orderId = synchronized(start.server.store) {
                val store = start.server.store
                stubserver.Store.Order().apply {
                    orderId = store.nextId(); accountId = account.accountId; currencyType = "VOID"
                    cart = """[{"orderItemType":"OFFER","orderItemId":5,"quantity":1}]"""
                    store.orders[orderId] = this
                }.orderId
            }

            val ui = Ui(start.activity)
            assertTrue(ui.click("More"))
            // the user scrolls More's grid down to its Wallet entry
            assertTrue("no Wallet entry: ${ui.texts()}", ui.waitFor(10_000) {
                ui.nodes().firstOrNull { it.config.contains(SemanticsActions.ScrollBy) }?.let { grid ->
                    start.activity.runOnUiThread { grid.config[SemanticsActions.ScrollBy].action?.invoke(0f, 100f) }
                }
                ui.find("Wallet") != null
            })
            assertTrue(ui.click("Wallet"))
            assertTrue("no wallet: ${ui.screen()} ${ui.texts()}", ui.waitFor(60_000) { ui.find("Purchases") != null })
            for (text in listOf("Ticket balance: 0", "Offers", "Reservations", "Subscriptions")) assertNotNull(text, ui.find(text))

            assertTrue(ui.click("Purchases"))
            assertTrue("order not listed: ${ui.texts()}", ui.waitFor(20_000) { ui.find("Order: $orderId") != null })
        } finally {
            start.server.stop()
        }
    }
}
