/*
 * Concrete picker that decodes its initial photos from the saved argument when it is built. It
 * reports under resultKey either null, on dismiss or back, or the URL-encoded selected URL when a
 * photo is clicked.
 */
package com.altazo.common.compose.ui.photos

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.SavedStateHandle

import com.altazo.sdk.Altazo

import java.net.URLDecoder
import java.net.URLEncoder

import javax.inject.Inject

class PhotoPickerViewModel @Inject constructor(savedStateHandle: SavedStateHandle) :
    BasePhotoPickerViewModel(savedStateHandle) {

    override var initialPhotos: List<String> = mutableStateListOf()
    override var selectedUrl: String = ""

    init {
        // Replaces the initial state list with a plain list of the decoded URLs.
        initialPhotos = decodedInitialData(initialDataStr).toList()
    }

    override fun onDismissClicked() {
        setResult(resultKey, null)
    }

    override fun onBackClicked() {
        setResult(resultKey, null)
    }

    override fun onPhotoClicked() {
        setResult(resultKey, encodedResultData(selectedUrl))
    }

    override fun encodedResultData(urlToEncode: String): String {
        // Form encoding, e.g. "a b/c" becomes "a+b%2Fc".
        return URLEncoder.encode(urlToEncode, "UTF-8")
    }

    // Expects a JSON array of URL-encoded strings; any failure yields an empty array.
    override fun decodedInitialData(initialDataStr: String): Array<String> {
        // Gson returns null for an empty string, so the !! throws and the catch returns an empty
        // array.
        return try {
            Altazo.getInstance()
                .gson.fromJson(initialDataStr, Array<String>::class.java)!!
                .map {
                    URLDecoder.decode(it, "UTF-8")
                }.toTypedArray()
        } catch (e: Exception) {
            arrayOf()
        }
    }
}
