/*
 * Contract for content that may show a post button with an optional handler.
 */
package com.altazo.views.datamodel.interfaces

interface IContentPostable {
    val onClickPostButton: (() -> Unit)?
    val showPostButton: Boolean
}
