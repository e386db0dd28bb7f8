package com.altazo.app_common.paging.topic

import android.app.Application
import android.os.Bundle
import androidx.paging.LoadType
import androidx.paging.PagingConfig
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import androidx.room.Room
import com.altazo.app_common.datamodel.topic.TopicEntity
import com.altazo.app_common.network.ContentClient
import com.altazo.app_common.persistence.AppDatabase
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.common.compose.paging.GenericSearchParameters
import com.altazo.common.compose.repository.environment.EnvironmentRepository
import com.altazo.sdk.Altazo
import com.altazo.sdk.ServerInfo
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.Store
import stubserver.StubServer
import java.lang.reflect.Proxy

/**
 * The topic list pages through the server's albums, keeping those the content check lets through:
 * a page that had to fetch further windows to fill up is followed by the windows after them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class TopicRemoteMediatorTest {

    private val server = StubServer()

    @After
    fun stop() = server.stop()

    /** A part the mediator's loads never call. */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> throw UnsupportedOperationException() } as T

    @Test
    fun theNextPageDoesNotFetchTheWindowsAFilteredPageTook() = runBlocking {
        val port = server.start(0)
        val app = RuntimeEnvironment.getApplication()
        Altazo.getInstance().initialize(app, Bundle().apply {
            putParcelableArrayList(Altazo.SERVER_LIST, arrayListOf(ServerInfo("Test", "http://127.0.0.1:$port/", "app-key", "private-key")))
            putString(Altazo.CURRENT_SERVER_NAME, "Test")
            putFloat(Altazo.API_VERSION, 3.18f)
            putString(Altazo.DEVICE_ID, "device-1")
        })
        // 25 topics, newest first; the first nine are hidden, so the first page takes two windows of ten
        synchronized(server.store) {
            for (i in 0 until 25) {
                val album = Store.Album().apply {
                    albumId = server.store.nextId(); ownerId = 1; albumType = "topic_test"; visibility = "PUBLIC"
                    title = if (i < 9) "hidden $i" else "topic $i"; created = 1_000L - i
                }
                server.store.albums[album.albumId] = album
            }
        }
        val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
        val repository = ContentRepository(
            ContentClient(app, Altazo.getInstance(), unused(), unused(), unused(), unused(), unused(), unused(), unused()),
            EnvironmentRepository(app), unused()
        )
        val mediator = TopicRemoteMediator(
            repository, DatabaseHelper(db, db), searchParameters = GenericSearchParameters(accountId = 1, contentTypes = "topic_test"),
            customContentCheck = { !it.title.startsWith("hidden") }
        )
        val config = PagingConfig(pageSize = 10)
        fun ids() = db.query("SELECT externalId FROM TopicEntity", null).use { c -> List(c.count) { c.moveToNext(); c.getLong(0) } }

        mediator.load(LoadType.REFRESH, PagingState(listOf(), null, config, 0))
        val firstPage = ids().map { TopicEntity.fromContent(com.altazo.app_common.datamodel.content.Content(it)) }
        mediator.load(LoadType.APPEND, PagingState(listOf(LoadResult.Page(firstPage, null, null)), null, config, 0))

        assertEquals(16, ids().size)
        assertEquals(16, ids().toSet().size)
    }
}
