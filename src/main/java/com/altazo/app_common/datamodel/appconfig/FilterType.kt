/*
 * Maps filter type strings to enum values.
 */
package com.altazo.app_common.datamodel.appconfig

enum class FilterType(internal val type: String) {
    None(""),
    All("all"),
    NearMe("nearMe"),
    Other("other");

    companion object {
        fun valueOfOrNull(value: String): FilterType? {
            // Case-insensitive match, so "NEARME" gives NearMe; unknown text gives null.
            return values().find { it.type.contentEquals(value, ignoreCase = true) }
        }
    }
}
