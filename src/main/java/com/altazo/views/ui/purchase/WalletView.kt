/*
 * Builds the wallet screen: a Hilt-provided wallet model drives an optional ticket-balance line, a
 * tab row and a horizontal pager. Both the tab row and the pager share one PagerState, so tapping
 * a tab and swiping stay in step. The pager's page changes feed back into the model through
 * pageCollector. The same model object is also cast to ICollapsableHeader and used for the "Tabs"
 * collapsable, which sets the pager's vertical offset. Each page gets its own list view model,
 * which receives the wallet's navigation settings.
 */
package com.altazo.views.ui.purchase

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.tabs.AppTab
import com.altazo.common.compose.ui.tabs.AppTabRow
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.R
import com.altazo.views.ui.profile.interfaces.ICollapsableHeader
import com.altazo.views.utility.navigation.MasterNavigationSettings

@Composable
fun WalletView(
    navigationSettings: MasterNavigationSettings,
    appBarComposer: AppBarComposer
) {
    // The model is rebuilt into the current settings on every recomposition, so the BackHandler
    // and the tab pages below always read the latest navigationSettings.
    val viewModel = hiltViewModel<WalletViewModel>()
    viewModel.navigationSettings = navigationSettings
    // When bottomSheetBack is set, its result is used. onBack runs only when bottomSheetBack is
    // null or its call yields null.
    BackHandler {
        viewModel.navigationSettings.bottomSheetBack?.invoke()
            ?: viewModel.navigationSettings.onBack()
    }
    // Resumed once each time the wallet enters composition: quickLoad writes state that this
    // function reads, which during composition would recompose it without end.
    LaunchedEffect(Unit) { viewModel.onResume() }
    HandleDialogs(viewModel)
    AssignAppBar(viewModel, appBarComposer)
    Surface(
        color = LocalThemeTemplate.current.genericsTemplate().genericSurfaceColor,
        contentColor = LocalThemeTemplate.current.genericsTemplate().text,
    ) {
        when {
            else -> {
                WalletUI(viewModel)
            }
        }
    }
}

@Composable
private fun HandleDialogs(model: BaseWalletViewModel) {
    val ctx = LocalContext.current
}

@Composable
fun AssignAppBar(
    viewModel: BaseWalletViewModel,
    appBarComposer: AppBarComposer
) {
    val wallet = LocalThemeTemplate.current.walletTemplate()
    // Keyed on Unit, so the title and actions are set once per entry into composition. A later
    // change to the wallet template or the model does not update the app bar.
    LaunchedEffect(Unit) {
        appBarComposer.title = appBarTitle(wallet)
        appBarComposer.rightActions = appBarActions(viewModel)
    }
}

@Composable
private fun WalletUI(model: BaseWalletViewModel) {
    // The page count is a lambda read by the pager, so it follows contentTabs when the list
    // changes. The initial page applies only when the state is first remembered.
    val pagerState =
        rememberPagerState(model.initialLandingPage(), 0.0f) {
            model.contentTabs.size
        }
    val scope = rememberCoroutineScope()

    // snapshotFlow emits the current page at start and then again on each change. This includes
    // pages reached by swiping, not only by tab taps. The effect restarts only if a new PagerState
    // replaces this one.
    LaunchedEffect(pagerState) {
        snapshotFlow {
            pagerState.currentPage
        }.collect(pageCollector(model, scope))
    }

    val wallet = LocalThemeTemplate.current.walletTemplate()

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The balance line is shown only when the theme's wallet template asks for it. If it is
        // hidden, the tabs move up to the top of the column.
        if (wallet.showCreditBalance) {
            TicketBalanceHeader(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 0.dp, vertical = 10.dp),
                model
            )
        }
        // These casts throw ClassCastException unless the wallet model implements
        // ICollapsableHeader. The header then refers to the same object as model, so values
        // written through one are read through the other.
        WalletTabView(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = 10.dp),
            model.contentTabs,
            model,
            model as ICollapsableHeader,
            pagerState
        )
        WalletTabContent(
            Modifier.weight(1f),
            model,
            model as ICollapsableHeader,
            model.contentTabs,
            pagerState
        )
    }
}

