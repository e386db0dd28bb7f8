/*
 * Supplies the people search top bar title as a stored composable lambda whose text comes from the
 * current theme template.
 */
package com.altazo.views.ui.user.search

import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.appbar.TopAppBarTitleText3
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

internal val peopleSearchTopBarTitle: @Composable () -> Unit = {
    TopAppBarTitleText3(
        text = LocalThemeTemplate.current.marketplaceSearchTemplate().peopleSearchTitle
    )
}
