package com.altazo.views.ui.purchase

import androidx.compose.ui.semantics.SemanticsActions
import com.altazo.app.start.AppStart
import com.altazo.app.start.Ui
import com.altazo.app.start.member
import com.altazo.app.start.signIn
import com.altazo.common.compose.navigation.LocalNavigationState
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import stubserver.OrderEndpoints

/**
 * A member whose card order of a pair of gloves went through opens More's Wallet: the Purchases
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
            // the wallet opened in the main tabs' own navigation
            val shown = { LocalNavigationState.mainInnerNavigation.getNavController.currentDestination?.route }
            assertTrue("no item detail: ${shown()} ${ui.texts()}", ui.waitFor(20_000) {
                shown()?.startsWith("purchase_item_detail") == true && ui.find("Padded summer gloves") != null && ui.find("Cycling Gloves") != null
            })
        } finally {
            start.server.stop()
        }
    }
}
