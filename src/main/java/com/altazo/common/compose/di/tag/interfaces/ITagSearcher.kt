/*
 * Contract for a tag search that holds its results, its groups and its top-level containers, along
 * with a searching flag and a target view. A search runs in either suspending or callback style,
 * seeded with the ids of the tags the user selected; the callback takes no arguments and defaults
 * to a no-op.
 */
package com.altazo.common.compose.di.tag.interfaces

import com.altazo.common.compose.datamodel.tag.TagContainer
import com.altazo.common.compose.datamodel.tag.Tags

interface ITagSearcher {
    val searchResultsV2: List<TagContainer>
    val tagsGroups: List<Tags.TagGroup>
    val topLevelTags: List<TagContainer>
    val isSearching: Boolean
    fun setViewForShowing(view: IIdentityTagsProvider.ViewForShowing)
    suspend fun beginSearchSuspend(userSelectedTags: List<Long>, callback: () -> Unit = {})
    fun beginSearch(userSelectedTags: List<Long>, callback: () -> Unit = {})

}
