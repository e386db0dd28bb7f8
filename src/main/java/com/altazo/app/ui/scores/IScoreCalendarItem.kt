/*
 * Adds no members to ICalendarItem; ScoreCalendarItem implements it as its own type.
 */
package com.altazo.app.ui.scores

import com.altazo.common.calendar.ICalendarItem

interface IScoreCalendarItem : ICalendarItem {
}
