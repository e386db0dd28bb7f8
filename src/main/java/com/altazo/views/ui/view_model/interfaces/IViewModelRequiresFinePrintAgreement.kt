package com.altazo.views.ui.view_model.interfaces

/**
 * View models of screens where the user must agree to the fine print (terms of service and
 * privacy policy) before going on; the screen binds its agreement checkbox to agreedToFinePrint.
 */
interface IViewModelRequiresFinePrintAgreement {
    var agreedToFinePrint: Boolean
}
