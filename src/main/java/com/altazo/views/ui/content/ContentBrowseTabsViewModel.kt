/*
 * Holds UI state for a tabbed content-browse screen: the content type being shown, header and tab
 * measurements, and navigation hooks. The height and offset fields are Compose snapshot state, so
 * composables that read them recompose when a layout pass writes new values. requiresBackButton is
 * not stored; it is worked out from viewContentType on each read.
 */
package com.altazo.views.ui.content

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.views.utility.navigation.MasterNavigationSettings

import javax.inject.Inject

class ContentBrowseTabsViewModel
@Inject constructor(
    override val loggInUserProvider: ILoggedInUserProvider,
) : ViewModel(), IContentBrowseTabsViewModel {
    // Must be assigned before it is first read, or Kotlin throws
    // UninitializedPropertyAccessException.
    override lateinit var navigationSettings: MasterNavigationSettings

    override var onBack: () -> Unit = {}

    override var viewContentType: Type by mutableStateOf(Type.Undefined)

    override var headerHeightPx: Int by mutableIntStateOf(0)
    override var tabHeightPx: Int by mutableIntStateOf(0)
    override var collapsableHeightPx: Int by mutableIntStateOf(0)
    override var collapsableOffsetHeightPx: Float by mutableFloatStateOf(0f)

    override val onScrollDeltaChanged: (Float) -> Unit = { }

    override val requiresBackButton: Boolean
        get() = when(viewContentType) {
            // Top-level screen types show no back button. Any other type, including one added to
            // Type later, falls to the else branch and shows one.
            Type.Undefined, Type.Featured, Type.Home, Type.Browse, Type.Activity, Type.Profile -> {
                false
            }
            else -> {
                true
            }
        }

    override fun onCleared() {
        super.onCleared()
    }
}
