/*
 * Holds one top-level composable lambda that draws nothing when invoked.
 */
package com.altazo.skylab_views.ui.onboarding

import androidx.compose.runtime.Composable

val composableSingletonsWelcome1: @Composable () -> Unit = { }
