/*
 * Pairs a title with the calendar items shown in one row.
 */
package com.altazo.app.ui.scores

import com.altazo.common.calendar.ICalendarItem

data class ScoresRowModel(
    val title: String,
    val list: List<ICalendarItem>,
)
