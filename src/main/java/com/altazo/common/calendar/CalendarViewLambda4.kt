/*
 * Supplies an empty composable slot that draws nothing when invoked.
 */
package com.altazo.common.calendar

import androidx.compose.runtime.Composable

internal val calendarViewLambda4: @Composable () -> Unit = {}
