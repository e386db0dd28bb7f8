/*
 * Draws a tree of selectable tag buttons and keeps the manager's selected and unselected
 * collections in step with each tag's isChecked flag. buildTagView walks the tree depth first. It
 * registers each sibling list with the manager under its parent, draws one button per tag, and
 * descends only into checked tags. It then reports the loaded tags. Tapping a button toggles that
 * tag. Where its level allows one selection, all siblings are cleared first, and unchecking a tag
 * also unchecks every descendant.
 */
package com.altazo.views.ui.onboarding

import android.view.View
import androidx.compose.runtime.Composable
import com.altazo.common.compose.datamodel.tag.TagContainer
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

@Composable
fun buildTagView(manager: ITagSelectedManager, parents: List<TagContainer>, level: Int) {
    // Top-level tags get a null parent, and null is also the key used later to fetch them back
    // from the manager.
    prepareChildren(
        manager,
       null,
        parents,
        level,
    )
    // Must run after prepareChildren, because it reads the children lists that prepareChildren
    // registered with the manager.
    notifyTagsLoaded(manager, null)
    manager.onTagsLoaded()
}


/**
 * Every colour and the shape come from manager.tagTheme, so it must be set before this composes or
 * the non-null assertions throw.
 */
@Composable
private fun prepareTag(manager: ITagSelectedManager, container: TagContainer, hasChildren: Boolean, level: Int) {
    val genericTemplate = LocalThemeTemplate.current.genericsTemplate()
    val buttonShape = genericTemplate.genericButtonShape
    buildTagButton(
        container.getTitle("") ?: "",
        container.isChecked,
        manager.tagTheme!!.tagBorderUnselectedColor,
        manager.tagTheme!!.tagBackgroundUnselectedColor,
        manager.tagTheme!!.tagContentUnselectedColor,
        manager.tagTheme!!.tagBorderSelectedColor,
        manager.tagTheme!!.tagBackgroundSelectedColor,
        manager.tagTheme!!.tagContentSelectedColor,
        manager.tagTheme!!.tagTextColorUnSelected, manager.tagTheme!!.tagTextColorSelected, manager.tagTheme!!.tagShape, level
    ) { isChecked ->
        val mySelection = container.isChecked
        // On a single-selection level, all siblings (this tag included) are cleared first, so this
        // toggle leaves at most this tag checked. mySelection is read before that clearing, so
        // tapping a checked tag still unchecks it.
        if(!isMultipleSelectionsAllowedAtMyLevel(container)) {
            deselectTagsAtMyLevel(manager, container)
        }
        toggleTag(manager, container, !mySelection)
    }

}


@Composable
private fun prepareChildren(
    manager: ITagSelectedManager,
    parent: TagContainer?,
    tags: List<TagContainer>?,
    level: Int

) {
    // A null list draws nothing. The list is registered under its parent first, so later sibling
    // lookups through getChildrenTagsFor find it.
    tags?.let {
        manager.addChildrenTags(parent, tags)
        for(i in 0 until it.size) {
            val container = it[i]
            val hasChildren = container.hasChildren()
            prepareTag(manager, container, hasChildren, level)
            // Only checked tags are recorded as selected and have their children drawn.
            if (container.isChecked) {
                storeSelectedTag(manager, container)
                prepareChildren(manager, container, container.getChildren(), level)
            }
        }

        // If a single-selection level arrives with two or more checked tags, every tag at that
        // level is unchecked with its descendants. For example, three siblings with two checked
        // end with none checked.
        if(it.size > 0) {
            val isMultipleAllowed = isMultipleSelectionsAllowedAtMyLevel(it[0])
            val areMultipleSelected = areMultipleTagsAtMyLevelSelected(it)
            if(!isMultipleAllowed && areMultipleSelected) {
                deselectTagsAtMyLevel(manager, it[0])
            }
        }

   }
}


