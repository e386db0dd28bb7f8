/*
 * Defines stored composable lambdas. One is a brand-list browser built on a view model fed by a
 * preview user provider, with both trailing arguments null. The other is a fixed-size add icon.
 */
package com.altazo.skylab_views.ui.content

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.di.user.implementations.PreviewLoggedInUserProvider

// Brand browser backed by a preview user provider
internal val brandsBrowseContent: @Composable () -> Unit = {
    BrowseContent(
        ContentBrowseTabsViewModel(
            PreviewLoggedInUserProvider()
        ),
        Constants.LIST_CONTENT_TYPE_BRANDS,
        null,
        null
    )
}

/**
 * The null content description gives the icon no accessibility label, and the modifier fixes it at
 * 35 dp square.
 */
internal val addIcon: @Composable () -> Unit = { Icon(Icons.Filled.Add, null, modifier = Modifier.size(35.dp)) }
