/*
 * Describes one intro entry read from JSON: an active flag, an optional audience id, optional
 * title and body text, and optional video and image URLs, with false and null defaults.
 */
package com.altazo.app_common.datamodel.appconfig

import androidx.annotation.Keep
import androidx.compose.runtime.Stable
import com.squareup.moshi.Json

@Keep
@Stable
data class IntroConfig(
    @Json(name = "active") val active: Boolean = false,
    @Json(name = "audienceId") val audienceId: Long? = null,
    // Text configs
    @Json(name = "title") val title: String? = null,
    @Json(name = "body") val body: String? = null,
    // Media configs
    @Json(name = "videoUrl") val videoUrl: String? = null,
    @Json(name = "imageUrl") val imageUrl: String? = null
)