@Composable
fun TicketBalanceHeader(
    modifier: Modifier = Modifier,
    viewModel: BaseWalletViewModel
) {
    Surface(
        modifier = modifier,
        color = LocalThemeTemplate.current.genericsTemplate().defaultBackground,
        contentColor = LocalThemeTemplate.current.genericsTemplate().text,
    ) {
        when {
            else -> {
                Row(
                    modifier = Modifier
                        .height(IntrinsicSize.Max)
                        .width(IntrinsicSize.Max),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The label and the balance are joined as "label: value". For example, a
                    // balance of 12 shows the resource text followed by ": 12".
                    Text(
                        stringResource(R.string.ticket_balance) + ": " + viewModel.ticketBalance,
                        modifier = Modifier
                            .weight(1f)
                            .align(Alignment.CenterVertically),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleMedium,
                    )
                }
            }
        }
    }
}


@Composable
fun WalletTabView(modifier: Modifier = Modifier, tabs: List<WalletTabType>, viewModel: BaseWalletViewModel, collapsableHeader: ICollapsableHeader, pagerState: PagerState) {
    val scope = rememberCoroutineScope()
    // The third argument is true only for exactly one tab or for four or more. For example, two or
    // three tabs pass false.
    AppTabRow(
        modifier,
        pagerState,
        tabs.size == 1 || tabs.size > 3
    ) {
        tabs.forEachIndexed { index, item ->
            AppTab(
                index = index,
                pagerState = pagerState,
                text = item.tabTitle,
                fontSize = 15.sp,
            ) {
                // Tapping any tab resets the "Tabs" collapsable in this composition's scope, so
                // the header state starts over on tab selection.
                collapsableHeader.getCollapsable("Tabs")
                    .resetCollapsableValues(scope)
            }
        }
    }
}

@Composable
fun WalletTabContent(modifier: Modifier = Modifier, viewModel: BaseWalletViewModel, collapsableHeader: ICollapsableHeader, tabs: List<WalletTabType>, pagerState: PagerState) {
    // The box is emitted as its own child of the caller's layout, apart from the pager, and it
    // receives none of the given modifier. It only copies its incoming constraints into
    // maximumConstraints. The pager reads them through collapsableHeader, which in WalletUI is the
    // same object.
    BoxWithConstraints {
        viewModel
            .maximumConstraints = (
                constraints
            )
    }
    WalletTabsHorizontalPager(modifier, viewModel, collapsableHeader, tabs, pagerState)
}


@OptIn(ExperimentalFoundationApi::class)
@Composable
fun WalletTabsHorizontalPager(modifier: Modifier = Modifier, viewModel: BaseWalletViewModel, collapsableHeader: ICollapsableHeader, tabs: List<WalletTabType>, pagerState: PagerState){
    val localDensity = LocalDensity.current
    HorizontalPager(
        state = pagerState,
        // Shift the pager below the collapsable header
        modifier = modifier.offset {
            // The lambda form of offset is evaluated at placement, so changes to the header height
            // or scroll offset move the pager without recomposing it. For example, a header of
            // 56.dp at density 2 is 112 px; with an offset of -40 px, the pager sits 72 px down.
            IntOffset(
                0,
                collapsableHeader.getCollapsable("Tabs").headerHeight.toPx().toInt() +
                        collapsableHeader.getCollapsable("Tabs").collapsableOffsetHeightPx.toInt()
            )
        },
        verticalAlignment = Alignment.Top,
    ) { index ->
        val newHeight =
            collapsableHeader.maximumConstraints
                .maxHeight
                .dp -
                    collapsableHeader.getCollapsable("Tabs")
                        .collapsableHeight
        // Pages are matched by the type value of each WalletTabType. This is a statement with no
        // else branch, so a tab whose type matches none of the five renders an empty page.
        when (tabs[index].type) {
            WalletTabType.Offers.type -> OffersTabContent(Modifier, viewModel)
            WalletTabType.Reservations.type -> ReservationsTabContent(Modifier, viewModel)
            WalletTabType.Subscriptions.type -> SubscriptionsTabContent(Modifier, viewModel)
            WalletTabType.Purchases.type -> PurchasesTabContent(Modifier, viewModel)
            WalletTabType.Attendance.type -> AttendanceTabContent(Modifier, viewModel)
        }
    }
}

