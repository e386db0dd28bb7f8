/*
 * Holds a lazy-list item body for a loading row. The row shows a themed CircularProgressIndicator,
 * a 10.dp gap and a localized loading label, all centred, and its placement is animated when list
 * items move.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.R

@Suppress("ktlint:standard:function-naming")
internal object ShoppingCartViewLambda6 {
    /**
     * Arrangement.Center and Alignment.CenterVertically are passed by position, in the order Row
     * declares horizontalArrangement and verticalAlignment.
     */
    @OptIn(ExperimentalFoundationApi::class)
    val `lambda-6`: @Composable LazyItemScope.() -> Unit = {
        Row(Modifier.padding(10.dp).animateItemPlacement(), Arrangement.Center, Alignment.CenterVertically) {
            // No progress value is given, so the indicator spins without end; it uses the same
            // theme text colour as the label.
            CircularProgressIndicator(color = LocalThemeTemplate.current.genericsTemplate().text)
            Spacer(Modifier.size(10.dp))
            // The label is limited to two lines and ends in an ellipsis when a translation runs
            // longer; the 2.dp end padding keeps it off the row's edge.
            Text(
                text = stringResource(id = R.string.loading),
                modifier = Modifier.padding(end = 2.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.bodySmall,
                color = LocalThemeTemplate.current.genericsTemplate().text
            )
        }
    }
}
