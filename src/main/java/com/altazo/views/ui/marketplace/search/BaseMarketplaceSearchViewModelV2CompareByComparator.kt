/*
 * Compares tab sections by ascending order; BaseMarketplaceSearchViewModelV2ThenByComparator can
 * take it as its primary comparator to break ties by title.
 */
package com.altazo.views.ui.marketplace.search

import com.altazo.app_common.datamodel.appconfig.TabSectionOrder

public class BaseMarketplaceSearchViewModelV2CompareByComparator<T> : Comparator<TabSectionOrder> {
  public override fun compare(a: TabSectionOrder, b: TabSectionOrder): Int {
    return compareValues(a.order, b.order)
  }
}
