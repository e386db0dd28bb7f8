/*
 * Creates two composable lambdas once and keeps them in fields, so callers reuse the same
 * instances. The first shows BrowseContent for the brands content type, using a preview user. The
 * second draws a 25 dp add icon.
 */
package com.altazo.views.ui.content

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.di.user.implementations.PreviewLoggedInUserProvider

/**
 * Composable singletons holder for ContentBrowse.kt.
 */
@Suppress("UNCHECKED_CAST")
object ComposableSingletonsContentBrowseKt {

    // Preview content: browse the brands list with a preview user
    internal var lambda_1: Function2<Composer, Int, Unit> = androidx.compose.runtime.internal.composableLambdaInstance(
        383000767,
        false,
        @Composable {
            // Each run of this body builds a new view model over a new preview user provider, so
            // no state is shared between runs.
            Constants.LIST_CONTENT_TYPE_BRANDS.let { type ->
                BrowseContent(
                    viewModel = ContentBrowseTabsViewModel(PreviewLoggedInUserProvider()),
                    contentType = type
                )
            }
        }
    ) as Function2<Composer, Int, Unit>

    /**
     * The second argument, false, is the tracked flag of composableLambdaInstance.
     */
    internal var lambda_2: Function2<Composer, Int, Unit> = androidx.compose.runtime.internal.composableLambdaInstance(
        -362190246,
        false,
        @Composable {
            // With a null contentDescription, accessibility services get no label from this icon
            // itself.
            Icon(
                imageVector = Icons.Default.Add,
                contentDescription = null,
                modifier = Modifier.size(25.dp)
            )
        }
    ) as Function2<Composer, Int, Unit>
}
