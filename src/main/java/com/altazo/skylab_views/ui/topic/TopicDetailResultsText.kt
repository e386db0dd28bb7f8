/*
 * Renders the text of an ExpandableTextResults as one Text that fills the remaining width of the
 * enclosing row, and writes each new layout back into the results' layout state.
 */
package com.altazo.skylab_views.ui.topic

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import com.altazo.app_common.ui.text.ExpandableTextResults

internal class TopicDetailResultsText(private val scope: RowScope): @Composable (ExpandableTextResults) -> Unit {
    @Composable
    override fun invoke(results: ExpandableTextResults) {
        val text = results.text
        // Expanded text has no line cap; collapsed text is cut at results.maxLines.
        val maxLines = if (results.isExpanded) Int.MAX_VALUE else results.maxLines
        Text(
            text = text,
            modifier = with(scope) { results.modifier.weight(1.0f) },
            textAlign = TextAlign.Start,
            maxLines = maxLines,
            onTextLayout = { results.textLayoutResultState.value = it },
        )
    }
}
