package com.altazo.views.ui.schedule

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.views.utility.navigation.NoteDetailsDestinationParameters
import com.altazo.views.utility.navigation.defaults.DefaultPurchaseItemDetailParameters
import com.altazo.views.utility.navigation.defaults.OfferDetailParameters

/**
 * This class creates the composable for the "Done" button to interact with a schedule item.
 *
 * @param viewModel the schedule's view model
 */
class ScheduleDoneRow(private val viewModel: IScheduleViewModel) {
	/**
	 * This is the logic for the composable that shows a "Done" button.
	 *
	 * @param composer the composer
	 * @param changed the change flags passed in by the caller
	 */
	@Composable
	operator fun invoke(
		composer: Composer?,
		changed: Int
	) {
		Row(
			horizontalArrangement = Arrangement.Center,
			verticalAlignment = Alignment.Top,
			modifier = Modifier
		) {
			val doneText = DoneButtonText(viewModel)
			DoneButton(
				Modifier.padding(7.dp),
				doneText,
				isDoneButtonEnabled(viewModel)
			) {
				// Missing selection falls back to an empty title, id -1 and empty type, so
				// analytics still fires even with nothing selected.
				var itemTitle = viewModel.selectedCalendarItem?.title ?: ""
				var itemID = viewModel.selectedCalendarItem?.id ?: -1L
				// No link is associated with a schedule item here, so the URL is always sent
				// empty.
				var itemURL = ""
				var itemType = viewModel.selectedCalendarItem?.type ?: ""
				viewModel.generateClickedAnalytics(
					itemTitle,
					itemID,
					Type.Event,
					itemURL,
					itemType
				)
				// Only the three calendar item kinds below navigate; any other selected item
				// records the click analytics and then does nothing further.
				if (viewModel.selectedCalendarItem is EventCalendarItem) {
					val eventID: Long = selectedItemId(viewModel)
					// An event whose id resolves to -1 has no offer to open, so navigation is
					// skipped.
					if (eventID != -1L) {
						viewModel.navigationSettings.toOfferDetail
							.invoke(OfferDetailParameters(eventID))
					}
				} else if (viewModel.selectedCalendarItem is PurchaseItemCalendarItem) {
					// The cast repeats the type check above because selectedCalendarItem is read
					// again from the view model rather than smart-cast.
					val item = viewModel.selectedCalendarItem as PurchaseItemCalendarItem
					viewModel.navigationSettings.toPurchaseItemDetail
						.invoke(
							DefaultPurchaseItemDetailParameters(
								item.parentId,
								item.id
							)
						)
				} else if (viewModel.selectedCalendarItem is NoteItemCalendarItem) {
					val item = viewModel.selectedCalendarItem as NoteItemCalendarItem
					viewModel.navigationSettings.toDestination
						.invoke(
							NoteDetailsDestinationParameters(
								item.id
							)
						)
				}
			}
		}
	}
}
