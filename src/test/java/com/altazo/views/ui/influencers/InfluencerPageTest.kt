package com.altazo.views.ui.influencers

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import com.altazo.app.R
import com.altazo.app.start.AppStart
import com.altazo.app.start.Ui
import com.altazo.app.start.dialogClick
import com.altazo.app.start.dialogTexts
import com.altazo.app.start.member
import com.altazo.app.start.signIn
import com.altazo.common.compose.navigation.LocalNavigationState
import com.altazo.views.navigation.Screen
import com.canhub.cropper.CropImage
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

/**
 * An admin (an executive account) opens More -> Influencers, whose app bar shows admins the
 * create icon; it opens the manage screen, where a name, an about text and a picture (from the
 * cropper) saved reach the server as the admin's influencer page. The browse lists the page and it
 * opens in its detail (the influencer detail, with its rating). (The detail has no edit for
 * influencer pages: README.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class InfluencerPageTest {

    @Test
    fun thePageIsSavedAtTheServerAndItsDetailShowsIt() {
        val start = AppStart.run(keepServer = true)
        try {
            val store = start.server.store
            val admin = AppStart.member(start).apply { accountType = "EXECUTIVE" }
            assertTrue("not signed in", AppStart.signIn(start, admin))
            val ui = Ui(start.activity)
            val nav = LocalNavigationState.mainInnerNavigation.getNavController
            assertTrue(ui.click(start.activity.getString(R.string.more)))
            assertTrue("no More grid: ${ui.texts()}", ui.waitFor(10_000) { ui.find(start.activity.getString(R.string.share_the_app)) != null })
            // a swipe down the grid to its last entries
            val grid = ui.nodes().first { it.config.contains(SemanticsActions.ScrollToIndex) }
            start.activity.runOnUiThread { grid.config[SemanticsActions.ScrollToIndex].action?.invoke(7) }
            val influencers = start.activity.getString(R.string.influencers)
            assertTrue("no Influencers: ${ui.texts()}", ui.waitFor(10_000) { ui.find(influencers) != null })
            assertTrue(ui.click(influencers))
            assertTrue("no create icon: ${ui.texts()}", ui.waitFor(10_000) { ui.find("Create") != null })
            assertTrue(ui.click("Create"))
            assertTrue("no form: ${ui.texts()}", ui.waitFor(10_000) { ui.find("CREATE INFLUENCER") != null })
            val (name, about) = ui.nodes().filter { it.config.contains(SemanticsActions.SetText) }
            start.activity.runOnUiThread {
                name.config[SemanticsActions.SetText].action?.invoke(AnnotatedString("Coach Kim"))
                about.config[SemanticsActions.SetText].action?.invoke(AnnotatedString("Daily drills"))
            }
            ui.frames(5)

            // the picture (the square above the name): accept the storage terms, the cropper gives a picture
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
            val file = File(start.activity.cacheDir, "picked.png").apply { writeBytes(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10)) }
            val crop = CropImage.ActivityResult(Uri.fromFile(file), Uri.fromFile(file), null, floatArrayOf(), Rect(), 0, Rect(), 1)
            shadowOf(start.activity).receiveResult(cropper!!.intent, Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, crop))
            assertTrue("not uploaded", ui.waitFor(15_000) { synchronized(store) { store.assets.values.any { it.ownerId == admin.accountId } } })
            assertTrue(ui.click(start.activity.getString(R.string.save).uppercase()))

            assertTrue("not saved", ui.waitFor(20_000) { synchronized(store) { store.albums.values.any { it.title == "Coach Kim" } } })
            val page = synchronized(store) { store.albums.values.first { it.title == "Coach Kim" } }
            assertEquals("influencer", page.albumType)
            assertEquals("Daily drills", page.description)
            assertEquals(admin.accountId, page.ownerId)
            assertEquals(synchronized(store) { store.assets.values.first { it.ownerId == admin.accountId }.assetId }, page.coverAssetId)
            assertTrue("not listed: ${ui.texts()}", ui.waitFor(20_000) {
                nav.currentDestination?.route?.startsWith(Screen.ContentBrowse.route) == true && ui.find("Coach Kim") != null
            })
            assertTrue(ui.click("Coach Kim"))
            assertTrue("no detail: ${ui.texts()}", ui.waitFor(20_000) {
                nav.currentDestination?.route?.startsWith(Screen.ContentDetail.route) == true && ui.find("0 ratings") != null
            })
            // a swipe up to its about text (at 320dp the row of its buttons takes two lines)
            val detail = ui.nodes().first { it.config.contains(SemanticsActions.ScrollBy) }
            assertTrue("no about text: ${ui.texts()}", ui.waitFor(10_000) {
                start.activity.runOnUiThread { detail.config[SemanticsActions.ScrollBy].action?.invoke(0f, 40f) }
                ui.find("Daily drills") != null
            })
        } finally {
            start.server.stop()
        }
    }
}
