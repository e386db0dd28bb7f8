package com.altazo.views.ui.post

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Ref

/**
 * Writes the box's max height, in dp, into the shared FloatRef so the caller can read it after
 * layout.
 */
class PostDetailBoxConstraintsContent(val totalView: Ref.FloatRef) : @Composable (BoxWithConstraintsScope) -> Unit {


    // This property holds the total view height of the post detail screen


    @Composable
    override fun invoke(p1: BoxWithConstraintsScope) {
            totalView.element = p1.maxHeight.value
    }
}
