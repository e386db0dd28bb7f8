/*
 * Describes how a schedule view is styled: its container, time slots, start-time label, done
 * button, empty-day message and loading message, as colors, shapes, text styles and strings.
 * Callers build an instance through the composable generate function and may override any value.
 * Any value they leave out is read from MaterialTheme, the genericsTemplate() of
 * LocalThemeTemplateInternal, or string resources. The result stores fixed values, so generate has
 * to run inside composition beneath those themes.
 */
package com.altazo.common.compose.ui.theme.templates.views.schedule

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.R
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * Consumers read these properties, and the container values default to a transparent background
 * with the generic theme's text color.
 */
interface ScheduleTemplate {

    /* Container */
    val containerColor: Color
    val contentColor: Color

    /* Time Slot */
    val timeSlotSelectedContainerColor: Color
    /**
     * The selected and unselected slots differ only by container fill in the defaults:
     * inverseSurface against surface, with both borders set to inverseSurface.
     */
    val timeSlotUnselectedContainerColor: Color
    val timeSlotContainerShape: Shape
    val timeSlotUnselectedBorderColor: Color
    val timeSlotSelectedBorderColor: Color
    /**
     * It shares its inverseSurface default with the slot borders, so a disabled slot's text
     * matches the outline unless the caller overrides it.
     */
    val timeSlotDisabledContentColor: Color

    /* Start Time */
    val timeSlotStartTimeTextStyle: TextStyle

    /* Done Button */
    val doneButtonEnabledContainerColor: Color
    val doneButtonDisabledContainerColor: Color
    val doneButtonShape: Shape
    /**
     * It defaults to the same primaryButton color as the enabled container, so an enabled button
     * shows no visible border until the caller sets a different color.
     */
    val doneButtonBorderColor: Color
    val doneButtonDisabledContentColor: Color
    val doneButtonTextStyle: TextStyle
    val doneButtonViewText: String
    /**
     * Its default is the same details string as doneButtonIsNoteText, so both states show
     * identical labels unless overridden.
     */
    val donButtonIsReservableText: String
    val doneButtonDoneText: String
    val doneButtonIsNoteText: String
    /**
     * The default runs from surface at half alpha to opaque surface, top to bottom once it becomes
     * the vertical brush.
     */
    val doneButtonBackgroundGradientColors: List<Color>
    /**
     * It has no link to doneButtonBackgroundGradientColors after creation, so changing one later
     * does not update the other.
     */
    val doneButtonBackgroundGradientBrush: Brush
    val doneButtonBackgroundColor: Color

    /* Reservable Calender Item Container */
    val reservableCalenderItemNoTimeAvailableText: String
    /**
     * It defaults to titleMedium, matching the time-slot and done-button text styles.
     */
    val reservableCalenderItemNoTimeAvailableTextStyle: TextStyle

    /* Loading */
    val loadingTimeSlotsText: String
    /**
     * It defaults to bodySmall, the only default here that is smaller than titleMedium.
     */
    val loadingTimeSlotsTextStyle: TextStyle

