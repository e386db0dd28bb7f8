/*
 * Holds the settings a retailer location detail view reads: a comment input placeholder, an image
 * and text for when there are no offers, a category widget template and a category flag. generate
 * is composable because its defaults read LocalThemeTemplate, a drawable and a string resource. It
 * returns an anonymous object that stores each argument unchanged.
 */
package com.altazo.common.compose.ui.theme.templates.views.retailer

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.altazo.common.compose.R
import com.altazo.common.compose.ui.theme.templates.shared.category.CategoryWidgetTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

interface RetailerLocationDetailTemplate {
    val commentPlaceholderText: String
    val zeroStateOfferImage: Painter
    val zeroStateOfferText: String
    val categoryWidgetTemplate: CategoryWidgetTemplate
    val showRetailerLocationCategory: Boolean

    companion object {
        /**
         * The placeholder default is taken from the comment widget template's edit input
         * placeholder, so the two stay in step unless a value is passed. The category widget
         * default comes from CategoryWidgetTemplate.generate.
         */
        @Composable
        fun generate(
            commentPlaceholderText: String = LocalThemeTemplate.current.commentWidgetTemplate().commentEditInputPlaceholderText,
            zeroStateOfferImage: Painter = painterResource(id = R.drawable.icn_card_zerostate),
            zeroStateOfferText: String = stringResource(id = R.string.no_products_available),
            categoryWidgetTemplate: CategoryWidgetTemplate = CategoryWidgetTemplate.generate(),
            showRetailerLocationCategory: Boolean = false,
        ): RetailerLocationDetailTemplate {
            return object : RetailerLocationDetailTemplate {
                override val commentPlaceholderText: String = commentPlaceholderText
                override val zeroStateOfferImage: Painter = zeroStateOfferImage
                override val zeroStateOfferText: String = zeroStateOfferText
                override val categoryWidgetTemplate: CategoryWidgetTemplate = categoryWidgetTemplate
                /**
                 * The type is inferred as Boolean from the parameter, which defaults to false.
                 */
                override val showRetailerLocationCategory = showRetailerLocationCategory
            }
        }
    }
}
