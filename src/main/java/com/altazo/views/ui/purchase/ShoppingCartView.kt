/*
 * Draws a shopping-cart screen with Jetpack Compose, with the view model as the single source of
 * the screen's state. ShoppingCartView gets the view model from Hilt, gives it the navigation
 * settings, and sets up back handling, dialogs and app-bar content. It then draws ShoppingCartUI
 * inside a themed Surface. ShoppingCartUI builds one LazyColumn from view-model state: paged cart
 * rows, a pinned subtotal, an optional promo-code field with its discount line, a pinned total,
 * and then paged payment methods followed by the purchase actions. The smaller composables only
 * format the values they are given and pass user input back through callbacks or view-model calls.
 * Dialog and progress visibility is worked out again on every recomposition from the view model's
 * flags.
 */
package com.altazo.views.ui.purchase

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.paging.compose.collectAsLazyPagingItems

import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.app_common.ui.AutoFocusTextField3
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.theme.AppCommonSecondaryTheme3
import com.altazo.common.compose.ui.theme.commonBlue
import com.altazo.common.compose.ui.theme.grayBorder
import com.altazo.common.compose.ui.theme.grayDivider
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.widget.IncrementDecrementButtons
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.R

/**
 * Color(Long) reads each value as a packed ARGB number. These constants are public, so other
 * screens can share them.
 */
val GreyContainerColor: Color = Color(4293389041)
val GreyDarkColor: Color = Color(4288387995)
val BlueUseColor: Color = Color(4286558195)
val GreenPurchaseColor: Color = Color(4286366557)

/**
 * The quantity block and the price column in ShoppingCartItemRow never shrink below these widths,
 * so the columns of different rows line up even when a title is long.
 */
val QuantityMinWidth: Dp = 125.dp
val PriceMinWidth: Dp = 75.dp

/**
 * Entry point of the cart screen. hiltViewModel scopes the view model to the current
 * ViewModelStoreOwner, so every composable below that receives it shares one instance.
 */
@Composable
fun ShoppingCartView(
    navigationSettings: MasterNavigationSettings,
    appBarComposer: AppBarComposer
) {
    val viewModel: ShoppingCartViewModel = hiltViewModel()

    // This is assigned on every recomposition. The back handler reads the settings through the
    // view model rather than capturing the parameter, because its lambda is remembered only per
    // view model and would otherwise keep stale callbacks.
    viewModel.navigationSettings = navigationSettings

    // On Back button behavior
    BackHandler(onBack = remember(viewModel) {
        {
            // A non-null bottom-sheet back callback takes priority. The screen's own onBack runs
            // only when no such callback is set.
            val bottomSheetBack = viewModel.navigationSettings.bottomSheetBack
            if (bottomSheetBack != null) {
                bottomSheetBack()
            } else {
                viewModel.navigationSettings.onBack()
            }
        }
    })

    // This runs before the list on each recomposition, so the alert and progress dialogs always
    // match the current view-model flags.
    HandleDialogs(viewModel)

    // The app-bar content is assigned from a one-time effect inside AssignAppBar, not on every
    // recomposition.
    AssignAppBar(viewModel, appBarComposer)

    // The theme text color becomes LocalContentColor for everything inside. PurchaseButton reads
    // that value when it is enabled.
    Surface(
        color = LocalThemeTemplate.current.genericsTemplate().genericSurfaceColor,
        contentColor = LocalThemeTemplate.current.genericsTemplate().text
    ) {
        ShoppingCartUI(viewModel)
    }
}

/**
 * Shows at most one alert per pass, and a successful purchase wins over an error. An empty
 * errorMsg means there is no error. The progress indicator is shown while either request flag is
 * set and hidden otherwise, including on the first composition.
 */
