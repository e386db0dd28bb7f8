package com.altazo.views.ui.content

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.di.user.implementations.PreviewLoggedInUserProvider

/**
 * Hands every vertical scroll delta of the browse list to the tabs view model, so its fixed
 * header can collapse; consumes nothing.
 */
class ContentBrowseNestedScrollConnection(
    private val viewModel: IContentBrowseTabsViewModel
) : NestedScrollConnection {

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        viewModel.onScrollDeltaChanged(available.y)
        return Offset.Zero
    }
}

/**
 * Body of the browse screen's pull-refresh surface: the browse list for the content type,
 * scrolled through the tabs view model's nested scroll connection.
 */
@Composable
fun ContentBrowseSurfaceContent(
    nestedScrollConnection: NestedScrollConnection,
    viewModelList: ContentBrowseViewModel,
    viewModel: IContentBrowseTabsViewModel,
    contentType: String
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(nestedScrollConnection)
    ) {
        ContentBrowseList(
            contentType = contentType,
            navigationSettings = viewModel.navigationSettings,
            model = viewModelList
        )
    }
}

/**
 * Inside of the browse screen's floating action button: a 25dp add icon.
 */
@Composable
fun contentBrowseFabContent() {
    Icon(
        imageVector = Icons.Default.Add,
        contentDescription = null,
        modifier = Modifier.size(25.dp)
    )
}

/**
 * Preview content: the brands list under a preview user.
 */
@Composable
fun contentBrowsePreviewContent() {
    Constants.LIST_CONTENT_TYPE_BRANDS.let { type ->
        BrowseContent(
            viewModel = ContentBrowseTabsViewModel(PreviewLoggedInUserProvider()),
            contentType = type
        )
    }
}
