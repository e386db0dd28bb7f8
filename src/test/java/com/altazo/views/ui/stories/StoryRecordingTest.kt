package com.altazo.views.ui.stories

import android.content.Context
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.util.Size
import androidx.camera.core.CameraState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.navigation.NavOptions
import com.altazo.app.start.dialogClick
import com.altazo.app.start.dialogTexts
import com.altazo.common.compose.navigation.LocalNavigationState
import com.altazo.common.compose.views.navigation.IDestinationParameters
import com.altazo.skylab_views.ui.content.ContentScreens
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.card.BrowseCards
import com.altazo.views.ui.stories.recording.StoryRecordingViewModel
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.StreamConfigurationMapBuilder
import stubserver.Store
import java.io.File

/**
 * A contributor opens a story episode; her row leads through the question's interstitial (its
 * director video played to the end) to the recording screen (landscape: a tablet's screen), which
 * shows the question and its time and opens the device's front camera. Recording itself is the
 * device's part (Robolectric's camera delivers no frames and has no video encoder, so CameraX's
 * Recorder writes no file): the test hands over the file the camera would write, as the screen does
 * when a recording ends. The take lists among her retakes and plays in preview, SAVE uploads it, her
 * submission lists the answered question, and Submit sends the submission holding the uploaded take;
 * the episode then lists her as completed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w1280dp-h800dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StoryRecordingTest {
    private val host = ContentScreens.start()

    @After
    fun stop() = host.server.stop()

    /** The host's part: a front camera (CameraX's Camera2 set-up reads these) and the granted permissions. */
    private fun frontCamera() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO)
        val chars = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(chars).apply {
            set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT)
            set(CameraCharacteristics.SENSOR_ORIENTATION, 270)
            set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED)
            set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, intArrayOf(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE))
            set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, Rect(0, 0, 1280, 720))
            // formats as the HAL names them: implementation-defined (preview), YUV, blob (JPEG)
            set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder().apply {
                for (format in listOf(0x22, 0x23, 0x21)) for (s in listOf(Size(1280, 720), Size(640, 480))) addOutputSize(format, s)
            }.build())
        }
        shadowOf(app.getSystemService(Context.CAMERA_SERVICE) as CameraManager).addCamera("1", chars)
    }

    /** Half a second of silence (8 kHz, 16-bit mono WAV). */
    private fun silentClip(): ByteArray {
        val data = 8000
        val b = java.nio.ByteBuffer.allocate(44 + data).order(java.nio.ByteOrder.LITTLE_ENDIAN)
        b.put("RIFF".toByteArray()).putInt(36 + data).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
            .putInt(8000).putInt(16000).putShort(2).putShort(16).put("data".toByteArray()).putInt(data)
        return b.array()
    }

    @Test
    fun aRecordedTakeIsUploadedAndSubmitted() {
        frontCamera()
        val store = host.server.store
        // the question's director video, served by the stand-in (a short silent clip: the next button shows once it has played)
        val director = synchronized(store) {
            Store.Asset().apply {
                assetId = store.nextId(); ownerId = 1; fileName = "director.wav"; contentType = "audio/wav"; bytes = silentClip()
                fullURL = "http://127.0.0.1:8089/media/$assetId"; store.assets[assetId] = this
            }
        }
        val meta = """{"storyAudienceId":0,"personalizedText":[],"template":{"id":7,"versionId":1,"displayName":"Wedding",
            "interview":{"primerVideoPath":"","questions":[
            {"questionUuid":"q1","orderNumber":1,"displayText":"How did you meet?","directorVideoPath":"${director.fullURL}","answerLimitSeconds":60}],
            "pictureSets":[]}}}"""
        val (ui, episodeId) = BrowseCards.homeRow(host, "storyEpisode", "Episode One", meta = meta)
        val me = synchronized(store) {
            store.accountByUsername("member@stub.example")!!.also { me ->
                store.permissions.add(Store.Permission().apply {
                    permissionId = store.nextId(); permissionableType = "ALBUM"; permissionableId = episodeId
                    accountId = me.accountId; read = true; write = true; add = true
                })
            }
        }
        assertTrue(ui.click("Episode One"))
        assertTrue("no contributor row: ${ui.texts()}", ui.waitFor(20_000) { ui.find("Stub Member") != null })
        assertTrue(ui.click("Stub Member"))
        val next = "Next"
        assertTrue("no interstitial: ${ui.dialogTexts()} ${BrowseCards.innerScreen()}", ui.waitFor(20_000) { next in ui.dialogTexts() })
        assertTrue(ui.dialogClick(next))
        assertTrue("no time alert: ${ui.dialogTexts()}", ui.waitFor(20_000) { ui.dialogTexts().any { it.startsWith("Please record your answer within") } })
        assertTrue(ui.dialogClick("OK"))

        assertTrue("no recording screen: ${ui.texts()} ${BrowseCards.innerScreen()}", ui.waitFor(20_000) {
            BrowseCards.innerScreen().startsWith("story_recording") && ui.find("How did you meet?") != null && ui.find("01:00") != null
        })
        val camera = ProcessCameraProvider.getInstance(ui.activity).get().availableCameraInfos.single()
        assertTrue("camera not opened", ui.waitFor(20_000) { camera.cameraState.value?.type == CameraState.Type.OPEN })
        // the recording's end: the camera wrote the take; the screen hands its file on and opens the retakes
        val take = File(ui.activity.filesDir, "take-q1.mp4").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        ui.activity.runOnUiThread {
            @Suppress("RestrictedApi")
            val models = LocalNavigationState.mainInnerNavigation.getNavController.currentBackStackEntry!!.viewModelStore
            val vm = models.keys().mapNotNull { models[it] }.filterIsInstance<StoryRecordingViewModel>().first()
            vm.setRecordingResultUri(Uri.fromFile(take))
            vm.navigationSettings.toDestination(object : IDestinationParameters {
                override val route = Screen.StoryRetakes.createRoute(episodeId, "q1")
                override fun navOptions() = NavOptions.Builder().setPopUpTo(Screen.StoryRecording.routeFormat(), true).build()
            })
        }
        assertTrue("no retakes: ${ui.texts()} ${BrowseCards.innerScreen()}", ui.waitFor(20_000) {
            BrowseCards.innerScreen().startsWith("story_retakes") && ui.find("Play button") != null && ui.find("SAVE") != null
        })
        // its preview plays in place of the list; back shows the list again
        assertTrue(ui.click("Play button"))
        assertTrue(ui.waitFor(20_000) { ui.find("Play button") == null })
        ui.activity.runOnUiThread { ui.activity.onBackPressedDispatcher.onBackPressed() }
        assertTrue(ui.waitFor(20_000) { ui.find("Play button") != null && ui.find("Checked State") != null })
        assertTrue(ui.click("SAVE"))
        assertTrue("no submission list: ${ui.texts()} ${BrowseCards.innerScreen()} ${ui.dialogTexts()}", ui.waitFor(30_000) {
            BrowseCards.innerScreen().startsWith("story_submission_list") && ui.find("How did you meet?") != null && ui.find("Submit") != null
        })
        val asset = synchronized(store) { store.assets.values.single { it.ownerId == me.accountId } }
        assertTrue(asset.bytes.contentEquals(take.readBytes()))
        assertTrue(ui.click("Submit"))
        assertTrue("no submission: ${ui.dialogTexts()}", ui.waitFor(30_000) {
            synchronized(store) { store.albums.values.any { it.albumType == "storyEpisode-$episodeId" && it.ownerId == me.accountId } }
        })
        val submission = synchronized(store) { store.albums.values.single { it.albumType == "storyEpisode-$episodeId" } }
        assertTrue(submission.metaData, submission.metaData.contains("""{"questionId":"q1","file":"${asset.fullURL}"}"""))
        assertTrue("not listed as completed: ${ui.texts()}", ui.waitFor(40_000) {
            BrowseCards.innerScreen().startsWith("story_episode_detail") && ui.find("Stub Member") != null && ui.find("Completed") != null
        })
    }
}
