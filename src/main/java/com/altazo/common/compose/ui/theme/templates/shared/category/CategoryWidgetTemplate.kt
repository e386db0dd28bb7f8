package com.altazo.common.compose.ui.theme.templates.shared.category

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import com.altazo.common.compose.R
import com.altazo.common.compose.ui.utility.providers.localThemeTemplateInternal

/**
 * Template for the category widget; instances are created with [CategoryWidgetTemplate.generate].
 */
interface CategoryWidgetTemplate {

    val title: String

    /**
     * The widget title and the add CTA both default to titleMedium, so they share one size unless
     * one is overridden.
     */
    val titleTextStyle: TextStyle

    val addCtaTextColor: Color

    val addCtaTextStyle: TextStyle

    val addCtaText: String

    /**
     * Defaults to the theme's generic rectangle shape, which keeps category items in line with
     * other generic surfaces.
     */
    val categoryItemShape: Shape

    /**
     * Defaults to the theme's tinted background so items stand apart from the widget behind them.
     */
    val categoryItemSurfaceColor: Color

    val categoryItemParentTitleTextStyle: TextStyle

    val categoryItemTitleTextStyle: TextStyle

    /**
     * Null means the category item is drawn with no border, and null is the default from generate.
     */
    val categoryItemBorderStroke: BorderStroke?

    val zeroStateText: String

    /**
     * A Painter tied to a drawable resource by default; it is created during composition, like the
     * default strings.
     */
    val zeroStateImage: Painter

    /**
     * The defaults pull strings and drawables from resources and styles from the current theme, so
     * generate must run inside composition, and the template holds the values resolved at that
     * moment; a later locale or theme change needs a new call.
     */
    companion object {
        /**
         * generate [CategoryWidgetTemplate]s
         * @property [title] Category title
         * @property [titleTextStyle] Category title text style
         * @property [addCtaTextColor] Add category CTA text color
         * @property [addCtaTextStyle] Add category CTA text style
         * @property [addCtaText] Add category CTA text
         * @property [categoryItemSurfaceColor] Category item background color
         * @property [categoryItemShape] Category item background shape
         * @property [categoryItemParentTitleTextStyle] Category item parent title text style
         * @property [categoryItemTitleTextStyle] Category item title text style
         * @property [categoryItemBorderStroke] Category item border stroke
         * @property [zeroStateText] Category zerostate text
         * @property [zeroStateImage] Category zerostate image
         */
        @Composable
        fun generate(
            // Zero State
            zeroStateText: String = stringResource(id = R.string.category_widget_zero_state_text),
            zeroStateImage: Painter = painterResource(id = R.drawable.icn_card_zerostate),
            // Category Item
            categoryItemParentTitleTextStyle: TextStyle = MaterialTheme.typography.bodyMedium,
            categoryItemTitleTextStyle: TextStyle = MaterialTheme.typography.titleSmall,
            categoryItemBorderStroke: BorderStroke? = null,
            categoryItemSurfaceColor: Color = localThemeTemplateInternal.current.genericsTemplate().tintedBackground,
            categoryItemShape: Shape = localThemeTemplateInternal.current.genericsTemplate().genericRectangleShape,
            // Add Category
            addCtaTextColor: Color = localThemeTemplateInternal.current.genericsTemplate().text,
            addCtaTextStyle: TextStyle = MaterialTheme.typography.titleMedium,
            addCtaText: String = stringResource(id = R.string.category_widget_add_category_cta),
            // Category Widget
            titleTextStyle: TextStyle = MaterialTheme.typography.titleMedium,
            title: String = stringResource(id = R.string.category_widget_title)
        ): CategoryWidgetTemplate = object : CategoryWidgetTemplate {

            // Properties only hand back the generate arguments, so overriding any one default
            // leaves the rest tied to the theme.
            override val zeroStateText = zeroStateText

            override val zeroStateImage = zeroStateImage

            override val categoryItemParentTitleTextStyle = categoryItemParentTitleTextStyle

            override val categoryItemTitleTextStyle = categoryItemTitleTextStyle

            override val categoryItemBorderStroke = categoryItemBorderStroke

            override val categoryItemSurfaceColor = categoryItemSurfaceColor

            override val categoryItemShape = categoryItemShape

            override val addCtaTextColor = addCtaTextColor

            override val addCtaTextStyle = addCtaTextStyle

            override val addCtaText = addCtaText

            override val titleTextStyle = titleTextStyle

            override val title = title
        }
    }
}
