/*
 * Renders the provider's userDescription as a padded, start-aligned row inside a lazy list,
 * coloured with the text colour of the theme supplied through LocalThemeTemplate.
 */
package com.altazo.views.ui.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.profile.interfaces.IProfileTabInfoProvider

// Lazy list item showing the user's description on a single line.
internal class ProfileAboutDescriptionItem(
    private val profileTabInfoProvider: IProfileTabInfoProvider
) {

    /**
     * Declared as an extension on LazyItemScope, so it can only be called from inside a lazy list
     * item block; it reads the description from the provider whenever it composes.
     */
    @Composable
    fun LazyItemScope.Content() {
        // The 20dp top and 10dp bottom padding space the description from neighbouring items.
        Row(
            modifier = Modifier.padding(top = 20.dp, bottom = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // With maxLines set to 1 and no overflow argument, any text past the first line is
            // clipped; the 5dp horizontal padding insets it from the row edges.
            Text(
                text = profileTabInfoProvider.userDescription,
                modifier = Modifier.padding(horizontal = 5.dp),
                textAlign = TextAlign.Start,
                color = LocalThemeTemplate.current.genericsTemplate().text,
                fontSize = 16.sp,
                maxLines = 1,
            )
        }
    }
}
