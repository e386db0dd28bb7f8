/*
 * Wraps a tag in a tree node and builds its whole subtree during construction. Each node finds its
 * children among availableTags and makes a TagContainer for each, passing on the same group id,
 * tab and selection list, then may sort them by order. A node starts checked when its tag id is in
 * the user's selected ids, and this is held in Compose state so UI that reads isChecked recomposes
 * on change. Required-selection and multiple-selection rules are inherited through the parent
 * chain, and lineage strings are built by walking up to the root.
 */
package com.altazo.common.compose.datamodel.tag

import android.view.View

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.altazo.common.compose.datamodel.tag.interfaces.ITagChildrenSettings
import com.altazo.common.compose.datamodel.tag.interfaces.ITagColorable
import com.altazo.common.compose.datamodel.tag.interfaces.ITagIdentifiable
import com.altazo.common.compose.datamodel.tag.interfaces.ITagOrderable

/**
 * orderChildrenByOrderValue is passed down, so a whole subtree is either sorted or left in lookup
 * order.
 */
class TagContainer(tagGroupId: Long, myself: TagDataModel, tab: TagTab?, parent: TagContainer? = null, availableTags: List<TagDataModel>, usersSelectedTags: List<Long?>, orderChildrenByOrderValue: Boolean = true) : ITagIdentifiable, ITagOrderable, ITagChildrenSettings, ITagColorable {
    private var self: TagDataModel? = null
    private var tab: TagTab? = null
    private var tagGroupId: Long? = null
    private var parent: TagContainer? = null
    private val children: MutableList<TagContainer> = java.util.LinkedList()
    private var view: View? = null

    // Compose-observable selection state
    private val isCheckedState: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Reading this inside a composable subscribes to isCheckedState, so assignments here recompose
     * that UI.
     */
    var isChecked: Boolean
        get() = isCheckedState.value
        set(value) { isCheckedState.value = value }

    fun getView(): android.view.View? {
        return view
    }

    fun setView(view: android.view.View?) {
        this.view = view
    }

    private var savedVisibility: Int = 0

    init {
        this.isChecked = false
        this.self = myself
        this.tab = tab
        this.tagGroupId = tagGroupId
        this.parent = parent

        // Looks up -1 when there is no tag. A Long is matched against a nullable list, so null
        // entries never match.
        this.isChecked = hasUserSelectedThisTag(self?.getId() ?: -1L, usersSelectedTags)

        for (child: TagDataModel in myself.getChildrenAsTags(availableTags)) {
            // The tab, which may be null, is passed on to each child.
            children.add(TagContainer(tagGroupId, child, this.tab, this, availableTags, usersSelectedTags, orderChildrenByOrderValue))
        }
        if (orderChildrenByOrderValue) {
            // Ascending by getOrder, so orders 2, 0, 1 become 0, 1, 2. The sort is stable, so
            // equal orders keep lookup order.
            children.sortWith(Comparator {o1: TagContainer, o2: TagContainer -> o1.getOrder() - o2.getOrder() })
        }
    }

    private fun hasUserSelectedThisTag(tagId: Long, usersSelectedTags: List<Long?>): Boolean {
        return usersSelectedTags.contains(tagId)
    }


    override fun getId(): Long {
        return if (self != null) { self!!.getId().toLong() } else { -1L }
    }

    fun getTab(): TagTab? {
        return tab
    }

    fun getParentId(): Long? {
        // Root nodes report -1.
        return if (parent != null) { parent!!.getId() } else { -1 }
    }

    fun getTitle(languageCode: String): String? {
        if (self != null)
            return self!!.getTitleByLanguage(languageCode)
        return null
    }

    override fun getOrder(): Int {
        if (self != null)
            return self!!.getOrder()
        return Int.MAX_VALUE
    }

    fun getTagGroupId(): Long? {
        return tagGroupId
    }

    fun getTagGroupUniqueId(): String? {
        // Joins the tab name and group id with no separator, so tab "Genres" and id 4 give
        // "Genres4".
        return "${getTab()?.getTabName()?.toString()}${getTagGroupId()?.toString()}"
    }

    fun getParent(): TagContainer? {
        return parent
    }

    fun setParent(p: TagContainer?) {
        parent = p
    }

    override fun isSelectionRequired(): Boolean {
        // True if this tag or any ancestor requires a selection, because the parent's call
        // recurses the same way up to the root.
        return if (self?.isSelectionRequired() ?: false || parent?.isSelectionRequired() ?: false) {
            true
        }else{
            false
        }
    }

    override fun allowsMultipleSelections(): Boolean {
        // Inherited the same way: a single ancestor that allows multiple selections is enough.
        return if (self?.allowsMultipleSelections() ?: false || parent?.allowsMultipleSelections() ?: false) {
            true
        }else{
            false
        }
    }

    fun getChildren(): MutableList<TagContainer> {
        // Returns a new list on each call, so callers can reorder or drop entries without changing
        // the tree. addToChildren is what grows it.
        return java.util.LinkedList(children)
    }

    fun hasChildren(): Boolean {
        return children.size > 0
    }

    fun getTagsList(): MutableList<TagContainer> {
        return java.util.LinkedList(children)
    }

    /**
     * Flattens depth-first in pre-order: for A with children B (which has child C) and D, it
     * appends B, C, D.
     */
    private fun addChildrenToList(toReturn: MutableList<TagContainer>, children: MutableList<TagContainer>) {
        for (child:TagContainer in children) {
            toReturn.add(child)
            addChildrenToList(toReturn, child.getChildren())
        }
    }

    fun getLineage(languageCode: String): String? {
        // Only the root's tab name starts the string, and lower nodes take their parent's lineage
        // instead. Each level then appends "-" and its title, so tab "Genres", root "Music" and
        // child "Rock" give "Genres-Music-Rock".
        var lineage: String? = tab?.getTabName()
        lineage = if (parent == null)
            lineage
        else
            parent?.getLineage(languageCode)
        lineage += "-${getTitle(languageCode)}"

        return lineage
    }

    override fun getActiveColorString(): String? {
        if (self != null) {
            return self!!.getActiveColorString()
        }
        return null
    }

    override fun getInactiveColorString(): String? {
        if (self != null) {
            return self!!.getInactiveColorString()
        }
        return null
    }

    override fun getActiveColorForTextString(): String? {
        if (self != null) {
            return self!!.getActiveColorForTextString()
        }
        return null
    }

    override fun getInactiveColorForTextString(): String? {
        if (self != null) {
            return self!!.getInactiveColorForTextString()
        }
        return null
    }

    fun showView(show: Boolean, cascade: Boolean) {
        // No-op
    }

    fun addToChildren(moreChildren : List<TagContainer>){
        // Appends the given children as they are: they are not sorted, and their parent links are
        // not changed here.
        children.addAll(moreChildren)
    }
}
