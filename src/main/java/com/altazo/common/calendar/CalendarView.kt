/*
 * Draws a month calendar through the composecalendar SelectableCalendar, driven by an
 * ICalendarViewModel that holds the calendar and month state, the selected date, per-day item
 * counts and highlight spans. The public CalendarView functions first call Update on every item
 * list flagged needsUpdate, then hand off to ShowCalendarView. ShowCalendarView builds the month
 * and selection state once, stores both on the view model, and later compositions reuse them. Day
 * cells, month header, week header and month container are slots; the Default and Custom variants
 * wrap the private DayUI, MonthHeaderUI and WeekHeaderUI with theme or caller colors. A day click
 * runs the slot's onClick first and then passes the date to the selection state.
 */
package com.altazo.common.calendar

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyRmItemPager

import io.github.taltevio.composecalendar.SelectableCalendar
import io.github.taltevio.composecalendar.day.DayState
import io.github.taltevio.composecalendar.header.MonthState
import io.github.taltevio.composecalendar.rememberSelectableCalendarState
import io.github.taltevio.composecalendar.selection.DynamicSelectionState
import io.github.taltevio.composecalendar.selection.SelectionMode
import io.github.taltevio.composecalendar.selection.SelectionState

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.TextStyle

import java.util.Locale

/**
 * Entry point used without a pager. The default slot lambdas capture the same viewModel, so the
 * default cells and headers read counts, spans and selection from it.
 */
@Composable
fun CalendarView(
    modifier: Modifier = Modifier,
    viewModel: ICalendarViewModel,
    dayContent: @Composable BoxScope.(DayState<DynamicSelectionState>) -> Unit =
        @Composable { DefaultDayUI(viewModel, it) },
    monthHeader: @Composable ColumnScope.(MonthState) -> Unit =
        @Composable { DefaultMonthHeaderUI(viewModel, it) },
    weekHeader: @Composable BoxScope.(List<DayOfWeek>) -> Unit =
        @Composable { DefaultWeekHeaderUI(viewModel, it) },
    monthContainer: @Composable (@Composable (PaddingValues) -> Unit) -> Unit =
        @Composable { DefaultMonthContainer(it) }
) {
    // This runs during composition, so every recomposition checks the flags again, but Update is
    // called only for lists that currently report needsUpdate.
    viewModel.calendarItemLists.forEach { lst ->
        if (lst.needsUpdate) {
            lst.Update()
        }
    }
    // Rebuild the calendar whenever the loading state changes.
    key(viewModel.isLoadingCalendar) {
        // key throws away remembered state inside it when isLoadingCalendar changes, so
        // ShowCalendarView and its LaunchedEffect start over. calendarState lives on the view
        // model rather than in remember, so it survives unless the view model clears it.
        ShowCalendarView(
            modifier = modifier,
            viewModel = viewModel,
            dayContent = dayContent,
            monthHeader = monthHeader,
            weekHeader = weekHeader,
            monthContainer = monthContainer
        )
    }
}

/**
 * Pager variant. Nothing is drawn until itemPager.itemPagerInitialized is true. T only types the
 * pager; no pager items are read here, and after that check the body matches the pager-less
 * overload.
 */
@Composable
fun <T: Any> CalendarView(
    modifier: Modifier = Modifier,
    itemPager: ILazyRmItemPager<T>,
    viewModel: ICalendarViewModel,
    dayContent: @Composable BoxScope.(DayState<DynamicSelectionState>) -> Unit =
        @Composable { DefaultDayUI(viewModel, it) },
    monthHeader: @Composable ColumnScope.(MonthState) -> Unit =
        @Composable { DefaultMonthHeaderUI(viewModel, it) },
    weekHeader: @Composable BoxScope.(List<DayOfWeek>) -> Unit =
        @Composable { DefaultWeekHeaderUI(viewModel, it) },
    monthContainer: @Composable (@Composable (PaddingValues) -> Unit) -> Unit =
        @Composable { DefaultMonthContainer(it) }
) {
    // Only show the calendar once the item pager is initialized.
    if (itemPager.itemPagerInitialized) {
        // Same refresh as the pager-less overload, reached only once the pager is initialized.
        viewModel.calendarItemLists.forEach { lst ->
            if (lst.needsUpdate) {
                lst.Update()
            }
        }
        // Rebuild the calendar whenever the loading state changes.
        key(viewModel.isLoadingCalendar) {
            ShowCalendarView(
                modifier = modifier,
                viewModel = viewModel,
                dayContent = dayContent,
                monthHeader = monthHeader,
                weekHeader = weekHeader,
                monthContainer = monthContainer
            )
        }
    }
}

