/*
 * Lists the kinds of activity as singleton subtypes, each pairing a numeric id with a name used
 * for blacklist lookups. The companion maps ids back to types, lists every id, and finds a type by
 * its name. Equality looks only at ids, including against a raw Long, so a type can be tested
 * directly against a stored id.
 */
package com.altazo.common.compose.datamodel.activity

sealed class ActivityType(
    val albumTypeId: Long = 0L,
    val blackListName: String
) {
    /**
     * Id 0 with an empty name; it is left out of getValidActivityTypes, so a name lookup never
     * returns it, though getActivityTypeIds includes its id.
     */
    object NotSet : ActivityType(0, String())
    object Watched : ActivityType(1, "watch")
    object Liked : ActivityType(2, "like")
    object Favorited : ActivityType(3, "favorite")
    object Shared : ActivityType(4, "share")
    object Commented : ActivityType(5, "comment")
    object Rated : ActivityType(6, "rate")
    object AddedToWatchlist : ActivityType(7, "added")
    object Created : ActivityType(8, "created")
    object Joined : ActivityType(9, "join")
    object Post : ActivityType(10, "post")
    object Message : ActivityType(11, "message")
    object Completed : ActivityType(12, "")
    object WentLive : ActivityType(13, "livestream")
    object Waypoint : ActivityType(14, "waypoint")
    object Earned : ActivityType(15, "earned")
    object Attending : ActivityType(16, "attending")
    object Progress : ActivityType(17, "progress")
    object Trail : ActivityType(18, "trail")

    // Types compare by id, also against a raw Long id.
    override fun equals(other: Any?): Boolean {
        /**
         * Works one way only: a Long's own equals does not accept an ActivityType, so put the type
         * on the left.
         */
        return when (other) {
            is ActivityType -> albumTypeId == other.albumTypeId
            is Long ->  albumTypeId == other
            else -> false
        }
    }

    companion object {
        /**
         * Unknown ids map to NotSet.
         */
        fun activityTypeFor(albumTypeId: Long) = when (albumTypeId) {
            // Each branch compares against the object's own id, so this mapping follows any change
            // to the ids above; for example, 13 gives WentLive, while 0 or 19 gives NotSet.
            Watched.albumTypeId -> Watched
            Liked.albumTypeId -> Liked
            Favorited.albumTypeId -> Favorited
            Shared.albumTypeId -> Shared
            Commented.albumTypeId -> Commented
            Rated.albumTypeId -> Rated
            AddedToWatchlist.albumTypeId -> AddedToWatchlist
            Created.albumTypeId -> Created
            Joined.albumTypeId -> Joined
            Post.albumTypeId -> Post
            Message.albumTypeId -> Message
            Completed.albumTypeId -> Completed
            WentLive.albumTypeId -> WentLive
            Waypoint.albumTypeId -> Waypoint
            Earned.albumTypeId -> Earned
            Attending.albumTypeId -> Attending
            Progress.albumTypeId -> Progress
            Trail.albumTypeId -> Trail
            else -> NotSet
        }

        /**
         * Ids in declaration order, starting with NotSet's 0: nineteen entries covering 0 through
         * 18.
         */
        fun getActivityTypeIds() = listOf(
            NotSet.albumTypeId,
            Watched.albumTypeId,
            Liked.albumTypeId,
            Favorited.albumTypeId,
            Shared.albumTypeId,
            Commented.albumTypeId,
            Rated.albumTypeId,
            AddedToWatchlist.albumTypeId,
            Created.albumTypeId,
            Joined.albumTypeId,
            Post.albumTypeId,
            Message.albumTypeId,
            Completed.albumTypeId,
            WentLive.albumTypeId,
            Waypoint.albumTypeId,
            Earned.albumTypeId,
            Attending.albumTypeId,
            Progress.albumTypeId,
            Trail.albumTypeId
        )


        /**
         * Every type except NotSet, in id order; this is also the only list that
         * getValueFromBlackListOrNull searches.
         */
        fun getValidActivityTypes(): List<ActivityType> = listOf(
            Watched,
            Liked,
            Favorited,
            Shared,
            Commented,
            Rated,
            AddedToWatchlist,
            Created,
            Joined,
            Post,
            Message,
            Completed,
            WentLive,
            Waypoint,
            Earned,
            Attending, Progress, Trail
        )

        /**
         * Matches ignoring case and returns the first hit, so "Like" gives Liked, and a name that
         * no type has gives null.
         */
        fun getValueFromBlackListOrNull(blackListName: String): ActivityType? =
            getValidActivityTypes().firstOrNull { action ->
                action.blackListName.contentEquals(blackListName, true)
            }
    }
}
