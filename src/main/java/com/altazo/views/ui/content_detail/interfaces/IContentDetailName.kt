/*
 * Flag and text for the content name line.
 */
package com.altazo.views.ui.content_detail.interfaces

interface IContentDetailName {
    val showContentDetailName: Boolean
    val contentDetailName: String
}
