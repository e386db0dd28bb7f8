package com.altazo.white_label

import android.app.Application
import com.altazo.white_label.data_model.WhiteLabelSettingUserEnvResponse
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * WhiteLabelRepository.startupProcedure falls back to the built-in asset whitelabel/whitelabel.json
 * when the cached white-label JSON is not valid (a fresh install caches none). The asset must then
 * be a valid white label that points the SDK at the same server as the string resources.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WhiteLabelAssetFallbackTest {

    private val gson = Gson()

    @Test
    fun anEmptyCacheIsNotAValidWhiteLabel() {
        // A fresh install stores "" as the cached JSON: Gson reads it as null, and the repository
        // then uses the empty settings object, which is invalid, so the asset is loaded.
        assertNull(gson.fromJson("", WhiteLabelSettingUserEnvResponse::class.java))
        assertFalse(WhiteLabelSettingUserEnvResponse().isValid())
    }

    @Test
    fun theBuiltInAssetIsAValidWhiteLabelForTheConfiguredServer() {
        val app = RuntimeEnvironment.getApplication()
        val json = app.readFileFromAssets("whitelabel/whitelabel.json")
        val settings = gson.fromJson(json, WhiteLabelSettingUserEnvResponse::class.java)

        assertNotNull(settings)
        assertTrue(settings.isValid())
        val items = settings.wl_items!!
        assertEquals(app.getString(com.altazo.app_common.R.string.altazo_host), items.altazo_host_url)
        assertEquals(app.getString(com.altazo.app_common.R.string.altazo_app_key), items.altazo_app_key)
        assertEquals(app.getString(com.altazo.app_common.R.string.altazo_private_key), items.altazo_app_private_token)
    }
}
