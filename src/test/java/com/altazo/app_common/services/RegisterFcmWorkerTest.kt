package com.altazo.app_common.services

import android.content.ComponentName
import android.content.Context
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.altazo.app.AppApplication
import com.altazo.app.start.AppStart
import com.altazo.app.start.Ui
import com.altazo.app.start.member
import com.altazo.app.start.signIn
import com.altazo.app_common.persistence.protoc.SettingsProtocImpl
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import stubserver.Json
import stubserver.StubServer

/**
 * A member signs in through Welcome; the sign-in queues RegisterFcmWorker, which asks
 * FirebaseMessaging for the device's token and registers it at the server for the member's account
 * (/notification/token), and the app records the token as sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class RegisterFcmWorkerTest {

    @Test
    fun theDevicesTokenIsRegisteredForTheSignedInMember() {
        val app = RuntimeEnvironment.getApplication() as AppApplication
        // The host's part: WorkManager runs its work (its test support), with the app's configuration.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, app.workManagerConfiguration)
        // The host's part: a device creates the providers the manifest declares as the app starts;
        // Firebase's sets up the default FirebaseApp from the app's settings.
        val init = app.packageManager.getProviderInfo(ComponentName(app, FirebaseInitProvider::class.java), 0)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, init.authority)
        deviceToken(app, TOKEN)
        val start = AppStart.run(keepServer = true)
        try {
            val store = start.server.store
            val member = AppStart.member(start)
            assertTrue("not signed in", AppStart.signIn(start))
            val ui = Ui(start.activity)
            assertTrue("no token at the server", ui.waitFor(15_000) {
                synchronized(store) { store.pushTokens.values.any { it.accountId == member.accountId } }
            })
            val token = synchronized(store) { store.pushTokens.values.single { it.accountId == member.accountId } }
            assertEquals(TOKEN, token.token)
            assertEquals(AppStart.DEVICE_ID, token.deviceId)
            assertTrue(token.active)
            assertTrue("the token is not recorded as sent", ui.waitFor(5_000) {
                runBlocking { SettingsProtocImpl.getSettingsDataStore(app).data.first().let { it.sentFcmToken && it.fcmToken == TOKEN } }
            })
        } finally {
            start.server.stop()
        }
    }

    /**
     * The device's part: the token that Play services issued to this device for the app's sender,
     * kept where FirebaseMessaging reads it (Firebase's and Play services' servers are outside).
     */
    internal fun deviceToken(context: Context, token: String) {
        val sender = FirebaseApp.getInstance().options.gcmSenderId
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toString()
        val entry = JSONObject().put("token", token).put("appVersion", version).put("timestamp", System.currentTimeMillis())
        // with the marker FirebaseMessaging leaves beside it, made first: a store that FirebaseMessaging's start (on
        // its own thread) opens holding a token and no marker reads as restored from a backup and is cleared
        java.io.File(context.noBackupFilesDir, "com.google.android.gms.appid-no-backup").createNewFile()
        context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).edit()
            .putString("|T|$sender|*", entry.toString()).commit()
    }

    internal companion object {
        const val TOKEN = "fcm-token-of-this-device"
    }
}

/** The server rejects the token: the registration is not reported as done, so WorkManager runs it again. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class RegisterFcmWorkerRejectedTokenTest {

    @Test
    fun aTokenTheServerRejectsIsNotReportedAsRegistered() {
        val app = RuntimeEnvironment.getApplication() as AppApplication
        WorkManagerTestInitHelper.initializeTestWorkManager(app, app.workManagerConfiguration)
        val init = app.packageManager.getProviderInfo(ComponentName(app, FirebaseInitProvider::class.java), 0)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, init.authority)
        RegisterFcmWorkerTest().deviceToken(app, RegisterFcmWorkerTest.TOKEN)
        val start = AppStart.run(keepServer = true)
        try {
            start.server.route("/notification/token", StubServer.Handler { Json.error("The token was not kept.", null) })
            assertTrue("not signed in", AppStart.signIn(start))
            val ui = Ui(start.activity)
            fun works() = WorkManager.getInstance(app).getWorkInfosByTag(RegisterFcmWorker::class.java.name).get()
            // each registration has run once and ended, or waits to run again
            assertTrue("the registration did not run: ${works()}", ui.waitFor(15_000) {
                works().let { w -> w.isNotEmpty() && w.all { it.state.isFinished || it.state == WorkInfo.State.ENQUEUED && it.runAttemptCount > 0 } }
            })
            assertFalse("a rejected token is reported as registered: ${works()}", works().any { it.state == WorkInfo.State.SUCCEEDED })
        } finally {
            start.server.stop()
        }
    }
}
