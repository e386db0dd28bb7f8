/*
 * Shows an animated loading pill: a rounded card holding an indeterminate spinner and an optional
 * caption, stacked vertically or placed side by side. It slides in from the left while expanding
 * and fading in when visible becomes true, and slides right while shrinking and fading out when
 * visible becomes false. Card colors default to the loading-dialog colors of the current theme
 * template. Null spinner or text colors fall back to the card's content color.
 */
package com.altazo.app_common.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

/**
 * text has no default, so every caller must pass it, even if only null. Because visible defaults
 * to false, a call that leaves it out renders nothing.
 */
@Composable
fun CircularIndeterminateProgressIndicator(
    visible: Boolean = false,
    text: String?,
    verticalOrientation: Boolean = false,
    containerColor: Color = LocalThemeTemplate.current.dialogTemplate().loadingDialogContainerColor,
    contentColor: Color = LocalThemeTemplate.current.dialogTemplate().loadingDialogContentColor,
    progressIndicatorColor: Color? = null,
    textColor: Color? = null,
) {

    // Density converts 40.dp to pixels inside the offset lambdas. remember keyed on it rebuilds
    // those lambdas only when density changes. At density 2.0, 40.dp becomes 80 px, so the enter
    // starts at -80 (left of rest) and the exit ends at +80 (right of rest); fullSize is ignored.
    val localDensity = LocalDensity.current


    // The unnamed second argument is the vertical padding, giving 45dp horizontal and 10dp
    // vertical around the animated card.
    Row(
        modifier = Modifier
            .padding(horizontal = 45.dp, 10.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {

        // Slides in from the left and out to the right by 40dp
        AnimatedVisibility(visible = visible,
            enter =
                                slideInHorizontally(initialOffsetX = remember(localDensity) {
                                    { fullSize: Int ->
                                        -localDensity.run { 40.dp.roundToPx() }
                                    }
                                }) + expandIn(
                                    expandFrom = Alignment.CenterEnd
                                ) + fadeIn(initialAlpha = 0f),
            exit =
                                slideOutHorizontally(targetOffsetX = remember(localDensity) {
                                    { fullSize: Int ->
                                        localDensity.run { 40.dp.roundToPx() }
                                    }
                                }) + shrinkOut(shrinkTowards = Alignment.CenterStart) + fadeOut(
                                    targetAlpha = 0f
                                )){

            // cardColors sets LocalContentColor inside the card to contentColor, which is what the
            // null-color fallbacks below pick up. The extra 40dp horizontal padding adds to the
            // Row's 45dp, so each side is inset 85dp in total.
            Card(
                modifier = Modifier
                    .padding(horizontal = 40.dp, vertical = 5.dp),
                shape = RoundedCornerShape(30.dp),
                colors = CardDefaults.cardColors(containerColor, contentColor)
            ) {
                // The two branches differ only in container: Column puts the caption under the
                // spinner, centred, and Row puts it to the spinner's right.
                if (verticalOrientation){
                    Column(
                        modifier = Modifier.padding(10.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // With progressIndicatorColor null, the spinner takes the card's
                        // contentColor through LocalContentColor.
                        CircularProgressIndicator(color = progressIndicatorColor?: LocalContentColor.current)
                        // A null or empty caption skips both the spacer and the Text, so the
                        // spinner stands alone with no trailing gap.
                        if (!text.isNullOrEmpty()) {
                            Spacer (Modifier.size(10.dp))
                            // softWrap = false keeps the caption on a single line despite maxLines
                            // = 2, and longer text is cut with an ellipsis.
                            Text(
                                text = text,
                                modifier = Modifier.padding(end = 2.dp),
                                color = textColor?: LocalContentColor.current,
                                overflow = TextOverflow.Ellipsis,
                                softWrap = false,
                                maxLines = 2
                            )
                        }
                    }
                } else {
                    Row(
                        modifier = Modifier.padding(10.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Same color fallback as the vertical branch.
                        CircularProgressIndicator(color = progressIndicatorColor?: LocalContentColor.current)
                        // Same null-or-empty check: the 10dp spacer only appears together with a
                        // caption.
                        if (!text.isNullOrEmpty()) {
                            Spacer (Modifier.size(10.dp))
                            Text(
                                text = text,
                                modifier = Modifier.padding(end = 2.dp),
                                color = textColor?: LocalContentColor.current,
                                overflow = TextOverflow.Ellipsis,
                                softWrap = false,
                                maxLines = 2
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Renders the vertical layout, visible from the start, inside AppCommonTheme3 so the
 * theme-template defaults resolve.
 */
@Preview(showBackground = true)
@Composable
fun preview() {
    AppCommonTheme3 {
        CircularIndeterminateProgressIndicator(
            visible = true,
            text = "Loading Text",
            verticalOrientation = true
        )
    }
}