/**
 * Creates the calendar state on first use and draws the SelectableCalendar with the given slots.
 */
@Composable
private fun ShowCalendarView(
    modifier: Modifier = Modifier,
    viewModel: ICalendarViewModel,
    dayContent: @Composable BoxScope.(DayState<DynamicSelectionState>) -> Unit =
        @Composable { DefaultDayUI(viewModel, it) },
    monthHeader: @Composable ColumnScope.(MonthState) -> Unit =
        @Composable { DefaultMonthHeaderUI(viewModel, it) },
    weekHeader: @Composable BoxScope.(List<DayOfWeek>) -> Unit =
        @Composable { DefaultWeekHeaderUI(viewModel, it) },
    monthContainer: @Composable (@Composable (PaddingValues) -> Unit) -> Unit =
        @Composable { DefaultMonthContainer(it) }
) {
    // State is built only while viewModel.calendarState is null. Because the result is stored on
    // the view model, rememberSelectableCalendarState runs only in a composition where it was
    // still null.
    if (viewModel.calendarState == null) {
        val currentMonth = YearMonth.now()
        // 10000 months is about 833 years in each direction from the current month, so the month
        // arrows in practice never reach either bound.
        val startMonth = currentMonth.minusMonths(10000)
        val endMonth = currentMonth.plusMonths(10000)
        // monthState is assigned before the monthState!! passed below, so that assertion cannot
        // fail on this path.
        viewModel.monthState = MonthState(
            YearMonth.now(),
            startMonth, endMonth
        )
        // Today starts as the only selected date in the calendar's own selection state.
        // viewModel.selectedDate is not set here; it is set only by confirmSelectionChange.
        val selections = listOf(LocalDate.now())
        // confirmSelectionChange returns true only when the proposed list does not contain the
        // current selectedDate. Example: selectedDate is the 5th and [5th] is proposed, so
        // selectedDate becomes null and false is returned. If [6th] is proposed, selectedDate
        // becomes the 6th and true is returned. If the list is empty, selectedDate becomes null
        // and true is returned.
        viewModel.calendarState = rememberSelectableCalendarState(
            initialMonth = YearMonth.now(),
            initialSelection = selections,
            initialSelectionMode = SelectionMode.Single,
            confirmSelectionChange = { selectn: List<LocalDate> ->
                val alreadySelected = selectn.contains(viewModel.selectedDate)
                val result = !alreadySelected
                if (alreadySelected || selectn.isEmpty()) {
                    viewModel.selectedDate = null
                    // TODO: deselect all days?
                } else {
                    // In SelectionMode.Single the list carries the chosen date first, and only
                    // element 0 is kept.
                    viewModel.selectedDate = selectn[0]
                }
                result
            },
            monthState = viewModel.monthState!!
        )
    }
    // Keyed on the shown month. When currentMonth changes, for example through the header arrows,
    // the old effect is cancelled and onMonthChanged runs again. It also runs on first composition
    // and each time the key block above rebuilds this function.
    LaunchedEffect(viewModel.monthState?.currentMonth) {
        // Notify the view model that the shown month changed.
        viewModel.onMonthChanged()
    }

    // Weeks start on Sunday, and days from adjacent months fill the grid. userScrollEnabled is
    // false, so the month changes only through currentMonth, which the header arrows set. today is
    // read from the clock on each composition.
    SelectableCalendar(
        modifier = modifier,
        firstDayOfWeek = DayOfWeek.SUNDAY,
        today = LocalDate.now(),
        showAdjacentMonths = true,
        userScrollEnabled = false,
        calendarState = viewModel.calendarState!!,
        dayContent = dayContent,
        monthHeader = monthHeader,
        weekHeader = weekHeader,
        monthContainer = monthContainer
    )
}

