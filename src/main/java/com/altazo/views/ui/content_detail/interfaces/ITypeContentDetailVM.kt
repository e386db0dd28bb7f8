/*
 * Adds social interactions and loading-dialog support, and lets an implementer take its parent,
 * content and stat-count visibility from an IContentDetailsViewModel.
 */
package com.altazo.views.ui.content_detail.interfaces

import com.altazo.app_common.datamodel.content.Content
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.views.ui.content_detail.IContentDetailsViewModel

interface ITypeContentDetailVM :
    IContentDetailSocialInteractions,
    IViewModelShowLoadingDialog
{
    var parentViewModel: IContentDetailsViewModel
    fun setContentObj(value : Content?)
    // Default wiring stores the parent, passes its possibly null content to setContentObj, then
    // reads hideStatCounts once, at call time.
    fun setValues(viewModel: IContentDetailsViewModel) {
        parentViewModel = viewModel
        setContentObj(viewModel.content)
        hideStatCounts = viewModel.hideStatCounts
    }
}
