package com.altazo.common.api

import android.app.Application
import android.os.Bundle
import com.altazo.sdk.Altazo
import com.altazo.sdk.ServerInfo
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

/**
 * The api clients' calls reach the server with the caller's parameters and give back its answer;
 * when the server fails, the caller gets a response flagged invalid instead of an exception.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class ClientCallsTest {

    private class TestClient(override val altazo: Altazo) : IAlbumClient, IConnectionClient, IRetailerLocationClient

    private lateinit var server: HttpServer
    private val paths = mutableListOf<String>()
    private val params = mutableMapOf<String, String>()
    @Volatile private var failing = false

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            synchronized(paths) {
                paths.add(exchange.requestURI.path)
                val raw = listOfNotNull(exchange.requestURI.rawQuery,
                    exchange.requestBody.readBytes().toString(StandardCharsets.UTF_8).takeIf { it.isNotEmpty() })
                raw.flatMap { it.split("&") }.forEach { pair ->
                    val kv = pair.split("=", limit = 2)
                    params[URLDecoder.decode(kv[0], "UTF-8")] = if (kv.size > 1) URLDecoder.decode(kv[1], "UTF-8") else ""
                }
            }
            val body = (if (failing) "oops" else "{\"valid\":true,\"message\":\"ok\"}").toByteArray(StandardCharsets.UTF_8)
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(if (failing) 500 else 200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()

        val servers = arrayListOf(ServerInfo("Test", "http://127.0.0.1:${server.address.port}/", "app-key", "private-key"))
        val config = Bundle().apply {
            putParcelableArrayList(Altazo.SERVER_LIST, servers)
            putString(Altazo.CURRENT_SERVER_NAME, "Test")
            putFloat(Altazo.API_VERSION, 3.18f)
            putString(Altazo.DEVICE_ID, "device-1")
        }
        assertTrue(Altazo.getInstance().initialize(RuntimeEnvironment.getApplication(), config))
    }

    @After
    fun tearDown() {
        server.stop(0)
    }

    @Test
    fun leaveAlbumSendsTheAlbumAndReturnsTheAnswer() = runBlocking {
        val response = TestClient(Altazo.getInstance()).leaveAlbum(accountId = 3L, albumId = 5L)

        assertTrue(response.isValid)
        synchronized(paths) {
            assertEquals(1, paths.size)
            assertTrue(paths[0], paths[0].endsWith("/consumer/album/user/leave"))
            assertEquals("5", params["albumId"])
            assertEquals("3", params["accountId"])
        }
    }

    @Test
    fun followAcceptGoesToItsEndpoint() = runBlocking {
        val response = TestClient(Altazo.getInstance()).followAccept(accountId = 3L, connectionAccountId = 8L)

        assertTrue(response.isValid)
        synchronized(paths) {
            assertTrue(paths.single().endsWith("/consumer/connection/follow/accept"))
            assertEquals("8", params["connectionAccountId"])
        }
    }

    @Test
    fun createRetailerLocationSendsItsRetailer() = runBlocking {
        TestClient(Altazo.getInstance()).createRetailerLocation(accountId = 3L, retailerId = 7L, name = "Shop",
            streetAddress = "1 Main St", city = "Austin", state = "TX", postalCode = "78701")

        synchronized(paths) {
            assertTrue(paths.single().endsWith("/retailer/location/create"))
            assertEquals("7", params["retailerId"])
        }
    }

    @Test
    fun aFailedCallGivesAnInvalidResponse() = runBlocking {
        failing = true
        val response = TestClient(Altazo.getInstance()).leaveAlbum(accountId = 3L, albumId = 5L)

        assertFalse(response.isValid)
    }

    @Test
    fun aCallThatCannotReachItsServerGivesACodeZeroResponse() = runBlocking {
        val closedPort = ServerSocket(0).use { it.localPort }
        val client = object : IOkHttpClient {
            override val client = OkHttpClient()
            override val TAG = "ClientCallsTest"
        }

        assertEquals(0, client.executeCall(Request.Builder().url("http://127.0.0.1:$closedPort/")).code)
    }
}
