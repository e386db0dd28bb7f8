/*
 * Describes how a user greeting widget looks: its container, a leading and a trailing icon, the
 * greeting text, and an empty-state circle. The companion's generate returns an object built from
 * its arguments. Its defaults use theme shapes, typography and a string resource, so generate must
 * run while composing. Several members can also be set through a second parameter with another
 * name; when that parameter is non-null, it replaces the matching primary argument.
 */
package com.altazo.common.compose.ui.theme.templates.shared.usergreeting

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.R

interface UserGreetingWidgetTemplate {
    val borderStroke: BorderStroke?
    val containerColor: Color
    val containerPainter: Painter?
    val containerImageUrl: String?
    val containerShape: Shape
    val leadingIconShape: Shape
    val leadingIconBorderStroke: BorderStroke?
    val leadingIconPainter: Painter?
    val leadingIconSize: DpSize
    val leadingIconTintColor: Color?
    val greetingTextFormat: String
    val greetingTextStyle: TextStyle
    val greetingTextMaxLines: Int
    val trailingIconShape: Shape
    val trailingIconBorderStroke: BorderStroke?
    val trailingIconPainter: Painter?
    val trailingIconTintColor: Color?
    val trailingIconSize: DpSize
    val emptyStateCircleShape: Shape
    /**
     * This defaults to DpSize.Unspecified, so readers of the template get no fixed diameter unless
     * the caller passes one.
     */
    val emptyStateCircleDiameter: DpSize

    companion object {
        /**
         * Each default expression runs only when its argument is left out, so MaterialTheme and
         * stringResource are read only for the members that are not given.
         */
        @Composable
        fun generate(
            borderStroke: BorderStroke? = null,
            containerColor: Color = Color.Transparent,
            containerPainter: Painter? = null,
            containerImageUrl: String? = null,
            containerShape: Shape = MaterialTheme.shapes.medium,
            leadingIconShape: Shape = CircleShape,
            leadingIconBorderStroke: BorderStroke? = null,
            leadingIconPainter: Painter? = null,
            leadingIconTintColor: Color? = null,
            leadingIconSize: DpSize = DpSize(height = 60.dp, width = 60.dp),
            greetingTextFormat: String = stringResource(R.string.user_greeting_format),
            greetingTextStyle: TextStyle = MaterialTheme.typography.titleMedium,
            greetingTextMaxLines: Int = 3,
            trailingIconShape: Shape = CircleShape,
            trailingIconBorderStroke: BorderStroke? = null,
            trailingIconPainter: Painter? = null,
            trailingIconTintColor: Color? = null,
            trailingIconSize: DpSize = DpSize(height = 60.dp, width = 60.dp),
            // Callers also give these members under other names; a value given here wins.
            backgroundContainerBrush: Color? = null,
            backgroundPainter: Painter? = null,
            backgroundShape: Shape? = null,
            profileImage: Painter? = null,
            backgroundImageDiameter: DpSize? = null,
            userGreetingText: String? = null,
            userGreetingStyle: TextStyle? = null,
            userGreetingAdditionalLines: Int? = null,
            emptyStateCircleShape: Shape = CircleShape,
            emptyStateCircleDiameter: DpSize = DpSize.Unspecified,

            ) = object : UserGreetingWidgetTemplate {
            // Only the eight alias parameters go through the elvis operator; every other member is
            // copied straight from its argument.
            override val emptyStateCircleShape: Shape = emptyStateCircleShape
            override val emptyStateCircleDiameter: DpSize = emptyStateCircleDiameter
            override val borderStroke: BorderStroke? = borderStroke
            // For example, generate(containerColor = Color.Red, backgroundContainerBrush =
            // Color.Blue) yields Blue, and leaving backgroundContainerBrush null yields Red.
            // backgroundContainerBrush is typed Color, not Brush.
            override val containerColor: Color = backgroundContainerBrush ?: containerColor
            override val containerPainter: Painter? = backgroundPainter ?: containerPainter
            override val containerImageUrl: String? = containerImageUrl
            override val containerShape: Shape = backgroundShape ?: containerShape
            override val leadingIconShape: Shape = leadingIconShape
            override val leadingIconBorderStroke: BorderStroke? = leadingIconBorderStroke
            // profileImage feeds the leading icon only, never the trailing one.
            override val leadingIconPainter: Painter? = profileImage ?: leadingIconPainter
            // backgroundImageDiameter sets leadingIconSize, a height and width pair, and leaves
            // the container's size alone.
            override val leadingIconSize: DpSize = backgroundImageDiameter ?: leadingIconSize
            override val leadingIconTintColor: Color? = leadingIconTintColor
            // userGreetingText replaces the whole format string, so R.string.user_greeting_format
            // is not used once the caller supplies it.
            override val greetingTextFormat: String = userGreetingText ?: greetingTextFormat
            override val greetingTextStyle: TextStyle = userGreetingStyle ?: greetingTextStyle
            // userGreetingAdditionalLines is the full line limit, not an amount added to it:
            // passing 2 gives 2, not 3 + 2 = 5.
            override val greetingTextMaxLines: Int = userGreetingAdditionalLines ?: greetingTextMaxLines
            override val trailingIconShape: Shape = trailingIconShape
            override val trailingIconBorderStroke: BorderStroke? = trailingIconBorderStroke
            // The trailing icon has no alias parameters, so these members come only from the
            // trailing arguments.
            override val trailingIconPainter: Painter? = trailingIconPainter
            override val trailingIconTintColor: Color? = trailingIconTintColor
            override val trailingIconSize: DpSize = trailingIconSize
        }
    }
}
