/*
 * Tracks selected and deselected interest tags and caches child tags for each parent. The default
 * methods only edit these maps, and the load and click hooks do nothing unless an implementation
 * overrides them.
 */
package com.altazo.views.ui.onboarding

import com.altazo.common.compose.datamodel.tag.TagContainer
import com.altazo.common.compose.datamodel.tag.TagsGroupedByCategory
import com.altazo.common.compose.ui.theme.templates.views.interests.InterestsTemplate

interface ITagSelectedManager {

    /**
     * Both maps are keyed by getId(), so adding a tag whose id is already present replaces the
     * earlier entry. Adding a tag to one map does not remove it from the other.
     */
    var selectedTags: MutableMap<Long, TagContainer>
    var unselectedTags: MutableMap<Long, TagContainer>
    /**
     * Recomputed on every read as a new list of the selectedTags values.
     */
    val selectedTags_2: List<TagContainer>
                get() = selectedTags.values.toList()
    var tags: List<TagsGroupedByCategory>
    /**
     * The key is nullable, so children with no parent tag can be stored under null.
     */
    var childrenTags: MutableMap<TagContainer?, List<TagContainer>>
    var tagTheme: InterestsTemplate?

    fun addSelectedTag(tag: TagContainer){
        selectedTags[tag.getId()] = tag
    }

    fun addUnSelectedTag(tag: TagContainer){
        unselectedTags[tag.getId()] = tag
    }

    fun removeSelectedTag(id: Long){
        selectedTags.remove(id)
    }

    fun removeUnSelectedTag(id: Long){
        unselectedTags.remove(id)
    }

    fun addChildrenTags(parent: TagContainer?, tags: List<TagContainer>){
        childrenTags[parent] = tags
    }

    fun getChildrenTagsFor(parent: TagContainer?): List<TagContainer>{
        // Returns a copy of the cached list, or an empty list when nothing is stored for that
        // parent.
        return childrenTags[parent]?.toMutableList() ?: emptyList()
    }

    fun onTagsLoaded(){}
    fun onTagsV2Loaded(listSelectedTags: List<TagContainer>,listDeselectedTags: List<TagContainer>){}
    fun onTagsV2Click(
        tag: TagContainer,
        listSelectedTags: List<TagContainer>,
        listDeselectedTags: List<TagContainer>
    ){}

}
