package com.altazo.views.ui.card.interfaces.layout

/**
 * A callback with no arguments and no result, e.g. run when an action completes.
 */
typealias EmptyBlock = () -> Unit
