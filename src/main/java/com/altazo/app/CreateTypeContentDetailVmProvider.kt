package com.altazo.app

import androidx.compose.runtime.Composable
import com.altazo.skylab_views.ui.content_detail.ITypeContentDetailVMProvider
import com.altazo.skylab_views.ui.content_detail.TypeContentDetailVMProvider

/**
 * Sets the factory of the content detail view model provider that the content detail screens use,
 * as CreateTypeContentDetailViewProvider does for the views; this app registers no type-specific
 * view models of its own.
 */
@Composable
fun CreateTypeContentDetailVmProvider() {
    ITypeContentDetailVMProvider.createTypeContentDetailVMProvider = {
        TypeContentDetailVMProvider()
    }
}
