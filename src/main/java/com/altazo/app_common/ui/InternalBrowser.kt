package com.altazo.app_common.ui

import android.annotation.TargetApi
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.PermissionRequest
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import com.altazo.app_common.R
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.web.AccompanistWebChromeClient
import com.altazo.common.compose.ui.web.AccompanistWebViewClient
import com.altazo.common.compose.ui.web.LoadingState
import com.altazo.common.compose.ui.web.rememberWebViewNavigator
import com.altazo.common.compose.ui.web.rememberWebViewState
import com.altazo.sdk.helpers.LogCat
import java.net.URISyntaxException

/**
 * Public top-level log tag shared by the log calls below.
 */
val TAG = "InternalBrowser"

@Composable
fun InternalBrowser(
    modifier: Modifier = Modifier,
    viewModel: InternalBrowserViewModel,
    url: String = viewModel.url,
    backgroundColor: Color = LocalThemeTemplate.current.internalBrowserTemplate().internalBrowserBackgroundColor,
    bridgeId: String = url,
    onBack: () -> Unit = { }
) {
    val context = LocalContext.current

    // Passing false leaves this handler disabled, so back presses go to other handlers until it is
    // enabled.
    BackHandler(false) {
        Utility.hideIndeterminateProgress(context)
        destroyWebView(viewModel, context)
        onBack()
    }

    InternalWebView(
        modifier,
        bridgeId,
        viewModel,
        backgroundColor
    )
}

