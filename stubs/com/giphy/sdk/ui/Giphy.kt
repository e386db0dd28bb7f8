// Stand-in for com.giphy.sdk.ui.Giphy (Giphy SDK, not served; Giphy is a hosted service), written from this
// project's calls: Giphy.configure(context, apiKey, verificationMode). It keeps the key for the picker's
// requests to the public Giphy search API.
package com.giphy.sdk.ui

import android.content.Context

object Giphy {

    @Volatile
    internal var apiKey: String = ""
        private set

    @Volatile
    internal var verificationMode: Boolean = false
        private set

    fun configure(context: Context, apiKey: String, verificationMode: Boolean = false) {
        this.apiKey = apiKey
        this.verificationMode = verificationMode
    }
}
