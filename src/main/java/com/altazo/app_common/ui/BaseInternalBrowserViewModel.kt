/*
 * Holds state for an in-app browser screen: subclasses supply the URL, callback and data-clearing
 * flag, and receive text pushed from page JavaScript.
 */
package com.altazo.app_common.ui

import android.app.Application
import android.webkit.JavascriptInterface
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel

abstract class BaseInternalBrowserViewModel(
  open val application: Application? = null
) : ViewModel() {
  abstract var url: String
  abstract val clearWebViewDataOnCreation: Boolean
  /**
   * Backed by Compose state, so composables reading these flags recompose when they change.
   */
  var beganLoading by mutableStateOf(false)
  var isInitialized by mutableStateOf(false)
  abstract var callback: InternalBrowserCallback

  // Invoked from JavaScript running in the web page
  @JavascriptInterface
  abstract fun receiveData(text: String)
}
