/*
 * Supplies a fixed, in-memory IActionsDashboardWidgetViewModel for widget previews, built as an
 * anonymous object whose refresh, loading-dialog and grid-state behavior are delegated to the
 * Default helpers. All layout, color and size values are hard-coded. The file also declares
 * private layout and shape key strings and a shared 80dp image-background size. itemWidth is the
 * only value backed by Compose state, and the row dispositions are rebuilt on each read.
 */
package com.altazo.skylab_views.ui.widget

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyGridState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyGridState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.white_label.data_model.ActionsDashboardButtons
import com.altazo.white_label.data_model.DashboardRowDispose

import kotlinx.coroutines.CoroutineScope

private const val TOP = "top"
private const val MIDDLE = "middle"
private const val BOTTOM = "bottom"

private const val PILL = "PILL"
private const val SQUARE = "SQUARE"
private const val CIRCLE = "CIRCLE"

private const val ONE_BUTTON_RIGHT = "1_button_right"
private const val ONE_BUTTON_CENTER = "1_button_center"

private const val TWO_BUTTONS_ONE_LEVEL = "2_buttons_1_level"

private const val THREE_BUTTONS_ONE_LEVEL = "3_buttons_1_level"
private const val THREE_BUTTONS_TWO_LEVEL = "3_buttons_2_levels"
private const val THREE_BUTTONS_TWO_LEVEL_STRETCH = "3_button_2_levels_stretch"

private const val FOUR_BUTTONS_ONE_LEVEL = "4_buttons_1_level"
private const val FOUR_BUTTONS_THREE_LEVEL = "4_buttons_3_levels"

private const val FIVE_BUTTONS_TWO_LEVEL_ALIGN_JUSTIFY_TEXT_TOP = "5_buttons_2_levels_button_align_justify_text_around"
private const val FIVE_BUTTONS_TWO_LEVEL_ALIGN_CENTER_TEXT_TOP = "5_buttons_2_levels_button_align_center_text_around"
private const val FIVE_BUTTONS_TWO_LEVEL_ALIGN_CENTER_TEXT_BOTTOM = "5_buttons_2_levels_button_align_center_text_bottom"

private const val FIVE_BUTTONS_THREE_LEVEL_ALIGN_JUSTIFY_TEXT_TOP = "5_buttons_3_levels_button_align_justify_text_around"

private const val SIX_BUTTONS_TWO_LEVEL_TEXT_TOP = "6_buttons_2_levels_text_around"
private const val SIX_BUTTONS_TWO_LEVEL_TEXT_BOTTOM = "6_buttons_2_levels_text_bottom"

private const val EIGHT_BUTTONS_TWO_LEVEL_TEXT_TOP = "8_buttons_2_levels_text_around"
private const val EIGHT_BUTTONS_TWO_LEVEL_TEXT_BOTTOM = "8_buttons_2_levels_text_bottom"

private const val SEVEN_BUTTONS_TWO_LEVEL_TEXT_TOP = "7_buttons_2_levels_text_around"

/**
 * Public so other widget code can reuse it; here it sets both image-background height and width,
 * giving an 80dp square.
 */
val DEFAULT_IMAGE_BACKGROUND_SIZE = 80.dp

// Sample data used for previews of the dashboard widget
val ActionsDashboardWidgetViewModelPlaceholder: IActionsDashboardWidgetViewModel = object :
    IActionsDashboardWidgetViewModel,
    IViewModelRefreshable by DefaultRefreshable(),
    IViewModelShowLoadingDialog by DefaultShowLoadingViewModel(),
    ILazyGridState by DefaultLazyGridState() {

    override val canScroll: Boolean = false

    // Every read throws NotImplementedError, so a preview path must never launch work through
    // scope.
    override val scope: CoroutineScope
        get() = throw NotImplementedError("An operation is not implemented: Not yet implemented")

    // Never assigned in this object, so any read throws UninitializedPropertyAccessException
    // unless a caller sets it first.
    override lateinit var navigationSettings: MasterNavigationSettings
    // Empty body, so tapping a button in a preview does nothing.
    override fun onClickAction(context: Context, item: ActionsDashboardButtons) {}

    // Eight entries, though itemLimit is 5. The index fields do not follow list order and skip 2,
    // so ordered by index the sequence is Item01, Item06, Item03, Item04, Item05, Item02, Item08,
    // Item07. The long first title exercises text overflow.
    override val items: MutableList<ActionsDashboardButtons> = mutableListOf(
            ActionsDashboardButtons(title = "Item01sdfgsdf gsdfgasdfsdfg", active = true, index = 0),
            ActionsDashboardButtons(title = "Item02", active = true, index = 6),
            ActionsDashboardButtons(title = "Item03", active = true, index = 3),
            ActionsDashboardButtons(title = "Item04", active = true, index = 4),
            ActionsDashboardButtons(title = "Item05", active = true, index = 5),
            ActionsDashboardButtons(title = "Item06", active = true, index = 1),
            ActionsDashboardButtons(title = "Item08", active = true, index = 7),
            ActionsDashboardButtons(title = "Item07", active = true, index = 8),
        )
    // Held in mutableStateOf so composables that read itemWidth recompose when a new width is
    // written.
    private val _itemWidth = mutableStateOf(150.dp)
    override var itemWidth: Dp
        get() = _itemWidth.value
        set(value) {
            // Writing through the state object, not a plain field, is what notifies readers of the
            // change.
            _itemWidth.value = value
        }

    override val buttonsAlignment: Alignment = Alignment.BottomCenter

    override val backgroundImageUrl = ""
    override val itemImageTintColor = Color.White
    override val itemTextColor = Color.White
    // With the border enabled below, each item image gets a 2dp red outline.
    override val itemImageBorderColor: Color = Color.Red
    override val itemImageBorderEnabled: Boolean = true
    override val itemImageBorderWidth: Dp = 2.dp
    override val dashboardButtonRowPadding: Dp = 25.dp
    override val dashboardHeight: Dp = 250.dp
    // Two rows of items, with at most five shown overall.
    override val itemRowCount: Int = 2
    override val itemLimit: Int = 5
    override val itemClipShape: Shape = RoundedCornerShape(10.dp)
    override val imageSize: Dp = 45.dp
    override val imageBackgroundHeight: Dp = DEFAULT_IMAGE_BACKGROUND_SIZE
    override val imageBackgroundWidth: Dp = DEFAULT_IMAGE_BACKGROUND_SIZE

    // The getter creates a new list on every read, so edits made to a returned list are lost on
    // the next read. The rows hold 2 + 2 + 1 = 5 items, matching itemLimit. Text sits above the
    // buttons only in the first row, and the last row marks a center button at position 4.
    override val dashboardDispositionsList: MutableList<DashboardRowDispose>?
        get() = mutableListOf(
        DashboardRowDispose(itemsCount = 2, arrangement = Arrangement.SpaceBetween, shouldTextBeAbove = true),
        DashboardRowDispose(itemsCount = 2, arrangement = Arrangement.SpaceBetween, shouldTextBeAbove = false),
        DashboardRowDispose(itemsCount = 1, arrangement = Arrangement.SpaceBetween, shouldTextBeAbove = false, hasACenterButton = true, centerButtonPosition = 4)
    )
}
