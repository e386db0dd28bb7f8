/*
 * Creates a bottom bar composer and remembers it without keys, so isVisible is read only on the
 * first composition.
 */
package com.altazo.views.ui.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun buildMainBottomBarComposer(isVisible: Boolean = false) = remember { MainBottomBarComposer(isVisible) }
