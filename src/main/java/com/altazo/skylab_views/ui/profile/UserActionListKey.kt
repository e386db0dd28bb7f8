/*
 * Maps a list index to the key of the item there; keys must be distinct, since lazy lists reject
 * duplicate keys.
 */
package com.altazo.skylab_views.ui.profile

import com.altazo.sdk.responses.RankResponse

class UserActionListKey(
    private val key: (RankResponse) -> Any,
    private val items: List<RankResponse>
) :
    (Int) -> Any {
    override fun invoke(index: Int) = key(items[index])
}
