package com.altazo.views.ui.stories.storyrequestretake

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.altazo.views.ui.main.MainFullScreenImageBackground

/**
 * ComposableSingletons for the StoryRequestRetake view.
 *
 * Holds the composable lambdas of the view as single shared instances.
 */
object ComposableSingletons {
    
    /**
     * Singleton composable lambdas for StoryRequestRetakeView.
     */
    object StoryRequestRetakeViewLambdas {
        
        /**
         * Placeholder view filling the full screen image background.
         */
        internal val lambda_1: @Composable BoxScope.() -> Unit = {
            StoryRequestRetakeView(
                Modifier.fillMaxSize(),
                placeholderStoryRequestRetakeViewModel
            )
        }
        
        /**
         * Full screen image background holding the placeholder view.
         */
        internal val lambda_2: @Composable () -> Unit = {
            MainFullScreenImageBackground(
                content = lambda_1
            )
        }
    }
}