@Composable
private fun HandleDialogs(viewModel: BaseShoppingCartViewModel) {
    val context = LocalContext.current

    if (viewModel.successfulPurchase) {
        // Confirming the success dialog hands control to clearAndCloseCart.
        Utility
            .showBasicAlertDialog(
                context = context,
                title = stringResource(R.string.success),
                message = stringResource(R.string.purchase_transaction_successful),
                onPositive = {
                    viewModel.clearAndCloseCart()
                }
            )
    }
    else if(viewModel.errorMsg != "") {
        // Dismissal calls resetErrorStatus. As long as errorMsg stays non-empty, this branch is
        // taken again on each recomposition.
        Utility
            .showBasicAlertDialog(
                context = context,
                title = stringResource(R.string.error),
                message = viewModel.errorMsg,
                onPositive = {
                    viewModel.resetErrorStatus()
                }
            )
    }

    // If both flags are set, the purchasing text is shown, because isPurchasing is checked first.
    if (viewModel.isPurchasing || viewModel.isApplyingPromoCode) {
        Utility
            .showIndeterminateProgress(
                context = context,
                text = if (viewModel.isPurchasing) {
                    stringResource(R.string.purchasing)
                } else {
                    stringResource(R.string.applying_promo_code)
                }
            )
    } else {
        // Hiding is requested on every pass where neither request is running, not only when a
        // request ends.
        Utility
            .hideIndeterminateProgress(context)
    }
}

/**
 * Fills the shared AppBarComposer with this screen's title, left action and right actions. It uses
 * LaunchedEffect(Unit), so the assignment happens once each time this composable enters
 * composition. The non-null assertion means it throws if no ViewModelStoreOwner is provided.
 */
