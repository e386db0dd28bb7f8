package com.altazo.common.compose.ui.viewmodel.interfaces

/**
 * This interface is used to track whether a title
 * should be shown. It contains
 * two things: [title], a string which corresponds to the desired title,
 * and [showTitle], a var of type boolean.
 */
interface IViewModelShowTitle {
    /**
     * Only says whether the title is shown; title keeps its value when this is false.
     */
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
