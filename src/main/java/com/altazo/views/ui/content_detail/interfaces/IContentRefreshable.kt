/*
 * Exposes refreshing state, a refresh trigger and a hasLoadedOnce flag.
 */
package com.altazo.views.ui.content_detail.interfaces

interface IContentRefreshable{
    val isRefreshing: Boolean
    fun refresh()
    val hasLoadedOnce: Boolean
}
