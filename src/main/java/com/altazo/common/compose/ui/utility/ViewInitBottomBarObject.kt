/*
 * Carries the context and bottom bar composer passed to ViewInitObject's bottomBar callback.
 */
package com.altazo.common.compose.ui.utility

import android.content.Context
import com.altazo.common.compose.ui.bottombar.IBottomBarComposer

data class ViewInitBottomBarObject(
    val context: Context,
    val bottomBarComposer: IBottomBarComposer,
)
