/*
 * Sorts hardcoded categories in ascending order of their order field; compareValues puts any null
 * order first.
 */
package com.altazo.views.ui.content

import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse

class HardcodedCategoryOrderComparator : Comparator<HardcodedCategoryResponse> {
    override fun compare(a: HardcodedCategoryResponse, b: HardcodedCategoryResponse): Int {
        return compareValues(a.order, b.order)
    }
}
