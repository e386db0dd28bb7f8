/*
 * Composable that starts a location request once, when it first enters composition, using the
 * current Android context.
 */
package com.altazo.compose.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import com.altazo.common.compose.Utility

@Composable
fun StartLocation() {

    val context = LocalContext.current
    LaunchedEffect(Unit) {
        // The permission result is not used here.
        Utility.startLocationRequest(context) {
        }

    }

}
