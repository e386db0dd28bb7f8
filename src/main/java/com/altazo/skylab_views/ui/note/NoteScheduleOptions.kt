/*
 * Renders the schedule options as a lazy list item: a 10dp spacer, then ScheduleOption inset 16dp
 * on both sides. The view model drives it through its INoteSchedule side.
 */
package com.altazo.skylab_views.ui.note

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.altazo.skylab_views.ui.note.interfaces.INoteSchedule

internal class NoteScheduleOptions(
    private val viewModel: INoteManagementViewModel
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Spacer entre opciones y horarios
        Spacer(modifier = Modifier.height(10.dp))
        // The cast needs the view model to implement INoteSchedule. If it does not, composing this
        // item throws ClassCastException.
        ScheduleOption(
            schedule = viewModel as INoteSchedule,
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
        )
    }
}
