/*
 * Mirrors the end-date item for the start date: a full-width StartDateRow indented 16dp from the
 * start, followed by a template-styled divider.
 */
package com.altazo.skylab_views.ui.tournaments

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.ui.theme.templates.views.tournament.TournamentManagementTemplate

/**
 * This must be called inside a lazy list item, because animateItem on the row's modifier exists
 * only in LazyItemScope.
 */
@Composable
fun LazyItemScope.StartDateItem(
    viewModel: ITournamentManagementViewModel,
    viewTheme: TournamentManagementTemplate
){
    // Vertical padding is set to zero here, leaving the vertical spacing to the divider's template
    // padding values.
    StartDateRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 0.dp, bottom = 0.dp)
            .animateItem(),
        viewModel = viewModel,
        viewTheme = viewTheme
    )
    SectionsDivider(
        visible = viewTheme.showDivider,
        bottomPadding = viewTheme.verticalPaddingDivider,
        topPadding = viewTheme.verticalPaddingDivider,
        color = viewTheme.colorDivider,
        thickness = viewTheme.thicknessDivider,
    )
}