/**
 * Default UI for the day cells. Uses [DayUI].
 */
@Composable
fun <T : SelectionState> DefaultDayUI(
    viewModel: ICalendarViewModel,
    state: DayState<T>
) {
    // Each cell is 55dp high and fills the width of its grid column. Only the selected text color
    // differs from DayUI's defaults. The onClick clears the selected item, time slot and shown
    // slots before the selection state receives the date.
    DayUI(
        modifier = Modifier
            .padding(0.dp) // TODO: is padding needed?
            .fillMaxWidth()
            .height(55.dp),
        model = viewModel,
        state = state,
        selectionContentColor = MaterialTheme.colorScheme.onPrimary,
        onClick = {
            viewModel.selectedCalendarItem = null
            viewModel.selectedTimeSlot = null
            viewModel.shownTimeSlots.clear()
        }
    )
}

/**
 * Customized UI for the day cells. Uses [DayUI].
 */
@Composable
fun <T : SelectionState> CustomDayUI(
    viewModel: ICalendarViewModel,
    state: DayState<T>,
    colors: DayColors
) {
    // Same sizing and click handling as DefaultDayUI, but every color comes from the DayColors
    // passed in.
    DayUI(
        modifier = Modifier
            .padding(0.dp) // TODO: is padding needed?
            .fillMaxWidth()
            .height(55.dp),
        model = viewModel,
        state = state,
        selectionContainerColor = colors.selectionContainerColor,
        selectionContentColor = colors.selectionContentColor,
        contentColor = colors.contentColor,
        outOfMonthContentColor = colors.outOfMonthContentColor,
        currentDayBorderColor = colors.currentDayBorderColor,
        currentDayContainerColor = colors.currentDayContainerColor,
        currentDayContentColor = colors.currentDayContentColor,
        highlightBorderColor = colors.highlightBorderColor,
        highlightStartColor = colors.highlightStartColor,
        highlightMidColor = colors.highlightMidColor,
        highlightEndColor = colors.highlightEndColor,
        onClick = {
            viewModel.selectedCalendarItem = null
            viewModel.selectedTimeSlot = null
            viewModel.shownTimeSlots.clear()
        }
    )
}

/**
 * Default UI for the month header. Uses [MonthHeaderUI].
 */
@Composable
fun DefaultMonthHeaderUI(
    viewModel: ICalendarViewModel,
    state: MonthState,
) {
    // Surface provides contentColor as LocalContentColor, so the header's Text and arrow labels,
    // which set no color, take onSecondaryContainer.
    Surface(
        color = MaterialTheme.colorScheme.surface,
        contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
    ) {
        MonthHeaderUI(
            model = viewModel,
            state = state
        )
    }
}

/**
 * Customized UI for the month header. Uses [MonthHeaderUI].
 */
@Composable
fun CustomMonthHeaderUI(
    viewModel: ICalendarViewModel,
    state: MonthState,
    containerColor: Color = MaterialTheme.colorScheme.surface,
    contentColor: Color = MaterialTheme.colorScheme.onSecondaryContainer
) {
    // Same as the default header, with the caller choosing the container and content colors.
    Surface(
        color = containerColor,
        contentColor = contentColor,
    ) {
        MonthHeaderUI(
            model = viewModel,
            state = state
        )
    }
}

/**
 * Default UI for the week header. Uses [WeekHeaderUI].
 */
@Composable
fun DefaultWeekHeaderUI(
    viewModel: ICalendarViewModel,
    daysOfWeek: List<DayOfWeek>
) {
    // The weekday labels set no color, so they inherit contentColor from this Surface.
    Surface(
        color = MaterialTheme.colorScheme.surface,
        contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
    ) {
        WeekHeaderUI(
            model = viewModel,
            list = daysOfWeek
        )
    }
}

