package com.altazo.views.ui.purchase

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.altazo.views.R

/*
 * This function is a composable that displays a section title for managing cards.
 * The content lambda includes a section title to indicate the management of cards.
 *
 */
@ExperimentalFoundationApi
@Composable
fun LazyItemScope.PaymentMethodsViewLambda2() {
    // animateItemPlacement needs LazyItemScope and the experimental foundation opt-in; it animates
    // the title when list items move.
    SectionTitle(
        modifier = Modifier
            .fillMaxWidth()
            .animateItemPlacement(),
        title = stringResource(id = R.string.manage_cards)
    )
}
