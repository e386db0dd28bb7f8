/*
 * Stateless singleton returning a default MarketplaceMapTemplate each time it is invoked in
 * composition.
 */
package com.altazo.app

import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.theme.templates.shared.map.MarketplaceMapTemplate

object MarketplaceMapTemplateFactory : @Composable () -> MarketplaceMapTemplate {
    @Composable
    override fun invoke(): MarketplaceMapTemplate = MarketplaceMapTemplate.generate()
}
