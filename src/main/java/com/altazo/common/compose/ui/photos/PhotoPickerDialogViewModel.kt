/*
 * Builds a placeholder picker with fixed strings and click handlers that do nothing; it also
 * carries a default lazy list state.
 */
package com.altazo.common.compose.ui.photos

import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultSetGetResultsViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults

/**
 * Each call returns a new object; decoding always yields an empty array, so it shows no initial
 * photos whatever the data string holds.
 */
internal fun getPhotoPickerVMPlaceholder(): IPhotoPickerViewModel = object : IPhotoPickerViewModel,
    ILazyListState by DefaultLazyListState(),
    IViewModelSetGetResults by DefaultSetGetResultsViewModel() {
    override fun encodedResultData(urlToEncode: String): String  = ""
    override fun decodedInitialData(initialDataStr: String): Array<String> = arrayOf()
    override var initialPhotos: List<String> = emptyList()
    override var initialDataStr: String = ""
    override var selectedUrl: String = "url"
    override val title: String = "Title"
    override val dismissText: String = "Cancel"
    override val resultKey: String = "Key"
    override fun onDismissClicked() {}
    override fun onBackClicked() {}
    override fun onPhotoClicked() {}
}
