/*
 * Describes one external link read from JSON. It supplies order and active for
 * HardcodedOrderableItem, plus a title, link type, URL, icon and image override.
 */
package com.altazo.app_common.datamodel.appconfig

import androidx.annotation.Keep
import androidx.compose.runtime.Stable
import com.squareup.moshi.Json

@Keep
@Stable
data class LinkItem(
    @Json(name = "order") override val order: Int = Int.MAX_VALUE,
    @Json(name = "active") override val active: Boolean = false,
    @Json(name = "title") val title: String? = null,
    @Json(name = "externalLinkType") val externalLinkType: String? = null,
    @Json(name = "url") val url: String? = "",
    @Json(name = "icon") val icon: String? = null,
    @Json(name = "moreImageOverride") val moreImageOverride: String? = null
) : HardcodedOrderableItem
