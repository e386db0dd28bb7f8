/*
 * Declares two ColumnScope composable lambdas with empty bodies, so invoking either emits nothing.
 */
package com.altazo.app_common.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

// Empty column content
internal val draggableListItemLambda1: @Composable() ColumnScope.() -> Unit = {}

internal val draggableListItemLambda2: @Composable() ColumnScope.() -> Unit = {}
