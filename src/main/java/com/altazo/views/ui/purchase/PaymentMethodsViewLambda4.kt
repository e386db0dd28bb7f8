package com.altazo.views.ui.purchase

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.altazo.views.R

/*
 * This function is a custom Composable that displays a section item stating that no card is on file.
 *
 */
@ExperimentalFoundationApi
@Composable
fun LazyItemScope.PaymentMethodsViewLambda4() {
    // This item takes part in list reorder animation the same way as the section title.
    SectionItem(
        modifier = Modifier.animateItemPlacement(),
        value = stringResource(id = R.string.no_card_on_file)
    )
}
