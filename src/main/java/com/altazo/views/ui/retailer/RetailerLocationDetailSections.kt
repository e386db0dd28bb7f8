package com.altazo.views.ui.retailer

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.comment.CommentUI
import com.altazo.views.ui.utility.IUsesCommentRepository

/**
 * The location's name over its description, at the top of the detail block.
 */
@Composable
fun DetailHeader(
    modifier: Modifier = Modifier,
    viewModel: BaseRetailerLocationDetailViewModel
) {
    Column(modifier = modifier.fillMaxWidth()) {
        Text(
            text = viewModel.content.title,
            color = LocalThemeTemplate.current.genericsTemplate().text,
            style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold)
        )
        if (viewModel.content.description.isNotBlank()) {
            Spacer(modifier = Modifier.height(6.dp))
            Text(
                text = viewModel.content.description,
                color = LocalThemeTemplate.current.genericsTemplate().text,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

/**
 * The tab row that picks the pager's page; a tap resets the collapsing header and reports the
 * chosen tab.
 */
@Composable
fun TabSegmentedControl(
    viewModel: BaseRetailerLocationDetailViewModel,
    sectionConfig: BaseRetailerLocationDetailViewModel,
    modifier: Modifier = Modifier,
    debugMode: Boolean = false,
    onSectionChanged: (RetailerLocationDetailTabType) -> Unit = {}
) {
    RetailerLocationDetailTabView(
        modifier = modifier,
        tabs = sectionConfig.contentTabs,
        viewModel = viewModel,
        collapsableHeader = viewModel
    )
    val tabs = sectionConfig.contentTabs
    if (viewModel.pageIndex in tabs.indices) {
        onSectionChanged(tabs[viewModel.pageIndex])
    }
}

/**
 * The comments on the location, below the pager; shown once the location has loaded.
 */
@Composable
fun DisplayComments(viewModel: BaseRetailerLocationDetailViewModel) {
    if (!viewModel.hasBeenLoadedOnce) return
    if (viewModel.requiresRefresh)
        viewModel.refreshComments()
    viewModel.myListRowContent.lazyPagingItems =
        remember(viewModel.myListRowContent) { viewModel.myListRowContent.comments }.collectAsLazyPagingItems()
    CommentUI(
        modifier = Modifier.fillMaxWidth(),
        viewModel = viewModel,
        viewModelRepositories = viewModel as IUsesCommentRepository,
        viewModelComment = viewModel,
        viewModelIDisplayContent = viewModel,
        myListsRowContent = viewModel.myListRowContent,
        scope = viewModel.scope
    )
}
