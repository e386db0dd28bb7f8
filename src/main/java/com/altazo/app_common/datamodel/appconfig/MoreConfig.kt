/*
 * Configures a "more" section; each field is nullable, so callers may receive null even where a
 * default exists.
 */
package com.altazo.app_common.datamodel.appconfig

data class MoreConfig(
    val active: Boolean? = false,
    val moreColumnCount: Int? = null,
    val title: String? = null,
    val icon: String? = null,
    val decoupleBrowseMoreObjects: Boolean? = DEFAULT_DECOUPLE,
) {
    companion object {
        /** Default for [decoupleBrowseMoreObjects]. */
        const val DEFAULT_DECOUPLE = true
    }
}
