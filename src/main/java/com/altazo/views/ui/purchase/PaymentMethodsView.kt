/*
 * Renders a Compose screen that lists the user's saved payment cards and, optionally, a ticket
 * balance. The entry composable gets a Hilt view model, stores the navigation settings on it,
 * routes back presses, sets the app bar and draws the list on a themed surface. The list holds a
 * header, the paged cards (or a loader or empty message), an add-card action and, when the view
 * model's showCreditsUi is true, a ticket balance and a buy-tickets action. Scroll state and
 * paging items are kept on the view model. Every tap goes through the view model's
 * navigationSettings.
 */
package com.altazo.views.ui.purchase

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddCircleOutline
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.R
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.defaults.DefaultPaymentMethodManagementParameters

@Composable
fun PaymentMethods(navigationSettings : MasterNavigationSettings, appBarComposer: AppBarComposer) {
    val viewModel = hiltViewModel<PaymentMethodsViewModel>()
    // This is reassigned on every recomposition, so the view model holds the latest settings
    // before AssignAppBar, BackHandler and the list's click handlers read them.
    viewModel.navigationSettings = navigationSettings
    // System back is intercepted here and handed to the settings' onBack.
    BackHandler {
        viewModel.navigationSettings.onBack()
    }
    AssignAppBar(viewModel, appBarComposer)

    Surface(
        color = LocalThemeTemplate.current.genericsTemplate().genericSurfaceColor,
        contentColor = LocalThemeTemplate.current.genericsTemplate().text
    ) {
        PaymentMethodsUI(viewModel)
    }
}

@Composable
private fun AssignAppBar(viewModel : BasePaymentMethodsViewModel, appBarComposer: AppBarComposer?) {
    // A Unit key runs this block once each time the composable enters composition, not on every
    // recomposition. The title falls back to an empty string when fromTitle is null.
    LaunchedEffect(Unit) {
        appBarComposer?.title = {
            Text(text = viewModel.navigationSettings.fromTitle ?: "")
        }
        // This replaces whatever right actions the composer held with emptyAction.
        appBarComposer?.rightActions = AppBarComposer.emptyAction
    }
}

