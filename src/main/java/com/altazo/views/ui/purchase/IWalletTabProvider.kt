/*
 * Exposes wallet content tabs, a tab-visibility flag and an initial landing page.
 */
package com.altazo.views.ui.purchase

internal interface IWalletTabProvider {
	fun initialLandingPage(): Int
	val contentTabs: List<WalletTabType>
	val showTabs: Boolean
}
