/*
 * Immutable value holding an account's id, name, handle and photo URL, compared field by field.
 */
package com.altazo.views.ui.friend

data class FollowUserContent(
    val accountId: Long,
    val name: String,
    val handle: String,
    val photoUrl: String
)
