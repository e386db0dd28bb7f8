/*
 * Pairs a tag provider type with the ids already selected for interest choice.
 */
package com.altazo.views.utility.navigation

import com.altazo.common.compose.di.tag.interfaces.IIdentityTagsProvider

interface IContentInterestsParameters {
    val tagsProviderType: IIdentityTagsProvider.ProviderType
    val selectedIds: List<Long>
}
