package com.altazo.app_common.datamodel.appconfig

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The app config arrives as a JSON string (the application config's configJson) and is read with
 * Gson, as ApplicationClient.getAppConfigResponse does. Fields are matched by their serialized
 * names; absent fields keep their defaults.
 */
class AppConfigParsingTest {

    private val gson = Gson()

    @Test
    fun serializedNamesAreReadIntoTheirFields() {
        val json = """
            {
              "preferredColorSchemePrimary": "#FF0000",
              "hideStatsCounts": true,
              "hideAudienceIdsSubtitle": [3, 5],
              "userProfileDefaultImageAssetId": 42,
              "walletTitle": "Wallet",
              "enablePostingOnActivityWall": true
            }
        """.trimIndent()

        val config = gson.fromJson(json, AppConfig::class.java)

        assertEquals("#FF0000", config.preferredColorSchemePrimary)
        // the JSON name is hideStatsCounts, the field hideStatCounts
        assertTrue(config.hideStatCounts)
        assertEquals(listOf(3L, 5L), config.hideAudienceIdsSubtitle)
        assertEquals(42L, config.userProfileDefaultImageAssetId)
        assertEquals("Wallet", config.walletTitle)
        assertTrue(config.enablePostingOnActivityWall)
    }

    @Test
    fun absentFieldsKeepTheirDefaults() {
        val config = gson.fromJson("""{"walletTitle": "W"}""", AppConfig::class.java)
        val defaults = AppConfig()

        assertEquals("W", config.walletTitle)
        assertEquals(defaults.preferredColorSchemePrimary, config.preferredColorSchemePrimary)
        assertFalse(config.hideStatCounts)
        assertEquals(defaults.textPostAssets, config.textPostAssets)
    }
}