/**
 * Customized UI for the week header. Uses [WeekHeaderUI].
 */
@Composable
fun CustomWeekHeaderUI(
    viewModel: ICalendarViewModel,
    daysOfWeek: List<DayOfWeek>,
    containerColor: Color = MaterialTheme.colorScheme.surface,
    contentColor: Color = MaterialTheme.colorScheme.onSecondaryContainer
) {
    // Caller-colored version of the week header.
    Surface(
        color = containerColor,
        contentColor = contentColor,
    ) {
        WeekHeaderUI(
            model = viewModel,
            list = daysOfWeek
        )
    }
}

/**
 * Default UI for the month container. Uses a generic [Surface].
 */
@Composable
fun DefaultMonthContainer(
    content: @Composable (PaddingValues) -> Unit
) {
    // PaddingValues() is zero padding on every side, so the month grid sits flush inside the
    // Surface.
    Surface(
        color = MaterialTheme.colorScheme.surface,
        contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
    ) {
        content.invoke(
            PaddingValues()
        )
    }
}

/**
 * Customized UI for the month container. Uses a generic [Surface].
 */
@Composable
fun CustomMonthContainer(
    containerColor: Color = MaterialTheme.colorScheme.surface,
    contentColor: Color = MaterialTheme.colorScheme.onSecondaryContainer,
    content: @Composable (PaddingValues) -> Unit
) {
    // The content also gets zero padding here; only the colors differ from DefaultMonthContainer.
    Surface(
        color = containerColor,
        contentColor = contentColor,
    ) {
        content.invoke(PaddingValues())
    }
}

/**
 * Generic day UI. Does not do any customization by itself, delegating to other functions to do
 * customization. Rather it puts the different customizations layered into a [Box].
 */
