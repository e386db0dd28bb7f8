/*
 * Defines the look and text of a poll edit cell as a single read-only bundle: colors, label and
 * placeholder strings, text styles, shapes, divider settings and an icon painter. The companion
 * `generate` factory builds one instance, filling each value the caller leaves out from the theme
 * template, Material typography and shapes, or string and drawable resources. Because those
 * defaults read composition locals and resources, `generate` can only be called during
 * composition. The returned object keeps each value as it was at call time and holds no other
 * state.
 */
package com.altazo.common.compose.ui.theme.templates.views.polls

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.R
import com.altazo.common.compose.ui.theme.getCommonBlue
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * Every member is a `val` with no setter, so an instance cannot change after it is built; a
 * different look needs a new instance from `generate`.
 */
interface PollEditCellTemplate {
    val surfaceColor: Color
    val contentColor: Color

    /**
     * Title field strings and the two title text styles; the about-field members below mirror this
     * group for the description field.
     */
    val titleFieldLabelText: String
    val titleFieldPlaceholderText: String
    val titleDescriptionStyleText: TextStyle
    val titleHeaderStyleText: TextStyle

    val aboutFieldLabelText: String
    val aboutFieldPlaceholderText: String
    val aboutDescriptionStyleText: TextStyle
    val aboutHeaderStyleText: TextStyle

    val confirmText: String
    val dismissText: String

    /**
     * Whether the interests section is shown.
     * */
    val showInterests: Boolean
    /**
     * Flag that pairs with the four divider values below: padding, color and thickness.
     */
    val showDivider: Boolean

    val horizontalPaddingDivider: Dp
    val verticalPaddingDivider: Dp
    val colorDivider: Color
    val thicknessDivider: Dp
    /**
     * Shape, border, background and icon tint for the profile image slot when it has no image.
     */
    val editProfileImageEmptyShape: Shape

    val editProfileImageEmptyBorderColor: Color
    val editProfileImageEmptyBgColor: Color
    val editProfileImageEmptyIconColor: Color

    val editProfileImageEmptyIcon: Painter

    /**
     * Add-button and secondary-action button shapes and styles are separate values, so they can be
     * themed apart even though both shapes share one default.
     */
    val addButtonTextStyle: TextStyle
    val addButtonShape: Shape
    val secondaryActionsButtonShape: Shape
    val secondaryActionsButtonTextStyle: TextStyle

    val attachmentsButtonShape: Shape

    companion object {
        @Composable
        fun generate(
            surfaceColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericSurfaceColor,
            contentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,

            titleFieldLabelText: String = stringResource(R.string.edit_tournament_title),
            titleFieldPlaceholderText: String = stringResource(R.string.edit_tournament_enter_title),
            aboutFieldLabelText: String = stringResource(R.string.edit_tournament_description),
            aboutFieldPlaceholderText: String = stringResource(R.string.edit_tournament_enter_description),
            confirmText: String = stringResource(R.string.confirm),
            dismissText: String = stringResource(R.string.dismiss),
            showInterests: Boolean = true,

            editProfileImageEmptyShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericProfileImageShape,
            editProfileImageEmptyBorderColor: Color = Color.Transparent,
            editProfileImageEmptyBgColor: Color = Color.Transparent,
            editProfileImageEmptyIcon: Painter = painterResource(R.drawable.icn_add_photo_profile),
            editProfileImageEmptyIconColor: Color = getCommonBlue(),

            addButtonTextStyle: TextStyle = MaterialTheme.typography.labelMedium,
            addButtonShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericButtonShape,
            secondaryActionsButtonShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericButtonShape,
            secondaryActionsButtonTextStyle: TextStyle = MaterialTheme.typography.labelSmall,

            showDivider: Boolean = true,
            horizontalPaddingDivider: Dp  = 16.dp,
            verticalPaddingDivider: Dp = 8.dp,
            colorDivider: Color  = Color.Gray,
            thicknessDivider: Dp =0.5.dp,

            titleDescriptionStyleText: TextStyle = MaterialTheme.typography.labelSmall,
            titleHeaderStyleText: TextStyle = MaterialTheme.typography.labelMedium,
            aboutDescriptionStyleText: TextStyle = MaterialTheme.typography.labelSmall,
            aboutHeaderStyleText: TextStyle = MaterialTheme.typography.labelMedium,

            attachmentsButtonShape : Shape = MaterialTheme.shapes.large
        ): PollEditCellTemplate {

            // Each evaluation of this object expression creates a new instance, so every
            // recomposition that calls `generate` returns a fresh object. The values it holds are
            // equal as long as the inputs are unchanged.
            return object : PollEditCellTemplate {

                override val surfaceColor: Color = surfaceColor
                override val contentColor: Color = contentColor

                override val titleFieldLabelText: String = titleFieldLabelText
                override val titleFieldPlaceholderText: String = titleFieldPlaceholderText
                override val titleDescriptionStyleText: TextStyle = titleDescriptionStyleText
                override val titleHeaderStyleText: TextStyle = titleHeaderStyleText

                override val aboutFieldLabelText: String = aboutFieldLabelText
                override val aboutFieldPlaceholderText: String = aboutFieldPlaceholderText
                override val aboutDescriptionStyleText: TextStyle = aboutDescriptionStyleText
                override val aboutHeaderStyleText: TextStyle = aboutHeaderStyleText

                override val confirmText: String = confirmText
                override val dismissText: String = dismissText
                /**
                 * The type is inferred as `Boolean` from the parameter; it is the only override
                 * here without an explicit type.
                 */
                override val showInterests = showInterests
                override val showDivider: Boolean = showDivider


                /**
                 * The divider values are stored even when `showDivider` is false; the flag does
                 * not clear them.
                 */
                override val horizontalPaddingDivider: Dp = horizontalPaddingDivider
                override val verticalPaddingDivider: Dp = verticalPaddingDivider
                override val colorDivider: Color = colorDivider
                override val thicknessDivider: Dp = thicknessDivider

                override val editProfileImageEmptyShape: Shape = editProfileImageEmptyShape
                override val editProfileImageEmptyBorderColor: Color = editProfileImageEmptyBorderColor
                override val editProfileImageEmptyBgColor: Color = editProfileImageEmptyBgColor
                override val editProfileImageEmptyIconColor: Color = editProfileImageEmptyIconColor
                override val editProfileImageEmptyIcon: Painter = editProfileImageEmptyIcon

                override val addButtonTextStyle: TextStyle = addButtonTextStyle
                override val addButtonShape: Shape = addButtonShape
                override val secondaryActionsButtonShape: Shape = secondaryActionsButtonShape
                override val secondaryActionsButtonTextStyle: TextStyle = secondaryActionsButtonTextStyle

                /**
                 * This shape defaults to `MaterialTheme.shapes.large`, whereas the add and
                 * secondary-action button shapes default to the generic template's button shape.
                 */
                override val attachmentsButtonShape: Shape = attachmentsButtonShape

            }
        }
    }
}
