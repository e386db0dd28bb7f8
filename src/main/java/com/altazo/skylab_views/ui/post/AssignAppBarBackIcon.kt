package com.altazo.skylab_views.ui.post

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.appbar.BackNavigationIcon

class AssignAppBarBackIcon(
    private val viewModel: CreatePostViewModel,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        BackNavigationIcon(
            onBack = {
                if (!viewModel.onBackClicked(false)) {
                    // Runs only when onBackClicked(false) returns false. A bottom-sheet back
                    // handler, when one is set, is used instead of the regular onBack.
                    viewModel.navigationSettings.let {
                        val bottomSheetBack = it.bottomSheetBack
                        if (bottomSheetBack != null) {
                            bottomSheetBack()
                        } else {
                            it.onBack()
                        }
                    }
                }
            },
        )
    }
}
