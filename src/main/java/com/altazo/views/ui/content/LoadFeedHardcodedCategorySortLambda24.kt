/*
 * Casts both arguments to hardcoded category responses and compares their order values, giving
 * negative when the first is smaller.
 */
package com.altazo.views.ui.content

import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse

internal class LoadFeedHardcodedCategorySortLambda24<T> : java.util.Comparator<T> {
    override fun compare(p1: T, p2: T?): Int = compareValues(
        (p1 as HardcodedCategoryResponse).order,
        (p2 as HardcodedCategoryResponse).order,
    )
}
