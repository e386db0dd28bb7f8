/*
 * Defines a per-content-type detail view model that combines social-interaction state with
 * loading-dialog support and hangs off a parent details view model, which setValues attaches and
 * copies state from.
 */
package com.altazo.skylab_views.ui.content_detail.interfaces

import com.altazo.app_common.datamodel.content.Content
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.skylab_views.ui.content_detail.IContentDetailsViewModel

interface ITypeContentDetailVM: IContentDetailSocialInteractions, IViewModelShowLoadingDialog {

    var parentViewModel: IContentDetailsViewModel

    fun setContentObj(contentObj: Content?)

    // Default Functions
    // ============================================================================================

    fun setValues(viewModel: IContentDetailsViewModel) {
        this.parentViewModel = viewModel
        // Runs after parentViewModel is assigned, so a setContentObj implementation can already
        // read the parent; a null content is passed on as is.
        setContentObj(viewModel.content)
        hideStatCounts = viewModel.hideStatCounts
    }

}
