/*
 * Renders the placeholder row shown in a lazy schedule list when no time slots can be offered,
 * taking its message text and text style from the injected ScheduleTemplate. Content is an
 * extension on LazyItemScope, so it can only be called from inside a lazy list item, which also
 * supplies the animated placement modifier.
 */
package com.altazo.views.ui.schedule

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.ui.theme.templates.views.schedule.ScheduleTemplate

/**
 * The opt-in is needed for animateItemPlacement, which is an experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
internal class NoTimeAvailableItem(
    private val viewTheme: ScheduleTemplate
) {
    @Composable
    fun LazyItemScope.Content() {
        Row(
            modifier = Modifier.fillMaxWidth().padding(15.dp).animateItemPlacement(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = viewTheme.reservableCalenderItemNoTimeAvailableText,
                textAlign = TextAlign.Center,
                style = viewTheme.reservableCalenderItemNoTimeAvailableTextStyle
            )
        }
    }
}
