package com.altazo.skylab_views.ui.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.altazo.app_common.datamodel.interfaces.IFavoritable
import com.altazo.app_common.datamodel.interfaces.ILikeable
import com.altazo.app_common.datamodel.interfaces.IShareable
import com.altazo.app_common.ui.IconTextButton
import com.altazo.common.compose.datamodel.interfaces.ICommentable
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.skylab_views.ui.card.interfaces.ISkylabSocialInteractionInfoProvider
import com.altazo.views.utility.navigation.defaults.DefaultPostDetailParameters

/**
 * Renders the like, share, comment and repost buttons for one activity card as four equal-weight
 * slots in a single row. T must support liking, favoriting, sharing and commenting so the provider
 * can act on its content. The icon size, text size and text background default to the current
 * theme's icon-text-button template, so callers only pass them to override the theme.
 */
@Composable
private fun <T> SocialButtons(
    modifier: Modifier = Modifier,
    model: ActivityCardCellViewModel,
    provider: ISkylabSocialInteractionInfoProvider<T>,
    iconSize : Dp = LocalThemeTemplate.current.iconTextButtonTemplate().iconTextButtonDefaultIconSize,
    textSize: TextUnit = LocalThemeTemplate.current.iconTextButtonTemplate().iconTextButtonDefaultTextSize,
    textBackgroundColor: Color = LocalThemeTemplate.current.iconTextButtonTemplate().iconTextButtonTextBackgroundColor,
) where T : ILikeable, T : IFavoritable, T : IShareable, T : ICommentable {
    // Icons, colors and text tints for all four buttons come from this one socials template, so a
    // theme change restyles every button together.
    val template = LocalThemeTemplate.current.socialButtonsTemplate()

    // MARK: - Layout
    Row(
        modifier = modifier.padding(horizontal = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // The context is read once during composition and captured by the click lambdas, because
        // LocalContext cannot be read inside a non-composable onClick.
        val context = LocalContext.current

        // MARK: - LIKE Button
        IconTextButton(
            modifier = Modifier
                .weight(1f)
                .padding(0.dp),
            iconMaterial = template.likeButtonIconUnpressed,
            iconMaterialPressed = template.likeButtonIconPressed,
            onClick = {
                // Handle like action
                provider.performLikeUnlike(
                    context = context,
                    content = provider.content,
                    manager = {
                        model.updateActivity(provider.content)
                    }
                )
            },
            textBackgroundColor = textBackgroundColor,
            text = if (provider.hideStatCounts) "" else provider.content.likeCount.toString(),
            isIconToggle = provider.content.isLiked,
            imageTextSpacing = PaddingValues(1.dp, ButtonDefaults.TextButtonContentPadding.calculateTopPadding()),
            tintColor = template.likeButtonIconUnpressedColor,
            tintPressedColor = template.likeButtonIconPressedColor,
            textTintColor = template.likeButtonIconTextColor,
            iconSize = iconSize,
            textFontSize = textSize,
            textFontWeight = FontWeight.Light,
        )

        // MARK: - SHARE Button
        IconTextButton(
            modifier = Modifier
                .weight(1f)
                .padding(0.dp),
            iconMaterial = template.shareButtonIconUnpressed,
            text = if (provider.hideStatCounts) "" else provider.content.shareCount.toString(),
            imageTextSpacing = PaddingValues(1.dp, ButtonDefaults.TextButtonContentPadding.calculateTopPadding()),
            tintColor = template.shareButtonIconUnpressedColor,
            textTintColor = template.shareButtonIconTextColor,
            textBackgroundColor = textBackgroundColor,
            iconSize = iconSize,
            textFontSize = textSize,
            textFontWeight = FontWeight.Light,
            onClick = {
                // Handle share action
                provider.performShare(
                    context = context,
                    content = provider.content,
                    manager = {
                        model.onActivityShared()
                    },
                )
            }
        )

        // MARK: - COMMENT Button
        IconTextButton(
            modifier = Modifier
                .weight(1f)
                .padding(0.dp),
            iconMaterial = template.commentButtonIconUnpressed,
            onClick = {
                // Handle comment action
                model.navigationSettings.toPostDetail(
                    DefaultPostDetailParameters(activityId = model.activity.id)
                )
            },
            textBackgroundColor = textBackgroundColor,
            text = if (provider.hideStatCounts) "" else provider.content.commentCount.toString(),
            imageTextSpacing = PaddingValues(1.dp, ButtonDefaults.TextButtonContentPadding.calculateTopPadding()),
            tintColor = template.commentButtonIconUnpressedColor,
            textTintColor = template.commentButtonIconTextColor,
            iconSize = iconSize,
            textFontSize = textSize,
            textFontWeight = FontWeight.Light,
        )

        // MARK: - REPOST Button
        IconTextButton(
            modifier = Modifier
                .weight(1f)
                .padding(0.dp),
            iconMaterial = template.repostButtonIconUnpressed,
            onClick = {
                // Handle repost action
                provider.performRepost(
                    context = context,
                    content = provider.content
                )
            },
            textBackgroundColor = textBackgroundColor,
            text = if (provider.hideStatCounts) "" else provider.repostCount.toString(),
            imageTextSpacing = PaddingValues(1.dp, ButtonDefaults.TextButtonContentPadding.calculateTopPadding()),
            tintColor = template.repostButtonIconUnpressedColor,
            textTintColor = template.repostButtonIconTextColor,
            iconSize = iconSize,
            textFontSize = textSize,
            textFontWeight = FontWeight.Light,
        )
    }
}
