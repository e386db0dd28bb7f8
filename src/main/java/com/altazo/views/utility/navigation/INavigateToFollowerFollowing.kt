/*
 * Two callbacks, one for the followers list and one for the following list, each taking a Long and
 * an Int.
 */
package com.altazo.views.utility.navigation

interface INavigateToFollowerFollowing {
    val toFollowersList: (Long, Int) -> Unit
    val toFollowingList: (Long, Int) -> Unit
}
