/*
 * Supplies the calendar template straight from the library's generate call, passing no arguments.
 */
package com.altazo.app

import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.theme.templates.common.CalendarTemplate

@Composable
fun createThemeCalendarTemplate(): CalendarTemplate {
    return CalendarTemplate.generate()
}
