/*
 * Contract for retakes screen state: Uri list, selection and preview Uri.
 */
package com.altazo.views.ui.stories.retakes

import android.net.Uri

interface IStoryRetakesViewModel {
    var retakesList: List<Uri>
    var selected: Uri?
    var previewUri: Uri?

    fun setRetakesListForNavigation() = Unit
    /**
     * Stores a copy and selects the first entry, or null.
     */
    fun setNewRetakesList(newList: List<Uri>) {
        retakesList = newList.toList()
        selected = newList.firstOrNull()
    }
}
