/*
 * Shows three tappable sort-order options for applications and an Apply button for the filter
 * panel. Each option row reads and writes sortOrder on the ApplicationSortOrderFilterViewModel,
 * and its checkmark follows that value when the screen recomposes. Apply calls applyFilter on
 * every filterable of the IFilterViewModel, passing that same view model, and then hides the panel
 * by setting showFilter to false.
 */
package com.altazo.skylab_views.ui.filter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.theme.blueCheckmark
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.sdk.enums.ApplicationApiMap
import com.altazo.skylab_views.R
import com.altazo.skylab_views.ui.onboarding.ApplicationSortOrderFilterViewModel
import com.altazo.views.ui.filter.IFilterViewModel
import com.altazo.views.ui.themed.ThemedFilledButton
import java.util.Locale

@Composable
fun ApplicationSortOrderFilterView(
    modifier: Modifier,
    mainViewModel: IFilterViewModel,
    viewModel: ApplicationSortOrderFilterViewModel
) {
    Column(modifier = modifier) {
        // The three rows differ only in label and ApplicationApiMap value. Selection is computed
        // here from the current sortOrder, so a null sortOrder leaves every row unchecked.
        clickableSortOrder(
            Modifier
                .fillMaxWidth()
                .padding(20.dp),
            viewModel,
            stringResource(R.string.alphabetical),
            ApplicationApiMap.NAME,
            viewModel.sortOrder == ApplicationApiMap.NAME
        )

        clickableSortOrder(
            Modifier
                .fillMaxWidth()
                .padding(20.dp),
            viewModel,
            stringResource(R.string.recently_added),
            ApplicationApiMap.CREATED,
            viewModel.sortOrder == ApplicationApiMap.CREATED
        )

        clickableSortOrder(
            Modifier
                .fillMaxWidth()
                .padding(20.dp),
            viewModel,
            stringResource(R.string.recently_updated),
            ApplicationApiMap.UPDATED,
            viewModel.sortOrder == ApplicationApiMap.UPDATED
        )

        // weight(1f) gives this Row the Column's leftover height, and Alignment.Bottom places the
        // button at the bottom of that space, below the options.
        Row(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            verticalAlignment = Alignment.Bottom,
            horizontalArrangement = Arrangement.Center
        ) {
            ThemedFilledButton(
                text = stringResource(id = R.string.apply).uppercase(Locale.ROOT),
                colors = ButtonDefaults.filledTonalButtonColors(
                    containerColor = LocalThemeTemplate.current.genericsTemplate().primaryButton,
                    contentColor = LocalThemeTemplate.current.genericsTemplate().inverseText
                ),
                contentPadding = PaddingValues(horizontal = 100.dp, vertical = 0.dp),
            ) {
                // Every filterable gets applyFilter in the collection's iteration order. If the
                // collection is empty, the button only closes the panel.
                mainViewModel.filterables.forEach {
                    it.applyFilter(mainViewModel)
                }
                // Hiding the panel comes after the loop, so all filters have been applied before
                // it closes.
                mainViewModel.showFilter = false
            }
        }
    }
}

@Composable
private fun clickableSortOrder(
    modifier: Modifier,
    viewModel: ApplicationSortOrderFilterViewModel,
    text: String,
    sortOrder: ApplicationApiMap,
    isSelected: Boolean
) {
    Row(
        // Tapping the already selected order clears it
        modifier = modifier.clickable {
            // Choosing a different row switches the order. For example, with CREATED selected,
            // tapping NAME sets NAME.
            viewModel.sortOrder = if (viewModel.sortOrder == sortOrder) null else sortOrder
        },
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // weight(1f) lets the label fill the remaining width, which pushes the checkmark to the
        // row's end.
        Text(
            text,
            modifier = Modifier.weight(1f)
        )

        // The checkmark depends on the isSelected value the caller passes in, not on a fresh read
        // of viewModel.sortOrder inside this row.
        if (isSelected) {
            Icon(
                painter = rememberVectorPainter(image = Icons.Filled.Check),
                contentDescription = "Checkmark",
                tint = blueCheckmark
            )
        }
    }
}
