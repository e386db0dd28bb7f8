package com.altazo.views.ui.purchase

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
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
 * Job a51's rule: with an empty cart and no card on file, the cart (opened from its link) shows zero
 * totals and "No card on file", its Purchase button is disabled, so a tap sends no order.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class ShoppingCartTest {

    @Test
    fun anEmptyCartCannotBePurchased() {
        val start = AppStart.run(keepServer = true)
        try {
            assertTrue(AppStart.signIn(start, AppStart.member(start)))
            val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
                .putExtra(Constants.EXTRA_ALTAZO_DEEP_LINK_URI_STRING, "surl://cart")
            // The start's activity is closed first, as in PaymentMethodsTest (one navigation state, the newest activity's).
            start.controller!!.pause().stop().destroy()
            val ui = Ui(Robolectric.buildActivity(MainActivity::class.java, intent).setup().get())
            assertTrue("no cart: ${ui.screen()} ${ui.texts()}", ui.waitFor(60_000) { ui.find("No card on file") != null })
            assertTrue("totals: ${ui.texts()}", ui.texts().count { it == "$0.00" } == 2)

            // A tap reaches a button only while it is enabled.
            var button = ui.find("Purchase")
            while (button != null && !button.config.contains(SemanticsActions.OnClick)) button = button.parent
            assertNotNull(button)
            assertTrue("Purchase is enabled with an empty cart", button!!.config.contains(SemanticsProperties.Disabled))
            assertTrue(start.server.received().none { it.endsWith("/order/create") })
        } finally {
            start.server.stop()
        }
    }
}
