/*
 * Data holder for a button's settings. Its three string flags are read as booleans by comparing
 * them with Constants.ON, and its icon colour is passed through processColor whenever it is read.
 */
package com.altazo.white_label.data_model

import com.altazo.white_label.Constants
import com.altazo.white_label.processColor

data class HomeScreenTextPostModuleButton(var value: String? = null,
                                          var asset_path: String? = null,
                                          var icon_hex_color: String? = null,
                                          var groups_value: String? = null,
                                          var pages_value: String? = null) {

    /**
     * Returns false when value is null or holds any string other than Constants.ON.
     */
    fun enabled() : Boolean {
        return value != null && value == Constants.ON
    }

    fun groupsEnabled(): Boolean{

        return groups_value != null && groups_value == Constants.ON
    }

    fun pagesEnabled(): Boolean{

        return pages_value != null && pages_value == Constants.ON
    }

    /**
     * Returns what processColor makes of the raw field and leaves the stored icon_hex_color
     * unchanged.
     */
    fun iconHexColor(): String? {
        return processColor(icon_hex_color)
    }
}
