/*
 * Counterpart to ICommentable that comments on a target which may be null and returns a Boolean.
 */
package com.altazo.common.compose.datamodel.interfaces

interface IWorksOnCommentable{
    suspend fun performCommentOn(commentable: ICommentable?): Boolean
}
