/*
 * Extends the tag searcher contract with a list of tabs and three mutable filtering flags. It also
 * declares two enums naming target views and provider kinds.
 */
package com.altazo.common.compose.di.tag.interfaces

import com.altazo.common.compose.datamodel.tag.TagTab

interface IIdentityTagsProvider : ITagSearcher {

    /**
     * This is the type that setViewForShowing and both validators' view checks take.
     */
    enum class ViewForShowing
    {
        NONE,
        PROFILE,
        ONBOARDING,
        TAG
    }

    enum class ProviderType
    {
        DEFAULT,
        CUSTOM_LIST
    }
    val tabs: List<TagTab>

    var ignoreHierarchy: Boolean

    var tagsIgnoreShowOnFlags: Boolean
    var removeGroupTags: Boolean
}