@Composable
private fun PaymentMethodsUI(viewModel : BasePaymentMethodsViewModel) {
    // A new state is remembered only while none is set on the view model. Later compositions reuse
    // the stored one, so the scroll position stays with the view model.
    if (!viewModel.isLazyListStateInitialized()) viewModel.lazyListState = rememberLazyListState()
    if (viewModel.itemPagerInitialized) {
        viewModel.lazyPagingItems = viewModel.getPaymentMethods().collectAsLazyPagingItems()
    }
    viewModel.DefaultPullRefreshBox(modifier = Modifier.fillMaxSize(), viewModel = viewModel) {
        LazyColumn(state = viewModel.lazyListState, modifier = Modifier.fillMaxSize()) {
            stickyHeader(key = "manage_cards_header") {
                SectionTitle(title = stringResource(R.string.manage_cards).uppercase())
            }

            if (viewModel.itemPagerInitialized) {
                if (viewModel.lazyPagingItems.itemCount > 0) {
                    // Each index emits a card row followed by a divider. An index can return null
                    // while its page is still loading, so the card number falls back to an empty
                    // string.
                    items(viewModel.lazyPagingItems.itemCount) {
                        val method = viewModel.lazyPagingItems[it]
                        SectionItem(
                            modifier = Modifier
                                .fillMaxWidth()
                                .animateItemPlacement(),
                            value = stringResource(R.string.card_ending_in_number_format, method?.creditCardNumber ?: "")
                        ) {
                            viewModel.navigationSettings.toPaymentMethodManagement(DefaultPaymentMethodManagementParameters(method?.id ?: -1))
                        }

                        HorizontalDivider(
                            modifier = Modifier
                                .animateItemPlacement()
                                .padding(start = 20.dp),
                            thickness = 0.5.dp,
                            color = LocalThemeTemplate.current.genericsTemplate().genericDividerColor
                        )
                    }
                } else {
                    // With zero items, a pending refresh, append or prepend shows the loader;
                    // otherwise the empty message shows. For example, if a refresh finishes with
                    // no cards, all three flags are false and EmptyFeedMessage appears.
                    if (viewModel.isLoadingRefresh || viewModel.isLoadingAppend || viewModel.isLoadingPrepend) {
                        item {
                            FeedLoading()
                        }
                    } else {
                        item {
                            EmptyFeedMessage()
                        }
                    }
                }

                // This runs inside the LazyColumn builder, so it is invoked each time the list
                // content is rebuilt while the pager exists.
                viewModel.retryOnlyLoadStateListener()
            }

            // Each sticky header uses a fixed string key, and these keys must stay unique within
            // this LazyColumn.
            stickyHeader(
                key = "add_card_cta"
            ) {
                SectionAction(
                    modifier = Modifier
                        .fillMaxWidth()
                        .animateItemPlacement(),
                    text = stringResource(R.string.add_card)
                ) {
                    viewModel.navigationSettings.toPaymentMethodManagement(DefaultPaymentMethodManagementParameters())
                }
            }

            stickyHeader(
                key = "ticket_balance_header"
            ) {
                // The header slot is still emitted when showCreditsUi is false, but it draws
                // nothing. The same holds for the two slots below.
                if (viewModel.showCreditsUi) {
                    SectionTitle(
                        modifier = Modifier
                            .animateItemPlacement(),
                        title = stringResource(R.string.ticket_balance)
                    )
                }
            }

            stickyHeader(
                key = "ticket_balance"
            ) {
                if (viewModel.showCreditsUi) {
                    SectionItem(
                        modifier = Modifier
                            .animateItemPlacement(),
                        value = viewModel.ticketBalance.toString())
                }
            }

            stickyHeader(
                key = "buy_tickets_cta"
            ) {
                if (viewModel.showCreditsUi) {
                    SectionAction(
                        modifier = Modifier
                            .fillMaxWidth()
                            .animateItemPlacement(),
                        text = stringResource(R.string.add_tickets)
                    ) {
                        viewModel.navigationSettings.toTicketList()
                    }
                }
            }
        }
    }
}

/**
 * Draws an uppercased title on the default background with horizontal padding of 20dp, matching
 * the rows and dividers.
 */
@Composable
internal fun SectionTitle(modifier : Modifier = Modifier, title : String) {
    Surface(
        modifier = modifier,
        color = LocalThemeTemplate.current.genericsTemplate().defaultBackground,
        contentColor = LocalThemeTemplate.current.genericsTemplate().text
    ) {
        Text(
            text = title.uppercase(),
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
            style = MaterialTheme.typography.titleSmall
        )
    }
}

/**
 * Draws a full-width text row on a clickable surface. The default onClick does nothing, so the
 * ticket balance row reacts to taps without navigating.
 */
@Composable
internal fun SectionItem(modifier : Modifier = Modifier, value : String, onClick : () -> Unit = {}) {
    Surface(
        onClick = onClick,
        modifier = modifier,
        color = LocalThemeTemplate.current.genericsTemplate().defaultBackground,
        contentColor = LocalThemeTemplate.current.genericsTemplate().text
    ) {
        Text(
            text = value,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 16.dp),
            style = MaterialTheme.typography.bodySmall
        )
    }
}

/**
 * Draws an icon-and-label action. Clipping to the large shape makes the click ripple follow
 * rounded corners. The transparent background lets the list show through, while the success-green
 * content color tints both the icon and the text.
 */
@Composable
private fun SectionAction(modifier: Modifier = Modifier, text : String, onClick : () -> Unit = {}) {
    Surface(
        onClick = onClick,
        modifier = modifier.clip(MaterialTheme.shapes.large),
        color = Color.Transparent,
        contentColor = LocalThemeTemplate.current.genericsTemplate().successGreen
    ) {
        Row(modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            Icon(imageVector = Icons.Default.AddCircleOutline, contentDescription = "", modifier = Modifier.padding(5.dp))
            Text(
                text = text,
                modifier = Modifier,
                style = MaterialTheme.typography.titleMedium
            )
        }
    }
}
