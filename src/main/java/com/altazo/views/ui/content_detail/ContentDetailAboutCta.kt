/*
 * Shows, inside a lazy list item, an optional centered pill button whose click opens the view
 * model's about-CTA link in the internal browser. The view model supplies visibility, label, link
 * and the value that sets the last navigation argument, while icon, colors, shape and border come
 * from the current theme template's content detail section.
 */
package com.altazo.views.ui.content_detail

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

@Composable
fun LazyItemScope.ContentDetailAboutCta(
    viewModel: IContentDetailsViewModel,
) {
    // When this flag is false nothing is emitted, not even the spacer, so the item takes no space.
    if (viewModel.showContentDetailAboutCTAButton) {
        // The 30dp gap sits inside the condition, so it appears and disappears together with the
        // button.
        Spacer(modifier = Modifier.height(30.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // Width is left to the content (fillMaxWidth false), so the centered row keeps the
            // pill compact; the icon is placed at the end with 5dp padding before it.
            GenericPillButtonWithText(
                text = viewModel.contentDetailAboutCTAButtonText,
                icon = LocalThemeTemplate.current.contentDetailTemplate().ctaIcon,
                containerColor = LocalThemeTemplate.current.contentDetailTemplate().ctaContainerColor,
                contentColor = LocalThemeTemplate.current.contentDetailTemplate().ctaContentColor,
                iconSize = 24.dp,
                iconAlignment = Alignment.End,
                shape = LocalThemeTemplate.current.contentDetailTemplate().ctaShape,
                iconPadding = PaddingValues(start = 5.dp),
                contentPadding = PaddingValues(horizontal = 5.dp),
                fillMaxWidth = false,
                borderColor = LocalThemeTemplate.current.contentDetailTemplate().ctaBorderColor,
                onClick = {
                    viewModel.navigationSettings.toInternalBrowser(
                        viewModel.scope,
                        viewModel.contentDetailAboutCTALink,
                        viewModel.contentDetailAboutCTAValue?.let {
                            // The last argument is false only when the value equals
                            // Constants.externalUrl ignoring case; a null value or any other
                            // string yields true, e.g. null gives true through the elvis fallback.
                            !Constants.externalUrl.contentEquals(it, ignoreCase = true)
                        } ?: true
                    )
                }
            )
        }
    }
}
