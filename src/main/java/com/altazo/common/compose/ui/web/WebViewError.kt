/*
 * Pairs a WebView error with the request that failed, which may be absent.
 */
package com.altazo.common.compose.ui.web

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest

data class WebViewError(
    val request: WebResourceRequest?,
    val error: WebResourceError
)
