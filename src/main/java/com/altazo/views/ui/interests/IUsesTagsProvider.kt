/*
 * Exposes a tags provider, which implementers can select by provider type.
 */
package com.altazo.views.ui.interests

import com.altazo.common.compose.di.tag.interfaces.IIdentityTagsProvider

interface IUsesTagsProvider {
    // Tags Provider
    val tagsProvider: IIdentityTagsProvider
    fun setTagsProviderByType(providerType: IIdentityTagsProvider.ProviderType)
}
