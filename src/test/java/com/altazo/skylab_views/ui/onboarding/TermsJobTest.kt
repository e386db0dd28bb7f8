package com.altazo.skylab_views.ui.onboarding

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.altazo.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * Terms on the guest path: "Continue as guest" shows the terms page that the server serves in a
 * web view; once the page has loaded (the web view's part, done here as the host) "Accept" creates the
 * guest account at the server, signs in to it and goes on to "who are you".
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class TermsJobTest {

    private fun webView(v: View): WebView? = v as? WebView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    @Test
    fun acceptingTheTermsAsGuestCreatesTheGuestAccount() {
        val ui = OnboardingUi.host("device-terms")
        try {
            ui.launch()
            val before = ui.store.accounts.size
            ui.click("Continue as guest")
            assertTrue(ui.texts().toString(), ui.waitFor(20_000) { ui.screen()?.endsWith("tos") == true && webView(ui.activity.window.decorView) != null })
            val web = webView(ui.activity.window.decorView)!!
            val url = ui.activity.getString(R.string.terms_of_service_url)
            assertEquals(url, shadowOf(web).lastLoadedUrl)
            ui.activity.runOnUiThread { shadowOf(web).webViewClient.onPageFinished(web, url) }
            ui.frames(10)
            ui.click("Accept")
            assertTrue(ui.texts().toString(), ui.waitFor(20_000) { ui.screen()?.contains("who", true) == true })
            assertEquals(before + 1, ui.store.accounts.size)
            assertTrue(ui.store.sessionsByDevice.containsKey("device-terms"))
        } finally {
            ui.stop()
        }
    }
}
