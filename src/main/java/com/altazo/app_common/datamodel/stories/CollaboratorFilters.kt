/*
 * Lists collaborator filter values, which Gson reads and writes under their own names, plus a
 * lookup that matches names ignoring case.
 */
package com.altazo.app_common.datamodel.stories

import com.google.gson.annotations.SerializedName

enum class CollaboratorFilters {
    @SerializedName("PARTNER")
    PARTNER,

    @SerializedName("FRIENDS")
    FRIENDS,

    @SerializedName("FOLLOWING")
    FOLLOWING,

    @SerializedName("FOLLOWER")
    FOLLOWER,

    @SerializedName("ALL")
    ALL;

    companion object {
        /**
         * Returns null instead of throwing for unknown text, and "friends" maps to FRIENDS.
         */
        fun valueOfOrNull(value: String): CollaboratorFilters? {
            for (filters in values()) {
                if (filters.name.equals(value, true)) {
                    return filters
                }
            }
            return null
        }
    }
}