@Composable
fun OffersTabContent(modifier: Modifier = Modifier, viewModel: BaseWalletViewModel) {
    Surface(
        modifier = modifier,
        color = LocalThemeTemplate.current.genericsTemplate().defaultBackground,
        contentColor = LocalThemeTemplate.current.genericsTemplate().text,
    ) {
        // hiltViewModel returns the instance kept by the nearest ViewModelStoreOwner, so the same
        // offers model survives recomposition. Its navigation settings are overwritten from the
        // wallet model each time.
        val model = hiltViewModel<WalletOffersListViewModel>()
        model.navigationSettings = viewModel.navigationSettings
        WalletOffersList(Modifier
            .fillMaxSize(), model)
    }
}

@Composable
fun ReservationsTabContent(modifier: Modifier = Modifier, viewModel: BaseWalletViewModel) {
    Surface(
        modifier = modifier,
        color = LocalThemeTemplate.current.genericsTemplate().defaultBackground,
        contentColor = LocalThemeTemplate.current.genericsTemplate().text,
    ) {
        // The reservations page follows the offers page exactly. It has its own Hilt model, copies
        // the wallet's navigation settings on each composition and shows a full-size list inside a
        // themed Surface.
        val model = hiltViewModel<ReservationsListViewModel>()
        model.navigationSettings = viewModel.navigationSettings
        ReservationsList(
            Modifier
                .fillMaxSize(), model
        )
    }
}

@Composable
fun SubscriptionsTabContent(modifier: Modifier = Modifier, viewModel: BaseWalletViewModel) {
    Surface(
        modifier = modifier,
        color = LocalThemeTemplate.current.genericsTemplate().defaultBackground,
        contentColor = LocalThemeTemplate.current.genericsTemplate().text,
    ) {
        // The subscriptions page is built in the same way. The model is resolved from Hilt, takes
        // the wallet's navigation settings and is handed to a full-size list.
        val model = hiltViewModel<SubscriptionsListViewModel>()
        model.navigationSettings = viewModel.navigationSettings
        SubscriptionsList(
            Modifier
                .fillMaxSize(), model
        )
    }
}

@Composable
fun PurchasesTabContent(modifier: Modifier = Modifier, viewModel: BaseWalletViewModel) {
    Surface(
        modifier = modifier,
        color = LocalThemeTemplate.current.genericsTemplate().defaultBackground,
        contentColor = LocalThemeTemplate.current.genericsTemplate().text,
    ) {
        // The purchases page repeats the same steps. Only the view model type and the list it
        // feeds differ from the other tab pages.
        val model = hiltViewModel<PurchasesListViewModel>()
        model.navigationSettings = viewModel.navigationSettings
        PurchasesList(
            Modifier
                .fillMaxSize(), model
        )
    }
}

@Composable
fun AttendanceTabContent(modifier: Modifier = Modifier, viewModel: BaseWalletViewModel) {
    Surface(
        modifier = modifier,
        color = LocalThemeTemplate.current.genericsTemplate().defaultBackground,
        contentColor = LocalThemeTemplate.current.genericsTemplate().text,
    ) {
        // The attendance page uses a grid view model but passes it to AttendanceList, which fills
        // the Surface in the same way as the other pages.
        val model = hiltViewModel<AttendanceGridViewModel>()
        model.navigationSettings = viewModel.navigationSettings
        AttendanceList(
            Modifier
                .fillMaxSize(), model
        )
    }
}
