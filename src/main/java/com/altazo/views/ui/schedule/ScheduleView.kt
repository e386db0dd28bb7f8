package com.altazo.views.ui.schedule

import android.Manifest
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.altazo.app_common.datamodel.interfaces.IReservable
import com.altazo.app_common.ui.permissions.Permissions
import com.altazo.common.calendar.ITimeSlot
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.utility.navigation.MasterNavigationSettings

import java.time.LocalDate

/**
 * A main schedule view
 *
 * This shows calendar items and let you select time slots to reserve times
 *
 * @param navigationSettings A list of settings to help with the navigations
 * @param appBarComposer A composer to be attached to the Application AppBar
 * @param isTemporaryDisplay Skip assigning the AppBar composer, default == false
 */
@OptIn(
    ExperimentalMaterialApi::class,
    ExperimentalAnimationApi::class
)
@Composable
fun ScheduleView(
    navigationSettings: MasterNavigationSettings,
    appBarComposer: AppBarComposer? = null,
    isTemporaryDisplay: Boolean = false,
    // Shown as a home bottom-nav tab; the caller's app bar init gives the root form.
    isHomeBottomNavItem: Boolean = false
) {

    // Get references to the viewmodel
    val viewModel = hiltViewModel<ScheduleViewModel>()

    // Get the context
    val context = LocalContext.current

    // Update the navigation settings from the view itself
    viewModel.navigationSettings = navigationSettings

    // Trigger from the View
    viewModel.onResume()

    // Update the AppBarComposer if it needs to
    if (!isTemporaryDisplay) {
        // A temporary display leaves the AppBar alone so it does not replace the composer owned by
        // the screen underneath.
        AssignAppBarComposer(viewModel, appBarComposer)
    }

    // Get whether we have a location
    val hasLocation = viewModel.hasLocation

    // Load the event data if we haven't loaded it yet, checked again whenever the location changes
    LaunchedEffect(hasLocation) {
        // The effect is keyed on hasLocation so it re-runs when a location arrives, but the flag
        // keeps it to a single refresh. Later reloads come from pull-to-refresh.
        if (!viewModel.hasBeenLoadedOnce) {
            viewModel.refresh()
        }
    }

    // Content
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = LocalThemeTemplate.current.scheduleTemplate().containerColor,
        contentColor = LocalThemeTemplate.current.scheduleTemplate().contentColor
    ) {

        // Use a box in the case where we don't have location info
        Box(modifier = Modifier.fillMaxSize()) {

            // Show the content
            ScheduleContent(
                modifier = Modifier.fillMaxSize(),
                viewModel = viewModel
            )

            // See if we have the location permission
            val permissionState = remember { mutableStateOf(
                Permissions.checkIfPermissionGranted(
                    context = context,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            )}

            // Show the content status, once per change rather than on every recomposition
            LaunchedEffect(permissionState.value, viewModel.hasLocation) {
            if (permissionState.value == false) {

                // Tell the view model
                viewModel.onLocationRecordPermissionsDenied(context)

            } else if (!viewModel.hasLocation) {

                // Tell the view model
                viewModel.onLocationNotFound(context)
            }
            }
        }
    }
}

@Composable
fun AssignAppBarComposer(
    viewModel: IScheduleViewModel,
    appBarComposer: AppBarComposer?
) {
}

