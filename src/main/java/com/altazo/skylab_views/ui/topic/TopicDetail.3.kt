package com.altazo.skylab_views.ui.topic

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.altazo.app_common.ui.IconTextButton
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.topic.ITopicSocialButtons
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.defaults.CommentsParameters

// Row of like, share, comment and favorite buttons for a topic.
@Composable
fun SocialButtons(
    modifier: Modifier = Modifier,
    socialViewModel: ITopicSocialButtons,
    navigationSettings: MasterNavigationSettings,
    iconSize: Dp = LocalThemeTemplate.current.iconTextButtonTemplate().iconTextButtonDefaultIconSize,
    textSize: TextUnit = LocalThemeTemplate.current.iconTextButtonTemplate().iconTextButtonDefaultTextSize,
    color: Color? = null,
    showAlbumMediaControls: Boolean,
) {

    // Icons and colors come from the social buttons template, while the default text background
    // comes from the icon text button template; a non-null color overrides that background on
    // every button.
    val themeTemplate = LocalThemeTemplate.current.socialButtonsTemplate()
    val ctx = LocalContext.current

    // When showSocialInteractions is false the whole row is skipped, and no button is composed
    // regardless of the per-button flags.
    if (socialViewModel.showSocialInteractions) {
        Row (
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // All four buttons share this 5 dp padding, and SpaceEvenly spreads whichever buttons
            // are shown, so hiding one respaces the rest.
            val padding = PaddingValues (5.dp)

            // Each button has its own visibility flag, so any subset from none to all four can
            // appear.
            if (socialViewModel.showLikeButtonContent) {
                // With hideStatCounts set the label is an empty string, so the icon is shown with
                // no number rather than a zero; otherwise the count is shown as-is, for example 12
                // likes gives "12".
                IconTextButton(

                    text =
                        if (socialViewModel.hideStatCounts)
                         ""
                        else
                            socialViewModel.content.likeCount.toString(),

                    iconDrawableId = themeTemplate.likeButtonIconUnpressed,
                    iconColor = themeTemplate.likeButtonIconUnpressedColor,
                    textColor = themeTemplate.likeButtonIconTextColor,
                    padding = padding,
                    textBackgroundColor = color ?: LocalThemeTemplate.current.iconTextButtonTemplate().iconTextButtonTextBackgroundColor,
                    isPressed = socialViewModel.isLiked,
                    fillWidth = false,

                    pressedIconDrawableId = themeTemplate.likeButtonIconPressed,
                    pressedIconColor = themeTemplate.likeButtonIconPressedColor,

                    onClick = {
                        // Perform Like/Unlike
                        socialViewModel.performLikeUnlike(
                            ctx, socialViewModel.content
                            , action = { socialViewModel.isLiked = !socialViewModel.isLiked }
                        )
                    },

                    iconSize = iconSize,
                    textSize = textSize,
                )
            }

            // Share has no pressed state and passes an empty action, so the icon never changes
            // after sharing and the shown shareCount only changes if content is updated elsewhere.
            if (socialViewModel.showShareButtonContent) {
                IconTextButton(

                    text =
                        if (socialViewModel.hideStatCounts)
                            ""
                        else
                            socialViewModel.content.shareCount.toString(),

                    iconDrawableId = themeTemplate.shareButtonIconUnpressed,
                    iconColor = themeTemplate.shareButtonIconUnpressedColorNeutral,
                    textColor = themeTemplate.shareButtonIconTextColor,
                    padding = padding,
                    textBackgroundColor = color ?: LocalThemeTemplate.current.iconTextButtonTemplate().iconTextButtonTextBackgroundColor,
                    fillWidth = false,

                    onClick = {
                        // Perform Share
                        socialViewModel.performShare(
                            ctx,
                            socialViewModel.content,
                            action = { }
                        )
                    },

                    iconSize = iconSize,
                    textSize = textSize
                )
            }

            if (socialViewModel.showCommentButtonContent) {
                IconTextButton(
                    text =
                        if (socialViewModel.hideStatCounts)
                            ""
                        else
                            socialViewModel.content.commentCount.toString(),

                    iconDrawableId = themeTemplate.commentButtonIconUnpressed,
                    iconColor = themeTemplate.commentButtonIconUnpressedColorNeutral,
                    textColor = themeTemplate.commentButtonIconTextColor,
                    padding = padding,
                    textBackgroundColor = color ?: LocalThemeTemplate.current.iconTextButtonTemplate().iconTextButtonTextBackgroundColor,
                    fillWidth = false,

                    onClick = {
                        socialViewModel.performComment(
                            ctx,
                            socialViewModel.content
                        )
                        navigationSettings.toComments(
                            CommentsParameters(
                                albumId = socialViewModel.content.albumId,
                                section = socialViewModel.section,
                                objectType = Type.Undefined
                            )
                        )
                    },

                    iconSize = iconSize,
                    textSize = textSize,
                )
            }

            // Favorite mirrors the like button's pressed icon and color, with isFavorited choosing
            // between them.
            if (socialViewModel.showFavoriteButtonContent) {
                IconTextButton(
                    modifier = Modifier,
                    text =
                        if (socialViewModel.hideStatCounts)
                            ""
                        else
                            socialViewModel.content.favoriteCount.toString(),

                    iconDrawableId = themeTemplate.favoriteButtonIconUnpressed,
                    iconColor = themeTemplate.favoriteButtonIconUnpressedColor,
                    textColor = themeTemplate.favoriteButtonIconTextColor,
                    padding = padding,
                    textBackgroundColor = color ?: LocalThemeTemplate.current.iconTextButtonTemplate().iconTextButtonTextBackgroundColor,
                    isPressed = socialViewModel.isFavorited,
                    fillWidth = false,

                    pressedIconDrawableId = themeTemplate.favoriteButtonIconPressed,
                    pressedIconColor = themeTemplate.favoriteButtonIconPressedColor,

                    onClick = {
                        socialViewModel.performFavorite(
                            ctx,
                            socialViewModel.content
                        )
                    },

                    iconSize = iconSize,
                    textSize = textSize,
                )
            }
        }
    }
}
