/*
 * Exposes one flag telling the screen whether content stats should be displayed.
 */
package com.altazo.views.ui.content_detail.interfaces

interface ICanShowStats {
    val showStats: Boolean
}
