/*
 * Declares a predicate that implementers supply to accept or reject a Content item.
 */
package com.altazo.views.ui.view_model.interfaces

import com.altazo.app_common.datamodel.content.Content

interface IViewModelCustomContentCheck {
    val customContentCheck: ((Content)->Boolean)
}
