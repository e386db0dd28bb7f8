/*
 * Describes a filter view model: whether the filter shows, its enabled tabs, and the filterables
 * to apply.
 */
package com.altazo.views.ui.filter

import com.altazo.common.compose.ui.tabs.tab_items.FilterViewTabItem
import com.altazo.views.ui.filter.filterables.IFilterable

interface IFilterViewModel {
   var showFilter : Boolean
   val enabledFilterTabs : List<FilterViewTabItem>
   val filterables:  List<IFilterable>
}
