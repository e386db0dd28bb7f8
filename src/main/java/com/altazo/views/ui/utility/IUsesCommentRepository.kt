/*
 * Adds nullable comment and account repositories to the ad and activity repositories inherited
 * through IUsesFeedRepositories.
 */
package com.altazo.views.ui.utility

import com.altazo.app_common.repository.comment.CommentRepository
import com.altazo.app_common.repository.user.AccountRepository

interface IUsesCommentRepository : IUsesFeedRepositories {
    val commentRepository: CommentRepository?
    val accountRepository: AccountRepository?
}
