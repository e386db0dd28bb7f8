/*
 * Holds the paging offset and filters for note loads, where plus and minus return new keys with
 * start shifted, keeping account, keyword, location and ownership filter.
 */
package com.altazo.app_common.paging.note

import android.location.Location
import com.altazo.sdk.enums.Ownership

class NoteSourceKey(val accountId:Long = -1, val start: Int = 0, val keyword: String = "", val location: Location? = null, val ownershipFilter: List<Ownership>? = null) {

    operator fun plus(increment: Int): NoteSourceKey {
        return NoteSourceKey(accountId, start + increment, keyword, location, ownershipFilter)
    }

    operator fun minus(decrement: Int): NoteSourceKey {
        return NoteSourceKey(accountId, start - decrement, keyword, location, ownershipFilter)
    }
}
