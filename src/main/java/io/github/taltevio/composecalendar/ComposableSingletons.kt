/*
 * Holds nine prebuilt composable lambdas, and each one passes its single argument straight to a
 * default composable. DefaultDay draws a day cell, DefaultWeekHeader draws the week title row and
 * DefaultDaysOfWeekHeader draws the weekday labels. The lambdas come in three sets of three, and
 * the sets differ only in the selection state type of the DayState that the day lambda accepts.
 * Each lambda is built with composableLambdaInstance and then cast to the plain composable
 * function type that the slot parameters expect.
 */
package io.github.taltevio.composecalendar

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import io.github.taltevio.composecalendar.day.DayState
import io.github.taltevio.composecalendar.day.DefaultDay
import io.github.taltevio.composecalendar.header.DefaultWeekHeader
import io.github.taltevio.composecalendar.header.WeekState
import io.github.taltevio.composecalendar.selection.DynamicSelectionState
import io.github.taltevio.composecalendar.selection.EmptySelectionState
import io.github.taltevio.composecalendar.week.DefaultDaysOfWeekHeader
import java.time.DayOfWeek

// Shared default slot contents (day, week header, days-of-week header) used by WeekCalendar.
object `ComposableSingletons$WeekCalendarKt` {
    /**
     * Set one is for days whose state carries a DynamicSelectionState. Each of the nine lambdas
     * gets a different integer key from composableLambdaInstance, so a lambda added here needs its
     * own distinct key.
     */
    internal var lambda_1: @Composable BoxScope.(DayState<DynamicSelectionState>) -> Unit = composableLambdaInstance(
        1047406517, false,
        @Composable fun BoxScope.(dayState: DayState<DynamicSelectionState>) {
            DefaultDay(dayState)
        },
    ) as @Composable BoxScope.(DayState<DynamicSelectionState>) -> Unit

    /**
     * The week header uses a ColumnScope receiver, while the day and weekday lambdas use BoxScope.
     */
    internal var lambda_2: @Composable ColumnScope.(WeekState) -> Unit = composableLambdaInstance(
        369140082, false,
        @Composable fun ColumnScope.(weekState: WeekState) {
            DefaultWeekHeader(weekState)
        },
    ) as @Composable ColumnScope.(WeekState) -> Unit

    /**
     * The weekday list is passed on unchanged, so the labels appear in the order the caller
     * supplies.
     */
    internal var lambda_3: @Composable BoxScope.(List<DayOfWeek>) -> Unit = composableLambdaInstance(
        -2081099312, false,
        @Composable fun BoxScope.(daysOfWeek: List<DayOfWeek>) {
            DefaultDaysOfWeekHeader(daysOfWeek)
        },
    ) as @Composable BoxScope.(List<DayOfWeek>) -> Unit

    /**
     * Set two is for days with EmptySelectionState. Its body is identical to lambda_1 and only the
     * parameter type differs, so DefaultDay has to accept a DayState of either selection type.
     */
    internal var lambda_4: @Composable BoxScope.(DayState<EmptySelectionState>) -> Unit = composableLambdaInstance(
        -446277091, false,
        @Composable fun BoxScope.(dayState: DayState<EmptySelectionState>) {
            DefaultDay(dayState)
        },
    ) as @Composable BoxScope.(DayState<EmptySelectionState>) -> Unit

    internal var lambda_5: @Composable ColumnScope.(WeekState) -> Unit = composableLambdaInstance(
        671955546, false,
        @Composable fun ColumnScope.(weekState: WeekState) {
            DefaultWeekHeader(weekState)
        },
    ) as @Composable ColumnScope.(WeekState) -> Unit

    internal var lambda_6: @Composable BoxScope.(List<DayOfWeek>) -> Unit = composableLambdaInstance(
        -838571592, false,
        @Composable fun BoxScope.(daysOfWeek: List<DayOfWeek>) {
            DefaultDaysOfWeekHeader(daysOfWeek)
        },
    ) as @Composable BoxScope.(List<DayOfWeek>) -> Unit

    /**
     * Set three takes DayState<*>, so it fits a day slot of any selection state type.
     */
    internal var lambda_7: @Composable BoxScope.(DayState<*>) -> Unit = composableLambdaInstance(
        -1786874971, false,
        @Composable fun BoxScope.(dayState: DayState<*>) {
            DefaultDay(dayState)
        },
    ) as @Composable BoxScope.(DayState<*>) -> Unit

    /**
     * This has the same body as lambda_2 and lambda_5, so the three week-header lambdas behave
     * identically.
     */
    internal var lambda_8: @Composable ColumnScope.(WeekState) -> Unit = composableLambdaInstance(
        -1779595870, false,
        @Composable fun ColumnScope.(weekState: WeekState) {
            DefaultWeekHeader(weekState)
        },
    ) as @Composable ColumnScope.(WeekState) -> Unit

    /**
     * This is the last weekday-header lambda, and its body is identical to lambda_3 and lambda_6.
     */
    internal var lambda_9: @Composable BoxScope.(List<DayOfWeek>) -> Unit = composableLambdaInstance(
        324735872, false,
        @Composable fun BoxScope.(daysOfWeek: List<DayOfWeek>) {
            DefaultDaysOfWeekHeader(daysOfWeek)
        },
    ) as @Composable BoxScope.(List<DayOfWeek>) -> Unit
}
