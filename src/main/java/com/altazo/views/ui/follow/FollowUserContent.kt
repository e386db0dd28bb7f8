/*
 * Holds the account id and display details of one user shown for following.
 */
package com.altazo.views.ui.follow

data class FollowUserContent(
    val accountId: Long,
    val name: String,
    val handle: String,
    val photoUrl: String,
)
