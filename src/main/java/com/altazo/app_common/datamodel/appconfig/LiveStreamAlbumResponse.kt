/*
 * Holds an active flag, a type and a numeric value; isValid accepts it only when it is active and
 * the value is not the default -1.
 */
package com.altazo.app_common.datamodel.appconfig

import androidx.annotation.Keep
import androidx.compose.runtime.Stable
import com.squareup.moshi.Json

@Keep
@Stable
data class LiveStreamAlbumResponse(
    @Json(name = "active") val active: Boolean = false,
    @Json(name = "type") val type: String = "",
    @Json(name = "value") val value: Long = -1
) {
    fun isValid() = value != -1L && active
}
