/*
 * Groups optional setup callbacks for bars and orientation; only systemBar has a default, which
 * calls showSystemBars.
 */
package com.altazo.common.compose.ui.utility

data class ViewInitObject(
    val appBar: ((ViewInitAppBarObject) -> Unit)? = null,
    val bottomBar: ((ViewInitBottomBarObject) -> Unit)? = null,
    val systemBar: ((ViewInitSystemBarObject) -> Unit)? = {
        it.showSystemBars()
    },
    val screenOrientation: ((ViewInitScreenOrientationObject) -> Unit)? = null
)
