/*
 * Describes one filter entry.
 */
package com.altazo.app_common.datamodel.appconfig

class FilterItem {
    var type: FilterType? = null
        private set

    var text: String? = null
        private set

    var sortField: String? = null
        private set

    val active: Boolean? = false

    /**
     * The Int.MAX_VALUE default would sort an item last in ascending order.
     */
    val order: Int? = Int.MAX_VALUE
}
