package com.altazo.views.ui.comment

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import com.altazo.app_common.datamodel.comment.Comment
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.comment.CommentRepository
import com.altazo.app_common.ui.tags.ITaggable
import com.altazo.app_common.ui.tags.TagOptions
import com.altazo.app_common.ui.tags.TagSpotterSuggestion
import com.altazo.common.compose.Utility
import com.altazo.sdk.enums.ClassNameApiMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A screen where the user writes, edits and deletes comments on [commentableContent]. The text
 * being written is [commentText] (with @ and # tags from [ITaggable]); [editComment] is the
 * comment being changed while [editingComment] is on. [requiresRefresh] asks the comment list
 * to reload, which calls [CommentsRefreshed] when done.
 */
interface ICommentEditable : ITaggable {
    val loggedInUserProvider: ILoggedInUserProvider
    val commentRepository: CommentRepository?

    val commentableContent: Content

    var commentText: AnnotatedString
    var editingComment: Boolean
    var editComment: Comment?
    var deletedComment: Comment?
    var requiresRefresh: Boolean

    fun CreateComment(context: Context)
    fun DeleteComment(context: Context, comment: Comment)
    fun EditComment(context: Context, comment: Comment)
    fun RefreshComments()
    fun CommentsRefreshed(value: Boolean)

    /**
     * Sends [commentText] as a new comment on [commentableContent]. On success its comment count
     * goes up by one, the text and tags are cleared, editing ends and the list is asked to refresh;
     * [createSuccessful] gets the outcome either way.
     */
    fun createComment(
        context: Context,
        scope: CoroutineScope,
        createSuccessful: suspend (success: Boolean) -> Unit
    ) {
        val text = commentText.text
        if (text.isBlank()) return
        scope.launch {
            Utility.showIndeterminateProgress(context)
            val comment = commentRepository?.createComment(
                loggedInUserProvider.loggedInUser?.id ?: -1L,
                commentableContent.id,
                ClassNameApiMap.ALBUM.toString(),
                text
            )
            Utility.hideIndeterminateProgress(context)
            val success = comment != null && comment.isValid
            if (success) {
                commentableContent.commentCount++
                clearCommentInput()
                RefreshComments()
            }
            createSuccessful(success)
        }
    }

    /**
     * Replaces the text of [comment] with [commentText]. On success editing ends and the list is
     * asked to refresh.
     */
    fun editComment(
        context: Context,
        comment: Comment,
        scope: CoroutineScope,
        editSuccessful: suspend (success: Boolean) -> Unit
    ) {
        val text = commentText.text
        if (text.isBlank()) return
        scope.launch {
            Utility.showIndeterminateProgress(context)
            val edited = commentRepository?.editComment(
                loggedInUserProvider.loggedInUser?.id ?: -1L,
                comment.noteId,
                text
            )
            Utility.hideIndeterminateProgress(context)
            val success = edited != null && edited.isValid
            if (success) {
                clearCommentInput()
                RefreshComments()
            }
            editSuccessful(success)
        }
    }

    /**
     * Deletes [comment]; on success the list is asked to refresh.
     */
    fun deleteComment(
        context: Context,
        comment: Comment,
        scope: CoroutineScope,
        deleteSuccessful: suspend (success: Boolean) -> Unit
    ) {
        scope.launch {
            Utility.showIndeterminateProgress(context)
            val success = commentRepository?.deleteComment(
                loggedInUserProvider.loggedInUser?.id ?: -1L,
                comment.noteId
            ) ?: false
            Utility.hideIndeterminateProgress(context)
            if (success) {
                RefreshComments()
            }
            deleteSuccessful(success)
        }
    }

    /**
     * Empties the composer after a comment was sent or changed.
     */
    fun clearCommentInput() {
        commentText = AnnotatedString("")
        editComment = null
        editingComment = false
        selectedTagsList.clear()
        currentTag = ""
        currentTagOptions = null
    }

    /**
     * Registers the two tag symbols of the comment composer: @ for people (the handle typed is
     * offered as it stands) and # for hash tags.
     */
    override fun initTagsOptions() {
        tagSymbols.add(
            TagOptions(
                '@',
                Regex("(?:^|\\s)@([^\\s@]+(?:\\s[^\\s@]+){0,2})\\s*\$"),
                { tag -> listOf(TagSpotterSuggestion(tag, "@$tag")) },
                SpanStyle(color = Color.Blue)
            )
        )
        tagSymbols.add(
            TagOptions(
                '#',
                Regex("(?:^|\\s)#([^\\s#]+)\\s*\$"),
                { tag -> listOf(TagSpotterSuggestion("#$tag")) },
                SpanStyle(fontWeight = FontWeight.Bold)
            )
        )
    }
}
