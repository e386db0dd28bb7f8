/*
 * Orders HardcodedCategoryResponse items ascending by their order value using compareValues, and
 * items with equal order compare as 0.
 */
package com.altazo.views.ui.offer

import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse

import kotlin.comparisons.compareValues

internal class TabOrderComparator : Comparator<HardcodedCategoryResponse> {
    override fun compare(
        o1: HardcodedCategoryResponse,
        o2: HardcodedCategoryResponse
    ): Int {
        return compareValues(o1.order, o2.order)
    }
}
