/*
 * Looks up white-label settings and achievements, preferring a cached achievement list read from a
 * URL over per-item API calls. The list is held in achievementFlatFile and re-read only while the
 * cached value is null or not valid. Lookups by achievement id or tier id search that list first
 * and call achievementClient only when doApiFallback is true. clearAchievementFlatFile resets the
 * cache so the next lookup reads the URL again.
 */
package com.altazo.white_label.network

import com.altazo.app_common.network.AchievementClient
import com.altazo.app_common.network.ApplicationClient
import com.altazo.common.api.IAlbumClient
import com.altazo.common.api.IAltazoClient
import com.altazo.common.compose.Utility
import com.altazo.sdk.Altazo
import com.altazo.sdk.helpers.LogCat
import com.altazo.sdk.responses.AchievementResponse
import com.altazo.sdk.responses.AchievementSearchResponse
import com.altazo.white_label.repository.WhiteLabelRepository.Companion.TAG

import javax.inject.Inject

import kotlinx.coroutines.withContext

class WhiteLabelClient @Inject constructor(
    override val altazo: Altazo,
    private val achievementClient: AchievementClient,
    val applicationClient: ApplicationClient,
) : IAltazoClient, IAlbumClient {

    /**
     * Cache shared by both lookups; getAchievementFlatFile replaces it whenever it is null or
     * isValid() is not true.
     */
    private var achievementFlatFile: AchievementSearchResponse? = AchievementSearchResponse()

    suspend fun getWhiteLabelSettingJson(appKey: String = altazo.appKey): String {
        val response = applicationClient.getApplication(appKey = appKey)

        // An invalid response gives an empty string rather than null.
        return if (response.isValid()) response.metaData!! else ""
    }

    /**
     * Reads the content at url as a string, or null if it can't be read.
     * Parsing is left to the caller.
     */
    suspend fun readUrlAsString(url: String): String? {
        // The read runs on dispatcher, and any Throwable is logged and turned into null.
        return withContext(dispatcher) {
            try {
                Utility.readUrl(url)
            } catch (e: Throwable) {
                LogCat.e(TAG, "Error: Failed to read url: $url", e)
                null
            }
        }
    }

    suspend fun getAchievementById(
        accountId: Long,
        achievementId: Long,
        url: String,
        doApiFallback: Boolean = false
    ): AchievementResponse? {
        // An id of -1 returns null at once, with no URL read or API call.
        val wrappedAchievementResponse = if (achievementId == -1L) null
        else {
            // A null list, null items or no matching id all fall through to the run block.
            getAchievementFlatFile(url)?.items?.firstOrNull { it.achievementId == achievementId }
                ?: run {
                // not in the flat file, fall back to the slower api call if allowed
                LogCat.e(
                    TAG,
                    "FAILED to find achievement with id $achievementId in flat file, doing slow API instead: $doApiFallback"
                )
                // With fallback off, a miss is null; with it on, an invalid API response is also
                // filtered to null by takeIf.
                if (doApiFallback) {
                    achievementClient.getAchievement(accountId = accountId, achievementId = achievementId)
                        .takeIf { it.isValid() }
                        ?.item
                }
                else null
            }
        }

        return wrappedAchievementResponse
    }

    suspend fun getAchievementWithTierId(
        accountId: Long,
        tierId: Long,
        url: String,
        doApiFallback: Boolean = false,
        bypassFlatFile: Boolean = false
    ): AchievementResponse? {
        return if (tierId == -1L) null
        else {
            // The list is still loaded when bypassFlatFile is true, but its result is then
            // ignored.
            val flatFileResp = getAchievementFlatFile(url)

            val wrappedAchievementResponse =
                if (bypassFlatFile) null
                else flatFileResp?.items?.firstOrNull { it.tiers.any { t -> t.achievementTierId == tierId } }
            wrappedAchievementResponse ?: run {
                // not in the flat file, fall back to the slower api calls if allowed
                LogCat.e(
                    TAG,
                    "FAILED to find achievement with id $tierId in flat file, doing slow API instead: $doApiFallback"
                )
                if (doApiFallback) {
                    // look up the tier first, then load the full achievement it belongs to
                    val wrappedAchievementTierResp =
                        achievementClient.getAchievementTier(accountId = accountId, achievementTierId = tierId)

                    // An invalid tier response or a tier without an achievement ends in null
                    // before the second call is made.
                    if (wrappedAchievementTierResp.isValid()) {
                        wrappedAchievementTierResp.item?.achievement?.let { achievement ->
                            val achievementId: Long = achievement.achievementId
                            val wrappedAchievementResp = achievementClient.getAchievement(
                                accountId = accountId,
                                achievementId = achievementId
                            )

                            if (wrappedAchievementResp.isValid()) wrappedAchievementResp.item
                            else null
                        }
                    }
                    else null
                }
                else null
            }
        }
    }

    suspend fun getAchievementFlatFile(url: String): AchievementSearchResponse? {
        // Once a valid list is cached, url is ignored on later calls, even if it differs.
        if (achievementFlatFile?.isValid() != true) {
            try {
                // A null read result goes to Gson, which returns null for null input, so the cache
                // becomes null and the next call retries; a parse error keeps the previous value.
                readUrlAsString(url).let {
                    achievementFlatFile =
                        Altazo.getInstance().gson.fromJson(it, AchievementSearchResponse::class.java)
                }
            } catch (e: Throwable) {
                LogCat.e(TAG, "Error: Failed to parse altazo_achievement_url: $url", e)
            }
        }
        return achievementFlatFile
    }

    fun clearAchievementFlatFile() {
        // reset to a blank response rather than null
        achievementFlatFile = AchievementSearchResponse()
    }
}
