package com.altazo.skylab_views.ui.post

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import com.altazo.app.start.Ui
import com.altazo.app.start.dialogClick
import com.altazo.app.start.dialogTexts
import com.altazo.common.compose.navigation.LocalNavigationState
import com.altazo.skylab_views.ui.content.ContentScreens
import com.altazo.views.repository.image.IFileAuthority
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import stubserver.Store
import java.io.File
import kotlin.math.abs

/**
 * Signed in, with the app config's home tab the feed and posting on the activity wall on,
 * the member taps the feed's post button (Create post) (its attachment buttons show their words; Camera's
 * image-storage prompt, accepted, stores the consent and opens Add media),
 * writes a post with a hashtag and posts it to the activity wall with the app bar's POST action
 * (first press: the post options, second press: post). The server then holds the post as the member's activity
 * album, linked to the hashtag's audience, and the screen goes back to where it was opened from.
 * A photo from Camera's Take photo and a picture from Library (the camera and the picker are the host's)
 * show in the attachments; the post carries the picture, uploaded first, and the feed lists it with the picture.
 * Then a second post: a GIF handed on as the GIF sheet's listener does (at an address the stand-in serves) is fetched
 * and shows in the attachments; a video from Camera's Capture video is attached and goes up with the post, which the feed lists;
 * the post's detail plays that video from where the stand-in serves it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class CreatePostTest {
    private val host = ContentScreens.start()

    @After
    fun stop() = host.server.stop()

    @Test
    fun aWallPostReachesTheServerWithItsHashtagAudienceAndTheScreenCloses() {
        host.serve("""{"notificationRefreshInterval":30,"homeTabItemName":"Feed","enablePostingOnActivityWall":true,
            "feedview":{"active":true,"categories":[{"title":"Latest","albumTypes":["activity-v2"],"active":true,"order":1}]}}""")
        host.launch()
        assertTrue("not signed in", host.signIn())
        val store = host.server.store
        val member = synchronized(store) { store.accountByUsername("member@stub.example")!! }
        val ui = Ui(host.activity)
        val inner = { LocalNavigationState.mainInnerNavigation.getNavController }
        val home = inner().currentDestination?.route
        assertTrue("no post button: ${ui.texts()}", ui.waitFor(20_000) { ui.find("Create post") != null })
        assertTrue(ui.click("Create post"))
        assertTrue("no post field: ${ui.texts()}", ui.waitFor(10_000) { ui.find("What's new") != null })
        assertTrue("its hint is not drawn", ui.shows("What's new"))
        for (word in listOf("Library", "Camera", "GIF")) assertTrue("no word $word on its attachment button", ui.shows(word))

        // Camera first: Accept on the image-storage prompt stores the consent and opens Add media
        assertTrue(ui.tap("Camera"))
        assertTrue("no prompt: ${ui.dialogTexts()}", ui.waitFor(10_000) { "Image storage" in ui.dialogTexts() })
        assertTrue(ui.dialogClick("Accept"))
        val media = listOf("Add media", "Take photo", "Capture video", "Cancel")
        assertTrue("no Add media: ${ui.dialogTexts()}", ui.waitFor(10_000) { ui.dialogTexts().containsAll(media) })
        assertTrue("consent not stored", synchronized(store) { member.appBlob!!.contains("\"userAcceptedImageDataStorage\":true") })
        // Take photo: the device's camera writes its picture where the app asked; the photo is attached
        shadowOf(host.activity.application).grantPermissions(Manifest.permission.CAMERA)
        assertTrue(ui.dialogClick("Take photo"))
        val camera = answer { uri -> host.activity.contentResolver.openOutputStream(uri!!)!!.use { picture(it, Color.BLUE) }; Intent() }
        val photo = File(camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.lastPathSegment!!).name
        assertTrue("photo not attached: ${ui.texts()}", ui.waitFor(10_000) { ui.find(photo) != null })
        assertTrue(ui.click("Remove"))

        // Library: the picker (the host's) hands back one picture, which shows in the attachments
        val orange = Color.rgb(200, 120, 40)
        assertTrue(ui.tap("Library"))
        val picked = File(host.activity.getExternalFilesDir(null), "curlew-flock.png").apply { outputStream().use { picture(it, orange) } }
        answer { Intent().setData(Uri.fromFile(picked)) }
        assertTrue("picture not attached: ${ui.texts()}", ui.waitFor(10_000) { ui.find("curlew-flock.png") != null })

        val text = "Morning run done #running"
        assertTrue(ui.type("What's new", text))
        assertTrue(ui.click("POST"))
        assertNotNull("no post options: ${ui.texts()}", ui.find("Post to your wall"))
        assertTrue(ui.click("POST"))

        assertTrue("no post at the server", ui.waitFor(15_000) { synchronized(store) { store.albums.values.any { it.ownerId == member.accountId } } })
        val post = synchronized(store) { store.albums.values.single { it.ownerId == member.accountId } }
        assertEquals(text, post.description)
        assertEquals("activity-v2", post.albumType)
        assertEquals(member.accountId, post.ownerId)
        val hashtag = synchronized(store) { store.audiences.values.single { it.name == "#running" } }
        assertEquals("HASHTAG", hashtag.audienceType)
        assertTrue("post not linked to ${hashtag.audienceId}: ${post.audienceIds}", hashtag.audienceId in post.audienceIds)

        // the picture went up first and the post carries it; the feed lists the post
        val asset = synchronized(store) { store.assets.values.singleOrNull { it.ownerId == member.accountId } }
        assertNotNull("the picture was not uploaded", asset)
        assertArrayEquals(picked.readBytes(), asset!!.bytes)
        assertEquals(asset.assetId, post.coverAssetId)
        assertEquals(listOf(asset.assetId), post.assetIds)
        assertTrue("still on ${inner().currentDestination?.route}", ui.waitFor(15_000) { inner().currentDestination?.route == home })
        assertTrue("the feed shows no post with the picture: ${ui.texts()}", ui.waitFor(15_000) { ui.find("What's new") == null && drawn(orange) })

        // a second post. GIF: the sheet (GIPHY's, an outside service) hands its pick's address on as its listener does
        // (CreatePostView); here the address of a GIF the stand-in holds. The GIF is fetched into the post's media and attached.
        assertTrue(ui.click("Create post"))
        assertTrue(ui.waitFor(10_000) { ui.find("What's new") != null })
        val held = synchronized(store) { Store.Asset().apply { assetId = store.nextId(); ownerId = 1; contentType = "image/gif"; bytes = GIF; store.assets[assetId] = this } }
        val gif = Uri.parse(host.server.baseUrl + "/media/" + held.assetId)
        host.activity.runOnUiThread {
            val vm = inner().currentBackStackEntry!!.viewModelStore.let { s -> s.keys().mapNotNull { s[it] } }.filterIsInstance<CreatePostViewModel>().single()
            vm.setUriToDesiredFileName(gif, "heron.gif")
            ActivitiesBaseViewModel.getPostMediaFile(host.activity, gif, IFileAuthority.FileTempGroup.TEMPORARY, "heron.gif")?.let { vm.setUriToCacheFileMap(gif, it.absolutePath) }
            vm.addSelectedAttachment(host.activity, gif, "heron.gif", "image/gif")
        }
        assertTrue("GIF not attached: ${ui.texts()}", ui.waitFor(10_000) { ui.find("heron.gif") != null })
        assertArrayEquals(GIF, File(host.activity.cacheDir, "post_media/temporary/heron.gif").readBytes())
        assertTrue(ui.click("Remove"))
        // Camera's Capture video: the device's camera writes a short video where the app asked; it is attached and sent
        assertTrue(ui.tap("Camera"))
        assertTrue("no Add media: ${ui.dialogTexts()}", ui.waitFor(10_000) { ui.dialogTexts().containsAll(media) })
        assertTrue(ui.dialogClick("Capture video"))
        val clip = CLIP
        val recorder = answer { uri -> host.activity.contentResolver.openOutputStream(uri!!)!!.use { it.write(clip) }; Intent() }
        val video = File(recorder.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.lastPathSegment!!).name
        assertTrue("video not attached: ${ui.texts()}", ui.waitFor(10_000) { ui.find(video) != null })
        // its hashtags: one the server holds already (linked, not made again) and one only like it (made)
        val ride = "Evening ride #running #run"
        assertTrue(ui.type("What's new", ride))
        assertTrue(ui.click("POST"))
        assertTrue(ui.click("POST"))
        assertTrue("no second post", ui.waitFor(15_000) { synchronized(store) { store.albums.values.count { it.ownerId == member.accountId } == 2 } })
        val sent = synchronized(store) { store.assets.values.single { it.ownerId == member.accountId && it.assetId != asset.assetId } }
        assertArrayEquals(clip, sent.bytes)
        assertEquals("video/mp4", sent.contentType)
        assertEquals(listOf(sent.assetId), synchronized(store) { store.albums.values.last { it.ownerId == member.accountId }.assetIds })
        val tags = synchronized(store) { store.audiences.values.filter { it.name == "#running" || it.name == "#run" }.map { it.audienceId to it.name } }
        assertEquals(listOf("#running", "#run"), tags.map { it.second })
        assertTrue(synchronized(store) { store.albums.values.last { it.ownerId == member.accountId }.audienceIds.containsAll(tags.map { it.first }) })
        assertTrue("the feed lists no second post: ${ui.texts()}", ui.waitFor(15_000) { inner().currentDestination?.route == home && ui.texts().count { "Member" in it } == 2 })
        // its card reads the post's text; its detail shows the text and draws no video player (the post has none)
        assertTrue("the card shows no text: ${ui.texts()}", ui.tap(text))
        assertTrue("no detail: ${ui.texts()}", ui.waitFor(15_000) { ui.find("Write a comment…") != null && ui.find(text) != null })
        fun player(v: View): StyledPlayerView? = v as? StyledPlayerView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { player(g.getChildAt(it)) } }
        assertNull("the detail draws a video player", player(host.activity.window.decorView))
        // the video post's detail plays its video, from where the stand-in serves the upload's attached video
        host.activity.runOnUiThread { host.activity.onBackPressedDispatcher.onBackPressed() }
        assertTrue("no second card: ${ui.texts()}", ui.waitFor(15_000) { ui.find(ride) != null } && ui.tap(ride))
        val played = { player(host.activity.window.decorView)?.player }
        assertTrue("no player: ${ui.texts()}", ui.waitFor(15_000) { played() != null })
        assertEquals(host.server.baseUrl + "/media/${sent.assetId}/attached", played()!!.currentMediaItem?.localConfiguration?.uri.toString())
        assertArrayEquals(clip, sent.attachedBytes)
        // it read the video from there and played it (ready, then at its end) with no error
        assertTrue("not played: ${played()!!.playbackState} ${played()!!.playerError}", ui.waitFor(10_000) { played()!!.playbackState >= Player.STATE_READY })
        assertNull(played()!!.playerError)
    }

    /** The host's part: the activity the app started for a result (camera, picker) answers with the given data. */
    private fun answer(data: (Uri?) -> Intent): Intent {
        val ui = Ui(host.activity)
        var started: ShadowActivity.IntentForResult? = null
        assertTrue("nothing started", ui.waitFor(10_000) { started = shadowOf(host.activity).nextStartedActivityForResult; started != null })
        val intent = started!!.intent
        shadowOf(host.activity).receiveResult(intent, Activity.RESULT_OK, data(intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)))
        ui.frames(10)
        return intent
    }

    /** A camera's video: a playable MP4 (an H.263 track of no frames; the player reads it and is at its end at once). */
    private val CLIP = java.util.zip.GZIPInputStream(android.util.Base64.decode("H4sIAAAAAAAC/2NgYJBIK6ksyCzOz2VgYGIA0bkFJoYMDIzvc/PzyxgYGHJyyzJSGFAA8wsGhlcJDIwMIIQAjKiq0PkODHgBE1BDdUlRYjaQHVOSDbaTHdM0oL0M+O3Bai+IMABLiuemZCYCGQq5Kdj9FXoEzFHMSMkpgsmUZaakolt7LjczLw1Ii5Tlgg1CtnZTcUlSDpBOKy4pTkFyVpiHkZkxDmeDHGnA4AGkPXCqQAcS//8DSYHikpJiJFEgvzgZiS8C5Feh6QSqSc6HcQBrK++oBwIAAA==", 0).inputStream()).readBytes()

    /** A GIF of one red pixel. */
    private val GIF = android.util.Base64.decode("R0lGODlhAQABAIAAAP8AAAAAACH5BAAAAAAALAAAAAABAAEAAAICRAEAOw==", 0)

    private fun picture(out: java.io.OutputStream, color: Int) =
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, out)

    /** Whether the window draws the colour somewhere (a picture of it). */
    private fun drawn(color: Int): Boolean {
        val v = host.activity.window.decorView
        val bmp = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888).also { v.draw(Canvas(it)) }
        fun near(p: Int) = maxOf(abs(Color.red(p) - Color.red(color)), abs(Color.green(p) - Color.green(color)), abs(Color.blue(p) - Color.blue(color))) <= 8
        return (0 until bmp.height step 4).any { y -> (0 until bmp.width step 4).any { x -> near(bmp.getPixel(x, y)) } }
    }
}
