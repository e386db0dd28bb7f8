/*
 * Supplies the web view callbacks for the OAuth browser screen, and nearly all of them do nothing.
 * Only the page-finished handler has an effect: it hides the indeterminate progress indicator once
 * a page has loaded. The file chooser handler returns true.
 */
package com.altazo.app.navigation.navgraph.builder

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
import com.altazo.app_common.ui.InternalBrowserCallback
import com.altazo.common.compose.Utility

class OAuthWebViewInternalBrowserCallback : InternalBrowserCallback {
    override fun onPermissionRequest(request: PermissionRequest?) {
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        // If either the view or its context is null, the call is skipped and the progress
        // indicator stays as it was.
        view?.context?.let { Utility.hideIndeterminateProgress(it) }
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest?, error: WebResourceError?) {
    }

    override fun onReceiveData(text: String) {
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean {
        return true
    }
}
