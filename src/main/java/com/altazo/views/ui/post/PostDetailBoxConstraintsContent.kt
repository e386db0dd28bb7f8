package com.altazo.views.ui.post

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import kotlin.jvm.internal.Ref

/**
 * Writes the box's max height into the shared FloatRef so the caller can read it after layout; the
 * value is raw pixels wrapped as Dp, not converted by density.
 */
class PostDetailBoxConstraintsContent(val totalView: Ref.FloatRef) : @Composable (BoxWithConstraintsScope) -> Unit {


    // This property holds the total view height of the post detail screen


    @Composable
    override fun invoke(p1: BoxWithConstraintsScope) {
            totalView.element = Dp(p1.constraints.maxHeight.toFloat()).value
    }
}
