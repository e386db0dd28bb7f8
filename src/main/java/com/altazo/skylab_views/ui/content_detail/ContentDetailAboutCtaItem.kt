/*
 * Builds a LazyColumn item lambda that shows a centered pill button for the content's about link,
 * and only when the view model enables it. The lambda reads the view model each time it composes.
 * It styles the button from the content detail template in LocalThemeTemplate. A click hands the
 * view model's scope, its link and a boolean flag to navigationSettings.toInternalBrowser.
 */
package com.altazo.skylab_views.ui.content_detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

/**
 * LazyColumn item: content detail about CTA button ([GenericPillButtonWithText]).
 */
internal fun ContentDetailAboutCtaItem(
    viewModel: IContentDetailsViewModel,
): @Composable LazyItemScope.() -> Unit = lazyItemScope@ {
    // When this flag is false, the item emits nothing at all, spacer included.
    if (viewModel.showContentDetailAboutCTAButton) {
        // The 30 dp gap sits above the row and is part of this item, so it disappears with the
        // button.
        Spacer(modifier = Modifier.height(30.dp))
        // The row centers the button horizontally because the button does not fill the width.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // On click, the flag is true when contentDetailAboutCTAValue is null or differs from
            // Constants.externalUrl. It is false only on a case-insensitive match, so a null value
            // yields true.
            GenericPillButtonWithText(
                text = viewModel.contentDetailAboutCTAButtonText,
                icon = LocalThemeTemplate.current.contentDetailTemplate().ctaIcon,
                iconSize = 24.dp,
                iconPadding = PaddingValues(start = 5.dp),
                iconAlignment = Alignment.End,
                borderColor = LocalThemeTemplate.current.contentDetailTemplate().ctaBorderColor,
                containerColor = LocalThemeTemplate.current.contentDetailTemplate().ctaContainerColor,
                shape = LocalThemeTemplate.current.contentDetailTemplate().ctaShape,
                contentColor = LocalThemeTemplate.current.contentDetailTemplate().ctaContentColor,
                fillMaxWidth = false,
                contentPadding = PaddingValues(horizontal = 5.dp),
                onClick = {
                    // Anything other than the external-url marker opens in the internal browser
                    val isExternal = viewModel.contentDetailAboutCTAValue?.contentEquals(Constants.externalUrl, ignoreCase = true) != true
                    viewModel.navigationSettings.toInternalBrowser.invoke(viewModel.scope, viewModel.contentDetailAboutCTALink, isExternal)
                }
            )
        }
    }
}
