/*
 * Orders hardcoded category responses ascending by their order field, so a category with order 1
 * precedes one with order 3.
 */
package com.altazo.views.ui.profile

import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse

internal class LoadUsersContentComparator : java.util.Comparator<HardcodedCategoryResponse> {
    override fun compare(
        cr1: HardcodedCategoryResponse,
        cr2: HardcodedCategoryResponse,
    ): Int {
        return compareValues(cr1.order, cr2.order)
    }
}
