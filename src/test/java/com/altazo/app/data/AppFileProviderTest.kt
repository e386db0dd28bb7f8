package com.altazo.app.data

import com.altazo.app.repository.DefaultFileAuthority
import com.altazo.app.start.AppStart
import com.altazo.common.help.FileHelp
import com.altazo.common.help.FileHelpKt
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The camera capture of CreatePostView makes its temp file and content URI the way this
 * test does (FileHelp.createTempFile, FileHelpKt.getUriForFile with the app's file authority); the
 * manifest's AppFileProvider answers for that URI, which the camera app is handed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class AppFileProviderTest {

    @Test
    fun cameraCaptureUriIsServedByTheProvider() {
        val context = AppStart.run().activity
        val file = FileHelp.createTempFile(context, null, ".png")
        val uri = FileHelpKt.getUriForFile(context, DefaultFileAuthority().authority, file)
        assertEquals("content", uri.scheme)
        assertEquals("com.skylab.mindmovies.provider", uri.authority)
        // The provider declared for that authority answers for the URI (as the camera app asks it).
        assertEquals("image/png", context.contentResolver.getType(uri))
    }
}
