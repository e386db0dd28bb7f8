/*
 * Carries the context, app bar composer and isAtRoot flag passed to ViewInitObject's appBar
 * callback.
 */
package com.altazo.common.compose.ui.utility

import android.content.Context
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer

data class ViewInitAppBarObject(
    val context: Context,
    val appBarComposer: AppBarComposer,
    val isAtRoot: Boolean
)
