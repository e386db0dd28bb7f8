/*
 * Gson-mapped tag with an id, hashkey, tab name and a hierarchy of parent and child id links, plus
 * lookup of child tags. getChildrenAsTags walks each hierarchy entry's child ids and passes each
 * one to getChildAsTag, which searches the supplied tag list for the matching tag. Absent ids read
 * as -1.
 */
package com.altazo.common.compose.datamodel.tag

import com.google.gson.annotations.SerializedName
import com.altazo.common.compose.datamodel.tag.interfaces.ITagAssignableTab
import com.altazo.common.compose.datamodel.tag.interfaces.ITagCanGetLocalizedTitleFromLanguage
import com.altazo.common.compose.datamodel.tag.interfaces.ITagIdentifiable
import java.util.LinkedList

class TagDataModel : BaseTagImplementation(),
    ITagIdentifiable,
    ITagAssignableTab,
    ITagCanGetLocalizedTitleFromLanguage {

    @SerializedName("id")
    private var id: Long? = null

    override fun getId(): Long {
        return id ?: -1
    }

    @SerializedName("hashkey")
    var hashkey: String? = null

    @SerializedName("heirarchy")
    var hierarchy: Array<Hierarchy?>? = null
        private set
    /**
     * The result follows hierarchy order, then child order. Children not found in availableTags
     * are skipped, as are children whose own hierarchy does not name this tag as parent. A child
     * listed twice is added twice.
     */
    fun getChildrenAsTags(availableTags: List<TagDataModel>): List<TagDataModel> {
        return LinkedList<TagDataModel>().apply {
            this@TagDataModel.hierarchy?.forEach {
                it?.getChildren()?.forEach { child ->
                    val tagModel = getChildAsTag(
                        child,
                        this@TagDataModel,
                        availableTags
                    )
                    tagModel?.let {
                        add(it)
                    }
                }
            }
        }
    }

    class Hierarchy {
        fun getChildren(): List<HierarchyChild> {
            children?.let {
                return it.toList()
            } ?: kotlin.run {
                return LinkedList()
            }
        }

        fun getParent(): HierarchyParent? {
            return parent
        }

        @SerializedName("children_ids")
        private var children: Array<HierarchyChild>? = null

        @SerializedName("parent")
        private var parent: HierarchyParent? = null

    }

    /**
     * Child id entry of a tag hierarchy
     */
    class HierarchyChild: ITagIdentifiable {
        @SerializedName("id")
        private var id: Long? = null

        /**
         * A missing id reads as -1, so such a child can only match a stored tag whose id is itself
         * -1.
         */
        override fun getId(): Long {
            return id ?: -1
        }
    }

    /**
     * Parent id entry of a tag hierarchy
     */
    class HierarchyParent: ITagIdentifiable {
        @SerializedName("id")
        private var id: Long? = null

        override fun getId(): Long {
            return id ?: -1
        }
    }

    @SerializedName("shown_in_tab")
    var shownInTab: String? = null

    override fun shownInTab(): String? {
        return shownInTab
    }

    companion object {
        /**
         * attempts to get the available Tag as a child
         */
        fun getChildAsTag(
            child: HierarchyChild,
            self: TagDataModel,
            availableTags: List<TagDataModel>
        ): TagDataModel? {
            // A candidate matches when its non-null id equals the child's id and one of its
            // hierarchy entries has a parent whose id equals self's id. The first match is
            // returned directly from inside the lambda.
            return availableTags.find {
                it.id?.let { id ->
                    child.getId().let { childId ->
                        if (id == childId) {
                            // sanity check - make sure that the parent id is == this ID

                            it.hierarchy?.find { hierarchy ->
                                hierarchy?.getParent()?.getId() == self.id
                            }?.let { hierarchy ->
                                return it
                            }
                        }
                    }
                }

                // This is reached for every non-matching candidate, so find yields null when
                // nothing matched.
                false
            }
        }
    }
}
