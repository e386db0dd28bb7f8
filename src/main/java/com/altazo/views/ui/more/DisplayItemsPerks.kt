package com.altazo.views.ui.more

/**
 * Click action that does nothing when invoked.
 */
private object DisplayItemsPerks : () -> Unit {
    override fun invoke() {}
}

/** The More grid's perks (no action) item runs this on a tap. */
internal fun perksClick() = DisplayItemsPerks()
