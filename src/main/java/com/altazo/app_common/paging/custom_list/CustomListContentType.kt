/*
 * Names the two kinds of custom list content by their string values, which toString returns, and
 * converts analytics Type values or raw strings into them.
 */
package com.altazo.app_common.paging.custom_list

import com.altazo.common.compose.datamodel.analytics.Type

enum class CustomListContentType(val value: String) {
    ALBUM("ALBUM"),
    RETAILER_LOCATION("RETAILER_LOCATION");

    override fun toString(): String = value

    companion object {
        /**
         * Every Type other than RetailerLocation falls back to ALBUM, so this never returns null.
         */
        fun from(type: Type): CustomListContentType {
            return when (type) {
                Type.RetailerLocation -> RETAILER_LOCATION
                else -> ALBUM
            }
        }

        /**
         * Exact, case-sensitive match on value: "album" or an unknown type gives null.
         */
        fun from(type: String): CustomListContentType? {
            return entries.firstOrNull { it.value == type }
        }
    }
}
