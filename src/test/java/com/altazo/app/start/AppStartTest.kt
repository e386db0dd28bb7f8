package com.altazo.app.start

import com.altazo.skylab_views.ui.onboarding.HubScreen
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
 * Program (a) starts signed out: after the start-up the splash routing opens the onboarding graph
 * at its first screen, Welcome (or the portal hub when the white-label settings hold portal codes).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class AppStartTest {

    @Test
    fun theStartReachesTheFirstOnboardingScreen() {
        val result = AppStart.run()
        assertEquals("onboarding", result.graph)
        assertTrue(
            "first screen was ${result.screen}",
            result.screen == Screen.Welcome.routeFormat() || result.screen == HubScreen.Hub.routeFormat()
        )
        assertTrue(result.screenshot.length() > 0)
    }
}
