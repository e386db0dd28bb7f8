/*
 * Describes the text style, colors and sizes for a text post's detail view: the post body, the
 * overflow flag and delete text, the user row, the attribution row and the divider near the social
 * buttons. The composable generate builds an instance. It takes any unset value from MaterialTheme
 * typography, LocalContentColor, the shared grayDivider color or three private constants in the
 * companion. The user row and attribution row use the same constants, so both rows look alike
 * until a caller overrides one of them.
 */
package com.altazo.common.compose.ui.theme.templates.views.contentdetail

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.altazo.common.compose.ui.theme.grayDivider

interface TextPostDetailTemplate {
    val contentDetailTextPostTextStyle: TextStyle
    val contentDetailTextPostOverflowFlagTextColor: Color
    val contentDetailTextPostOverflowDeleteTextColor: Color

    // UserRowTextStyle
    val contentDetailTextPostUserRowIconSize: Dp
    val contentDetailTextPostUserRowTopTextSize: TextUnit
    val contentDetailTextPostUserRowBottomTextSize: TextUnit

    // AttributionRowTextStyle
    val contentDetailTextPostAttributionRowIconSize: Dp
    val contentDetailTextPostAttributionRowTopTextSize: TextUnit
    val contentDetailTextPostAttributionRowBottomTextSize: TextUnit
    val contentDetailTextPostSocialButtonsDividerColor: Color

    companion object {
        /**
         * One icon size and two text sizes are the defaults for both the user row and the
         * attribution row. Changing one here changes both rows for every caller that does not pass
         * its own value.
         */
        private val iconSize = 40.dp
        private val topTextSize = 10.sp
        private val bottomTextSize = 9.sp

        /**
         * Composable because the style and content-color defaults read MaterialTheme and
         * LocalContentColor where generate is called. The flag and delete colors therefore follow
         * the content color at that call site, not where the template is later used.
         */
        @Composable
        fun generate(
            contentDetailTextPostTextStyle: TextStyle = MaterialTheme.typography.bodySmall,
            contentDetailTextPostOverflowFlagTextColor: Color = LocalContentColor.current,
            contentDetailTextPostOverflowDeleteTextColor: Color = LocalContentColor.current,
            contentDetailTextPostUserRowIconSize: Dp = iconSize,
            contentDetailTextPostUserRowTopTextSize: TextUnit = topTextSize,
            contentDetailTextPostUserRowBottomTextSize: TextUnit = bottomTextSize,
            contentDetailTextPostAttributionRowIconSize: Dp = iconSize,
            contentDetailTextPostAttributionRowTopTextSize: TextUnit = topTextSize,
            contentDetailTextPostAttributionRowBottomTextSize: TextUnit = bottomTextSize,
            contentDetailTextPostSocialButtonsDividerColor: Color = grayDivider,
        ): TextPostDetailTemplate {
            return object : TextPostDetailTemplate {
                override val contentDetailTextPostTextStyle = contentDetailTextPostTextStyle
                override val contentDetailTextPostOverflowFlagTextColor = contentDetailTextPostOverflowFlagTextColor
                override val contentDetailTextPostOverflowDeleteTextColor = contentDetailTextPostOverflowDeleteTextColor
                override val contentDetailTextPostUserRowIconSize = contentDetailTextPostUserRowIconSize
                override val contentDetailTextPostUserRowTopTextSize = contentDetailTextPostUserRowTopTextSize
                override val contentDetailTextPostUserRowBottomTextSize = contentDetailTextPostUserRowBottomTextSize
                override val contentDetailTextPostAttributionRowIconSize = contentDetailTextPostAttributionRowIconSize
                override val contentDetailTextPostAttributionRowTopTextSize = contentDetailTextPostAttributionRowTopTextSize
                override val contentDetailTextPostAttributionRowBottomTextSize =
                    contentDetailTextPostAttributionRowBottomTextSize
                override val contentDetailTextPostSocialButtonsDividerColor = contentDetailTextPostSocialButtonsDividerColor
            }
        }
    }
}
