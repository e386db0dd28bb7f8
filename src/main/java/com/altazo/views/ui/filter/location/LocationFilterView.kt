/*
 * Builds a Compose screen for choosing a location filter, with a search bar, a button that copies
 * the user's app location into the view model's filterable location, the chosen location's name, a
 * distance slider and a paged list of locations. LocationFilterView reads and writes state on
 * LocationSearchViewModel and hands the paged items to ShowLocationList, where tapping a row sets
 * filterableLocation. The slider keeps a local value while dragging and writes filterableRange
 * only when a drag ends. The list state and paging items are stored on the view model, so
 * LocationFilterView must assign them before ShowLocationList reads them.
 */
package com.altazo.views.ui.filter.location

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems

import com.altazo.app_common.paging.location.LocationSourceItem
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelLocationFilterable
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.R
import com.altazo.views.ui.search.SearchBarAndFilter
import com.altazo.views.ui.utility.hasItems

/**
 * Lays out the search bar, the current-location button, the selected name, a divider, the range
 * title and slider, and then the results list. Each control reads from or writes to the same
 * LocationSearchViewModel instance.
 */
@Composable
fun LocationFilterView(
    locationSearchViewModel: LocationSearchViewModel
) {
    // All colors, shapes, text styles and the list icon come from the theme's location filter
    // template, not from fixed values.
    val template = LocalThemeTemplate.current.locationFilterTemplate()

    Column(
        modifier = Modifier.padding(horizontal = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The search bar gets the same view model, so its results and this screen's fields share
        // one state.
        SearchBarAndFilter(viewModel = locationSearchViewModel)
        Spacer(modifier = Modifier.padding(vertical = 10.dp))

        // The button is never drawn as selected. Clicking it replaces filterableLocation with
        // userAppLocation, and the name Text below then shows that location.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                ,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {

            // To use current location button
            GenericPillButtonWithText(
                buttonText = stringResource(id = R.string.use_current_location),
                textStyle = template.currentLocationButtonTextStyle,
                textColor = template.currentLocationButtonContentColor,
                borderColor = template.currentLocationButtonBorderColor,
                color = template.currentLocationButtonColor,
                shape = template.currentLocationButtonShape,
                buttonPadding = PaddingValues(horizontal = 5.dp),
                isSelected = false,
                onButtonClicked = {
                    locationSearchViewModel.filterableLocation = locationSearchViewModel.userAppLocation
                }
            )
        }

        Spacer(modifier = Modifier.padding(vertical = 5.dp))

        // Show the currently selected filterable location name
        Text(
            text = (locationSearchViewModel.filterableLocation)?.locationName?:"",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.padding(vertical = 5.dp))

        // The divider separates the chosen location from the range controls.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 2.dp,
            color = template.filterableLocationDividerColor
        )

        Spacer(modifier = Modifier.padding(vertical = 5.dp))


        // Show the title
        Text(
            text = stringResource(R.string.location_search_range),
            style = template.locationSearchTextTextStyle
        )

        Spacer(modifier = Modifier.padding(vertical = 5.dp))


        // Display the location search range with a slider
        var value by remember { mutableStateOf(locationSearchViewModel.filterableRange) } // Initial value taken from the view model's range
        // The slider's value is remembered without a key. It is read from filterableRange only on
        // the first composition, so a later change to filterableRange made elsewhere does not move
        // the slider. The slider runs from defaultMinRange to filterableRangeMax. onValueChange
        // updates only the local value. onValueChangeFinished writes to the view model once per
        // gesture, so a drag from 5.0 to 12.5 sets filterableRange a single time, to 12.5. The
        // label formats the value with "%.2f" in the default locale, so 12.5 shows as "12.50"
        // inside the format_distance string, followed by the miles string.
        Row(
            modifier = Modifier
                .fillMaxWidth()
            ,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Display the slider
            Slider(
                value = value.toFloat(),
                onValueChange = {
                    value = it.toDouble()
                },
                modifier = Modifier
                .weight(1f)
                ,
                valueRange = IViewModelLocationFilterable
                    .defaultMinRange
                    .toFloat()..locationSearchViewModel
                    .filterableRangeMax
                    .toFloat(),
                onValueChangeFinished = {
                    locationSearchViewModel.filterableRange = value
                },
                colors = SliderDefaults.colors(
                    thumbColor = template.locationSearchDistanceSliderThumbColor,
                    activeTrackColor = template.locationSearchDistanceSliderActiveTrackColor,
                    activeTickColor = template.locationSearchDistanceSliderActiveTickColor,
                    inactiveTrackColor = template.locationSearchDistanceSliderInactiveTrackColor
                )
            )

            // Show the current range
            Text(
                text = stringResource(R.string.format_distance, String.format("%.2f", value), stringResource(R.string.miles)),
                modifier = Modifier
                    .padding(horizontal = 5.dp)
                    .width(100.dp),
                textAlign = TextAlign.Center,
                style = template.locationSearchDistanceTextStyle
            )
        }


        // Show locations list
        if (!locationSearchViewModel.isLazyListStateInitialized()) {
            // The list state is created only while the view model has none. Once it is stored,
            // later compositions reuse the same state object.
            locationSearchViewModel.lazyListState = rememberLazyListState()
        }
        // Keying on itemPager means a new pager causes locations to be read again. Otherwise the
        // same flow object is kept across recompositions, so collectAsLazyPagingItems is not
        // handed a new flow on every pass.
        val locations = remember(key1 = locationSearchViewModel.itemPager) {
            locationSearchViewModel.locations
        }
        // The collected items are reassigned to the view model on every composition before
        // ShowLocationList reads them.
        locationSearchViewModel.lazyPagingItems = locations.collectAsLazyPagingItems()

        // The list receives the view model's stored objects, not local values, so these must be
        // assigned first.
        ShowLocationList(
            modifier = Modifier.fillMaxWidth(),
            viewModel = locationSearchViewModel,
            lazyPagingItems = locationSearchViewModel.lazyPagingItems,
            lazyListState = locationSearchViewModel.lazyListState,
        )
    }
}

