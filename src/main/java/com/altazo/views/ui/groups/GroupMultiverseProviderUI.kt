/*
 * Lists the view model's multiverse providers in a lazily built column, each row a circular
 * checkbox followed by the provider title. Every row compares the view model's
 * tempMultiverseProvider with its own provider to decide the check mark. A tap on the row and a
 * toggle of the checkbox both send that row's provider to onMultiverseProviderSelected.
 */
package com.altazo.views.ui.groups

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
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
    LazyColumn {
        // The item count and each lookup read the same provider list, so indexes run from zero to
        // size minus one.
        items(viewModel.multiverseProviders.size) {
            // Every row gets the same tempMultiverseProvider, so which rows show checked follows
            // that single value.
            MultiverseProviderItem(
                modifier = Modifier,
                currentlySelectedProvider = viewModel.tempMultiverseProvider,
                multiverseProvider = viewModel.multiverseProviders[it]
            ) { provider ->
                viewModel.onMultiverseProviderSelected(provider)
            }
        }
    }
}

@Composable
fun MultiverseProviderItem(
    modifier: Modifier = Modifier,
    currentlySelectedProvider: MultiverseProviderResponse,
    multiverseProvider: MultiverseProviderOrderedResponse,
    onSelect: (MultiverseProviderOrderedResponse) -> Unit = {},
) {
    // Because clickable comes before padding, the touch area includes the 16dp padding on every
    // side.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onSelect(multiverseProvider) }
            .padding(PaddingValues(horizontal = 16.dp, vertical = 16.dp)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A selection that fails isValid leaves the row unchecked, whatever equalsOrdered would
        // return.
        val checked = currentlySelectedProvider.isValid() && currentlySelectedProvider.equalsOrdered(multiverseProvider)
        // The new checked value is ignored, so a toggle either way acts like a row tap and leaves
        // any deselect logic to the onSelect handler.
        val onCheckedChange = { _: Boolean -> onSelect(multiverseProvider) }

        CircleCheckbox(
            modifier = Modifier
                .size(40.dp)
                .padding(5.dp),
            checked = checked,
            onCheckedChange = onCheckedChange,
            checkedColor = blueCheckmark,
            uncheckedColor = darkGray,
        )

        // The title is kept to one line, and with Visible overflow, longer text is not ellipsized.
        Text(
            text = multiverseProvider.title,
            color = LocalThemeTemplate.current.genericsTemplate().text,
            overflow = TextOverflow.Visible,
            maxLines = 1,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
