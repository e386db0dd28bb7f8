/*
 * Holds three fixed composable lambdas as values of an object, each built once and reused wherever
 * it is read: a full-width row with a red delete label, a remove-circle image on a white disc, and
 * a gray drag-handle icon. None takes parameters or reads state, so what they draw depends only on
 * string resources and theme colors.
 */
package com.altazo.views.ui.custom_list

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DragHandle
import androidx.compose.material.icons.filled.RemoveCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.altazo.common.compose.ui.theme.GrayDivider
import com.altazo.common.compose.ui.theme.RejectRed
import com.altazo.common.compose.ui.theme.RemoveRed
import com.altazo.views.R

@Suppress("NonSkippableComposable")
internal object ComposableSingletonsCustomListManagementKt {
  /**
   * Fills the available width and adds 25 dp above and below, making the band 50 dp taller than
   * the text. As a RowScope extension it can only be invoked from inside a Row's content.
   */
  internal val lambda_1: @Composable RowScope.() -> Unit = {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = 25.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The label comes from the delete string resource, so it follows the device locale,
            // drawn at 12 sp in the heaviest font weight.
            Text(
                text = stringResource(id = R.string.delete),
                modifier = Modifier.align(Alignment.CenterVertically),
                fontSize = 12.sp,
                fontWeight = FontWeight.Black,
                color = RejectRed
            )
        }
    }
  /**
   * The white circle is drawn behind the tinted icon, so the icon's transparent parts show white
   * instead of whatever lies beneath.
   */
  internal val lambda_2: @Composable () -> Unit = {
        Image(
            modifier = Modifier.background(Color.White, CircleShape),
            colorFilter = ColorFilter.tint(color = RemoveRed),
            imageVector = Icons.Filled.RemoveCircle,
            contentDescription = "remove list item")
    }
  /**
   * Declared on RowScope like lambda_1, though it uses no row members.
   */
  internal val lambda_3: @Composable RowScope.() -> Unit = {
            Icon(
                    imageVector = Icons.Default.DragHandle,
                    contentDescription = "drag handle",
                    tint = GrayDivider,
            )
        }
}
