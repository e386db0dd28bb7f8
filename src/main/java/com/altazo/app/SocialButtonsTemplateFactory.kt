/*
 * Builds the social buttons template from drawable resources plus a checked track color for the
 * toggle, supplied at construction.
 */
package com.altazo.app

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.altazo.common.compose.ui.theme.templates.shared.socialbuttons.SocialButtonsTemplate

class SocialButtonsTemplateFactory(
    private val toggleTrackCheckedColor: Color,
) : @Composable () -> SocialButtonsTemplate {
    /**
     * painterResource needs composition, which is why invoke is composable; the share and
     * share-to-contacts icons use one drawable, as do the post-comment and add-comment icons.
     */
    @Composable
    override fun invoke(): SocialButtonsTemplate =
        SocialButtonsTemplate.generate(
            likeIcon = painterResource(R.drawable.icn_likes_post),
            unlikeIcon = painterResource(R.drawable.icn_likes_pressed_post),
            shareIcon = painterResource(R.drawable.btn_shares),
            shareToContactsIcon = painterResource(R.drawable.btn_shares),
            postCommentIcon = painterResource(R.drawable.icn_comment_post),
            addCommentIcon = painterResource(R.drawable.icn_comment_post),
            toggleTrackCheckedColor = toggleTrackCheckedColor,
        )
}
