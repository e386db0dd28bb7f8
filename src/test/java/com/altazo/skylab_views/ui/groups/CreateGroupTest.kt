package com.altazo.skylab_views.ui.groups

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import com.altazo.app.start.AppStart
import com.altazo.app.start.Ui
import com.altazo.app.start.dialogClick
import com.altazo.app.start.dialogTexts
import com.altazo.app.start.member
import com.altazo.app.start.signIn
import com.canhub.cropper.CropImage
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import java.io.File
import java.net.URL

/**
 * From More's Groups, the groups browse's create icon opens the create-group sheet; it names the group, asks for its image before saving, takes the
 * picture from the cropper (uploaded to the server's assets, served back at its address) and SAVE
 * creates the group at the server with that name and image, owned by the user, with its activity
 * leaderboard.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class CreateGroupTest {

    @Test
    fun aNamedGroupWithItsImageIsCreatedAtTheServer() {
        val start = AppStart.run(keepServer = true)
        try {
            val store = start.server.store
            val owner = AppStart.member(start)
            assertTrue("not signed in", AppStart.signIn(start, owner))
            val ui = Ui(start.activity)
            // More's Groups entry, then the groups browse's create icon
            assertTrue(ui.click("More"))
            assertTrue("no More grid: ${ui.texts()}", ui.waitFor(10_000) { ui.find("Share the app") != null })
            val grid = ui.nodes().first { it.config.contains(SemanticsActions.ScrollToIndex) }
            start.activity.runOnUiThread { grid.config[SemanticsActions.ScrollToIndex].action?.invoke(8) }
            assertTrue("no Groups: ${ui.texts()}", ui.waitFor(10_000) { ui.find("Groups") != null })
            assertTrue(ui.click("Groups"))
            assertTrue("no create icon: ${ui.texts()}", ui.waitFor(20_000) { ui.find("Create") != null })
            assertTrue(ui.click("Create"))
            assertTrue("no form: ${ui.texts()}", ui.waitFor(20_000) { ui.find("CREATE GROUP") != null && ui.find("SAVE") != null })

            // the name field (the form's first text field)
            val name = ui.nodes().first { it.config.contains(SemanticsActions.SetText) }
            start.activity.runOnUiThread { name.config[SemanticsActions.SetText].action?.invoke(AnnotatedString("Hill Walkers")) }
            ui.frames(5)
            assertTrue(ui.click("SAVE"))
            assertTrue("no image asked for: ${ui.dialogTexts()}", ui.waitFor(5_000) { "Please choose a group image" in ui.dialogTexts() })
            assertTrue(ui.dialogClick("OK"))
            assertTrue("saved without an image", synchronized(store) { store.albums.values.none { it.title == "Hill Walkers" } })

            // the image (the square above the name): accept the storage terms, the cropper gives a picture
            shadowOf(start.activity.application).grantPermissions(Manifest.permission.CAMERA)
            val image = ui.nodes().first {
                it.config.contains(SemanticsActions.OnClick) && !it.config.contains(SemanticsProperties.Role) &&
                    it.boundsInRoot.width == it.boundsInRoot.height && it.boundsInRoot.width > 60f
            }
            start.activity.runOnUiThread { image.config[SemanticsActions.OnClick].action?.invoke() }
            ui.frames(10)
            assertTrue("no terms: ${ui.dialogTexts()}", ui.dialogClick("Accept"))
            val cropper = ui.run { var s: org.robolectric.shadows.ShadowActivity.IntentForResult? = null; waitFor(5_000) { s = shadowOf(start.activity).nextStartedActivityForResult; s != null }; s }
            assertNotNull("no cropper", cropper)
            val picture = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10, 7, 7)
            val file = File(start.activity.cacheDir, "picked.png").apply { writeBytes(picture) }
            val crop = CropImage.ActivityResult(Uri.fromFile(file), Uri.fromFile(file), null, floatArrayOf(), Rect(), 0, Rect(), 1)
            shadowOf(start.activity).receiveResult(cropper!!.intent, Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, crop))
            assertTrue("not uploaded", ui.waitFor(15_000) { synchronized(store) { store.assets.values.any { it.ownerId == owner.accountId } } })
            val asset = synchronized(store) { store.assets.values.first { it.ownerId == owner.accountId } }
            assertArrayEquals(picture, URL(asset.fullURL).readBytes())

            assertTrue(ui.click("SAVE"))
            assertTrue("not created", ui.waitFor(20_000) { synchronized(store) { store.albums.values.any { it.title == "Hill Walkers" } } })
            val group = synchronized(store) { store.albums.values.first { it.title == "Hill Walkers" } }
            assertEquals(owner.accountId, group.ownerId)
            assertEquals(asset.assetId, group.coverAssetId)
            // the group's activity leaderboard, kept in the group's metadata
            assertTrue("no leaderboard", ui.waitFor(10_000) { synchronized(store) {
                store.leaderboards.values.any { l -> l.rankType == "group_${group.albumId}_Usage_Detail_Loaded" && group.metaData?.contains("\"groupLeaderboardId\":${l.leaderboardId}") == true }
            } })
            assertTrue("the sheet stays: ${ui.texts()}", ui.waitFor(10_000) { ui.find("CREATE GROUP") == null })
        } finally {
            start.server.stop()
        }
    }
}
