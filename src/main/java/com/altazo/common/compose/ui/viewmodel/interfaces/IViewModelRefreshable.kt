package com.altazo.common.compose.ui.viewmodel.interfaces

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * A view model whose content can be refreshed by pulling down: whether a refresh is running,
 * whether pulling is allowed, where the indicator sits, and the refresh itself.
 */
@OptIn(ExperimentalMaterialApi::class)
interface IViewModelRefreshable {
    var isRefreshing: Boolean
    var isRefreshEnabled: Boolean
    var refreshIndicatorYOffset: Dp

    fun refresh()

    /**
     * The pull-refresh state, following isRefreshing and calling onRefresh when pulled.
     */
    @Composable
    fun pullRefreshState(onRefresh: () -> Unit): PullRefreshState =
        rememberPullRefreshState(refreshing = isRefreshing, onRefresh = onRefresh)

    /**
     * A box that refreshes viewModel when pulled (if refreshing is enabled), with the indicator
     * drawn on top of content.
     */
    @Composable
    fun DefaultPullRefreshBox(
        modifier: Modifier,
        viewModel: IViewModelRefreshable,
        content: @Composable BoxScope.() -> Unit
    ) {
        val state = viewModel.pullRefreshState { viewModel.refresh() }
        Box(modifier = modifier.pullRefresh(state, enabled = viewModel.isRefreshEnabled)) {
            content()
            DefaultPullRefreshIndicator(
                modifier = Modifier.align(Alignment.TopCenter),
                pullRefreshState = state,
                backgroundColor = Color.White,
                contentColor = Color.Black,
                refreshing = viewModel.isRefreshing,
            )
        }
    }

    @Composable
    fun BoxScope.DefaultPullRefreshIndicator(
        modifier: Modifier,
        pullRefreshState: PullRefreshState,
        backgroundColor: Color,
        contentColor: Color,
        refreshing: Boolean,
    ) {
        PullRefreshIndicator(
            refreshing = refreshing,
            state = pullRefreshState,
            modifier = modifier,
            backgroundColor = backgroundColor,
            contentColor = contentColor,
        )
    }
}
