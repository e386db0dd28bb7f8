package com.altazo.app.onesignal

import android.content.Intent
import android.os.Looper
import com.altazo.app.activity.MainActivity
import com.altazo.app.start.AppStart
import com.altazo.app.utility.notification.checkForDeepLink
import com.onesignal.OneSignal
import com.onesignal.notifications.activities.NotificationOpenedActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import java.time.Duration

/**
 * The start sets OneSignal up with the app id of the white-label settings; tapping a push
 * whose data carries a deep link opens the main activity with that link where its start reads it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class OneSignalPushTest {

    @Test
    fun tappingAPushOpensTheMainActivityWithItsDeepLink() {
        val start = AppStart.run(keepServer = true)
        try {
            assertTrue("OneSignal not set up", OneSignal.isInitialized)
            val link = "surl://trails"
            // What OneSignal's notification carries to its opened activity when the user taps it.
            val payload = JSONObject()
                .put("alert", "New trails")
                .put("custom", JSONObject().put("i", "push-1").put("a", JSONObject().put("deep_link", link)).toString())
            val tap = Intent(RuntimeEnvironment.getApplication(), NotificationOpenedActivity::class.java)
                .putExtra("onesignalData", payload.toString())
                .putExtra("androidNotificationId", 7)
            Robolectric.buildActivity(NotificationOpenedActivity::class.java, tap).setup()

            val app = shadowOf(RuntimeEnvironment.getApplication())
            var opened: Intent? = null
            val end = System.currentTimeMillis() + 20_000
            while (opened == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(50)
                generateSequence { app.nextStartedActivity }.forEach { i ->
                    if (i.component?.className == MainActivity::class.java.name && i.extras != null &&
                        checkForDeepLink(i.extras!!) != null) opened = i
                }
            }
            assertEquals(link, opened?.extras?.let { checkForDeepLink(it) })
        } finally {
            start.server.stop()
        }
    }
}
