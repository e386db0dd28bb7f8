/*
 * Keeps a name-keyed registry of CollapsableItem objects and moves all their offsets together as
 * the user scrolls. getCollapsable creates an item on first request, so callers can look one up by
 * name without registering it first. updateCollapsablesOnScroll then scales each scroll delta by
 * scrollScaleFactor and clamps every item's offset to the range allowed by that item's own height.
 */
package com.altazo.views.ui.profile.interfaces

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

interface ICollapsableHeader {
    var maximumConstraints: Constraints
    var onScrollDeltaChanged: (Float) -> Unit
    var scrollScaleFactor: Float
    var additionalCollapsableHeights: Map<String, Dp>
    var collapsables: MutableMap<String, CollapsableItem>

    fun collapsableExists(collapsableName: String): Boolean {
        return collapsables.containsKey(collapsableName)
    }

    private fun addCollapsableItem(collapsableName: String, collapsableItem: CollapsableItem) {
        collapsables[collapsableName] = collapsableItem
    }

    /**
     * The first request for a name creates and stores a new item, so the !! below always finds the
     * key.
     */
    fun getCollapsable(collapsableName: String): CollapsableItem {
        if (!collapsableExists(collapsableName))
            addCollapsableItem(collapsableName, CollapsableItem())
        return collapsables[collapsableName]!!
    }

    fun updateCollapsablesOnScroll(delta: Float, currentLocalDensity: Density) {
        val updatedDelta = delta * scrollScaleFactor

        // For example, with scale 0.5 a delta of -40 becomes -20. With an offset of -90 and a
        // height of 100 dp at density 1, the result of -110 is clamped to -100.
        collapsables.entries.forEach { entry ->
            entry.value.collapsableOffsetHeightPx = (entry.value.collapsableOffsetHeightPx + updatedDelta)
                    .coerceIn(
                        -(with (currentLocalDensity) {
                            entry.value.collapsableHeight.roundToPx().toFloat()
                        }),
                        0f)
        }
    }
}
