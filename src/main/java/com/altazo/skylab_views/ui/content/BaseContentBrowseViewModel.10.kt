package com.altazo.skylab_views.ui.content

import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.ViewModel
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.ui.view.explore.interfaces.IViewModelUniversalExplore
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelGuestAccountable
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelSection
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelSortsFilterable
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowAlertDialogViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowBasicOptionsDialogViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelResumable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowAlertDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowBasicOptionsDialog
import com.altazo.skylab_views.di.clients.AlbumClient
import com.altazo.views.ui.card.IActivityEditable
import com.altazo.views.ui.filter.IFilterViewModel
import com.altazo.views.ui.search.ISearchAndSortFilterViewModel
import com.altazo.views.ui.utility.ISuppliesAdditionalAssets
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.IDisplayVerticalListOfContentLists
import com.altazo.views.ui.view_model.interfaces.ISuppliesFilterConfigs
import com.altazo.views.ui.view_model.interfaces.IViewModelCustomContentCheck
import com.altazo.white_label.repository.WhiteLabelRepository

/**
 * This is a base for content browse screens. It implements many view-model interfaces by
 * forwarding each member to a delegate, so subclasses get the default behaviour and override only
 * what differs.
 */
abstract class BaseContentBrowseViewModel:
    ViewModel(),
    IDisplayContent,
    ILazyListState,
    IDisplayVerticalListOfContentLists,
    ISearchAndSortFilterViewModel,
    IViewModelRefreshable,
    IViewModelShowBasicOptionsDialog,
    IViewModelShowAlertDialog,
    IViewModelScope,
    IViewModelSection,
    IViewModelUniversalExplore,
    IViewModelResumable,
    IViewModelGuestAccountable,
    ICustomContentCheck,
    ISuppliesAdditionalAssets,
    ISuppliesFilterConfigs,
    IActivityEditable,
    IFilterViewModel,
    IViewModelSortsFilterable
{
    // Only the custom content delegate is injected. The list, refresh and dialog delegates are
    // created here for each instance, so two view models never share that state.
    constructor(
        customContentDelegate: ICustomContentCheck
    ) {
        this.customContentDelegate = customContentDelegate
    }
    // FIRST we declare our other ViewModels as delegates, to make use of their default IMPLEMENTATIONS.
    // Please see these Interface IMPLEMENTATIONS in the associated IView or ViewModel class(es).
    private val customContentDelegate: ICustomContentCheck
    // Each delegate owns the real state behind the overrides below. This class stores nothing
    // itself, so every property read or write goes straight to the matching delegate.
    private val lazyListDelegate: ILazyListState = DefaultLazyListState()
    private val refreshDelegate: IViewModelRefreshable = DefaultRefreshable()
    private val basicOptionsDelegate: IViewModelShowBasicOptionsDialog = DefaultShowBasicOptionsDialogViewModel()
    private val alertDialogDelegate: IViewModelShowAlertDialog = DefaultShowAlertDialogViewModel()

    // NEXT, provide any overrides here.
    @Composable
    override fun DefaultAlertDialogImpl(context: Context) {
        alertDialogDelegate.DefaultAlertDialogImpl(context)
    }

    @Composable
    override fun DefaultBasicOptionsDialog(context: Context) {
        basicOptionsDelegate.DefaultBasicOptionsDialog(context)
    }

    @Composable
    override fun DefaultPullRefreshBox(
        modifier: Modifier,
        viewModel: IViewModelRefreshable,
        content: @Composable (BoxScope.() -> Unit)
    ) {
        // The viewModel argument is passed through unchanged. The refresh delegate works with
        // whatever view model the caller supplies, which need not be this instance.
        refreshDelegate.DefaultPullRefreshBox(modifier, viewModel, content)
    }

    @Composable
    override fun BoxScope.DefaultPullRefreshIndicator(
        modifier: Modifier,
        pullRefreshState: PullRefreshState,
        backgroundColor: Color,
        contentColor: Color,
        refreshing: Boolean
    ) {
        // Indicator state comes from the caller's PullRefreshState and refreshing flag. The
        // delegate's own isRefreshing is not consulted here.
        refreshDelegate.DefaultPullRefreshIndicator(modifier, pullRefreshState, backgroundColor, contentColor, refreshing)
    }

    @Composable
    override fun InitLazyListState() {
        lazyListDelegate.InitLazyListState()
    }

    // This forwards to the injected delegate, so any curated album ids it fills in become visible
    // through the curated* properties below.
    override suspend fun getAdditionalInformation(
        whiteLabelRepository: WhiteLabelRepository,
        albumClient: AlbumClient,
        loggedInUserId: Long?
    ) {
        customContentDelegate.getAdditionalInformation(whiteLabelRepository, albumClient, loggedInUserId)
    }
    // This no-argument overload is open so subclasses can replace it. By default it passes this
    // view model to getAdditionalInformationImpl instead of calling the delegate directly.
    open suspend fun getAdditionalInformation() {
        getAdditionalInformationImpl(this)
    }

    // The alert dialog fields are plain pass-throughs. showAlertDialog below sets them through the
    // same delegate, so the values read here match what it last set.
    override var alertDialogCanBeDismissed: Boolean
        get() = alertDialogDelegate.alertDialogCanBeDismissed
        set(value) {
            alertDialogDelegate.alertDialogCanBeDismissed = value
        }
    override var alertDialogConfirmAction: (() -> Unit)?
        get() = alertDialogDelegate.alertDialogConfirmAction
        set(value) {
            alertDialogDelegate.alertDialogConfirmAction = value
        }
    override var alertDialogConfirmText: String
        get() = alertDialogDelegate.alertDialogConfirmText
        set(value) {
            alertDialogDelegate.alertDialogConfirmText = value
        }
    override var alertDialogDismissAction: (() -> Unit)?
        get() = alertDialogDelegate.alertDialogDismissAction
        set(value) {
            alertDialogDelegate.alertDialogDismissAction = value
        }
    override var alertDialogDismissRequest: (() -> Unit)?
        get() = alertDialogDelegate.alertDialogDismissRequest
        set(value) {
            alertDialogDelegate.alertDialogDismissRequest = value
        }
    override var alertDialogDismissText: String
        get() = alertDialogDelegate.alertDialogDismissText
        set(value) {
            alertDialogDelegate.alertDialogDismissText = value
        }
    override var alertDialogMsg: String
        get() = alertDialogDelegate.alertDialogMsg
        set(value) {
            alertDialogDelegate.alertDialogMsg = value
        }
    override var alertDialogShow: Boolean
        get() = alertDialogDelegate.alertDialogShow
        set(value) {
            alertDialogDelegate.alertDialogShow = value
        }
    override var alertDialogTitle: String
        get() = alertDialogDelegate.alertDialogTitle
        set(value) {
            alertDialogDelegate.alertDialogTitle = value
        }
    // The buttons lambda is stored in the basic options delegate and composed later, not at the
    // moment it is set.
    override var basicOptionsDialogButtons: @Composable () -> Unit
        get() = basicOptionsDelegate.basicOptionsDialogButtons
        set(value) {
            basicOptionsDelegate.basicOptionsDialogButtons = value
        }
    override var basicOptionsDialogDismissAction: (() -> Unit)?
        get() = basicOptionsDelegate.basicOptionsDialogDismissAction
        set(value) {
            basicOptionsDelegate.basicOptionsDialogDismissAction = value
        }
    override var basicOptionsDialogDismissRequest: (() -> Unit)?
        get() = basicOptionsDelegate.basicOptionsDialogDismissRequest
        set(value) {
            basicOptionsDelegate.basicOptionsDialogDismissRequest = value
        }
    override var basicOptionsDialogDismissText: String?
        get() = basicOptionsDelegate.basicOptionsDialogDismissText
        set(value) {
            basicOptionsDelegate.basicOptionsDialogDismissText = value
        }
    override var basicOptionsDialogShow: Boolean
        get() = basicOptionsDelegate.basicOptionsDialogShow
        set(value) {
            basicOptionsDelegate.basicOptionsDialogShow = value
        }
    // The curated* single-id and list properties are backed by the injected delegate. A value set
    // here is the same one that delegate sees in getAdditionalInformation.
    override var curatedChallengeAlbumId: Long?
        get() = customContentDelegate.curatedChallengeAlbumId
        set(value) {
            customContentDelegate.curatedChallengeAlbumId = value
        }
    override var curatedChallengeAlbumIds: List<Long>
        get() = customContentDelegate.curatedChallengeAlbumIds
        set(value) {
            customContentDelegate.curatedChallengeAlbumIds = value
        }
    override var curatedChannelAlbumId: Long?
        get() = customContentDelegate.curatedChannelAlbumId
        set(value) {
            customContentDelegate.curatedChannelAlbumId = value
        }
    override var curatedChannelAlbumIds: List<Long>
        get() = customContentDelegate.curatedChannelAlbumIds
        set(value) {
            customContentDelegate.curatedChannelAlbumIds = value
        }
    override var curatedTournamentAlbumId: Long?
        get() = customContentDelegate.curatedTournamentAlbumId
        set(value) {
            customContentDelegate.curatedTournamentAlbumId = value
        }
    override var curatedTournamentAlbumIds: List<Long>
        get() = customContentDelegate.curatedTournamentAlbumIds
        set(value) {
            customContentDelegate.curatedTournamentAlbumIds = value
        }
    override var curatedTrainingAlbumId: Long?
        get() = customContentDelegate.curatedTrainingAlbumId
        set(value) {
            customContentDelegate.curatedTrainingAlbumId = value
        }
    override var curatedTrainingAlbumIds: List<Long>
        get() = customContentDelegate.curatedTrainingAlbumIds
        set(value) {
            customContentDelegate.curatedTrainingAlbumIds = value
        }
    // The cast is checked only at run time. The delegate passed to the constructor must also
    // implement IViewModelCustomContentCheck, or reading this property throws ClassCastException.
    override val customContentCheck: (Content) -> Boolean
        get() = (customContentDelegate as IViewModelCustomContentCheck).customContentCheck
    // Reads and writes reach the list delegate directly. Check isLazyListStateInitialized before
    // reading if InitLazyListState may not have run yet.
    override var lazyListState: LazyListState
        get() = lazyListDelegate.lazyListState
        set(value) {
            lazyListDelegate.lazyListState = value
        }
    override var refreshIndicatorYOffset: Dp
        get() = refreshDelegate.refreshIndicatorYOffset
        set(value) {
            refreshDelegate.refreshIndicatorYOffset = value
        }

    override fun hideBasicOptionsDialog() {
        basicOptionsDelegate.hideBasicOptionsDialog()
    }

    // This is read-only because initialization is decided inside the list delegate, normally by
    // InitLazyListState.
    override val isLazyListStateInitialized: Boolean
        get() = lazyListDelegate.isLazyListStateInitialized
    override var isRefreshEnabled: Boolean
        get() = refreshDelegate.isRefreshEnabled
        set(value) {
            refreshDelegate.isRefreshEnabled = value
        }
    override var isRefreshing: Boolean
        get() = refreshDelegate.isRefreshing
        set(value) {
            refreshDelegate.isRefreshing = value
        }

    @Composable
    override fun pullRefreshState(onRefresh: () -> Unit): PullRefreshState {
        return refreshDelegate.pullRefreshState(onRefresh)
    }

    override fun showAlertDialog(
        titleText: String,
        msgText: String,
        confirmText: String,
        dismissText: String,
        canDismiss: Boolean,
        confirmAction: (() -> Unit)?,
        dismissAction: (() -> Unit)?,
        dismissRequest: (() -> Unit)?
    ) {
        // Named arguments keep the three nullable callbacks from being swapped, since they share
        // the same type.
        alertDialogDelegate.showAlertDialog(
            titleText = titleText,
            msgText = msgText,
            confirmText = confirmText,
            dismissText = dismissText,
            canDismiss = canDismiss,
            confirmAction = confirmAction,
            dismissAction = dismissAction,
            dismissRequest = dismissRequest
        )
    }

    override fun showBasicOptionsDialog(
        dismissText: String?,
        dismissAction: (() -> Unit)?,
        dismissRequest: (() -> Unit)?,
        buttons: @Composable () -> Unit
    ) {
        // Named arguments keep dismissAction and dismissRequest, which share a type, from being
        // swapped.
        basicOptionsDelegate.showBasicOptionsDialog(
            dismissText = dismissText,
            dismissAction = dismissAction,
            dismissRequest = dismissRequest,
            buttons = buttons
        )
    }
}
