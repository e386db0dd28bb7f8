package com.altazo.skylab_views.ui.onboarding

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.altazo.app.activity.MainActivity
import com.altazo.common.compose.navigation.LocalNavigationState
import com.altazo.playfield.networkcore.support.MachTimer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.time.Duration

/**
 * Drives program (a) as a user does for the onboarding tests: the host's part (the stand-in server,
 * the device id the SDK reads), MainActivity launched under Robolectric, and taps and typing on the
 * Compose nodes found by their texts (in the activity's window or an open dialog's).
 */
class OnboardingUi private constructor(val server: StubServer) {

    lateinit var activity: MainActivity
        private set

    companion object {
        /** Starts the stand-in server and gives the device its id; launch() opens the program. */
        fun host(deviceId: String): OnboardingUi {
            val server = StubServer()
            server.start(StubServer.DEFAULT_PORT)
            Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, MachTimer.g(""), deviceId)
            return OnboardingUi(server)
        }
    }

    val store get() = server.store

    /** Launches MainActivity and waits for the splash to hand over to the first screen. */
    fun launch(): OnboardingUi {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        check(waitFor(60_000) { graph() != null && graph() != "app_start" && screen() != null }) { "no first screen" }
        frames(20)
        return this
    }

    fun stop() = server.stop()

    fun frames(n: Int = 10) = repeat(n) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20)
        draw()
    }

    /**
     * The display's part: a device draws the window after each change, and Compose measures and lays out
     * what changed while it draws; Robolectric draws nothing after the first layout.
     */
    private fun draw() {
        if (!::activity.isInitialized) return
        val v = activity.window.decorView
        if (v.width > 0 && v.height > 0) v.draw(Canvas(Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)))
    }

    /** Runs the program until cond holds or ms have passed. */
    fun waitFor(ms: Long, cond: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            frames(1)
            try { if (cond()) return true } catch (e: Exception) { }
            Thread.sleep(30)
        }
        return false
    }

    fun graph(): String? = try {
        LocalNavigationState.rootNavigation.getNavController.currentDestination?.route
    } catch (e: UninitializedPropertyAccessException) { null }

    fun screen(): String? = try {
        val s = LocalNavigationState
        when (graph()) {
            "onboarding" -> s.onboardingNavigation; "app_main" -> s.mainNavigation; "deep_link" -> s.deepLinkNavigation
            else -> null
        }?.getNavController?.currentDestination?.route
    } catch (e: UninitializedPropertyAccessException) { null }

    private fun roots(): List<View> =
        listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView) + activity.window.decorView

    /** Every Compose root in the view tree (a screen may hold Compose inside a view inside Compose). */
    private fun composeRoots(v: View): List<ViewRootForTest> =
        (if (v is ViewRootForTest) listOf(v) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { composeRoots(v.getChildAt(it)) } else emptyList())

    private fun nodes(): List<SemanticsNode> = roots().flatMap { r ->
        composeRoots(r).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }

    private fun textsOf(n: SemanticsNode): List<String> =
        (n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text) +
            (n.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())

    fun texts(): List<String> = nodes().flatMap { textsOf(it) }.filter { it.isNotBlank() }

    fun has(text: String) = texts().any { it.contains(text, true) }

    private fun find(text: String): SemanticsNode =
        nodes().firstOrNull { n -> textsOf(n).any { it.equals(text, true) } }
            ?: nodes().firstOrNull { n -> textsOf(n).any { it.contains(text, true) } }
            ?: throw AssertionError("no node '$text' on ${screen()}: ${texts()}")

    private fun up(n: SemanticsNode, key: SemanticsPropertyKey<*>): SemanticsNode? {
        var c: SemanticsNode? = n
        while (c != null) { if (c.config.contains(key)) return c; c = c.parent }
        return null
    }

    /** Taps the node showing the text (or its nearest clickable parent). */
    fun click(text: String) {
        val n = up(find(text), SemanticsActions.OnClick) ?: throw AssertionError("'$text' is not clickable")
        if (n.config.contains(SemanticsProperties.Disabled)) throw AssertionError("'$text' is disabled")
        activity.runOnUiThread { n.config[SemanticsActions.OnClick].action?.invoke() }
        frames(15)
    }

    /** Taps the field labelled with the text, as a finger does (it takes the focus), and types the value. */
    fun type(label: String, value: String) {
        val n = up(find(label), SemanticsActions.SetText) ?: throw AssertionError("'$label' is not a text field")
        up(n, SemanticsActions.RequestFocus)?.let { f ->
            activity.runOnUiThread { f.config[SemanticsActions.RequestFocus].action?.invoke() }; frames(3)
        }
        activity.runOnUiThread { n.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(value)) }
        frames(5)
    }
}
