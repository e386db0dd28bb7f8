package com.altazo.views.ui.view_model.interfaces

import com.altazo.app_common.datamodel.content.Content

class DefaultViewModelCustomContentCheck : IViewModelCustomContentCheck {
    /**
     * Accepts every content by default, so no custom check is applied.
     */
    override var customContentCheck: ((content: Content) -> Boolean) = { true }
}
