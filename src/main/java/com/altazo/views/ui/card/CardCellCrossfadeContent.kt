package com.altazo.views.ui.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.interfaces.IHasTimestamp
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.views.ui.card.interfaces.ICardCellViewModel

/**
 * The body of a content card that ContentCardCellContent cross-fades when the content type
 * changes: the identification bar (the content's title), the cover image and the details row for
 * the given type.
 */
fun <T> ICardCellViewModel<T>.crossfadeContent(): @Composable (Type) -> Unit
        where T : ISourceableContent, T : IHasTimestamp = { _ ->
    val viewModel = this
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top
    ) {
        ContentIdentification(viewModel = viewModel, identificationTitle = viewModel.title)
        ContentImage(viewModel = viewModel)
        ShowDetailedInformation(viewModel = viewModel)
    }
}
