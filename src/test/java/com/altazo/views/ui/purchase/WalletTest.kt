package com.altazo.views.ui.purchase

import android.content.Intent
import com.altazo.app.activity.MainActivity
import com.altazo.app.start.AppStart
import com.altazo.app.start.Ui
import com.altazo.app.start.member
import com.altazo.app.start.signIn
import com.altazo.app_common.datamodel.general.Constants
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * Job a53: a signed-in member with an order at the server opens the wallet link: the wallet draws its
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

            val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
                .putExtra(Constants.EXTRA_ALTAZO_DEEP_LINK_URI_STRING, "surl://wallet")
            // The start's activity is closed first, as in PaymentMethodsTest (one navigation state, the newest activity's).
            start.controller!!.pause().stop().destroy()
            val ui = Ui(Robolectric.buildActivity(MainActivity::class.java, intent).setup().get())
            assertTrue("no wallet: ${ui.screen()} ${ui.texts()}", ui.waitFor(60_000) { ui.find("Purchases") != null })
            for (text in listOf("Ticket balance: 0", "Offers", "Reservations", "Subscriptions")) assertNotNull(text, ui.find(text))

            assertTrue(ui.click("Purchases"))
            assertTrue("order not listed: ${ui.texts()}", ui.waitFor(20_000) { ui.find("Order: $orderId") != null })
        } finally {
            start.server.stop()
        }
    }
}
