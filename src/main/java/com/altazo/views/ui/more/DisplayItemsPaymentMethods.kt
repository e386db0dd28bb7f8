package com.altazo.views.ui.more

/**
 * Opens payment methods; the route takes no arguments.
 */
private class DisplayItemsPaymentMethods(private val viewModel: MoreViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.navigationSettings.toPaymentMethods.invoke()
    }
}

/** The More grid's payment item runs this on a tap. */
internal fun paymentClick(viewModel: MoreViewModel) = DisplayItemsPaymentMethods(viewModel)()
