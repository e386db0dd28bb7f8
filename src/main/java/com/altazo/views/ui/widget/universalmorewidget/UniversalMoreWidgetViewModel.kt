/*
 * Concrete universal more widget view model, built by injection with the application. It keeps its
 * title, options and button size in Compose state, so composables that read them recompose when
 * they change.
 */
package com.altazo.views.ui.widget.universalmorewidget

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.altazo.app_common.datamodel.appconfig.ExploreOptionResponse
import com.altazo.app_common.datamodel.appconfig.ExploreWidgetButtonSize
import javax.inject.Inject

class UniversalMoreWidgetViewModel @Inject constructor(
    val application: Application
) : BaseUniversalMoreWidgetViewModel() {

    override var title: String? by mutableStateOf(null)

    /**
     * Adding or removing items in this snapshot list triggers recomposition, but assigning a new
     * list to the property is not observed.
     */
    override var moreOptions: List<ExploreOptionResponse> = mutableStateListOf()

    override var exploreWidgetButtonSize by mutableStateOf<ExploreWidgetButtonSize?>(null)
}