@Composable
private fun <T : SelectionState> DayUI(
    modifier: Modifier = Modifier,
    model: ICalendarViewModel,
    state: DayState<T>,
    selectionContainerColor: Color = MaterialTheme.colorScheme.secondary,
    selectionContentColor: Color = MaterialTheme.colorScheme.onSecondary,
    contentColor: Color = LocalContentColor.current,
    outOfMonthContentColor: Color = MaterialTheme.colorScheme.onPrimaryContainer,
    currentDayBorderColor: Color = MaterialTheme.colorScheme.secondary,
    currentDayContainerColor: Color = Color.Transparent,
    currentDayContentColor: Color = LocalContentColor.current,
    highlightBorderColor: Color = MaterialTheme.colorScheme.secondary,
    highlightStartColor: Color = MaterialTheme.colorScheme.secondary,
    highlightMidColor: Color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.5f),
    highlightEndColor: Color = MaterialTheme.colorScheme.secondary,
    // Not used by the layout.
    maxItems: Int = 5,
    onClick: (LocalDate) -> Unit = { _ -> }
) {

    // The caller's onClick runs first and onDateSelected second, so the view-model fields cleared
    // by the default click handlers are reset before confirmSelectionChange updates selectedDate.
    val onDateClick: (LocalDate) -> Unit = { date ->
        onClick(date)
        state.selectionState.onDateSelected(date)
    }

    // Number of scheduled items on this day.
    val numberOfItems = model.numberOfItemsOnDay(state.date)

    // Midpoint highlight spans the entire width of the day.
    val isMidHighlightSpan: Boolean = model.isMidHighlightSpan(state.date)
    // Start highlight marks the day and fills its right half.
    val isStartHighlightSpan: Boolean = model.isStartHighlightSpan(state.date)
    // End highlight marks the day and fills its left half.
    val isEndHighlightSpan: Boolean = model.isEndHighlightSpan(state.date)

    // The date and its selected flag are read from the calendar's selection state, not from
    // viewModel.selectedDate.
    val date = state.date
    val isSelectedDate: Boolean = state.selectionState.isDateSelected(date)

    // Square corners are used for the full-width middle span and for the half-width joins of start
    // and end spans; hShape gives the circular caps and the selection circle.
    val shape = RoundedCornerShape(0.dp)
    // Draw a border around the current day cell.
    val outerBorder: BorderStroke? = if (state.isCurrentDay) {
        // A 2dp ring marks today whether or not it is selected.
        BorderStroke(2.dp, currentDayBorderColor)
    } else {
        null
    }
    // Selection takes precedence over today's container color. Any other day is transparent, so
    // only the highlight layers under it show.
    val selectionContainer = if (isSelectedDate) {
        selectionContainerColor
    } else if (state.isCurrentDay) {
        currentDayContainerColor
    } else {
        Color.Transparent
    }

    // Checks run in order: selected, then in current month, then today, then out of month. Today
    // inside the shown month therefore uses contentColor; currentDayContentColor applies only when
    // today is shown as an adjacent-month day.
    val textColor = if (isSelectedDate) {
        selectionContentColor
    } else if (state.isFromCurrentMonth) {
        contentColor
    } else if (state.isCurrentDay) {
        currentDayContentColor
    } else {
        outOfMonthContentColor
    }
    // CircleShape is a RoundedCornerShape, which is the shape type the span and selection
    // functions take.
    val hShape = CircleShape
    // Box children are drawn in order, each on top of the previous: highlight spans, then the
    // selection circle, then the item dots. A day flagged both start and end draws both caps.
    Box(
        modifier = modifier
            .fillMaxSize()
    ) {
        // Highlight depends on whether the day is at the start, middle or end of a time slot.
        if (isMidHighlightSpan) {
            // The span is 70% of the cell height and top-aligned, so it shares a vertical band
            // with the selection circle, which is also 70% high and top-aligned.
            DefaultMidHighlightSpan(
                modifier = Modifier
                    .fillMaxHeight(0.7f)
                    .fillMaxWidth()
                    .align(Alignment.TopCenter),
                shape = shape,
                stroke = null,
                color = highlightMidColor,
                contentColor = Color.Transparent
            )
        }
        if (isStartHighlightSpan) {
            // Start cap: circle in textColor over a right-half bar in the middle color, so the bar
            // joins the following day's span.
            DefaultStartHighlightSpan(
                modifier = Modifier
                    .fillMaxHeight(0.7f)
                    .fillMaxWidth()
                    .align(Alignment.TopCenter),
                shape = hShape,
                stroke = null,
                color = highlightStartColor,
                contentColor = textColor,
                strokeOuter = null,
                colorOuter = highlightMidColor,
                contentColorOuter = Color.Transparent,
                shapeOuter = shape
            )
        }
        if (isEndHighlightSpan) {
            // End cap mirrors the start cap, with the half bar on the left to meet the preceding
            // day.
            DefaultEndHighlightSpan(
                modifier = Modifier
                    .fillMaxHeight(0.7f)
                    .fillMaxWidth()
                    .align(Alignment.TopCenter),
                shape = hShape,
                stroke = null,
                color = highlightEndColor,
                contentColor = textColor,
                strokeOuter = null,
                colorOuter = highlightMidColor,
                contentColorOuter = Color.Transparent,
                shapeOuter = shape
            )
        }
        // The selection circle takes 70% of the cell's width and height at the top. The remaining
        // 30% of the 55dp cell, 16.5dp, is left for the item dots below.
        DefaultDaySelectionUI(
            modifier = Modifier
                .fillMaxSize(0.7f)
                .align(Alignment.TopCenter),
            shape = hShape,
            date = date,
            containerColor = selectionContainer,
            contentColor = textColor,
            selected = isSelectedDate,
            stroke = outerBorder,
            onClick = onDateClick
        )
        // The dot row is bottom-aligned in the cell, below the top-aligned selection circle.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
        ) {
            // One dot per item, for example 3 items give "..." and 0 gives an empty string.
            // String.repeat throws for a negative count. A 1sp line height keeps the large dots
            // from adding vertical space.
            Text(
                modifier = Modifier.align(Alignment.Center),
                text = ".".repeat(numberOfItems),
                color = selectionContainerColor,
                textAlign = TextAlign.Center,
                lineHeight = 1.sp,
                style = MaterialTheme.typography.titleLarge
            )
        }
    }
}

