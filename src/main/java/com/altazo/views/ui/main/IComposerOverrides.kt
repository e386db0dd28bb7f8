/*
 * The six read-only visibility flags that an app bar composer reads to decide which elements to
 * show.
 */
package com.altazo.views.ui.main

interface IComposerOverrides {
    val showBack: Boolean
    val showProfileIcon: Boolean
    val showLogoTitle: Boolean
    val showLiveStream: Boolean
    val showShoppingCart: Boolean
    val showNotification: Boolean
}
