/*
 * Orders hardcoded categories ascending by order, by the same rule as
 * BaseMarketplaceSearchViewModelV1SortedByComparator.
 */
package com.altazo.views.ui.marketplace.search

import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse

public class BaseMarketplaceSearchViewModelV2Lambda20SortedByComparator<T> : Comparator<HardcodedCategoryResponse> {
  public override fun compare(a: HardcodedCategoryResponse, b: HardcodedCategoryResponse): Int {
    // Ties return 0, which leaves their relative order to the sort.
    return compareValues(a.order, b.order)
  }
}
