package com.altazo.skylab_views.ui.post

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Ref

/**
 * Writes into the shared FloatRef so the caller can read the measured height after this lambda
 * runs inside BoxWithConstraints.
 */
internal class PostDetailViewContentConstraints(val totalView: Ref.FloatRef) {
    @Composable
    operator fun invoke(maybeConstraint: BoxWithConstraintsScope) {
        // Max height of the constraints, taken as a dp value
        totalView.element = maybeConstraint.maxHeight.value
    }
}
