/*
 * Exposes the app bar composer to composables as a composition local, available under two property
 * names.
 */
package com.altazo.common.compose.ui.appbar

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import com.altazo.common.compose.ui.appbar.composer.implementations.SimpleAppBarComposer
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer

/**
 * A static local makes every composable under a provider recompose when the provided value
 * changes. Reads with no provider above them get a new SimpleAppBarComposer.
 */
val LocalAppBarComposer: ProvidableCompositionLocal<AppBarComposer> = staticCompositionLocalOf<AppBarComposer> {
    SimpleAppBarComposer()
}

/** The same composition local, under the name most screens read it by. */
@get:JvmName("getLocalAppBarComposer_2")
val localAppBarComposer: ProvidableCompositionLocal<AppBarComposer> = LocalAppBarComposer
