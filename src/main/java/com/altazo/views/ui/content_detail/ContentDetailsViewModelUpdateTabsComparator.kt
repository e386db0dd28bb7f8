/*
 * Sorts HardcodedCategoryResponse entries ascending by order; equal orders return 0, so a stable
 * sort keeps their existing sequence.
 */
package com.altazo.views.ui.content_detail

import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse

import kotlin.comparisons.compareValues

class ContentDetailsViewModelUpdateTabsComparator : Comparator<HardcodedCategoryResponse> {
	override fun compare(o1: HardcodedCategoryResponse, o2: HardcodedCategoryResponse): Int {
		return compareValues(o1.order, o2.order)
	}
}
