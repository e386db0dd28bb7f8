/*
 * Sorts category items in ascending order of their order field, so an item with order 1 comes
 * before one with order 3.
 */
package com.altazo.skylab_views.ui.content

import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse

import kotlin.comparisons.compareValues

class OrderComparator : Comparator<HardcodedCategoryResponse> {
    override fun compare(a: HardcodedCategoryResponse, b: HardcodedCategoryResponse): Int = compareValues(a.order, b.order)
}