/**
 * When constructing the tags view, it is probable that we may select multiple tags, when only one should have been selected.
 * This method detects that case: it returns true when two or more of the given tags are selected.
 * @param tagsAtMyLevel all the tags at the same level
 * */
private fun areMultipleTagsAtMyLevelSelected(tagsAtMyLevel: List<TagContainer>?) : Boolean {
    tagsAtMyLevel?.let {
        val selectedCount = it.filter {
            it.isChecked
        }.size

        return selectedCount >= 2
    }

    return false
}

/**
 * Top-level tags take the rule from their tab and nested tags from their parent. A tag with
 * neither is treated as single selection.
 */
private fun isMultipleSelectionsAllowedAtMyLevel(tag: TagContainer): Boolean {
    if ( tag.getParent() == null) {
        val tab = tag.getTab()
        tab?.let {
            return tab.allowsMultipleSelections()
        }
    } else {
        val parent = tag.getParent()
        parent?.let {
            return parent.allowsMultipleSelections()
        }
    }

    return false
}

private fun deselectTagsAtMyLevel(manager: ITagSelectedManager, tag: TagContainer) {
    // Siblings come from the list registered for this tag's parent. If none was registered,
    // nothing changes.
    manager.getChildrenTagsFor(tag.getParent())?.forEach {
        toggleTag(manager, it, false)
    }
}

/**
 * Clears the top level by passing its first tag, and the clearing cascades to every descendant.
 */
private fun clearAll(manager: ITagSelectedManager) {
    val tags = manager.getChildrenTagsFor(null)
    if(tags != null && tags.size > 0) {
        deselectTagsAtMyLevel(manager, tags[0])
    }
}

/**
 * Unchecking recurses through every descendant before the children's visibility is updated.
 */
private fun toggleTag(manager: ITagSelectedManager, tag: TagContainer, isSelected: Boolean) {
    tag.isChecked = isSelected
    if(!isSelected) {
        removeSelectedTag(manager, tag)

        if(tag.hasChildren()) {
            for(i in 0 until tag.getChildren().size) {
                toggleTag(manager, tag.getChildren()[i], false)
            }
        }
    }
    else {
        storeSelectedTag(manager, tag)
    }

    // The direct children receive the new selection state through showView, along with true for
    // shouldHideParent.
    if(tag.hasChildren()) {
        showChildrenTags(manager, tag, isSelected, true)
    }
}

/**
 * Moves the tag from the manager's unselected collection to its selected one, and
 * removeSelectedTag does the reverse.
 */
private fun storeSelectedTag(manager: ITagSelectedManager, tag: TagContainer) {
    manager.addSelectedTag(tag)
    manager.removeUnSelectedTag(tag.getId())
}

private fun removeSelectedTag(manager: ITagSelectedManager, tag: TagContainer) {
    manager.removeSelectedTag(tag.getId())

    manager.addUnSelectedTag(tag)
}

private fun showChildrenTags(manager: ITagSelectedManager, tag: TagContainer, isSelected: Boolean, shouldHideParent: Boolean) {
    val children = manager.getChildrenTagsFor(tag)
    for(i in 0 until children.size) {
        children[i].showView(isSelected, shouldHideParent)
    }

}

/**
 * Walks in post-order, so descendants are reported before their parent. Each report lists the tag
 * followed by its registered children, minus any already in selectedTags_2.
 */
private fun notifyTagsLoaded(manager: ITagSelectedManager, start: TagContainer?){

    manager.getChildrenTagsFor(start)?.forEach { tag ->
        tag?.let {
            notifyTagsLoaded(manager, it)
            val childrenTagsAndParent = ArrayList(manager.getChildrenTagsFor(it))
            childrenTagsAndParent.add(0, it)
            childrenTagsAndParent.removeAll(manager.selectedTags_2)
            manager.onTagsV2Loaded(manager.selectedTags_2, childrenTagsAndParent.toList())
        }

    }

}

private fun updateTagItemUI(tag: TagContainer, view:View) {

}
