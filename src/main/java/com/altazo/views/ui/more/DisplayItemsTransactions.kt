package com.altazo.views.ui.more

/**
 * Click action that does nothing when invoked.
 */
private object DisplayItemsTransactions : () -> Unit {
    override fun invoke() {}
}

/** The More grid's transactions (no action) item runs this on a tap. */
internal fun transactionsClick() = DisplayItemsTransactions()
