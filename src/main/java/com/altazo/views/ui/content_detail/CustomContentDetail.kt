package com.altazo.views.ui.content_detail

import androidx.compose.foundation.lazy.LazyListScope

/**
 * Intentional no-op hook, so content types with no custom section add no list items.
 */
fun LazyListScope.CustomContentTypeDetail(viewModel: IContentDetailsViewModel) {
	// Adds nothing by default
}
