package com.altazo.common.compose.ui.viewmodel.interfaces

/**
 * A view model told when its screen comes back to the front, so it can reload what may have
 * changed meanwhile.
 */
interface IViewModelResumable {
    fun resume()

    /** Called when the screen resumes; resumes the view model. */
    fun onResume() {
        resume()
    }
}
