/*
 * Creates one composer per composition position and keeps it there.
 */
@file:JvmName("ModalBottomSheetAppBarComposerKt")

package com.altazo.views.ui.modalbottomsheet.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.altazo.app_common.ui.dialogs.modalbottomsheet.ModalBottomSheetViewModel

@Composable
fun buildAppBarComposerForModalBottomSheet(
    viewModel: ModalBottomSheetViewModel
): ModalBottomSheetAppBarComposer {
    // Without keys, the first viewModel stays bound across recompositions.
    return remember { ModalBottomSheetAppBarComposer(viewModel) }
}
