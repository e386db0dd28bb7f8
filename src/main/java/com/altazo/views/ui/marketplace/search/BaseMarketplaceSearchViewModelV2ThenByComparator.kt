package com.altazo.views.ui.marketplace.search

import com.altazo.app_common.datamodel.appconfig.TabSectionOrder

// Uses the given comparator first and falls back to the title on ties.
public class BaseMarketplaceSearchViewModelV2ThenByComparator<T>(
  private val primary: Comparator<TabSectionOrder>,
) : Comparator<TabSectionOrder> {
  /**
   * Equal order values fall through to an ascending title comparison, so ties get a stable,
   * predictable position.
   */
  public override fun compare(a: TabSectionOrder, b: TabSectionOrder): Int {
    val primaryResult : Int = primary.compare(a, b)
    // Any nonzero primary result wins outright and the title is never consulted.
    if (primaryResult != 0) return primaryResult
    return compareValues(a.title, b.title)
  }
}
