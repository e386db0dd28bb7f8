/*
 * Holds mutable pixel heights for a header, tabs and a collapsable area, plus a float scroll-delta
 * callback.
 */
package com.altazo.views.ui.utility

interface IFixedHeader {
    var headerHeightPx : Int
    var tabHeightPx : Int
    var collapsableOffsetHeightPx : Float
    var collapsableHeightPx : Int

    val onScrollDeltaChanged: (Float)->Unit
}
