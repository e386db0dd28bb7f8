package com.altazo.views.ui.card

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.altazo.common.compose.datamodel.achievement.AchievementBadgeDataModel
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.utility.RandomImageProvider

/**
 * BadgeCard is a composable function that displays a badge icon, title, and optional description.
 *
 * [modifier] The modifier to apply to the root Column composable.
 * [badge] The achievement badge data model containing the badge details.
 * [badgeIconHeight] The height of the badge icon, defaulting to a predefined value from the theme template.
 * [verticalPadding] The vertical padding around the text elements, defaulting to 5.dp.
 * [titleFontSize] The font size for the badge title, defaulting to a predefined value from the theme template.
 * [showTitle] Whether to show the badge title, defaulting to true.
 * [showDescription] Whether to show the badge description, defaulting to false.
 * [descriptionFontSize] The font size for the badge description, defaulting to a predefined value from the theme template.
 * [optionalCoverAssetUrls] Provides a random image URL shown while the badge is not completed.
 * [onClick] Callback function to handle clicks on the badge card, receiving the badge data model as a parameter.
 */
@Composable
fun BadgeCard(
    modifier: Modifier = Modifier,
    badge: AchievementBadgeDataModel,
    badgeIconHeight: Dp = LocalThemeTemplate.current.badgeCardTemplate().badgeCardBadgeIconHeight,
    verticalPadding: Dp = 5.dp,
    titleFontSize: TextUnit = LocalThemeTemplate.current.badgeCardTemplate().badgeCardTitleTextSize,
    showTitle: Boolean = true,
    showDescription: Boolean = false,
    descriptionFontSize: TextUnit = LocalThemeTemplate.current.badgeCardTemplate().badgeDescriptionTextSize,
    optionalCoverAssetUrls: RandomImageProvider = RandomImageProvider(),
    onClick: ((AchievementBadgeDataModel) -> Unit)? = null
) {
    // Read once here and reused below, so every colour and style comes from the same template as
    // the default sizes.
    val badgeCardTemplate = LocalThemeTemplate.current.badgeCardTemplate()

    Surface(
        color = badgeCardTemplate.badgeCardSurfaceColor,
        contentColor = badgeCardTemplate.badgeCardContentColor,
    ) {
        // The caller's modifier is applied to the Column, not to the Surface. Passing null for
        // onClick disables clicks and their ripple instead of leaving an empty handler.
        Column(
            modifier = modifier
                .clickable(
                    enabled = onClick != null,
                    onClick = { onClick?.invoke(badge) }
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(contentAlignment = Alignment.TopStart) {
                // An incomplete badge shows a URL from optionalCoverAssetUrls instead of its own
                // imageUrl. The same generic image serves as placeholder, error and fallback, so a
                // failed load or a null URL still fills the icon area.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(if(badge.isCompleted()) badge.imageUrl else remember(badge, optionalCoverAssetUrls.randomImageUrls) { optionalCoverAssetUrls.getRandomImageUrl() })
                        .crossfade(true)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth().height(badgeIconHeight),
                    placeholder = badgeCardTemplate.badgeCardGenericImage,
                    error = badgeCardTemplate.badgeCardGenericImage,
                    fallback = badgeCardTemplate.badgeCardGenericImage,
                    contentScale = ContentScale.Fit,
                    alignment = Alignment.Center
                )
                // If the badge is not completed, show the progress count here
                if (!badge.isCompleted()) {
                    // Drawn after the image inside the Box, so it overlays the icon. Its explicit
                    // Center alignment overrides the Box's TopStart. Clip with maxLines = 1 keeps
                    // a long count such as 18/2 on one line rather than wrapping over the icon.
                    Text(
                        text = "${badge.progressCount}/${badge.goalCount}",
                        modifier = Modifier.fillMaxWidth().align(Alignment.Center),
                        style = badgeCardTemplate.badgeCardProgressTextStyle,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Clip,
                        maxLines = 1
                    )
                }
            }

            // Show badge title underneath the Box wrapper
            if (showTitle) {
                // Placed inside the showTitle check, so a hidden title leaves no gap below the
                // icon. An empty Spacer's size is its padding, so this gap is twice
                // verticalPadding.
                Spacer(modifier = Modifier.padding(vertical = verticalPadding))

                // Caller's titleFontSize replaces only the size of the theme title style. maxLines
                // = 2 with Ellipsis keeps card heights bounded.
                Text(
                    text = badge.title,
                    modifier = Modifier.fillMaxWidth(),
                    style = badgeCardTemplate.badgeCardTitleTextStyle.copy(fontSize = titleFontSize),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }

            if (showDescription) {
                // Gated like the title, so with both flags off the card is only the icon and its
                // overlay. The same verticalPadding is used, and padding on both sides of an empty
                // Spacer makes each gap twice that value, 10.dp with the default 5.dp.
                Spacer(modifier = Modifier.padding(vertical = verticalPadding))

                // weight(1f, fill = false) lets the description take only the height left in the
                // Column, so a long text ellipsizes instead of pushing the card taller. It is
                // never stretched to fill the space. With no maxLines, the available height alone
                // decides where it is cut.
                Text(
                    text = badge.description,
                    modifier = Modifier.fillMaxWidth().weight(1f, fill = false),
                    style = badgeCardTemplate.badgeCardDescriptionTextStyle.copy(fontSize = descriptionFontSize, fontWeight = FontWeight.SemiBold),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    val context = LocalContext.current

    // Setting the resource provider before AppCommonTheme3 lets the theme template read resources
    // when the preview is rendered.
    IThemeTemplate.setResources { context.resources }

    AppCommonTheme3 {
        BadgeCard(
            badge = AchievementBadgeDataModel(
                achievementId = 1L,
                achievementTierId = 1L,
                title = "Sample Badge",
                description = "This is a sample badge description.",
                imageUrl = "https://badges.example/badge.png",
                imageThumbnailUrl = "https://badges.example/badge.png",
                goalCount = 2,
                progressCount = 18,
                metadata = null
            ),
            badgeIconHeight = 100.dp,
            onClick = {
                // Handle click event
            }
        )
    }
}
