package com.altazo.common.compose.ui.viewmodel.interfaces

interface IViewModelShowTitle {
    var showTitle: Boolean
    var title: String
}

/**
 * Returns a new object on each call, with showTitle starting true.
 */
fun getIViewModelShowTitlePlaceholder(): IViewModelShowTitle {
    return object : IViewModelShowTitle {
        override var showTitle = true

        override var title = "Placeholder Title"
    }
}
