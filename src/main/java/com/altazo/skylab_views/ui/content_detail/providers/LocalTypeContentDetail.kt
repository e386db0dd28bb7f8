/*
 * Exposes the type detail view model provider through composition; reads with no provided value
 * get the factory-created default provider.
 */
package com.altazo.skylab_views.ui.content_detail.providers

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

import com.altazo.skylab_views.ui.content_detail.ITypeContentDetailVMProvider

/**
 * Being static, replacing the provided value recomposes everything beneath the provider, not just
 * the readers.
 */
val LocalTypeContentDetailVM: ProvidableCompositionLocal<ITypeContentDetailVMProvider> = staticCompositionLocalOf {
    ITypeContentDetailVMProvider.createTypeContentDetailVMProvider()
}