    companion object {
        @Composable
        fun generate(
            defaultContainerColor: Color = Color.Transparent,
            defaultContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            defaultTimeSlotSelectedContainerColor: Color = MaterialTheme.colorScheme.inverseSurface,
            defaultTimeSlotUnselectedContainerColor: Color = MaterialTheme.colorScheme.surface,
            defaultTimeSlotContainerShape: Shape = RoundedCornerShape(8.dp),
            defaultTimeSlotUnselectedBorderColor: Color = MaterialTheme.colorScheme.inverseSurface,
            defaultTimeSlotSelectedBorderColor: Color = MaterialTheme.colorScheme.inverseSurface,
            defaultTimeSlotDisabledContentColor: Color = MaterialTheme.colorScheme.inverseSurface,
            defaultTimeSlotStartTimeTextStyle: TextStyle = MaterialTheme.typography.titleMedium,
            defaultDoneButtonEnabledContainerColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().primaryButton,
            defaultDoneButtonDisabledContainerColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().inactiveButton,
            defaultDoneButtonShape: Shape = RoundedCornerShape(8.dp),
            defaultDoneButtonBorderColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().primaryButton,
            defaultDoneButtonDisabledContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().inverseText,
            defaultDoneButtonTextStyle: TextStyle = MaterialTheme.typography.titleMedium,
            defaultDoneButtonViewText: String = stringResource(R.string.view),
            defaultDonButtonIsReservableText: String = stringResource(R.string.details),
            defaultDoneButtonIsNoteText: String = stringResource(R.string.details),
            defaultDoneButtonDoneText: String = stringResource(R.string.done),
            defaultDoneButtonBackgroundGradientColors: List<Color> = listOf(
                MaterialTheme.colorScheme.surface.copy(alpha = 0.5f),
                MaterialTheme.colorScheme.surface
            ),
            defaultDoneButtonBackgroundGradientBrush: Brush = Brush.verticalGradient(defaultDoneButtonBackgroundGradientColors),
            defaultDoneButtonBackgroundColor: Color = Color.Transparent,
            defaultReservableCalenderItemNoTimeAvailableText: String = stringResource(R.string.no_time_slots_available),
            defaultReservableCalenderItemNoTimeAvailableTextStyle: TextStyle = MaterialTheme.typography.titleMedium,
            defaultLoadingTimeSlotsText: String = stringResource(R.string.loading),
            defaultLoadingTimeSlotsTextStyle: TextStyle = MaterialTheme.typography.bodySmall,
        ): ScheduleTemplate {
            // Each override copies the parameter of the same name once at construction. The object
            // keeps no reference to the theme or to resources after generate returns.
            return object : ScheduleTemplate {
                override val containerColor: Color = defaultContainerColor
                override val contentColor: Color = defaultContentColor
                override val timeSlotSelectedContainerColor: Color = defaultTimeSlotSelectedContainerColor
                override val timeSlotUnselectedContainerColor: Color = defaultTimeSlotUnselectedContainerColor
                override val timeSlotContainerShape: Shape = defaultTimeSlotContainerShape
                override val timeSlotUnselectedBorderColor: Color = defaultTimeSlotUnselectedBorderColor
                override val timeSlotSelectedBorderColor: Color = defaultTimeSlotSelectedBorderColor
                override val timeSlotDisabledContentColor: Color = defaultTimeSlotDisabledContentColor
                override val timeSlotStartTimeTextStyle: TextStyle = defaultTimeSlotStartTimeTextStyle
                override val doneButtonEnabledContainerColor: Color = defaultDoneButtonEnabledContainerColor
                override val doneButtonDisabledContainerColor: Color = defaultDoneButtonDisabledContainerColor
                override val doneButtonShape: Shape = defaultDoneButtonShape
                override val doneButtonBorderColor: Color = defaultDoneButtonBorderColor
                override val doneButtonDisabledContentColor: Color = defaultDoneButtonDisabledContentColor
                override val doneButtonTextStyle: TextStyle = defaultDoneButtonTextStyle
                override val doneButtonViewText: String = defaultDoneButtonViewText
                override val donButtonIsReservableText: String = defaultDonButtonIsReservableText
                override val doneButtonDoneText: String = defaultDoneButtonDoneText
                override val doneButtonIsNoteText: String = defaultDoneButtonIsNoteText
                override val doneButtonBackgroundGradientColors: List<Color> = defaultDoneButtonBackgroundGradientColors
                override val doneButtonBackgroundGradientBrush: Brush = defaultDoneButtonBackgroundGradientBrush
                override val doneButtonBackgroundColor: Color = defaultDoneButtonBackgroundColor
                override val reservableCalenderItemNoTimeAvailableText: String = defaultReservableCalenderItemNoTimeAvailableText
                override val reservableCalenderItemNoTimeAvailableTextStyle: TextStyle = defaultReservableCalenderItemNoTimeAvailableTextStyle
                override val loadingTimeSlotsText: String = defaultLoadingTimeSlotsText
                override val loadingTimeSlotsTextStyle: TextStyle = defaultLoadingTimeSlotsTextStyle
            }
        }
    }
}
