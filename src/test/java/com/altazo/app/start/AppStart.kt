package com.altazo.app.start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.altazo.app.activity.MainActivity
import com.altazo.common.compose.navigation.LocalNavigationState
import com.altazo.common.compose.navigation.MultiNavigationStates
import com.altazo.playfield.networkcore.support.MachTimer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.io.File
import java.io.FileOutputStream

/**
 * The host's part of program (a)'s start: start the stand-in server, launch the launcher activity
 * (MainActivity, under AppApplication from the manifest) with Robolectric, let the start-up run
 * (white-label load and sync, app config, the splash's wait) until a first screen has settled,
 * print the texts on it and save a PNG of the window under target/screens/.
 * Like a device, the host holds a device id in the setting that the SDK reads.
 */
object AppStart {

    /** The device id that the host holds (a device has one; Robolectric has none). */
    const val DEVICE_ID = "stub-device-0001"

    /** What the start reached. */
    class Result(
        val activity: MainActivity,
        /** Route of the graph the root controller shows ("onboarding", "app_main", ...). */
        val graph: String?,
        /** Route of the screen shown inside that graph. */
        val screen: String?,
        val texts: List<String>,
        val screenshot: File,
        /** The stand-in server (still running when run() was told to keep it). */
        val server: StubServer,
        /** The paths of the requests that reached the server during the start. */
        val requests: List<String>,
        /** Moves the activity on through its lifecycle (a test closes it before it opens another MainActivity). */
        val controller: org.robolectric.android.controller.ActivityController<MainActivity>? = null
    )

    fun run(timeoutMillis: Long = 60_000, keepServer: Boolean = false): Result {
        val server = StubServer()
        server.start(StubServer.DEFAULT_PORT)
        try {
            // The device's part: the SDK reads the device id from Settings.Secure under its key when
            // the start-up initialises it (Altazo.initialize, again after the white-label load).
            Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, MachTimer.g(""), DEVICE_ID)
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            val activity = controller.get()

            // The start-up runs on IO threads and the splash waits on the main looper's clock, so
            // the host lets real time pass and runs the main looper until the splash has handed
            // over to another graph and that graph's first screen is drawn.
            val end = System.currentTimeMillis() + timeoutMillis
            var graph: String? = null
            var screen: String? = null
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
                Thread.sleep(50)
                val states = navigationStates() ?: continue
                graph = states.rootNavigation.getNavController.currentDestination?.route
                screen = graphState(states, graph)?.getNavController?.currentDestination?.route
                if (graph != null && graph != "app_start" && screen != null) break
            }
            // A few more frames so the first screen finishes its enter animation.
            repeat(20) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            }

            val decor = activity.window.decorView
            val texts = findComposeRoot(decor)?.let { texts(it.semanticsOwner.unmergedRootSemanticsNode) } ?: emptyList()
            val png = screenshot(decor, "program-a-start.png")
            println("Program (a) start: graph=$graph screen=$screen")
            texts.forEach { println("  text: $it") }
            println("  screenshot: ${png.absolutePath}")
            return Result(activity, graph, screen, texts, png, server, server.received(), controller)
        } catch (e: Throwable) {
            server.stop()
            throw e
        } finally {
            if (!keepServer) server.stop()
        }
    }

    internal fun navigationStates(): MultiNavigationStates? =
        try {
            LocalNavigationState
        } catch (e: UninitializedPropertyAccessException) {
            null
        }

    internal fun graphState(states: MultiNavigationStates, graph: String?) = when (graph) {
        "app_start" -> states.splashNavigation
        "onboarding" -> states.onboardingNavigation
        "app_main" -> states.mainNavigation
        "deep_link" -> states.deepLinkNavigation
        "stand_alone" -> states.standaloneNavigation
        "app_specific" -> states.appSpecificNavigation
        else -> null
    }

    private fun texts(n: SemanticsNode): List<String> =
        (n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            n.children.flatMap { texts(it) }

    internal fun findComposeRoot(v: View): ViewRootForTest? {
        if (v is ViewRootForTest) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) findComposeRoot(v.getChildAt(i))?.let { return it }
        return null
    }

    private fun screenshot(v: View, name: String): File {
        val bmp = Bitmap.createBitmap(maxOf(v.width, 1), maxOf(v.height, 1), Bitmap.Config.ARGB_8888)
        v.draw(Canvas(bmp))
        val f = File(System.getProperty("screenshot.dir", "target/screens"), name).apply { parentFile?.mkdirs() }
        FileOutputStream(f).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return f
    }
}
