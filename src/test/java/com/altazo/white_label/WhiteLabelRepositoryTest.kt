package com.altazo.white_label

import android.os.Bundle
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.R
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.network.AchievementClient
import com.altazo.app_common.network.ApplicationClient
import com.altazo.common.compose.ktx.sha256
import com.altazo.sdk.Altazo
import com.altazo.sdk.ServerInfo
import com.altazo.white_label.network.WhiteLabelClient
import com.altazo.white_label.persistence.protoc.WhiteLabelSettingsProtocImpl
import com.altazo.white_label.repository.WhiteLabelRepository
import com.app.protoc_model.WhiteLabelSettings
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.Seed
import stubserver.StubServer

/**
 * WhiteLabelRepository on the real settings store: the start-up falls back to the built-in asset when nothing
 * valid is cached, and the server sync stores the server's settings only when their SHA-256 differs from the
 * stored checksum.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = WhiteLabelRepositoryTest.TestApp::class)
class WhiteLabelRepositoryTest {

    /** The application the repository writes its settings through (AppCommonApplication.getInstance()). */
    class TestApp : AppCommonApplication() {
        override fun versionName() = "1.0"
        override fun versionCode() = 1
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private val store get() = WhiteLabelSettingsProtocImpl.getWhiteLabelSettingsDataStore(app)

    private fun repository(): WhiteLabelRepository {
        val altazo = Altazo.getInstance()
        return WhiteLabelRepository(
            WhiteLabelClient(altazo, AchievementClient(altazo), ApplicationClient(altazo)),
            ILoggedInUserProvider.Mock(), app
        )
    }

    private suspend fun cache(change: WhiteLabelSettings.Builder.() -> Unit) {
        store.updateData { it.toBuilder().apply(change).build() }
    }

    @Test
    fun startupFallsBackToTheAssetWhenNothingIsCached() = runBlocking {
        store.updateData { WhiteLabelSettings.getDefaultInstance() }

        repository().startupProcedure()

        val asset = app.readFileFromAssets("whitelabel/whitelabel.json")
        val saved = store.data.first()
        assertEquals(asset, saved.whiteLabelJson)
        assertEquals(asset.sha256(), saved.whiteLabelCheckSum)
        assertTrue(saved.isWhiteLabelLoadCompleted)
        // the asset points the SDK at the server of the string resources
        assertEquals(app.getString(R.string.altazo_host), saved.appHostUrl)
        assertEquals(app.getString(R.string.altazo_host), Altazo.getInstance().currentServerInfo.host)
    }

    @Test
    fun syncStoresTheServerSettingsOnlyWhenTheirChecksumDiffers() = runBlocking {
        val server = StubServer()
        server.start(0)
        try {
            Altazo.getInstance().initialize(app, Bundle().apply {
                putParcelableArrayList(Altazo.SERVER_LIST,
                    arrayListOf(ServerInfo("DefaultServer", server.baseUrl, Seed.APP_KEY, Seed.PRIVATE_KEY)))
                putString(Altazo.CURRENT_SERVER_NAME, "DefaultServer")
                putFloat(Altazo.API_VERSION, 3.18f)
            })
            val remote = server.store.applications[Seed.APPLICATION_ID]!!.metaData
            val cached = Seed.whiteLabel(Seed.APP_KEY, Seed.PRIVATE_KEY, server.baseUrl + "/old").toString()
            store.updateData { WhiteLabelSettings.getDefaultInstance() }
            cache {
                setWhiteLabelJson(cached).setAppHostUrl(server.baseUrl)
                setAppPublicKey(Seed.APP_KEY).setAppPrivateKey(Seed.PRIVATE_KEY)
            }

            // the stored checksum is the server's: nothing is stored
            cache { setWhiteLabelCheckSum(remote.sha256()) }
            repository().syncWithServer()
            assertEquals(cached, store.data.first().whiteLabelJson)

            // the stored checksum is another: the server's settings and their checksum are stored
            cache { setWhiteLabelCheckSum(cached.sha256()) }
            repository().syncWithServer()
            assertEquals(remote, store.data.first().whiteLabelJson)
            assertEquals(remote.sha256(), store.data.first().whiteLabelCheckSum)
        } finally {
            server.stop()
        }
    }
}
