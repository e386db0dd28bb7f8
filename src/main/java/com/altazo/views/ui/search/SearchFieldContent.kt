/*
 * Draws the trailing icon of the search field. It shows a clear icon while the text has non-blank
 * content. Otherwise it shows a filter icon when a filter callback was supplied, and nothing when
 * none was. The view model and callback are fixed at construction, while the search text is passed
 * in on each call, so which icon appears follows that text.
 */
package com.altazo.views.ui.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.outlined.FilterList
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

internal class SearchFieldContent(
    private val viewModel: ISearchViewModel,
    private val onFilterClick: (() -> Unit)?,
) {

    /**
     * Blank or whitespace-only text counts as empty, so "  " shows the filter icon (or nothing)
     * rather than the clear icon.
     */
    @Composable
    operator fun invoke(searchText: String) {
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .padding(end = 10.dp)
        ) {
            // Shared zero-padding base modifier for both icons; each branch adds its own click
            // handling on top of it.
            val modifier = Modifier.padding(0.dp)
            if (searchText.isNotBlank()) {
                Image(
                    imageVector = Icons.Filled.Cancel,
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(
                        LocalThemeTemplate
                            .current
                            .searchBarTemplate()
                            .searchBarCancelIconColor
                    ),
                    modifier = modifier.clickable { viewModel.performClearSearch() }
                )
            } else if (onFilterClick != null) {
                // Clipped to the theme's generic button shape before clickable, so the press
                // ripple stays inside that shape.
                Image(
                    imageVector = Icons.Outlined.FilterList,
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(
                        LocalThemeTemplate
                            .current
                            .searchBarTemplate()
                            .searchBarFilterIconColor
                    ),
                    modifier = modifier
                        .clip(
                            LocalThemeTemplate
                                .current
                                .genericsTemplate()
                                .genericButtonShape
                        )
                        .clickable { onFilterClick() }
                )
            }
        }
    }
}
