/*
 * Description text with its flag; the text is writable by implementors' users.
 */
package com.altazo.views.ui.content_detail.interfaces

interface IContentDetailDescription {
    val showContentDetailDescriptionText: Boolean
    var contentDetailDescriptionText: String

}
