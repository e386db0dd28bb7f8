/*
 * Assigns ITypeContentDetailViewProvider's factory a lambda that builds a
 * TypeContentDetailViewProvider over a fresh empty mutable map on each call.
 */
package com.altazo.app

import androidx.compose.runtime.Composable
import com.altazo.views.ui.content_detail.ITypeContentDetailViewProvider
import com.altazo.views.ui.content_detail.TypeContentDetailViewProvider

@Composable
fun CreateTypeContentDetailViewProvider() {
    ITypeContentDetailViewProvider.createTypeContentDetailViewProvider = {
        TypeContentDetailViewProvider(
            mutableMapOf()
        )
    }
}
