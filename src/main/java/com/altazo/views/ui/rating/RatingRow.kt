/*
 * Draws a content item's star rating as one clickable row. When the view model allows it, the row
 * lays out filled, partial and empty star icons from the theme's rating template, then shows
 * either the rating count or a prompt to add a rating. Every count and text comes from the
 * IContentRateable view model, and this composable only reads them and forwards clicks.
 */
package com.altazo.views.ui.rating

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.R
import com.altazo.views.ui.content_detail.interfaces.IContentRateable

@Composable
fun RatingRow(modifier: Modifier = Modifier, viewModel : IContentRateable) {
    // When showRating is false, nothing is composed and the row takes no space.
    if (viewModel.showRating) {
        val themeTemplate = LocalThemeTemplate.current.ratingTemplate()
        Row(
            modifier = modifier.clickable(onClick={ viewModel.onClickRating() }),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This inner row's height is fixed to one icon size, so the stars line up at the top
            // with nothing taller around them.
            Row(
                modifier = Modifier.height(themeTemplate.ratingIconSize),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Icons are drawn filled first, then partial, then empty. The total number of
                // stars is the sum of the three view model counts, and nothing here limits it.
                repeat(viewModel.wholeStarsToShow) {
                    Icon(
                        painter = themeTemplate.ratingFilledIcon,
                        contentDescription = "Star",
                        modifier = Modifier
                            .padding(horizontal = 1.dp)
                            .size(themeTemplate.ratingIconSize),
                        tint = themeTemplate.ratingIconColor
                    )
                }
                // Partially filled star if rating is between full stars
                repeat(viewModel.halfStarsToShow) {
                    Icon(
                        painter = themeTemplate.ratingPartialFilledIcon,
                        contentDescription = "Star",
                        modifier = Modifier
                            .padding(horizontal = 1.dp)
                            .size(themeTemplate.ratingIconSize),
                        tint = themeTemplate.ratingIconColor
                    )
                }
                // Empty stars for the remaining stars
                repeat(viewModel.emptyStarsToShow) {
                    Icon(
                        painter = themeTemplate.ratingEmptyIcon,
                        contentDescription = "Star",
                        modifier = Modifier
                            .padding(horizontal = 1.dp)
                            .size(themeTemplate.ratingIconSize),
                        tint = themeTemplate.ratingIconColor
                    )
                }
            }
            val ratingCount = if(!viewModel.ratingCount.isNullOrEmpty()){
                viewModel.ratingCount
            }else{
                0
            }

            // A non-empty count string is shown as given, for example "12". Null or "" shows the
            // localized add-rating prompt instead.
            val ratingCountText = if (!viewModel.ratingCount.isNullOrEmpty()) {
                viewModel.ratingCount
            } else {
                stringResource(R.string.rating_count_add_rating)
            }

            Text(
                text = ratingCountText!!,
                modifier = Modifier.padding(start = 7.dp),
                color = themeTemplate.ratingTextColor,
                textAlign = TextAlign.Center,
                style = themeTemplate.ratingTextStyle
            )

        }
    }
}
