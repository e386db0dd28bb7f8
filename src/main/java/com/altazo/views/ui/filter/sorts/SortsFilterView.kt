package com.altazo.views.ui.filter.sorts

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.ui.theme.templates.shared.sorts.SortsFilterTemplate

/**
 * The sort tab of the filter view: one row per sort name; tapping a row makes it the view model's
 * selected sort field, which the filterable applies later.
 */
@Composable
fun SortsFilterView(sortsFilterViewModel: SortsFilterViewModel) {
    val template = SortsFilterTemplate.generate()
    // The view model's own list wins when it was given one; otherwise the template's names are shown.
    val sorts = sortsFilterViewModel.itemsSortsToFilter.ifEmpty { template.sortList }

    LazyColumn(modifier = Modifier.fillMaxWidth().background(template.sortContainerColor)) {
        items(sorts) { sort ->
            val selected = sortsFilterViewModel.selectedSortField == sort
            Text(
                text = sort,
                style = template.sortTextStyle,
                color = template.sortContentColor,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        if (selected) template.selectedSortContainerColor
                        else template.unselectedSortContainerColor
                    )
                    .clickable { sortsFilterViewModel.selectedSortField = sort }
                    .padding(horizontal = 20.dp, vertical = 15.dp)
            )
            HorizontalDivider(color = template.sortDividerColor)
        }
    }
}
