/*
 * Holds one custom discover section's settings in nullable, mutable fields, and overrides the
 * generated equality so that the filters array is compared by its elements. equals and hashCode
 * walk the same eight fields in the same order, so equal items always hash alike.
 */
package com.altazo.white_label.data_model

data class CustomDiscoverItem(
    var audienceDict: Map<String, AudienceInfo>? = null,
    var discoverType: String? = null,
    var keyword: String? = null,
    var order: Int? = null,
    var filters: Array<String>? = null,
    var sortOrder: String? = null,
    var createdSinceSeconds: Long? = null,
    var searchMode: String? = null
) {
    // Filters are compared by content rather than by array identity
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CustomDiscoverItem

        if (audienceDict != other.audienceDict) return false
        if (discoverType != other.discoverType) return false
        if (keyword != other.keyword) return false
        if (order != other.order) return false
        val filters = this.filters
        if (filters != null) {
            // If this item has filters and the other has none, they differ. If both are null, they
            // pass through the else branch.
            val otherFilters = other.filters ?: return false
            if (!filters.contentEquals(otherFilters)) return false
        } else if (other.filters != null) return false
        if (sortOrder != other.sortOrder) return false
        if (createdSinceSeconds != other.createdSinceSeconds) return false
        if (searchMode != other.searchMode) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running total by 31 and adds the next field's hash, with null
        // fields counting as 0. If only order = 2 is set, the result is 2 × 31⁴ = 1847042.
        var result = audienceDict?.hashCode() ?: 0
        result = 31 * result + (discoverType?.hashCode() ?: 0)
        result = 31 * result + (keyword?.hashCode() ?: 0)
        result = 31 * result + (order ?: 0)
        // contentHashCode keeps the hash consistent with the element-wise filters check in equals.
        result = 31 * result + (filters?.contentHashCode() ?: 0)
        result = 31 * result + (sortOrder?.hashCode() ?: 0)
        result = 31 * result + (createdSinceSeconds?.hashCode() ?: 0)
        result = 31 * result + (searchMode?.hashCode() ?: 0)
        return result
    }
}