@Composable
private fun AssignAppBar(
    viewModel: BaseShoppingCartViewModel,
    appBarComposer: AppBarComposer
) {
    // The owner is captured here because the left-action lambda is composed later by the app-bar
    // host, where a different owner may be current.
    val currentEntryOwner = LocalViewModelStoreOwner.current!!
    LaunchedEffect(Unit) {
        // The left-action lambda provides the captured owner again, so any view-model lookup
        // inside CloseForLeftAction resolves against this screen's navigation entry.
        appBarComposer.leftActions = {
            CompositionLocalProvider(
                LocalViewModelStoreOwner provides currentEntryOwner
            ) {
                CloseForLeftAction {
                    // Closing from the app bar goes through cancelAction, not through the back
                    // handler's navigation callbacks.
                    viewModel.cancelAction()
                }
            }
        }
        // The title is limited to one line and ellipsized, so a long translation cannot push the
        // app bar taller.
        appBarComposer.title = {
            Text(
                text = stringResource(id = R.string.mainNavShoppingCart),
                style = MaterialTheme.typography.headlineSmall,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        // Right actions are replaced with an empty lambda, so actions assigned by an earlier
        // screen do not stay visible.
        appBarComposer.rightActions = { }
    }
}

/**
 * Opts in to the experimental foundation API because stickyHeader needs it. The function builds
 * the whole scrolling cart from view-model state and pins the header and total rows while the
 * content scrolls under them.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ShoppingCartUI(viewModel: BaseShoppingCartViewModel) {
    // rememberLazyListState runs only until the view model holds a state. After that the stored
    // instance is reused, so the scroll position lasts as long as the view model.
    if (!viewModel.isLazyListStateInitialized()) {
        viewModel.lazyListState = rememberLazyListState()
    }

    // Cart items are collected only after their pager is initialized. Until then, the list below
    // skips the cart-items section.
    if (viewModel.shoppingCartItemPager.itemPagerInitialized) {
        viewModel.shoppingCartList.lazyPagingItems = viewModel.shoppingCart
            .collectAsLazyPagingItems()
    }

    // Payment methods are collected only when their list reports that it needs a new collection,
    // not on every pass.
    if (viewModel.paymentMethodsItemPager.itemPagerInitialized &&
        viewModel.paymentMethodsList.doesLazyPagingNeedRecollected()
    ) {
        viewModel.paymentMethodsList.lazyPagingItems = viewModel.paymentMethods
            .collectAsLazyPagingItems()
    }

    // DefaultPullRefreshBox comes from the view model and wraps the list with pull-to-refresh.
    viewModel.DefaultPullRefreshBox(
        modifier = Modifier,
        viewModel = viewModel,
        content = {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = viewModel.lazyListState
            ) {
                // This block depends on the lazyPagingItems assigned above, so it uses the same
                // initialization check.
                if (viewModel.shoppingCartItemPager.itemPagerInitialized) {
                    // Stable keys let the LazyColumn keep each pinned header's identity across
                    // recompositions.
                    stickyHeader(
                        key = "shopping_items_header"
                    ) {
                        Text(
                            text = stringResource(id = R.string.shoppingCartItems),
                            modifier = Modifier.padding(20.dp, 10.dp),
                            fontWeight = FontWeight.Bold
                        )
                    }

                    // One row per paging slot. Each row receives only the view model and its
                    // index, not the item itself.
                    items(
                        viewModel.shoppingCartList.lazyPagingItems.itemCount
                    ) { index ->
                        ShoppingCartItemRowForIndex(
                            viewModel = viewModel,
                            index = index,
                        )
                    }

                    // This is called inside the list builder after the item rows, so anything it
                    // adds to the list comes after the cart rows.
                    viewModel.shoppingCartList
                        .defaultLoadStateListener()
                }

                // The divider is an ordinary item, so it scrolls away while the pinned headers
                // stay.
                item {
                    SectionDivider(
                        modifier = Modifier.fillMaxWidth()
                    )
                }

                // The sticky headers get an opaque background because pinned headers are drawn
                // over the rows scrolling under them.
                stickyHeader(
                    key = "subtotal"
                ) {
                    SubtotalSection(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                color = LocalThemeTemplate.current.genericsTemplate().defaultBackground
                            )
                            .wrapContentHeight(Alignment.Top)
                            .padding(
                                start = 20.dp,
                                end = 20.dp,
                                top = 11.dp,
                                bottom = 10.dp
                            ),
                        total = viewModel.totalSubTotal,
                        ticketTotal = viewModel.totalSubTicketTotal,
                        ticketType = viewModel.mostCommonTicketType.ifBlank { stringResource(id = R.string.ticket_price_type_default) },
                    )
                }

                // The promo-code field and its discount line appear only when showPromoCode is
                // set.
                if (viewModel.showPromoCode) {
                    stickyHeader(
                        key = "promo_code"
                    ) {
                        PromoCodeSection(
                            modifier = Modifier,
                            viewModel = viewModel
                        )
                    }

                    // The discount line shows for a valid found promo item, or after a failed
                    // attempt with a non-blank attempted code. For example, promoCodeError true
                    // with an attempted code of "SAVE10" shows it, while promoCodeError true with
                    // a blank attempted code hides it.
                    if ((viewModel.foundPromoCodeItem?.isValidData() == true) ||
                        (viewModel.promoCodeError && viewModel.attemptedPromoCode.isNotBlank())
                    ) {
                        stickyHeader(
                            key = "found_promo_code"
                        ) {
                            SubtotalSection(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(
                                        color = LocalThemeTemplate.current
                                            .genericsTemplate()
                                            .defaultBackground
                                    )
                                    .wrapContentHeight(Alignment.Top)
                                    .padding(
                                        start = 20.dp,
                                        end = 20.dp,
                                        top = 10.dp,
                                        bottom = 11.dp
                                    ),
                                label = stringResource(R.string.promo_code) + ":",
                                total = viewModel.totalPromoCodeAppliedDiscount,
                                ticketTotal = viewModel.totalPromoCodeAppliedTicketDiscount,
                                ticketType = viewModel.mostCommonTicketType.ifBlank { stringResource(id = R.string.ticket_price_type_default) },
                            )
                        }
                    }
                }

                // The total header is always present, whether or not a promo code was applied.
                stickyHeader(
                    key = "total"
                ) {
                    SubtotalSection(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                color = LocalThemeTemplate.current
                                    .genericsTemplate()
                                    .defaultBackground
                            )
                            .wrapContentHeight(Alignment.Top)
                            .padding(
                                start = 20.dp,
                                end = 20.dp,
                                top = 10.dp,
                                bottom = 11.dp
                            ),
                        label = stringResource(R.string.total) + ":",
                        total = viewModel.foundPromoCodeItem?.isValidData().doesEqual(true).ifTrue {
                             // When the found promo item is valid, the total comes from
                             // totalWithPromoCode passed through positiveOrElseReturnZero. If the
                             // chain yields null, the Elvis operator falls back to totalAllCart.
                             viewModel.totalWithPromoCode.positiveOrElseReturnZero()
                        } ?: viewModel.totalAllCart,
                        ticketTotal = viewModel.foundPromoCodeItem?.isValidData().doesEqual(true).orAll(
                            {
                                // If foundPromoCodeItem is null, this lambda evaluates to true
                                // through the Elvis default. The ticket total therefore uses its
                                // own chain, with totalAllRedemptionTickets as the fallback when
                                // that chain yields null.
                                viewModel.foundPromoCodeItem?.isValidData() ?: true
                            }
                        ).ifTrue {
                            viewModel.totalRedeemableTicketsWithPromoCode.positiveOrElseReturnZero()
                        } ?: viewModel.totalAllRedemptionTickets,
                        ticketType = viewModel.mostCommonTicketType.ifBlank { stringResource(id = R.string.ticket_price_type_default) },
                    )
                }

                // The payment section, including the purchase actions, exists only once the
                // payment-methods pager is initialized.
                if (viewModel.paymentMethodsItemPager.itemPagerInitialized) {
                    stickyHeader(
                        key = "payment_methods"
                    ) {
                        Text(
                            modifier = Modifier.padding(20.dp, 10.dp),
                            text = stringResource(R.string.payment_method),
                            fontWeight = FontWeight.Bold
                        )
                    }

                    // There are three cases. Loaded items show as rows. Zero items with no
                    // refresh, append or prepend in progress shows the empty placeholder. Anything
                    // else shows a progress bar, for example zero items while isLoadingRefresh is
                    // true.
                    if (viewModel.paymentMethodsList.lazyPagingItems.itemCount > 0) {
                        // PaymentMethodItem returns a lambda. It is invoked with the current item
                        // scope and index to draw each row.
                        items(
                            viewModel.paymentMethodsList.lazyPagingItems.itemCount
                        ) { index ->
                            PaymentMethodItem(
                                viewModel = viewModel
                            ).invoke(this, index)
                        }
                    }
                    else if (!viewModel.paymentMethodsList.isLoadingRefresh &&
                        !viewModel.paymentMethodsList.isLoadingAppend &&
                        !viewModel.paymentMethodsList.isLoadingPrepend) {
                        item {
                            NoPaymentMethodsItem(
                                viewModel = viewModel
                            )
                        }
                    }
                    else {
                        item {
                            LinearProgressIndicator(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(15.dp)
                            )
                        }
                    }

                    // This is added after the payment rows, inside the same builder, so anything
                    // it adds follows them.
                    viewModel.paymentMethodsList.retryOnlyLoadStateListener()

                    // The credits option is added with its own divider, and only when
                    // showPurchaseWithCredits is set.
                    if (viewModel.showPurchaseWithCredits) {
                        item {
                            SectionDivider(
                                modifier = Modifier.fillMaxWidth()
                            )
                        }

                        item {
                            PurchaseWithCreditsItem(
                                viewModel = viewModel
                            )
                        }
                    }

                    // The purchase row is always the last item of the payment block.
                    item {
                        PurchaseItem(
                            viewModel = viewModel
                        )
                    }
                }
            }
        }
    )
}

/**
 * A promo-code text field bound to viewModel.promoCode, with an Apply button next to it that calls
 * applyPromoCode. The field turns red whenever promoCodeError is set.
 */
@Composable
internal fun PromoCodeSection(
    modifier: Modifier = Modifier,
    viewModel: BaseShoppingCartViewModel
) {
    Surface(
        modifier = modifier,
        color = LocalThemeTemplate.current.genericsTemplate().defaultBackground,
        contentColor = LocalThemeTemplate.current.genericsTemplate().text
    ) {
        Row(
            modifier = Modifier.padding(
                horizontal = 10.dp,
                vertical = 5.dp
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the field all the width the button does not use, so the button
            // keeps its natural size.
            AutoFocusTextField3(
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                value = viewModel.promoCode,
                onValueChange = { viewModel.promoCode = it },
                style = MaterialTheme.typography.bodyLarge.copy(
                    color = GreyDarkColor
                ),
                label = {
                    Text(text = stringResource(R.string.promo_code))
                },
                isError = viewModel.promoCodeError,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Done
                ),
                maxLines = 1,
                colors = TextFieldDefaults.colors(
                    focusedTextColor = if (!viewModel.promoCodeError)
                        GreyDarkColor else Color.Red,
                    unfocusedTextColor = if (!viewModel.promoCodeError)
                        GreyDarkColor else Color.Red,
                    disabledTextColor = if (!viewModel.promoCodeError)
                        GreyDarkColor else Color.Red,
                    errorTextColor = if (!viewModel.promoCodeError)
                        GreyDarkColor else Color.Red,
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    disabledContainerColor = Color.Transparent,
                    errorContainerColor = Color.Transparent,
                    cursorColor = commonBlue,
                    errorCursorColor = Color.Red,
                    focusedIndicatorColor = grayBorder,
                    unfocusedIndicatorColor = grayBorder,
                    errorIndicatorColor = Color.Red,
                    focusedLabelColor = GreyDarkColor,
                    unfocusedLabelColor = GreyDarkColor,
                    errorLabelColor = Color.Red
                )
            )

            // The button is enabled when the field is non-blank or a code was already attempted.
            // For example, an empty field after trying "SAVE10" still allows Apply.
            OutlinedButton(
                onClick = {
                    viewModel
                        .applyPromoCode()
                },
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(
                        horizontal = 10.dp
                    ),
                enabled = viewModel.promoCode.isNotBlank() || viewModel.attemptedPromoCode.isNotBlank(),
                shape = LocalThemeTemplate.current.genericsTemplate().genericButtonShape,
                colors = LocalThemeTemplate.current
                    .genericsTemplate()
                    .primaryButtonInvertedTextColors(),
                border = BorderStroke(1.5.dp,
                    if (viewModel.promoCode.isNotBlank() || viewModel.attemptedPromoCode.isNotBlank()) {
                        // The border color follows the same condition as enabled, so a usable
                        // button always shows the primary-button border.
                        LocalThemeTemplate.current.genericsTemplate().primaryButton
                    }
                    else {
                        MaterialTheme.colorScheme.outlineVariant
                    }
                    ),
                content = {
                    Text(
                        text = stringResource(R.string.apply),
                        modifier = Modifier.padding(
                            start = 3.dp,
                            end = 3.dp,
                            top = 2.dp,
                            bottom = 2.dp
                        )
                    )

                }
            )
        }
    }
}

/**
 * Draws a label on the left and an amount column on the right. It passes a null discount and the
 * default quantity of 1, so the total is shown exactly as given. The default label is resolved
 * with stringResource when the caller omits it.
 */
@Composable
internal fun SubtotalSection(
    modifier: Modifier = Modifier,
    label: String = stringResource(R.string.subtotal) + ":",
    total: Double,
    ticketTotal: Long?,
    ticketType: String = ""
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) lets the label take the free space and pushes the amounts to the right edge.
        LargeText(
            modifier = Modifier.weight(1f),
            text = label
        )

        TotalItemsPrice(
            modifier = Modifier
                .align(Alignment.CenterVertically),
            discountPrice = null,
            price = total,
            ticketPrice = ticketTotal,
            ticketPriceType = ticketType
        )
    }
}

