package com.altazo.views.ui.stories

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import com.altazo.app.activity.MainActivity
import com.altazo.app.start.Ui
import com.altazo.app.start.dialogTexts
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.skylab_views.ui.content.ContentScreens
import com.altazo.views.ui.card.BrowseCards
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import stubserver.Store

/**
 * The member's story episode, with a contributor whose submission the server holds: the
 * episode shows the contributor as completed, tapping the row lists the submission's answered
 * question for review, and the retake request link sends the contributor a note and a
 * notification that leads to the retake.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StoryReviewTest {
    private val host = ContentScreens.start()

    @After
    fun stop() = host.server.stop()

    @Test
    fun aSubmissionIsListedForReviewAndARetakeRequested() {
        val meta = """{"storyAudienceId":0,"personalizedText":[],"template":{"id":7,"versionId":1,"displayName":"Wedding",
            "interview":{"primerVideoPath":"","questions":[
            {"questionUuid":"q1","orderNumber":1,"displayText":"How did you meet?","directorVideoPath":"","answerLimitSeconds":60}]}}}"""
        val (ui, episodeId) = BrowseCards.homeRow(host, "storyEpisode", "Episode One", meta = meta)
        val store = host.server.store
        val cora = synchronized(store) {
            store.albums[episodeId]!!.ownerId = store.accountByUsername("member@stub.example")!!.accountId
            val cora = store.addAccount(Store.Account().apply {
                username = "cora@stub.example"; emailAddress = username; password = "x"; firstName = "Cora"; lastName = "Collab"
            })
            store.permissions.add(Store.Permission().apply {
                permissionId = store.nextId(); permissionableType = "ALBUM"; permissionableId = episodeId
                accountId = cora.accountId; read = true; write = true; add = true
            })
            // her answers, as her device submitted them
            val submission = Store.Album().apply {
                albumId = store.nextId(); ownerId = cora.accountId; title = "Episode One - $episodeId"
                albumType = "storyEpisode-$episodeId"; visibility = "PUBLIC"
                metaData = """{"thirdPartyUserId":"${cora.accountId}","answers":[{"questionId":"q1","file":"http://127.0.0.1:8089/a1.mp4"}]}"""
            }
            store.albums[submission.albumId] = submission
            cora.accountId
        }

        assertTrue(ui.click("Episode One"))
        assertTrue("no contributor: ${ui.texts()}", ui.waitFor(20_000) { ui.find("Cora Collab") != null && ui.find("Completed") != null })
        assertTrue(ui.click("Cora Collab"))
        assertTrue("submission not listed: ${ui.texts()}", ui.waitFor(20_000) { ui.find("How did you meet?") != null })

        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra(Constants.EXTRA_ALTAZO_DEEP_LINK_URI_STRING, "surl://story_request_retake/$episodeId/$cora")
        val retake = Ui(Robolectric.buildActivity(MainActivity::class.java, intent).setup().get())
        assertTrue("no retake request: ${retake.texts()}", retake.waitFor(30_000) { retake.find("Send Notification") != null })
        val field = retake.nodes().first { it.config.contains(SemanticsActions.SetText) }
        retake.activity.runOnUiThread { field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString("Louder please")) }
        retake.frames(5)
        assertTrue(retake.click("Send Notification"))
        assertTrue("not sent: ${retake.dialogTexts()}", retake.waitFor(20_000) { "Your message has been sent" in retake.dialogTexts() })

        synchronized(store) {
            val note = store.notes.values.single { it.notableId == episodeId }
            assertTrue(note.comment, note.comment.endsWith("Reason: Louder please"))
            val sent = store.notifications.single { it.receiverAccountId == cora }
            assertEquals(note.comment, sent.message)
            assertEquals("surl://story/$episodeId/retake/${note.noteId}", sent.deepLinkURI)
        }
    }
}