/**
 * The 90.dp bottom padding on the list keeps the last rows from sitting under the done bar
 * overlaid at the bottom.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun ScheduleContent(
    modifier: Modifier = Modifier,
    viewModel: IScheduleViewModel
) {

    // Get the templates
    val calendarTheme = LocalThemeTemplate.current.calendarTemplate()
    val scheduleTheme = LocalThemeTemplate.current.scheduleTemplate()

    // Make sure the lazy list state has been created and save it
    if (!viewModel.isLazyListStateInitialized()) {
        // rememberLazyListState is only called the first time, so the scroll position stored on
        // the view model survives while this composable leaves and re-enters composition.
        viewModel.lazyListState = rememberLazyListState()
    }

    // Get the list of calendar items to select from
    val selectedDate = viewModel.selectedDate
    // With no selected date the list stays empty and only the calendar header is drawn.
    val calendarItemsToShow = if (selectedDate == null) {
        emptyList()
    } else {
        // Items from every calendar list for the selected day are merged in list order. Two lists
        // with 2 and 3 matching items give 5 cards.
        viewModel.calendarItemLists.flatMap { list -> list.getCalendarItemsOnDay(selectedDate) }
    }

    // Get the list of time slots to show
    val timeSlots = viewModel.shownTimeSlots

    // Create a reference to the pull-to-refresh state
    val pullToRefreshState = rememberPullRefreshState(
        refreshing = viewModel.isRefreshing,
        onRefresh = {
            viewModel.refresh()
        }
    )

    // Put everything in a box so we can have the done button, it's a root
    Box(
        modifier = modifier.pullRefresh(pullToRefreshState)
    ) {

        // Common background
        Box(modifier = Modifier.fillMaxSize()) {

            // Show a scrolling list
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = viewModel.lazyListState,
                contentPadding = PaddingValues(bottom = 90.dp)
            ) {

                // Calendar at top
                item{
                    // The header is always the first item, even when the day has no calendar
                    // items.
                    calendarHeader(viewModel = viewModel, calendarTheme = calendarTheme)
                }

                // Show calendar items in this view, that way we can have time slots right
                // where they need to be
                calendarItemsToShow.forEach { calendarItem ->

                    // Get whether this is the one that's selected
                    val isSelected = viewModel.selectedCalendarItem == calendarItem

                    // Show the calendar item here, whether we're showing time slots or not
                    // it should always be highlighted so they know which one does what
                    item {
                        // Every card for the day is drawn; only the selected one may be followed
                        // by a notice or by its time slots.
                        calendarItemCard(
                            viewModel = viewModel,
                            calendarItem = calendarItem,
                            isSelected = isSelected
                        )
                    }

                    // Is this the selected item?
                    if (isSelected) {

                        // It's selected, do we have time slots to show?
                        if (timeSlots.isEmpty() && !viewModel.isLoadingTimeSlots) {

                            // No time slots, and we're not loading them
                            // Show a notice if the item is reservable
                            if (viewModel.selectedCalendarItem is IReservable) {
                                // The notice needs an explicit true; a null isReservable shows
                                // nothing.
                                if ((viewModel.selectedCalendarItem as IReservable).isReservable == true) {

                                    // Show the notice
                                    item {
                                        with(NoTimeAvailableItem(scheduleTheme)) { Content() }
                                    }
                                }
                            }
                        } else {

                            // We have time slots, show them
                            item {
                                // This branch is also taken while slots are still loading with an
                                // empty list, so the list can render before results arrive.
                                timeSlotList(
                                    timeSlots = timeSlots,
                                    viewModel = viewModel,
                                    scheduleTemplate = scheduleTheme
                                )
                            }
                        }
                    }
                }
            }

            // Show a done button if we have a selected time slot or a non-reservation selection
            AnimatedVisibility(
                visible = shouldShowDoneButton(viewModel = viewModel),
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
            ) {

                // Background for button
                Surface(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            brush = scheduleTheme.doneButtonBackgroundGradientBrush
                        ),
                    color = scheduleTheme.doneButtonBackgroundColor,
                ) {

                    // Show the content
                    ScheduleDoneRow(viewModel)(null, 0)
                }
            }
        }

        // Add the pull to refresh indicator
        PullRefreshIndicator(
            refreshing = viewModel.isRefreshing,
            state = pullToRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}

/**
 * Branch order matters: PurchaseItemCalendarItem is tested before IReservable, so a purchase item
 * that is also reservable gets the view text rather than the reservation text.
 */
@Composable
internal fun DoneButtonText(model: IScheduleViewModel): String {
    if (model.selectedCalendarItem != null) {
        if (model.selectedCalendarItem is PurchaseItemCalendarItem) {
            return LocalThemeTemplate.current.scheduleTemplate().doneButtonViewText
        } else if (model.selectedCalendarItem is IReservable) {
            // Only an explicit false picks this text; true or null both fall through to the done
            // text.
            if ((model.selectedCalendarItem as IReservable).isReservable == false) {
                return LocalThemeTemplate.current.scheduleTemplate().donButtonIsReservableText
            } else {
                return LocalThemeTemplate.current.scheduleTemplate().doneButtonDoneText
            }
        } else if (model.selectedCalendarItem is NoteItemCalendarItem) {
            return LocalThemeTemplate.current.scheduleTemplate().doneButtonIsNoteText
        }
    }
    // Returned when nothing is selected or the selection matches none of the known kinds, giving a
    // button with no label.
    return ""
}

