/*
 * Extends the shared card view model contract of the same name with joining, time formatting and
 * IViewModelSocialble, adding distance, an admin flag and edit navigation for sourceable,
 * timestamped content.
 */
package com.altazo.skylab_views.ui.card.interfaces

import android.content.Context
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelFormatTime
import com.altazo.common.compose.datamodel.interfaces.IHasTimestamp
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent

interface ICardCellViewModel<T> : com.altazo.views.ui.card.interfaces.ICardCellViewModel<T>, IViewModelJoinable, IViewModelFormatTime, IViewModelSocialble where T: ISourceableContent, T: IHasTimestamp {
    val distance: Double?
    val isAdmin: Boolean

    fun navigateToEdit(context: Context)
}
