/*
 * Sorts HardcodedCategoryResponse items ascending by their order value, for any Comparator-based
 * sort.
 */
package com.altazo.views.ui.retailer

import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse

class HardcodedCategoryOrderComparator<T> : Comparator<T> {
    override fun compare(p0: T, p1: T): Int {
        // Both arguments must be non-null HardcodedCategoryResponse instances; for example, orders
        // 3 and 1 give a positive result.
        return ((p0!!) as HardcodedCategoryResponse).order.compareTo(((p1!!) as HardcodedCategoryResponse).order)
    }

}
