/*
 * Provides a lazy-list item that only adds 20 dp of vertical space.
 */
package com.altazo.skylab_views.ui.content

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The LazyItemScope receiver lets this be passed as a lazy item body.
 */
internal val spacerListItem: @Composable LazyItemScope.() -> Unit = { Spacer(modifier = Modifier.height(20.dp)) }