/**
 * Draws a [Surface] with a circular [shape] for the start of a range highlight. [shapeOuter],
 * [colorOuter], and [strokeOuter] describe the half-width span that joins it to the following
 * days.
 */
@Composable
fun DefaultStartHighlightSpan(
    modifier: Modifier = Modifier,
    shape: RoundedCornerShape = CircleShape,
    stroke: BorderStroke? = null,
    color: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    tonalElevation: Dp = 0.dp,
    shadowElevation: Dp = 0.dp,
    strokeOuter: BorderStroke? = null,
    colorOuter: Color = Color.Unspecified,
    contentColorOuter: Color = Color.Unspecified,
    tonalElevationOuter: Dp = 0.dp,
    shadowElevationOuter: Dp = 0.dp,
    shapeOuter: RoundedCornerShape = RoundedCornerShape(0.dp)
) {
    // The Box takes the caller's size: full cell width and 70% height in DayUI.
    Box(
        modifier = modifier
    ) {
        // The half-width bar is anchored at TopEnd, so it covers only the right half and meets the
        // next day's span at the cell edge.
        DefaultMidHighlightSpan(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(0.5f)
                .align(Alignment.TopEnd),
            shape = shapeOuter,
            stroke = strokeOuter,
            color = colorOuter,
            contentColor = contentColorOuter,
            tonalElevation = tonalElevationOuter,
            shadowElevation = shadowElevationOuter
        )
        // The cap is 70% of the Box width and centered, so in DayUI it matches the selection
        // circle's 70% width and the two outlines coincide. The empty content lambda leaves only
        // the shape and color.
        Surface(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(0.7f)
                .align(Alignment.Center)
                .clip(shape),
            shape = shape,
            color = color,
            contentColor = contentColor,
            tonalElevation = tonalElevation,
            shadowElevation = shadowElevation,
            border = stroke,
        ) {

        }
    }
}

/**
 * Draws a [Surface] with a circular [shape] for the end of a range highlight. [shapeOuter],
 * [colorOuter], and [strokeOuter] describe the half-width span that joins it to the preceding
 * days.
 */
@Composable
fun DefaultEndHighlightSpan(
    modifier: Modifier = Modifier,
    shape: RoundedCornerShape = CircleShape,
    stroke: BorderStroke? = null,
    color: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    tonalElevation: Dp = 0.dp,
    shadowElevation: Dp = 0.dp,
    strokeOuter: BorderStroke? = null,
    colorOuter: Color = Color.Unspecified,
    contentColorOuter: Color = Color.Unspecified,
    tonalElevationOuter: Dp = 0.dp,
    shadowElevationOuter: Dp = 0.dp,
    shapeOuter: RoundedCornerShape = RoundedCornerShape(0.dp)
) {
    Box(
        modifier = modifier
    ) {
        // Anchored at TopStart, the half bar covers the left half and joins the previous day's
        // span.
        DefaultMidHighlightSpan(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(0.5f)
                .align(Alignment.TopStart),
            shape = shapeOuter,
            stroke = strokeOuter,
            color = colorOuter,
            contentColor = contentColorOuter,
            tonalElevation = tonalElevationOuter,
            shadowElevation = shadowElevationOuter
        )
        // Same centered 70% cap as the start span, so start and end circles line up with the
        // selection circle.
        Surface(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(0.7f)
                .align(Alignment.Center)
                .clip(shape),
            shape = shape,
            color = color,
            contentColor = contentColor,
            tonalElevation = tonalElevation,
            shadowElevation = shadowElevation,
            border = stroke
        ) {

        }
    }
}

