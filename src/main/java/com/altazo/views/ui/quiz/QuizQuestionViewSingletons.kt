/*
 * Holds lazy-list spacer items for the quiz question screen; each spacer's height comes only from
 * its padding.
 */
package com.altazo.views.ui.quiz

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object QuizQuestionViewSingletons {
    /**
     * Zero top padding gives a zero-height item.
     */
    internal val lambda_1: @Composable() LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.padding(top = 0.dp))
    }

    /**
     * 20 dp above and below yields a 40 dp gap.
     */
    internal val lambda_2: @Composable() LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.padding(horizontal = 0.dp, vertical = 20.dp))
    }

    /**
     * 5 dp above and below yields a 10 dp gap.
     */
    internal val lambda_3: @Composable() LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.padding(horizontal = 0.dp, vertical = 5.dp))
    }
}
