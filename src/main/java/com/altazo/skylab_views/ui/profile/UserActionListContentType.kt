/*
 * Turns a per-item content type lambda into the index-based form that lazy lists take; the index
 * must lie within items.
 */
package com.altazo.skylab_views.ui.profile

import com.altazo.sdk.responses.RankResponse

class UserActionListContentType(
    private val contentType: (RankResponse) -> Any?,
    private val items: List<RankResponse>
) :
    (Int) -> Any? {
    override fun invoke(index: Int) = contentType(items[index])
}
