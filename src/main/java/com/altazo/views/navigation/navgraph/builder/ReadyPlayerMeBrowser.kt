/*
 * Registers a navigation destination that shows an in-app browser on the avatar creator page and
 * returns the exported avatar to the previous screen. On each page start, a script is injected
 * that relays the page's frame messages through the bridge named by key into onReceiveData. An
 * export event there writes the avatar URL and user id into the previous back stack entry's saved
 * state, then pops. File inputs go through onShowFileChooser: it parks the WebView callback in the
 * top-level callback, then opens the camera or a picker, and each launcher answers that callback.
 * Page permission requests are granted only for the creator host over https.
 */
package com.altazo.views.navigation.navgraph.builder

import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.webkit.CookieManager
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.app.ActivityCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.altazo.app_common.ui.DefaultInternalBrowserCallback
import com.altazo.app_common.ui.InternalBrowser
import com.altazo.app_common.ui.InternalBrowserViewModel
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.R
import com.altazo.sdk.helpers.LogCat
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.utility.checkAcceptedImageDataStorageDialog
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Set by onShowFileChooser and answered by the three launcher handlers with a Uri array or null.
 * Being top-level, it holds only one pending chooser request, and each new request replaces the
 * previous one.
 */
var callback: ValueCallback<Array<Uri>>? = null

/**
 * Adds the browser destination to the graph. navController is used both to hand back the exported
 * avatar and to navigate up on back.
 */
