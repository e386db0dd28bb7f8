/*
 * Lays out itemCount cells in a fixed number of columns, composing every item at once rather than
 * lazily. A Column stacks Rows, and each Row gives every column an equal-weight Box that receives
 * the flat index row * columns + column.
 */
@file:JvmName("NonLazyGridKt")

package com.altazo.common.compose.ui.grid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun NonLazyGrid(
    modifier: Modifier = Modifier,
    columns: Int,
    itemCount: Int,
    content: @Composable (Int) -> Unit,
) {
    // Rounds up so a partially filled last row is still shown
    val rows = (itemCount / columns) + if (itemCount.mod(columns) > 0) 1 else 0
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        (0 until rows).forEach { row ->
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                (0 until columns).forEach { column ->
                    val index = (row * columns) + column
                    // Every slot gets a weighted Box, even past itemCount, so cells in a short
                    // last row keep the same width as the cells above them.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        contentAlignment = Alignment.Center
                    ) {
                        // With 7 items and 3 columns, rows is 3 and the last row covers indices 6,
                        // 7 and 8, so only index 6 is drawn and two boxes stay empty.
                        if (index < itemCount)
                            content(index)
                    }
                }
            }
        }
    }
}
