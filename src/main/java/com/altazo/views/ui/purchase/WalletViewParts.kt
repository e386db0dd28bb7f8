package com.altazo.views.ui.purchase

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.appbar.TopAppBarTitleText3
import com.altazo.common.compose.ui.theme.templates.views.wallet.WalletThemeTemplate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * The wallet's app bar title: the theme's title in the titleMedium style.
 */
internal fun appBarTitle(viewTheme: WalletThemeTemplate): @Composable () -> Unit = {
    TopAppBarTitleText3(
        title = viewTheme.title,
        textStyle = MaterialTheme.typography.titleMedium
    )
}

/**
 * The wallet's app bar actions: the add-tickets button.
 */
internal fun appBarActions(viewModel: BaseWalletViewModel): @Composable RowScope.() -> Unit = {
    WalletAppBarActions(viewModel).invoke(this)
}

/**
 * Collects the pager's page changes: each change resets the collapsable tab header.
 */
internal fun pageCollector(viewModel: BaseWalletViewModel, scope: CoroutineScope): FlowCollector<Int> =
    WalletTabScrollCollector(viewModel, scope)
