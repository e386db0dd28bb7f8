package com.altazo.views.ui.content_detail

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.altazo.app.start.Ui
import com.altazo.skylab_views.ui.content.ContentScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import stubserver.Store
import java.io.ByteArrayOutputStream

/**
 * Text post detail from the feed: a finger on a text post in the feed opens its detail, whose header
 * shows how long ago the post was made (from the album's creation time) and the post's own text, and which
 * draws the post's picture (of an ordinary size, 800x600).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class TextPostDetailTest {
    private val host = ContentScreens.start()

    @After
    fun stop() = host.server.stop()

    @Test
    fun aTextPostTappedInTheFeedShowsItsAgeAndText() {
        val green = Color.rgb(40, 160, 90)
        val store = host.server.store
        val picture = synchronized(store) { Store.Asset().apply { assetId = store.nextId(); ownerId = 1; fileName = "stretch.png"; contentType = "image/png"
            fullURL = host.server.baseUrl + "/media/$assetId"; store.assets[assetId] = this
            bytes = ByteArrayOutputStream().also { Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).apply { eraseColor(green) }
                .compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray() } }
        val post = host.album("", "textpost").apply {
            description = "Morning stretch"; created = System.currentTimeMillis() - 3 * 3_600_000L - 60_000L
            coverAssetId = picture.assetId; assetIds.add(picture.assetId)
        }
        host.serve("""{"notificationRefreshInterval":30,"homeTabItemName":"Feed",
            "feedview":{"active":true,"categories":[{"title":"Latest","albumTypes":["textpost"],"active":true,"order":1}]}}""", post)
        host.launch()
        assertTrue("not signed in", host.signIn())
        assertEquals(listOf("Morning stretch"), host.rowTitles(tab = true))

        val ui = Ui(host.activity)
        assertTrue(ui.tapByFinger("Morning stretch"))
        assertTrue("shows ${ui.texts()}", host.waitFor(20_000) { "3 hours ago" in ui.texts() })
        assertTrue("no text on the detail: ${ui.texts()}", host.waitFor(5_000) { "Morning stretch" in ui.texts() })
        // its 800x600 picture is drawn on the detail (once the feed's card, which draws it too, is gone)
        host.frames(10)
        val v = host.activity.window.decorView
        fun greens() = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888).also { v.draw(Canvas(it)) }
            .let { b -> IntArray(b.width * b.height).also { b.getPixels(it, 0, b.width, 0, 0, b.width, b.height) } }.count { it == green }
        assertTrue("the detail draws no picture", host.waitFor(20_000) { greens() > 10_000 })

        // another member comments meanwhile; a finger pulls the detail down, and its comment count, in the social row
        // and in the top bar (each its number and its button's description), is the server's 1
        synchronized(store) { Store.Note().apply { noteId = store.nextId(); ownerId = 1; notableType = "ALBUM"
            notableId = post.albumId; comment = "Me too"; store.notes[noteId] = this } }
        host.activity.runOnUiThread {
            val t = android.os.SystemClock.uptimeMillis()
            fun touch(action: Int, ms: Long, y: Float) = android.view.MotionEvent.obtain(t, t + ms, action, v.width / 2f, y, 0)
                .also { v.dispatchTouchEvent(it) }.recycle()
            touch(android.view.MotionEvent.ACTION_DOWN, 0, v.height * 0.3f)
            for (i in 1..10) touch(android.view.MotionEvent.ACTION_MOVE, i * 16L, v.height * (0.3f + 0.05f * i))
            touch(android.view.MotionEvent.ACTION_UP, 200, v.height * 0.8f)
        }
        assertTrue("shows ${ui.texts()}", host.waitFor(20_000) { ui.texts().count { it == "1" } == 4 })
    }
}
