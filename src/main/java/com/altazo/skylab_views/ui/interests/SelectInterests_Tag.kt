/*
 * Builds a tree of tag buttons in Compose and keeps an ITagSelectedManager in step with which tags
 * are checked. buildTagView registers each level with the manager, draws a button per tag and
 * descends only into checked tags. It then reports every loaded level and finally calls
 * onTagsLoaded. A click toggles its tag, first clearing the rest of its level when that level is
 * single-selection. The checked state lives on the TagContainer objects and is mirrored into the
 * manager's selected and unselected collections.
 */
package com.altazo.skylab_views.ui.interests

import android.view.View
import androidx.compose.runtime.Composable
import com.altazo.common.compose.datamodel.tag.TagContainer
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.onboarding.ITagSelectedManager
import com.altazo.views.ui.onboarding.buildTagButton

@Composable
fun buildTagView(manager: ITagSelectedManager, parents: List<TagContainer>, depth: Int) {
    // Levels are handed to the manager through addChildrenTags here, before notifyTagsLoaded looks
    // them up with getChildrenTagsFor.
    prepareChildren(manager, null, parents, depth)

    notifyTagsLoaded(manager, null)

    manager.onTagsLoaded()
}

@Composable
private fun prepareTag(manager: ITagSelectedManager, tag: TagContainer, hasChildren: Boolean, depth: Int) {
    val thm: IThemeTemplate = LocalThemeTemplate.current
    val shape = thm.genericsTemplate().genericButtonShape

    // Every color and the shape come from manager.tagTheme, which must be set before composition
    // or the !! throws.
    buildTagButton(
        tag.getTitle("")?:"",
        tag.isChecked,
        // config
        manager.tagTheme!!.tagBorderUnselectedColor,
        manager.tagTheme!!.tagBackgroundUnselectedColor,
        manager.tagTheme!!.tagContentUnselectedColor,
        manager.tagTheme!!.tagBorderSelectedColor,
        manager.tagTheme!!.tagBackgroundSelectedColor,
        manager.tagTheme!!.tagContentSelectedColor,
        manager.tagTheme!!.tagTextColorUnSelected,
        manager.tagTheme!!.tagTextColorSelected,
        manager.tagTheme!!.tagShape,
        depth
    ) {
            // click event
            val isAlreadyActive = tag.isChecked

            // The old state is read before anything is cleared, and deselectTagsAtMyLevel skips
            // the clicked tag by id, so the toggle below flips the clicked tag's own earlier
            // state.
            if(!isMultipleSelectionsAllowedAtMyLevel(tag))
                deselectTagsAtMyLevel(manager, tag)

            toggleTag(manager, tag, !isAlreadyActive)
    }
}



@Composable
private fun prepareChildren(manager: ITagSelectedManager, parent: TagContainer?, tags: List<TagContainer>?, depth: Int) {
    if (tags != null) {
        manager.addChildrenTags(parent, tags)

        for (index in tags.indices) {
            val objectTag = tags[index]
            val hasChildren = objectTag.hasChildren()

            prepareTag(manager, objectTag, hasChildren, depth)
            // Only checked tags are recorded as selected and have their children built, so an
            // unchecked branch registers nothing below itself.
            if (objectTag.isChecked) {
                storeSelectedTag(manager, objectTag)
                prepareChildren(manager, objectTag, objectTag.getChildren(), depth)
            }
        }

            // Example: A unchecked, B and C checked on a single-selection level. Every tag at
            // tags[0]'s level except A is unchecked, so B and C are cleared and A stays as it was.
            if (tags.size > 0) {
                val multiple = isMultipleSelectionsAllowedAtMyLevel(tags[0])
                val moreThanOne = areMultipleTagsAtMyLevelSelected(tags)
                if (!multiple) {
                    if (moreThanOne)
                        deselectTagsAtMyLevel(manager, tags[0])
                }
            }
        }
    }



// Helper Methods =========================
// ========================================

private fun areMultipleTagsAtMyLevelSelected(tagsAtMyLevel: List<TagContainer>?): Boolean {
    if (tagsAtMyLevel != null) {
        var numSelectedTags = 0
        for (obj in tagsAtMyLevel) {
            if (obj.isChecked)
                ++numSelectedTags
        }
        // A null level counts as nothing selected.
        return numSelectedTags >= 2
    }
    return false
}

