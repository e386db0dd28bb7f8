package com.altazo.common.compose.ui.utility

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import com.altazo.common.compose.navigation.LocalNavigation
import com.altazo.common.compose.ui.appbar.LocalAppBarComposer
import com.altazo.common.compose.ui.bottombar.LocalBottomBarComposer
import com.altazo.common.compose.ui.systembars.LocalSystemBarComposer

/**
 * Sets up the app bar, bottom bar, system bars and screen orientation for the destination being
 * shown, once, when it enters the composition: each part of viewInitObject that is given is called
 * with the composer it configures (from the composition locals) and the context.
 */
@Composable
// Callers also name the object "viewInit", "initObject", "viewObject", "viewInitFor", "params",
// "viewInitParameters", "viewInitializationObject" or "initializeObject".
fun InitializeViewFrom(viewInitObject: ViewInitObject? = null, viewInit: ViewInitObject? = null, initObject: ViewInitObject? = null,
                       viewObject: ViewInitObject? = null, viewInitFor: ViewInitObject? = null, params: ViewInitObject? = null,
                       viewInitParameters: ViewInitObject? = null, viewInitializationObject: ViewInitObject? = null,
                       initializeObject: ViewInitObject? = null,
                       // A screen that switches between sub-views passes its index, so the bars are set up again for each.
                       viewIndex: Int? = null) {
    val viewInitObject = viewInitObject ?: viewInit ?: initObject ?: viewObject ?: viewInitFor ?: params
        ?: viewInitParameters ?: viewInitializationObject ?: initializeObject ?: ViewInitObject()
    val context = LocalContext.current
    val appBarComposer = LocalAppBarComposer.current
    val bottomBarComposer = LocalBottomBarComposer.current
    val systemBarComposer = LocalSystemBarComposer.current
    val isAtRoot = LocalNavigation.current.isAtRoot

    LaunchedEffect(viewIndex) {
        viewInitObject.appBar?.invoke(ViewInitAppBarObject(context, appBarComposer, isAtRoot))
        viewInitObject.bottomBar?.invoke(ViewInitBottomBarObject(context, bottomBarComposer))
        viewInitObject.systemBar?.invoke(ViewInitSystemBarObject(context, systemBarComposer))
        viewInitObject.screenOrientation?.invoke(ViewInitScreenOrientationObject(context))
    }
}
