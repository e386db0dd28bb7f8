/*
 * Orders hardcoded category responses by ascending order value.
 */
package com.altazo.skylab_views.ui.profile

import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse

class UsersContentCategoryComparator<T> : Comparator<HardcodedCategoryResponse> {

    override fun compare(lhs: HardcodedCategoryResponse, rhs: HardcodedCategoryResponse): Int {
        // For example, order 2 sorts before order 5.
        return compareValues(lhs.order, rhs.order)
    }

}
