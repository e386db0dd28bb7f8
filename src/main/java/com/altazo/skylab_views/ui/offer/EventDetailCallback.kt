/*
 * Private suspending function with an empty body, so calling it has no effect.
 */
package com.altazo.skylab_views.ui.offer

private suspend fun eventDetailCallback() {
}
