/*
 * Draws an expandable text's content as a Text that fills the row's leftover width, showing every
 * line when expanded and writing each layout result into shared state.
 */
package com.altazo.views.ui.topic

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign

import com.altazo.app_common.ui.text.ExpandableTextResults

class TopicDetailResultText(private val scope: RowScope) : @Composable (ExpandableTextResults) -> Unit {
	
	@Composable
	override fun invoke(results: ExpandableTextResults) {
		Text(
			modifier = with(scope) {
				// The weight modifier exists only inside RowScope, so the with(scope) block is
				// needed to call it.
				results.modifier.weight(1f)
			},
			text = results.text,
			textAlign = TextAlign.Start,
			maxLines = if (results.isExpanded) Int.MAX_VALUE else results.maxLines,
			onTextLayout = { results.textLayoutResultState.value = it }
		)
	}
}
