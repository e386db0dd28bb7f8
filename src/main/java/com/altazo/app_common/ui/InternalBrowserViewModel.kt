/*
 * Supplies the URL, the data-clearing flag and the callback that the browser composable reads, and
 * receives data from page scripts. The url is Compose state, so compositions that read it
 * recompose when it changes. Because callback is a plain var, assigning another one redirects
 * later WebView events and bridge data.
 */
package com.altazo.app_common.ui

import android.app.Application
import android.webkit.JavascriptInterface
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.sdk.helpers.LogCat
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class InternalBrowserViewModel @Inject constructor(
    override val application: Application,
    val loggedInUserProvider: ILoggedInUserProvider,
    val accountRepository: AccountRepository
) : BaseInternalBrowserViewModel(){

    override var url: String by mutableStateOf("")

    override var clearWebViewDataOnCreation: Boolean = false

    override var callback: InternalBrowserCallback =
        DefaultInternalBrowserCallback()

    /**
     * WebView calls interface methods on its own background thread, so onReceiveData must not
     * assume the main thread.
     */
    @JavascriptInterface
    override fun receiveData(text: String) {
        LogCat.e("InternalBrowserViewModel", "ReceiveData: $text")
        callback.onReceiveData(text)
    }
}
