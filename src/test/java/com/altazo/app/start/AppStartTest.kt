package com.altazo.app.start

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import com.altazo.skylab_views.ui.onboarding.HubScreen
import com.altazo.views.navigation.Screen
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import stubserver.Seed

/**
 * Program (a) starts signed out: the start-up syncs the white-label settings and the app config
 * with the server, and the splash routing opens the onboarding graph at its first screen, Welcome
 * (or the portal hub when the white-label settings hold portal codes). Welcome at a phone's width
 * (320dp), in log-in mode, shows its guest button's and its Sign up's words whole.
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

        // The start reached the server: the white-label sync and the app config request.
        assertTrue(result.requests.toString(), result.requests.any { it.endsWith("/application/get") })
        assertTrue(result.requests.toString(), result.requests.any { it.endsWith("/appconfig/version/get") })

        // The settings the app applied are the server's: the seeded application's support address,
        // which the built-in asset does not hold.
        val seeded = JsonParser.parseString(result.server.store.applications[Seed.APPLICATION_ID]!!.metaData)
            .asJsonObject.getAsJsonObject("wl_items").get("support_email").asString
        val asset = RuntimeEnvironment.getApplication().assets.open("whitelabel/whitelabel.json").reader().readText()
        assertFalse(JsonParser.parseString(asset).asJsonObject.getAsJsonObject("wl_items").has("support_email"))
        assertEquals(seeded, result.activity.whiteLabelRepository.getWhiteLabelParser().supportEmail)

        val ui = Ui(result.activity)
        for (word in listOf("Continue as guest", "Sign up")) {
            val layout = mutableListOf<TextLayoutResult>()
            ui.nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == word } == true }
                .config[SemanticsActions.GetTextLayoutResult].action?.invoke(layout)
            // its first line holds the whole word, not cut with an ellipsis
            assertTrue("$word cut or wrapped", layout.single().getLineEnd(0) == word.length && !layout.single().isLineEllipsized(0))
        }
    }
}
