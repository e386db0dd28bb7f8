/*
 * Holds an optional filter configuration, its filter items and the currently selected item, which
 * may be null.
 */
package com.altazo.views.ui.view_model.interfaces

import com.altazo.app_common.datamodel.appconfig.FilterConfig
import com.altazo.app_common.datamodel.appconfig.FilterItem

interface ISuppliesFilterConfigs {
    val filterConfig: FilterConfig?
    var currentFilterItem: FilterItem?
    val filterItems: List<FilterItem>
}