/**
 * A label in the titleMedium style, used as the left side of each summary row.
 */
@Composable
private fun LargeText(
    modifier: Modifier = Modifier,
    text: String
) {
    Text(
        text = text,
        modifier = modifier,
        style = MaterialTheme.typography.titleMedium
    )
}

/**
 * A 1 dp divider in grayDivider. The list uses it between the cart rows and the summary, and
 * before the credits option.
 */
@Composable
internal fun SectionDivider(modifier: Modifier = Modifier) {
    HorizontalDivider(
        modifier = modifier,
        thickness = 1.dp,
        color = grayDivider
    )
}

/**
 * Draws one cart line with its title, quantity stepper, quantity number and line price.
 * item.quantity is passed as the counter itself, and changes are reported to the caller as old and
 * new values. The row does not change the item.
 */
@Composable
fun ShoppingCartItemRow(
    modifier: Modifier = Modifier,
    item: Offer,
    onQuantityChanged: (oldQuantity: Int, newQuantity: Int) -> Unit
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top
    ) {
        // Only the title has a weight, so it takes whatever width the fixed-minimum quantity and
        // price blocks leave.
        Text(
            text = item.title,
            modifier = Modifier
                .weight(2.5f)
                .align(Alignment.CenterVertically),
            style = MaterialTheme.typography.labelSmall
        )

        Row(
            modifier = Modifier
                .defaultMinSize(
                    minWidth = QuantityMinWidth
                )
                .padding(end = 2.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The secondary theme wraps only the stepper buttons, not the rest of the row.
            AppCommonSecondaryTheme3 {
                IncrementDecrementButtons(
                    modifier = Modifier
                        .clip(MaterialTheme.shapes.medium)
                        .height(40.dp),
                    counter = item.quantity,
                    onCountChanged = onQuantityChanged
                )
            }

            // Padding of 2 dp on each side gives a 4 dp gap between the stepper and the number.
            Spacer(modifier = Modifier.padding(
                horizontal = 2.dp
            ))

            // Reads quantity.value directly, so the number shows the current count.
            Text(
                text = item.quantity.value.toString(),
                modifier = Modifier
                    .padding(
                        horizontal = 5.dp
                    )
                    .align(Alignment.CenterVertically),
                style = MaterialTheme.typography.labelSmall
            )
        }

        // Passing the quantity makes the price column show the line total rather than the unit
        // price.
        TotalItemsPrice(
            modifier = Modifier
                .defaultMinSize(
                    minWidth = PriceMinWidth
                )
                .align(Alignment.CenterVertically),
            discountPrice = item.discountPrice,
            price = item.price,
            ticketPrice = item.ticketPrice,
            ticketPriceType = item.ticketPriceType,
            quantity = item.quantity.value
        )
    }
}

