package com.altazo.skylab_views.ui.content

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.skylab_views.R

/**
 * Hands every vertical scroll delta of the browse list to the tabs view model, so its fixed
 * header can collapse; consumes nothing.
 */
class BrowseContentNestedScrollConnection(
    private val viewModel: IContentBrowseTabsViewModel
) : NestedScrollConnection {

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        viewModel.onScrollDeltaChanged(available.y)
        return Offset.Zero
    }
}

/**
 * Body of the browse screen's pull-refresh box: the browse list for the content type, scrolled
 * through the tabs view model's nested scroll connection.
 */
@Composable
fun BrowseContentPullRefreshBody(
    nestedScrollConnection: NestedScrollConnection,
    viewModelList: ContentBrowseViewModel,
    viewModel: IContentBrowseTabsViewModel,
    contentType: String
) {
    Surface(color = Color.Transparent) {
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
}

/**
 * The browse screen's floating action button: a round add button that starts a new post.
 */
@Composable
fun AssignAppComposerFabContent(viewModel: IContentBrowseTabsViewModel) {
    FloatingActionButton(
        shape = CircleShape,
        containerColor = LocalThemeTemplate.current.contentBrowseTemplate().contentBrowseFabContainerColor,
        contentColor = LocalThemeTemplate.current.contentBrowseTemplate().contentBrowseFabContentColor,
        modifier = Modifier
            .padding(end = 10.dp, bottom = 10.dp)
            .size(60.dp),
        onClick = { viewModel.onClickFAB() }
    ) {
        Icon(
            imageVector = Icons.Default.Add,
            contentDescription = stringResource(R.string.create_post),
            modifier = Modifier.size(25.dp)
        )
    }
}
