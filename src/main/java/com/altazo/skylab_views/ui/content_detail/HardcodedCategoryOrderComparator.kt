/*
 * Compares items in ascending order by the order field of HardcodedCategoryResponse.
 */
package com.altazo.skylab_views.ui.content_detail

import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse

class HardcodedCategoryOrderComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int {
        // Unchecked cast: an element of any other type throws ClassCastException.
        val o1Value = (first as HardcodedCategoryResponse).order
        val o2Value = (second as HardcodedCategoryResponse).order
        return compareValues(o1Value, o2Value)
    }
}
