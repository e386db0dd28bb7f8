package com.altazo.views.ui.onboarding

import com.altazo.common.compose.navigation.LocalNavigationState
import com.altazo.skylab_views.ui.onboarding.OnboardingUi
import com.altazo.views.navigation.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * Job a6: the combined e-mail-or-phone entry opens (by its route in the onboarding graph, as the
 * program's own navigation does) with its Hilt view model, in the log-in flow its route asks for.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class EmailAndPhoneEntryJobTest {

    @Test
    fun theEntryOpensWithItsViewModel() {
        val ui = OnboardingUi.host("device-email-and-phone")
        try {
            ui.launch()
            val nav = LocalNavigationState.onboardingNavigation.getNavController
            ui.activity.runOnUiThread { nav.navigate(Screen.EmailAndPhoneEntry.route) }
            assertTrue(ui.waitFor(10_000) { ui.screen()?.startsWith(Screen.EmailAndPhoneEntry.route) == true })
            ui.frames(20)
            val store = nav.currentBackStackEntry!!.viewModelStore
            val vm = store.keys().map { store[it] }.filterIsInstance<EmailAndPhoneEntryViewModel>().single()
            assertEquals(IEmailAndPhoneEntryViewModel.FlowState.Login, vm.flowState)
        } finally {
            ui.stop()
        }
    }
}
