/*
 * Describes the configuration a marketplace tab source supplies, and holds a settable version that
 * is either V1 or V2.
 */
package com.altazo.views.ui.marketplace.search

import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryAdResponse
import com.altazo.app_common.datamodel.appconfig.MarketplaceSectionOrder

interface IMarketplaceTabProvider {
  var version: Version

  val marketplaceSectionOrder: MarketplaceSectionOrder

  val hardcodedCategoryAds: HardcodedCategoryAdResponse

  val showTabs: Boolean

  val contentTabs: List<MarketplaceTabType>

  /**
   * The default landing page is index 0, the first tab; implementers may override it.
   */
  fun initialLandingPage(): Int {
    return 0
  }

  public enum class Version {
    V1,
    V2,
  }
}
