package com.altazo.views.ui.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.altazo.app_common.datamodel.activity.Activity
import com.altazo.common.compose.datamodel.interfaces.IHasTimestamp
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.card.interfaces.ICardCellViewModel

// Draws the attribution line of a content card cell. The part of the activity title that repeats
// the content title is marked with a "ContentTitle" string annotation; the line is laid out in a row.
@Composable
fun <T> ShowAttributionText(viewModel: ICardCellViewModel<T>, activity: Activity) where T : ISourceableContent, T : IHasTimestamp {
    if (activity.title.isNotEmpty()) {
        // Only the first occurrence of contentTitle is split out; later repeats stay in the
        // surrounding text. Example: title "A B A", contentTitle "A" gives "" + "A" + " B A".
        val str = if (activity.contentTitle.isNotEmpty() && activity.title.contains(activity.contentTitle)) {
            // Found contentTitle in activity.title
            val beforeContentTitle = activity.title.substringBefore(activity.contentTitle)
            val afterContentTitle = activity.title.substringAfter(activity.contentTitle)

            buildAnnotatedString {
                withStyle(style = SpanStyle()) {
                    append(beforeContentTitle)
                }

                // Tag and value are both "ContentTitle", so a lookup can find the annotated range
                // by tag alone. The range covers only the appended content title because pop()
                // closes it straight after.
                pushStringAnnotation("ContentTitle", "ContentTitle")
                withStyle(style = SpanStyle()) {
                    append(activity.contentTitle)
                }
                pop()

                withStyle(style = SpanStyle()) {
                    append(afterContentTitle)
                }
            }
        } else {
            buildAnnotatedString {
                withStyle(style = SpanStyle()) {
                    append(activity.title)
                }
            }
        }

        val attrSmallTextSize = LocalThemeTemplate.current.contentCardTemplate().contentCardAttributionSmallTextSize

        val attrLargeTextSize = LocalThemeTemplate.current.contentCardTemplate().contentCardAttributionLargeTextSize

        val attrSmallTextPadding = 2.dp
        val attrLargeTextPadding = 2.dp

        // remember has no keys, so a later change in the theme's text size keeps the first
        // computed line height.
        val smallLineHeight = remember {
            // Line height is four thirds of the font size, so a 12.sp font gets a 16.sp line.
            attrSmallTextSize * 4 / 3
        }

        val largeLineHeight = remember {
            attrLargeTextSize * 4 / 3
        }

        // Compute Attribution cell (line) height
        val localDensity = LocalDensity.current
        // Minimum height fits two small lines plus 4.dp. The large-line and large-padding terms
        // are multiplied by zero and add nothing. Example: a 16.sp line at density 2 and font
        // scale 1 gives 32.dp + 4.dp = 36.dp.
        val attributionCellHeight = remember {
            (with(localDensity) { (smallLineHeight * 2).toDp() })
                .plus(with(localDensity) { (largeLineHeight * 0).toDp() })
                .plus(2.dp * 2)
                .plus(attrLargeTextPadding * 0)
        }

        val attributionCellShapeSz = 7.dp

        val attributionPaddingStart = 0.dp

        val attributionTextPadding = 5.dp

        Row(
            modifier = Modifier
                .padding(
                    horizontal = attributionPaddingStart,
                    vertical = attributionTextPadding
                )
                .sizeIn(minHeight = attributionCellHeight, maxWidth = viewModel.cell_width),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = str,
                modifier = Modifier
                    .padding(
                        start = attributionCellShapeSz,
                        top = attrSmallTextPadding,
                        end = attributionCellShapeSz
                    )
                    .height(IntrinsicSize.Max),
                color = LocalThemeTemplate.current.contentCardTemplate().contentCardAttributionTextColor,
                fontSize = attrSmallTextSize,
                lineHeight = smallLineHeight,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = LocalThemeTemplate.current.contentCardTemplate().contentCardAttributionTextStyle
            )
        }
    }
}
