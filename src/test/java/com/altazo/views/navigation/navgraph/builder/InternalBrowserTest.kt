package com.altazo.views.navigation.navgraph.builder

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.altazo.app.R
import com.altazo.app.start.AppStart
import com.altazo.app.start.Ui
import com.altazo.app.start.signIn
import com.altazo.common.compose.navigation.LocalNavigationState
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainViewModel
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * A link of kind internal_url opens the in-app browser, whose web view loads the address;
 * one of kind external_url goes to the device's browser (a view intent with the address).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class InternalBrowserTest {

    private fun webView(v: View): WebView? = v as? WebView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    @Test
    fun internalLinksOpenTheInAppBrowserAndExternalOnesTheDevicesBrowser() {
        val start = AppStart.run(keepServer = true)
        try {
            assertTrue("not signed in", AppStart.signIn(start))
            val ui = Ui(start.activity)
            val root = LocalNavigationState.rootNavigation.getNavController.currentBackStackEntry!!.viewModelStore
            // the main views' navigation settings, which the screens' internal_url / external_url actions call
            val settings = root.keys().map { root[it] }.filterIsInstance<MainViewModel>().single().internalNavigationSettings
            val url = start.activity.getString(R.string.terms_of_service_url)

            start.activity.runOnUiThread { settings.toInternalBrowser(MainScope(), url, true) }
            assertTrue(ui.waitFor(10_000) {
                LocalNavigationState.mainInnerNavigation.getNavController.currentDestination?.route?.startsWith(Screen.InternalBrowser.route) == true
            })
            assertTrue("no page: ${ui.texts()}", ui.waitFor(10_000) { webView(start.activity.window.decorView)?.let { shadowOf(it).lastLoadedUrl } == url })

            val app = shadowOf(RuntimeEnvironment.getApplication())
            while (app.nextStartedActivity != null) Unit
            start.activity.runOnUiThread { settings.toInternalBrowser(MainScope(), url, false) }
            ui.frames(5)
            val view = app.nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, view?.action)
            assertEquals(url, view?.dataString)
        } finally {
            start.server.stop()
        }
    }
}
