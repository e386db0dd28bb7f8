/*
 * Describes a category screen's ad setup: header and overall ad slots, a mutable category list
 * that sortCategories orders in place, flags and filter settings filled by Gson, and the order and
 * active values of an orderable item.
 */
package com.altazo.app_common.datamodel.appconfig

import com.google.gson.annotations.SerializedName

data class HardcodedCategoryAdResponse(
    override val active: Boolean = false,

    val header: HardcodedAdResponse = HardcodedAdResponse(),
    val overall: HardcodedAdResponse = HardcodedAdResponse(),

    var categories: MutableList<HardcodedCategoryResponse> = mutableListOf(),

    override val order: Int = Int.MAX_VALUE,

    val hideSearchBar: Boolean = false,
): HardcodedOrderableItem {
    // Filled in by Gson only; not part of equals/hashCode/copy
    var enableExplore: Boolean = false
        private set
    var enableMoreWidget: Boolean = false
        private set

    @SerializedName("filterConfig")
    var filterConfig: FilterConfig? = null
        private set

    @SerializedName("layoutType")
    val layoutType: String = ""

    fun sortCategories() {
        // Lists of zero or one entry are left untouched; sortBy is stable, so equal orders keep
        // their incoming order.
        if (categories.size > 1)
            categories.sortBy { it.order }
    }

    enum class LayoutType(internal val type: String) {
        None(""),
        Vertical("vertical");

        companion object {
            /**
             * Matching ignores case, so "VERTICAL" gives Vertical; any unmatched string gives
             * null.
             */
            fun valueOfOrNull(value: String): LayoutType? =
                entries
                    .firstOrNull {
                        it.type.contentEquals(value, true) }

        }
    }
}
