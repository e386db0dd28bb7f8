/*
 * Renders the ticket-balance row of a lazy payment list. The row's label and click both depend on
 * whether the view model reports enough tickets. With enough tickets, clicking selects ticket
 * payment. With a shortfall, clicking opens the ticket list.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.altazo.views.R

class TicketBalanceItem(private val viewModel: BaseShoppingCartViewModel) {
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // With enough tickets the label shows totalTicketsValue; otherwise it shows
        // neededTicketCount.
        val useTicketsLabel =
            if (viewModel.hasEnoughTickets()) {
                stringResource(id = R.string.use_num_tickets, viewModel.totalTicketsValue)
            } else {
                stringResource(id = R.string.need_num_tickets, viewModel.neededTicketCount())
            }

        with(scope) {
            PaymentSectionItem(
                modifier = Modifier.animateItemPlacement(),
                paymentMethodName = stringResource(id = R.string.ticket_balance) + ": " + viewModel.ticketBalance,

                isCardSelected = viewModel.paymentUseTicket,
                cardSelectedLabelStringResId = useTicketsLabel,
                selectCardAction = {
                    when {
                        // Order matters: sufficiency is checked first. Navigation happens only
                        // when a positive shortfall remains, and any other result leaves the click
                        // doing nothing.
                        viewModel.hasEnoughTickets() -> viewModel.setUseTickets()
                        viewModel.neededTicketCount() > 0 -> viewModel.navigationSettings.toTicketList.invoke()
                        else -> {}
                    }
                }
            )
        }
    }
}
