/*
 * Exposes a static Compose composition local that falls back to the type view provider factory
 * when nothing is provided.
 */
package com.altazo.views.ui.content_detail.providers

import androidx.compose.runtime.staticCompositionLocalOf

import com.altazo.views.ui.content_detail.ITypeContentDetailViewProvider

val LocalTypeContentDetailView = staticCompositionLocalOf { ITypeContentDetailViewProvider.createTypeContentDetailViewProvider() }
