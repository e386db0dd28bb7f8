/*
 * A LazyListScope extension that adds no items for the view model.
 */
package com.altazo.skylab_views.ui.content_detail

import androidx.compose.foundation.lazy.LazyListScope

fun LazyListScope.CustomContentTypeDetail(viewModel: IContentDetailsViewModel) {

}
