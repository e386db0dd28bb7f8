/*
 * Supplies a composable container slot that hands its padding-aware month content unchanged to
 * DefaultMonthContainer.
 */
package com.altazo.common.calendar

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

internal val calendarViewLambda2: @Composable (@Composable (PaddingValues) -> Unit) -> Unit =
    { DefaultMonthContainer(it) }