/**
 * Formats a right-aligned price column. The main price uses discountPrice when it is non-null,
 * otherwise price, multiplied by quantity. The ticket line is shown only for a positive
 * ticketPrice.
 */
@Composable
fun TotalItemsPrice(
    modifier: Modifier = Modifier,
    discountPrice: Double? = null,
    price: Double? = null,
    ticketPrice: Long? = null,
    ticketPriceType: String = "",
    quantity: Int = 1
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.End
    ) {
        // Nothing is drawn for money when both discountPrice and price are null.
        if ( (discountPrice ?: price) != null) {
            // For example, discountPrice null, price 2.5 and quantity 3 give 7.5, formatted with
            // the currency-symbol resource.
            Text(
                text = stringResource(
                    id = R.string.formatOfferPurchasePrice,
                    stringResource(id = R.string.currencySymbol),
                    ((discountPrice ?: price) ?: 0.0) * quantity
                ),
                modifier = Modifier,
                style = MaterialTheme.typography.titleSmall,
                textAlign = TextAlign.End,
                maxLines = 1
            )
        }

        if (discountPrice != null && discountPrice != (discountPrice ?: price) && (discountPrice ?: price) != null) {
            Text(
                text = stringResource(
                    id = R.string.formatOfferPurchasePrice,
                    stringResource(id = R.string.currencySymbol),
                    ((discountPrice ?: price) ?: 0.0) * quantity
                ),
                modifier = Modifier,
                style = MaterialTheme.typography.titleSmall.copy(
                    textDecoration = TextDecoration.LineThrough
                ),
                textAlign = TextAlign.End,
                fontSize = 12.sp,
                maxLines = 1
            )
        }

        // A null or zero ticket price leaves out the ticket line completely.
        if (
            ticketPrice != null &&
            ticketPrice > 0L
        ) {
            Text(
                text = (
                        when {
                            ticketPrice == null -> ""
                            // For example, ticketPrice 40 and quantity 2 show 80. A blank
                            // ticketPriceType falls back to the default type string.
                            ticketPrice > 0L -> stringResource(
                                id = R.string.formatOfferTicketRedeemPrice,
                                ticketPrice * quantity,
                                ticketPriceType.ifBlank { stringResource(id = R.string.ticket_price_type_default) }
                            )
                            else -> ""
                        }
                        ),
                modifier = Modifier,
                style = MaterialTheme.typography.titleSmall,
                textAlign = TextAlign.End,
                fontSize = 12.sp,
                maxLines = 1
            )
        }
    }
}

