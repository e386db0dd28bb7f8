package com.altazo.app_common.network

import android.app.Application
import com.altazo.sdk.Altazo
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.net.ServerSocket

/**
 * A call that cannot reach its server comes back as the code-0 "Bad call" response, not as an
 * exception.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class FailedCallResponseTest {

    private val unreachable = "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/"

    @Test
    fun theSharedHelperGivesCodeZero() = runBlocking {
        val helper = object : IOkHttpClient {
            override val client = OkHttpClient()
            override val TAG = "FailedCallResponseTest"
        }

        assertEquals(0, helper.executeCall(Request.Builder().url(unreachable)).code)
    }

    @Test
    fun readyPlayerMeGivesCodeZero() = runBlocking {
        val client = ReadyPlayerMeClient(Altazo.getInstance(), RuntimeEnvironment.getApplication())

        assertEquals(0, client.executeCall(Request.Builder().url(unreachable)).code)
    }
}
