/*
 * Holds two composable lambdas as singletons. lambda1 renders StoryReviewListView at full size
 * with a placeholder view model, and lambda2 wraps lambda1 in AppCommonTheme3.
 */
package com.altazo.views.ui.stories.storyreviewlist

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.altazo.common.compose.ui.theme.AppCommonTheme3

@Suppress("ktlint:standard:class-naming")
object ComposableSingletonsStoryReviewListViewKt {
    internal val lambda1: @Composable () -> Unit = {
        StoryReviewListView(Modifier.fillMaxSize(), placeholderStoryReviewListViewModel)
    }

    /**
     * The BoxScope receiver means this lambda can only run as a Box content block, even though it
     * never uses the scope.
     */
    internal val lambda2: @Composable BoxScope.() -> Unit = {
        AppCommonTheme3(content = lambda1)
    }
}
