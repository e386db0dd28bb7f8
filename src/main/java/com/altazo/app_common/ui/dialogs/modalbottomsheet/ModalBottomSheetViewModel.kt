/*
 * Hilt view model that holds the app bar composer for a modal bottom sheet in Compose state,
 * starting with a SimpleAppBarComposer.
 */
package com.altazo.app_common.ui.dialogs.modalbottomsheet

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.common.compose.ui.appbar.composer.implementations.SimpleAppBarComposer
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ModalBottomSheetViewModel @Inject constructor(
   stringResourceProvider: IStringResourceProvider,
) : ViewModel(), IAppBarComposerManager {
    /**
     * Backed by mutableStateOf, so assigning another composer recomposes readers such as
     * ModalAppBar.
     */
    override var appBarComposer: AppBarComposer by mutableStateOf(SimpleAppBarComposer())
}