/**
 * Decides only whether the done bar is visible; isDoneButtonEnabled decides whether it can be
 * pressed. A reservable item that has availability but no chosen slot shows the bar here, yet
 * stays disabled there until a time slot is picked.
 */
private fun shouldShowDoneButton(viewModel: IScheduleViewModel): Boolean {

    // Show a done button if we have a selected time slot or a non-reservation selection
    if (viewModel.selectedTimeSlot != null) {

        // Selected a time slot, so yes
        return true
    } else {

        // Get the calendar item
        val selectedCalendarItem = viewModel.selectedCalendarItem
        // A non-null selection that is neither IReservable nor NoteItemCalendarItem falls through
        // to false, so that kind of item alone never brings up the done bar.
        if (selectedCalendarItem is IReservable) {

            // Mark done if it's not reservable or it has availability
            if ((selectedCalendarItem as IReservable).isReservable == false ||
                selectedCalendarItem.reservableMetaData.availability.isNotEmpty()
                ) {
                return true
            }
        } else if (selectedCalendarItem is NoteItemCalendarItem) {

            // Same thing, we can respond positively for a note
            return true
        }
    }

    // Nothing matched our requirements, so nope
    return false
}

/**
 * Rules match shouldShowDoneButton except for the availability check. A reservable item with open
 * slots is visible but not enabled until selectedTimeSlot is set.
 */
internal fun isDoneButtonEnabled(viewModel: IScheduleViewModel): Boolean {
    if (viewModel.selectedTimeSlot != null) {

        // Selected a time slot, enabled
        return true
    } else {

        // Get the calendar item
        val selectedCalendarItem = viewModel.selectedCalendarItem
        if (selectedCalendarItem is IReservable) {

            // Mark done if it's not reservable
            if ((selectedCalendarItem as IReservable).isReservable == false) {
                return true
            }
        } else if (selectedCalendarItem is NoteItemCalendarItem) {

            // Same thing, we can respond positively for a note
            return true
        }
    }

    // Nothing matched our requirements, so nope
    return false
}

/**
 * A selected time slot wins over the selected calendar item, so the id refers to the slot whenever
 * one is chosen. -1L stands for "nothing selected" in both branches.
 */
internal fun selectedItemId(viewModel: IScheduleViewModel): Long {
    return if (viewModel.selectedTimeSlot != null) {
        // The safe call covers the slot being cleared between the null check and this read, since
        // the property is read twice.
        viewModel.selectedTimeSlot?.timeSlotId ?: -1L
    } else {
        viewModel.selectedCalendarItem?.id ?: -1L
    }
}

/**
 * A composable which shows an event item
 */
