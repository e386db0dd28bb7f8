/*
 * Declares the list of tab types and whether tabs are shown.
 */
package com.altazo.views.ui.content_detail.interfaces

import com.altazo.views.ui.content_detail.ContentDetailTabType

interface IContentDetailTabs {
    val contentTabs: List<ContentDetailTabType>
    val showTabs: Boolean
}
