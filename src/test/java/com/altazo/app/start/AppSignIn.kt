package com.altazo.app.start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.altazo.app.activity.MainActivity
import org.robolectric.Shadows.shadowOf
import stubserver.Store
import java.time.Duration

/**
 * Signing in through the Welcome screen, for the tests that need a signed-in user, and
 * the few user steps it takes on program (a)'s Compose screens (find a node by its text, run its
 * SetText or OnClick action, let frames pass).
 */

/** A member account that the stand-in server holds (created in its Store when missing). */
fun AppStart.member(
    start: AppStart.Result,
    email: String = "member@stub.example",
    password: String = "member-pass"
): Store.Account {
    val store = start.server.store
    synchronized(store) {
        store.accountByUsername(email)?.let { return it }
        return store.addAccount(Store.Account().apply {
            username = email
            emailAddress = email
            this.password = password
            firstName = "Stub"
            lastName = "Member"
            acceptedTerms = true
        })
    }
}

/**
 * Signs in as the account with the Welcome screen's email login (start run with keepServer = true)
 * and waits until the main shell ("app_main") shows its first screen; true when it did.
 */
fun AppStart.signIn(start: AppStart.Result, account: Store.Account = member(start), timeoutMillis: Long = 30_000): Boolean {
    val ui = Ui(start.activity)
    check(ui.type("Email", account.username) && ui.type("Password", account.password)) { "no login fields: ${ui.texts()}" }
    check(ui.click("Log in")) { "no Log in button: ${ui.texts()}" }
    return ui.waitFor(timeoutMillis) { ui.graph() == "app_main" && ui.screen() != null }.also { ui.frames(20) }
}

/** A user's steps on program (a)'s screens. */
class Ui(val activity: MainActivity) {

    fun frames(n: Int = 10) = repeat(n) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
        draw()
    }

    /**
     * The display's part: a device draws the window after each change, and Compose measures and lays out
     * what changed while it draws; Robolectric draws nothing after the first layout.
     */
    private fun draw() {
        val v = activity.window.decorView
        if (v.width > 0 && v.height > 0) v.draw(Canvas(Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)))
    }

    /** Lets frames pass until cond holds or the time is up; whether it held. */
    fun waitFor(timeoutMillis: Long, cond: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            frames(1)
            if (runCatching(cond).getOrDefault(false)) return true
        }
        return false
    }

    /** Route of the graph the root controller shows ("onboarding", "app_main", ...). */
    fun graph(): String? = AppStart.navigationStates()?.rootNavigation?.getNavController?.currentDestination?.route

    /** Route of the screen shown inside that graph. */
    fun screen(): String? =
        AppStart.navigationStates()?.let { AppStart.graphState(it, graph()) }?.getNavController?.currentDestination?.route

    fun nodes(): List<SemanticsNode> {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        return AppStart.findComposeRoot(activity.window.decorView)?.let { all(it.semanticsOwner.unmergedRootSemanticsNode) } ?: emptyList()
    }

    private fun labels(n: SemanticsNode): List<String> =
        (n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text) +
            (n.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())

    fun texts(): List<String> = nodes().flatMap { labels(it) }

    /** The first node whose text (or content description) is the label. */
    fun find(label: String): SemanticsNode? = nodes().firstOrNull { label in labels(it) }

    private fun withAction(n: SemanticsNode, key: SemanticsPropertyKey<*>): SemanticsNode? {
        var c: SemanticsNode? = n
        while (c != null && !c.config.contains(key)) c = c.parent
        return c
    }

    /**
     * Whether the label's text can be seen: its middle row (from the fraction `from` of its width on) holds pixels other
     * than its box's corner (the background), with a luminance contrast of at least minContrast to it.
     */
    fun shows(label: String, minContrast: Double = 1.0, from: Float = 0f): Boolean {
        val b = find(label)?.boundsInWindow ?: return false
        val v = activity.window.decorView
        val bmp = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888).also { v.draw(Canvas(it)) }
        val bg = bmp.getPixel(b.left.toInt(), b.top.toInt())
        fun lum(c: Int) = Color.luminance(c) + 0.05
        return ((b.left + b.width * from).toInt() until b.right.toInt()).any { x ->
            val p = bmp.getPixel(x, b.center.y.toInt())
            p != bg && maxOf(lum(p), lum(bg)) / minOf(lum(p), lum(bg)) >= minContrast
        }
    }

    /** Touches the node with the label at its centre, as a finger does (the touch goes to the window there); false where it has no box. */
    fun tapByFinger(label: String): Boolean {
        val at = find(label)?.boundsInWindow?.takeIf { it.width > 0 && it.height > 0 }?.center ?: return false
        activity.runOnUiThread {
            val t = SystemClock.uptimeMillis()
            for (a in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
                MotionEvent.obtain(t, t, a, at.x, at.y, 0).also { activity.window.decorView.dispatchTouchEvent(it) }.recycle()
        }
        return true
    }

    /** Taps the field with the label where it shows, as a finger does, and types the value on the keyboard that opens. */
    fun typeByFinger(label: String, value: String): Boolean {
        if (!tapByFinger(label)) return false
        val v = activity.window.decorView
        frames(5)
        val input = v.findFocus()?.onCreateInputConnection(EditorInfo()) ?: return false
        activity.runOnUiThread { input.commitText(value, 1) }
        frames(5)
        return true
    }

    /** Taps the node with the label (or the nearest clickable one around it). */
    fun click(label: String): Boolean {
        val n = find(label)?.let { withAction(it, SemanticsActions.OnClick) } ?: return false
        activity.runOnUiThread { n.config[SemanticsActions.OnClick].action?.invoke() }
        frames(15)
        return true
    }

    /** Taps where the label shows, as a finger does: the topmost clickable node under its centre (a word drawn over a button). */
    fun tap(label: String): Boolean {
        val at = find(label)?.boundsInRoot?.center ?: return false
        val n = nodes().lastOrNull { it.config.contains(SemanticsActions.OnClick) && it.boundsInRoot.contains(at) } ?: return false
        activity.runOnUiThread { n.config[SemanticsActions.OnClick].action?.invoke() }
        frames(15)
        return true
    }

    /** Types the value into the field with the label, focusing it first as a tap does. */
    fun type(label: String, value: String): Boolean {
        val n = find(label)?.let { withAction(it, SemanticsActions.SetText) } ?: return false
        withAction(n, SemanticsActions.RequestFocus)?.let { f ->
            activity.runOnUiThread { f.config[SemanticsActions.RequestFocus].action?.invoke() }
            frames(3)
        }
        activity.runOnUiThread { n.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(value)) }
        frames(5)
        return true
    }
}