@Composable
internal fun EventItem(
    modifier: Modifier = Modifier,
    selectedDate: LocalDate,
    calendarItem: IEventCalendarItem,
    isSelected: Boolean = false,
    onClick: (IEventCalendarItem) -> Unit = {},
) {

    // Get the template function
    val eventItemTemplate = LocalThemeTemplate.current.eventItemTemplate()

    // The context
    val context = LocalContext.current

    // If we're selected, the we show that, otherwise, we show against the card background
    val highlightColor = if (isSelected) {
        // Unselected cards use their own highlight color from the template rather than a
        // transparent fill.
        eventItemTemplate.selectedHighlightColor
    } else {
        eventItemTemplate.unselectedHighlightColor
    }
    val contentColor = eventItemTemplate.contentColor

    // Construct the surface
    Surface(
        selected = isSelected,
        onClick = { onClick(calendarItem) },
        modifier = modifier,
        color = highlightColor,
        contentColor = contentColor
    ) {

        // We're good, show the content
        Row(
            modifier = Modifier
                .padding(
                    start = 15.dp,
                    top = 15.dp,
                    end = 5.dp,
                    bottom = 15.dp
                ),
        ) {

            // Column to hold big stuff in
            Column(modifier = Modifier.weight(1f)) {

                // First the first row
                Row {

                    // The 75.dp minimum width lines up the titles in the first row with the
                    // locations in the second, even when the time strings differ in length.
                    Text(
                        text = calendarItem.firstStartTimeStringForDay(selectedDate),
                        modifier = Modifier.defaultMinSize(minWidth = 75.dp),
                        style = eventItemTemplate.startTimeTextStyle
                    )
                    Text(
                        text = calendarItem.title,
                        modifier = Modifier.padding(start = 8.dp),
                        style = eventItemTemplate.titleTextStyle
                    )
                }

                // Then the last row
                Row {

                    // Matches the start-time width above so both rows share a column edge.
                    Text(
                        text = calendarItem.lastEndTimeStringForDay(selectedDate),
                        modifier = Modifier.defaultMinSize(minWidth = 75.dp),
                        style = eventItemTemplate.endTimeTextStyle
                    )
                    Text(
                        text = calendarItem.locationDescription,
                        modifier = Modifier.padding(start = 8.dp),
                        style = eventItemTemplate.locationDescriptionTextStyle
                    )
                }
            }

            // Column to hold small stuff in
            Column(
                verticalArrangement = Arrangement.SpaceEvenly
            ) {

                // Get the basic stuff we need
                val paidStatus = if (calendarItem.isPaidEvent) {
                    // The text and icon both follow isPaidEvent, so the dialog message always
                    // matches the icon it was opened from.
                    eventItemTemplate.isPaidEventText
                } else {
                    eventItemTemplate.isFreeEventText
                }
                val paidIcon = if (calendarItem.isPaidEvent) {
                    eventItemTemplate.isPaidEventIcon
                } else {
                    eventItemTemplate.isFreeEventIcon
                }
                val generalTitleText = eventItemTemplate.generalTitleText

                // Paid/Free event status
                EventItemClickableIcon(
                    painter = paidIcon,
                    contentDescription = if (calendarItem.isPaidEvent) "paid event" else "free event",
                    onClick = {
                        Utility.showBasicAlertDialog(context, generalTitleText, paidStatus)
                    }
                )

                // Show if we have a reservation item or not
                if (calendarItem.isOwnedReservation) {

                    // This is a reservable thing, show the ticket
                    if (!calendarItem.isScheduledNote) {
                        // Owned reservations show the ticket instead of on-site status; notes show
                        // neither and get the note icon below.
                        val reservationText = eventItemTemplate.reservationText
                        EventItemClickableIcon(
                            painter = eventItemTemplate.reservationIcon,
                            contentDescription = "reservation",
                            onClick = {
                                Utility.showBasicAlertDialog(
                                    context,
                                    generalTitleText,
                                    reservationText
                                )
                            }
                        )
                    }
                } else {

                    // Show on site information
                    if (!calendarItem.isScheduledNote) {
                        // On-site status only shows for items that are not owned reservations and
                        // not notes.
                        val onSiteStatus = if (calendarItem.isOnSiteEvent) {
                            eventItemTemplate.isOnsiteEventText
                        } else {
                            eventItemTemplate.isOffsiteEventText
                        }
                        val onSiteIcon = if (calendarItem.isOnSiteEvent) {
                            eventItemTemplate.isOnsiteEventIcon
                        } else {
                            eventItemTemplate.isOffsiteEventIcon
                        }
                        EventItemClickableIcon(
                            painter = onSiteIcon,
                            contentDescription = "on site or off",
                            onClick = {
                                Utility.showBasicAlertDialog(
                                    context,
                                    generalTitleText,
                                    onSiteStatus
                                )
                            }
                        )
                    }
                }

                // Display if we are a note
                if (calendarItem.isScheduledNote) {
                    // A note gets this icon whether or not it is an owned reservation, so notes
                    // always carry exactly the paid icon and the note icon.
                    val isNoteText = eventItemTemplate.isScheduledNote
                    EventItemClickableIcon(
                        painter = eventItemTemplate.noteIcon,
                        contentDescription = "note",
                        onClick = {
                            Utility.showBasicAlertDialog(
                                context,
                                generalTitleText,
                                isNoteText
                            )
                        }
                    )
                }
            }
        }
    }
}

