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
import stubserver.OrderEndpoints

/**
 * Job a54: a member whose card order of a pair of gloves went through opens the wallet: the Purchases
 * tab opens the order's detail (its items and total), and the Offers tab opens the purchased item's
 * detail, both as the server holds them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class PurchaseOrderDetailTest {

    @Test
    fun theWalletOpensAnOrderAndItsItem() {
        val start = AppStart.run(keepServer = true)
        try {
            val account = AppStart.member(start)
            assertTrue(AppStart.signIn(start, account))
            val store = start.server.store
            val orderId = synchronized(store) {
                stubserver.Store.Order().apply {
                    orderId = store.nextId(); accountId = account.accountId; currencyType = "CASH"
                    cart = """[{"orderItemType":"OFFER","orderItemId":501,"quantity":2}]"""
                    store.orders[orderId] = this
                }.orderId
            }
            OrderEndpoints.setPaid(store, orderId)

            val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
                .putExtra(Constants.EXTRA_ALTAZO_DEEP_LINK_URI_STRING, "surl://wallet")
            // The start's activity is closed first, as in PaymentMethodsTest (one navigation state, the newest activity's).
            start.controller!!.pause().stop().destroy()
            val ui = Ui(Robolectric.buildActivity(MainActivity::class.java, intent).setup().get())
            assertTrue("no wallet: ${ui.screen()} ${ui.texts()}", ui.waitFor(60_000) { ui.find("Purchases") != null })
            assertTrue(ui.click("Purchases"))
            assertTrue("order not listed: ${ui.texts()}", ui.waitFor(20_000) { ui.find("Order: $orderId") != null })
            assertTrue(ui.click("Order: $orderId"))
            assertTrue("no order detail: ${ui.texts()}", ui.waitFor(20_000) { ui.find("Total:") != null })
            for (text in listOf("Cycling Gloves (x2)", "\$49.00")) assertNotNull("$text: ${ui.texts()}", ui.find(text))

            ui.activity.runOnUiThread { ui.activity.onBackPressedDispatcher.onBackPressed() }
            assertTrue("no wallet: ${ui.texts()}", ui.waitFor(20_000) { ui.find("Offers") != null })
            assertTrue(ui.click("Offers"))
            assertTrue("no purchased offer: ${ui.texts()}", ui.waitFor(20_000) { ui.find("REDEEM") != null && ui.find("Cycling Gloves") != null })
            assertTrue(ui.click("Cycling Gloves"))
            assertTrue("no item detail: ${ui.screen()} ${ui.texts()}", ui.waitFor(20_000) {
                ui.screen()?.startsWith("purchase_item_detail") == true && ui.find("Padded summer gloves") != null && ui.find("Cycling Gloves") != null
            })
        } finally {
            start.server.stop()
        }
    }
}
