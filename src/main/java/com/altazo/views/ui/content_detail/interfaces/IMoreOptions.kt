/*
 * Exposes a more-options action, its visibility and a logged-in app-admin flag.
 */
package com.altazo.views.ui.content_detail.interfaces

interface IMoreOptions{
    val onClickMoreOptions: () -> Unit
    val showMoreOptions: Boolean
    val loggedInUserIsAppAdmin: Boolean
}
