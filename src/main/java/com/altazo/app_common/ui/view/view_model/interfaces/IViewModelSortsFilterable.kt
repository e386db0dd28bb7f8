/*
 * Holds the name of the selected sort field, which may be null.
 */
package com.altazo.app_common.ui.view.view_model.interfaces

interface IViewModelSortsFilterable {

    var selectedSortField: String?

}
