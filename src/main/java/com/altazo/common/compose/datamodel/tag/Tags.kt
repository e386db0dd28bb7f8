/*
 * Selectable tag with its category, group, ordering and check state, plus helpers that sort and
 * group lists of tags. Tags order by their order field, and they are equal and hash by tagId
 * alone. getGroupList and getTagsByGroup read only the list passed to them, not the receiver. The
 * first gives the distinct group titles sorted by group order, and the second gives the tags of
 * one group. TagGroup sorts by its own order field.
 */
package com.altazo.common.compose.datamodel.tag

import com.google.gson.annotations.SerializedName

class Tags : Comparable<Tags> {
    var order: Int = 0

    var title: String? = null
    var type: String? = null
    @SerializedName("user_count")
    var userCount: Int = 0
    @SerializedName("tag_id")
    var tagId: Long = 0
    var isChecked: Boolean = false
    var tag_category: TagCategory? = null
    var tag_group: TagGroup? = null
    var verification_code: String? = null
    var verification_required: Boolean = false
    var tagged: Boolean = false

    /**
     * Groups are deduplicated by title, keeping the first group seen with each title, and a group
     * with a null title counts once. Example: groups B(order 2), A(order 1), then B again, give
     * [A, B]. The sort is stable, so groups with equal order stay in first-seen order.
     */
    fun getGroupList(tags: List<Tags>): MutableList<String?> {
        val groupStrings = mutableListOf<String?>()
        val groupTitles = mutableListOf<String?>()
        val groups = mutableListOf<TagGroup>()
        // Collect each group once, keyed by its title
        tags.forEach {
            it.tag_group?.let { group ->
                if (!groupTitles.contains(group.title)) {
                    groupTitles.add(group.title)
                    groups.add(group)
                }
            }
        }

        // alter the string list to be in proper order
        groups.sort()
        groups.forEach {
            groupStrings.add(it.title)
        }

        return groupStrings

    }

    /**
     * filter is used only for its side effect. Its result is discarded, and matches are added to
     * the receiver list instead. Within the group only the first tag with each title is kept, so
     * two tags with the same title but different ids yield one entry.
     */
    fun getTagsByGroup(title: String, results: List<Tags>): List<Tags> {
        return mutableListOf<Tags>().apply {
            val strings = mutableListOf<String?>()
            results.filter {
                if (it.tag_group?.title == title && !strings.contains(it.title)) {
                    strings.add(it.title)
                    add(it)
                    true
                } else {
                    false
                }
            }
        }
    }

    override fun compareTo(other: Tags): Int {
        return if (order == other.order) {
            0
        } else {
            if (order > other.order) {
                1
            } else
                -1
        }
    }

    /**
     * Tags are equal when their tag ids match
     */
    override fun equals(other: Any?): Boolean {
        // Only the exact same class can compare equal. isChecked, tagged and the other fields are
        // ignored, so sets and maps merge tags that share a tagId.
        other?.let {
            return if (it === this) {
                true
            } else if (it.javaClass != javaClass) {
                false
            } else {
                tagId == (it as Tags).tagId
            }
        } ?: kotlin.run {
            return false
        }
    }

    override fun hashCode(): Int {
        return tagId.hashCode()
    }

    class TagCategory {
        var hashkey: String? = null
        var title: String? = null
        var order: Int = 0
    }

    /**
     * Category and group references are shared with the source, and the verification fields keep
     * their defaults.
     */
    fun getClone(): Tags {
        val tag: Tags = Tags()
        tag.title = this.title
        tag.type = this.type
        tag.userCount = this.userCount
        tag.tagId = this.tagId
        tag.isChecked = this.isChecked
        tag.tag_category = this.tag_category
        tag.tag_group = this.tag_group
        tag.tagged = this.tagged
        tag.order = this.order

        return tag
    }

    class TagGroup: Comparable<TagGroup> {
        var hashkey: String? = null
        var title: String? = null
        var order: Int = 0

        @SerializedName("id")
        var id: Long = 0

        @SerializedName("show_on_profile")
        var show_on_profile: Boolean = false

        @SerializedName("show_on_onboarding")
        var show_on_onboarding: Boolean = false

        @SerializedName("is_required")
        var is_required: Boolean = false

        @SerializedName("show_company")
        var show_company: Boolean = false

        @SerializedName("experience")
        var experience: Int = 0

        @SerializedName("is_ecosystem_group")
        var is_ecosystem_group: Boolean = false

        @SerializedName("shown_in_tab")
        var shown_in_tab: String? = null

        @SerializedName("limit_by_language")
        var limit_by_language: Boolean = false

        @SerializedName("is_multiple")
        var is_multiple: Boolean = false

        override fun compareTo(other: TagGroup): Int {
            if (other != null && order == other.order) {
                return 0
            }

            return if (order > other?.order ?: Int.MAX_VALUE) {
                1
            } else
                -1
        }
    }
}