private fun isMultipleSelectionsAllowedAtMyLevel(tag: TagContainer): Boolean {
    // The parent's setting takes precedence over the tab's, and a tag with neither is treated as
    // single-selection.
    if (tag.getParent() != null)
        return tag.getParent()?.allowsMultipleSelections()?:false
    else if (tag.getTab() != null)
        return tag.getTab()?.allowsMultipleSelections()?:false
    return false
}

// ========================================
private fun deselectTagsAtMyLevel(manager: ITagSelectedManager, tag: TagContainer) {
    // A child tag's level is its parent's children. For a top-level tag the level is found by
    // matching tab names, so only the first group with that tab name is cleared; a tag with no tab
    // matches a group whose tab or tab name is also null.
    val group = manager.tags.firstOrNull {
        it.tab?.tabName == tag.getTab()?.tabName
    }

    val categories = tag.getParent()?.getChildren() ?: group?.topLevelTags
    val selectedCategories = if (categories != null) {
        // Every tag at this level except the clicked one is unchecked, whichever of them were
        // selected.
        categories.filter { it.getId() != tag.getId() }
    } else emptyList()

    if (selectedCategories != null) {
        for (obj in selectedCategories) {
            // Passing false also unchecks every descendant and hides the views of their children.
            toggleTag(manager, obj, false)
        }
    }
}

private fun clearAll(manager: ITagSelectedManager) {
    // Null asks for the top-level list. Clearing at the first tag's level leaves that first tag's
    // own state unchanged.
    val tagList: List<TagContainer>? = manager.getChildrenTagsFor(null)

    tagList?.let {
        if (it.size > 0) {
            deselectTagsAtMyLevel(manager, tagList[0])
        }
    }
}

private fun toggleTag(manager: ITagSelectedManager, tag: TagContainer, isAlreadySelected: Boolean) {
    // The flag is written straight into isChecked, so callers pass the state the tag should end
    // in.
    tag.isChecked = isAlreadySelected
    if (!isAlreadySelected) {
        removeSelectedTag(manager, tag)

        if (tag.hasChildren())
            for (cTag in tag.getChildren())
                // Each child repeats this branch, so the whole subtree is unchecked.
                toggleTag(manager, cTag, isAlreadySelected)
    } else {
        storeSelectedTag(manager, tag)
    }

    if (tag.hasChildren()) {
        // Children are shown when the tag is checked and hidden when it is unchecked.
        showChildrenTags(manager, tag, isAlreadySelected, true)
    }
}



// ===================
// -------------------

private fun storeSelectedTag(manager: ITagSelectedManager, tag: TagContainer) {
    // Moves the tag into the selected collection and drops its id from the unselected one.
    manager.addSelectedTag(tag)
    manager.removeUnSelectedTag(tag.getId())
}
private fun removeSelectedTag(manager: ITagSelectedManager, tag: TagContainer) {
    manager.removeSelectedTag(tag.getId())
    manager.addUnSelectedTag(tag)
}

private fun showChildrenTags(manager: ITagSelectedManager, parentTag: TagContainer, showViews: Boolean, showSubViews: Boolean) {
    // The !! throws if the manager returns null for this parent.
    for (t in manager.getChildrenTagsFor(parentTag)!!) {
        t.showView(showViews, showSubViews)
    }
}



private fun notifyTagsLoaded(manager: ITagSelectedManager, topTag: TagContainer?) {
    manager.getChildrenTagsFor(topTag)?.forEach { child ->
        if (child != null) {
            // This is depth-first, so each child's own subtree is reported before the level that
            // contains it.
            notifyTagsLoaded(manager, child)

            // next level
            val levelTags = ArrayList(manager.getChildrenTagsFor(child))
            // Example: A has children a1 and a2, and A and a1 are selected. The list becomes [A,
            // a1, a2], and removing the selected tags leaves [a2].
            levelTags.add(0, child)

            // Drop the tags that are already selected
            levelTags.removeAll(manager.selectedTags_2)
            manager.onTagsV2Loaded(manager.selectedTags_2, levelTags.toList())
        }
    } // end of for each

}

private fun updateTagItemUI(tag: TagContainer, view: View) {
}
