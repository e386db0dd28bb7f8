package com.altazo.common.compose.ui.appbar.composer.preview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.altazo.common.compose.ui.appbar.AppCommonSmallAppBar3
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer

/**
 * A scaffold for previews: the app bar drawn from the composer's slots and colours (when it is
 * visible), its floating action button when shown, and the content under the bar.
 */
@Composable
fun PreviewScaffold(
    appBarComposer: AppBarComposer,
    content: @Composable () -> Unit
) {
    Scaffold(
        topBar = {
            if (appBarComposer.visible) {
                AppCommonSmallAppBar3(
                    behavior = appBarComposer.scrollBehavior,
                    navigationIcon = { Row { appBarComposer.leftActions(this) } },
                    title = appBarComposer.title,
                    actions = { appBarComposer.rightActions(this) },
                    centerAligned = appBarComposer.centerAligned,
                    containerColor = appBarComposer.backgroundContainerColor(),
                    titleContentColor = appBarComposer.titleContentColor(),
                    actionIconContentColor = appBarComposer.actionIconContentColor()
                )
            }
        },
        floatingActionButton = {
            if (appBarComposer.showFloatingActionButton) appBarComposer.floatingActionButton()
        },
        floatingActionButtonPosition = appBarComposer.floatingActionButtonPosition
    ) { padding ->
        Box(modifier = Modifier.padding(padding)) {
            content()
        }
    }
}
