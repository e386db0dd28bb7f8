package com.altazo.skylab_views.ui.content_detail.interfaces

import android.content.Context

interface ICodeRequested {

    /**
     * True when content needs an access code before it is shown; requestAccessCode then shows the
     * entry screen and onCodeInputResult receives the typed code.
     */
    val isRequiredAccessCode: Boolean

    /**
     * This will execute when a content that requires an access code should be
     * entered. Need to show the user a custom view to show the request
     * access code screen
     *
     */
    fun requestAccessCode(context: Context)

    /**
     * This is the result of the access code entered. It should validate or un-validate
     * the access code.
     *
     */
    fun onCodeInputResult(context: Context, codeEntered: String)

}
