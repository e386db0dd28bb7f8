/*
 * Widens the same-named card cell view model from the parent package with the joinable and social
 * interfaces. It adds location distance, an admin flag, button and layout configuration, a detail
 * row and navigation to an edit screen.
 */
package com.altazo.views.ui.card.interfaces.layout

import android.content.Context
import com.altazo.app_common.datamodel.appconfig.ButtonConfig
import com.altazo.app_common.datamodel.appconfig.LayoutConfig
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.datamodel.interfaces.IHasTimestamp
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent

/**
 * The parent interface is written fully qualified because it shares this simple name, and T must
 * be both sourceable and timestamped.
 */
interface ICardCellViewModel<T> : com.altazo.views.ui.card.interfaces.ICardCellViewModel<T>, IViewModelJoinable, IViewModelSocialble
where T : ISourceableContent,
T : IHasTimestamp {

    val distance: Double?
    val isAdmin: Boolean
    var buttonConfig: ButtonConfig?
    var layoutConfig: LayoutConfig?
    var sectionInfo: ContentDetailRowContent

    fun navigateToEdit(context: Context)
}
