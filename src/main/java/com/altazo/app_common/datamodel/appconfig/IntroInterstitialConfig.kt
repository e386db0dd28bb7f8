/*
 * Wraps a list of intro entries behind one active flag; the list may be null.
 */
package com.altazo.app_common.datamodel.appconfig

import androidx.annotation.Keep
import androidx.compose.runtime.Stable
import com.squareup.moshi.Json

@Keep
@Stable
data class IntroInterstitialConfig(
    @Json(name = "active") val active: Boolean = false,
    @Json(name = "items") val items: List<IntroConfig>? = null
)
