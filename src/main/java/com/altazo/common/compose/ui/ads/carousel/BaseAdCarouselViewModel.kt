/*
 * Gives ad carousel view models a shared base. The refresh flags, the indicator offset, the
 * default refresh and the pull-refresh composables all forward to one DefaultRefreshable instance,
 * while subclasses provide the pager, the ad list, the click callback and the auto-scroll flags.
 * It also carries a 3500 ms auto-refresh interval and a refreshTimer that must be assigned before
 * anything reads it.
 */
package com.altazo.common.compose.ui.ads.carousel

import android.app.Application
import android.os.CountDownTimer

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.ViewModel

import com.altazo.common.compose.datamodel.ads.DirectAdResponse
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelAutoRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable

abstract class BaseAdCarouselViewModel(open val application: Application? = null)
    : ViewModel(),
    IViewModelAutoRefreshable,
    IViewModelRefreshable {

    // interval for auto refresh of items
    override var refreshIntervalMillis = 3500L
    /**
     * lateinit: reading this before assignment throws UninitializedPropertyAccessException, and
     * nothing in this class assigns it.
     */
    override lateinit var refreshTimer: CountDownTimer

    // delegate for IViewModelRefreshable implementation
    private val refreshableDelegate = DefaultRefreshable()

    /**
     * These properties store nothing themselves; reads and writes go straight to the delegate, so
     * its composables see the same values as callers of this class.
     */
    override var isRefreshEnabled: Boolean
        get() = refreshableDelegate.isRefreshEnabled
        set(value) {
            refreshableDelegate.isRefreshEnabled = value
        }

    override var isRefreshing: Boolean
        get() = refreshableDelegate.isRefreshing
        set(value) {
            refreshableDelegate.isRefreshing = value
        }

    override var refreshIndicatorYOffset: Dp
        get() = refreshableDelegate.refreshIndicatorYOffset
        set(value) {
            refreshableDelegate.refreshIndicatorYOffset = value
        }

    // state of the carousel pager
    abstract var pagerState: PagerState

    // property for storing value to observe invoke auto-scroll
    abstract var refreshAutoScroll: Boolean

    // whether a refresh has happened at least once
    abstract var hasRefreshedOnce: Boolean

    // property for storing static carousel items
    abstract var adCarouselList: List<DirectAdResponse>

    // callback invoked when an ad is clicked
    abstract var onAdClicked: (DirectAdResponse) -> Unit

    /**
     * Subclasses that override refresh, as AdCarouselViewModel does, skip the delegate's refresh,
     * though the flags they touch still live in the delegate through the properties above.
     */
    override fun refresh() {
        refreshableDelegate.refresh()
    }

    /**
     * Displays a pull refresh box for displaying pull refresh state
     */
    @Composable
    override fun DefaultPullRefreshBox(modifier: Modifier,
                                       viewModel: IViewModelRefreshable,
                                       content: @Composable BoxScope.() -> Unit) {
        // The viewModel argument is forwarded as given, so it need not be this instance.
        refreshableDelegate.DefaultPullRefreshBox(modifier = modifier,
            viewModel = viewModel,
            content = content)
    }

    /**
     * Displays a pull refresh indicator for displaying pull refresh state
     */
    @Composable
    override fun BoxScope.DefaultPullRefreshIndicator(modifier: Modifier,
                                                      pullRefreshState: PullRefreshState,
                                                      backgroundColor: Color,
                                                      contentColor: Color,
                                                      shouldOffsetScreenPadding: Boolean) {
        // with puts the delegate in scope as a receiver, so its BoxScope extension can run with
        // the current BoxScope as the other receiver.
        with(refreshableDelegate) {
            DefaultPullRefreshIndicator(modifier = modifier,
                pullRefreshState = pullRefreshState,
                backgroundColor = backgroundColor,
                contentColor = contentColor,
                shouldOffsetScreenPadding = shouldOffsetScreenPadding)
        }
    }

    @Composable
    override fun pullRefreshState(onRefresh: () -> Unit): PullRefreshState {
        // The delegate builds the state, and onRefresh is whatever the caller passes, not
        // necessarily this class's refresh.
        return refreshableDelegate.pullRefreshState(onRefresh)
    }
}
