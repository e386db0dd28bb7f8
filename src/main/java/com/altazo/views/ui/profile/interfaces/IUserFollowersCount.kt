/*
 * Pairs a followers count, held as display text, with a reassignable click handler.
 */
package com.altazo.views.ui.profile.interfaces

interface IUserFollowersCount {
    val userFollowersCount: String
    var onClickFollowersCount: () -> Unit
}
