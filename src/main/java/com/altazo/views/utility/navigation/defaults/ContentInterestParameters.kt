/*
 * Carries the already selected ids and the tags provider type that the content interests
 * navigation interface reads.
 */
package com.altazo.views.utility.navigation.defaults

import com.altazo.common.compose.di.tag.interfaces.IIdentityTagsProvider
import com.altazo.views.utility.navigation.IContentInterestsParameters

class ContentInterestParameters(
    override val selectedIds: List<Long>,
    override val tagsProviderType: IIdentityTagsProvider.ProviderType
) : IContentInterestsParameters
