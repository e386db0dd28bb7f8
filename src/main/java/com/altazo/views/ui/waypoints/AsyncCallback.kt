package com.altazo.views.ui.waypoints

/**
 * A step to run once an asynchronous load has finished, whatever its outcome.
 */
typealias AsyncCallback = () -> Unit
