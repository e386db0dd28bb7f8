package com.altazo.views.ui.more

/**
 * Click action that does nothing when invoked.
 */
private object DisplayItemsNoAction17 : () -> Unit {
    override fun invoke() {}
}
