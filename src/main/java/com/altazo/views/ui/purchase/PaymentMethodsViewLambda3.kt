package com.altazo.views.ui.purchase

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.R

/*
 * This @Composable displays a layout with a horizontal arrangement of loading indicator
 * and text to provide feedback while loading.
 * It wraps the Row in a Surface using the theme's background and text colors.
 *
 */
@ExperimentalFoundationApi
@Composable
fun LazyItemScope.PaymentMethodsViewLambda3() {
    // Both colors come from the theme's generics template, so the row follows the theme.
    Surface(
        color = LocalThemeTemplate.current.genericsTemplate().defaultBackground,
        contentColor = LocalThemeTemplate.current.genericsTemplate().text
    ) {
        Row(
            modifier = Modifier
                .padding(10.dp)
                .animateItemPlacement(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The spinner takes the Surface's content color, so it matches the text color.
            CircularProgressIndicator(
                color = LocalContentColor.current
            )

            // Keeps a 10dp gap between the spinner and the label.
            Spacer(modifier = Modifier.size(10.dp))
            // Two lines at most, then an ellipsis, so a long translated loading message cannot
            // make the row taller.
            Text(
                modifier = Modifier.padding(end = 2.dp),
                text = stringResource(id = R.string.loading),
                style = MaterialTheme.typography.bodySmall,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
    }
}
