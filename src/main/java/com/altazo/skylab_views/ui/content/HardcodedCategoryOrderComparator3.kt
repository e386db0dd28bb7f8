/*
 * Ranks hardcoded category responses ascending by their order field; equal order values return
 * zero.
 */
package com.altazo.skylab_views.ui.content

import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse

class HardcodedCategoryOrderComparator3<T> : Comparator<HardcodedCategoryResponse> {
    override fun compare(a: HardcodedCategoryResponse, b: HardcodedCategoryResponse): Int = compareValues(a.order, b.order)
}
