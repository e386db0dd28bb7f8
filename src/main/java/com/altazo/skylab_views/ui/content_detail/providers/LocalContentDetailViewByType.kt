/*
 * Exposes the type detail view provider through composition; any read with no provided value falls
 * back to the factory-created default instead of failing.
 */
package com.altazo.skylab_views.ui.content_detail.providers

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

import com.altazo.skylab_views.ui.content_detail.ITypeContentDetailViewProvider

/**
 * Being static, a change to the provided value recomposes the whole subtree under the provider
 * rather than only its readers.
 */
val LocalTypeContentDetailView: ProvidableCompositionLocal<ITypeContentDetailViewProvider> = staticCompositionLocalOf {
    ITypeContentDetailViewProvider.createTypeContentDetailViewProvider()
}
