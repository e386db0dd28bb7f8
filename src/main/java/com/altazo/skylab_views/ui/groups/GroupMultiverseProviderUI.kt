/*
 * Shows the view model's ordered multiverse providers as a scrolling list, each row pairing a
 * circular checkbox with the provider title. GroupMultiverseProviderSelectionUI reads both the
 * list and the pending selection from IGroupManagementViewModel and builds one
 * MultiverseProviderItem per entry. A tap on the row or on the checkbox sends that entry to
 * onMultiverseProviderSelected. The checkmark comes only from tempMultiverseProvider, so the
 * checked row changes only after the view model updates that value.
 */
package com.altazo.skylab_views.ui.groups

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.altazo.app_common.datamodel.appconfig.MultiverseProviderOrderedResponse
import com.altazo.app_common.datamodel.appconfig.MultiverseProviderResponse
import com.altazo.common.compose.ui.theme.blueCheckmark
import com.altazo.common.compose.ui.theme.darkGray
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.widget.CircleCheckbox

@Composable
fun GroupMultiverseProviderSelectionUI(viewModel: IGroupManagementViewModel) {
    LazyColumn() {
        // Rows are built by position, with index running from zero to size minus one; an empty
        // list renders no rows.
        items(viewModel.multiverseProviders.size) { index ->
            val response: MultiverseProviderOrderedResponse = viewModel.multiverseProviders[index]

            MultiverseProviderItem(
                modifier = Modifier,
                currentlySelectedProvider = viewModel.tempMultiverseProvider,
                multiverseProvider = response,
                onSelected = { provider -> viewModel.onMultiverseProviderSelected(provider) }
            )
        }
    }
}
/**
 * Holds no selection state of its own, so the caller must recompose it with a new
 * currentlySelectedProvider after onSelected fires.
 */
@Composable
fun MultiverseProviderItem(
    modifier: Modifier = Modifier,
    currentlySelectedProvider: MultiverseProviderResponse, // this is the currently selected provider response
    multiverseProvider: MultiverseProviderOrderedResponse, // this is current multiverse provider in this ordered list
    onSelected: (MultiverseProviderOrderedResponse) -> Unit = { _ -> }
) {
    Row(modifier = modifier
        .fillMaxWidth()
        .clickable {
            onSelected(multiverseProvider)
        }
        .padding(horizontal = 16.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both conditions must hold: an invalid current selection leaves every row unchecked, even
        // where equalsOrdered would match.
        CircleCheckbox(modifier = Modifier
            .size(40.dp)
            .padding(5.dp),
            checked = (currentlySelectedProvider.isValid() && currentlySelectedProvider.equalsOrdered(multiverseProvider)), // they match since this is ordered response
            onCheckedChange = { _ -> onSelected(multiverseProvider) },
            checkedColor = blueCheckmark,
            uncheckedColor = darkGray)
        // With softWrap off, one line and Visible overflow, a long title stays on a single line
        // and may draw past the row instead of being cut short.
        Text(text = multiverseProvider.title, color = LocalThemeTemplate.current.genericsTemplate().text, overflow = TextOverflow.Visible, softWrap = false, maxLines = 1, style = MaterialTheme.typography.bodyMedium)
    }
}
