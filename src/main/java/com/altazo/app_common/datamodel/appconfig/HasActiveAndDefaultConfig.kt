/*
 * Holds two flags read from the JSON keys active and default, both false unless set.
 */
package com.altazo.app_common.datamodel.appconfig

import androidx.annotation.Keep
import androidx.compose.runtime.Stable
import com.squareup.moshi.Json

@Keep
@Stable
data class HasActiveAndDefaultConfig(
    @Json(name = "active") val active: Boolean = false,
    @Json(name = "default") val default: Boolean = false
)
