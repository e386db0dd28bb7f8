/*
 * Orders filter items ascending by their order value, for use in sorting.
 */
package com.altazo.skylab_views.ui.content

import com.altazo.app_common.datamodel.appconfig.FilterItem

class FilterItemOrderComparator<T> : Comparator<FilterItem> {
    override fun compare(a: FilterItem, b: FilterItem): Int = compareValues(a.order, b.order)
}
