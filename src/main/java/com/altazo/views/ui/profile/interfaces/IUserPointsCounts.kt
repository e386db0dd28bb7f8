/*
 * Pairs a rank value string with a reassignable click handler for it.
 */
package com.altazo.views.ui.profile.interfaces

interface IUserPointsCounts {
    val userRankValue: String
    var onClickUserRank: () -> Unit
}
