/*
 * Pairs a following count, held as a string, with a reassignable click handler.
 */
package com.altazo.views.ui.profile.interfaces

interface IUserFollowingCounts {
    val userFollowingCount: String
    var onClickFollowingCount: () -> Unit
}