/**
 * A full-width payment row. Tapping the row runs onAction, while the optional button runs onClick.
 * The button appears only when buttonText is not blank.
 */
@Composable
internal fun PaymentSectionItem(
    modifier: Modifier = Modifier,
    value: String,
    isSelected: Boolean = false,
    buttonText: String = "",
    onClick: () -> Unit = { },
    onAction: () -> Unit = { }
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onAction.invoke() },
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = value,
            modifier = Modifier
                .weight(1f)
                .padding(
                    horizontal = 20.dp,
                    vertical = 16.dp
                ),
            style = MaterialTheme.typography.bodySmall
        )

        if (!buttonText.isBlank()) {
            OutlinedButton(
                onClick = { onClick.invoke() },
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(
                        horizontal = 10.dp,
                        vertical = 5.dp
                    ),
                shape = LocalThemeTemplate.current.genericsTemplate().genericButtonShape,
                colors = ButtonDefaults.outlinedButtonColors(
                    containerColor = ( if (isSelected) {
                        // When selected, the button is filled and bordered in successGreen.
                        // Otherwise it is transparent with the outline border.
                        LocalThemeTemplate.current.genericsTemplate().successGreen
                    } else {
                        Color.Transparent
                    } ),
                    contentColor = LocalThemeTemplate.current
                        .genericsTemplate()
                        .text
                ),
                border = BorderStroke(1.5.dp,
                    if (isSelected) {
                        LocalThemeTemplate.current.genericsTemplate().successGreen
                    }
                    else {
                        MaterialTheme.colorScheme.outline
                    }
                ),
                content = {
                    Text(
                        text = buttonText,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(
                                horizontal = 3.dp,
                                vertical = 2.dp
                            )
                    )
                }
            )
        }
    }
}

