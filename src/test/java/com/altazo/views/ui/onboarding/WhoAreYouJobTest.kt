package com.altazo.views.ui.onboarding

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.altazo.app.R
import com.altazo.skylab_views.ui.onboarding.OnboardingUi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import stubserver.Store

private fun webView(v: View): WebView? = v as? WebView
    ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

/** A new guest accepts the terms (the web view's part done as the host) and reaches "who are you". */
internal fun OnboardingUi.guestToWhoAreYou() {
    launch()
    click("Continue as guest")
    assertTrue(waitFor(20_000) { screen()?.endsWith("tos") == true && webView(activity.window.decorView) != null })
    val web = webView(activity.window.decorView)!!
    activity.runOnUiThread { shadowOf(web).webViewClient.onPageFinished(web, activity.getString(R.string.terms_of_service_url)) }
    frames(10)
    click("Accept")
    assertTrue(texts().toString(), waitFor(20_000) { screen() == "who_are_you" && has("Username") })
}

/**
 * "Who are you", after the guest's terms: the handle is checked at the server as it is typed; one
 * that another user holds stops Next with a message; a free one lets Next save the names at the server
 * and go on to the interests step.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class WhoAreYouJobTest {

    @Test
    fun aTakenHandleStopsNextAndAFreeOneSavesTheProfile() {
        val ui = OnboardingUi.host("device-who")
        try {
            ui.store.audiences[1L] = Store.Audience().apply { audienceId = 1L; name = "@taken1"; audienceType = "USER_MENTION" }
            ui.guestToWhoAreYou()
            ui.type("First name", "Ann")
            ui.type("Last name", "Lee")
            ui.type("Username", "taken1")
            ui.frames(10)
            ui.click("Next")
            assertTrue(ui.texts().toString(), ui.waitFor(10_000) { ui.has("That username is taken.") })
            assertEquals("who_are_you", ui.screen())

            ui.type("Username", "annlee")
            ui.frames(10)
            ui.click("Next")
            assertTrue(ui.texts().toString(), ui.waitFor(20_000) { ui.screen() == "onboarding/interests" })
            val ann = ui.store.accounts.values.single { it.firstName == "Ann" }
            assertEquals("Lee", ann.lastName)
            assertEquals(ann.accountId, ui.store.sessionsByDevice["device-who"])
            val handle = ui.store.audiences[ann.personalAudienceId]
            assertTrue("handle not saved", handle?.name?.contains("annlee") == true && handle.audienceType == "USER_MENTION")
        } finally {
            ui.stop()
        }
    }
}
