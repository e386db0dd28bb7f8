/*
 * Sorts HardcodedCategoryResponse items in ascending order of their order value, for use where a
 * nullable-element Comparator is needed.
 */
package com.altazo.app.ui.scores.detail

import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import java.util.Comparator
import kotlin.comparisons.compareValues

class CategoryOrderComparator<T> : Comparator<T?> {

    override fun compare(o1: T?, o2: T?): Int {

        // Both arguments must be HardcodedCategoryResponse, or the cast throws.
        val option1 = o1 as HardcodedCategoryResponse
        val option2 = o2 as HardcodedCategoryResponse
        return compareValues(option1.order, option2.order)
    }
}
