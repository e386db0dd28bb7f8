/*
 * Holds a comment page's position and filters; plus and minus return copies with start shifted by
 * a count, which CommentSource uses to derive next and previous page keys.
 */
package com.altazo.app_common.paging.comment

import com.altazo.app_common.datamodel.general.Constants
import com.altazo.sdk.enums.CreativeType
import com.altazo.sdk.enums.NoteApiMap

class CommentSourceKey(
    var accountId:Long = -1L,
    var start:Int = 0,
    val notableType:String = "ALBUM",
    val notableId:Long = -1L,
    val sortField: NoteApiMap = CommentDefaultSortField,

    val ads_mission_id: Long = -1L,
    val ads_frequency: Int = 0,
    val ad_type: com.altazo.sdk.enums.CreativeType = com.altazo.sdk.enums.CreativeType.LEADERBOARD,
){
    companion object {
        val CommentDefaultSortField : NoteApiMap = Constants.defaultNoteSortField
    }

    /**
     * Only start changes: a key at start 20 plus 10 yields a new key at start 30.
     */
    operator fun plus(increment:Int):CommentSourceKey{
        return  CommentSourceKey(accountId, start + increment, notableType, notableId, sortField,ads_mission_id, ads_frequency, ad_type)
    }

    operator fun minus(decrement:Int):CommentSourceKey{
        return  CommentSourceKey(accountId, start - decrement, notableType, notableId, sortField,ads_mission_id, ads_frequency, ad_type)
    }

    /**
     * Omits start, so keys differing only in offset print the same.
     */
    override fun toString(): String {

        return listOf(accountId.toString(), notableType, notableId, sortField.name,  ads_mission_id, ads_frequency, ad_type).joinToString(",")
    }

}
