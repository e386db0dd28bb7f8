/*
 * Contract for a photo picker view model: display strings, initial photos, selected URL and click
 * handlers, plus encoding of the result and decoding of the initial data.
 */
package com.altazo.common.compose.ui.photos

import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults

interface IPhotoPickerViewModel : IViewModelSetGetResults {
    var initialPhotos: List<String>
    val initialDataStr: String
    var selectedUrl: String
    val title: String
    val dismissText: String
    val resultKey: String

    fun onDismissClicked()
    fun onBackClicked()
    fun onPhotoClicked()

    fun encodedResultData(urlToEncode: String): String
    /**
     * Takes the string as an argument instead of reading the property of the same name.
     */
    fun decodedInitialData(initialDataStr: String): Array<String>
}