/**
 * Shows an icon that we can interact with, allows for it to have callouts, etc
 */
@Composable
private fun EventItemClickableIcon(
    modifier: Modifier = Modifier,
    shape: Shape = LocalThemeTemplate.current.eventItemTemplate().clickableIconShape,
    painter: Painter,
    padding: Dp = 5.dp,
    contentDescription: String,
    onClick: () -> Unit
) {
    // The clip comes before clickable so the ripple follows the shape. Padding comes after it so
    // the touch area includes the padding around the icon.
    Image(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier
            .clip(shape)
            .clickable {
                onClick()
            }
            .padding(
                all = padding
            )
    )
}

/**
 * A composable which shows a time slot available to pick
 */
@Composable
internal fun TimeSlotItem(
    modifier: Modifier = Modifier,
    slot: ITimeSlot,
    enabled: Boolean = true,
    isSelected: Boolean,
    day: LocalDate,
    onSelectItem: (ITimeSlot) -> Unit = {},
) {

    // Get the template function
    val scheduleTemplate = LocalThemeTemplate.current.scheduleTemplate()

    // Marks whether we're disabled or not
    val containerColor = if (enabled) {
        // Selection only changes the fill when the slot is enabled; a disabled slot always uses
        // LocalContentColor as its fill.
        if (isSelected) {
            scheduleTemplate.timeSlotSelectedContainerColor
        } else {
            scheduleTemplate.timeSlotUnselectedContainerColor
        }
    } else {
        // Just use the current template to determine the container color, that's fine
        LocalContentColor.current
    }
    // Enabled slots take the surrounding content color, and only disabled ones use the template's
    // disabled color.
    val contentColor = if (enabled) {

        // Use the Local Content Color because the System Color Rectifier will figure this out for
        // us if need be
        LocalContentColor.current
    } else {
        scheduleTemplate.timeSlotDisabledContentColor
    }

    // Show the content
    OutlinedButton(
        onClick = { onSelectItem(slot) },
        modifier = modifier.padding(horizontal = 10.dp, vertical = 5.dp),
        enabled = enabled,
        shape = scheduleTemplate.timeSlotContainerShape,
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = containerColor,
            contentColor = contentColor
        ),
        border = BorderStroke(
            width = 1.5.dp,
            color = if (isSelected) {
                // The border follows selection even when the slot is disabled.
                scheduleTemplate.timeSlotSelectedBorderColor
            } else {
                scheduleTemplate.timeSlotUnselectedBorderColor
            }
        )
    ) {

        // Show the text
        Text(
            text = slot.startTimeString(day),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = scheduleTemplate.timeSlotStartTimeTextStyle
        )
    }
}

@Composable
internal fun DoneButton(
    modifier: Modifier = Modifier,
    text: String,
    isEnabled: Boolean = false,
    onClick: () -> Unit,
) {
    // Get the template function
    val scheduleTemplate = LocalThemeTemplate.current.scheduleTemplate()

    // Marks whether we're disabled or not
    val containerColor = if (isEnabled) {
        // Only reached when isEnabled is true, so the enabled container color is the one that
        // applies here.
        if (isEnabled) {
            scheduleTemplate.doneButtonEnabledContainerColor
        } else {
            scheduleTemplate.doneButtonDisabledContainerColor
        }
    } else {
        // Just use the current template to determine the container color, that's fine
        LocalContentColor.current
    }
    // When disabled, the button uses the template's disabled content color; the enabled state
    // keeps the surrounding content color.
    val contentColor = if (isEnabled) {

        // Use the Local Content Color because the System Color Rectifier will figure this out for
        // us if need be
        LocalContentColor.current
    } else {
        scheduleTemplate.doneButtonDisabledContentColor
    }

    // Show the content
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = isEnabled,
        shape = scheduleTemplate.doneButtonShape,
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = containerColor,
            contentColor = contentColor
        ),
        border = BorderStroke(
            width = 1.5.dp,
            color = scheduleTemplate.doneButtonBorderColor,
        )
    ) {

        // Show the text
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp),
            textAlign = TextAlign.Center,
            style = scheduleTemplate.doneButtonTextStyle
        )
    }
}
