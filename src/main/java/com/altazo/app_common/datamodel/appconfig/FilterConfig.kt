/*
 * Groups filter items with a border color and active flag.
 */
package com.altazo.app_common.datamodel.appconfig

class FilterConfig {
    val items: List<FilterItem> = emptyList()

    var borderColor: String? = null
        private set
    val active: Boolean? = false
}
