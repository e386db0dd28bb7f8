/*
 * Draws a topic detail screen as one lazy list whose rows depend on the view model's content type.
 * For channel and training posts, it also draws a comment editor after the list. The constructor
 * captures the list state, view model, theme, padding and focus requester, and invoke() reads them
 * on each composition. Header, rating, description and social rows come first, and type-specific
 * rows follow. For post types, composing the end of the list sets flags on the view model and then
 * calls checkAllComplete(), so the view model's flags link list rendering to completion tracking.
 */
package com.altazo.skylab_views.ui.topic

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.ui.theme.templates.views.contentdetail.TopicDetailTemplate
import com.altazo.views.ui.comment.CommentEdit
import com.altazo.views.ui.comment.CommentUILazyItem

class TopicDetailInternalContent(
    private val state: LazyListState,
    private val viewModel: BaseTopicDetailViewModel,
    private val viewTheme: TopicDetailTemplate,
    private val scrollHorizontalPaddingValues: PaddingValues,
    private val requester: FocusRequester,
) {

    /**
     * The list and the editor Box are emitted one after the other into the caller's layout. The
     * Box fills the maximum size and aligns its Column to the bottom centre.
     */
    @Composable operator fun invoke() {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = state,
        ) {

            // The header row is optional, but each fixed row still gets its own index (0 to 3), so
            // rating stays index 1 even when no header is shown.
            if (viewTheme.showHeaderImage) {
                item { TopicDetailHeaderItem(viewModel)(this, 0) }
            }
            item{ RatingSurfaceItem(viewModel, scrollHorizontalPaddingValues)(this, 1) }
            item {
                DescriptionItem(viewModel, scrollHorizontalPaddingValues)(this, 2)
            }
            item{ SocialButtonsSurfaceItem(viewModel)(this, 3) }

            when (viewModel.content.type) {
                Type.Topic, Type.Channel, Type.Training -> {
                    item {
                        // Pushes the list below the collapsable "Tabs" header
                        Box(
                            modifier = Modifier.offset {
                                // The y shift is the header height in pixels plus the collapsable
                                // offset, both read from the "Tabs" collapsable. The lambda runs
                                // at placement, so offset changes move the rows without
                                // recomposing them. Example: headerHeight 48.dp at density 2 gives
                                // 96 px, and an offset of -40 px gives a 56 px shift.
                                IntOffset(
                                    0,
                                    viewModel.getCollapsable("Tabs").headerHeight.toPx().toInt() + (viewModel.getCollapsable(
                                        "Tabs"
                                    ).collapsableOffsetHeightPx).toInt()
                                )
                            },
                        ) {
                            topicListItems(viewModel, scrollHorizontalPaddingValues)
                        }
                    }
                }

                // Category content uses the same list rows but with no "Tabs" offset.
                Type.TopicCategory -> {
                    item {
                        topicListItems(viewModel, scrollHorizontalPaddingValues)

                    }
                }

                Type.TopicPost, Type.ChannelPost, Type.TrainingPost -> {
                    // The paging items are read only once the view model reports them initialized.
                    // Otherwise the completion row depends on topicsLoaded instead.
                    if (viewModel.isLazyAssetListInitialized) {
                        val lazyPagingItems = viewModel.lazyPagingItems
                        items(
                            count = lazyPagingItems.itemCount
                        ) { index ->
                            val context = LocalContext.current
                                // Paged items can be null while their page is still loading, and
                                // those slots render nothing.
                                val item = lazyPagingItems[index]
                                item?.let {
                                    renderTopicPostContent(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(horizontal = 10.dp),
                                        viewModel = viewModel,
                                        source = item,
                                        sourceItem = item.metadataObj()
                                    )
                                    Spacer(modifier = Modifier.padding(5.dp))
                                }
                            // Composing the last index marks the content as loaded and adds 200 dp
                            // of space under the final post.
                            if (index == lazyPagingItems.itemCount - 1) {
                                viewModel.viewContentLoaded = true
                                Spacer(modifier = Modifier.height(200.dp))
                            }
                        }

                        // This extra trailing row does no drawing. Its composition, which lazy
                        // lists perform only when the row is reached, sets didScrollToEnd and then
                        // runs checkAllComplete(), in that order.
                        if ( viewModel.viewContentLoaded ) {
                                item {
                                    viewModel.didScrollToEnd = true
                                    viewModel.checkAllComplete()
                                }
                        }

                    } else {
                        // Same completion row as above, gated by topicsLoaded because no paging
                        // list exists yet.
                        if ( viewModel.topicsLoaded) {
                                item {
                                    viewModel.didScrollToEnd = true
                                    viewModel.checkAllComplete()
                                }
                        }

                    }


                }

                else -> {}
            }
            when (viewModel.content.type) {
                Type.ChannelPost, Type.TrainingPost -> {
                    // The minimum height grows with the comment count. For example, 4 comment rows
                    // give at least 600 dp.
                    CommentUILazyItem(
                        Modifier
                            .fillMaxWidth()
                            .heightIn(min = 150.dp * viewModel.mylistRowContent.lazyPagingItems.itemCount),
                        viewModel,
                        viewModel.commentRepositories,
                        viewModel,
                        viewModel,
                        viewModel.mylistRowContent,
                        viewModel.scope,
                        false
                    )
                }
                else -> {}
            }
        }

        // Only the post types that get the comment list above also get the bottom comment editor,
        // which uses the requester for focus.
        when (viewModel.content.type) {
            Type.ChannelPost, Type.TrainingPost -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.BottomCenter
                ) {

                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        CommentEdit(viewModelComment = viewModel, requester = requester)

                    }
                }
            }
            else -> {}
        }


    }



}
