/*
 * Describes the colors, shapes, text styles and grid layout that a photo picker sheet reads, and
 * builds one instance through the composable generate factory. The default values come from the
 * current theme template and MaterialTheme, so generate has to run inside composition. The object
 * it returns holds the values resolved at that call and does not follow later theme changes by
 * itself.
 */
package com.altazo.common.compose.ui.theme.templates.photo

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

interface PhotoPickerDialogTemplate {

    val sheetSurfaceColor: Color;
    val sheetSurfaceShape: Shape;

    val sheetTitleTextColor: Color;
    val sheetTitleTextStyle: TextStyle;

    val sheetDismissTextColor: Color;
    val sheetDismissTextStyle: TextStyle;

    val sheetGridsHorizontalSpace: Dp;
    val sheetGridsVerticalSpace: Dp;
    /**
     * Sets the number of columns in the photo grid. generate passes any Int through without a
     * range check, so a zero or negative count reaches consumers as given.
     */
    val sheetGridsColumns: Int;

    companion object {
        @Composable
        fun generate(
            sheetSurfaceColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().tintedBackground,
            sheetSurfaceShape: Shape = MaterialTheme.shapes.medium,
            sheetTitleTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            sheetTitleTextStyle: TextStyle = MaterialTheme.typography.titleLarge,
            sheetDismissTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().secondaryButton,
            sheetDismissTextStyle: TextStyle = MaterialTheme.typography.bodyMedium,
            sheetGridsHorizontalSpace: Dp = 2.dp,
            sheetGridsVerticalSpace: Dp = 2.dp,
            sheetGridsColumns: Int = 4
        ): PhotoPickerDialogTemplate {
            // Stores the resolved values in an anonymous object. A later theme change shows up
            // only when generate runs again, for example on recomposition.
            return object : PhotoPickerDialogTemplate {
                override val sheetSurfaceColor: Color = sheetSurfaceColor
                override val sheetSurfaceShape: Shape = sheetSurfaceShape
                override val sheetTitleTextColor: Color = sheetTitleTextColor
                override val sheetTitleTextStyle: TextStyle = sheetTitleTextStyle
                override val sheetDismissTextColor: Color = sheetDismissTextColor
                override val sheetDismissTextStyle: TextStyle = sheetDismissTextStyle
                override val sheetGridsHorizontalSpace: Dp = sheetGridsHorizontalSpace
                override val sheetGridsVerticalSpace: Dp = sheetGridsVerticalSpace
                override val sheetGridsColumns: Int = sheetGridsColumns
            }
        }
    }
}