/**
 * The purchase button with a text label and an icon. Its border is the primary-button color when
 * enabled and outlineVariant when disabled. Clicks go straight to onClick.
 */
@Composable
internal fun PurchaseButton(
    modifier: Modifier = Modifier,
    enabled: Boolean, onClick: () -> Unit = { }
) {
    val borderColor = if (enabled) {
        LocalThemeTemplate.current.genericsTemplate().primaryButton
    } else {
        LocalContentColor.current
    }

    val textColor = if (enabled) {
        LocalContentColor.current
    } else {
        LocalThemeTemplate.current.genericsTemplate().text
    }

    OutlinedButton(
        onClick = onClick,
        modifier = modifier
            .padding(
                horizontal = 10.dp,
                vertical = 5.dp
            ),
        enabled = enabled,
        shape = LocalThemeTemplate.current.genericsTemplate().genericButtonShape,
        colors = LocalThemeTemplate.current
            .genericsTemplate()
            .primaryButtonInvertedTextColors(),
        border = BorderStroke(1.5.dp,
            if (!enabled) {
                MaterialTheme.colorScheme.outlineVariant
            }
            else {
                borderColor
            }
        ),
        content = {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.purchase),
                    modifier = Modifier.padding(
                        start = 3.dp,
                        end = 3.dp,
                        top = 2.dp,
                        bottom = 2.dp
                    )
                )

                // The icon has its own content description resource, so screen readers announce it
                // separately from the label.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ExitToApp,
                    contentDescription = stringResource(R.string.compose_description_purchase_button_decoration),
                    modifier = Modifier.padding(
                        start = 3.dp,
                        end = 3.dp,
                        top = 2.dp,
                        bottom = 2.dp
                    )
                )
            }
        }
    )
}

/**
 * Declared on RowScope so the title can center itself vertically within the Row that hosts it.
 */
@Composable
internal fun RowScope.ColumnTitle(
    modifier: Modifier = Modifier,
    text: String
) {
    Text(
        text = text,
        modifier = modifier
            .align(Alignment.CenterVertically),
        style = MaterialTheme.typography.titleSmall
    )
}
