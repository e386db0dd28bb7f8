/*
 * Shows a screen for earned badges: a title, a large card and description for the view model's
 * current badge, and, when there are several badges, a scrollable strip of all of them.
 * BadgesEarned hands off to BadgeEarnedContent, which first clears the app bar through the
 * optional composer and then draws the screen with BadgeEarnedInternal. Tapping a card in the
 * strip assigns it to viewModel.currentBadge, and the title (in detail view), large card and
 * description all read that badge.
 */
package com.altazo.views.ui.achievements

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.R
import com.altazo.views.ui.card.BadgeCard

@Preview
@Composable
private fun Preview() {
    val context = LocalContext.current
    // The theme template's resource provider is set from the preview's context before
    // AppCommonTheme3 is composed.
    IThemeTemplate.setResources { context.resources }
    val viewModel = PlaceholderIBadgesEarnedViewModel
    AppCommonTheme3 {
        BadgeEarnedInternal(viewModel = viewModel)
    }
}

@Composable
fun BadgesEarned(
    viewModel: IBadgesEarnedViewModel,
    composer: AppBarComposer?
) {
    // Only forwards both arguments.
    BadgeEarnedContent(viewModel, composer)
}

@Composable
fun BadgeEarnedContent(viewModel: IBadgesEarnedViewModel, composer: AppBarComposer?) {
    // The app bar setup is issued before the screen body.
    AssignAppBar(model = viewModel, composer = composer)
    BadgeEarnedInternal(viewModel = viewModel)
}

@Composable
private fun AssignAppBar(model: IBadgesEarnedViewModel, composer: AppBarComposer?) {
    // Keyed on Unit, the block runs once when this enters composition. Later recompositions do not
    // reapply it, even if isDetailView changes.
    LaunchedEffect(key1 = Unit) {
        // With a null composer nothing is changed.
        composer?.apply {
            // In detail view the existing left actions are left alone. Otherwise they are cleared;
            // title and right actions are cleared in both cases.
            if (!model.isDetailView) {
                leftActions = AppBarComposer.emptyAction
            }
            title = AppBarComposer.emptyTitle
            rightActions = AppBarComposer.emptyAction
        }
    }
}

@Composable
fun BadgeEarnedInternal(viewModel: IBadgesEarnedViewModel){
    Surface(
        color = LocalThemeTemplate.current.badgesEarnedTemplate().badgesEarnedSurfaceColor,
        contentColor = LocalThemeTemplate.current.badgesEarnedTemplate().badgesEarnedContentColor
    ) {
        Column (
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 10.dp, vertical = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // In detail view the heading is the current badge's own title; otherwise it is the
            // congratulations string resource.
            val title =
                if (viewModel.isDetailView) viewModel.currentBadge.title else stringResource(id = R.string.congratulations)
            Text(
                title, modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = LocalThemeTemplate.current.badgesEarnedTemplate().badgesEarnedTitleTextStyle.copy(
                    fontWeight = FontWeight.Bold
                )
            )
            // Vertical padding on an empty Spacer applies to both top and bottom, so this gap is
            // 40dp tall; the later 10dp and 20dp spacers give 20dp and 40dp.
            Spacer(modifier = Modifier.padding(vertical = 20.dp))
            Row (
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // The featured card fills the row width with a 200dp icon and shares the view
                // model's randomImageGenerator with the strip cards.
                BadgeCard(
                    modifier =Modifier.fillMaxWidth(),
                    badge = viewModel.currentBadge,
                    badgeIconHeight = 200.dp,
                    verticalPadding = 10.dp,
                    titleFontSize = 16.sp,
                    false,
                    false,
                    optionalCoverAssetUrls = viewModel.randomImageGenerator
                )
            }
            Spacer(modifier = Modifier.padding(vertical = 10.dp))
            // weight(1f, false) caps the description at the height left in the column without
            // forcing it to fill that space. Long text is cut with an ellipsis, so the strip below
            // is not pushed out.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f, false),
                text = viewModel.currentBadge.description,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                style = LocalThemeTemplate.current.badgesEarnedTemplate().badgesEarnedDescriptionTextStyle
            )
            // With zero or one badge the strip and its spacer are skipped entirely.
            if (viewModel.badgeList.size > 1) {
                Spacer(modifier = Modifier.padding(vertical = 20.dp))
                LazyRow(
                    contentPadding = PaddingValues(
                        horizontal = 0.dp
                    ),
                    modifier = Modifier.fillMaxWidth()
                ) {
                    items(viewModel.badgeList) {
                        // Each card is 100dp wide overall; the 5dp padding on each side leaves
                        // 90dp for the card itself.
                        BadgeCard(
                            modifier = Modifier
                                .width(100.dp)
                                .padding(horizontal = 5.dp),
                            badge = it,
                            optionalCoverAssetUrls = viewModel.randomImageGenerator,
                            verticalPadding = 5.dp,
                            onClick = {
                                viewModel.currentBadge = it
                            }
                        )
                    }
                }
            }
        }
    }
}
