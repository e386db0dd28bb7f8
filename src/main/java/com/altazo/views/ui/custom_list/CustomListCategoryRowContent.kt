/*
 * Draws one full-width row for picking a custom list's category: an underlined header above the
 * view model's selected-count text on the left, and a chevron icon on the right. The count text is
 * read from BaseCustomListManagementViewModel.selectedCountAsString each time the row composes.
 */
package com.altazo.views.ui.custom_list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.altazo.views.R
import com.altazo.views.ui.utility.CommonHeaderTextWithUnderscore

/**
 * Holds the view model so the composable needs only a RowScope receiver, and callers can run it as
 * with(content) { invoke() }.
 */
internal class CustomListCategoryRowContent(
    private val viewModel: BaseCustomListManagementViewModel
) {

    @Composable
    operator fun RowScope.invoke() = Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 5.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Weight 1f gives the column all the width the icon does not take, which pushes the
        // chevron to the row's right end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            CommonHeaderTextWithUnderscore(title = stringResource(id = R.string.category))
            Spacer(modifier = Modifier.height(5.dp))
            Text(
                text = viewModel.selectedCountAsString,
                fontWeight = FontWeight.Normal,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // The row aligns its children to the top, so the icon overrides this to sit centred
        // against the taller two-line column.
        Icon(
            modifier = Modifier.align(Alignment.CenterVertically),
            imageVector = Icons.Default.ChevronRight,
            contentDescription = "arrow"
        )
    }
}