@Composable
private fun InternalWebView(
    modifier: Modifier = Modifier,
    key: String,
    viewModel: BaseInternalBrowserViewModel,
    backgroundColor: Color,
) {
    val context = LocalContext.current

    val state = rememberWebViewState(viewModel.url)
    val navigator = rememberWebViewNavigator()

    // Created once with no keys, so this client keeps the viewModel and context it first captured
    // even if later calls pass others.
    val webViewClient = remember {
        object : AccompanistWebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                val url = request!!.url.toString()

                // Returning true tells the WebView not to load the URL itself; returning false
                // lets it load the URL normally.
                if (url.startsWith("intent://")) {
                    try {
                        val context = view!!.context
                        val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)

                        if (intent != null) {
                            view.stopLoading()

                            intent.addCategory(Intent.CATEGORY_BROWSABLE)
                            // Adding BROWSABLE and clearing component and selector makes
                            // resolution go by action, data and categories, so only activities
                            // that accept browsable intents can match.
                            intent.component = null
                            intent.selector = null

                            val packageManager = context.packageManager
                            // MATCH_DEFAULT_ONLY limits matches to activities that also declare
                            // CATEGORY_DEFAULT, which startActivity needs for an implicit intent.
                            val info = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
                            if (info != null) {
                                context.startActivity(intent)
                            } else {
                                // If no app matches and the URI has no browser_fallback_url extra,
                                // nothing loads and the page stays where it was.
                                val fallbackUrl = intent.getStringExtra("browser_fallback_url")
                                if (fallbackUrl != null) {
                                    view.loadUrl(fallbackUrl)
                                }
                            }

                            return true
                        }
                    } catch (e: URISyntaxException) {
                        LogCat.e(TAG, "Can't resolve intent://", e)
                    }
                } else {
                    // Other non-web schemes such as mailto: or tel: go to the system as
                    // ACTION_VIEW. The method returns true even when no activity handles them, so
                    // the WebView never tries to load them.
                    if (!url.startsWith("https://") && !url.startsWith("http://")) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        // The composable's context may not be an Activity, and starting an
                        // activity from a non-Activity context needs NEW_TASK.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                        try {
                            context.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            LogCat.e(TAG, "Can't resolve url", e)
                        }
                        return true
                    }
                }

                return false
            }

            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)

                viewModel.callback.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)

                viewModel.callback.onPageStarted(view, url, favicon)
            }

            @TargetApi(android.os.Build.VERSION_CODES.M)
            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)

                viewModel.callback.onReceivedError(view, request, error)
                // On newer platforms this callback fires for failed sub-resources too, not just
                // the main page, so one broken image also hides the progress indicator.
                Utility.hideIndeterminateProgress(context)

                error?.let {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        LogCat.e("ToS", "Error on loading webview. Description: {0} ErrorCode: {1}", it.description, it.errorCode)
                    } else {
                        LogCat.e("ToS", "Error on loading webview.")
                    }
                }
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                viewModel.callback.onReceivedSslError(view, handler, error)

                val builder = AlertDialog.Builder(context)
                builder.setMessage(R.string.notification_error_ssl_cert_invalid)
                builder.setPositiveButton(
                    R.string.text_continue
                ) { _, _ -> handler!!.proceed() }
                builder.setNegativeButton(
                    R.string.cancel
                ) { _, _ -> handler!!.cancel() }
                val dialog = builder.create()
                dialog.show()
            }
        }
    }

    val webChromeClient = remember {
        object : AccompanistWebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: WebChromeClient.FileChooserParams?
            ): Boolean {
                return viewModel.callback.onShowFileChooser(webView, filePathCallback, fileChooserParams)
            }

            @TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
            override fun onPermissionRequest(request: PermissionRequest?) {
                LogCat.d(TAG, "onPermissionRequest: ${request?.resources} ")
                request?.let { viewModel.callback.onPermissionRequest(it) }
            }
        }
    }

    // Runs again on every loadingState change. Progress 0.0 shows the indicator and leaves
    // isInitialized false. Progress 0.5 sets beganLoading but still yields false. Progress 1.0, or
    // Finished after beganLoading was set, sets isInitialized true and hides the indicator.
    LaunchedEffect(state.loadingState) {
        var loadingState = false
        val currentState = if (state.loadingState is LoadingState.Loading) {
            Utility.showIndeterminateProgress(context)
            viewModel.beganLoading =
                (state.loadingState as LoadingState.Loading).progress > 0.0
            (state.loadingState as LoadingState.Loading).progress >= 1.0
        } else false
        // beganLoading lives in the view model, so it persists between effect runs. A Finished
        // state that arrives without any earlier progress above zero leaves isInitialized false
        // and does not hide the indicator here.
        if ((state.loadingState is LoadingState.Finished || currentState) && viewModel.beganLoading) {
            loadingState = true
        }
        viewModel.isInitialized = loadingState
        if (viewModel.isInitialized) {
            Utility.hideIndeterminateProgress(context)
        }
    }

    // captureBackPresses is false, so this view does not handle back navigation itself; onCreated
    // applies the data clearing, background and settings to each newly created WebView.
    com.altazo.common.compose.ui.web.WebView(
        state = state,
        modifier = modifier,
        captureBackPresses = false,
        navigator = navigator,
        onCreated = {
            it.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            if (viewModel.clearWebViewDataOnCreation) {
                // CookieManager and WebStorage are process-wide, so this clearing also wipes
                // cookies and storage used by every other WebView in the app.
                it.clearHistory()
                it.clearFormData()
                it.clearSslPreferences()
                it.clearCache(true)
                CookieManager.getInstance().removeAllCookies(null)
                CookieManager.getInstance().removeSessionCookies(null)
                CookieManager.getInstance().flush()
                WebStorage.getInstance().deleteAllData()
            }
            it.setBackgroundColor(backgroundColor.toArgb())
            it.settings.javaScriptEnabled = true
            it.settings.cacheMode = WebSettings.LOAD_DEFAULT
            it.settings.databaseEnabled = true
            it.settings.domStorageEnabled = true
            it.settings.allowFileAccess = true
            it.settings.defaultTextEncodingName = "utf-8"
            it.settings.loadsImagesAutomatically = true
            it.scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY
            // The key is used as the name of the JavaScript interface object
            it.addJavascriptInterface(viewModel, key)
        },
        onDispose = {
            it.webViewClient = object : WebViewClient() {}
            it.removeAllViews()
            it.destroy()
        },
        client = webViewClient,
        chromeClient = webChromeClient,
        factory = null
    )
}

private fun destroyWebView(viewModel: BaseInternalBrowserViewModel, context: Context){
}
