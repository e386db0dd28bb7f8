/*
 * Exposes the three bold row labels and the drop-down icon through one object, under numbered
 * internal names.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object ComposableSingletonsWalletOfferDetailViewKt {

    /**
     * Each field holds the same lambda instance as its top-level value, so both references render
     * the same content.
     */
    internal val lambda1: @Composable RowScope.() -> Unit = WalletOfferDetailMapLabel

    internal val lambda2: @Composable RowScope.() -> Unit = WalletOfferDetailPhoneLabel

    internal val lambda3: @Composable RowScope.() -> Unit = WalletOfferDetailWebsiteLabel

    internal val lambda4: @Composable () -> Unit = WalletOfferDetailDropDownIcon
}
