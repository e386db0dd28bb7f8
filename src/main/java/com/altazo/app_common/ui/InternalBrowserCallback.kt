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

/**
 * What the internal browser reports to its owner: the page events of its WebView, the data a page
 * sends back through the JavaScript interface, and file chooser and permission requests.
 */
interface InternalBrowserCallback {
    fun onPermissionRequest(request: PermissionRequest?)

    fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?)

    fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?)

    fun onPageFinished(view: WebView?, url: String?)

    fun onReceivedError(view: WebView, request: WebResourceRequest?, error: WebResourceError?)

    fun onReceiveData(text: String)

    fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean
}
