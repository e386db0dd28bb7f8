/*
 * Compares two filter items by their order values, ascending, for sorting filter lists.
 */
package com.altazo.views.ui.content

import com.altazo.app_common.datamodel.appconfig.FilterItem

internal class LoadFeedFilterItemSortLambda4<T> : java.util.Comparator<T> {
    override fun compare(p1: T, p2: T?): Int = compareValues(
        (p1 as FilterItem).order,
        (p2 as FilterItem).order
    )
}
