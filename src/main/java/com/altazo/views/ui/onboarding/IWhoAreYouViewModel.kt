/*
 * Screen contract with a single hook called when the handle input text changes.
 */
package com.altazo.views.ui.onboarding

interface IWhoAreYouViewModel {
    fun onHandleInputChanged(input: String)
}