internal fun NavGraphBuilder.generateReadyPlayerMeBrowser(
    mainViewModel: MainViewModel? = null,
    appBarManager: IAppBarComposerManager? = null,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
) {
    composable(
        route = Screen.ReadyPlayerMeBrowser.routeFormat(),
        arguments = Screen.ReadyPlayerMeBrowser.arguments()
    ) { backStackEntry ->
        val context = LocalContext.current
        // The preview contract yields an in-memory Bitmap rather than a file, so the result must
        // be stored before the WebView can receive a Uri.
        val cameraCapture = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.TakePicturePreview(),
            onResult = { bitmap ->
                bitmap?.let {
                    LogCat.d("ReadyPlayerMe", "On camera result")

                    // insertImage writes the bitmap to MediaStore with that title and an empty
                    // description and returns the new item's URI as a string, which is parsed for
                    // the WebView.
                    val path = MediaStore.Images.Media.insertImage(context.contentResolver, it, "fromCamera.jpeg", "")
                    callback?.onReceiveValue(arrayOf(Uri.parse(path)))

                } ?: run {
                    LogCat.e("ReadyPlayerMe", "No captured image")
                    // Answering with null reports a cancelled selection to the page's file input.
                    callback?.onReceiveValue(null)
                }
            }
        )

        val getFile = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.GetContent(),
            onResult = { uri ->
                uri?.let {
                    callback?.onReceiveValue(arrayOf(it))
                } ?: run {
                    LogCat.e("ReadyPlayerMe", "No selected iamge")
                    callback?.onReceiveValue(null)
                }
            }
        )

        // Requests CAMERA and WRITE_EXTERNAL_STORAGE together. The camera opens only when every
        // entry in the result is true.
        val requestPermission = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.RequestMultiplePermissions(),
            onResult = { permissions ->
                // Any denied permission, or an empty result map (an interrupted request), ends the
                // handler before the camera opens.
                if (permissions.isEmpty() || permissions.values.any { !it }) {
                    LogCat.e("ReadyPlayerMe", "Camera permission not granted.")
                    callback?.onReceiveValue(null)
                    return@rememberLauncherForActivityResult
                }

                cameraCapture.launch(null)
            }
        )

        // Only whether this is null or blank is used here. That decides whether the browser starts
        // with cleared web data.
        val avatarId = backStackEntry.arguments?.getString("id")
        val url = "https://${stringResource(id = R.string.three_d_avatar_partner_subdomain)}.readyplayer.me/avatar?frameApi"
        // Keys the view model by URL so this destination gets its own InternalBrowserViewModel
        // instance rather than one shared with other browsers under the same owner.
        val uniqueKey = "RPMBrowser:${url}"
        val viewModel = hiltViewModel<InternalBrowserViewModel>(key = uniqueKey).apply {
            this.url = url

            // Start with cleared web view data when no avatar id was passed
            clearWebViewDataOnCreation = avatarId.isNullOrBlank()
        }

        // Serves as both the bridgeId passed to InternalBrowser and the JavaScript object name the
        // injected script calls receiveData on, so the two uses must stay equal.
        val key = "ReadyPlayerMeWebView"
        // The host of the page URL, used later as the only host whose permission requests are
        // granted.
        val avatarCreatorHost = Uri.parse(url).host

        // Reassigned on every composition. Its methods capture this composition's context,
        // launchers and navController.
        viewModel.callback = object : DefaultInternalBrowserCallback() {

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)

                // Runs on every page start, so each newly loaded page gets its own message
                // listener.
                executeJavascript(view = view)

                CookieManager.getInstance().hasCookies()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }

            /**
             * Subscribes to the Ready Player Me frame events and forwards them to the bridge.
             */
            private fun executeJavascript(view: WebView?) {

                // The script ignores messages whose source is not readyplayerme. On the first
                // v1.frame.ready message it posts one subscribe request for all v1 events, guarded
                // by hasSentPostMessage. It forwards the raw data of every matching message to the
                // bridge.
                view?.evaluateJavascript("""
                            var hasSentPostMessage = false;
                            function subscribe(event) {
                                const json = parse(event);
                                const source = json.source;
                                
                                if (source !== 'readyplayerme') {
                                  return;
                                }
                                
                                if (json.eventName === 'v1.frame.ready' && !hasSentPostMessage) {
                                    window.postMessage(
                                        JSON.stringify({
                                            target: 'readyplayerme',
                                            type: 'subscribe',
                                            eventName: 'v1.**'
                                        }),
                                        '*'
                                    );
                                    hasSentPostMessage = true;
                                }
            
                                ${key}.receiveData(event.data)
                            }
            
                            function parse(event) {
                                try {
                                    return JSON.parse(event.data);
                                } catch (error) {
                                    return null;
                                }
                            }
            
                            window.removeEventListener('message', subscribe);
                            window.addEventListener('message', subscribe);
                        """.trimIndent(), null)
            }

            // Strings ending in ".glb" are skipped, and anything else is parsed as JSON. Only
            // v1.avatar.exported acts: for example
            // {"eventName":"v1.avatar.exported","data":{"url":"a","userId":"u1"}} stores "a" and
            // "u1" and pops. A missing data, url or userId throws, and the throwable is caught and
            // logged.
            override fun onReceiveData(text: String) {
                LogCat.w("ReadyPlayerMe", "onReceiveData: ${text}")

                if(!text.endsWith(".glb")) {
                    try {
                        val json = JSONObject(text)

                        if (json.has("eventName")) {
                            val eventName = json.getString("eventName")
                            if(eventName == "v1.avatar.exported") {
                                val data = json.getJSONObject("data")
                                val url = data.getString("url")
                                val userId = data.getString("userId")

                                // Moves the saved-state writes and the pop onto the main
                                // dispatcher, so the NavController is used there whatever thread
                                // delivered the message.
                                CoroutineScope(Dispatchers.Main).launch {
                                    // Hand the result back to the previous screen
                                    navController.previousBackStackEntry?.savedStateHandle?.set(
                                        key = "avatar_3d_url",
                                        value = url
                                    )
                                    // Both keys are written before popBackStack, so the previous
                                    // screen finds the URL and user id together when it returns to
                                    // the top.
                                    navController.previousBackStackEntry?.savedStateHandle?.set(
                                        key = "avatar_3d_user_id",
                                        value = userId
                                    )

                                    navController.popBackStack()
                                }
                            }
                        } else {
                            LogCat.w("ReadyPlayerMe", "No eventName in callback")
                        }
                    } catch (e: Throwable) {
                        LogCat.w("ReadyPlayerMe", "Exception caught parsing avatar callback", e)
                    }
                }
            }

            // Returning true tells the WebView the app takes the request and will answer
            // filePathCallback itself.
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: WebChromeClient.FileChooserParams?
            ): Boolean {

                // Stored before the consent dialog, so the onDeclined branch and every launcher
                // result can answer it.
                callback = filePathCallback

                // Check if the user opts out or in
                checkAcceptedImageDataStorageDialog(
                    context = context,
                    accountRepository = viewModel.accountRepository,
                    user = viewModel.loggedInUserProvider.loggedInUser,
                    onDeclined = { callback?.onReceiveValue(null) }
                ) {
                    fileChooserParams?.let {
                        // A page input that asks for capture goes to the camera. Any other input
                        // goes to the image picker.
                        when (it.isCaptureEnabled) {
                            true -> {
                                val permissions = arrayOf(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)

                                // Stops at the first permission not granted and requests both. The
                                // return leaves the consent lambda, so in that case the camera is
                                // opened from the permission result handler instead.
                                permissions.forEach { permission ->
                                    val p = ActivityCompat.checkSelfPermission(context, permission)
                                    if(p != PackageManager.PERMISSION_GRANTED) {
                                        requestPermission.launch(arrayOf(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE))

                                        return@checkAcceptedImageDataStorageDialog
                                    }
                                }

                                cameraCapture.launch(null)
                                }
                            else -> {
                                getFile.launch("image/*")
                            }
                        }
                    }
                }

                return true
            }

            // Grants every requested resource only when the origin is https and its host equals
            // avatarCreatorHost, ignoring case. For example, an http origin on the same host is
            // denied, and so is any request when avatarCreatorHost is null.
            override fun onPermissionRequest(request: PermissionRequest?) {
                request ?: return
                val origin = request.origin
                if (origin != null &&
                    origin.scheme.equals("https", ignoreCase = true) &&
                    origin.host != null &&
                    origin.host.equals(avatarCreatorHost, ignoreCase = true)
                ) {
                    request.grant(request.resources)
                } else {
                    request.deny()
                }
            }
        }

        // Hides the app bar, its floating action button and the bottom bar while the browser is
        // shown, and applies the orientation from Utility.
        InitializeViewFrom(
            viewInitObject = ViewInitObject(
                appBar = {
                    it.appBarComposer.visible = false
                    it.appBarComposer.showFloatingActionButton = false
                },

                bottomBar = {
                    it.bottomBarComposer.visible = false
                },

                screenOrientation = { Utility.setScreenOrientation(it.context) }
            )
        )

        // onBack only navigates up. The avatar saved-state keys are left unset, so the previous
        // screen receives no result on that path.
        InternalBrowser(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .navigationBarsPadding(),
            viewModel = viewModel,
            bridgeId = key,
            backgroundColor = LocalThemeTemplate.current.readyPlayerMeBrowserTemplate.invoke().internalBrowserBackgroundColor,
            onBack = {
                navController.navigateUp()
            }
        )
    }
}
