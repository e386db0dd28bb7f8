package com.altazo.views.utility.deeplink

import com.altazo.sdk.helpers.LogCat

/**
 * Placeholder provider that registers no DeepLinkDefinitions.
 */
class DefaultDeepLinkDefinitionProvider: IDeepLinkDefinitionProvider {
    /**
     * Registers nothing, so no definition can ever match through this provider.
     */
    override fun initializeDeepLinkDefinitions() {
        // no items to initialize

        LogCat.d(IDeepLinkDefinitionProvider.TAG, "No items to initialize")
    }
}
