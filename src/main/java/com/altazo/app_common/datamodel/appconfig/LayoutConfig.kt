/*
 * Holds widget layout settings read from JSON, where the showAllButton key maps to shouldSeeAll.
 * Size and maxItemCount can be changed; the other fields are fixed.
 */
package com.altazo.app_common.datamodel.appconfig

import androidx.annotation.Keep
import androidx.compose.runtime.Stable
import com.squareup.moshi.Json

@Keep
@Stable
class LayoutConfig(
    @Json(name = "size") var size: ExploreWidgetButtonSize? = ExploreWidgetButtonSize.defaultLayoutSize(),
    @Json(name = "showAllButton") val shouldSeeAll: Boolean? = false,
    @Json(name = "layoutType") val layoutType: String? = LAYOUT_TYPE_HORIZONTAL,
    @Json(name = "maxItemCount") var maxItemCount: Int? = null,
    @Json(name = "columnCount") val columnCount: Int? = null
) {

    companion object {
        const val LAYOUT_TYPE_HORIZONTAL: String = "horizontal"
        const val LAYOUT_TYPE_VERTICAL: String = "vertical"
    }

    /**
     * Any layout type other than "vertical", including null, yields null, so maxItemCount only
     * takes effect for vertical layouts.
     */
    fun getMaxItemCountByLayoutType(): Int? = when (layoutType) {
        LAYOUT_TYPE_VERTICAL -> maxItemCount
        else -> null
    }
}
