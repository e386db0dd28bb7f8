package com.altazo.app_common.persistence

import android.app.Application
import androidx.room.Room
import com.altazo.app_common.paging.application.RemoteApplicationKeys
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Each application list (search key) pages by its own remote keys, stored in the app database.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class ApplicationDaoTest {

    @Test
    fun anApplicationInTwoListsKeepsTheKeysOfEach() = runBlocking {
        val room = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java).build()
        val dao = room.applicationDao()

        dao.insertRemoteKeys(listOf(RemoteApplicationKeys(7, "featured", null, 1)))
        dao.insertRemoteKeys(listOf(RemoteApplicationKeys(7, "search", 1, 3)))

        assertEquals(1, dao.remoteKeysById(7, "featured")?.nextKey)
        assertEquals(3, dao.remoteKeysById(7, "search")?.nextKey)
        room.close()
    }
}
