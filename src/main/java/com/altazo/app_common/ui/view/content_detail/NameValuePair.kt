package com.altazo.app_common.ui.view.content_detail

/**
 * A named counter: the row name and the count of items seen in that row so far.
 */
data class NameValuePair(
    var name: String,
    var value: Int
)
