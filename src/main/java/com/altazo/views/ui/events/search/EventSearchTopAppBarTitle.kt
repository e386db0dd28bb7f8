/*
 * Renders the shared logo app-bar title with an empty content block.
 */
package com.altazo.views.ui.events.search

import androidx.compose.runtime.Composable

import com.altazo.views.ui.main.MainTopAppBarLogoTitle

@Composable
fun EventSearchTopAppBarTitle() {
    MainTopAppBarLogoTitle {
    }
}
