/*
 * Contract for an item with an id and a comment count; performComment takes an optional
 * IWorksOnCommentable and returns a Boolean.
 */
package com.altazo.common.compose.datamodel.interfaces

interface ICommentable{
    val commentableId: Long
    val commentCount: Int
    suspend fun performComment(worksOnCommentable: IWorksOnCommentable?): Boolean
}
