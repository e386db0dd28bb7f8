/*
 * Holds the state for a live stream list screen. refresh() asks the repository whether the app can
 * start a live stream, then loads the logged-in user's application live stream data and its title,
 * and exposes the flag and the title as Compose state. Pull-to-refresh flags and composables are
 * delegated to one DefaultRefreshable, whose isRefreshing flag also stops refresh runs from
 * overlapping. Row taps and onBack go through masterNavigationSettings, which must be assigned
 * before any of them is used. onCleared calls stopAutoRefresh.
 */
package com.altazo.views.ui.livestream

import android.os.CountDownTimer
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.livestream.LiveStreamRepository
import com.altazo.app_common.ui.view.view_model.interfaces.ILiveStream
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelAutoRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.defaults.DefaultLiveStreamParameters
import kotlinx.coroutines.launch

open class BaseLiveStreamListViewModel(
    refreshMilliseconds : Long = 60 * 1000L,
    val liveStreamRepository: LiveStreamRepository?,
    val loggedInUserProvider: ILoggedInUserProvider,
    savedStateHandle: SavedStateHandle
    ):
    ViewModel(), IViewModelScope, IViewModelAutoRefreshable, IViewModelRefreshable {

        /**
         * Because this is lateinit, reading it before it is assigned throws, and onBack,
         * onClickRow and onClickRowLiveButton all read it.
         */
        lateinit var masterNavigationSettings: MasterNavigationSettings

        private val defaultRefreshable = DefaultRefreshable()

        /**
         * Starts as an empty Content cast to ILiveStream and is replaced on each successful fetch.
         * It is a plain var, not Compose state, so changing it does not trigger recomposition the
         * way the title and flag below do.
         */
        var applicationLiveStreamData = Content() as ILiveStream
        var applicationLiveStreamTitle by mutableStateOf("")
        var appCanLiveStream by mutableStateOf(false)

        /**
         * With the default argument this is 60 * 1000 = 60,000 ms, one minute.
         */
        override var refreshIntervalMillis = refreshMilliseconds

        override lateinit var refreshTimer: CountDownTimer

        override fun onCleared() {
            super.onCleared()
            stopAutoRefresh()
        }

        override val scope get() = viewModelScope

        override fun refresh() {
            // While a run is in flight, later calls return at once instead of queuing.
            if (isRefreshing) return

            isRefreshing = true

            scope.launch {
                try {
                    // The three steps run in order inside one coroutine. If a step throws, the
                    // assignments after it are skipped and the ones before it keep their new
                    // values.
                    appCanLiveStream = liveStreamRepository!!.appIsAbleToStartLiveStream()

                    val userId = loggedInUserProvider.getLoggedInUser()

                    applicationLiveStreamData = liveStreamRepository!!.fetchApplicationLiveStreamData(userId, true)

                    // The title is read from the data just fetched, so it always matches
                    // applicationLiveStreamData after a full run.
                    applicationLiveStreamTitle = applicationLiveStreamData.streamingMetaData().liveStream.snippet.title
                } finally {
                    // Cleared whether or not the steps above complete, so later refresh() calls
                    // can run again.
                    isRefreshing = false
                }
            }
        }

        // Interactions
        val onBack                    get() = masterNavigationSettings.onBack

        fun onClickRow(liveStreamData: ILiveStream) {
            masterNavigationSettings.toLiveStream(
                DefaultLiveStreamParameters(liveStreamId = liveStreamData.id)
            )
        }

        fun onClickRowLiveButton(liveStreamData: ILiveStream) {

            // If the tapped row allows starting a stream, this opens stream creation. Otherwise it
            // falls back to the same navigation as a plain row tap.
            if (liveStreamData.canStartLiveStream) {
                masterNavigationSettings.toLiveStreamCreation()
            } else {
                onClickRow(liveStreamData)
            }
        }

        // IViewModelRefreshable

        override var refreshIndicatorYOffset
            get() = defaultRefreshable.refreshIndicatorYOffset
            set(value) { defaultRefreshable.refreshIndicatorYOffset = value }

        override var isRefreshEnabled
            get() = defaultRefreshable.isRefreshEnabled
            set(value) { defaultRefreshable.isRefreshEnabled = value }

        /**
         * This flag is stored in defaultRefreshable, so the refresh() guard and the pull-refresh
         * indicator read the same value.
         */
        override var isRefreshing
            get() = defaultRefreshable.isRefreshing
            set(value) { defaultRefreshable.isRefreshing = value }


        @Composable
        override fun DefaultPullRefreshBox(modifier: Modifier, viewModel: IViewModelRefreshable, content: @Composable (BoxScope.() -> Unit))  {
            defaultRefreshable.DefaultPullRefreshBox(modifier, viewModel, content)
        }

        @Composable
        override fun BoxScope.DefaultPullRefreshIndicator(
            modifier: Modifier,
            pullRefreshState: PullRefreshState,
            backgroundColor: Color,
            contentColor: Color,
            scale: Boolean
        ) {
            // with(defaultRefreshable) brings its member extension into scope, and the qualified
            // this passes the caller's BoxScope along as the receiver.
            with(defaultRefreshable) {
                this@DefaultPullRefreshIndicator.DefaultPullRefreshIndicator(modifier, pullRefreshState, backgroundColor, contentColor, scale)
            }
        }

        @Composable
        override fun pullRefreshState(onRefresh: () -> Unit): PullRefreshState {
            return defaultRefreshable.pullRefreshState(onRefresh)
        }

    }
