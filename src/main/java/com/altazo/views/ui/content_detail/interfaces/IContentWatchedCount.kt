/*
 * Exposes watched count text, a reassignable click handler and visibility.
 */
package com.altazo.views.ui.content_detail.interfaces

interface IContentWatchedCount{
    val watchedCount: String
    var onClickWatchedCount: () -> Unit
    val showWatchedCount: Boolean
}
