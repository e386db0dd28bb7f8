/*
 * Holds chosen interest tags and reports their selected count as text for display.
 */
package com.altazo.views.ui.profile.edit.interfaces

import android.content.Context
import com.altazo.common.compose.datamodel.tag.TagContainer

interface IInterestsSelectable {

    var selectedTags: List<TagContainer>

    fun getSelectedCountAsString(context: Context): String
}
