package com.altazo.views.ui.more

/**
 * Click action that does nothing when invoked.
 */
private object DisplayItemsNoAction16 : () -> Unit {
    override fun invoke() {}
}