/**
 * Draws the "results" heading and the list only when hasItems accepts the current item count.
 * Otherwise it draws nothing and does not call the load state listener.
 */
@Composable
fun ShowLocationList(
    modifier: Modifier = Modifier,
    viewModel: LocationSearchViewModel,
    lazyPagingItems: LazyPagingItems<LocationSourceItem>,
    lazyListState: LazyListState
) {
    // The template provides the divider color, the row icon, its tint and the name style.
    val template = LocalThemeTemplate.current.locationFilterTemplate()

    if (hasItems(lazyPagingItems.itemCount)) {
        Spacer(modifier = Modifier.padding(vertical = 5.dp))

        Text(
            text = stringResource(R.string.results)
        )

        Spacer(modifier = Modifier.padding(vertical = 5.dp))

        LazyColumn(
            modifier = modifier,
            state = lazyListState
        ) {

            // Rows are built by index up to itemCount. Reading lazyPagingItems[i] lets the paging
            // library load that position. A null item, which is a placeholder not yet loaded,
            // returns early and draws nothing for that index.
            items(
                count = lazyPagingItems.itemCount
            ) { i ->
                val location = lazyPagingItems[i] ?: return@items
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    HorizontalDivider(
                        thickness = 1.dp,
                        color = template.filterableLocationDividerColor
                    )

                    // The whole row is clickable, not just the text. The name takes the remaining
                    // width after the icon.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 5.dp)
                            .clickable{
                                // A tapped row becomes the filterable location, the same field the
                                // current-location button writes and the centered name Text shows.
                                viewModel.filterableLocation = location.location
                            },
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        // Set a location icon
                        Icon(
                            painter = template.locationListItemIcon,
                            contentDescription = null,
                            modifier = Modifier,
                            tint = template.locationListItemIconTintColor
                        )

                        Text(
                            text = location.location.locationName,
                            modifier = Modifier
                                .weight(1f),
                            style = template.locationListItemLocationNameTextStyle
                        )
                    }
                }
            }
        }

        // Runs during each composition in which the list has items, after the LazyColumn has been
        // declared.
        viewModel.defaultLoadStateListener()
    }
}
