/*
 * Draws a retailer location's category section: a title row with an optional add button above a
 * horizontal list of category cards, or a disabled icon-and-text zero state when there are no
 * categories. The whole section appears and disappears with animation, driven by the view model's
 * showCategoryWidget flag. Every piece reads the same IRetailerLocationDetailCategoryWidget for
 * its data and flags, and takes text, colors, shapes and images from one CategoryWidgetTemplate.
 * The only action is the add button, which calls navigateToCategorySelection on the view model.
 */
package com.altazo.views.ui.retailer

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.altazo.app_common.datamodel.category.Category
import com.altazo.app_common.ui.IconTextButton
import com.altazo.common.compose.ui.theme.templates.shared.category.CategoryWidgetTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.retailer.interfaces.IRetailerLocationDetailCategoryWidget
import com.altazo.views.ui.template.LocalUiTemplate

@Composable
fun RetailerLocationCategoryWidget(
    modifier: Modifier = Modifier,
    viewModel: IRetailerLocationDetailCategoryWidget,
    categoryWidgetTemplate: CategoryWidgetTemplate
) {
    // The caller's modifier goes on the animated wrapper rather than the content, so while the
    // section is hidden its size and placement rules apply to an empty container.
    androidx.compose.animation.AnimatedVisibility(
        modifier = modifier,
        visible = viewModel.showCategoryWidget
    ) {
        // The content fills whatever bounds the caller's modifier gives the wrapper.
        RetailerLocationCategoryWidgetInternal(
            modifier = Modifier.fillMaxSize(),
            widget = viewModel,
            template = categoryWidgetTemplate
        )
    }
}

@Composable
private fun RetailerLocationCategoryWidgetInternal(
    modifier: Modifier,
    widget: IRetailerLocationDetailCategoryWidget,
    template: CategoryWidgetTemplate
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(5.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The title row comes first and the list second, with 5dp between them from the column's
        // spacing.
        TitleAndAddButton(
            modifier = Modifier.fillMaxWidth(),
            viewModel = widget,
            categoryWidgetTemplate = template
        )

        CategoryLazyRow(
            modifier = Modifier.fillMaxWidth(),
            viewModel = widget,
            categoryWidgetTemplate = template
        )
    }
}

@Composable
private fun TitleAndAddButton(
    modifier: Modifier,
    viewModel: IRetailerLocationDetailCategoryWidget,
    categoryWidgetTemplate: CategoryWidgetTemplate
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title all the width the button does not use, which keeps the button
        // at the end. The text-button padding gives the title the same inset as the button's
        // label.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(paddingValues = ButtonDefaults.TextButtonContentPadding),
            style = categoryWidgetTemplate.titleTextStyle,
            text = categoryWidgetTemplate.title
        )

        // Inside the Row this resolves to the RowScope variant, whose default animation expands
        // and shrinks horizontally, so the title's width changes smoothly as the button shows or
        // hides.
        AnimatedVisibility(
            modifier = Modifier,
            visible = viewModel.showCategoryWidgetAddCTA
        ) {
            TextButton(
                modifier = Modifier,
                onClick = {
                    viewModel.navigateToCategorySelection()
                }
            ) {
                Text(
                    text = categoryWidgetTemplate.addCtaText,
                    color = categoryWidgetTemplate.addCtaTextColor,
                    style = categoryWidgetTemplate.addCtaTextStyle
                )
            }
        }
    }
}

@Composable
private fun CategoryLazyRow(
    modifier: Modifier,
    viewModel: IRetailerLocationDetailCategoryWidget,
    categoryWidgetTemplate: CategoryWidgetTemplate
) {
    // The crossfade is keyed on a Boolean, so it only animates when the list switches between
    // empty and non-empty. Going from 3 to 5 categories swaps nothing, while going from 1 to 0
    // fades to the zero state.
    Crossfade(targetState = viewModel.categoryCount > 0, label = "Category List",) { showList ->
        if (showList) {
            LazyRow(
                modifier = modifier,
                contentPadding = PaddingValues(horizontal = 15.dp, vertical = 0.dp),
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Items are built by position from categoryCount, so categories must hold at least
                // categoryCount entries. With no keys, each card is identified by its index.
                items(viewModel.categoryCount) { index ->
                    val category = viewModel.categories[index]
                    CategoryItem(
                        modifier = Modifier,
                        viewModel = viewModel,
                        categoryWidgetTemplate = categoryWidgetTemplate,
                        item = category
                    )
                }
            }
        }else {
            // Zero state shown when there are no categories
            Box(
                modifier = modifier,
                contentAlignment = Alignment.TopStart
            ) {
                // With enabled set to false and an empty click handler, the button is display
                // only. The unspecified tint keeps the image's own colors.
                IconTextButton(
                    modifier = Modifier.align(Alignment.TopCenter),
                    imageVector = categoryWidgetTemplate.zeroStateImage,
                    text = categoryWidgetTemplate.zeroStateText,
                    enabled = false,
                    iconTint = Color.Unspecified,
                    backgroundColor = Color.Transparent,
                    textFontSize = MaterialTheme.typography.bodyMedium.fontSize,
                    buttonHeight = 95.dp,
                ) {}
            }
        }
    }
}

/**
 * A single card showing the category's image next to its name and its parent's name. It is public
 * but only uses the view model to match the row's signature.
 */
@Composable
fun CategoryItem(
    modifier: Modifier,
    viewModel: IRetailerLocationDetailCategoryWidget,
    categoryWidgetTemplate: CategoryWidgetTemplate,
    item: Category
) {
    // The image drawing comes from the composition-local UI template, not from the widget
    // template.
    val uiTemplate = LocalUiTemplate.current.categoryUiTemplate()
    val shape = categoryWidgetTemplate.categoryItemShape
    val surfaceColor = categoryWidgetTemplate.categoryItemSurfaceColor

    Surface(
        modifier = modifier,
        shape = shape,
        color = surfaceColor,
        contentColor = LocalThemeTemplate.current.genericsTemplate().text,
        border = categoryWidgetTemplate.categoryItemBorderStroke
    ) {
        Row(
            modifier = Modifier.padding(3.dp),
            horizontalArrangement = Arrangement.spacedBy(3.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The image is 40dp with 5dp padding on each side, giving a 50dp square slot.
            uiTemplate.categoryImage(
                Modifier
                    .padding(5.dp)
                    .size(40.dp),
                item
            )

            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.spacedBy(3.dp, alignment = Alignment.Top),
                horizontalAlignment = Alignment.Start
            ) {
                // The name sits above the parent name, both left-aligned with 3dp between them.
                Text(
                    text = item.name,
                    style = categoryWidgetTemplate.categoryItemTitleTextStyle
                )
                Text(
                    text = item.parentName,
                    style = categoryWidgetTemplate.categoryItemParentTitleTextStyle
                )
            }
        }
    }
}
