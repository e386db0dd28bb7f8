/*
 * Compares hardcoded categories by ascending order, for sorting them.
 */
package com.altazo.views.ui.marketplace.search

import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse

public class BaseMarketplaceSearchViewModelV1SortedByComparator<T> : Comparator<HardcodedCategoryResponse> {
  public override fun compare(a: HardcodedCategoryResponse, b: HardcodedCategoryResponse): Int {
    // Equal orders return 0, and compareValues ranks a null before any value.
    return compareValues(a.order, b.order)
  }
}
