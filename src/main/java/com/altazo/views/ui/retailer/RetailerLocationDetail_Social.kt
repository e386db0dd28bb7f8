/*
 * Shows a row of social actions for a retailer location: favorite, share and like buttons,
 * followed by a rating row. Each button appears only when its flag on the interactions view model
 * is set. Counts turn into empty text when stat counts are hidden. Taps pass the current context
 * and content back to that view model. Ratings come from a separate rateable object. When social
 * interactions are switched off, nothing is drawn.
 */
package com.altazo.views.ui.retailer

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.altazo.app_common.ui.IconTextButton
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.content_detail.interfaces.IContentRateable
import com.altazo.views.ui.rating.RatingRow
import com.altazo.views.ui.retailer.interfaces.IRetailerLocationDetailSocialInteractions

@Composable
fun RetailerLocationDetailSocial(
    modifier: Modifier = Modifier,
    viewModel: IRetailerLocationDetailSocialInteractions,
    viewModel2: IContentRateable
) {
    val template = LocalThemeTemplate.current.socialButtonsTemplate()
    // The context is captured here because the click lambdas run outside composition and cannot
    // read LocalContext themselves; each perform call receives it.
    val ctx: Context = LocalContext.current
    // When this is false, the whole row is skipped, including the rating.
    if (viewModel.showSocialInteractions) {
        Row(
            modifier = modifier
                .padding(start = 0.dp, top = 0.dp, end = 0.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (viewModel.showFavoriteButtonContent) {
                var favCount = viewModel.content.favoriteCount.toString()
                // The count is blanked rather than the button removed, so the icon stays but shows
                // no number; favoriteCount 12 shows "12", or nothing when hideStatCounts is set.
                if (viewModel.hideStatCounts) {
                    favCount = ""
                }
                IconTextButton(
                    icon = template.likeButtonIconUnpressed,
                    color = template.likeButtonIconUnpressedColor,
                    iconTapped = template.likeButtonIconPressed,
                    isTapped = viewModel.content.isFavorite,
                    iconTappedColor = template.likeButtonIconPressedColor,
                    text = favCount,
                    onClick = {
                        viewModel.performFavorite(ctx, viewModel.content)
                    }
                )
            }
            if (viewModel.showShareButtonContent) {
                // sharedCount is passed as it is, with no toString call, unlike the favorite and
                // like counts.
                var shrCount = viewModel.sharedCount
                if (viewModel.hideStatCounts) {
                    shrCount = ""
                }
                // No tapped state or tapped icon is given, so the share button has no pressed look
                // tied to the content.
                IconTextButton(
                    icon = template.shareButtonIconUnpressed,
                    color = template.shareButtonIconUnpressedColorNeutral,
                    text = shrCount
                ) {
                    viewModel.performShare(ctx, viewModel.content)
                }
            }
            if (viewModel.showLikeButtonContent) {
                // Blanked the same way as the favorite count when stat counts are hidden.
                var likeCount = viewModel.content.likeCount.toString()
                if (viewModel.hideStatCounts) {
                    likeCount = ""
                }
                IconTextButton(
                    icon = template.favoriteButtonIconUnpressed,
                    color = template.favoriteButtonIconUnpressedColor,
                    iconTapped = template.favoriteButtonIconPressed,
                    isTapped = viewModel.content.isLiked,
                    text = likeCount,
                    iconTappedColor = template.favoriteButtonIconPressedColor,
                    onClick = {
                        viewModel.performLikeUnlike(ctx, viewModel.content)
                    }
                )
            }
            // weight(1f) gives this box all the width left after the buttons, so the rating
            // aligned CenterEnd sits at the row's right edge.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f),
                contentAlignment = Alignment.TopStart
            ) {
                // The rating reads from viewModel2, not from the social interactions view model.
                RatingRow(
                    modifier = Modifier.align(Alignment.CenterEnd),
                    contentRateable = viewModel2
                )
            }
        }
    }
}
