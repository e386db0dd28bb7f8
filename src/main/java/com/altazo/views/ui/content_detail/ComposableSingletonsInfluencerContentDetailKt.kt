/*
 * Renders expandable text aligned to the start. The line cap becomes Int.MAX_VALUE when expanded
 * and is otherwise the maxLines from the results. Every layout result is written back into
 * textLayoutResultState, the same as headerExpandableText.
 */
package com.altazo.views.ui.content_detail

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import com.altazo.app_common.ui.text.ExpandableTextResults

val influencerExpandableText = @Composable { expandableTextResults: ExpandableTextResults ->
        Text(
            text = expandableTextResults.text,
            modifier = expandableTextResults.modifier,
            textAlign = TextAlign.Start,
            maxLines = if (expandableTextResults.isExpanded) Int.MAX_VALUE else expandableTextResults.maxLines,
            onTextLayout = {
                expandableTextResults.textLayoutResultState.value = it
            }
        )
}
