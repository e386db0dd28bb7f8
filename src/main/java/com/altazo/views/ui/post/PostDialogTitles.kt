package com.altazo.views.ui.post

/**
 * The titles of the post's options dialog, in the order shown: the favourite toggle (unfavourite
 * when the post is a favourite), edit, then delete.
 */
fun getPostDialogTitles(
    postIsFavorite: Boolean,
    deleteTitle: String,
    unfavoriteTitle: String,
    favoriteTitle: String,
    editTitle: String
): List<String> = listOf(
    if (postIsFavorite) unfavoriteTitle else favoriteTitle,
    editTitle,
    deleteTitle
)
