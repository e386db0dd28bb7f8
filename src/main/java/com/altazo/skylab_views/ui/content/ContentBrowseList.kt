package com.altazo.skylab_views.ui.content

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.altazo.app_common.datamodel.appconfig.FilterConfig
import com.altazo.app_common.datamodel.appconfig.FilterItem
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.widget.SingleItemTabRowWidget
import com.altazo.views.ui.view_model.interfaces.ISuppliesFilterConfigs
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.defaults.InterstitialParameters

@Composable
fun ContentBrowseList(
    contentType: String = "",
    navigationSettings: MasterNavigationSettings,
    model: BaseContentBrowseViewModel = hiltViewModel()
) {

    if (contentType.isNotBlank()) {
        model.contentType = contentType
    }
    // Runs on every recomposition, so the section always follows the current content type, even
    // the one kept from before when the argument is blank.
    model.sectionByContentType = model.contentType
    model.navigationSettings = navigationSettings
    // The constant key runs the refresh once when this enters composition, not on every
    // recomposition.
    LaunchedEffect("ContentBrowse"){
        model.refresh()
    }

    // Called on every recomposition, not once, so it must be cheap and repeatable.
    model.onResume()
    SkylabContentBrowseListContent(viewModel = model)

    // Navigate to the next pending interstitial, if any.
    model.interstitialProvider.let {
        if(it != null) {
            if (it.interstitialsToShow.isNotEmpty()) {

                // Popping removes the interstitial, so each recomposition navigates to the next
                // pending one instead of repeating the same one.
                val popFirst = it.popFirst()
                if (popFirst != null) {
                    navigationSettings.toInterstitial(
                        InterstitialParameters(
                            name = popFirst.name
                        )
                    )
                }
            }
        }
    }

}

@Composable
fun SkylabContentBrowseListContent(
    viewModel: BaseContentBrowseViewModel
) {

    Column( modifier = Modifier.fillMaxSize())  {
        // Filter tabs are only shown for view models that supply filter configs.
        val vm = viewModel as? ISuppliesFilterConfigs
        if (vm != null) {
            showFilterTabs(
                Modifier.align(Alignment.CenterHorizontally),
                viewModel,
                viewModel.filterItems,
                viewModel.filterConfig
            )
        }

        ContentBrowseContentInternal(viewModel = viewModel)
    }
}

@Composable
fun showFilterTabs(
    modifier: Modifier,
    viewModel: BaseContentBrowseViewModel,
    filterTabs: List<FilterItem>,
    config: FilterConfig?
){
    if (filterTabs.size > 1) {


        // Shows tabs only when there are at least two filters, so zero or one filter item gives no
        // tab row and keeps the current filter.
        SingleItemTabRowWidget(
            modifier,
            filterTabs.map { it.text ?: "" },
            currentItem = viewModel.currentFilterItem?.text ?: "",
            shape = RoundedCornerShape(4.dp),
            backgroundColor = Color.Transparent,
            containerPadding = PaddingValues(0.dp),
            indicatorBackground = Color.Transparent,
            indicatorShape =  RectangleShape,
            indicatorPadding = PaddingValues(horizontal = 15.dp, vertical = 3.dp),
            indicatorTextColor = LocalThemeTemplate.current.genericsTemplate().text,
            selectedColor = Color.Transparent,
            selectedTextColor = LocalThemeTemplate.current.genericsTemplate().text,
            selectedBorderColor = config?.borderColor?.let { Utility.parseColorStringOrNull(it)} ?: Color.Black,
            scrollEnabled = false,
            onClick = { text ->
                viewModel.currentFilterItem = filterTabs.firstOrNull{ it.text == text }
                viewModel.refresh()
            }
        )
    }
}
