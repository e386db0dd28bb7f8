package com.altazo.views.ui.stories

import com.altazo.app.start.dialogClick
import com.altazo.app.start.dialogTexts
import com.altazo.common.compose.navigation.LocalNavigationState
import com.altazo.skylab_views.ui.content.ContentScreens
import com.altazo.views.ui.card.BrowseCards
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import stubserver.Store

/**
 * What runs without a camera: a contributor whose answers the server holds taps her own row
 * on the episode: her submission lists the answered question and the picture set with the Submit
 * action; Submit with no take recorded on this device tells her submissions are missing; the picture
 * set's row shows its prompt, and the question's row opens its recording (the camera, a device part).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StoryTakesTest {
    private val host = ContentScreens.start()

    @After
    fun stop() = host.server.stop()

    @Test
    fun aContributorsSubmissionListsHerTakes() {
        val meta = """{"storyAudienceId":0,"personalizedText":[],"template":{"id":7,"versionId":1,"displayName":"Wedding",
            "interview":{"primerVideoPath":"","questions":[
            {"questionUuid":"q1","orderNumber":1,"displayText":"How did you meet?","directorVideoPath":"","answerLimitSeconds":60}],
            "pictureSets":[{"pictureSetUuid":"p1","orderNumber":1,"prompt":"Your wedding day","minCount":1,"maxCount":3}]}}}"""
        val (ui, episodeId) = BrowseCards.homeRow(host, "storyEpisode", "Episode One", meta = meta)
        val store = host.server.store
        synchronized(store) {
            val me = store.accountByUsername("member@stub.example")!!
            store.permissions.add(Store.Permission().apply {
                permissionId = store.nextId(); permissionableType = "ALBUM"; permissionableId = episodeId
                accountId = me.accountId; read = true; write = true; add = true
            })
            val submission = Store.Album().apply {
                albumId = store.nextId(); ownerId = me.accountId; title = "Episode One - $episodeId"
                albumType = "storyEpisode-$episodeId"; visibility = "PUBLIC"
                metaData = """{"thirdPartyUserId":"${me.accountId}","answers":[{"questionId":"q1","file":"http://127.0.0.1:8089/a1.mp4"}],"pictures":[{"pictureSetId":"p1","files":["http://127.0.0.1:8089/p1.png"]}]}"""
            }
            store.albums[submission.albumId] = submission
        }
        assertTrue(ui.click("Episode One"))
        assertTrue("no contributor row: ${ui.texts()}", ui.waitFor(20_000) { ui.find("Stub Member") != null && ui.find("Completed") != null })
        assertTrue(ui.click("Stub Member"))
        assertTrue("no submission: ${ui.texts()}", ui.waitFor(20_000) {
            ui.find("Question 1") != null && ui.find("How did you meet?") != null && ui.find("Photo set") != null &&
                ui.find("Submit") != null
        })

        assertTrue(ui.click("Submit"))
        assertTrue("no alert: ${ui.dialogTexts()}", ui.waitFor(20_000) { "Some submissions are missing" in ui.dialogTexts() })
        synchronized(store) { assertTrue(store.albums.values.count { it.albumType == "storyEpisode-$episodeId" } == 1) }
        assertTrue(ui.dialogClick("OK"))
        // the picture set's row shows its prompt with the add button (handed to the list as a class, it threw AbstractMethodError)
        assertTrue(ui.click("Photo set"))
        assertTrue("no picture set: ${ui.texts()}", ui.waitFor(20_000) { ui.find("Your wedding day") != null && ui.find("Add icon") != null })
        ui.activity.runOnUiThread { ui.activity.onBackPressedDispatcher.onBackPressed() }
        assertTrue(ui.waitFor(20_000) { BrowseCards.innerScreen().startsWith("story_submission_list") && ui.find("Your wedding day") == null })
        assertTrue(ui.click("How did you meet?"))
        assertTrue("no recording: ${BrowseCards.innerScreen()}", ui.waitFor(20_000) {
            val entry = LocalNavigationState.mainInnerNavigation.getNavController.currentBackStackEntry
            entry?.destination?.route?.startsWith("story_recording") == true && entry.arguments?.getString("question_uuid") == "q1"
        })
    }
}
