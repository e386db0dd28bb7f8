package com.altazo.app_common.ui

import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.webkit.PermissionRequest
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.altazo.common.compose.Utility
import com.altazo.sdk.helpers.LogCat

/**
 * The callback the internal browser uses when its owner sets none: permission requests are
 * denied, pages with certificate errors are not loaded, the progress indicator is hidden when a
 * page has loaded, data from the page is only logged, and the file chooser is left to the WebView.
 */
open class DefaultInternalBrowserCallback : InternalBrowserCallback {
    override fun onPermissionRequest(request: PermissionRequest?) {
        request?.deny()
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        handler?.cancel()
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        view?.context?.let { Utility.hideIndeterminateProgress(it) }
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest?, error: WebResourceError?) {
        LogCat.e(TAG, "Error loading ${request?.url}: ${error?.description}")
    }

    override fun onReceiveData(text: String) {
        LogCat.d(TAG, "Data received: $text")
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean = false

    companion object {
        private const val TAG = "InternalBrowserCallback"
    }
}
