/*
 * Creates a comment on the current commentable content and then refreshes the list; all other
 * comment-list behaviour comes from BaseCommentsListViewModel. createComment runs in the caller's
 * coroutine scope and reads shared inherited state (commentText, editingComment,
 * commentableContent). It sends the text through commentRepository, clears the input, bumps the
 * local comment count on success, reports the outcome through the callback and finally calls
 * RefreshComments.
 */
package com.altazo.skylab_views.ui.comment

import android.app.Application
import android.content.Context

import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.SavedStateHandle

import com.altazo.app_common.datamodel.comment.Comment
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.app_common.repository.comment.CommentRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.views.ui.comment.BaseCommentsListViewModel
import com.altazo.views.ui.content_detail.interfaces.IContentProvider

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CommentsListViewModel @Inject constructor(
  loggedInUserProvider: ILoggedInUserProvider,
  contentProvider: IContentProvider,
  commentRepository: CommentRepository,
  activityRepository: ActivityRepository,
  accountRepository: AccountRepository,
  adRepository: AdRepository,
  application: Application,
  savedStateHandle: SavedStateHandle
) : BaseCommentsListViewModel(
  loggedInUserProvider = loggedInUserProvider,
  contentProvider = contentProvider,
  commentRepository = commentRepository,
  activityRepository = activityRepository,
  accountRepository = accountRepository,
  adRepository = adRepository,
  application = application,
  savedStateHandle = savedStateHandle
) {
  override fun createComment(context: Context, scope: CoroutineScope, createSuccessful: suspend (Boolean) -> Unit) {
    scope.launch {
      var newComment: Comment?

      commentRepository?.apply {
        // notableId is always the albumId, whatever the content type; only notableType varies with
        // the type.
        newComment = createComment(
          accountId = loggedInUserProvider.getLoggedInUser().id,
          notableId = commentableContent.albumId,notableType = when (commentableContent.type) {
            // Mapping: RetailerLocation gives RETAILER_LOCATION, Quiz gives GAME_LEVEL, and any
            // other type falls back to ALBUM.
            Type.RetailerLocation -> ClassNameApiMap.RETAILER_LOCATION.toString()
            Type.Quiz -> ClassNameApiMap.GAME_LEVEL.toString()
            else -> ClassNameApiMap.ALBUM.toString()
          },
          comment = commentText.text,
        )
      } ?: run {
        // With no repository no request is sent, and the attempt counts as a failure.
        newComment = null
      }

      // Input is cleared and editing ends whether or not creation succeeded.
      commentText = AnnotatedString("")
      editingComment = false

      // A null comment means failure; otherwise the comment's isValid decides.
      val createdSuccessfuly = newComment?.isValid ?: false

      // On success a count of 4 becomes 5 locally, without waiting for the refresh.
      if(createdSuccessfuly) {
        // Updates the comment count locally
        commentableContent.commentCount = commentableContent.commentCount.inc()
      }

      // The callback always runs before RefreshComments, and the refresh happens even after a
      // failure.
      createSuccessful(createdSuccessfuly)
      RefreshComments()
    }
  }
}
