/*
 * Exposes follower count text, a reassignable click handler and visibility.
 */
package com.altazo.views.ui.content_detail.interfaces

interface IContentFollowersCount{
    val userFollowersCount: String
    var onClickFollowersCount: () -> Unit
    val showFollowersCount: Boolean
}
