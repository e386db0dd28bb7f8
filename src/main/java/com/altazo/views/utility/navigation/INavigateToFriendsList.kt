/*
 * A callback for the friends list that takes a Long, an Int and a Boolean.
 */
package com.altazo.views.utility.navigation

interface INavigateToFriendsList {
    val toFriendsList: (Long, Int, Boolean) -> Unit
}
