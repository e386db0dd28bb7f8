/*
 * Shows the content subtitle as expandable text in a full-width row padded by the caller's
 * horizontal scroll padding. ExpandableText gets the overflow and underflow labels and colors from
 * the theme template, and it drives a supplied Text composable through a results object that
 * carries the modifier, text, line limit, expanded flag and a layout-result state.
 */
package com.altazo.views.ui.content_detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.altazo.app_common.ui.text.ExpandableText
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

@Composable
fun LazyItemScope.ContentDetailSubtitle(
    scrollHorizontalPaddingValues: PaddingValues,
    viewModel: IContentDetailsViewModel,
) {
    // The row and its padding are always emitted; only its content depends on the subtitle flag,
    // so a hidden subtitle leaves an empty padded row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(scrollHorizontalPaddingValues),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        if (viewModel.showContentDetailSubtitle) {
            // Inside a Row this spacer has no width and sits beside the text, so it only sets a
            // 5dp minimum row height rather than a gap above.
            Spacer(modifier = Modifier.height(5.dp))
            // Collapsed text shows results.maxLines lines with defaultLineLimit 3, expanded text
            // gets Int.MAX_VALUE; onTextLayout stores each layout result in the results state for
            // ExpandableText to read, weight(1f) gives the text the row's remaining width,
            // shouldExpand returns its input unchanged and text clicks do nothing.
            ExpandableText(
                text = viewModel.contentDetailSubtitle,
                overflowText = LocalThemeTemplate.current.contentDetailTemplate().subtitleOverflowText,
                overflowTextColor = LocalThemeTemplate.current.contentDetailTemplate().contentDetailSubtitleOverflowColor,
                shouldExpand = { it },
                onTextClick = { },
                underflowText = LocalThemeTemplate.current.contentDetailTemplate().subtitleUnderflowText,
                underflowTextColor = LocalThemeTemplate.current.contentDetailTemplate().contentDetailSubtitleUnderflowColor,
                defaultLineLimit = 3,
                textComposable = { results ->
                    Text(
                        modifier = results.modifier.weight(1f),
                        text = results.text,
                        textAlign = TextAlign.Start,
                        maxLines = if (results.isExpanded) Int.MAX_VALUE else results.maxLines,
                        onTextLayout = { results.textLayoutResultState.value = it }
                    )
                }
            )
        }
    }
}
