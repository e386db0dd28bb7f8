package com.altazo.common.compose.ui.viewmodel.interfaces

/**
 * A view model told when its screen comes back to the front, so it can reload what may have
 * changed meanwhile.
 */
interface IViewModelResumable {
    /** True while a resume is running; view models that track it keep it in their own state. */
    var isResuming: Boolean
        get() = false
        set(value) {}

    fun resume()

    /** Called when the screen resumes; resumes the view model. */
    fun onResume() {
        resume()
    }
}
