/*
 * Embeds a Vimeo player as an HTML iframe inside a Compose WebView. VimeoPlayer gets a keyed
 * VimeoPlayerViewModel and hands it to VimeoPlayerContent. VimeoPlayerContent builds the page from
 * contentDataModel.text and remembers the web view state, navigator and clients across
 * recompositions. An effect follows the page's loading state, showing an indeterminate progress
 * indicator and writing beganLoading and isInitialized onto the view model. Inside Compose
 * previews it draws an empty Box instead of a WebView.
 */
package com.altazo.views.ui.video

import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.android.exoplayer2.Player
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.ContentDataModel
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.web.AccompanistWebChromeClient
import com.altazo.common.compose.ui.web.AccompanistWebViewClient
import com.altazo.common.compose.ui.web.LoadingState
import com.altazo.common.compose.ui.web.WebView
import com.altazo.common.compose.ui.web.WebViewNavigator
import com.altazo.common.compose.ui.web.rememberWebViewNavigator
import com.altazo.common.compose.ui.web.rememberWebViewStateWithHTMLData

@Composable
fun VimeoPlayer(
    modifier: Modifier = Modifier,
    key: String,
    videoUrl: String,
    contentDataModel: ContentDataModel,
    position: Int = 0,
    playAds: Boolean = true,
    autoPlay: Boolean = false
) {
    // Within the same ViewModelStoreOwner, the same key returns the same instance, so each
    // distinct key gives a player its own view model; the factory receives videoUrl.
    val viewModel: VimeoPlayerViewModel = viewModel(
        key = key,
        factory = VimeoPlayerViewModelFactory(videoUrl)
    )

    VimeoPlayerContent(
        modifier = modifier,
        viewModel = viewModel,
        contentDataModel = contentDataModel,
        position = position,
        playAds = playAds,
        autoPlay = autoPlay
    )
}

@Composable
private fun VimeoPlayerContent(
    modifier: Modifier = Modifier,
    viewModel: VimeoPlayerViewModel,
    contentDataModel: ContentDataModel,
    position: Int = 0,
    listener: Player.Listener? = null,
    playAds: Boolean = true,
    autoPlay: Boolean = false
) {
    val context = LocalContext.current
    val tosTemplate = LocalThemeTemplate.current.tosTemplate()

    // The iframe src comes from contentDataModel.text, with null treated as an empty string.
    // HTML-encoding keeps quotes or ampersands in it from breaking the attribute. The top padding
    // of 56.25% (9 / 16) gives the wrapper a 16:9 box that the absolutely positioned iframe fills.
    val vimmeoHtml: String = """
        <div style="padding:56.25% 0 0 0;position:relative;"><iframe src="${TextUtils.htmlEncode(contentDataModel.text ?: "")}" style="position:absolute;top:0;left:0;width:100%;height:100%;" frameborder="0" allow="autoplay; fullscreen; picture-in-picture" allowfullscreen></iframe></div><script src="https://player.vimeo.com/api/player.js"></script>
    """.trimIndent()


    val webViewState =
        rememberWebViewStateWithHTMLData(data = vimmeoHtml, contentDataModel.file_name)

    val navigator: WebViewNavigator = rememberWebViewNavigator()
    // remember keeps the same client instances across recompositions.
    val webViewClient = remember { AccompanistWebViewClient() }
    val webChromeClient = remember { AccompanistWebChromeClient() }


    // The effect restarts whenever loadingState changes. Trace: Loading at 0.0 sets beganLoading
    // false; Loading at 0.4 sets it true; Finished then skips the Loading branch, so beganLoading
    // keeps true and isInitialized becomes true. If the state reaches Finished with no Loading
    // pass above zero, isInitialized depends on whatever beganLoading held before.
    LaunchedEffect(key1 = webViewState.loadingState) {
        var loaded = false
        if(webViewState.loadingState is LoadingState.Loading) {
            Utility.showIndeterminateProgress(context)
            // beganLoading is overwritten on every Loading pass, not only set to true.
            viewModel.beganLoading = (webViewState.loadingState as LoadingState.Loading).progress > 0

            // A Loading state at progress 1 or more counts as loaded before Finished arrives.
            loaded = (webViewState.loadingState as LoadingState.Loading).progress >= 1

        }

        viewModel.isInitialized =
            (webViewState.loadingState is LoadingState.Finished || loaded) && viewModel.beganLoading

        if(viewModel.isInitialized){
            Utility.hideIndeterminateProgress(context)
        }
    }

    // Resolved during composition, so the onCreated lambda captures a plain ARGB Int.
    val webViewBackgroundColor = tosTemplate.toSWebViewBackgroundColor.toArgb()

    if (LocalInspectionMode.current) {
        Box(modifier = modifier)
    } else {
        // WebView uses this internal AndroidView Composable to render the Android `WebView`
        // inside the Compose layouts. We surface properties here for performing measurement,
        // and a factory for creating the View when the Composable enters the composition.
        WebView(
            state = webViewState,
            captureBackPresses = false,
            navigator = navigator,
            onCreated = { webView: WebView ->
                // Set any configuration you want on the WebView.
                webView.setBackgroundColor(
                    webViewBackgroundColor
                )
                // The Vimeo player needs JavaScript
                webView.settings.javaScriptEnabled = true
                webView.settings.loadsImagesAutomatically = true
                webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
            },
            onDispose = {},
            client = webViewClient,
            chromeClient = webChromeClient,
            modifier = modifier
        )
    }

}