/**
 * Draws a [Surface] that highlights the interior days of a range. [shape], [stroke], and
 * [color] control how the interior days are highlighted.
 */
@Composable
fun DefaultMidHighlightSpan(
    modifier: Modifier = Modifier,
    shape: RoundedCornerShape = RoundedCornerShape(0.dp),
    stroke: BorderStroke? = null,
    color: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    tonalElevation: Dp = 0.dp,
    shadowElevation: Dp = 0.dp
) {
    // A content-less Surface; clip with the same shape keeps the fill and border inside rounded
    // corners.
    Surface(
        modifier = modifier.clip(shape),
        shape = shape,
        color = color,
        contentColor = contentColor,
        tonalElevation = tonalElevation,
        shadowElevation = shadowElevation,
        border = stroke
    ) {

    }
}

/**
 * Draw a [Surface] that surrounds a day cell.
 */
@Composable
fun DefaultDaySelectionUI(
    modifier: Modifier = Modifier,
    shape: RoundedCornerShape = CircleShape,
    date: LocalDate,
    selected: Boolean,
    stroke: BorderStroke?,
    containerColor: Color,
    contentColor: Color,
    tonalElevation: Dp = 0.dp,
    shadowElevation: Dp = 0.dp,
    onClick: (LocalDate) -> Unit = { _ -> }
) {
    // This is the Material3 Surface overload with selected and onClick, so the whole shape is the
    // touch target and the click passes this cell's date.
    Surface(
        selected = selected,
        modifier = modifier.clip(shape),
        onClick = { onClick(date) },
        shape = shape,
        color = containerColor,
        contentColor = contentColor,
        tonalElevation = tonalElevation,
        shadowElevation = shadowElevation,
        border = stroke
    ) {
        // The day number is centered in the circle, not in the full cell.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(text = date.dayOfMonth.toString())
        }
    }
}

/**
 * Generic month header UI.
 */
@Composable
private fun MonthHeaderUI(
    modifier: Modifier = Modifier,
    model: ICalendarViewModel,
    state: MonthState
) {
    // The arrows, month name, an 8dp gap and the year sit centered in one row.
    Row(
        modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This moves currentMonth back one month on the header's MonthState; the calendar and the
        // month-change effect respond through that state. testTag lets UI tests find the button.
        IconButton(
            onClick = { state.currentMonth = state.currentMonth.minusMonths(1) },
            modifier = Modifier.testTag("Decrement")
        ) {
            Text(text = "<")
        }

        // Capitalize the first letter of the month, e.g. January
        val monthString = state.currentMonth.month.getDisplayName(
            TextStyle.FULL,
            Locale.getDefault()
        ).lowercase().replaceFirstChar { it.titlecase() }
        // getDisplayName uses the default locale. Lowercasing before titlecasing leaves exactly
        // one leading capital whatever casing the locale returns.
        Text(
            text = monthString,
            modifier = Modifier.testTag("MonthLabel"),
            style = MaterialTheme.typography.titleMedium
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = state.currentMonth.year.toString(),
            style = MaterialTheme.typography.titleMedium
        )

        // This moves currentMonth forward one month, mirroring the Decrement button.
        IconButton(
            onClick = { state.currentMonth = state.currentMonth.plusMonths(1) },
            modifier = Modifier.testTag("Increment")
        ) {
            Text(text = ">")
        }
    }
}

/**
 * Generic weekday header UI.
 */
@Composable
private fun WeekHeaderUI(
    modifier: Modifier = Modifier,
    model: ICalendarViewModel,
    list: List<DayOfWeek>
) {
    // Each label is weighted 1, so with seven days in the list each takes one-seventh of the row
    // and lines up over the day columns. Labels are short weekday names in the default locale, in
    // the order the calendar supplies.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        list.forEach {
            Text(
                text = it.getDisplayName(TextStyle.SHORT, Locale.getDefault()),
                modifier = modifier
                    .weight(1f)
                    .wrapContentHeight(),
                textAlign = TextAlign.Center
            )
        }
    }
}
