/*
 * Wraps an optional list of navigation items, null by default.
 */
package com.altazo.white_label.data_model

data class MobileNavigation(
    var items: List<MobileNavigationItem>? = null
)
