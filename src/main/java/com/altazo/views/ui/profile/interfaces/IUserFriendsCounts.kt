/*
 * Pairs a friends count string with a reassignable click handler for it.
 */
package com.altazo.views.ui.profile.interfaces

interface IUserFriendsCounts {
    val userFriendsCount: String
    var onClickFriendsCounts: () -> Unit
}
